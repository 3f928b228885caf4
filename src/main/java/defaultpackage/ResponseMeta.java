package defaultpackage;

import java.util.Map;

/** What came with a loaded resource: the response code, its headers and the loaded value. */
public class ResponseMeta<T> {
    public final int code;
    public final Map<String, String> headers;
    public final T value;

    public ResponseMeta(int code, Map<String, String> headers, T value) {
        this.code = code;
        this.headers = headers;
        this.value = value;
    }
}
