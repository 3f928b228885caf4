/*
 * Shows a non-cancelable dialog that promotes one app function, picked by a function id, with a
 * hint text, images and a random match percentage. showGuide packs the guide type and function id
 * into the arguments. initView reads them back, picks drawables, text and an analytics label for
 * that id, and may start an endless cross-fade between two mask images. The two fade methods
 * restart each other through their end listeners and share the animatorSet field, which
 * onDestroyView clears of listeners before cancelling. Button taps dismiss the dialog and post
 * events on the event bus, and onStart sets the window dimming.
 */
package com.landelor.camera.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.base.framework.BaseDialogFragment;
import com.landelor.camera.bean.FaceScanBean;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;

import defaultpackage.AgeConfigHolder;
import defaultpackage.ConfigManager;
import defaultpackage.EventTracker;
import defaultpackage.PopupCounter;
import defaultpackage.FunctionSelectEvent;
import defaultpackage.EventBus;

import java.util.Random;

public class MainPageGuideFragment extends BaseDialogFragment {

    /**
     * Static hooks called from the animator end listeners, so each finished fade starts the
     * opposite fade on the same fragment.
     */
    public static void playMaskFadeToOn(MainPageGuideFragment fragment) {
        fragment.fadeMaskToOn();
    }

    public static void playMaskFadeToOff(MainPageGuideFragment fragment) {
        fragment.fadeMaskToOff();
    }

    @BindView(R.id.iv_mask_off)
    public ImageView ivMaskOff;
    @BindView(R.id.iv_mask_on)
    public ImageView ivMaskOn;
    @BindView(R.id.tv_open)
    public TextView tvOpen;

    @BindView(R.id.iv_guide)
    public ImageView mGuideView;

    @BindView(R.id.tv_hint)
    public TextView tvHint;

    @BindView(R.id.tv_guide_des)
    public TextView tvGuideDes;

    @BindView(R.id.iv_bg)
    public ImageView mIvBg;

