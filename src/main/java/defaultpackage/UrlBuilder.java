package defaultpackage;

import android.net.Uri;

import org.json.JSONObject;

import java.util.Iterator;

/** Builds the urls an event pack is posted to, each send url of the environment with the pack header's plain fields as query parameters, and the activator's url. */
public class UrlBuilder {

    public static String[] build(EventEnvironment env, String batch, boolean withHeader) {
        String[] urls = new String[env.sendUrls.length];
        JSONObject json = withHeader ? JsonParser.parse(batch) : null;
        JSONObject header = json == null ? null : json.optJSONObject("header");
        for (int i = 0; i < urls.length; i++) {
            Uri.Builder builder = Uri.parse(env.sendUrls[i]).buildUpon();
            appendFields(builder, header);
            urls[i] = builder.build().toString();
        }
        return urls;
    }

    /** The first send url of the environment with the path after it and, when asked, the json's plain fields as query parameters. */
    public static String build(EventEnvironment env, JSONObject json, StringBuilder path, boolean withFields) {
        Uri.Builder builder = Uri.parse(env.sendUrls.length > 0 ? env.sendUrls[0] : "").buildUpon();
        if (path.length() > 0) {
            builder.appendEncodedPath(path.toString());
        }
        appendFields(builder, withFields ? json : null);
        return builder.build().toString();
    }

    private static void appendFields(Uri.Builder builder, JSONObject fields) {
        if (fields != null) {
            for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = fields.opt(key);
                if (value instanceof String || value instanceof Number || value instanceof Boolean) {
                    builder.appendQueryParameter(key, String.valueOf(value));
                }
            }
        }
    }
}
