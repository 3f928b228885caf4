package defaultpackage;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The hair styles of the hair_config asset (a JSON array of string maps). groupOne holds the
 * "female" styles, groupTwo the "male" ones and groupThree the rest; startIndex and endIndex are
 * where the male and the female styles begin in the parsed list.
 */
public class HairConfig {
    public static final HairConfig INSTANCE = new HairConfig();

    public List<Map<String, String>> groupOne = new ArrayList<>();
    public List<Map<String, String>> groupTwo = new ArrayList<>();
    public List<Map<String, String>> groupThree = new ArrayList<>();
    public int startIndex;
    public int endIndex;

    public static HairConfig getInstance() {
        return INSTANCE;
    }

    /** The styles in file order; the ungrouped ones only when withDefaults. */
    public List<Map<String, String>> parseStream(InputStream in, boolean withDefaults, boolean close) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        if (close) {
            in.close();
        }
        groupOne = new ArrayList<>();
        groupTwo = new ArrayList<>();
        groupThree = new ArrayList<>();
        List<Map<String, String>> list = new ArrayList<>();
        startIndex = -1;
        endIndex = -1;
        try {
            JSONArray array = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                Map<String, String> map = new HashMap<>();
                for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                    String k = it.next();
                    map.put(k, o.optString(k));
                }
                String group = map.get("groupName");
                if ("female".equals(group)) {
                    groupOne.add(map);
                } else if ("male".equals(group)) {
                    groupTwo.add(map);
                } else {
                    groupThree.add(map);
                    if (!withDefaults) {
                        continue;
                    }
                }
                if ("male".equals(group) && startIndex < 0) {
                    startIndex = list.size();
                }
                if ("female".equals(group) && endIndex < 0) {
                    endIndex = list.size();
                }
                list.add(map);
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        startIndex = Math.max(startIndex, 0);
        endIndex = Math.max(endIndex, 0);
        return list;
    }
}
