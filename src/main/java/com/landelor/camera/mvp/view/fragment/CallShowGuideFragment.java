/*
 * Shows a non-cancelable guide dialog that plays an intro video and a frame animation, records in
 * AppState which guide variant was shown, and turns the user's choice into events. showGuide packs
 * the guide type and function id into the arguments, and initView reads them back with defaults of
 * type 1 and function 6. initView then starts the animation and the video, updates the guide flags
 * and reports an impression. onBtnClick dismisses the dialog and posts a FunctionSelectEvent with
 * false for open and true for close. Only the open path also sends a FaceScanBean. The lifecycle
 * overrides dim the window, pause and resume the video, and stop the animation when the view is
 * torn down.
 */
package com.landelor.camera.mvp.view.fragment;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.base.framework.BaseDialogFragment;
import com.landelor.camera.bean.FaceScanBean;
import com.camera.allentertain.R;
import com.components.TextureVideoPlayer;
import com.gyf.immersionbar.ImmersionBar;

import defaultpackage.EventReporter;
import defaultpackage.AppState;
import defaultpackage.FunctionSelectEvent;
import defaultpackage.EventDispatcher;

import java.util.Random;

/**
 * CallShowGuideFragment_ViewBinding fills the layout fields by id and sets them back to null on
 * unbind.
 */
public class CallShowGuideFragment extends BaseDialogFragment {

    public ObjectAnimator animator;
    @BindView(R.id.round_video)
    public TextureVideoPlayer mTextureVideoPlayer;

    @BindView(R.id.tv_open)
    public TextView tvOpen;
    @BindView(R.id.iv_guide)
    public ImageView mGuideView;

    @BindView(R.id.tv_hint)
    public TextView tvHint;
    @BindView(R.id.tv_guide_des)
    public TextView tvDesc;

    /**
     * Guide variant 1, 2 or 3 picks which AppState flags initView sets. Any other value changes no
     * flag but is still reported.
     */
    public int guideType;
    /**
     * Forwarded unchanged in FaceScanBean and FunctionSelectEvent when a button is clicked.
     */
    public int funId;
    /**
     * Each call creates a new dialog and shows it under the tag CallShowGuideFragment. The values
     * travel in the argument bundle, so they survive fragment re-creation, which plain fields
     * would not.
     */
    public static void showGuide(FragmentManager fm,int type,int FunId) {
        CallShowGuideFragment fragment = new CallShowGuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("GUIDE_TYPE", type);
        bundle.putInt("FUN_ID", FunId);
        fragment.setArguments(bundle);
        //底部和空白位置都无法取消弹窗
        fragment.setCancelable(false);

        fragment.show(fm, "CallShowGuideFragment");
    }

    @Override
    public String getPageName() {
        return super.getPageName();
    }

    @Override
    public String buildFlagKey(int key) {
        return super.buildFlagKey(key);
    }

    @Override
    public void initView(View root) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        // Missing arguments and missing keys both fall back to guide type 1 and function 6.
        Bundle arguments = getArguments();

