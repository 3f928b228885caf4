package defaultpackage;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Posts an event pack to the first url that answers. */
public class PackSender {

    public static final int NO_RESPONSE = -1;

    /** Answers the HTTP code of the first url that answered, or NO_RESPONSE. */
    public static int post(String[] urls, byte[] body, PrefsHolder config) {
        if (urls == null) {
            return NO_RESPONSE;
        }
        for (String url : urls) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                return connection.getResponseCode();
            } catch (Exception e) {
                // try the next url
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        return NO_RESPONSE;
    }

    /** True when the server took the pack but asks the sender to slow down (429 or 503). */
    public static boolean isSuccess(int response) {
        return response == 429 || response == 503;
    }
}
