package defaultpackage;

import me.panpf.sketch.Configuration;
import me.panpf.sketch.request.BaseRequest;

/** A load request whose image goes through a processor: its options, cache key and configuration. */
public abstract class ProcessTask extends BaseRequest {

    public ProcessTask(String uri) {
        super(uri);
    }

    public abstract ProcessOptions getOptions();

    public abstract String getCacheKey();

    public abstract Configuration getConfiguration();
}
