/*
 * Stand-in for Play Core's service connection (review library internal): tracks the pending task
 * sources under its lock and runs requests on its own handler thread.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class r43 {
    public final Object f = new Object();
    public final List<zd1> e = new ArrayList<>();
    public final AtomicInteger k = new AtomicInteger();
    public final m5 b;
    private Handler handler;

    public r43(m5 logger) {
        b = logger;
    }

    public synchronized Handler a() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("ReviewService");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
