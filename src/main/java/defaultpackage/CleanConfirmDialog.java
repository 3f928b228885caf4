package defaultpackage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Asks before the selected pictures are deleted; confirming tells the listener. */
public class CleanConfirmDialog extends AlertDialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public final int count;
    public final String functionItem;
    public OnConfirmListener onConfirmListener;

    public CleanConfirmDialog(Context context, int count, String functionItem) {
        super(context);
        this.count = count;
        this.functionItem = functionItem;
        setMessage("确定删除选中的" + count + "张照片吗？");
        setButton(DialogInterface.BUTTON_POSITIVE, "删除", (dialog, which) -> {
            EventTracker.track("PhotosCleanConfirm", "photosCleanFunctionItem", functionItem);
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
        });
        setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }

    public void showDialog() {
        show();
    }
}
