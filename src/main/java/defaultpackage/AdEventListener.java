package defaultpackage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.List;

public interface AdEventListener {

    /** The old-style clothes templates, once loaded. */
    default void onClothesLoaded(List<ClothesItem> list) {
    }

    /** The photo dressed in an old-style template (Base64 or an address), or null when that failed. */
    default void onSaveResult(String result) {
    }

    class LaunchParams {
        public Activity activity;
        public Class<?> targetClass;
        public View view;
    }

    static void startActivityForResult(int requestCode, LaunchParams params) {
        if (params == null || params.activity == null || params.targetClass == null) return;
        params.activity.startActivityForResult(new Intent(params.activity, params.targetClass), requestCode);
    }
}
