package defaultpackage;

import com.components.EmotionEditActivity;
import com.zentetec.common.utils.thread.ThreadPool;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landelor.camera.bean.EmotionBean;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the emoticon templates (assets/emotion/emotions.json) for the emoticon editor: the
 * animated ones form the first tab and the static ones (type 2) the second.
 */
public class EmotionPresenter extends BasePresenter {

    public static final String ASSET = "emotion/emotions.json";

    public final EmotionEditActivity activity;
    public int secondTabStart;

    public EmotionPresenter(EmotionEditActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public int getSecondTabStart() {
        return secondTabStart;
    }

    public List<EmotionBean> readAll() {
        try (Reader reader = new InputStreamReader(activity.getAssets().open(ASSET), "UTF-8")) {
            List<EmotionBean> list = new Gson().fromJson(reader, new TypeToken<List<EmotionBean>>() {
            }.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public void loadEmotions(int selectedTab) {
        ThreadPool.runOnNonUIThread(() -> {
            List<EmotionBean> all = readAll();
            List<EmotionBean> ordered = new ArrayList<>();
            for (EmotionBean bean : all) {
                if (bean.getEmotType() != 2) {
                    ordered.add(bean);
                }
            }
            int start = ordered.size();
            for (EmotionBean bean : all) {
                if (bean.getEmotType() == 2) {
                    ordered.add(bean);
                }
            }
            ThreadPool.runUITask(() -> {
                secondTabStart = start;
                if (!activity.isFinishing()) {
                    activity.setEmotionList(ordered);
                }
            }, 0);
        });
    }
}
