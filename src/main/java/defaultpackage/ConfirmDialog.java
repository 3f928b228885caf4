package defaultpackage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Tells the user the cleaning is done. */
public class ConfirmDialog extends AlertDialog {

    public ConfirmDialog(Context context) {
        super(context);
        setMessage("清理完成");
        setButton(DialogInterface.BUTTON_POSITIVE, "确定", (dialog, which) -> dismiss());
    }

    public void showDialog() {
        show();
    }
}
