/*
 * ButterKnife view binding for LuckActivity. The constructor looks up each bound id in the source
 * view and assigns it to the matching public field, and unbind clears the same fields.
 * findRequiredView and findRequiredViewAsType throw with the field name when an id is missing or
 * has the wrong view class, so the layout must contain every id listed. Adding a @BindView field
 * to LuckActivity needs a line here in both the constructor and unbind.
 */
package com.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class LuckActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind checks it to catch a second call.
     */
    public LuckActivity target;

    @UiThread
    public LuckActivity_ViewBinding(LuckActivity target, View source) {
        this.target = target;

        // Untyped lookup, since statusBarView is declared as a plain View.
        target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Custom view types are checked by class, so tv_title must be a FontTextView or a subclass
        // in the layout.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FontTextView.class);
        target.ivBackHome = Utils.findRequiredViewAsType(source, R.id.iv_back_home, "field 'ivBackHome'", ImageView.class);
        target.ivLuckColor = Utils.findRequiredViewAsType(source, R.id.iv_luck_color, "field 'ivLuckColor'", ImageView.class);
        target.tvColorVal = Utils.findRequiredViewAsType(source, R.id.tv_color_val, "field 'tvColorVal'", FontTextView.class);
        target.llLuckyColor = Utils.findRequiredViewAsType(source, R.id.ll_lucky_color, "field 'llLuckyColor'", LinearLayout.class);
        target.ivLuckNumber = Utils.findRequiredViewAsType(source, R.id.iv_luck_number, "field 'ivLuckNumber'", ImageView.class);
        target.tvHashtag = Utils.findRequiredViewAsType(source, R.id.tv_hashtag, "field 'tvHashtag'", FontTextView.class);
        target.tvNumberVal = Utils.findRequiredViewAsType(source, R.id.tv_number_val, "field 'tvNumberVal'", FontTextView.class);
        target.llLuckyNumber = Utils.findRequiredViewAsType(source, R.id.ll_lucky_number, "field 'llLuckyNumber'", LinearLayout.class);
        target.luckyBallView = Utils.findRequiredViewAsType(source, R.id.lucky_ball_view, "field 'luckyBallView'", LuckyBallView.class);
        target.maskView = Utils.findRequiredViewAsType(source, R.id.mask_view, "field 'maskView'", MaskView.class);
        target.rlLuckyCard = Utils.findRequiredViewAsType(source, R.id.rl_lucky_card, "field 'rlLuckyCard'", RelativeLayout.class);
        target.tvLuckyNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_lucky_number_title, "field 'tvLuckyNumberTitle'", FontTextView.class);
        target.tvLuckyColorTitle = Utils.findRequiredViewAsType(source, R.id.tv_lucky_color_title, "field 'tvLuckyColorTitle'", FontTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LuckActivity target = this.target;
        // A second unbind throws, because the first clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding itself keeps no reference to the activity.
        this.target = null;

        // The activity keeps no view references after unbind; touching these fields afterwards
        // gives null.
        target.statusBarView = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.ivBackHome = null;
        target.ivLuckColor = null;
        target.tvColorVal = null;
        target.llLuckyColor = null;
        target.ivLuckNumber = null;
        target.tvHashtag = null;
        target.tvNumberVal = null;
        target.llLuckyNumber = null;
        target.luckyBallView = null;
        target.maskView = null;
        target.rlLuckyCard = null;
        target.tvLuckyNumberTitle = null;
        target.tvLuckyColorTitle = null;
    }
}
