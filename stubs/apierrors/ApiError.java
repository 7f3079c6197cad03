// Stand-in for GMS ApiException: a failure with a status code.
package apierrors;

public class ApiError extends Exception {
    public final Status status;

    public ApiError(int statusCode) {
        super("status " + statusCode);
        status = new Status(statusCode);
    }

    public static final class Status {
        public final int statusCode;

        Status(int statusCode) {
            this.statusCode = statusCode;
        }
    }
}
