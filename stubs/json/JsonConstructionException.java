// Stand-in for Gson JsonIOException: an object the parser cannot build.
package json;

public class JsonConstructionException extends RuntimeException {
    public JsonConstructionException(String message) {
        super(message);
    }
}
