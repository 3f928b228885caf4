/*
 * Shows the bound related-video template's like count, formatted by StringUtil.formatCount, in a
 * text view that is found once in onCreate and refreshed on every onBind.
 */
package com.kwad.components.ct.detail.photo.related.item;

import android.widget.TextView;

import com.kwad.components.ct.detail.photo.related.base.RelatedBasePresenter;
import com.kwad.components.ct.detail.photo.related.base.RelatedPageContext;
import com.kwad.components.ct.response.helper.PhotoInfoHelper;
import com.kwad.sdk.R;
import com.kwad.sdk.utils.StringUtil;

public final class RelatedLikeCountPresenter extends RelatedBasePresenter {
    public TextView likeCountView;

    @Override
    public final void onBind() {
        super.onBind();

        // The count comes from the template held by the page context at bind time.
        long likeCount = PhotoInfoHelper.getLikeCount(((RelatedPageContext) callerContext).adTemplate);
        likeCountView.setText(StringUtil.formatCount(likeCount));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        likeCountView = (TextView) findViewById(R.id.ksad_related_like_count);
    }
}
