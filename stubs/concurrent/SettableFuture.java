// Stand-in for AndroidX SettableFuture: keeps the first value or failure set, then runs its listeners.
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

    // The other future is done when its listener runs, so its outcome is copied as it is.
    public void setFuture(ObservableFuture other) {
        // Only a SettableFuture is accepted here; Guava's setFuture takes any ListenableFuture.
        SettableFuture f = (SettableFuture) other;
        f.addListener(() -> complete(f.value, f.failure), Runnable::run);
    }

    private synchronized boolean complete(Object v, Throwable t) {
        if (done) return false;
        value = v;
        failure = t;
        done = true;
        listeners.forEach(Runnable::run);
        return true;
    }

    @Override
    public synchronized void addListener(Runnable listener, Executor executor) {
        Runnable r = () -> executor.execute(listener);
        if (done) r.run(); else listeners.add(r);
    }
}
