/*
 * Shows a full-screen, non-cancelable dialog inviting the user to try a face feature, chosen by
 * the item id of the FaceScanBean passed in. newInstance stores the bean and two tracking strings
 * as arguments and shows the dialog. initView reads them back, picks the picture and tracking
 * label for the feature, bumps the shared popup counter, logs a show event and plays an entry
 * animation. A tap on tv_open or iv_close dismisses the dialog, logs a continue or quit event and
 * notifies the optional ResultListener. Continuing also posts the bean on the event bus.
 */
package com.landelor.camera.mvp.view.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.R;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.base.framework.BaseDialogFragment;
import com.landelor.camera.bean.FaceScanBean;

import defaultpackage.EventTracker;
import defaultpackage.PopupCounter;
import defaultpackage.EventDispatcher;

import java.io.Serializable;

public class CommonResultRetainFragment extends BaseDialogFragment {
    @BindView(R.id.container)
    public ConstraintLayout container;
    /**
     * container is bound through android.support.design.R, while ivMaskOff and the click ids use
     * the app's own R class.
     */
    @BindView(com.camera.allentertain.R.id.iv_mask_off)
    public ImageView ivMaskOff;
    public FaceScanBean faceScanBean;
    public String functionItem;
    public String pageEntrance;
    /**
     * Tracking label chosen in initView from the item id; it stays null when the id matches no
     * case.
     */
    public String retentionFunctionItem;
    /**
     * Counter value after this display, as text; reused in the continue and quit events and in the
     * URL built on continue.
     */
    public String showCount;

    public ResultListener listener;

    /**
     * The dialog is shown before this returns, so callers attach a listener to the returned
     * instance afterwards. That still works because listener is read only when a button is
     * clicked.
     */
    public static CommonResultRetainFragment newInstance(FragmentManager fragmentManager, FaceScanBean faceScanBean, String functionItem, String pageEntrance) {
        CommonResultRetainFragment fragment = new CommonResultRetainFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_BEAN", faceScanBean);
        bundle.putString("EXTRA_FUNCTION_ITEM", functionItem);
        bundle.putString("EXTRA_PAGE_ENTRANCE", pageEntrance);
        fragment.setArguments(bundle);
        // With cancelable off, back presses and outside taps do not close it, so only the two
        // buttons end the dialog.
        fragment.setCancelable(false);
        fragment.show(fragmentManager, "CommonResultRetainFragment");
        return fragment;
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("EXTRA_BEAN");
            if (serializable instanceof FaceScanBean) {
                faceScanBean = (FaceScanBean) serializable;
            }
            // A missing key falls back to "unknown"; if there are no arguments at all, both fields
            // stay null.
            functionItem = bundle.getString("EXTRA_FUNCTION_ITEM", "unknown");
            pageEntrance = bundle.getString("EXTRA_PAGE_ENTRANCE", "unknown");
        }
        // Without a bean nothing else runs: the image keeps its layout default, the counter is not
        // bumped, no show event is logged and the container does not animate.
        if (faceScanBean == null) {
            return;
        }


