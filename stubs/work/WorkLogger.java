// Stand-in for WorkManager Logger; the shrunk callers pass no message, so nothing is logged.
package work;

public class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }

    public void error() {
    }

    public void debug() {
    }

    public void debugError(Throwable t) {
    }
}
