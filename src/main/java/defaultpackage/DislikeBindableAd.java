package defaultpackage;

import android.view.View;

import com.ui.Bas;

/** An ad that puts its own dislike (close) handling on the ad view's dislike button. */
public interface DislikeBindableAd {

    void bindDislike(Bas adView, View dislikeView);
}
