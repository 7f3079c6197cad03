// Stand-in for WorkManager Worker: startWork runs doWork on the background executor and completes future.
package androidx.work;

import androidx.activity.TaskRunnable;

import concurrent.ObservableFuture;
import concurrent.SettableFuture;

import java.util.concurrent.Executor;

import work.WorkResult;

public abstract class Worker {
    public final SettableFuture future = new SettableFuture();
    private final Executor backgroundExecutor;

    protected Worker(Executor backgroundExecutor) {
        this.backgroundExecutor = backgroundExecutor;
    }

    public abstract WorkResult doWork();

    public ObservableFuture startWork() {
        backgroundExecutor.execute(new TaskRunnable(7, this));
        return future;
    }
}
