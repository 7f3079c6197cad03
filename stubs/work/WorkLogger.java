// Stand-in for WorkManager Logger; the callers pass no messages, so it logs a fixed line.
package work;

import android.util.Log;

public class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();
    private static final String TAG = "ConstraintTrkngWrkr";

    public static WorkLogger get() {
        return INSTANCE;
    }

    public void error() {
        Log.e(TAG, "No worker to delegate to");
    }

    public void debug() {
        Log.d(TAG, "Constraint check");
    }

    public void debugError(Throwable t) {
        Log.d(TAG, "Delegated worker failed to start", t);
    }
}
