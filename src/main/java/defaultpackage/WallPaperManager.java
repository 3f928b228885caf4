/*
 * Holds a wallpaper catalogue parsed from a JSON file: guide entries, plus wallpaper lists in a
 * SparseArray keyed by each guide's functionId, where type 0 is the combined list and types 1–9
 * are categories. Lock and like state is kept in PreferenceStore as comma-separated position
 * strings for each category. Lock positions are chosen at random once under a base key and copied
 * to a per-day key. loadFromFile must run first, since it fills the lists and marks locked beans.
 * like, unlike and unlock then find a bean by largeUrl in both its category list and the combined
 * list, flip its flag, and rewrite the stored position string.
 */
package defaultpackage;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.landelor.camera.bean.WallPaperBean;
import com.telderix.show.bean.GuideBean;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class WallPaperManager implements NoOpMarker {

    /**
     * Shared instance created lazily by getInstance; the context from the first call is the one
     * kept.
     */
    public static WallPaperManager instance;
    public List<GuideBean> guides;
    /**
     * Filled only by loadFromFile, with one list per functionId. A later load overwrites keys it
     * meets again and leaves other keys as they were.
     */
    public SparseArray<List<WallPaperBean>> wallPapersByType;
    public Context context;
    /**
     * Per-type list sizes, computed on the first getGlobalIndex call and reused after that.
     */
    public int[] typeCounts;

    public WallPaperManager(Context context) {
        this.context = context;
        this.guides = new ArrayList<>();
        this.wallPapersByType = new SparseArray<>();

    }

    /**
     * Double-checked locking, so at most one instance is built even if threads race on the first
     * call.
     */
    public static WallPaperManager getInstance(Context context) {
        if (instance == null) {
            synchronized (WallPaperManager.class) {
                if (instance == null) {
                    instance = new WallPaperManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * getWallPapers returns a new list that holds the same bean objects, so setLike on the matches
     * changes the stored beans. Only the first largeUrl match in each list is changed.
     */
    public void unlike(WallPaperBean wallPaperBean) {
        wallPaperBean.setLike(false);

        int focusPos = -1;
        List<WallPaperBean> allList = getWallPapers(0);
        for (int i = 0; i < allList.size(); i++) {
            WallPaperBean bean = allList.get(i);
            if (TextUtils.equals(wallPaperBean.getLargeUrl(), bean.getLargeUrl())) {
                bean.setLike(false);
                break;
            }
        }

        List<WallPaperBean> typeList = getWallPapers(wallPaperBean.getType());
        for (int i = 0; i < typeList.size(); i++) {
            WallPaperBean bean = typeList.get(i);
            if (TextUtils.equals(wallPaperBean.getLargeUrl(), bean.getLargeUrl())) {
                bean.setLike(false);
                focusPos = i;
                break;
            }
        }
        // The stored like string is touched only when the bean was found in its category list,
        // because focusPos is a category position.
        if (focusPos >= 0) {
            String unlockKey = getLikeKeyPrefix(wallPaperBean.getType());
            String unlockIndexList = PreferenceStore.getInstance().getString(unlockKey);
            if (!TextUtils.isEmpty(unlockIndexList)) {
                // Every copy of focusPos is dropped. For example, a stored "3,5,3" with focusPos 3
                // becomes "5".
                String[] array = unlockIndexList.split(",");
                if (array != null && array.length > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (String s : array) {
                        if (!TextUtils.equals(s, String.valueOf(focusPos))) {
                            builder.append(s).append(",");
                        }
                    }
                    // Trims the trailing comma; if every entry was removed, an empty string is
                    // stored.
                    if (builder.length() > 0) {
                        builder.deleteCharAt(builder.length() - 1);
                    }
                    PreferenceStore.getInstance().putString(unlockKey, builder.toString());
                }
            }
        }
    }

    /**
     * Clears the lock flag in memory, then removes the bean's category position from today's lock
     * string only. The base key keeps its full list, so the unlock lasts until the day key
     * changes.
     */
    public void unlock(WallPaperBean wallPaperBean) {
        wallPaperBean.setLocked(false);

        String focusPos = null;
        List<WallPaperBean> typeList = getWallPapers(wallPaperBean.getType());
        for (int i = 0; i < typeList.size(); i++) {
            WallPaperBean bean = typeList.get(i);
            if (TextUtils.equals(wallPaperBean.getLargeUrl(), bean.getLargeUrl())) {
                focusPos = String.valueOf(i);
                bean.setLocked(false);
                break;
            }
        }

        List<WallPaperBean> allList = getWallPapers(0);
        for (int i = 0; i < allList.size(); i++) {
            WallPaperBean bean = allList.get(i);
            if (TextUtils.equals(wallPaperBean.getLargeUrl(), bean.getLargeUrl())) {
                bean.setLocked(false);
                break;
            }
        }

        // A bean not found in its category list keeps its in-memory change, but no preference is
        // written.
        if (TextUtils.isEmpty(focusPos)) {
            return;
        }
        String unlockKey = getLockDayKey(wallPaperBean.getType());
        String unlockIndexList = PreferenceStore.getInstance().getString(unlockKey);
        // If today has no list yet, the base list is used, or one is generated from the type list
        // so its positions match focusPos.
        if (TextUtils.isEmpty(unlockIndexList)) {
            unlockIndexList = PreferenceStore.getInstance().getString(getLockKeyPrefix(wallPaperBean.getType()));
            if (TextUtils.isEmpty(unlockIndexList)) {
                // chooseLockedIndexes also saves the generated list under the base key. It returns
                // "" for a category with fewer than two beans, which leads to "" being stored
                // below.
                unlockIndexList = chooseLockedIndexes(wallPaperBean.getType(), typeList);
            }
        }

        StringBuilder builder = new StringBuilder();
        String[] array = unlockIndexList.split(",");
        if (array != null && array.length > 0) {
            for (String s : array) {
                // Example: today's string "0,4,7" with focusPos "4" is saved as "0,7" under the
                // day key.
                if (!TextUtils.equals(s, focusPos)) {
                    builder.append(s).append(",");
                }
            }
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            PreferenceStore.getInstance().putString(unlockKey, builder.toString());
        }
    }

    public boolean hasData() {
        return !guides.isEmpty() || wallPapersByType.size() > 0;
    }

    /**
     * Returns a fresh list, so adding or removing entries never affects the stored lists, but the
     * beans inside are shared. A type with no list gives an empty list.
     */
    public List<WallPaperBean> getWallPapers(int type) {
        List<WallPaperBean> copy = new ArrayList<>();
        List<WallPaperBean> list = wallPapersByType.get(type);
        if (list != null && list.size() > 0) {
            copy.addAll(list);
        }
        return copy;
    }

    /**
     * Expects a top-level array of guide objects, each of which may carry a wallPaperBeanList.
     * Unknown keys are skipped. Returns false on any parse or IO error. Even then, guides and
     * lists read before the error are kept, and the locking pass below still runs.
     */
    public boolean loadFromFile(File file) {
        guides.clear();
        boolean parse;
        JsonReader reader = null;
        try {
            reader = new Gson().newJsonReader(new FileReader(file));
            reader.beginArray();
            while (reader.hasNext()) {
                reader.beginObject();
                GuideBean guideBean = new GuideBean();
                // The guide is added before its fields are read, so a failure partway still leaves
                // it in guides.
                guides.add(guideBean);
                List<WallPaperBean> wallPapers = new ArrayList<>();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    if ("functionId".equals(name)) {
                        guideBean.setFunctionId(reader.nextInt());
                    } else if ("icon".equals(name)) {
                        // Icon names are resolved to drawable resource ids in the app's own
                        // package; getIdentifier gives 0 for a name it cannot find.
                        guideBean.setIcon(context.getResources().getIdentifier(reader.nextString(), "drawable", context.getPackageName()));
                    } else if ("selectIcon".equals(name)) {
                        guideBean.setSelectIcon(context.getResources().getIdentifier(reader.nextString(), "drawable", context.getPackageName()));
                    } else if ("iconUrl".equals(name)) {
                        guideBean.setIconUrl(reader.nextString());
                    } else if ("selectIconUrl".equals(name)) {
                        guideBean.setSelectIconUrl(reader.nextString());
                    } else if ("name".equals(name)) {
                        guideBean.setName(reader.nextString());
                    } else if ("wallPaperBeanList".equals(name)) {
                        reader.beginArray();
                        while (reader.hasNext()) {
                            WallPaperBean wallPaperBean = new WallPaperBean();
                            wallPapers.add(wallPaperBean);
                            reader.beginObject();
                            while (reader.hasNext()) {
                                String name2 = reader.nextName();
                                if ("type".equals(name2)) {
                                    wallPaperBean.setType(reader.nextInt());
                                } else if ("srcType".equals(name2)) {
                                    wallPaperBean.setSrcType(reader.nextInt());
                                } else if ("previewUrl".equals(name2)) {
                                    wallPaperBean.setPreviewUrl(reader.nextString());
                                } else if ("largeUrl".equals(name2)) {
                                    wallPaperBean.setLargeUrl(reader.nextString());
                                } else if ("likeCount".equals(name2)) {
                                    wallPaperBean.setLikeCount(reader.nextString());
                                } else if ("downloadCount".equals(name2)) {
                                    wallPaperBean.setDownloadCount(reader.nextString());
                                } else {
                                    reader.skipValue();
                                }
                            }
                            reader.endObject();
                        }
                        reader.endArray();
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
                // The list is stored only after the whole object is read, so functionId may come
                // before or after wallPaperBeanList.
                wallPapersByType.put(guideBean.getFunctionId(), wallPapers);
            }
            reader.endArray();
            parse = true;
        } catch (Throwable e) {
            parse = false;
        } finally {
            if (reader != null) {
                try {
                    // Closing the JsonReader also closes the FileReader it wraps.
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Mirror each category's locked entries onto the combined list (type 0)
        for (int type = 1; type <= 9; type++) {
            List<WallPaperBean> list = wallPapersByType.get(type);
            if (list == null || list.isEmpty()) {
                continue;
            }
            String[] indexes = applyLockIndexes(type, list).split(",");

            List<WallPaperBean> allList = wallPapersByType.get(0);
            if (allList == null || allList.isEmpty()) {
                continue;
            }
            // Starts at 1 because entry 0 is locked unconditionally below.
            for (int i = 1; i < allList.size(); i++) {
                WallPaperBean allWpb = allList.get(i);
                if (allWpb.getType() != type) {
                    continue;
                }
                for (String index : indexes) {
                    try {
                        // A non-numeric or out-of-range position throws; the exception is
                        // swallowed and that position is skipped.
                        int pos = Integer.parseInt(index);
                        WallPaperBean wpb = list.get(pos);
                        if (TextUtils.equals(allWpb.getLargeUrl(), wpb.getLargeUrl())) {
                            allWpb.setLocked(true);
                            break;
                        }
                    } catch (Throwable ignore) {
                    }
                }
            }
        }
        // The first entry of the combined list is always locked
        List<WallPaperBean> allList = wallPapersByType.get(0);
        if (allList != null && !allList.isEmpty()) {
            allList.get(0).setLocked(true);
        }
        return parse;
    }

    /**
     * Despite its name, reads the like strings, not the lock strings. It collects liked beans from
     * categories 1–9, in category order and then stored order, keeps only the first bean per
     * largeUrl, and records each bean's category position in its position field.
     */
    public List<WallPaperBean> getUnlockedWallPapers() {
        List<WallPaperBean> wallPapers = new ArrayList<>();
        HashSet<String> urls = new HashSet<>();

        for (int type = 1; type < 10; type++) {
            String key = getLikeKeyPrefix(type);
            String unlockIndexes = PreferenceStore.getInstance().getString(key, "");
            if (TextUtils.isEmpty(unlockIndexes)) {
                continue;
            }
            String[] indexes = unlockIndexes.split(",");
            if (indexes == null || indexes.length <= 0) {
                continue;
            }

            List<WallPaperBean> list = getWallPapers(type);
            for (String index : indexes) {
                try {
                    int pos = Integer.parseInt(index);
                    // A position past the end is skipped; a negative one throws and is swallowed.
                    if (pos < list.size()) {
                        WallPaperBean wpb = list.get(pos);
                        if (!urls.contains(wpb.getLargeUrl())) {
                            wpb.setPosition(pos);
                            wallPapers.add(wpb);
                            urls.add(wpb.getLargeUrl());
                        }
                    }
                } catch (Throwable ignore) {
                }
            }
        }

        return wallPapers;
    }

    public final String chooseLockedIndexes(int type, List<WallPaperBean> beans) {
        // In the vivid category this clip is always among the locked indexes
        int initialPos = -1;
        // If the URL occurs more than once, the last index wins. The clip is added only when the
        // category has at least two beans.
        if (type == 2) {
            for (int i = 0; i < beans.size(); i++) {
                WallPaperBean bean = beans.get(i);
                if (TextUtils.equals(bean.getLargeUrl(), "http://res.wallpaper.example/wallpaper/vivid/m1/c34b2aa8b1_5322146_hd.mp4")) {
                    initialPos = i;
                }
            }
        }

        String unlockKey = getLockKeyPrefix(type);
        if (beans.size() > 1) {
            // Truncates 70% of the size, e.g. 10 beans give 7 positions and 3 beans give 2. Adding
            // the forced clip can make the count one higher.
            int unlockCount = (int) (beans.size() * 0.7F);
            List<Integer> positions = new ArrayList<>(beans.size());
            for (int i = 0; i < beans.size(); i++) {
                positions.add(i);
            }
            // Shuffles the full range and takes a prefix, so the chosen positions are distinct and
            // come in random order.
            Collections.shuffle(positions);
            StringBuilder builder = new StringBuilder();
            boolean added = false;
            for (int i = 0; i < unlockCount; i++) {
                int pos = positions.get(i);
                if (pos == initialPos) {
                    added = true;
                }
                builder.append(pos).append(",");
            }
            if (initialPos >= 0 && !added) {
                builder.append(initialPos).append(",");
            }
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            // Saved under the base key, which applyLockIndexes and unlock read before generating a
            // new list. With 0 or 1 bean, nothing is saved and "" is returned.
            PreferenceStore.getInstance().putString(unlockKey, builder.toString());
            return builder.toString();
        }
        return "";
    }

    /**
     * Any type outside 1–9 gets an empty prefix, so its day key is only the date.
     */
    public final String getLockKeyPrefix(int type) {
        switch (type) {
            case 1:
                return "lock_" + "miss";
            case 2:
                return "lock_" + "vivid";
            case 3:
                return "lock_" + "cartoon";
            case 4:
                return "lock_" + "pet";
            case 5:
                return "lock_" + "cool";
            case 6:
                return "lock_" + "landscape";
            case 7:
                return "lock_" + "starry";
            case 8:
                return "lock_" + "funny";
            case 9:
                return "lock_" + "inspirational";
        }
        return "";
    }

    /**
     * The key changes when the local date does, which makes applyLockIndexes copy the base list
     * afresh each day.
     */
    public final String getLockDayKey(int type) {
        return getLockKeyPrefix(type) + getTodayDate();
    }

    public final String getTodayDate() {
        // Eight-digit year, month, day in the device's default time zone.
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    /**
     * Concatenates type 0 and then types 1–9. Entries are laid out at the offsets that
     * getGlobalIndex computes, and a wallpaper listed both in the combined list and in its
     * category appears twice.
     */
    public List<WallPaperBean> getAllWallPapers() {
        List<WallPaperBean> list = new ArrayList<>();
        list.addAll(getWallPapers(0));
        list.addAll(getWallPapers(1));
        list.addAll(getWallPapers(2));
        list.addAll(getWallPapers(3));
        list.addAll(getWallPapers(4));
        list.addAll(getWallPapers(5));
        list.addAll(getWallPapers(6));
        list.addAll(getWallPapers(7));
        list.addAll(getWallPapers(8));
        list.addAll(getWallPapers(9));
        return list;
    }

    /**
     * Adds the sizes of all lower types to index. For example, with sizes 20, 5 and 8 for types
     * 0–2, type 2 index 3 gives 20 + 5 + 3 = 28, which is its place in getAllWallPapers. A type
     * above 10 would run past typeCounts.
     */
    public int getGlobalIndex(int type, int index) {
        if (typeCounts == null) {
            typeCounts = new int[10];
            typeCounts[0] = getWallPapers(0).size();
            typeCounts[1] = getWallPapers(1).size();
            typeCounts[2] = getWallPapers(2).size();
            typeCounts[3] = getWallPapers(3).size();
            typeCounts[4] = getWallPapers(4).size();
            typeCounts[5] = getWallPapers(5).size();
            typeCounts[6] = getWallPapers(6).size();
            typeCounts[7] = getWallPapers(7).size();
            typeCounts[8] = getWallPapers(8).size();
            typeCounts[9] = getWallPapers(9).size();
        }

        int globalIndex = 0;
        for (int i = 0; i < type; i++) {
            globalIndex += typeCounts[i];
        }
        return globalIndex + index;
    }

    /**
     * Same matching as unlike, but it appends the category position to the like string. Liking
     * twice stores the position twice, and unlike removes every copy.
     */
    public void like(WallPaperBean item) {
        item.setLike(true);

        int focusPos = -1;
        List<WallPaperBean> wapaperList = getWallPapers(0);
        for (int i = 0; i < wapaperList.size(); i++) {
            WallPaperBean bean = wapaperList.get(i);
            if (TextUtils.equals(item.getLargeUrl(), bean.getLargeUrl())) {
                bean.setLike(true);
                break;
            }
        }
        List<WallPaperBean> wallPapers = getWallPapers(item.getType());
        for (int i = 0; i < wallPapers.size(); i++) {
            WallPaperBean bean = wallPapers.get(i);
            if (TextUtils.equals(item.getLargeUrl(), bean.getLargeUrl())) {
                bean.setLike(true);
                focusPos = i;
                break;
            }
        }

        // For example, a stored "2" with focusPos 6 becomes "2,6", and an empty string becomes
        // "6".
        if (focusPos >= 0) {
            String unlockKey = getLikeKeyPrefix(item.getType());
            String unlockIndexList = PreferenceStore.getInstance().getString(unlockKey);
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(unlockIndexList)) {
                builder.append(unlockIndexList).append(",");
            }
            builder.append(focusPos);
            PreferenceStore.getInstance().putString(unlockKey, builder.toString());
        }
    }

    public final String getLikeKeyPrefix(int type) {
        switch (type) {
            case 1:
                return "like_status_" + "miss";
            case 2:
                return "like_status_" + "vivid";
            case 3:
                return "like_status_" + "cartoon";
            case 4:
                return "like_status_" + "pet";
            case 5:
                return "like_status_" + "cool";
            case 6:
                return "like_status_" + "landscape";
            case 7:
                return "like_status_" + "starry";
            case 8:
                return "like_status_" + "funny";
            case 9:
                return "like_status_" + "inspirational";
        }
        return "";
    }

    /**
     * Picks today's lock string, falling back to the base string, and generates one only when both
     * are empty. It copies the result into today's key so the rest of the day uses the same list,
     * minus any positions that unlock removes. It marks the beans at those positions as locked and
     * returns the string.
     */
    public final String applyLockIndexes(int type, List<WallPaperBean> wallPapers) {
        if (wallPapers == null || wallPapers.isEmpty()) {
            return "";
        }
        String dateKey = getLockDayKey(type);
        String unlockIndexList = PreferenceStore.getInstance().getString(dateKey);
        if (TextUtils.isEmpty(unlockIndexList)) {
            String unlockKey = getLockKeyPrefix(type);
            unlockIndexList = PreferenceStore.getInstance().getString(unlockKey);
            if (TextUtils.isEmpty(unlockIndexList)) {
                unlockIndexList = chooseLockedIndexes(type, wallPapers);
            }
            // An empty result is also stored, so the next call finds the day key empty and tries
            // again.
            PreferenceStore.getInstance().putString(dateKey, unlockIndexList);
        }

        String[] array = unlockIndexList.split(",");
        for (String s : array) {
            try {
                // An empty string splits to a single "" that fails to parse and is ignored; a
                // negative position throws and is ignored too.
                int pos = Integer.parseInt(s);
                if (pos < wallPapers.size()) {
                    WallPaperBean wallPaperBean = wallPapers.get(pos);
                    wallPaperBean.setLocked(true);
                }
            } catch (Throwable ignore) {
            }
        }
        return unlockIndexList;
    }
}
