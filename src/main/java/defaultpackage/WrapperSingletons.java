package defaultpackage;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Map;

/** One wrapper per equal settings, held weakly in a cache (FreeMarker's _BeansAPI singletons). */
public class WrapperSingletons {

    public interface Factory {
        BaseWrapper wrap(WrapperSettings settings);
    }

    public static BaseWrapper getSingleton(WrapperSettings settings, Map cache, ReferenceQueue queue, Factory factory) {
        synchronized (cache) {
            Reference ref;
            while ((ref = queue.poll()) != null) {
                cache.values().remove(ref);
            }
            ref = (Reference) cache.get(settings);
            BaseWrapper wrapper = ref == null ? null : (BaseWrapper) ref.get();
            if (wrapper == null) {
                wrapper = factory.wrap(settings);
                cache.put(settings, new WeakReference<>(wrapper, queue));
            }
            return wrapper;
        }
    }
}
