// Stand-in for GMS tasks Continuation.
package tasks;

public interface TaskContinuation {
    Object handleAppSetIdResult(TaskResult task);
}
