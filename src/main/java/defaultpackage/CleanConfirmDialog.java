package defaultpackage;

import android.content.Context;

/** The picture-cleaning screen's name for ConfirmDeleteDialog. */
public class CleanConfirmDialog extends ConfirmDeleteDialog {

    public interface OnConfirmListener extends ConfirmCallback {
    }

    public CleanConfirmDialog(Context context, int count, String functionItem) {
        super(context, count, functionItem);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        setListener(listener);
    }

    public void showDialog() {
        showSafely();
    }
}
