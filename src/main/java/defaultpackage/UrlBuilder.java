package defaultpackage;

import android.net.Uri;

import org.json.JSONObject;

import java.util.Iterator;

/** Builds the urls an event pack is posted to: each send url of the environment, with the pack header's plain fields as query parameters. */
public class UrlBuilder {

    public static String[] build(EventEnvironment env, String batch, boolean withHeader) {
        String[] urls = new String[env.sendUrls.length];
        JSONObject json = withHeader ? JsonParser.parse(batch) : null;
        JSONObject header = json == null ? null : json.optJSONObject("header");
        for (int i = 0; i < urls.length; i++) {
            Uri.Builder builder = Uri.parse(env.sendUrls[i]).buildUpon();
            if (header != null) {
                for (Iterator<String> keys = header.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    Object value = header.opt(key);
                    if (value instanceof String || value instanceof Number || value instanceof Boolean) {
                        builder.appendQueryParameter(key, String.valueOf(value));
                    }
                }
            }
            urls[i] = builder.build().toString();
        }
        return urls;
    }
}
