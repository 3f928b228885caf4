package defaultpackage;

/** An event with a code and an optional payload. */
public class CallbackEvent {

    public final int code;
    public final Object data;

    public CallbackEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
