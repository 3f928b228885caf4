package defaultpackage;

import android.view.View;

import com.ui.Bas;

/** A third-party ad that the app renders itself unless it is an express (SDK-rendered) one. */
public interface SelfRenderAd {

    boolean isExpressRender();

    void bindDislike(Bas adView, View dislikeView);
}
