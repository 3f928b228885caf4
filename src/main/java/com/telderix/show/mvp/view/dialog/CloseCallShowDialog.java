/*
 * Shows a dialog about closing call show, built from the dialog_close_call_show layout. The cancel
 * button stores the closed setting through ApplySettingStore, posts a RefreshSettingEvent, then
 * dismisses; the sure button only dismisses. The presenter and init hooks are empty, so all
 * behaviour lives in the click handlers and onStart.
 */
package com.telderix.show.mvp.view.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.landelor.base.framework.BaseMvpDialogFragment;
import com.telderix.show.R;
import com.telderix.show.bean.event.RefreshSettingEvent;

import defaultpackage.BasePresenter;
import defaultpackage.ApplySettingStore;
import defaultpackage.EventDispatcher;

import java.util.List;

public class CloseCallShowDialog extends BaseMvpDialogFragment {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_close_call_show;
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.tv_cancel)
    public void onCloseClick() {
        // Stored first, so anything reacting to the event that reads this setting already sees
        // true.
        ApplySettingStore.setCallShowClosed(true);
        EventDispatcher.getInstance().post(new RefreshSettingEvent());
        dismissAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full-width, content-height and centred; touches outside and the back key do not close
        // it, so only the two buttons dismiss the dialog.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @OnClick(R.id.tv_sure)
    public void onSureClick() {
        dismissAllowingStateLoss();
    }
}
