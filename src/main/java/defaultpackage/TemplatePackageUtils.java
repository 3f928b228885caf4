package defaultpackage;

import android.text.TextUtils;

import com.landelor.camera.bean.MagazineBean;

/** A collage template counts as installed once its package is in the local magazine folder. */
public class TemplatePackageUtils {

    public static boolean isInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        for (MagazineBean bean : LocalMagazineManager.getInstance().getMagazines(false)) {
            if (packageName.equals(bean.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
