package defaultpackage;

import com.zentetec.common.service.bean.CacheUploadBean;

/** Keys of the upload cache, and the ad source and type parts of an ad tag ("source_type"). */
public class CacheSerializer {

    public static String generateKey(CacheUploadBean<?> cache) {
        return "upload_cache_" + cache.type + "_" + cache.cacheTime;
    }

    public static String getAdSource(String adTag) {
        if (adTag == null) {
            return "";
        }
        int i = adTag.indexOf('_');
        return i < 0 ? adTag : adTag.substring(0, i);
    }

    public static String getAdType(String adTag) {
        if (adTag == null) {
            return "";
        }
        int i = adTag.indexOf('_');
        return i < 0 ? "" : adTag.substring(i + 1);
    }
}
