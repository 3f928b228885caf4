package defaultpackage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landelor.camera.bean.EmotionBean;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/** Loads the emotion list of the selected tab: 1 the animated emotions, 2 the static ones (type 2). */
public class TabTracker extends BasePresenter<ListCallback> {

    public int selectedTab;

    public TabTracker(Context context) {
        super(context);
    }

    public void selectTab(final int tab) {
        selectedTab = tab;
        ListCallback view = getView();
        if (view != null) {
            view.onFinishLoading();
        }
        new Thread(() -> {
            List<EmotionBean> all;
            try (Reader reader = new InputStreamReader(context.getAssets().open(EmotionPresenter.ASSET), "UTF-8")) {
                all = new Gson().fromJson(reader, new TypeToken<List<EmotionBean>>() {
                }.getType());
            } catch (Exception e) {
                all = null;
            }
            final List<EmotionBean> beans = new ArrayList<>();
            if (all != null) {
                for (EmotionBean bean : all) {
                    if ((bean.getEmotType() == 2) == (tab == 2)) {
                        beans.add(bean);
                    }
                }
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                ListCallback v = getView();
                if (v != null && selectedTab == tab) {
                    v.onEmotionsLoaded(beans);
                }
            });
        }).start();
    }
}
