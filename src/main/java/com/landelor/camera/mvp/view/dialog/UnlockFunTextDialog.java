package com.landelor.camera.mvp.view.dialog;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.camera.allentertain.R;
import com.landelor.base.framework.BaseDialogFragment;

/** Text dialog that offers to unlock a function: sure runs the sure action, cancel the cancel action. */
public class UnlockFunTextDialog extends BaseDialogFragment {

    public int titleRes = -1;
    public int sureRes = -1;
    public int cancelRes = -1;
    public View.OnClickListener sureListener;
    public View.OnClickListener cancelListener;

    public static UnlockFunTextDialog showWithTexts(FragmentActivity activity, int titleRes, int sureRes,
                                                    int cancelRes, View.OnClickListener sureListener,
                                                    View.OnClickListener cancelListener) {
        UnlockFunTextDialog dialog = new UnlockFunTextDialog();
        dialog.titleRes = titleRes;
        dialog.sureRes = sureRes;
        dialog.cancelRes = cancelRes;
        dialog.sureListener = sureListener;
        dialog.cancelListener = cancelListener;
        dialog.show(activity.getSupportFragmentManager(), "unlock_fun_text_dialog");
        return dialog;
    }

    public static UnlockFunTextDialog showSimple(FragmentActivity activity, View.OnClickListener sureListener) {
        return showWithTexts(activity, -1, -1, -1, sureListener, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_unlock_fun_text;
    }

    @Override
    public void initView(View rootView) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        setText(rootView, R.id.tv_title, titleRes);
        setText(rootView, R.id.tv_sure, sureRes);
        setText(rootView, R.id.tv_cancel, cancelRes);
    }

    public static void setText(View rootView, int id, int res) {
        View view = rootView.findViewById(id);
        if (res > 0 && view instanceof TextView) {
            ((TextView) view).setText(res);
        }
    }

    @Override
    public void initListener(View rootView) {
    }

    @Override
    public void initData() {
    }

    public void onCloseClick() {
        dismissAllowingStateLoss();
        if (cancelListener != null) {
            cancelListener.onClick(getView());
        }
    }

    public void onSureClick() {
        dismissAllowingStateLoss();
        if (sureListener != null) {
            sureListener.onClick(getView());
        }
    }
}
