/*
 * Lazily builds a fixed catalogue of ModelBean entries, each made from drawable resource ids taken
 * at the same index of several parallel arrays, and hands out copies of that list through a shared
 * singleton. findModel reads the cached models field directly, so it returns null until getModels
 * has run at least once. A path matches a model when it contains "model_" followed by that model's
 * icon resource id; getModelPath builds paths under FileUtils.tempPhotoDir with the same "model_"
 * prefix and a project number.
 */
package defaultpackage;

import android.text.TextUtils;

import com.landelor.camera.bean.ModelBean;
import com.camera.allentertain.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FaceDetector2 {

    public static FaceDetector2 instance;
    public List<ModelBean> models;

    /**
     * Created on the first call; every later call returns that same object.
     */
    public static FaceDetector2 getInstance() {
        if (instance == null) {
            instance = new FaceDetector2();
        }
        return instance;
    }

    public List<ModelBean> getModels() {

        if (models == null) {

            models = new ArrayList<>();

            // The arrays are parallel: index i of each one describes the same model, and the loop
            // below reads every array by the length of iconResArr.
            int[] iconResArr = {R.drawable.model_man_1, R.drawable.model_man_2, R.drawable.model_woman_1, R.drawable.model_woman_2};
            int[] faceAge50ResArr = {R.drawable.model_man_1_age_50, R.drawable.model_man_2_age_50, R.drawable.model_woman_1_age_50, R.drawable.model_woman_2_age_50};
            int[] faceAge70ResArr = {R.drawable.model_man_1_age_70, R.drawable.model_man_2_age_70, R.drawable.model_woman_1_age_70, R.drawable.model_woman_2_age_70};
            int[] faceAge90ResArr = {R.drawable.model_man_1_age_90, R.drawable.model_man_2_age_90, R.drawable.model_woman_1_age_90, R.drawable.model_woman_2_age_90};
            int[] faceGenderChangeResArr = {R.drawable.model_man_1_young, R.drawable.model_man_2_young, R.drawable.model_woman_1_young, R.drawable.model_woman_2_young};
            int[] faceGenderTargetResArr = {R.drawable.model_man_1_gender, R.drawable.model_man_2_gender, R.drawable.model_woman_1_gender, R.drawable.model_woman_2_gender};
            int[] faceYoungTo5ResArr = {R.drawable.model_man_1_young_3, R.drawable.model_man_2_young_3, R.drawable.model_woman_1_young_3, R.drawable.model_woman_2_young_3};
            int[] faceYoungTo10ResArr = {R.drawable.model_man_1_young_10, R.drawable.model_man_2_young_10, R.drawable.model_woman_1_young_10, R.drawable.model_woman_2_young_10};
            int[] faceYoungTo20ResArr = {R.drawable.model_man_1_young_20, R.drawable.model_man_2_young_20, R.drawable.model_woman_1_young_20, R.drawable.model_woman_2_young_20};
            int[] faceGenterArr = {0, 0, 1, 1}; // 0 남자 1 여자

            for (int i = 0; i < iconResArr.length; i++) {
                ModelBean bean = new ModelBean(iconResArr[i], faceAge50ResArr[i], faceAge70ResArr[i], faceAge90ResArr[i], faceGenderChangeResArr[i], faceGenderTargetResArr[i], faceGenterArr[i], faceYoungTo5ResArr[i], faceYoungTo10ResArr[i], faceYoungTo20ResArr[i]);
                models.add(bean);
            }
        }

        // Callers get a new list each time, so adding or removing entries leaves the cache
        // untouched, though the ModelBean objects themselves are shared.
        return new ArrayList<>(models);
    }

    public ModelBean findModel( String path) {
        if (!TextUtils.isEmpty(path) && models != null) {
            for (ModelBean modelBean : models) {
                // This is a substring test, so the first model in list order whose "model_" plus
                // id text appears anywhere in the path is returned.
                if (path.contains("model_" + modelBean.getIconResId())) {
                    return modelBean;
                }
            }
        }
        return null;
    }


    public static String getModelPath(int projectNumber) {
        return FileUtils.tempPhotoDir + File.separator + "model_" + projectNumber;
    }
}