        if(arguments != null){
            guideType = arguments.getInt("GUIDE_TYPE", 1);
            funId = arguments.getInt("FUN_ID", 6);

        }else{
            guideType = 1;
            funId = 6;
        }
        // nextInt(10) yields 0 to 9, so the text shows a percentage from 90% to 99%; for example 7
        // gives "97%".
        tvDesc.setText(getString(R.string.age_guide_desc, (new Random().nextInt(10) + 90) + "%"));
        startGuideAnimation();
        mTextureVideoPlayer.setVideoMode(1);
        mTextureVideoPlayer.setOnVideoPlayingListener(new TextureVideoPlayer.OnVideoPlayingListener() {
            @Override
            public void onCompletion() {
                // Completion toggles the player through playOrPause. The null check covers a
                // completion that arrives after unbind has cleared the field.
                TextureVideoPlayer textureVideoPlayer = mTextureVideoPlayer;
                if (textureVideoPlayer != null) {
                    textureVideoPlayer.playOrPause();
                }
            }
            @Override
            public void onPause() { }
            @Override
            public void onStart() { }
            @Override
            public void onPrepared() { }
            @Override
            public void onPlaying() { }

            @Override
            public void onError(int what, int extra) {
            }
            @Override
            public void onVideoSizeChanged(int WIDTH, int HEIGHT) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)mTextureVideoPlayer.getLayoutParams();
                layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                // The height keeps the video's aspect ratio at full screen width. A 720x1280 video
                // on a 1080-pixel screen gives 1080/720 = 1.5, and 1.5 times 1280 = 1920.
                layoutParams.height = (int)(((float)layoutParams.width/WIDTH) *HEIGHT);
            }
        });
        mTextureVideoPlayer.setUrl("http://video.example/caller-show/20200424/4/509526b2-6964-428b-8c4a-71d600a7d34c.mp4");
        mTextureVideoPlayer.play();
        // Type 1 marks the guide as shown and raises flag one. Type 2 clears flag one and raises
        // flag two. Type 3 only clears flag two, so showing types 1, 2 and 3 in order leaves both
        // flags false.
        if (guideType == 1) {
            AppState.markGuideShown();
            AppState.setGuideTypeOneFlag(true);
        } else if (guideType == 2) {
            AppState.setGuideTypeOneFlag(false);
            AppState.setGuideTypeTwoFlag(true);
        } else if (guideType == 3) {
            AppState.setGuideTypeTwoFlag(false);
        }
        // The impression is reported for every guide type, including values outside 1 to 3.
        EventReporter.report("HomepageRecPopup"
                , "index"
                , guideType + "");
    }

    @Override
    public void initListener(View root) {
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_callshow_guide;
    }

    /**
     * 引导帧动画
     */
    public void startGuideAnimation() {
        // The cast requires the guide image's background to be an AnimationDrawable. A null
        // background is skipped.
        AnimationDrawable frameAnim = (AnimationDrawable) mGuideView.getBackground();
        if (frameAnim != null) {
            frameAnim.start();
        }
    }

    public void stopGuideAnimation() {
        AnimationDrawable frameAnim = (AnimationDrawable) mGuideView.getBackground();
        if (frameAnim != null) {
            frameAnim.stop();
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_open})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_open:
                dismissAllowingStateLoss();
                AppState.markGuideOpened();
                //发送FaceScanBean实体
                EventDispatcher.getInstance().post(new FaceScanBean(funId));
                EventDispatcher.getInstance().post(new FunctionSelectEvent(funId, false));
                EventReporter.report("HomepageRecPopupTry"
                        , "index"
                        , guideType + "");
                break;
            case R.id.iv_close:
                dismissAllowingStateLoss();
                // Passes true where the open branch passes false, with the same function id.
                EventDispatcher.getInstance().post(new FunctionSelectEvent(funId,true) );
                EventReporter.report("HomepageRecPopupClose"
                        , "index"
                        , guideType + "");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // animator is cancelled only when it is set. The frame animation is stopped before the
        // call to super.
        if (animator != null) {
            animator.cancel();
        }
        stopGuideAnimation();
        super.onDestroyView();
    }

    /*生命周期部分回调*/
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                // 0.74 sets how strongly the content behind the dialog is dimmed. It is applied in
                // onStart, once the dialog window exists.
                lp.dimAmount = 0.74f;
                dialogWindow.setAttributes(lp);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause toggles only a player in the playing state, and onResume toggles only one in the
        // pause state. Together they pause and resume playback as the fragment leaves and returns
        // to the foreground.
        if (mTextureVideoPlayer.videoState == TextureVideoPlayer.VideoState.palying ) {
            if(mTextureVideoPlayer != null && mTextureVideoPlayer.isPlaying()){
                mTextureVideoPlayer.playOrPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mTextureVideoPlayer.videoState == TextureVideoPlayer.VideoState.pause ) {
            if(mTextureVideoPlayer != null && !mTextureVideoPlayer.isPlaying()){
                mTextureVideoPlayer.playOrPause();
            }
        }
    }
}
