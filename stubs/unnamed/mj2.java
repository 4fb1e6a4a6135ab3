/*
 * Stand-in for Play Core's review manager (review library internal), built over the review
 * service. Built over a connection and a task source, it is the listener that stops tracking
 * the source once its task completes.
 */
package unnamed;

import android.app.Activity;

public class mj2 implements h53.Listener {
    public final Object d;
    private final zd1 source;

    public mj2(fy2 service) {
        d = service;
        source = null;
    }

    public mj2(r43 connection, zd1 source, byte mode) {
        d = connection;
        this.source = source;
    }

    @Override
    public void onComplete(h53 task) {
        r43 connection = (r43) d;
        synchronized (connection.f) {
            connection.e.remove(source);
            connection.k.decrementAndGet();
        }
    }

    /** Launches the review flow that info describes; no review screen is shown here. */
    public h53 launchReviewFlow(Activity activity, Object info) {
        h53 task = new h53();
        if (info instanceof uv2.ReviewInfo) task.c(null);
        else task.e(new IllegalArgumentException("not a review info: " + info));
        return task;
    }
}
