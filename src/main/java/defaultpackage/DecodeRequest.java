package defaultpackage;

import me.panpf.sketch.Configuration;

/** A request to decode an image, with the image loader's configuration (its bitmap pool and caches). */
public class DecodeRequest {

    public final Configuration config;
    public final String key;

    public DecodeRequest(Configuration config, String key) {
        this.config = config;
        this.key = key;
    }

    public Configuration getConfig() {
        return config;
    }

    public String getKey() {
        return key;
    }
}