        // Kept when the item id matches no case below, for example an id of 4.
        int res = com.camera.allentertain.R.drawable.ic_age_guide_man_mask_normal; // 默认年龄的人脸
        switch (faceScanBean.getItemId()) {
            case 6:
                res = com.camera.allentertain.R.drawable.ic_retain_result_age;
                retentionFunctionItem = "Ageing";
                break;
            case 5:
                res = com.camera.allentertain.R.drawable.ic_retain_result_beauty;
                retentionFunctionItem = "beautycontest";
                break;
            case 0:
                res = com.camera.allentertain.R.drawable.ic_retain_result_baby; // 宝宝
                retentionFunctionItem = "FutureBaby";
                break;
            case 1:
                res = com.camera.allentertain.R.drawable.ic_retain_result_exotic; // 异域
                retentionFunctionItem = "ExoticBlend";
                break;
            case 9:
                res = com.camera.allentertain.R.drawable.ic_retain_result_previous_life;
                retentionFunctionItem = "previousLife";
                break;
            case 2:
                res = com.camera.allentertain.R.drawable.ic_retain_result_gender; // 换性别
                retentionFunctionItem = "ClothesChanging";
                break;
            case 3:
                res = com.camera.allentertain.R.drawable.ic_retain_result_rejuvenation; // 返老还童
                retentionFunctionItem = "Rejuvenation";
                break;
            case 10:
                res = com.camera.allentertain.R.drawable.ic_retain_result_animal_face; // 动物脸
                retentionFunctionItem = "AnimalFace";
                break;
            case 7:
                res = com.camera.allentertain.R.drawable.ic_retain_result_clothing; // 衣服
                retentionFunctionItem = "ClothesChanging";
                break;
            case 11:
                res = com.camera.allentertain.R.drawable.ic_retain_result_animal_predict;
                retentionFunctionItem = "AnimalPredict";
                break;
            case 8:
                res = com.camera.allentertain.R.drawable.ic_retain_result_hair; // 染头发
                retentionFunctionItem = "Hairstyle";
                break;
            case 12:
                res = com.camera.allentertain.R.drawable.ic_retain_result_age_detect;
                retentionFunctionItem = "AgeRecognition";
                break;
            case 13:
                res = com.camera.allentertain.R.drawable.ic_retain_result_filter;
                retentionFunctionItem = "Filter";
                break;
            case 14:
                res = com.camera.allentertain.R.drawable.ic_retain_result_cutout;
                retentionFunctionItem = "PS";
                break;
            default:
                break;
        }


        ivMaskOff.setImageResource(res);
        // Each shown dialog increments the shared counter; a stored count of 2 makes this the
        // third display, with showCount "3".
        int count = PopupCounter.getCount() + 1;
        PopupCounter.setCount(count);
        showCount = String.valueOf(count);
        EventTracker.track("CommonResultRetentionPopupShow",
                "PopupShowCount", showCount,
                "functionItem", functionItem,
                "RetentionfunctionItem", retentionFunctionItem,
                "pageEntrance", pageEntrance);

        Animation animation = AnimationUtils.loadAnimation(getContext(), com.camera.allentertain.R.anim.top_in);
        container.startAnimation(animation);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // requestFeature must come before super.onActivityCreated, since DialogFragment sets the
        // dialog's content view there and features cannot be requested after content is added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // The transparent background and MATCH_PARENT size are applied after super, once the
        // dialog window holds its content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

    }

    @Override
    public int getLayoutId() {
        return com.camera.allentertain.R.layout.fragment_common_result_retain;
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {

    }

    @OnClick({com.camera.allentertain.R.id.tv_open, com.camera.allentertain.R.id.iv_close})
    public void onBtnClick(View v) {
        // The dialog is dismissed first for either button; dismissAllowingStateLoss avoids the
        // exception dismiss would raise after the host's state has been saved.
        dismissAllowingStateLoss();
        switch (v.getId()) {
            case com.camera.allentertain.R.id.tv_open:
                faceScanBean.setFromRecommend(true);
                EventDispatcher.getDefault().post(faceScanBean);
                // The URL argument joins the count and label with an ampersand; for example,
                // showCount "3" and label "Ageing" give "3&Ageing".
                PopupCounter.openUrl(showCount + "&" + retentionFunctionItem);
                EventTracker.track("CommonResultRetentionPopupContinue",
                        "PopupShowCount", showCount,
                        "functionItem", functionItem,
                        "RetentionfunctionItem", retentionFunctionItem,
                        "pageEntrance", pageEntrance);
                if (listener != null) {
                    listener.onContinue();
                }
                break;
            case com.camera.allentertain.R.id.iv_close:
                EventTracker.track("CommonResultRetentionPopupQuit",
                        "PopupShowCount", showCount,
                        "functionItem", functionItem,
                        "RetentionfunctionItem", retentionFunctionItem,
                        "pageEntrance", pageEntrance);

                if (listener != null) {
                    listener.onQuit();
                }
                break;

            default:
                break;

        }
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks run after the dialog is dismissed and the matching event is tracked: onContinue
     * for tv_open, onQuit for iv_close.
     */
    public interface ResultListener {
        /**
         * 继续测试
         */
        void onContinue();

        /**
         * 退出测试
         */
        void onQuit();
    }

}
