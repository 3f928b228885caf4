package defaultpackage;

import android.app.Activity;
import android.content.Intent;

import com.zentetec.common.util.SceneStatistics;

/**
 * The intents that carry a cached ad to the view or page that shows it. The ad itself stays in
 * AdManager's cache; the intent names it by its key.
 */
public class SceneIntents {
    public static final String KEY_AD_KEY = "key";
    public static final String KEY_HAS_AD = "has_ad";
    public static final String KEY_AD_SCENE = "ad_scene";
    public static final String KEY_FLAGS = "flags";
    public static final String KEY_FINISHED = "finished";
    public static final String KEY_HEIGHT = "height";
    public static final String KEY_PAGE_KEY = "page_key";
    public static final String KEY_LAYOUT = "layout";
    public static final String KEY_REQUEST_CODE = "request_code";
    public static final String resultCode = "result_code";

    public static Intent toIntent(String adKey, Object ad) {
        Intent intent = new Intent();
        intent.putExtra(KEY_AD_KEY, adKey);
        intent.putExtra(KEY_HAS_AD, ad != null);
        return intent;
    }

    /** Starts the page that shows a cached ad full screen, for a result. */
    public static class Launcher {
        public final Activity activity;
        public final Class<?> pageClass;
        public String adKey;
        public int requestCode;
        public int layoutRes;
        public int flagsValue;
        public boolean finished;
        public SceneStatistics.AdStatisticBuilder statistic;

        public Launcher(Activity activity, Class<?> pageClass) {
            this.activity = activity;
            this.pageClass = pageClass;
        }

        public void setStringValue(String adKey) {
            this.adKey = adKey;
        }

        public void setRequestCode(int requestCode) {
            this.requestCode = requestCode;
        }

        public void setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
        }

        public void setFlagsValue(int flagsValue) {
            this.flagsValue = flagsValue;
        }

        public void setFlag(boolean finished) {
            this.finished = finished;
        }

        public void setStatistic(SceneStatistics.AdStatisticBuilder statistic) {
            this.statistic = statistic;
        }

        // False when there is no ad or no page to show it on.
        public boolean tryStart(Object ad) {
            if (ad == null || activity == null || activity.isFinishing()) {
                return false;
            }
            Intent intent = toIntent(adKey, ad);
            intent.setClass(activity, pageClass);
            intent.putExtra(KEY_REQUEST_CODE, requestCode);
            intent.putExtra(KEY_LAYOUT, layoutRes);
            intent.putExtra(KEY_HEIGHT, flagsValue);
            intent.putExtra(KEY_FINISHED, finished);
            activity.startActivityForResult(intent, requestCode);
            return true;
        }
    }
}
