/*
 * Sizes and loads the cover of one related-video item. onCreate finds the root and cover views
 * once and works out a cover width, half of the screen width left after the padding and both
 * margins, plus a fallback height. onBind uses those values for each bound template: it sets the
 * root height so the cover keeps the video's aspect ratio, then loads the chosen cover URL into
 * the cover view. onCreate must run before onBind, since onBind reads both fields and both views.
 */
package com.kwad.components.ct.detail.photo.related.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.kwad.components.ct.detail.photo.related.base.RelatedBasePresenter;
import com.kwad.components.ct.detail.photo.related.base.RelatedPageContext;
import com.kwad.components.ct.image.CoverImageListener;
import com.kwad.components.ct.response.helper.PhotoInfoExtractor;
import com.kwad.components.ct.response.helper.PhotoInfoHelper;
import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.response.model.CtPhotoInfo;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.helper.PhotoDataHelper;
import com.kwad.sdk.glide.c_2;
import com.kwad.sdk.utils.StringUtil;

public final class RelatedCoverPresenter extends RelatedBasePresenter {

    public View itemRoot;
    public ImageView coverView;

    /**
     * Pixel width each cover gets in a two-column row, computed once in onCreate and reused on
     * every bind.
     */
    public int coverWidth;
    /**
     * Height used when the video reports a zero or negative width or height.
     */
    public int defaultCoverHeight;

    @Override
    public final void onBind() {
        super.onBind();
        final CtAdTemplate ctAdTemplate = ((RelatedPageContext) callerContext).adTemplate;
        final CtPhotoInfo ctPhotoInfo = PhotoInfoHelper.getPhotoInfo(ctAdTemplate);
        int videoWidth = PhotoDataHelper.getVideoWidth(ctPhotoInfo);
        int videoHeight = PhotoDataHelper.getVideoHeight(ctPhotoInfo);
        ViewGroup.LayoutParams layoutParams = itemRoot.getLayoutParams();
        if (videoWidth > 0 && videoHeight > 0) {
            // Height follows the video's aspect ratio: with coverWidth 500 and a 720x1280 video,
            // 500*1280*1.0f/720 = 888.9, truncated to 888.
            layoutParams.height = (int) (coverWidth * videoHeight * 1.0f / videoWidth);
        } else {
            // 视频宽高无效时，高度按默认高度处理
            layoutParams.height = defaultCoverHeight;
            Logger.d("LookRelatedCoverPresenter", "videoWidth or videoHeight is 0 int position=" + ((RelatedPageContext) callerContext).mCurrentPosition);
        }
        itemRoot.setLayoutParams(layoutParams);

        // The preferred cover URL is tried first; when it is null or empty, the general cover URL
        // from the photo data is used instead.
        String url = PhotoInfoExtractor.getPreferredCoverUrl(ctPhotoInfo);
        if (StringUtil.isNullString(url)) {
            url = PhotoDataHelper.getCoverUrl(ctPhotoInfo);
        }
        // The listener receives the same URL and template chosen above, and the same background
        // drawable is passed at both points in the chain.
        c_2.h(((RelatedPageContext) callerContext).fragment)
                .gv(url)
                .a(new CoverImageListener(url, ctAdTemplate))
                .d(getContext().getResources().getDrawable(R.drawable.ksad_realted_video_cover_bg))
                .f(getContext().getResources().getDrawable(R.drawable.ksad_realted_video_cover_bg))
                .b(coverView);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        itemRoot = findViewById(R.id.ksad_related_video_item_root);
        coverView = (ImageView) findViewById(R.id.ksad_related_video_cover);

        int screenWidth = com.kwad.sdk.display.util.DisplayUtils.getScreenWidth(getContext());
        int itemMargin = com.kwad.sdk.display.util.DisplayUtils.getDimensionPixelSize(getContext(), R.dimen.ksad_content_related_video_item_margin);
        int itemPadding = com.kwad.sdk.display.util.DisplayUtils.getDimensionPixelSize(getContext(), R.dimen.ksad_content_related_video_item_padding);
        // Two columns share the screen: a 1080 screen with padding 12 and margin 8 gives (1080 -
        // 12 - 16) / 2 = 526, and integer division drops any remainder.
        coverWidth = (screenWidth - itemPadding - itemMargin * 2) / 2;

        defaultCoverHeight = com.kwad.sdk.display.util.DisplayUtils.getDimensionPixelSize(getContext(), R.dimen.ksad_content_related_video_item_default_height);
    }

}
