package defaultpackage;

import com.bumptech.glide.load.Options;

/** The options an encoder writes with; Glide's Options. */
public class EncodeOptions {

    public final Options options;

    public EncodeOptions(Options options) {
        this.options = options;
    }
}
