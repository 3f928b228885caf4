package defaultpackage;

import android.app.Dialog;

/** Holds the unlock dialog of a page and what confirming it does. */
public class UnlockDialogHelper {

    public final Dialog dialog;
    public final Runnable onConfirm;

    public UnlockDialogHelper(Dialog dialog, Runnable onConfirm) {
        this.dialog = dialog;
        this.onConfirm = onConfirm;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void confirm() {
        dismiss();
        if (onConfirm != null) {
            onConfirm.run();
        }
    }
}
