/*
 * Stand-in for Play Core's task (review library internal): completes once with a result or an
 * exception and then calls each listener on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class h53 {
    public interface Listener {
        void onComplete(h53 task);
    }

    private final List<Listener> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized void c(Object value) {
        result = value;
        finish();
    }

    public synchronized void e(Exception error) {
        exception = error;
        finish();
    }

    public synchronized h53 d(Listener listener) {
        listeners.add(listener);
        if (complete) post(listener);
        return this;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Returns the stored result in any state, so an unfinished or failed task gives null here,
     * unlike Play Core's Task, which throws.
     */
    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    private void finish() {
        if (complete) throw new IllegalStateException("Task is already complete");
        complete = true;
        for (Listener listener : listeners) post(listener);
    }

    private void post(Listener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
    }
}
