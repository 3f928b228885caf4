package defaultpackage;

import java.util.Collections;
import java.util.Map;

/** Headers sent with an image url request. */
public interface RequestHeaders {

    RequestHeaders DEFAULT = new RequestHeaders() {
        @Override
        public Map<String, String> getHeaders() {
            return Collections.singletonMap("User-Agent", System.getProperty("http.agent", "Android"));
        }
    };

    Map<String, String> getHeaders();
}