    public ObjectAnimator maskAnimator;
    /**
     * Holds the latest cross-fade set; each fade call replaces it, so only the most recent set can
     * be cancelled in onDestroyView.
     */
    public AnimatorSet animatorSet;
    /**
     * These four values are set in initView and read again by the click handler, the tracking
     * calls and getPageName and buildFlagKey.
     */
    public int funId;
    public int guideType;
    public String gender;
    public String functionItem;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_age_guide;
    }

    /**
     * Function id 16 is handed to CallShowGuideFragment. Any other id builds this dialog with the
     * arguments that initView reads back, shown as non-cancelable so only the two buttons close
     * it.
     */
    public static void showGuide(FragmentManager fragmentManager, int type, int funId) {
        if(funId == 16){
            CallShowGuideFragment.showGuide(fragmentManager, type, funId);
        }else{
            MainPageGuideFragment guide = new MainPageGuideFragment();
            Bundle args = new Bundle();
            args.putInt("GUIDE_TYPE", type);
            args.putInt("FUN_ID", funId);
            guide.setArguments(args);
            guide.setCancelable(false);
            guide.show(fragmentManager, "MainPageGuideFragment");
        }
    }

    @Override
    public void initView(View view) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        Bundle args = getArguments();
        if (args != null) {
            // With no bundle, or with a key absent, the guide type falls back to 1 and the
            // function id to 6.
            guideType = args.getInt("GUIDE_TYPE", 1);
            funId = args.getInt("FUN_ID", 6);
        } else {
            guideType = 1;
            funId = 6;
        }
        int ageValue = 0;
        ConfigManager configManager = ConfigManager.getInstance();
        // The config value is cast to AgeInfo. Only function ids 6 and 3 read a value from it; any
        // other id, or a null result, leaves ageValue at 0.
        AgeConfigHolder.AgeInfo info = (AgeConfigHolder.AgeInfo) configManager.getConfigValue(139, AgeConfigHolder.class);
        if (info != null) {
            if (funId == 6) {
                ageValue = info.getAgeingValue();
            } else if (funId == 3) {
                ageValue = info.getRejuvenationValue();
            }
        }
        // Only a value of exactly 1 gives "man"; the 0 left by a null config gives "woman".
        gender = ageValue == 1 ? "man" : "woman";

        // A value of 0 for maskOff, maskOn, bgRes or guideTex means the layout's own image or text
        // is kept, because the later checks apply only values above 0.
        int maskOff = 0;
        int maskOn = 0;
        // Cases that never reset bgRes keep this default background: ids 0, 15, 8, 9, 10 and 13.
        int bgRes = R.drawable.bg_photo_retain;
        // Cases that leave this true run the cross-fade: ids 6, 3, 2, 1, 8, 9, 10, 11, 13, 14 and
        // 7.
        boolean needAnimation = true;
        int guideTex = 0;
        switch (funId) {
            case 5:
                guideTex = R.string.hint_guide_beauty;
                maskOff = R.drawable.ic_retain_beauty_contest;
                functionItem = "beautycontest";
                needAnimation = false;
                bgRes = 0;
                break;
            case 6:
                if (TextUtils.equals(gender, "man")) {
                    maskOff = R.drawable.ic_age_guide_man_mask_normal;
                    maskOn = R.drawable.ic_age_guide_man_mask_on;
                }
                funId = 6;
                functionItem = "Ageing";
                bgRes = 0;
                break;
            case 0:
                guideTex = R.string.hint_guide_baby;
                maskOff = R.drawable.ic_retain_baby;
                functionItem = "FutureBaby";
                needAnimation = false;
                break;
            case 3:
                guideTex = R.string.hint_kid_guide;
                maskOff = R.drawable.ic_rejuvenation_mask_normal;
                maskOn = R.drawable.ic_rejuvenation_mask_on;
                needAnimation = true;
                functionItem = "Rejuvenation";
                bgRes = 0;
                break;
            case 12:
                guideTex = R.string.hint_guide_age_predict;
                maskOff = R.drawable.ic_retain_age_detection;
                functionItem = "AgeRecognition";
                needAnimation = false;
                bgRes = 0;
                break;
            case 15:
                guideTex = R.string.hint_guide_wallpaper;
                maskOff = R.drawable.ic_retain_wallpaper;
                functionItem = "BeautyWallpaper";
                needAnimation = false;
                break;
            case 2:
                guideTex = R.string.hint_guide_gender;
                maskOff = R.drawable.ic_guide_gender_before;
                maskOn = R.drawable.ic_guide_gender_after;
                functionItem = "GenderSwap";
                bgRes = 0;
                break;
            case 1:
                guideTex = R.string.hint_guide_exotic;
                maskOff = R.drawable.ic_guide_exotic_before;
                maskOn = R.drawable.ic_guide_exotic_after;
                functionItem = "ExoticBlend";
                bgRes = 0;
                break;
            case 8:
                guideTex = R.string.hint_guide_hair;
                maskOff = R.drawable.ic_guide_hair_before;
                maskOn = R.drawable.ic_guide_hair_after;
                functionItem = "Hairstyle";
                break;
            case 9:
                guideTex = R.string.hint_guide_previous_life;
                maskOff = R.drawable.ic_guide_life_before;
                maskOn = R.drawable.ic_guide_life_after;
                functionItem = "previousLife";
                break;
            case 10:
                guideTex = R.string.hint_guide_animal_face;
                maskOff = R.drawable.ic_guide_animal_face_before;
                maskOn = R.drawable.ic_guide_animal_face_after;
                functionItem = "AnimalFace";
                break;
            case 11:
                guideTex = R.string.hint_guide_animal_predict;
                maskOff = R.drawable.ic_guide_animal_predict_before;
                maskOn = R.drawable.ic_guide_animal_predict_after;
                needAnimation = true;
                functionItem = "AnimalPredict";
                bgRes = 0;
                break;
            case 13:
                guideTex = R.string.hint_guide_ai_filter;
                maskOff = R.drawable.ic_guide_cartton_before;
                maskOn = R.drawable.ic_guide_cartton_after;
                functionItem = "Filter";
                break;
            case 14:
                guideTex = R.string.hint_guide_cutout;
                maskOff = R.drawable.ic_guide_cout_off;
                maskOn = R.drawable.ic_guide_cout_on;
                needAnimation = true;
                functionItem = "PS";
                bgRes = 0;
                break;
            case 7:
                guideTex = R.string.hint_guide_clothing;
                maskOff = R.drawable.ic_guide_cloth_before;
                maskOn = R.drawable.ic_guide_cloth_after;
                functionItem = "ClothesChanging";
                bgRes = 0;
                break;
            // Unlike the other cases, this one sets the views directly. maskOff and maskOn stay 0,
            // so the later checks do not overwrite this image. From API 28 an
            // AnimatedImageDrawable does not play until start is called.
            default: {
                // Any other function id shows the video face guide
                mIvBg.setVisibility(View.INVISIBLE);
                ivMaskOn.setVisibility(View.INVISIBLE);
                guideTex = R.string.hint_guide_video_face;
                ivMaskOff.setImageResource(R.drawable.ic_guide_video_face);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    Drawable drawable = ivMaskOff.getDrawable();
                    if (drawable instanceof AnimatedImageDrawable) {
                        ((AnimatedImageDrawable) drawable).start();
                    }
                }
                needAnimation = false;
                functionItem = "VideoFace";
                bgRes = 0;
                break;
            }
            case 21:
                guideTex = R.string.hint_guide_scoring;
                maskOff = R.drawable.ic_guide_face_score;
                functionItem = "FaceScore";
                needAnimation = false;
                bgRes = R.drawable.bg_face_score;
                break;
            case 19:
                guideTex = R.string.hint_guide_emoji;
                maskOff = R.drawable.ic_guide_emoji;
                functionItem = "emoji";
                needAnimation = false;
                bgRes = R.drawable.bg_emoji;
                break;
            case 20:
                guideTex = R.string.hint_guide_clothes;
                maskOff = R.drawable.ic_guide_clothes;
                functionItem = "oldcustom";
                needAnimation = false;
                bgRes = R.drawable.bg_clothes;
                break;
        }

        // Only function id 6 leaves guideTex at 0, so tvHint keeps its layout text.
        if (guideTex > 0) {
            tvHint.setText(guideTex);
        }
        // nextInt(10) returns 0 to 9, so the shown value is 90 to 99 percent. For example, 3 gives
        // "93%". It is drawn anew on each initView.
        int random = new Random().nextInt(10) + 90;
        tvGuideDes.setText(getString(R.string.age_guide_desc, random + "%"));
        if (maskOff > 0) {
            ivMaskOff.setImageResource(maskOff);
        }
        if (maskOn > 0) {
            ivMaskOn.setImageResource(maskOn);
        }

        if (bgRes > 0) {
            mIvBg.setImageResource(bgRes);
        }

        // Starts the endless cross-fade. fadeMaskToOn ends after 2000 ms and starts fadeMaskToOff,
        // which ends after another 2000 ms and starts fadeMaskToOn again.
        if (needAnimation) {
            fadeMaskToOn();
        }
        startGuideAnimation();

        // Only guide type 1 updates PopupCounter.
        if (guideType == 1) {
            PopupCounter.incrementShowCount();
            PopupCounter.setEnabled(true);
        }
        // Logged each time the view is set up, with the guide type as the index and the function
        // label chosen above.
        EventTracker.trackEvent("HomepageRecPopup",
                "index", guideType+"",
                "functionItem", functionItem);

    }

    /**
     * ivMaskOn fades out from 1000 to 2000 ms while ivMaskOff fades in from 1000 to 1500 ms. At
     * 1500 ms ivMaskOff is fully shown and ivMaskOn is still at half alpha. The set ends at 2000
     * ms.
     */
    public final void fadeMaskToOff() {
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(ivMaskOn, "alpha", 1.0f, 0.0f);
        objectAnimator1.setStartDelay(1000);
        objectAnimator1.setDuration(1000);

        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(ivMaskOff, "alpha", 0.0f, 1.0f);
        objectAnimator2.setDuration(500);
        objectAnimator2.setStartDelay(1000);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator1, objectAnimator2);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                playMaskFadeToOn(MainPageGuideFragment.this);
            }
        });
        animatorSet.start();
    }

    /**
     * Mirror of fadeMaskToOff. ivMaskOn fades in from 1000 to 2000 ms and ivMaskOff fades out from
     * 1500 to 2000 ms, so ivMaskOn reaches half alpha before ivMaskOff begins to fade.
     */
    public final void fadeMaskToOn() {
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(ivMaskOn, "alpha", 0.0f, 1.0f);
        objectAnimator1.setStartDelay(1000);
        objectAnimator1.setDuration(1000);

        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(ivMaskOff, "alpha", 1.0f, 0.0f);
        objectAnimator2.setDuration(500);
        objectAnimator2.setStartDelay(1500);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator1, objectAnimator2);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                playMaskFadeToOff(MainPageGuideFragment.this);
            }
        });
        animatorSet.start();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View view) {

    }

    @OnClick({R.id.iv_close, R.id.tv_open})
    public void onBtnClick(View view) {
        // Both buttons dismiss with state loss allowed, so a tap after the state is saved does not
        // throw. Close posts FunctionSelectEvent with true. Open stores the gender, posts a
        // FaceScanBean for the function, then posts FunctionSelectEvent with false.
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismissAllowingStateLoss();
            EventBus.getDefault().post(new FunctionSelectEvent(funId, true));
            EventTracker.trackEvent("HomepageRecPopupClose",
                    "index", guideType+"",
                    "functionItem", functionItem);
        } else if (id == R.id.tv_open) {
            dismissAllowingStateLoss();
            PopupCounter.setGender(gender);
            EventBus.getDefault().post(new FaceScanBean(funId));
            EventBus.getDefault().post(new FunctionSelectEvent(funId, false));
            EventTracker.trackEvent("HomepageRecPopupTry",
                    "index", guideType+"",
                    "functionItem", functionItem);
        }
    }

    @Override
    public void onDestroyView() {
        if (animatorSet != null) {
            // Listeners are removed before cancel because cancel also fires onAnimationEnd. That
            // would otherwise start a new fade set on views being destroyed.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
        if (maskAnimator != null) {
            maskAnimator.cancel();
        }
        stopGuideAnimation();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs after super.onStart, once the dialog window exists. A dimAmount of 0.74
        // darkens the screen behind the dialog to 74 percent of full dimming.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.dimAmount = 0.74f;
                window.setAttributes(params);
            }
        }
    }

    public void startGuideAnimation() {
        // The iv_guide background must be an AnimationDrawable or null; null skips the call.
        AnimationDrawable animationDrawable = (AnimationDrawable) mGuideView.getBackground();
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    public void stopGuideAnimation() {
        AnimationDrawable animationDrawable = (AnimationDrawable) mGuideView.getBackground();
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }

    @Override
    public String getPageName() {
        // Appending guideType gives each guide type its own page name. For example, type 2 yields
        // the base name followed by "2".
        return super.getPageName() + guideType;
    }

    @Override
    public String buildFlagKey(int num) {
        // As with the page name, each guide type gets its own flag key for the same num.
        return super.buildFlagKey(num) + guideType;
    }
}
