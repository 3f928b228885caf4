package defaultpackage;

import freemarker.template.Version;

import java.lang.ref.ReferenceQueue;
import java.util.WeakHashMap;

/**
 * A {@link WrapperConfiguration} subclass that caches the {@link DefaultWrapper}
 * instances it returns in a {@link WeakHashMap}.
 */
public class WeakWrapperCache extends WrapperConfiguration {
    public static final WeakHashMap wrapperCache = new WeakHashMap();
    public static final ReferenceQueue referenceQueue = new ReferenceQueue();

    public WeakWrapperCache(Version incompatibleImprovements) {
        super(incompatibleImprovements);
    }

    public DefaultWrapper getWrapper() {
        return (DefaultWrapper) WrapperSingletons.getSingleton(this, wrapperCache, referenceQueue,
                WrapperFactory.getInstance());
    }

    public static class WrapperFactory implements WrapperSingletons.Factory {
        public static final WrapperFactory instance = new WrapperFactory();

        public static WrapperFactory getInstance() {
            return instance;
        }

        @Override
        public BaseWrapper wrap(WrapperSettings settings) {
            return new DefaultWrapper(settings, true);
        }
    }
}
