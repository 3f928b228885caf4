/*
 * Shows a full-screen preview dialog for a locked item, with a close button and an unlock button.
 * newInstance stores a drawable resource id, a URL and a GIF flag. initView reads them: when the
 * flag is set it loads the URL as a GIF through the Sketch image view, otherwise it shows the
 * resource, and it reports a page event for the chosen branch. Pressing unlock calls the
 * UnlockListener set through setListener before the dialog is dismissed, while close only
 * dismisses.
 */
package com.landelor.camera.mvp.view.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.landelor.base.framework.BaseDialogFragment;
import com.camera.allentertain.R;
import com.components.RoundSketchImageView;

import pl.droidsonroids.gif.GifDrawable;
import defaultpackage.PageTracker;
import defaultpackage.DisplayInfo;
import defaultpackage.DrawableUtil;
import defaultpackage.DisplayListener;
import defaultpackage.DensityUtil;

import me.panpf.sketch.request.CancelCause;
import me.panpf.sketch.request.ErrorCause;
import me.panpf.sketch.request.ImageFrom;

public class UnlockFuncPreviewDialogFragment extends BaseDialogFragment {

    /**
     * Only creates and configures the fragment, so the caller must show it. resId is used only
     * when isFromGif is false, and url only when it is true.
     */
    public static UnlockFuncPreviewDialogFragment newInstance(int resId, String url, boolean isFromGif) {
        UnlockFuncPreviewDialogFragment fragment = new UnlockFuncPreviewDialogFragment();
        Bundle args = new Bundle();
        args.putInt(PREVIEW_RES, resId);
        args.putString(PREVIEW_URL, url);
        args.putBoolean(PREVIEW_IS_FROM_GIF, isFromGif);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // requestFeature has to run before super.onActivityCreated, where DialogFragment sets the
        // content view on the dialog; requesting a window feature after content is set throws.
        // setLayout comes after super so the window is stretched to full screen once it holds the
        // view.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private static final String PREVIEW_RES = "PREVIEW_RES";
    private static final String PREVIEW_URL = "PREVIEW_URL";
    private static final String PREVIEW_IS_FROM_GIF = "PREVIEW_IS_FROM_GIF";

    @Override
    public int getLayoutId() {
        return R.layout.unlock_preview_layout;
    }

    @Override
    public void initView(View view) {
        // Without arguments no image is loaded and no page event is sent, but close and unlock are
        // still wired below.
        Bundle b = getArguments();
        if (b != null) {
            RoundSketchImageView previewView = view.findViewById(R.id.iv_preview);
            previewView.setRadius(DensityUtil.dipToPx(14F));
            boolean isFromGif = b.getBoolean(PREVIEW_IS_FROM_GIF);
            if (isFromGif) {
                String url = b.getString(PREVIEW_URL);
                // The listener is attached before setImageUrl so it is in place when the load
                // finishes.
                previewView.setDisplayListener(new DisplayListener() {
                    @Override
                    public void onStarted() {

                    }

                    @Override
                    public void onCompleted(
                        @Nullable Drawable drawable,
                        ImageFrom imageFrom,
                        DisplayInfo displayInfo) {
                        // Reads the drawable from the view rather than from the callback argument
                        // and passes it through DrawableUtil.wrap. Only a GifDrawable gets its
                        // loop count set to 65535; any other result is left as loaded.
                        Drawable d = previewView.getDrawable();
                        d = DrawableUtil.wrap(d);
                        if (d instanceof GifDrawable) {
                            GifDrawable gifDrawable = (GifDrawable) d;
                            gifDrawable.setLoopCount(65535);
                        }
                    }

                    @Override
                    public void onCanceled(CancelCause cancelCause) {

                    }

                    @Override
                    public void onError(ErrorCause errorCause) {

                    }
                });
                // GIF decoding is switched on in the view's options before setImageUrl starts the
                // request, so the URL is decoded as an animation rather than a still frame.
                previewView.getOptions().setDecodeGifImage(true);
                previewView.setImageUrl(url);

                PageTracker.getInstance().reportPageEvent("page",new String[]{
                        "page",
                        "page_material_preview",
                        "function",
                        "Emotion"});
            } else {
                previewView.setImageResource(b.getInt(PREVIEW_RES));
                PageTracker.getInstance().reportPageEvent("page", new String[]{
                        "page",
                        "page_material_list",
                        "function",
                        "OldStyle"});
            }
        }

        view.findViewById(R.id.iv_close_preview).setOnClickListener(v -> dismissAllowingStateLoss());

        // The listener runs before dismissal; with no listener the button just closes the dialog.
        view.findViewById(R.id.tv_unlock).setOnClickListener(v -> {
            if (listener != null) listener.onUnlock();
            dismissAllowingStateLoss();
        });
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {

    }

    public UnlockListener listener;

    public void setListener(UnlockListener listener) {
        this.listener = listener;
    }

    public interface UnlockListener {
        void onUnlock();
    }


}
