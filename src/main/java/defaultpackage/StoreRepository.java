package defaultpackage;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.landelor.camera.bean.MagazineBean;
import com.landelor.camera.bean.StoreOnlineBean;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * The template store's modules: a tree of online beans, kept as JSON in the store folder. Each
 * group is a module whose children are the templates that can be downloaded.
 */
public class StoreRepository extends StoreCache {
    public static StoreRepository instance;
    public final File storeFile = new File(new File(AppContextHolder.getContext().getFilesDir(), ".store"), "store.json");

    public StoreRepository() {
        load();
    }

    public static synchronized StoreRepository getInstance() {
        if (instance == null) {
            instance = new StoreRepository();
        }
        return instance;
    }

    @Override
    public Config config() {
        return new Builder("store", "store").build();
    }

    public synchronized void load() {
        if (!storeFile.exists()) {
            return;
        }
        try (Reader reader = new FileReader(storeFile)) {
            root = new Gson().fromJson(reader, StoreOnlineBean.class);
        } catch (Exception e) {
            root = null;
        }
    }

    public synchronized void setRoot(StoreOnlineBean bean) {
        root = bean;
        storeFile.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(storeFile)) {
            new Gson().toJson(bean, writer);
        } catch (Exception ignored) {
        }
    }

    // The templates of a group; empty when the store holds no such group.
    public synchronized List<StoreOnlineBean> getOnlineBeans(int groupId) {
        StoreOnlineBean group = findById(String.valueOf(groupId));
        List<StoreOnlineBean> list = new ArrayList<>();
        if (group != null && group.getChildModules() != null) {
            list.addAll(group.getChildModules());
        }
        return list;
    }

    /**
     * A store template as a local magazine template. The local file is where its package was
     * downloaded; "check" asks whether it is already saved locally.
     */
    public static MagazineBean toMagazineBean(StoreOnlineBean online, String localFile) {
        boolean saved = "check".equals(localFile)
                ? AppDirectories.getDao().hasMagazine(online.getPkgName())
                : localFile != null && new File(localFile).exists();
        int imageCount = 1;
        try {
            if (!TextUtils.isEmpty(online.getCount())) {
                imageCount = Integer.parseInt(online.getCount());
            }
        } catch (NumberFormatException ignored) {
        }
        MagazineBean bean = new MagazineBean(online.getName(), online.getType(), !online.buy, saved ? 1 : 0, 0,
                online.getPkgName(), "check".equals(localFile) ? null : localFile, online.getIcon(), imageCount, false);
        bean.setDownloadUrl(online.getDownUrl());
        bean.setImageUrl(online.getPreview());
        bean.setPreview(online.getPreview());
        bean.setStory(online.getStory());
        bean.setAuthor(online.getAuthor());
        bean.setAuthorUrl(online.getAuthorUrl());
        bean.setLastupdate(online.getLastUpdate());
        bean.setSize(online.getSize());
        bean.setModuleId(online.getId());
        bean.setVersionCode(online.getVersioncode());
        return bean;
    }
}
