// Stand-in for the ads SDK's LoadAdError: a code and a message.
package ads;

public final class AdLoadError {
    public final int code;
    public final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdLoadError{code=" + code + ", message=" + message + "}";
    }
}
