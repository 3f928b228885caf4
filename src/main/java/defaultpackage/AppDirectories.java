package defaultpackage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landelor.camera.bean.MagazineBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppDirectories {

    private static final AppDirectories INSTANCE = new AppDirectories();
    private static final Dao DAO = new Dao();
    private static final Paths PATHS = new Paths();
    public static String tmpDir = dir(null, "storetmp") + File.separator;

    private int imageCount;
    private boolean countFromVideo;

    public static AppDirectories getInstance() {
        return INSTANCE;
    }

    public static Paths getPaths() {
        return PATHS;
    }

    public static Dao getDao() {
        return DAO;
    }

    static String dir(String type, String name) {
        Context context = AppContextHolder.getContext();
        File base = context == null ? null : context.getExternalFilesDir(type);
        if (base == null && context != null) base = context.getFilesDir();
        File dir = base == null ? new File(name) : new File(base, name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public String getImageDir() {
        return dir(Environment.DIRECTORY_PICTURES, "AllEntertain");
    }

    public List<MagazineBean> getFiles(int count, boolean video) {
        List<MagazineBean> result = new ArrayList<>();
        for (MagazineBean bean : DAO.load()) {
            if (bean.getSrcImageNum() == count && (!video || bean.getSupportVideo())) {
                result.add(bean);
            }
        }
        return result;
    }

    public void notifyCountChanged(int count, boolean video) {
        imageCount = count;
        countFromVideo = video;
    }

    public boolean contains(String url) {
        return new File(tmpDir + Integer.toHexString(url.hashCode())).exists();
    }

    public static class Paths {
        public String getVideoDirectory() {
            return dir(Environment.DIRECTORY_MOVIES, "AllEntertain");
        }
    }

    public static class Dao {
        private static final String PREFS = "magazine_store";

        private SharedPreferences prefs() {
            return AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }

        List<MagazineBean> load() {
            List<MagazineBean> list = new Gson().fromJson(prefs().getString("magazines", "[]"),
                    new TypeToken<List<MagazineBean>>() { }.getType());
            return list == null ? new ArrayList<MagazineBean>() : list;
        }

        public synchronized void save(MagazineBean bean) {
            List<MagazineBean> list = load();
            for (int i = list.size() - 1; i >= 0; i--) {
                if (bean.getPackageName() != null && bean.getPackageName().equals(list.get(i).getPackageName())) {
                    list.remove(i);
                }
            }
            list.add(bean);
            prefs().edit().putString("magazines", new Gson().toJson(list)).apply();
        }

        public boolean hasMagazine(String packageName) {
            for (MagazineBean bean : load()) {
                if (packageName != null && packageName.equals(bean.getPackageName())) return true;
            }
            return false;
        }

        public boolean hasStoreItem(String packageName) {
            return prefs().getBoolean("item_" + packageName, false);
        }
    }
}
