package defaultpackage;

import android.view.View;

import java.util.List;

/** What a native (feed) ad offers the views that show it. */
public interface NativeAdData {

    String getImageUrl();

    String getIconUrl();

    String getAppName();

    String getDescription();

    String getActionText();

    String getAdSourceName();

    int getInteractionType();


    float getProgress();

    View getVideoView();

    void onRenderFinished();

    void registerViewForInteraction2(View mainView, View clickView, List<View> clickViews);

    void releaseAd(Object params);

    void setPrimaryView(View view);

    View getPrimaryView();

    void setSecondaryView(View view);
}
