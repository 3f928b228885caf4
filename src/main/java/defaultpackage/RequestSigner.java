package defaultpackage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** Adds a timestamp and an MD5 signature of the sorted key=value pairs to a request body. */
public class RequestSigner {

    public static void sign(JSONObject params) throws JSONException {
        params.put("timestamp", System.currentTimeMillis());
        List<String> keys = new ArrayList<>();
        Iterator<String> it = params.keys();
        while (it.hasNext()) {
            String key = it.next();
            if (!"sign".equals(key)) {
                keys.add(key);
            }
        }
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(key).append('=').append(params.opt(key));
        }
        params.put("sign", DigestUtils.md5Of(sb.toString()));
    }
}
