package defaultpackage;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.landelor.camera.bean.MagazineBean;

import java.io.File;

/** Reads a magazine template's pictures out of its APK (drawable "background") or its folder. */
public class MagazineResourceUtils {

    public static Resources getApkResources(Context context, String apkPath) {
        if (apkPath == null || !new File(apkPath).exists()) {
            return null;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
            if (info == null) {
                return null;
            }
            ApplicationInfo app = info.applicationInfo;
            app.sourceDir = apkPath;
            app.publicSourceDir = apkPath;
            return context.getPackageManager().getResourcesForApplication(app);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getBackgroundResId(Resources res, MagazineBean bean) {
        return res.getIdentifier("background", "drawable", bean.getPackageName());
    }

    public static String getBackgroundPath(Context context, MagazineBean bean) {
        return new File(LocalMagazineManager.getInstance().getFolder(), bean.getPackageName() + "_background.png")
                .getAbsolutePath();
    }

    public static Bitmap loadBackgroundBitmap(Context context, MagazineBean bean) {
        Resources res = getApkResources(context, bean.getApkUrl());
        if (res != null) {
            int id = getBackgroundResId(res, bean);
            if (id != 0) {
                return BitmapFactory.decodeResource(res, id);
            }
        }
        return BitmapFactory.decodeFile(getBackgroundPath(context, bean));
    }
}
