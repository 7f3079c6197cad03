// Stand-in for WorkManager ListenableWorker.Result; this base class is success.
package work;

public class WorkResult {
}
