package defaultpackage;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Loading hint shown as a toast, so it works with the application context: show/showLoading put up
 * the message, dismiss/hideLoading take it down and tell the dismiss listener.
 */
public class LoadingDialog {
    public final Context context;
    public final int type;
    public String message;
    public Toast toast;
    public DialogInterface.OnDismissListener onDismissListener;

    public LoadingDialog(Context context) {
        this(context, 0, null);
    }

    public LoadingDialog(Context context, int type, String message) {
        this.context = context;
        this.type = type;
        this.message = message;
    }

    public static void showToast(String text, int duration) {
        Toast.makeText(AppContextHolder.getContext(), text, duration).show();
    }

    public static void showToastRes(int resId) {
        Toast.makeText(AppContextHolder.getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public void setMessage(String message) {
        this.message = message;
        if (toast != null) {
            toast.setText(message);
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    public void show(String message) {
        this.message = message;
        show();
    }

    public void show() {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, message == null ? "" : message, Toast.LENGTH_LONG);
        toast.show();
    }

    public void showLoading() {
        show();
    }

    public void hideLoading() {
        dismiss();
    }

    public void dismiss() {
        if (toast == null) {
            return;
        }
        toast.cancel();
        toast = null;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(null);
        }
    }
}
