/*
 * Shows a non-cancelable retention dialog that asks whether to quit or continue a shooting flow,
 * and reports an analytics event when it opens and when either button is pressed. newInstance
 * packs type, action and from into the arguments and shows the fragment at once. initData reads
 * them back, bumps a per-type show counter held in PopupCounter, and derives the functionItem and
 * pageEntrance labels that every later event reuses. onBtnClick, wired by the generated binding,
 * dismisses the dialog and forwards the choice to the RetainDialogListener set through
 * setListener. Type 1 selects the Shoot event names and the single counter; any other type selects
 * the Adjust names, and only type 2 touches the album counter.
 */
package com.landelor.camera.mvp.view.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.landelor.base.framework.BaseDialogFragment;
import com.camera.allentertain.R;

import defaultpackage.EventTracker;
import defaultpackage.PopupCounter;

public class TakePhotoRetainDialogFragment extends BaseDialogFragment {


    @Override
    public int getLayoutId() {
        return R.layout.fragment_retain_take_photo;
    }

    /**
     * Builds the fragment and shows it under TAG right away, so callers get back an
     * already-showing dialog and attach the listener afterwards. setCancelable(false) stops back
     * presses and outside taps from closing it, so only the two buttons end it.
     */
    public static TakePhotoRetainDialogFragment newInstance(
        FragmentManager fragmentManager,
        int type, String action, String from) {
        TakePhotoRetainDialogFragment fragment = new TakePhotoRetainDialogFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_TYPE, type);
        args.putString(EXTRA_ACTION, action);
        args.putString(EXTRA_FROM, from);
        fragment.setArguments(args);
        fragment.setCancelable(false);
        fragment.show(fragmentManager, TAG);
        return fragment;
    }
    @Override
    public void initView(View view) {
    }

    private static final String EXTRA_TYPE = "EXTRA_TYPE";
    private static final String EXTRA_ACTION = "EXTRA_ACTION";
    private static final String EXTRA_FROM = "EXTRA_FROM";
    public int type;
    public RetainDialogListener listener;
    public String action;
    public int showCount;
    public String showCountText;
    public String pageEntrance;
    public String functionItem;
    public String from;
    
    private static final String TAG = "TakePhotoRetainDialogFragment";


    /**
     * Dismisses first, then reports and notifies; the fields read here were filled in initData and
     * stay readable after dismissal. With a null listener the click is only reported.
     */
    @OnClick({R.id.tv_back, R.id.tv_continue})
    public void onBtnClick(View view) {
        dismissAllowingStateLoss();
        switch (view.getId()) {
            case R.id.tv_back:
                // The event name follows the type: 1 gives ShootRetentionPopupQuit and any other
                // value gives AdjustShootRetentionPopupQuit. The remaining arguments alternate
                // keys and values.
                EventTracker.reportPageEvent(type==1 ?
                        ShootRetentionPopupQuit :
                        AdjustShootRetentionPopupQuit,
                        PopupShowCount, showCountText, "functionItem", functionItem, "pageEntrance", pageEntrance);
                if (listener != null) listener.onQuit();
                break;
            case R.id.tv_continue:
                EventTracker.reportPageEvent(type==1 ?
                        ShootRetentionPopupContinue :
                        AdjustShootRetentionPopupContinue,
                        PopupShowCount, showCountText, "functionItem", functionItem, "pageEntrance", pageEntrance);
                if (listener != null) listener.onContinue();
                break;
        }
    }

    public static final String AdjustShootRetentionPopupQuit = "AdjustShootRetentionPopupQuit";
    public static final String AdjustShootRetentionPopupContinue = "AdjustShootRetentionPopupContinue";
    public static final String AdjustShootRetentionPopupShow = "AdjustShootRetentionPopupShow";
    public static final String ShootRetentionPopupContinue = "ShootRetentionPopupContinue";
    public static final String ShootRetentionPopupQuit = "ShootRetentionPopupQuit";
    public static final String ShootRetentionPopupShow = "ShootRetentionPopupShow";
    public static final String PopupShowCount = "PopupShowCount";

    @Override
    public void initListener(View view) {
    }

    /**
     * With no arguments the type falls back to 1. When the bundle lacks a key, the type becomes 1
     * and the strings become empty.
     */
    @Override
    public void initData() {
        Bundle b = getArguments();
        if (b != null) {
            type = b.getInt(EXTRA_TYPE, 1);
            action = b.getString(EXTRA_ACTION, "");
            from = b.getString(EXTRA_FROM, "");
        } else {
            type = 1;
        }
        functionItem = getFunctionItem(action);
        // Type 1 example: a stored single count of 3 becomes 4 and is written back, and
        // showCountText is "4". Action ACTION_TAKE_PHOTO gives pageEntrance AllShoot and any other
        // action gives SingleShoot. Counting happens once per initData call, so each showing adds
        // one.
        if (type == 1) {
            showCount = PopupCounter.getSingleShowCount();
            showCount++;
            PopupCounter.setSingleShowCount(showCount);
            showCountText = String.valueOf(showCount);
            pageEntrance = TextUtils.equals(action, "ACTION_TAKE_PHOTO")
                    ? "AllShoot"
                    : "SingleShoot";
        } else if (type == 2) {
            showCount = PopupCounter.getAlbumShowCount();
            showCount++;
            PopupCounter.setAlbumShowCount(showCount);
            showCountText = String.valueOf(showCount);
            pageEntrance = TextUtils.equals(from, "CommonAlbum")
                    ? "CommonAlbum"
                    : from;
        }

        // Reported once per initData call; type 1 uses ShootRetentionPopupShow and every other
        // type uses the Adjust variant.
        EventTracker.reportPageEvent(type==1 ?
                        ShootRetentionPopupShow :
                AdjustShootRetentionPopupShow,
                PopupShowCount, showCountText, "functionItem", functionItem, "pageEntrance", pageEntrance);

    }

    /**
     * Maps an action constant to the functionItem label, with two pairs of actions sharing a
     * label; any unlisted action returns null. action must not be null, because a string switch
     * calls hashCode on it.
     */
    public static String getFunctionItem(String action) {
        switch (action) {
            case "ACTION_AI_CARTOON":
                return "Filter";
            case "ACTION_ANIMAL_FACE":
                return "AnimalFace";
            case "ACTION_ANIMAL_PREDICT":
                return "AnimalPredict";
            case "ACTION_AGE_CAMERA":
                return "Ageing";
            case "ACTION_AGING_SCANNER":
                return "AgeRecognition";
            case "ACTION_REJUVENATION_SHUTTER":
                return "Rejuvenation";
            case "ACTION_BEAUTY_CONTEST_YOU":
            case "ACTION_BEAUTY_CONTEST_RIVAL":
                return "beautycontest";
            case "ACTION_EXOTIC_BLEND":
                return "ExoticBlend";
            case "ACTION_GENDER_SWITCH":
                return "GenderSwap";
            case "ACTION_CHANGE_CLOTHING":
                return "ClothesChanging";
            case "ACTION_PREDICT_BABY_YOU":
            case "ACTION_PREDICT_BABY_PARTNER":
                return "FutureBaby";
            case "ACTION_HAIR_STYLE":
                return "Hairstyle";
            case "ACTION_PREVIOUS_LIFE":
                return "previousLife";
            case "ACTION_TAKE_PHOTO":
                return "AllShoot";
        }
        return null;
    }

    public void setListener(RetainDialogListener listener) {
        this.listener = listener;
    }

    public interface RetainDialogListener{
        void onQuit();
        void onContinue();
    }
}
