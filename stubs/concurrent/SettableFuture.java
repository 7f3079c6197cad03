// Stand-in for AndroidX SettableFuture: keeps the first value or failure set and then runs its listeners.
package concurrent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class SettableFuture implements ObservableFuture {
    public Object value;
    public Throwable failure;
    public boolean done;
    private final List<Runnable> listeners = new ArrayList<>();

    public boolean set(Object value) {
        return complete(value, null);
    }

    public boolean setException(Throwable failure) {
        return complete(null, failure);
    }

    // The other future is complete when its listener runs, so its outcome is copied as it is.
    public void setFuture(ObservableFuture other) {
        other.addListener(() -> {
            SettableFuture f = (SettableFuture) other;
            complete(f.value, f.failure);
        }, Runnable::run);
    }

    private boolean complete(Object v, Throwable t) {
        List<Runnable> toRun;
        synchronized (this) {
            if (done) return false;
            value = v;
            failure = t;
            done = true;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable r : toRun) r.run();
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        Runnable r = () -> executor.execute(listener);
        synchronized (this) {
            if (!done) {
                listeners.add(r);
                return;
            }
        }
        r.run();
    }
}
