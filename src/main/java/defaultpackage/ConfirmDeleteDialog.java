package defaultpackage;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.camera.allentertain.R;

public class ConfirmDeleteDialog extends Dialog {
    public ConfirmCallback listener;
    public String functionItem;
    public int count = 0;

    public ConfirmDeleteDialog(Context context, int count, String functionItem) {
        super(context, R.style.MyDialogStyle);
        this.count = count;
        this.functionItem = functionItem;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_confirm_layout);
        EventTracker.report("PhotosCleanConfirmDialog", "photosCleanFunctionItem", functionItem);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (DensityUtil.getScreenWidth() * 0.85);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);

        setCanceledOnTouchOutside(false);
        setCancelable(false);
        ((TextView)findViewById(R.id.tv_message)).setText(String.format("确定删除这%d项内容吗？", count));
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.report("PhotosCleanConfirmDialogCancel", "photosCleanFunctionItem", functionItem);
                dismiss();
            }
        });
        findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.report("PhotosCleanConfirmDialogSure", "photosCleanFunctionItem", functionItem);
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });
    }

    public void setListener(ConfirmCallback listener) {
        this.listener = listener;
    }

    public interface ConfirmCallback {
        void onConfirm();
    }

    public void showSafely() {
        if (!isShowing()) {
            show();
        }
    }
}
