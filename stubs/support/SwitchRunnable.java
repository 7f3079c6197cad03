// Stand-in for WorkManager's ConstraintTrackingWorker completion hook: hands the delegate's result over, or retries.
package support;

import androidx.work.impl.workers.ConstraintTrackingWorker;
import concurrent.ObservableFuture;
import work.RetryResult;

public class SwitchRunnable implements Runnable {
    private final ConstraintTrackingWorker worker;
    private final ObservableFuture inner;

    public SwitchRunnable(ConstraintTrackingWorker worker, int kind, ObservableFuture inner) {
        this.worker = worker;
        this.inner = inner;
    }

    @Override
    public void run() {
        synchronized (worker.lock) {
            if (worker.areConstraintsUnmet) {
                worker.future.set(new RetryResult());
            } else {
                worker.future.setFuture(inner);
            }
        }
    }
}
