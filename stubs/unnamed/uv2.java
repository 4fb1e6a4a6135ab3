/*
 * Stand-in for Play Core's posted requests (review library internal). Mode 1 runs the request
 * it wraps on the connection's thread; mode 0 is that request, and completes the task source
 * with the review info.
 */
package unnamed;

public class uv2 implements Runnable {
    /** What a review request gives: the flow to launch for this app. */
    public static class ReviewInfo {
        public final String packageName;

        ReviewInfo(String packageName) {
            this.packageName = packageName;
        }
    }

    private final Object owner;
    private final zd1 source;
    private final Object work;
    private final byte mode;

    public uv2(Object owner, zd1 source, Object work, byte mode) {
        this.owner = owner;
        this.source = source;
        this.work = work;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 1) {
            ((Runnable) work).run();
        } else {
            fy2 service = (fy2) owner;
            fy2.c.d("requestInAppReview (%s) done", new Object[] { service.b });
            source.a.c(new ReviewInfo(service.b));
        }
    }
}
