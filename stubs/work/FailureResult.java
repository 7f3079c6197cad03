// Stand-in for WorkManager ListenableWorker.Result.Failure.
package work;

public class FailureResult extends WorkResult {
}
