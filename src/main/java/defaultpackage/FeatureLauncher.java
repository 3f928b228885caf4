package defaultpackage;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

/** Opens a screen for a result, growing it out of the view that was tapped. */
public class FeatureLauncher {

    public static class LaunchRequest {
        public Activity activity;
        public Class<?> targetClass;
        public View anchorView;
    }

    public static void startActivityForResult(int requestCode, LaunchRequest request) {
        Intent intent = new Intent(request.activity, request.targetClass);
        if (request.anchorView != null) {
            View v = request.anchorView;
            ActivityOptions options = ActivityOptions.makeScaleUpAnimation(v, 0, 0, v.getWidth(), v.getHeight());
            request.activity.startActivityForResult(intent, requestCode, options.toBundle());
        } else {
            request.activity.startActivityForResult(intent, requestCode);
        }
    }
}
