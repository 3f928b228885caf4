// Stand-in for the support library's DialogFragment: the platform DialogFragment hosting it creates, shows and dismisses the dialog.
package android.support.v4.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    public static final int STYLE_NORMAL = android.app.DialogFragment.STYLE_NORMAL;
    public static final int STYLE_NO_TITLE = android.app.DialogFragment.STYLE_NO_TITLE;
    public static final int STYLE_NO_FRAME = android.app.DialogFragment.STYLE_NO_FRAME;
    public static final int STYLE_NO_INPUT = android.app.DialogFragment.STYLE_NO_INPUT;

    public void setStyle(int style, int theme) {
        mHost.setStyle(style, theme);
    }

    public int getTheme() {
        return mHost.getTheme();
    }

    public void show(FragmentManager manager, String tag) {
        mHost.show(manager.platform, FragmentManager.platformTag(tag));
    }

    public void dismiss() {
        mHost.dismiss();
    }

    public void dismissAllowingStateLoss() {
        mHost.dismissAllowingStateLoss();
    }

    public Dialog getDialog() {
        return mHost.getDialog();
    }

    public void setCancelable(boolean cancelable) {
        mHost.setCancelable(cancelable);
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), getTheme());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mHost.dialogActivityCreated(savedInstanceState);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    @Override
    Dialog onCreateHostDialog(Bundle savedInstanceState) {
        return onCreateDialog(savedInstanceState);
    }

    @Override
    void onHostDialogCancel(DialogInterface dialog) {
        onCancel(dialog);
    }

    @Override
    void onHostDialogDismiss(DialogInterface dialog) {
        onDismiss(dialog);
    }
}
