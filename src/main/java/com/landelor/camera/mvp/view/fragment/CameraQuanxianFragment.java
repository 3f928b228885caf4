/*
 * Shows a non-cancelable dialog with four selectable model images plus open and close buttons, and
 * turns each tap into events. showQuanxian passes the guide type and function id as arguments, and
 * initView reads them back with defaults of 1 and 6. Picking an image sets its selected drawable,
 * dismisses the dialog and posts a ModelSelectEvent carrying that image's model drawable. Open
 * posts CameraUnlockEvent and then FunctionSelectEvent with false; close posts FunctionSelectEvent
 * with true. getPageName and buildFlagKey append the guide type to the base values.
 */
package com.landelor.camera.mvp.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.base.framework.BaseDialogFragment;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;

import defaultpackage.CameraUnlockEvent;
import defaultpackage.FunctionSelectEvent;
import defaultpackage.ModelSelectEvent;
import defaultpackage.EventDispatcher;

public class CameraQuanxianFragment extends BaseDialogFragment {

    @BindView(R.id.tv_open)
    public TextView tvOpen;
    @BindView(R.id.qximgsel1)
    public ImageView mIvSel1;
    @BindView(R.id.qximgsel2)
    public ImageView mIvSel2;
    @BindView(R.id.qximgsel3)
    public ImageView mIvSel3;
    @BindView(R.id.qximgsel4)
    public ImageView mIvSel4;

    @BindView(R.id.tv_hint)
    public TextView tvHint;


    /**
     * Read only from the arguments, and used as the suffix in getPageName and buildFlagKey.
     */
    public int guideType;
    public int funId;
    /**
     * Works like showGuide in CallShowGuideFragment but shows the dialog under its own tag.
     */
    public static void showQuanxian(FragmentManager fm,int type,int FunId) {
        CameraQuanxianFragment fragment = new CameraQuanxianFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("GUIDE_TYPE", type);
        bundle.putInt("FUN_ID", FunId);
        fragment.setArguments(bundle);
        //底部和空白位置都无法取消弹窗
        fragment.setCancelable(false);

        fragment.show(fm, "CameraQuanxianFragment");
    }

    @Override
    public String getPageName() {
        // Appending guideType gives each type its own name; type 2, for example, adds "2" to the
        // base. guideType is 0 until initView runs, so an earlier call appends "0".
        return super.getPageName() + guideType;
    }

    @Override
    public String buildFlagKey(int key) {
        return super.buildFlagKey(key) + guideType;
    }

    @Override
    public void initView(View root) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        Bundle arguments = getArguments();
        // Absent arguments use the same defaults as absent keys.
        if(arguments != null){
            guideType = arguments.getInt("GUIDE_TYPE", 1);
            funId = arguments.getInt("FUN_ID", 6);
        }else{
            guideType = 1;
            funId = 6;
        }
    }

    @Override
    public void initListener(View root) {
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_camera_quanxian;
    }

    @OnClick({R.id.iv_close, R.id.tv_open,R.id.qximgsel1,R.id.qximgsel2,R.id.qximgsel3,R.id.qximgsel4})
    public void onBtnClick(View view) {
        // The four image cases differ only in their ids. Each one sets its selected drawable,
        // dismisses the dialog, and then posts its model.
        switch (view.getId()) {
            case R.id.qximgsel1:
                mIvSel1.setImageResource(R.drawable.ic_qx_imgsel1);
                dismissAllowingStateLoss();
                EventDispatcher.getInstance().post(new ModelSelectEvent(R.drawable.model_woman_1));
                break;
            case R.id.qximgsel2:
                mIvSel2.setImageResource(R.drawable.ic_qx_imgsel2);
                dismissAllowingStateLoss();
                EventDispatcher.getInstance().post(new ModelSelectEvent(R.drawable.model_woman_2));
                break;
            case R.id.qximgsel3:
                mIvSel3.setImageResource(R.drawable.ic_qx_imgsel3);
                dismissAllowingStateLoss();
                EventDispatcher.getInstance().post(new ModelSelectEvent(R.drawable.model_man_1));
                break;
            case R.id.qximgsel4:
                mIvSel4.setImageResource(R.drawable.ic_qx_imgsel4);
                dismissAllowingStateLoss();
                EventDispatcher.getInstance().post(new ModelSelectEvent(R.drawable.model_man_2));
                break;
            case R.id.tv_open:
                dismissAllowingStateLoss();
                // CameraUnlockEvent is posted before FunctionSelectEvent.
                EventDispatcher.getInstance().post(new CameraUnlockEvent());
                EventDispatcher.getInstance().post(new FunctionSelectEvent(funId, false));
                break;
            case R.id.iv_close:
                // Close passes the same funId with true, where open passes false. No model is
                // selected on this path.
                dismissAllowingStateLoss();
                EventDispatcher.getInstance().post(new FunctionSelectEvent(funId,true));
                break;
        }
    }

    @Override
    public void onDestroyView() {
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
                // The same 0.74 dim as the guide dialog, set in onStart once the dialog window
                // exists.
                lp.dimAmount = 0.74f;
                dialogWindow.setAttributes(lp);
            }
        }
    }
}
