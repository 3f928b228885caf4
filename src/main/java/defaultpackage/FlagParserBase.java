/*
 * Reads a string field from a config item's JSON and turns it into a long bitmask by OR-ing the
 * bit of each key that appears as a whole separated token. Subclasses supply the key-to-bit map
 * through getFlagMap.
 */
package defaultpackage;

import android.support.annotation.NonNull;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public abstract class FlagParserBase<T extends FlagParserBase.FlagSpec> extends BaseConfig<T> {
    public static abstract class FlagSpec extends BaseConfig.ConfigItem {
        /**
         * JSON key that parseFields reads the flag string from; decoded once when the class loads.
         */
        public static final String flagsKey;
        public long flags;

        static {
            flagsKey = StringLookup.decode("KicBFiIpCAEQIBE=");
        }

        public long getFlags() {
            return flags;
        }

        @Override
        public void parseFields(@NonNull JSONObject json) {
            super.parseFields(json);
            // Overwrites any previous flags on each parse.
            this.flags = parseFlags(json.optString(flagsKey));
        }

        public long parseFlags(String str) {
            // Keys only match as whole tokens enclosed by the separator
            String wrapped = StringLookup.decode("Yw==") + str + StringLookup.decode("Yw==");
            Map<String, Long> map = getFlagMap();
            // A null map means no flags can be recognised, so the result is 0.
            if (map == null) {
                return 0;
            }
            long result = 0;
            Iterator<String> iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (wrapped.contains(StringLookup.decode("Yw==") + key + StringLookup.decode("Yw=="))) {
                    // OR makes repeated tokens harmless: with a map of a to 1 and b to 4, a string
                    // containing both keys gives 5.
                    result |= map.get(key);
                }
            }
            return result;
        }

        /**
         * Each value should be the bit or bits that its key sets in the mask.
         */
        public abstract Map<String, Long> getFlagMap();
    }
}
