package defaultpackage;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.landelor.camera.bean.MagazineBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The magazine templates on the device: those that DownloadTaskManager recorded in AppDirectories'
 * list (their package downloaded from the store), and each template APK in the app's "magazine"
 * folder, whose number of pictures is its meta-data "srcImageNum" (1 when missing).
 */
public class LocalMagazineManager {
    public static final LocalMagazineManager INSTANCE = new LocalMagazineManager();

    public static LocalMagazineManager getInstance() {
        return INSTANCE;
    }

    public File getFolder() {
        return new File(FileUtils.getDirectory(AppContextHolder.getContext(), "magazine"));
    }

    public List<MagazineBean> getMagazines(boolean withUninstalled) {
        List<MagazineBean> list = AppDirectories.getDao().load();
        Context context = AppContextHolder.getContext();
        File[] files = getFolder().listFiles();
        if (files == null) {
            return list;
        }
        PackageManager pm = context.getPackageManager();
        for (File f : files) {
            if (!f.getName().endsWith(".apk")) {
                continue;
            }
            PackageInfo info = pm.getPackageArchiveInfo(f.getAbsolutePath(), PackageManager.GET_META_DATA);
            if (info == null) {
                continue;
            }
            ApplicationInfo app = info.applicationInfo;
            int count = app != null && app.metaData != null ? app.metaData.getInt("srcImageNum", 1) : 1;
            MagazineBean bean = new MagazineBean(info.packageName, 0, true, 1, list.size(), info.packageName,
                    f.getAbsolutePath(), getIconPath(info.packageName), count, false);
            list.add(bean);
        }
        return list;
    }

    public List<MagazineBean> getMagazinesForImageCount(int count, boolean withUninstalled) {
        List<MagazineBean> list = new ArrayList<>();
        for (MagazineBean bean : getMagazines(withUninstalled)) {
            if (bean.getSrcImageNum() == count) {
                list.add(bean);
            }
        }
        return list;
    }

    public String getIconPath(String packageName) {
        return new File(getFolder(), packageName + "_icon.png").getAbsolutePath();
    }
}
