// Stand-in for WorkManager ConstraintTrackingWorker: the state TaskRunnable case 8 reads and sets.
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerFactory;

import concurrent.SettableFuture;

import java.util.UUID;
import java.util.concurrent.Executor;

public class ConstraintTrackingWorker {
    public final SettableFuture future = new SettableFuture();
    public Worker delegate;
    public final Data inputData;
    public final Object lock = new Object();
    public boolean areConstraintsUnmet;
    private final Context context;
    private final WorkerFactory factory;
    private final Executor executor;
    private final UUID id;

    public ConstraintTrackingWorker(Context context, UUID id, Data input, WorkerFactory factory, Executor executor) {
        this.context = context.getApplicationContext();
        this.id = id;
        this.inputData = input;
        this.factory = factory;
        this.executor = executor;
    }

    public Data getInputData() {
        return inputData;
    }

    public WorkerFactory getWorkerFactory() {
        return factory;
    }

    public Context getApplicationContext() {
        return context;
    }

    public UUID getId() {
        return id;
    }

    public Executor getTaskExecutor() {
        // Both executors are the one passed in, whereas WorkManager keeps its task executor and
        // background executor separate.
        return executor;
    }

    public Executor getBackgroundExecutor() {
        return executor;
    }
}
