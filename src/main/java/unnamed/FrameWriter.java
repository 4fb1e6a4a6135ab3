package unnamed;

import yads.ue3;

public final class FrameWriter implements ue3 {
    @Override
    public final void invoke(Object obj) {
        switch (mode) {
            case 0: {
                long byteCount = this.byteCount;
                yads.pf pf = (yads.pf) obj;
                yads.bq0.a(target, this.count, byteCount, pf);
                return;
            }
            default: {
                int count = this.count;
                yads.pf pf2 = (yads.pf) obj;
                yads.bq0.a(target, this.byteCount, count, pf2);
                return;
            }
        }
    }

    public final byte mode;
    public final yads.nf target;
    public final int count;
    public final long byteCount;

    public FrameWriter(yads.nf target, int count, long byteCount) {
        this.mode = 0;
        this.target = target;
        this.count = count;
        this.byteCount = byteCount;
    }

    public FrameWriter(yads.nf target, long byteCount, int count) {
        this.mode = 1;
        this.target = target;
        this.byteCount = byteCount;
        this.count = count;
    }
}
