package defaultpackage;

import android.content.Context;
import android.widget.Toast;

/** Tells the user that a store item's download has finished. */
public class DownloadNotifier {

    public static void showState(Context context, String key, int type) {
        Toast.makeText(context, "下载完成", Toast.LENGTH_SHORT).show();
    }
}
