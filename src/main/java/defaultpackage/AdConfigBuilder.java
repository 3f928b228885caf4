package defaultpackage;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class AdConfigBuilder {

    public AdProvider mainProvider;
    public AdProvider adProvider;
    public AdProvider fallbackProvider;
    public DeviceInfo deviceInfo;
    public AppInfoStore.Factory appInfo;
    public AdLoader adLoader;
    public AdCache adCache;
    public AdImageLoader imageLoader;
    public BytePoolHolder bytePool;
    @Nullable
    public AdOptions.Builder options;
    public WxApiFactory wxApiFactory;
    public int retryCount = 4;
    public boolean enabled;
    public boolean logEnabled;
    public final Map<Class<?>, Converter<?, ?>> converters = new ArrayMap<>();
    public AdPolicy policy = new AdPolicy();
    @Nullable
    public List<ImageLoadListener<Object>> listeners;

    public AdConfigBuilder() {

    }

    @NonNull
    public AdConfigBuilder setPolicy(@Nullable AdPolicy px) {
        policy = px;
        return this;
    }

    public void setOptions(@Nullable AdOptions.Builder px) {
        options = px;
    }

    @NonNull
    public ImageLoader3 build(@NonNull Context context) {
        if (mainProvider == null) {
            mainProvider = AdProvider.newMainProvider();
        }
        if (adProvider == null) {
            adProvider = AdProvider.newProvider();
        }
        if (fallbackProvider == null) {
            fallbackProvider = AdProvider.newFallbackProvider();
        }
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo.Builder(context).build();
        }
        if (wxApiFactory == null) {
            wxApiFactory = new WxApiFactoryImpl();
        }
        if (adCache == null) {
            int cacheSize = deviceInfo.getCacheSize();
            if (cacheSize > 0) {
                adCache = new LruAdCache(cacheSize);
            } else {
                adCache = new NoOpAdCache();
            }
        }
        if (bytePool == null) {
            bytePool = new AdRateHelper(deviceInfo.getRateLimit());
        }
        if (imageLoader == null) {
            imageLoader = new AdShowHelper(deviceInfo.getThreadCount());
        }
        if (appInfo == null) {
            appInfo = new AppInfo(context);
        }
        if (adLoader == null) {
            adLoader = new AdLoader(imageLoader, appInfo, adProvider, mainProvider,
                    AdProvider.newUnlimitedProvider(), fallbackProvider, logEnabled);
        }
        if (listeners == null) {
            listeners = Collections.emptyList();
        } else {
            listeners = Collections.unmodifiableList(listeners);
        }
        AdOptions adOptions = new AdOptions(options);
        return new ImageLoader3(context, adLoader, imageLoader, adCache,
                bytePool, adOptions,
                wxApiFactory, retryCount, policy.getTimeout(),
                converters, listeners, enabled);
    }
}
