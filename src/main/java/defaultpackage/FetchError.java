package defaultpackage;

/** Why a config fetch failed. */
public class FetchError extends Exception {
    public FetchError(String message) {
        super(message);
    }

    public FetchError(String message, Throwable cause) {
        super(message, cause);
    }
}
