// Stand-in for GMS Task: completes once, with a result or an exception, or is canceled.
package tasks;

public class TaskResult {
    public boolean canceled;
    private boolean complete;
    private Object result;
    private Exception exception;

    public boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    /**
     * Gives null where a GMS Task throws.
     */
    public Object getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public void setResult(Object result) {
        this.result = result;
        complete = true;
    }

    public void setException(Exception exception) {
        this.exception = exception;
        complete = true;
    }
}
