// Stand-in for WorkManager ListenableWorker.Result.Retry.
package work;

public class RetryResult extends WorkResult {
}
