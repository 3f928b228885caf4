package defaultpackage;

import android.view.KeyEvent;
import android.view.View;

public interface GalleryCallback {

    default boolean onKeyEvent(int keyCode, KeyEvent event) {
        return false;
    }

    default void onBackClick(View view) {
    }
}
