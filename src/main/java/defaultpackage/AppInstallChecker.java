package defaultpackage;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.landelor.camera.share.view.ShareImageItem;

import java.util.ArrayList;
import java.util.List;

public class AppInstallChecker {

    public static boolean isInstalled(Context context, String packageName) {
        if (packageName == null) return false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static Intent shareIntent(boolean multiple) {
        Intent intent = new Intent(multiple ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
        intent.setType("image/*");
        return intent;
    }

    public static List<ShareImageItem.ItemData> buildShareItems(Context context, int count, int flag) {
        PackageManager pm = context.getPackageManager();
        List<ShareImageItem.ItemData> items = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(shareIntent(count > 1), 0)) {
            items.add(new ShareImageItem.ItemData(info.activityInfo.packageName, info.activityInfo.name,
                    info.loadIcon(pm), info.loadLabel(pm)));
        }
        return items;
    }

    public static List<ShareImageItem.ItemData> getShareItems(Context context, int version, int flag) {
        return buildShareItems(context, version, flag);
    }

    public static boolean launchShare(Context context, String packageName, String activityName,
                                      ArrayList<Uri> uris, int position, int anchor) {
        if (uris == null || uris.isEmpty()) return false;
        Intent intent = shareIntent(uris.size() > 1);
        if (uris.size() > 1) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        }
        intent.setComponent(new ComponentName(packageName, activityName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean shareImages(Context context, String packageName, String targetName,
                                      ArrayList<Uri> uris, int version, int flag) {
        return launchShare(context, packageName, targetName, uris, version, flag);
    }
}
