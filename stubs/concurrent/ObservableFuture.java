// Stand-in for Guava ListenableFuture.
package concurrent;

import java.util.concurrent.Executor;

public interface ObservableFuture {
    void addListener(Runnable listener, Executor executor);
}
