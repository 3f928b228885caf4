/*
 * Builds and holds an in-memory tree of selectable effect templates for a camera screen, grouped
 * by sex, then main tab, then sub tab, and tracks which template is selected and whether each is
 * locked. A load method (or init and setImagePath) clears sexGroups and rebuilds it through
 * addMainTab, addSubTab and addFilterItems, which take their entries from per-feature builders
 * returning string maps with resData, name, sex and resIcon keys. Several loaders then put the
 * user's image at the front of one list as a 原图 entry via insertItem. The select and update
 * methods flip selected flags in the tree and report the chosen tabs to the registered Context2
 * listener. Lock times live in PreferenceStore, keyed by main tab label and icon text, and are
 * mirrored into FilterItem.unlocked by the collect and refresh methods; queries before any load
 * find an empty tree.
 */
package com.landelor.camera.mvp.view.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.camera.allentertain.R;

import defaultpackage.ExpiryChecker;
import defaultpackage.Logger;
import defaultpackage.PreferenceStore;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Nearly every query walks sexGroups linearly by enum identity and stops at the first matching sex
 * group and the first matching main tab, so only the first of any duplicate entries is ever
 * reached or changed.
 */
public class DataSourceLogic {
    /**
     * Passed by addSubTab into every builder; the hair style, hair color, hat and mask builders
     * call getApplicationInfo and getResources on it, so it must be non-null before loadHairs
     * runs.
     */
    public Context context;

    public DataSourceLogic(Context context) {
        this.context = context;
    }
    /**
     * Callback contract for selection changes. Every method has a default body, and the defaults
     * form two chains: onItemSelected forwards to onTabChanged, then onTabsChanged, then
     * onSelectionChanged, while onDataChanged forwards to onTabsReset. An implementer can override
     * only the last link of a chain and still receive calls made to its first link; overriding a
     * middle link cuts off the links after it unless that override calls them itself.
     */
    public interface Context2 {
        //数据发生改变
        default void onDataChanged() {
            // Forwarding keeps notifyListener's second call reaching onTabsReset for listeners
            // that override only the end of the chain.
            onTabsReset();
        }

        /**
         * End of the data chain; empty by default, so a listener that overrides nothing ignores
         * data changes.
         */
        default void onTabsReset() {
        }

        //选中数据项
        default void onItemSelected(Tab sex, Tab mainTab, Tab subTab) {
            // First link of the selection chain, called by both notifyListener and
            // notifySelection.
            onTabChanged(sex, mainTab, subTab);
        }

        default void onTabChanged(Tab sex, Tab mainTab, Tab subTab) {
            onTabsChanged(sex, mainTab, subTab);
        }

        default void onTabsChanged(Tab sex, Tab mainTab, Tab subTab) {
            onSelectionChanged(sex, mainTab, subTab);
        }

        /**
         * End of the selection chain. Any argument may arrive as null: updateSelection passes a
         * null sub tab when no sub group of the main tab is flagged selected, and selectMainTab
         * may pass a null main tab as well.
         */
        default void onSelectionChanged(Tab sex, Tab mainTab, Tab subTab) {
        }
    }
    /**
     * One enum serves as the namespace for sexes, main tabs, sub tabs and hair categories, so a
     * value can play different roles, such as MALE being both a sex and a costume sub tab. The
     * name field is a display label separate from Enum.name(); the label, not the constant, is
     * written into item maps under sex and into unlock preference keys, so editing a label changes
     * the keys built from it. Labels are not unique: MALE_SHORT_HAIR and FEMALE_SHORT_HAIR both
     * carry 短发.
     */
    public enum Tab{
        MALE("男性"),
        FEMALE("女性"),
        HAIR_STYLE("发型"),
        HAIR_COLOR("发色"),
        HAT("帽子"),
        MASK("面饰"),
        DEFAULT("默认"),
        MALE_SHORT_HAIR("短发"),
        MALE_PART_HAIR("偏分"),
        MALE_MIDDLE_HAIR("中分"),
        MALE_PERM_HAIR("烫发"),
        MALE_STAR_HAIR("明星"),
        MALE_HIP_HOP_HAIR("嘻哈"),
        FEMALE_POPULAR_HAIR("热门"),
        FEMALE_LONG_HAIR("长发"),
        FEMALE_MIDDLE_HAIR("中发"),
        FEMALE_SHORT_HAIR("短发"),
        FEMALE_ANCIENT_HAIR("古装"),
        FEMALE_BRIDE_HAIR("新娘"),
        MANGA_FACE("漫画脸"),
        CARTOON("漫画"),
        OIL_PAINTING("水粉"),
        GOUACHE("油画"),
        SKETCH("素描"),
        DRESS_UP("一键换装"),
        EXOTIC("异国风情"),
        AgeDetection("年龄检测"),
        AnimalDetection("动物预测"),
        SEXCHANGE("性别转换"),
        BABYDetection("宝宝预测"),
        ANIMALFACE("动物人脸"),
        AGED("变老相机"),
        RejuvenationShutter("童颜相机"),
        PASTANDPRESENT("前世今生"),
        VIDEOFACE("照片唱歌");
        /**
         * Public and non-final, so assigning it at runtime would alter every key and map value
         * built from it afterwards; Enum.name() still returns the constant identifier such as
         * MALE.
         */
        public String name;
        Tab(String name) {
            this.name = name;
        }
    }
    //动物预测
    public List<HashMap<String, String>> animalPredictionItems(Context context, Tab sex, Tab mainTab, Tab subTab) {
        // Every builder returns a fresh list of fresh maps on each call, so calling it twice gives
        // independent objects.
        List<HashMap<String, String>> items = new ArrayList<>();
        // Only MALE or FEMALE produce an entry; any other sex, null included, yields an empty
        // list, which addFilterItems turns into a sub group without items.
        if (sex == Tab.MALE || sex == Tab.FEMALE) {
            HashMap<String, String> item1 = new HashMap<>();
            // All values are text because the maps are String to String: resData is a numeric
            // code, and resIcon is a drawable id turned into decimal text, which isUnlocked and
            // refreshUnlock later use as the lock key suffix and icon identity.
            item1.put("resData",String.valueOf(4));
            item1.put("name", "动物预测");
            item1.put("sex", sex.name);
            item1.put("resIcon", String.valueOf(R.drawable.ic_guide_animal_face_after));
            items.add(item1);
        }
        return items;
    }
    //宝宝预测
    public List<HashMap<String, String>> boyGirlItems(Context context, Tab sex, Tab mainTab, Tab subTab) {
        List<HashMap<String, String>> items = new ArrayList<>();
        // Two entries in fixed order, boy first, girl second; with no stored choice addFilterItems
        // selects index 0, so the boy entry starts selected.
        if (sex == Tab.MALE || sex == Tab.FEMALE) {
            HashMap<String, String> item1 = new HashMap<>();
            item1.put("resData", String.valueOf(2));
            item1.put("name", "男宝宝");
            item1.put("sex", sex.name);
            item1.put("resIcon", String.valueOf(R.drawable.ic_boy_small));
            items.add(item1);

            HashMap<String, String> item2 = new HashMap<>();
            item2.put("resData", String.valueOf(3));
            item2.put("name", "女宝宝");
            item2.put("sex", sex.name);
            item2.put("resIcon", String.valueOf(R.drawable.ic_girl_small));
            items.add(item2);

        }
        return items;
    }
    //年龄检测
    public List<HashMap<String, String>> ageScanItems(Context context, Tab sex, Tab mainTab, Tab subTab) {
        List<HashMap<String, String>> items = new ArrayList<>();
        // A single entry with resData 0; the sex label written into it is the caller's own sex.
        if (sex == Tab.MALE || sex == Tab.FEMALE) {
            HashMap<String, String> item1 = new HashMap<>();
            item1.put("resData", String.valueOf(0));
            item1.put("name", "年龄检测");
            item1.put("sex", sex.name);
            item1.put("resIcon", String.valueOf(R.drawable.ic_age_scan_small));
            items.add(item1);
        }
        return items;
    }

    //古埃及人/印度人/法国贵族/非洲土著/美洲土著
    public List<HashMap<String, String>> ancientCostumeItems(Context context, Tab sex, Tab mainTab, Tab subTab) {
        // The sub tab, not the sex, picks the list: MALE gives five costumes and FEMALE five
        // others, and each item's sex value comes from subTab. The sex argument only gates the
        // whole result, and any sub tab other than MALE or FEMALE returns empty. addSubTab
        // compares selectedData with these resData strings to pick the starting item; for example
        // male_indian is the fourth male entry, so it yields index 3.
        List<HashMap<String, String>> items = new ArrayList<>();
        if (sex == Tab.MALE || sex == Tab.FEMALE) {
            if (subTab == Tab.MALE) {
                HashMap<String, String> item1 = new HashMap<>();
                item1.put("resData", "male_ancient_egyptian");
                item1.put("name", "古埃及人");
                item1.put("sex", subTab.name);
                item1.put("resIcon", String.valueOf(R.drawable.male_ancient_egyptian_preview));
                items.add(item1);

                HashMap<String, String> item2 = new HashMap<>();
                item2.put("resData", "male_africa");
                item2.put("name", "非洲土著");
                item2.put("sex", subTab.name);
                item2.put("resIcon", String.valueOf(R.drawable.male_africa));
                items.add(item2);

                HashMap<String, String> item3 = new HashMap<>();
                item3.put("resData", "male_french_nobility");
                item3.put("name", "法国贵族");
                item3.put("sex", subTab.name);
                item3.put("resIcon", String.valueOf(R.drawable.male_french_nobility_preview));
                items.add(item3);

                HashMap<String, String> item4 = new HashMap<>();
                item4.put("resData", "male_indian");
                item4.put("name", "印度人");
                item4.put("sex", subTab.name);
                item4.put("resIcon", String.valueOf(R.drawable.male_indian_preview));
                items.add(item4);

                HashMap<String, String> item5 = new HashMap<>();
                item5.put("resData", "male_native_american");
                item5.put("name", "美洲土著");
                item5.put("sex", subTab.name);
                item5.put("resIcon", String.valueOf(R.drawable.male_native_american_preview));
                items.add(item5);
            } else if (subTab == Tab.FEMALE) {
                HashMap<String, String> item1 = new HashMap<>();
                item1.put("resData", "female_kimono");
                item1.put("name", "日本艺伎");
                item1.put("sex", subTab.name);
                item1.put("resIcon", String.valueOf(R.drawable.female_kimono));
                items.add(item1);

                HashMap<String, String> item2 = new HashMap<>();
                item2.put("resData", "female_ancient_egyptian");
                item2.put("name", "古埃及人");
                item2.put("sex", subTab.name);
                item2.put("resIcon", String.valueOf(R.drawable.female_ancient_egyptian_preview));
                items.add(item2);

                HashMap<String, String> item3 = new HashMap<>();
                item3.put("resData", "female_Indian");
                item3.put("name", "印度人");
                item3.put("sex", subTab.name);
                item3.put("resIcon", String.valueOf(R.drawable.female_indian_preview));
                items.add(item3);

                HashMap<String, String> item4 = new HashMap<>();
                item4.put("resData", "female_native_american");
                item4.put("name", "美洲土著");
                item4.put("sex", subTab.name);
                item4.put("resIcon", String.valueOf(R.drawable.female_native_american_preview));
                items.add(item4);

                HashMap<String, String> item5 = new HashMap<>();
                item5.put("resData", "female_french_nobility");
                item5.put("name", "法国贵族");
                item5.put("sex", subTab.name);
                item5.put("resIcon", String.valueOf(R.drawable.female_french_nobility_preview));
                items.add(item5);
            }
        }
        return items;
    }


    //前世今生
    public List<HashMap<String, String>> pastPresentItems(Context context, Tab sex, Tab mainTab, Tab subTab) {
        List<HashMap<String, String>> items = new ArrayList<>();
        // MALE and FEMALE each get three entries in the same order with their own preview icons;
        // any other sex returns an empty list.
        if (sex == Tab.MALE) {

            // The first entry's resData flips on the parity of the current millisecond: an odd
            // value, say a time ending in 1001, gives 1001 % 2 == 1 and 民国, an even one keeps 清朝.
            // Two calls moments apart can therefore differ, while the name 前世的我 stays fixed.
            String str = "清朝";
            if (System.currentTimeMillis() % 2 != 0) {
                str = "民国";
            }
            HashMap<String, String> item1 = new HashMap<>();
            item1.put("resData", str);
            item1.put("name", "前世的我");
            item1.put("sex", mainTab.name);
            item1.put("resIcon", String.valueOf(R.drawable.ic_past_pre_man));
            items.add(item1);

            HashMap<String, String> item2 = new HashMap<>();
            item2.put("resData", "唐朝");
            item2.put("name", "唐朝的我");
            item2.put("sex", mainTab.name);
            item2.put("resIcon", String.valueOf(R.drawable.ic_tang_pre_man));
            items.add(item2);

            HashMap<String, String> item3 = new HashMap<>();
            item3.put("resData", "汉朝");
            item3.put("name", "汉朝的我");
            item3.put("sex", mainTab.name);
            item3.put("resIcon", String.valueOf(R.drawable.ic_han_logo_man));
            items.add(item3);
        } else if (sex == Tab.FEMALE) {
            String str = "清朝";
            if (System.currentTimeMillis() % 2 != 0) {
                str = "民国";
            }
            HashMap<String, String> item1 = new HashMap<>();
            item1.put("resData", str);
            item1.put("name", "前世的我");
            item1.put("sex", sex.name);
            item1.put("resIcon", String.valueOf(R.drawable.ic_past_pre));
            items.add(item1);

            HashMap<String, String> item2 = new HashMap<>();
            item2.put("resData", "唐朝");
            item2.put("name", "唐朝的我");
            item2.put("sex", sex.name);
            item2.put("resIcon", String.valueOf(R.drawable.ic_tang_pre));
            items.add(item2);

            HashMap<String, String> item3 = new HashMap<>();
            item3.put("resData", "汉朝");
            item3.put("name", "汉朝的我");
            item3.put("sex", sex.name);
            item3.put("resIcon", String.valueOf(R.drawable.ic_han_logo));
            items.add(item3);

        }
        return items;
    }

    //漫画风格
    public List<HashMap<String, String>> mangaFilterItems(Context context, Tab sex, Tab mainTab, Tab subTab) {
        List<HashMap<String, String>> items = new ArrayList<>();
        // Both sexes share the same lists. The sub tab picks one of four sets whose resData are
        // remote .zip addresses: CARTOON gives 9 entries, OIL_PAINTING 5, GOUACHE 7 and SKETCH 6.
        // Names are a word with a running number, and any other sub tab returns an empty list.
        if (sex == Tab.MALE || sex == Tab.FEMALE) {
            if (subTab == Tab.CARTOON) {
                HashMap<String, String> item1 = new HashMap<>();
                item1.put("resData", "http://res.filters.example/filter/cartoon/strawberry.zip");
                item1.put("name", "cartoon1");
                item1.put("sex", subTab.name);
                item1.put("resIcon", String.valueOf(R.drawable.ic_filter_cartoon_1));
                items.add(item1);

                HashMap<String, String> item2 = new HashMap<>();
                item2.put("resData", "http://res.filters.example/filter/gouache/82d73kfhfru.zip");
                item2.put("name", "cartoon2");
                item2.put("sex", subTab.name);
                item2.put("resIcon", String.valueOf(R.drawable.ic_filter_cartoon_2));
                items.add(item2);

                HashMap<String, String> item3 = new HashMap<>();
                item3.put("resData", "http://res.filters.example/filter/gouache/8212ueuyf867d.zip");
                item3.put("name", "cartoon3");
                item3.put("sex", subTab.name);
                item3.put("resIcon", String.valueOf(R.drawable.ic_filter_cartoon_3));
                items.add(item3);

                HashMap<String, String> item4 = new HashMap<>();
                item4.put("resData", "http://res.filters.example/filter/cartoon/7324201453014450.zip");
                item4.put("name", "cartoon4");
                item4.put("sex", subTab.name);
                item4.put("resIcon", String.valueOf(R.drawable.ic_filter_cartoon_4));
                items.add(item4);

                HashMap<String, String> item5 = new HashMap<>();
                item5.put("resData", "http://res.filters.example/filter/cartoon/585469422422qwwc5.zip");
                item5.put("name", "cartoon5");
                item5.put("sex", subTab.name);
                item5.put("resIcon", String.valueOf(R.drawable.ic_filter_cartoon_5));
                items.add(item5);

                HashMap<String, String> item6 = new HashMap<>();
                item6.put("resData", "http://res.filters.example/filter/cartoon/fashion.zip");
                item6.put("name", "cartoon6");
                item6.put("sex", subTab.name);
                item6.put("resIcon", String.valueOf(R.drawable.ic_filter_cartoon_6));
                items.add(item6);

                HashMap<String, String> item7 = new HashMap<>();
                item7.put("resData", "http://res.filters.example/filter/cartoon/ac5452222w22221c.zip");
                item7.put("name", "cartoon7");
                item7.put("sex", subTab.name);
                item7.put("resIcon", String.valueOf(R.drawable.ic_filter_cartoon_7));
                items.add(item7);

                HashMap<String, String> item8 = new HashMap<>();
                item8.put("resData", "http://res.filters.example/filter/cartoon/8255552212252222s2s52.zip");
                item8.put("name", "cartoon8");
                item8.put("sex", subTab.name);
                item8.put("resIcon", String.valueOf(R.drawable.ic_filter_cartoon_8));
                items.add(item8);

                HashMap<String, String> item9 = new HashMap<>();
                item9.put("resData", "http://res.filters.example/filter/cartoon/4522453212d54d2d452w4.zip");
                item9.put("name", "cartoon9");
                item9.put("sex", subTab.name);
                item9.put("resIcon", String.valueOf(R.drawable.ic_filter_cartoon_9));
                items.add(item9);
            } else if (subTab == Tab.OIL_PAINTING) {
                HashMap<String, String> item1 = new HashMap<>();
                item1.put("resData", "http://res.filters.example/filter/gouache/45621556g562p.zip");
                item1.put("name", "gouache1");
                item1.put("sex", subTab.name);
                item1.put("resIcon", String.valueOf(R.drawable.ic_filter_painting_1));
                items.add(item1);

                HashMap<String, String> item2 = new HashMap<>();
                item2.put("resData", "http://res.filters.example/filter/gouache/123545dddt.zip");
                item2.put("name", "gouache2");
                item2.put("sex", subTab.name);
                item2.put("resIcon", String.valueOf(R.drawable.ic_filter_painting_2));
                items.add(item2);

                HashMap<String, String> item3 = new HashMap<>();
                item3.put("resData", "http://res.filters.example/filter/gouache/iejf8f2f8e.zip");
                item3.put("name", "gouache3");
                item3.put("sex", subTab.name);
                item3.put("resIcon", String.valueOf(R.drawable.ic_filter_painting_3));
                items.add(item3);

                HashMap<String, String> item4 = new HashMap<>();
                item4.put("resData", "http://res.filters.example/filter/gouache/524682iuem.zip");
                item4.put("name", "gouache4");
                item4.put("sex", subTab.name);
                item4.put("resIcon", String.valueOf(R.drawable.ic_filter_painting_4));
                items.add(item4);

                HashMap<String, String> item5 = new HashMap<>();
                item5.put("resData", "http://res.filters.example/filter/gouache/45135522fff.zip");
                item5.put("name", "gouache5");
                item5.put("sex", subTab.name);
                item5.put("resIcon", String.valueOf(R.drawable.ic_filter_painting_5));
                items.add(item5);
            } else if (subTab == Tab.GOUACHE) {
                HashMap<String, String> item1 = new HashMap<>();
                item1.put("resData", "http://res.filters.example/filter/oilpainting/565se5e222f2c2s2w2f.zip");
                item1.put("name", "oilpainting1");
                item1.put("sex", subTab.name);
                item1.put("resIcon", String.valueOf(R.drawable.ic_filter_gouache_1));
                items.add(item1);

                HashMap<String, String> item2 = new HashMap<>();
                item2.put("resData", "http://res.filters.example/filter/oilpainting/s2d5e2f1fmb3d5wf56878.zip");
                item2.put("name", "oilpainting2");
                item2.put("sex", subTab.name);
                item2.put("resIcon", String.valueOf(R.drawable.ic_filter_gouache_2));
                items.add(item2);

                HashMap<String, String> item3 = new HashMap<>();
                item3.put("resData", "http://res.filters.example/filter/oilpainting/5s2ww212e2r5r2v2v2b5f.zip");
                item3.put("name", "oilpainting3");
                item3.put("sex", subTab.name);
                item3.put("resIcon", String.valueOf(R.drawable.ic_filter_gouache_3));
                items.add(item3);

                HashMap<String, String> item4 = new HashMap<>();
                item4.put("resData", "http://res.filters.example/filter/oilpainting/5s2f5d3e5rkfmv.zip");
                item4.put("name", "oilpainting4");
                item4.put("sex", subTab.name);
                item4.put("resIcon", String.valueOf(R.drawable.ic_filter_gouache_4));
                items.add(item4);

                HashMap<String, String> item5 = new HashMap<>();
                item5.put("resData", "http://res.filters.example/filter/oilpainting/8524624eee.zip");
                item5.put("name", "oilpainting5");
                item5.put("sex", subTab.name);
                item5.put("resIcon", String.valueOf(R.drawable.ic_filter_gouache_5));
                items.add(item5);

                HashMap<String, String> item6 = new HashMap<>();
                item6.put("resData", "http://res.filters.example/filter/oilpainting/125se5e1f2e4e2f4e2e.zip");
                item6.put("name", "oilpainting6");
                item6.put("sex", subTab.name);
                item6.put("resIcon", String.valueOf(R.drawable.ic_filter_gouache_6));
                items.add(item6);

                HashMap<String, String> item7 = new HashMap<>();
                item7.put("resData", "http://res.filters.example/filter/oilpainting/5s2eww2d5e2w.zip");
                item7.put("name", "oilpainting7");
                item7.put("sex", subTab.name);
                item7.put("resIcon", String.valueOf(R.drawable.ic_filter_gouache_7));
                items.add(item7);
            } else if (subTab == Tab.SKETCH) {
                HashMap<String, String> item1 = new HashMap<>();
                item1.put("resData", "http://res.filters.example/filter/sketch/ieknksioew5w2w5s523w.zip");
                item1.put("name", "sketch1");
                item1.put("sex", subTab.name);
                item1.put("resIcon", String.valueOf(R.drawable.ic_filter_sketch_1));
                items.add(item1);

                HashMap<String, String> item2 = new HashMap<>();
                item2.put("resData", "http://res.filters.example/filter/sketch/56s3w5w32wsfjfjgmdk.zip");
                item2.put("name", "sketch2");
                item2.put("sex", subTab.name);
                item2.put("resIcon", String.valueOf(R.drawable.ic_filter_sketch_2));
                items.add(item2);

                HashMap<String, String> item3 = new HashMap<>();
                item3.put("resData", "http://res.filters.example/filter/sketch/5s2w22f2ds2w2f2f.zip");
                item3.put("name", "sketch3");
                item3.put("sex", subTab.name);
                item3.put("resIcon", String.valueOf(R.drawable.ic_filter_sketch_3));
                items.add(item3);

                HashMap<String, String> item4 = new HashMap<>();
                item4.put("resData", "http://res.filters.example/filter/sketch/opskkw5w3w21f2.zip");
                item4.put("name", "sketch4");
                item4.put("sex", subTab.name);
                item4.put("resIcon", String.valueOf(R.drawable.ic_filter_sketch_4));
                items.add(item4);

                HashMap<String, String> item5 = new HashMap<>();
                item5.put("resData", "http://res.filters.example/filter/sketch/5s2w2w2f2w2f54wvmmf.zip");
                item5.put("name", "sketch5");
                item5.put("sex", subTab.name);
                item5.put("resIcon", String.valueOf(R.drawable.ic_filter_sketch_5));
                items.add(item5);

                HashMap<String, String> item6 = new HashMap<>();
                item6.put("resData", "http://res.filters.example/filter/sketch/5s2f25wekfjfhf52e2s.zip");
                item6.put("name", "sketch6");
                item6.put("sex", subTab.name);
                item6.put("resIcon", String.valueOf(R.drawable.ic_filter_sketch_6));
                items.add(item6);
            }
        }
        return items;
    }

    //发型
    public List<HashMap<String, String>> hairStyleItems(Context context, Tab sex, Tab mainTab) {
        // The mainTab parameter receives a hair category such as MALE_SHORT_HAIR, because
        // addSubTab passes its sub tab in this position. A null value throws NullPointerException
        // at the switch below.
        List<HashMap<String, String>> items = new ArrayList<>();
        ApplicationInfo info = context.getApplicationInfo();
        // Probes six numbered slots. Resources.getIdentifier returns 0 for a name it cannot find,
        // so slots without artwork drop out and the list may hold fewer than six entries. Example:
        // MALE_SHORT_HAIR at i = 3 looks up male_short_hair_pre_3 for the preview and
        // male_short_hair_3 for the full image.
        for (int i = 1; i <= 6; i++) {
            HashMap<String, String> item = new HashMap<>();
            String resIconName = "";
            //预览
            int resIconId = 0;
            //原图
            int resId = 0;

            switch (mainTab) {
                case MALE_SHORT_HAIR:
                    resIconName = "male_short_hair_pre_";
                    resIconId = context.getResources().getIdentifier(resIconName + i, "drawable", info.packageName);
                    resIconName = "male_short_hair_";
                    resId = context.getResources().getIdentifier(resIconName + i, "drawable", info.packageName);
                    break;
                case MALE_PART_HAIR:
                    resIconName = "male_part_hair_pre_";
                    resIconId = context.getResources().getIdentifier(resIconName + i, "drawable", info.packageName);
                    resIconName = "male_part_hair_";
                    resId = context.getResources().getIdentifier(resIconName + i, "drawable", info.packageName);
                    break;
                case MALE_MIDDLE_HAIR:
                    resIconName = "male_middle_hair_pre_";
                    resIconId = context.getResources().getIdentifier(resIconName + i, "drawable", info.packageName);
                    resIconName = "male_middle_hair_";
                    resId = context.getResources().getIdentifier(resIconName + i, "drawable", info.packageName);
                    break;
                case MALE_PERM_HAIR:
                    resIconName = "male_perm_hair_pre_";
                    resIconId = context.getResources().getIdentifier(resIconName + i, "drawable", info.packageName);
                    resIconName = "male_perm_hair_";
                    resId = context.getResources().getIdentifier(resIconName + i, "drawable", info.packageName);
                    break;
                case MALE_STAR_HAIR:
                    resIconName = "male_star_hair_pre_";
                    resIconId = context.getResources().getIdentifier(resIconName + i, "drawable", info.packageName);
                    resIconName = "male_star_hair_";
                    resId = context.getResources().getIdentifier(resIconName + i, "drawable", info.packageName);
                    break;
                case MALE_HIP_HOP_HAIR:
                    resIconName = "male_hip_hop_hair_pre_";
                    resIconId = context.getResources().getIdentifier(resIconName + i, "drawable", info.packageName);
                    resIconName = "male_hip_hop_hair_";
                    resId = context.getResources().getIdentifier(resIconName + i, "drawable", info.packageName);
                    break;
                case FEMALE_POPULAR_HAIR:
                    resIconName = "female_popular_hair_pre_";
                    resIconId = context.getResources().getIdentifier(resIconName + i, "drawable", info.packageName);
                    resIconName = "female_popular_hair_";
                    resId = context.getResources().getIdentifier(resIconName + i, "drawable", info.packageName);
                    break;
                case FEMALE_LONG_HAIR:
                    resIconName = "female_long_hair_pre_";
                    resIconId = context.getResources().getIdentifier(resIconName + i, "drawable", info.packageName);
                    resIconName = "female_long_hair_";
                    resId = context.getResources().getIdentifier(resIconName + i, "drawable", info.packageName);
                    break;
                case FEMALE_MIDDLE_HAIR:
                    resIconName = "female_middle_hair_pre_";
                    resIconId = context.getResources().getIdentifier(resIconName + i, "drawable", info.packageName);
                    resIconName = "female_middle_hair_";
                    resId = context.getResources().getIdentifier(resIconName + i, "drawable", info.packageName);
                    break;
                case FEMALE_SHORT_HAIR:
                    resIconName = "female_short_hair_pre_";
                    resIconId = context.getResources().getIdentifier(resIconName + i, "drawable", info.packageName);
                    resIconName = "female_short_hair_";
                    resId = context.getResources().getIdentifier(resIconName + i, "drawable", info.packageName);
                    break;
                case FEMALE_ANCIENT_HAIR:
                    resIconName = "female_ancient_hair_pre_";
                    resIconId = context.getResources().getIdentifier(resIconName + i, "drawable", info.packageName);
                    resIconName = "female_ancient_hair_";
                    resId = context.getResources().getIdentifier(resIconName + i, "drawable", info.packageName);
                    break;
                case FEMALE_BRIDE_HAIR:
                    resIconName = "female_bride_hair_pre_";
                    resIconId = context.getResources().getIdentifier(resIconName + i, "drawable", info.packageName);
                    resIconName = "female_bride_hair_";
                    resId = context.getResources().getIdentifier(resIconName + i, "drawable", info.packageName);
                    break;
                // A category without a case leaves both ids at 0, so every slot is skipped and the
                // result is an empty list.
                default:
                    break;
            }
            // Both keys hinge on resId, the full image: a preview id is stored only when a full
            // image exists, and that preview id can itself be 0 when just the preview is missing.
            if (resId != 0) {
                item.put("resIcon", String.valueOf(resIconId));
            }
            if (resId != 0) {
                item.put("resData", String.valueOf(resId));
                // Eyebrow anchor coordinates are fixed per sex and stored as text, with one shared
                // Y value for both eyebrows: male 358 and 585 at 417, female 384 and 582 at 393. A
                // sex other than MALE or FEMALE gets no coordinates, only resIcon and resData.
                if (sex == Tab.MALE) {
                    item.put("leftEyebrowX", "358");
                    item.put("leftEyebrowY", "417");
                    item.put("rightEyebrowX", "585");
                    item.put("rightEyebrowY", "417");
                } else if (sex == Tab.FEMALE) {
                    item.put("leftEyebrowX", "384");
                    item.put("leftEyebrowY", "393");
                    item.put("rightEyebrowX", "582");
                    item.put("rightEyebrowY", "393");
                }
            }
            // An empty map means resId was 0; skipping it keeps slots without data out of the
            // list.
            if (!item.isEmpty()) {
                items.add(item);
            }
        }
        return items;
    }

    public List<HashMap<String, String>> hairColorItems(Context context, Tab sex) {
        List<HashMap<String, String>> items = new ArrayList<>();
        ApplicationInfo info = context.getApplicationInfo();
        // Same six-slot probe as the hair styles, with hair_color_icon_N previews and
        // hair_color_item_N images; the resource names do not depend on sex, only the eyebrow
        // coordinates do.
        for (int i = 1; i <= 6; i++) {
            HashMap<String, String> item = new HashMap<>();
            String resIconName = "hair_color_icon_";
            //预览
            int resIconId = context.getResources().getIdentifier(resIconName + i, "drawable", info.packageName);
            resIconName = "hair_color_item_";
            //原图
            int resId = context.getResources().getIdentifier(resIconName + i, "drawable", info.packageName);
            if (resId != 0) {
                item.put("resIcon", String.valueOf(resIconId));
            }
            if (resId != 0) {
                item.put("resData", String.valueOf(resId));
                if (sex == Tab.MALE) {
                    item.put("leftEyebrowX", "358");
                    item.put("leftEyebrowY", "417");
                    item.put("rightEyebrowX", "585");
                    item.put("rightEyebrowY", "417");
                } else if (sex == Tab.FEMALE) {
                    item.put("leftEyebrowX", "384");
                    item.put("leftEyebrowY", "393");
                    item.put("rightEyebrowX", "582");
                    item.put("rightEyebrowY", "393");
                }
            }
            if (!item.isEmpty()) {
                items.add(item);
            }
        }
        return items;
    }

    //帽子
    public List<HashMap<String, String>> hatItems(Context context, Tab sex) {
        List<HashMap<String, String>> items = new ArrayList<>();
        ApplicationInfo info = context.getApplicationInfo();
        // Female hats probe 15 slots and male hats 5, each with its own eyebrow coordinates; a sex
        // other than these two yields an empty list. List positions shift down past missing slots,
        // which matters for the position rule in addFilterItems.
        if (sex == Tab.FEMALE) {
            for (int i = 1; i <= 15; i++) {
                HashMap<String, String> item = new HashMap<>();
                String resIconName = "female_hat_pre_";
                //预览
                int resIconId = context.getResources().getIdentifier(resIconName + i, "drawable", info.packageName);
                resIconName = "female_hat_";
                //原图
                int resId = context.getResources().getIdentifier(resIconName + i, "drawable", info.packageName);
                if (resId != 0) {
                    item.put("resIcon", String.valueOf(resIconId));
                }
                if (resId != 0) {
                    item.put("resData", String.valueOf(resId));
                    item.put("leftEyebrowX", "384");
                    item.put("leftEyebrowY", "393");
                    item.put("rightEyebrowX", "582");
                    item.put("rightEyebrowY", "393");
                }
                if (!item.isEmpty()) {
                    items.add(item);
                }
            }
        } else if (sex == Tab.MALE) {
            for (int i = 1; i <= 5; i++) {
                HashMap<String, String> item = new HashMap<>();
                String resIconName = "male_hat_pre_";
                //预览
                int resIconId = context.getResources().getIdentifier(resIconName + i, "drawable", info.packageName);
                resIconName = "male_hat_";
                //原图
                int resId = context.getResources().getIdentifier(resIconName + i, "drawable", info.packageName);
                if (resId != 0) {
                    item.put("resIcon", String.valueOf(resIconId));
                }
                if (resId != 0) {
                    item.put("resData", String.valueOf(resId));
                    item.put("leftEyebrowX", "358");
                    item.put("leftEyebrowY", "417");
                    item.put("rightEyebrowX", "585");
                    item.put("rightEyebrowY", "417");
                }
                if (!item.isEmpty()) {
                    items.add(item);
                }
            }
        }
        return items;
    }

    //面饰
    public List<HashMap<String, String>> maskItems(Context context, Tab sex) {
        List<HashMap<String, String>> items = new ArrayList<>();
        ApplicationInfo info = context.getApplicationInfo();
        // The sex argument is not read: both sexes get the female_mask slots 1 to 7 and the female
        // eyebrow coordinates.
        for (int i = 1; i <= 7; i++) {
            HashMap<String, String> item = new HashMap<>();
            String resIconName = "female_mask_pre_";
            //预览
            int resIconId = context.getResources().getIdentifier(resIconName + i, "drawable", info.packageName);
            resIconName = "female_mask_";
            //原图
            int resId = context.getResources().getIdentifier(resIconName + i, "drawable", info.packageName);
            if (resId != 0) {
                item.put("resIcon", String.valueOf(resIconId));
            }
            if (resId != 0) {
                item.put("resData", String.valueOf(resId));
                item.put("leftEyebrowX", "384");
                item.put("leftEyebrowY", "393");
                item.put("rightEyebrowX", "582");
                item.put("rightEyebrowY", "393");
            }
            if (!item.isEmpty()) {
                items.add(item);
            }
        }
        return items;
    }

    //角色
    public List<HashMap<String, String>> roleItems(Context context, Tab sex, Tab mainTab, Tab subTab) {
        List<HashMap<String, String>> items = new ArrayList<>();
        // The sub tab picks the list: seven male roles or eight female roles. Each resData is a
        // resource-style name that addSubTab compares with selectedData to choose the starting
        // entry, so renaming one breaks a stored choice.
        if (sex == Tab.MALE || sex == Tab.FEMALE) {
            if (subTab == Tab.MALE) {
                HashMap<String, String> item1 = new HashMap<>();
                item1.put("resData", "male_emperor");
                item1.put("name", "皇帝");
                item1.put("sex", subTab.name);
                item1.put("resIcon", String.valueOf(R.drawable.male_emperor_preview));
                items.add(item1);

                HashMap<String, String> item2 = new HashMap<>();
                item2.put("resData", "male_soldiers1");
                item2.put("name", "机长");
                item2.put("sex", subTab.name);
                item2.put("resIcon", String.valueOf(R.drawable.male_soldiers1_preview));
                items.add(item2);

                HashMap<String, String> item3 = new HashMap<>();
                item3.put("resData", "male_soldiers2");
                item3.put("name", "军人");
                item3.put("sex", subTab.name);
                item3.put("resIcon", String.valueOf(R.drawable.male_soldiers2_preview));
                items.add(item3);

                HashMap<String, String> item4 = new HashMap<>();
                item4.put("resData", "male_doctor2");
                item4.put("name", "青年医生");
                item4.put("sex", subTab.name);
                item4.put("resIcon", String.valueOf(R.drawable.male_doctor2_preview2));
                items.add(item4);

                HashMap<String, String> item5 = new HashMap<>();
                item5.put("resData", "male_fireman1");
                item5.put("name", "消防员");
                item5.put("sex", subTab.name);
                item5.put("resIcon", String.valueOf(R.drawable.male_fireman1_preview));
                items.add(item5);

                HashMap<String, String> item6 = new HashMap<>();
                item6.put("resData", "male_tunicsuit1");
                item6.put("name", "中山装");
                item6.put("sex", subTab.name);
                item6.put("resIcon", String.valueOf(R.drawable.male_tunicsuit1_preview));
                items.add(item6);

                HashMap<String, String> item7 = new HashMap<>();
                item7.put("resData", "male_student");
                item7.put("name", "学生");
                item7.put("sex", subTab.name);
                item7.put("resIcon", String.valueOf(R.drawable.male_student));
                items.add(item7);

            } else if (subTab == Tab.FEMALE) {
                HashMap<String, String> item1 = new HashMap<>();
                item1.put("resData", "female_queen");
                item1.put("name", "皇后");
                item1.put("sex", subTab.name);
                item1.put("resIcon", String.valueOf(R.drawable.female_queen));
                items.add(item1);

                HashMap<String, String> item2 = new HashMap<>();
                item2.put("resData", "female_air_hostess");
                item2.put("name", "空姐");
                item2.put("sex", subTab.name);
                item2.put("resIcon", String.valueOf(R.drawable.female_air_hostess));
                items.add(item2);

                HashMap<String, String> item3 = new HashMap<>();
                item3.put("resData", "female_cheongsam");
                item3.put("name", "旗袍");
                item3.put("sex", subTab.name);
                item3.put("resIcon", String.valueOf(R.drawable.female_cheongsam));
                items.add(item3);

                HashMap<String, String> item4 = new HashMap<>();
                item4.put("resData", "female_nurse");
                item4.put("name", "护士");
                item4.put("sex", subTab.name);
                item4.put("resIcon", String.valueOf(R.drawable.female_nurse));
                items.add(item4);

                HashMap<String, String> item5 = new HashMap<>();
                item5.put("resData", "female_student");
                item5.put("name", "学生");
                item5.put("sex", subTab.name);
                item5.put("resIcon", String.valueOf(R.drawable.female_student));
                items.add(item5);

                HashMap<String, String> item6 = new HashMap<>();
                item6.put("resData", "famale_doctor");
                item6.put("name", "医生");
                item6.put("sex", subTab.name);
                item6.put("resIcon", String.valueOf(R.drawable.famale_doctor_preview));
                items.add(item6);

                HashMap<String, String> item7 = new HashMap<>();
                item7.put("resData", "female_clothes2");
                item7.put("name", "白领");
                item7.put("sex", subTab.name);
                item7.put("resIcon", String.valueOf(R.drawable.female_clothes2_preview));
                items.add(item7);

                HashMap<String, String> item8 = new HashMap<>();
                item8.put("resData", "female_soldiers");
                item8.put("name", "女兵");
                item8.put("sex", subTab.name);
                item8.put("resIcon", String.valueOf(R.drawable.female_soldiers_preview));
                items.add(item8);
            }
        }
        return items;
    }

    //变老相机
    public List<HashMap<String, String>> ageItems(Context context, Tab sex, Tab mainTab, Tab subTab) {
        List<HashMap<String, String>> items = new ArrayList<>();
        // Three fixed entries for either sex with resData 50, 70 and 90 as text; this builder
        // backs the AGED sub tab under every main tab that offers one.
        if (sex == Tab.MALE || sex == Tab.FEMALE) {
            HashMap<String, String> item1 = new HashMap<>();
            item1.put("resData",String.valueOf(50));
            item1.put("name", "50岁的我");
            item1.put("sex", mainTab.name);
            item1.put("resIcon", String.valueOf(R.drawable.ic_age_30));
            items.add(item1);

            HashMap<String, String> item2 = new HashMap<>();
            item2.put("resData",String.valueOf(70));
            item2.put("name", "60岁的我");
            item2.put("sex", mainTab.name);
            item2.put("resIcon", String.valueOf(R.drawable.ic_age_40));
            items.add(item2);

            HashMap<String, String> item3 = new HashMap<>();
            item3.put("resData",String.valueOf(90));
            item3.put("name", "80岁的我");
            item3.put("sex", mainTab.name);
            item3.put("resIcon", String.valueOf(R.drawable.ic_age_50));
            items.add(item3);
        }
        return items;
    }

    //变性相机
    public List<HashMap<String, String>> sexSwapItems(Context context, Tab sex, Tab mainTab, Tab subTab) {
        List<HashMap<String, String>> items = new ArrayList<>();
        // One entry for either sex with the constant resData 3 and the caller's sex label.
        if (sex == Tab.MALE || sex == Tab.FEMALE) {
            HashMap<String, String> item1 = new HashMap<>();
            item1.put("resData",String.valueOf(3));
            item1.put("name","变性");
            item1.put("sex",sex.name);
            item1.put("resIcon",String.valueOf(R.drawable.ic_gender_swap_small));
            items.add(item1);
        }
        return  items;
    }


    //童颜相机
    public List<HashMap<String, String>> rejuvenationItems(Context context, Tab sex, Tab mainTab, Tab subTab) {
        List<HashMap<String, String>> items = new ArrayList<>();
        // Three entries with ages 3, 10 and 20 as resData; with no stored choice addFilterItems
        // selects the first, the 3-year entry.
        if (sex == Tab.MALE || sex == Tab.FEMALE) {
            HashMap<String, String> item1 = new HashMap<>();
            item1.put("resData",String.valueOf(3));
            item1.put("name", "3岁的我");
            item1.put("sex", mainTab.name);
            item1.put("resIcon", String.valueOf(R.drawable.ic_kid_3));
            items.add(item1);

            HashMap<String, String> item2 = new HashMap<>();
            item2.put("resData",String.valueOf(10));
            item2.put("name", "10岁的我");
            item2.put("sex", mainTab.name);
            item2.put("resIcon", String.valueOf(R.drawable.ic_kid_10));
            items.add(item2);

            HashMap<String, String> item3 = new HashMap<>();
            item3.put("resData",String.valueOf(20));
            item3.put("name", "20岁的我");
            item3.put("sex", mainTab.name);
            item3.put("resIcon", String.valueOf(R.drawable.ic_kid_20));
            items.add(item3);
        }
        return items;
    }

    /**
     * An empty selectedData matches no resData or name, so every choice search falls back to the
     * first entry.
     */
    public final void addMainTab(List<MainTabGroup> mainTabs, Tab sex, Tab mainTab) {
        addMainTab(mainTabs, sex, mainTab, "");
    }

    /**
     * Builds one MainTabGroup for a sex, attaches the sub tabs its main tab offers in display
     * order, and appends it to mainTabs. A main tab without a branch below is still appended, with
     * no sub groups, which itemsOf reports as an empty list. For MALE and FEMALE groups the
     * selected flag starts true on every handled tab except HAT, MASK and HAIR_COLOR of a female
     * group. Only PASTANDPRESENT, EXOTIC, DRESS_UP and VIDEOFACE forward selectedData to a sub
     * tab.
     */
    public final void addMainTab(List<MainTabGroup> mainTabs, Tab sex, Tab mainTab, String selectedData) {
        MainTabGroup item = new MainTabGroup();
        item.mainTab = mainTab;
        item.sex = sex;
        // Each detection-style feature lists its own sub tab first, then RejuvenationShutter and
        // AGED. The if blocks test distinct main tab values, so at most one of them runs per call.
        if (mainTab == Tab.AnimalDetection) {
            item.selected = true;
            addSubTab(item.subTabs,item.sex,item.mainTab,Tab.AnimalDetection);
            addSubTab(item.subTabs,item.sex,item.mainTab,Tab.RejuvenationShutter);
            addSubTab(item.subTabs,item.sex,item.mainTab,Tab.AGED);
        }
        if (mainTab == Tab.ANIMALFACE) {
            item.selected = true;
            addSubTab(item.subTabs,item.sex,item.mainTab,Tab.ANIMALFACE);
            addSubTab(item.subTabs,item.sex,item.mainTab,Tab.RejuvenationShutter);
            addSubTab(item.subTabs,item.sex,item.mainTab,Tab.AGED);
        }
        if (mainTab == Tab.SEXCHANGE) {
            item.selected = true;
            addSubTab(item.subTabs,item.sex,item.mainTab,Tab.SEXCHANGE);
            addSubTab(item.subTabs,item.sex,item.mainTab,Tab.RejuvenationShutter);
            addSubTab(item.subTabs,item.sex,item.mainTab,Tab.AGED);
        }
        if (mainTab == Tab.AgeDetection) {
            item.selected = true;
            addSubTab(item.subTabs,item.sex,item.mainTab,Tab.AgeDetection);
            addSubTab(item.subTabs,item.sex,item.mainTab,Tab.RejuvenationShutter);
            addSubTab(item.subTabs,item.sex,item.mainTab,Tab.AGED);
        }
        if (mainTab == Tab.BABYDetection) {
            item.selected = true;
            addSubTab(item.subTabs,item.sex,item.mainTab,Tab.BABYDetection);
            addSubTab(item.subTabs,item.sex,item.mainTab,Tab.RejuvenationShutter);
            addSubTab(item.subTabs,item.sex,item.mainTab,Tab.AGED);
        }
        if (mainTab == Tab.PASTANDPRESENT) {
            item.selected = true;
            // Only the feature's own sub tab receives selectedData; the two ageing sub tabs always
            // start from their first entry.
            addSubTab(item.subTabs,item.sex,item.mainTab,Tab.PASTANDPRESENT,selectedData);
            addSubTab(item.subTabs,item.sex,item.mainTab,Tab.RejuvenationShutter);
            addSubTab(item.subTabs,item.sex,item.mainTab,Tab.AGED);
        }
        // The two ageing tabs list themselves first, then the other ageing tab and PASTANDPRESENT.
        if (mainTab == Tab.AGED) {
            item.selected = true;
            addSubTab(item.subTabs,item.sex,item.mainTab,Tab.AGED);
            addSubTab(item.subTabs,item.sex,item.mainTab,Tab.PASTANDPRESENT);
            addSubTab(item.subTabs,item.sex,item.mainTab,Tab.RejuvenationShutter);
        }
        if (mainTab == Tab.RejuvenationShutter) {
            item.selected = true;
            addSubTab(item.subTabs,item.sex,item.mainTab,Tab.RejuvenationShutter);
            addSubTab(item.subTabs,item.sex,item.mainTab,Tab.AGED);
            addSubTab(item.subTabs,item.sex,item.mainTab,Tab.PASTANDPRESENT);
        }
        // EXOTIC and DRESS_UP use MALE and FEMALE as sub tabs, so each sex group carries both
        // costume lists, and the sub tab rather than the group's sex decides which list a builder
        // returns.
        if (mainTab == Tab.EXOTIC) {
            item.selected = true;
            addSubTab(item.subTabs,item.sex,item.mainTab,Tab.MALE,selectedData);
            addSubTab(item.subTabs,item.sex,item.mainTab,Tab.FEMALE,selectedData);
        }
        if (mainTab == Tab.DRESS_UP) {
            item.selected = true;
            addSubTab(item.subTabs,item.sex,item.mainTab,Tab.MALE,selectedData);
            addSubTab(item.subTabs,item.sex,item.mainTab,Tab.FEMALE,selectedData);
        }
        // Four style sub tabs in fixed order; only CARTOON is later flagged selected in addSubTab.
        if (mainTab == Tab.MANGA_FACE) {
            item.selected = true;
            addSubTab(item.subTabs,item.sex,item.mainTab,Tab.CARTOON);
            addSubTab(item.subTabs,item.sex,item.mainTab,Tab.OIL_PAINTING);
            addSubTab(item.subTabs,item.sex,item.mainTab,Tab.GOUACHE);
            addSubTab(item.subTabs,item.sex,item.mainTab,Tab.SKETCH);
        }
        // The hair style tab starts selected for both sexes, as updateSelection keeps them, so
        // selectMainTab(FEMALE) reports the female hair styles.
        if (mainTab == Tab.HAIR_STYLE) {
            // The sub tab order fixes the tab positions that indexOfItem reports, e.g.
            // MALE_STAR_HAIR is position 4.
            if (sex == Tab.MALE) {
                item.selected = true;
                addSubTab(item.subTabs,item.sex, item.mainTab, Tab.MALE_SHORT_HAIR);
                addSubTab(item.subTabs,item.sex, item.mainTab, Tab.MALE_PART_HAIR);
                addSubTab(item.subTabs,item.sex, item.mainTab, Tab.MALE_MIDDLE_HAIR);
                addSubTab(item.subTabs,item.sex, item.mainTab, Tab.MALE_PERM_HAIR);
                addSubTab(item.subTabs,item.sex, item.mainTab, Tab.MALE_STAR_HAIR);
                addSubTab(item.subTabs,item.sex, item.mainTab, Tab.MALE_HIP_HOP_HAIR);
            } else if (sex == Tab.FEMALE) {
                item.selected = true;
                addSubTab(item.subTabs,item.sex, item.mainTab, Tab.FEMALE_POPULAR_HAIR);
                addSubTab(item.subTabs,item.sex, item.mainTab, Tab.FEMALE_LONG_HAIR);
                addSubTab(item.subTabs,item.sex, item.mainTab, Tab.FEMALE_MIDDLE_HAIR);
                addSubTab(item.subTabs,item.sex, item.mainTab, Tab.FEMALE_SHORT_HAIR);
                addSubTab(item.subTabs,item.sex, item.mainTab, Tab.FEMALE_ANCIENT_HAIR);
                addSubTab(item.subTabs,item.sex, item.mainTab, Tab.FEMALE_BRIDE_HAIR);
            }
        }
        // Only the male group starts with these three tabs selected. selectMainTab takes the first
        // selected main tab in list order, and loadHairs adds HAIR_STYLE first, so MALE still
        // opens on hair style.
        if (mainTab == Tab.MASK || mainTab == Tab.HAT || mainTab == Tab.HAIR_COLOR) {
            if (sex == Tab.MALE) {
                item.selected = true;
                // Each of these main tabs gets one DEFAULT sub tab; addSubTab fills it from the
                // hair color, hat or mask builder according to the main tab.
                addSubTab(item.subTabs,item.sex, item.mainTab, Tab.DEFAULT);
            } else if (sex == Tab.FEMALE) {
                addSubTab(item.subTabs,item.sex, item.mainTab, Tab.DEFAULT);
            }
        }
        // A single sub tab whose starting song is found by matching selectedData against resData.
        if (mainTab == Tab.VIDEOFACE) {
            item.selected = true;
            addSubTab(item.subTabs,item.sex, item.mainTab, Tab.VIDEOFACE,selectedData);
        }
        mainTabs.add(item);
    }

    /**
     * Empty selectedData makes every choice search below fall back to index 0.
     */
    public final void addSubTab(List<SubTabGroup> subTabs, Tab sex, Tab mainTab, Tab subTab) {
        addSubTab(subTabs,sex,mainTab,subTab,"");
    }

    /**
     * Creates one SubTabGroup, fills its FilterItems from the builder that fits the main tab and
     * sub tab, and appends it. The if blocks test distinct main tabs, so one block at most runs; a
     * main tab or sub tab without a matching branch still yields a SubTabGroup with no items.
     * Builders receive this.context, not a parameter.
     */
    public final void addSubTab(List<SubTabGroup> subTabs, Tab sex, Tab mainTab, Tab subTab, String selectedData) {
        SubTabGroup subItem = new SubTabGroup();
        subItem.mainTab = mainTab;
        subItem.sex = sex;
        subItem.subTab = subTab;
        // Hair style sub groups default to the first category of each sex; every other category
        // starts unselected.
        if (mainTab == Tab.HAIR_STYLE) {
            if (sex == Tab.MALE && subTab == Tab.MALE_SHORT_HAIR) {
                subItem.selected = true;
            }
            if (sex == Tab.FEMALE && subTab == Tab.FEMALE_POPULAR_HAIR) {
                subItem.selected = true;
            }
            // The sub tab goes where hairStyleItems expects its hair category, which is how each
            // sub group gets its own six-slot list.
            addFilterItems(subItem.items, subItem.sex, subItem.mainTab, subItem.subTab, hairStyleItems(context, subItem.sex, subItem.subTab));
        }
        if (mainTab == Tab.HAIR_COLOR) {
            // HAIR_COLOR, HAT and MASK sub groups are flagged selected unconditionally; each of
            // those main tabs holds just the DEFAULT sub group, so no sibling competes.
            subItem.selected = true;
            addFilterItems(subItem.items, subItem.sex, subItem.mainTab, subItem.subTab, hairColorItems(context, subItem.sex));
        }
        if (mainTab == Tab.HAT) {
            subItem.selected = true;
            addFilterItems(subItem.items, subItem.sex, subItem.mainTab, subItem.subTab, hatItems(context, subItem.sex));
        }
        if (mainTab == Tab.MASK) {
            subItem.selected = true;
            addFilterItems(subItem.items, subItem.sex, subItem.mainTab, subItem.subTab, maskItems(context, subItem.sex));
        }
        // Finds the position of the stored song. Example: selectedData htys equals the resData of
        // the second entry, so chosen becomes 1 and that item starts selected; an empty or unknown
        // value keeps chosen at 0. TextUtils.equals treats two nulls as equal and null against
        // text as unequal, so a null selectedData also falls back to 0.
        if(mainTab == Tab.VIDEOFACE){
            List<HashMap<String, String>> videoItemList = videoFaceItems(context, subItem.sex);
            int chosen = 0;
            for(int i = 0; i < videoItemList.size(); i++){
                HashMap<String, String> data = videoItemList.get(i);
                if (TextUtils.equals(selectedData,data.get("resData"))) {
                    chosen = i;
                    break;
                }
            }
            subItem.selected = true;
            addFilterItems(subItem.items,subItem.sex,subItem.mainTab,subItem.subTab,videoItemList,chosen);
        }
        if (mainTab == Tab.MANGA_FACE) {
            // Only the CARTOON sub group starts selected; the other three style sub groups are
            // still filled.
            if (subTab == Tab.CARTOON) {
                subItem.selected = true;
            }
            addFilterItems(subItem.items, subItem.sex, subItem.mainTab, subItem.subTab, mangaFilterItems(context, subItem.sex, subItem.mainTab, subItem.subTab));
        }

        if (mainTab == Tab.EXOTIC) {
            // The male costume list is the default sub tab in both sex groups. The search stops at
            // the first resData equal to selectedData; since the male and female lists use
            // distinct resData strings, a female choice leaves the male list at index 0 and vice
            // versa.
            if (subTab == Tab.MALE) {
                subItem.selected = true;
            }
            List<HashMap<String, String>> maps = ancientCostumeItems(context, subItem.sex, subItem.mainTab, subItem.subTab);
            int chose = 0;
            for(int i = 0; i < maps.size() ;i++){
                if (TextUtils.equals(selectedData,maps.get(i).get("resData"))) {
                    chose = i;
                    break;
                }
            }
            addFilterItems(subItem.items, subItem.sex, subItem.mainTab, subItem.subTab, maps,chose);
        }
        if (mainTab == Tab.DRESS_UP) {
            // Both MALE and FEMALE sub groups are flagged selected here, unlike EXOTIC;
            // updateSelection and selectMainTab report the first flagged one, MALE, because
            // addMainTab adds it first.
            subItem.selected = true;
            List<HashMap<String, String>> maps = roleItems(context, subItem.sex, subItem.mainTab, subItem.subTab);
            int chose = 0;
            for(int i = 0; i < maps.size() ;i++){
                if (TextUtils.equals(selectedData,maps.get(i).get("resData"))) {
                    chose = i;
                    break;
                }
            }
            addFilterItems(subItem.items, subItem.sex, subItem.mainTab, subItem.subTab, maps,chose);
        }
        if (mainTab == Tab.SEXCHANGE) {
            // The feature tabs from here through AnimalDetection share one shape: their own sub
            // tab is selected and filled from its builder, while RejuvenationShutter and AGED
            // reuse rejuvenationItems and ageItems and stay unselected.
            if(subTab == Tab.SEXCHANGE){
                subItem.selected = true;
                addFilterItems(subItem.items, subItem.sex, subItem.mainTab, subItem.subTab, sexSwapItems(context, subItem.sex, subItem.mainTab, subItem.subTab));
            } else if(subTab == Tab.RejuvenationShutter){
                addFilterItems(subItem.items, subItem.sex, subItem.mainTab, subItem.subTab, rejuvenationItems(context, subItem.sex, subItem.mainTab, subItem.subTab));
            } else if(subTab == Tab.AGED){
                addFilterItems(subItem.items, subItem.sex, subItem.mainTab, subItem.subTab, ageItems(context, subItem.sex, subItem.mainTab, subItem.subTab));
            }
        }
        if (mainTab == Tab.AgeDetection) {
            if(subTab == Tab.AgeDetection){
                subItem.selected = true;
                addFilterItems(subItem.items, subItem.sex, subItem.mainTab, subItem.subTab, ageScanItems(context, subItem.sex, subItem.mainTab, subItem.subTab));
            } else if(subTab == Tab.RejuvenationShutter){
                addFilterItems(subItem.items, subItem.sex, subItem.mainTab, subItem.subTab, rejuvenationItems(context, subItem.sex, subItem.mainTab, subItem.subTab));
            } else if(subTab == Tab.AGED){
                addFilterItems(subItem.items, subItem.sex, subItem.mainTab, subItem.subTab, ageItems(context, subItem.sex, subItem.mainTab, subItem.subTab));
            }
        }
        if (mainTab == Tab.ANIMALFACE) {
            if(subTab == Tab.ANIMALFACE){
                subItem.selected = true;
                addFilterItems(subItem.items, subItem.sex, subItem.mainTab, subItem.subTab, animalFaceItems(context, subItem.sex, subItem.mainTab, subItem.subTab));
            } else if(subTab == Tab.RejuvenationShutter){
                addFilterItems(subItem.items, subItem.sex, subItem.mainTab, subItem.subTab, rejuvenationItems(context, subItem.sex, subItem.mainTab, subItem.subTab));
            } else if(subTab == Tab.AGED){
                addFilterItems(subItem.items, subItem.sex, subItem.mainTab, subItem.subTab, ageItems(context, subItem.sex, subItem.mainTab, subItem.subTab));
            }
        }
        if (mainTab == Tab.BABYDetection) {
            if(subTab == Tab.BABYDetection){
                subItem.selected = true;
                addFilterItems(subItem.items, subItem.sex, subItem.mainTab, subItem.subTab, boyGirlItems(context, subItem.sex, subItem.mainTab, subItem.subTab));
            } else if(subTab == Tab.RejuvenationShutter){
                addFilterItems(subItem.items, subItem.sex, subItem.mainTab, subItem.subTab, rejuvenationItems(context, subItem.sex, subItem.mainTab, subItem.subTab));
            } else if(subTab == Tab.AGED){
                addFilterItems(subItem.items, subItem.sex, subItem.mainTab, subItem.subTab, ageItems(context, subItem.sex, subItem.mainTab, subItem.subTab));
            }
        }

        if (mainTab == Tab.AnimalDetection) {
            if(subTab == Tab.AnimalDetection){
                subItem.selected = true;
                addFilterItems(subItem.items, subItem.sex, subItem.mainTab, subItem.subTab, animalPredictionItems(context, subItem.sex, subItem.mainTab, subItem.subTab));
            } else if(subTab == Tab.RejuvenationShutter){
                addFilterItems(subItem.items, subItem.sex, subItem.mainTab, subItem.subTab, rejuvenationItems(context, subItem.sex, subItem.mainTab, subItem.subTab));
            } else if(subTab == Tab.AGED){
                addFilterItems(subItem.items, subItem.sex, subItem.mainTab, subItem.subTab, ageItems(context, subItem.sex, subItem.mainTab, subItem.subTab));
            }
        }

        if (mainTab == Tab.PASTANDPRESENT) {
            if(subTab == Tab.PASTANDPRESENT){
                subItem.selected = true;
                // Matching on name keeps the choice independent of the clock-dependent resData of
                // the first entry; e.g. selectedData 唐朝的我 equals the second name, so chose becomes
                // 1.
                List<HashMap<String, String>> maps = pastPresentItems(context, subItem.sex, subItem.mainTab, subItem.subTab);
                int chose = 0;
                for(int i = 0; i < maps.size() ;i++){
                    if (TextUtils.equals(selectedData,maps.get(i).get("name"))) {
                        chose = i;
                        break;
                    }
                }
                addFilterItems(subItem.items, subItem.sex, subItem.mainTab, subItem.subTab, maps,chose);
            } else if(subTab == Tab.RejuvenationShutter){
                addFilterItems(subItem.items, subItem.sex, subItem.mainTab, subItem.subTab, rejuvenationItems(context, subItem.sex, subItem.mainTab, subItem.subTab));
            } else if(subTab == Tab.AGED){
                addFilterItems(subItem.items, subItem.sex, subItem.mainTab, subItem.subTab, ageItems(context, subItem.sex, subItem.mainTab, subItem.subTab));
            }
        }
        if (mainTab == Tab.AGED) {
            // Under AGED the PASTANDPRESENT sub tab gets no stored choice, so its first entry is
            // marked selected even though the sub group itself is not.
            if(subTab == Tab.PASTANDPRESENT){
                addFilterItems(subItem.items, subItem.sex, subItem.mainTab, subItem.subTab, pastPresentItems(context, subItem.sex, subItem.mainTab, subItem.subTab));
            } else if(subTab == Tab.RejuvenationShutter){
                addFilterItems(subItem.items, subItem.sex, subItem.mainTab, subItem.subTab, rejuvenationItems(context, subItem.sex, subItem.mainTab, subItem.subTab));
            } else if(subTab == Tab.AGED){
                //老的相机选择默认50岁
                subItem.selected = true;
                addFilterItems(subItem.items, subItem.sex, subItem.mainTab, subItem.subTab, ageItems(context, subItem.sex, subItem.mainTab, subItem.subTab));
            }
        }
        if (mainTab == Tab.RejuvenationShutter) {
            if(subTab == Tab.PASTANDPRESENT){
                addFilterItems(subItem.items, subItem.sex, subItem.mainTab, subItem.subTab, pastPresentItems(context, subItem.sex, subItem.mainTab, subItem.subTab));
            } else if(subTab == Tab.RejuvenationShutter){
                //年轻的相机选择默认3岁
                subItem.selected = true;
                addFilterItems(subItem.items, subItem.sex, subItem.mainTab, subItem.subTab, rejuvenationItems(context, subItem.sex, subItem.mainTab, subItem.subTab));
            } else if(subTab == Tab.AGED){
                addFilterItems(subItem.items, subItem.sex, subItem.mainTab, subItem.subTab, ageItems(context, subItem.sex, subItem.mainTab, subItem.subTab));
            }
        }
        // Appended even when no branch filled it, so the sub tab still shows, with no items.
        subTabs.add(subItem);
    }

    /**
     * Ten song entries in fixed order, the same for any sex and context; unlike the other builders
     * these maps carry no sex key. resData is the short code that addSubTab compares with
     * selectedData.
     */
    public List<HashMap<String, String>> videoFaceItems(Context context, Tab sex) {
        List<HashMap<String, String>> videoItems = new ArrayList<>();
        HashMap<String, String> videoFilterItem1 = new HashMap<>();
        videoFilterItem1.put("resData","hcqg");
        videoFilterItem1.put("name","红尘情歌");
        videoFilterItem1.put("resIcon",String.valueOf(R.drawable.video_face_preview_hcqg));
        videoItems.add(videoFilterItem1);

        HashMap<String, String> videoFilterItem2 = new HashMap<>();
        videoFilterItem2.put("resData","htys");
        videoFilterItem2.put("name","荷塘月色");
        videoFilterItem2.put("resIcon",String.valueOf(R.drawable.video_face_preview_htys));
        videoItems.add(videoFilterItem2);

        HashMap<String, String> videoFilterItem3 = new HashMap<>();
        videoFilterItem3.put("resData","mdzg");
        videoFilterItem3.put("name","牡丹之歌");
        videoFilterItem3.put("resIcon",String.valueOf(R.drawable.video_face_preview_mdzg));
        videoItems.add(videoFilterItem3);

        HashMap<String, String> videoFilterItem4 = new HashMap<>();
        videoFilterItem4.put("resData","gyl");
        videoFilterItem4.put("name","高原蓝");
        videoFilterItem4.put("resIcon",String.valueOf(R.drawable.video_face_preview_gyl));
        videoItems.add(videoFilterItem4);

        HashMap<String, String> videoFilterItem5 = new HashMap<>();
        videoFilterItem5.put("resData","cqdw");
        videoFilterItem5.put("name","痴情的我");
        videoFilterItem5.put("resIcon",String.valueOf(R.drawable.video_face_preview_cqdw));
        videoItems.add(videoFilterItem5);

        HashMap<String, String> videoFilterItem6 = new HashMap<>();
        videoFilterItem6.put("resData","hn");
        videoFilterItem6.put("name","画你");
        videoFilterItem6.put("resIcon",String.valueOf(R.drawable.video_face_preview_hn));
        videoItems.add(videoFilterItem6);

        HashMap<String, String> videoFilterItem7 = new HashMap<>();
        videoFilterItem7.put("resData","zxmzf");
        videoFilterItem7.put("name","最炫民族风");
        videoFilterItem7.put("resIcon",String.valueOf(R.drawable.video_face_preview_zxmzf));
        videoItems.add(videoFilterItem7);


        HashMap<String, String> videoFilterItem8 = new HashMap<>();
        videoFilterItem8.put("resData","zyfx");
        videoFilterItem8.put("name","自由飞翔");
        videoFilterItem8.put("resIcon",String.valueOf(R.drawable.video_face_preview_zyfx));
        videoItems.add(videoFilterItem8);

        HashMap<String, String> videoFilterItem9 = new HashMap<>();
        videoFilterItem9.put("resData","xhqg");
        videoFilterItem9.put("name","西海情歌");
        videoFilterItem9.put("resIcon",String.valueOf(R.drawable.video_face_preview_xhqg));
        videoItems.add(videoFilterItem9);

        HashMap<String, String> videoFilterItem10 = new HashMap<>();
        videoFilterItem10.put("resData","jsdwy");
        videoFilterItem10.put("name","今生的唯一");
        videoFilterItem10.put("resIcon",String.valueOf(R.drawable.video_face_preview_jsdwy));
        videoItems.add(videoFilterItem10);
        return videoItems;
    }

    /**
     * Returns the position of subTab among the sub groups of the first matching main tab within
     * the first matching sex group, or -1 when the sex, main tab or sub tab is absent. Example:
     * after loadMangaFace, indexOfItem(MALE, MANGA_FACE, GOUACHE) gives 2, as CARTOON,
     * OIL_PAINTING, GOUACHE and SKETCH are added in that order.
     */
    public int indexOfItem(Tab sex, Tab mainTab, Tab subTab) {
        for (SexGroup sexGroup : sexGroups) {
            if(sexGroup.sex == sex){
                for (MainTabGroup w : sexGroup.mainTabs) {
                    if (w.mainTab == mainTab) {
                        for (int i = 0; i < w.subTabs.size(); i++) {
                            SubTabGroup subTabGroup = w.subTabs.get(i);
                            if (subTabGroup.subTab == subTab) {
                                return i;
                            }
                        }
                        return -1;
                    }
                }
                return -1;
            }
        }
        return -1;
    }

    //仅首次调用返回true
    public boolean isHairStyleFirstUnlock(Tab sex, Tab mainTab, Tab subTab) {
        // The three tab arguments are not read. One shared flag defaults to true; the first call
        // on a fresh store returns true and writes false, so every later call, for any tab,
        // returns false until the stored flag changes elsewhere.
        boolean first = PreferenceStore.getInstance().getBoolean("hair_style_first_unlock", true);
        if (first) {
            PreferenceStore.getInstance().putBoolean("hair_style_first_unlock", false);
        }
        return first;
    }

    /**
     * Reads a per-name flag stored under hasLocked followed by the name, e.g. name abc gives key
     * hasLockedabc; a name never written reads as false. Nothing here ever writes the flag back to
     * false.
     */
    public boolean isLocked(String resName){
        String key = "hasLocked"+resName;
        return PreferenceStore.getInstance().getBoolean(key,false);
    }

    public void setHasLocked(String resName){
        // The key must be built exactly as in isLocked, or reads and writes would hit different
        // entries.
        String key = "hasLocked"+resName;
        PreferenceStore.getInstance().putBoolean(key,true);
    }

    public List<HashMap<String, String>> animalFaceItems(Context context, Tab sex, Tab mainTab, Tab subTab) {
        List<HashMap<String, String>> items = new ArrayList<>();
        // Four animal face entries for either sex; any other sex gives an empty list.
        if (sex == Tab.MALE || sex == Tab.FEMALE) {
            HashMap<String, String> item1 = new HashMap<>();
            item1.put("resData", "cat5");
            item1.put("name", "猫脸");
            item1.put("sex", sex.name);
            item1.put("resIcon", String.valueOf(R.drawable.cat));
            items.add(item1);

            HashMap<String, String> item2 = new HashMap<>();
            item2.put("resData", "dog5");
            item2.put("name", "狗脸");
            item2.put("sex", sex.name);
            item2.put("resIcon", String.valueOf(R.drawable.dog));
            items.add(item2);

            HashMap<String, String> item3 = new HashMap<>();
            item3.put("resData", "lion5");
            item3.put("name", "狮子脸");
            item3.put("sex", sex.name);
            item3.put("resIcon", String.valueOf(R.drawable.lion));
            items.add(item3);

            HashMap<String, String> item4 = new HashMap<>();
            item4.put("resData", "leopard5");
            item4.put("name", "豹子脸");
            item4.put("sex", sex.name);
            item4.put("resIcon", String.valueOf(R.drawable.leopard));
            items.add(item4);
        }
        return items;
    }


    /**
     * Inserts a 原图 entry whose resIcon holds selectedData, the image string the loaders pass, at
     * position index of the matching sub group's items. It stops after the first matching main
     * tab, and does nothing when the sex, main tab or sub tab is missing. index must lie between 0
     * and the list size, or List.add throws IndexOutOfBoundsException.
     */
    public void insertItem(String selectedData, Tab sex, Tab mainTab, Tab subTab, int index) {
        for (SexGroup sexGroup : sexGroups) {
            if (sexGroup.sex == sex) {
                for (MainTabGroup w : sexGroup.mainTabs) {
                    if (w.mainTab == mainTab) {
                        for (SubTabGroup subTabGroup : w.subTabs) {
                            if (subTabGroup.subTab == subTab) {
                                // The entry has no resData and is created neither selected nor
                                // flagged unlocked; selectSubTab recognises it by the name 原图 and
                                // skips past it.
                                HashMap<String, String> oriImage = new HashMap<>();
                                oriImage.put("name", "原图");
                                oriImage.put("resIcon", selectedData);
                                FilterItem item = new FilterItem();
                                item.unlocked = false;
                                item.sex = sex;
                                item.mainTab = mainTab;
                                item.subTab = subTab;
                                item.selected = false;
                                item.data = oriImage;
                                subTabGroup.items.add(index,item);
                                return;
                            }
                        }
                        return;
                    }
                }
                return;
            }
        }
    }

    /**
     * Marks the given main tab selected in every sex group, not only the given sex, and clears all
     * other main tabs, so a later sex switch through selectMainTab keeps the same main tab.
     */
    public void updateSelection(Tab sex, Tab mainTab) {
        for (SexGroup sexGroup : sexGroups) {
            for (MainTabGroup w : sexGroup.mainTabs) {
                if (w.mainTab == mainTab) {
                    w.selected = true;
                } else {
                    w.selected = false;
                }
            }
        }
        // Looks up the first selected sub group of that tab within the given sex only; it stays
        // null when none is flagged or the tab is absent for that sex, and the listener receives
        // that null.
        Tab selectedSub = null;
        for (SexGroup sexGroup : sexGroups) {
            if(sexGroup.sex == sex){
                for (MainTabGroup w : sexGroup.mainTabs) {
                    if (w.mainTab == mainTab) {
                        for (SubTabGroup subTab : w.subTabs) {
                            if(subTab.selected) {
                                selectedSub = subTab.subTab;
                                break;
                            }
                        }
                        break;
                    }
                }
                break;
            }
        }
        notifyListener(sex,mainTab,selectedSub);
    }

    /**
     * Marks only the given sex group selected, then reports that group's first selected main tab
     * in list order and that tab's first selected sub group. Either may be null, e.g. when no main
     * tab of the sex is flagged, and the nulls go to the listener unchanged.
     */
    public void selectMainTab(Tab sex) {
        for (SexGroup sexGroup : sexGroups) {
            if (sexGroup.sex == sex) {
                sexGroup.selected = true;
            } else {
                sexGroup.selected = false;
            }
        }
        Tab selectedSub = null;
        Tab selectedMain = null;
        for (SexGroup sexGroup : sexGroups) {
            if(sexGroup.sex == sex) {
                for (MainTabGroup w : sexGroup.mainTabs) {
                    if (w.selected) {
                        selectedMain = w.mainTab;
                        for (SubTabGroup subTab : w.subTabs) {
                            if(subTab.selected) {
                                selectedSub = subTab.subTab;
                                break;
                            }
                        }
                        break;
                    }
                }
                break;
            }
        }
        notifyListener(sex,selectedMain,selectedSub);
    }

    /**
     * Returns the model's own sub group list, so callers see later changes and their edits alter
     * the model; null when the sex or main tab is absent.
     */
    public List<SubTabGroup> subTabsOf(Tab sex, Tab mainTab) {
        for (SexGroup sexGroup : sexGroups) {
            if(sexGroup.sex == sex) {
                for (MainTabGroup w : sexGroup.mainTabs) {
                    if (w.mainTab == mainTab) {
                        return w.subTabs;
                    }
                }
                break;
            }
        }
        return null;
    }

    /**
     * Three outcomes: the model's own item list of the matching sub group, a fresh empty list when
     * the main tab has no sub groups at all, and null when the sex, main tab or sub tab is not
     * found. Callers must handle null, as countUnlocked does.
     */
    public List<FilterItem> itemsOf(Tab sex, Tab mainTab, Tab subTab) {
        for (SexGroup sexGroup : sexGroups) {
            if (sexGroup.sex == sex) {
                for (MainTabGroup w : sexGroup.mainTabs) {
                    if (w.mainTab == mainTab) {
                        if (w.subTabs.isEmpty()) {
                            return new ArrayList<>();
                        }
                        for (SubTabGroup subTabGroup : w.subTabs) {
                            if (subTabGroup.subTab == subTab) {
                                return subTabGroup.items;
                            }
                        }
                        return null;
                    }
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Clears the selected flag of every item in every sub group of the main tab, then marks the
     * target sub group and one of its items selected and all sibling sub groups unselected. The
     * listener is notified even when no sex, main tab or sub tab matched.
     */
    public void selectSubTab(Tab sex, Tab mainTab, Tab subTab) {
        for (SexGroup sexGroup : sexGroups) {
            if(sexGroup.sex == sex) {
                for (MainTabGroup w : sexGroup.mainTabs) {
                    if (w.mainTab == mainTab) {
                        for (SubTabGroup subTabGroup : w.subTabs) {
                            for (FilterItem item : subTabGroup.items) {
                                item.selected = false;
                            }
                            if (subTabGroup.subTab == subTab) {
                                subTabGroup.selected = true;
                                //第一项为原图时选中其后一项，否则选中第一项
                                if (!subTabGroup.items.isEmpty()) {
                                    // The first item is chosen unless it is the 原图 entry from
                                    // insertItem, in which case the second is; a sub group holding
                                    // only the 原图 entry makes get(1) throw
                                    // IndexOutOfBoundsException. name.equals runs only after the
                                    // null check, so a map without name selects index 0.
                                    HashMap<String, String> firstItem = subTabGroup.items.get(0).data;
                                    String name = firstItem.get("name");
                                    if (name != null && name.equals("原图")) {
                                        subTabGroup.items.get(1).selected = true;
                                    } else {
                                        subTabGroup.items.get(0).selected = true;
                                    }
                                }
                            } else {
                                subTabGroup.selected = false;
                            }
                        }
                        break;
                    }
                }
                break;
            }
        }
        notifyListener(sex,mainTab,subTab);
    }

    /**
     * Sends onItemSelected and then onDataChanged, in that order, so the selection chain runs
     * before the data chain; nothing happens while no listener is set.
     */
    public void notifyListener(Tab sex, Tab mainTab, Tab subTab){
        if(listener != null) {
            listener.onItemSelected(sex, mainTab, subTab);
            listener.onDataChanged();
        }
    }

    /**
     * Sends only onItemSelected; the onDataChanged chain is not triggered.
     */
    public void notifySelection(Tab sex, Tab mainTab, Tab subTab) {
        if (listener != null) {
            listener.onItemSelected(sex, mainTab, subTab);
        }
    }

    /**
     * Root of the model, emptied by every load method through clear() and refilled in place. Order
     * matters: searches take the first match, and selectMainTab reads main tabs in insertion
     * order.
     */
    public List<SexGroup> sexGroups = new ArrayList<>();
    /**
     * One sex with its main tabs; selected is written only by selectMainTab and starts false.
     */
    public class SexGroup {
        public Tab sex;
        public boolean selected;
        public List<MainTabGroup> mainTabs = new ArrayList<>();
    }
    /**
     * Carries its own sex so it can be handled apart from its parent; selected is set by
     * addMainTab and rewritten by updateSelection.
     */
    public class MainTabGroup {
        public Tab sex;
        public Tab mainTab;
        public boolean selected;
        public List<SubTabGroup> subTabs = new ArrayList<>();
    }
    /**
     * Holds the FilterItems shown for one sub tab; the list may begin with the 原图 entry added by
     * insertItem.
     */
    public class SubTabGroup {
        public Tab sex;
        public Tab mainTab;
        public Tab subTab;
        public boolean selected;
        public List<FilterItem> items = new ArrayList<>();
    }
    /**
     * data is the builder's map itself, not a copy, and resIcon read from it is the identity
     * refreshUnlock matches on. unlocked starts true and is overwritten by addFilterItems,
     * insertItem and refreshUnlock.
     */
    public class FilterItem {
        public Tab sex;
        public Tab mainTab;
        public Tab subTab;
        public boolean selected;
        public boolean unlocked = true;
        public HashMap<String, String> data  = new HashMap<>();
    }

    /**
     * chose 0 selects the first item of the list.
     */
    public final void addFilterItems(List<FilterItem> items, Tab sex, Tab mainTab, Tab subTab, List<HashMap<String, String>> data) {
        addFilterItems(items,sex,mainTab,subTab,data,0);
    }

    /**
     * Wraps each map in a FilterItem in list order. Exactly the item at chose is selected, so a
     * chose outside 0 to size minus 1 leaves every item unselected. The unlock flag comes from
     * isUnlocked, keyed by the map's resIcon, except for HAT and MASK at positions 0, 1, 4 and 6,
     * where it is set to false directly.
     */
    public final void addFilterItems(List<FilterItem> items, Tab sex, Tab mainTab, Tab subTab, List<HashMap<String, String>> data,int chose) {
        for (int i = 0; i < data.size(); i++) {
            HashMap<String, String> filterItem = data.get(i);
            FilterItem item = new FilterItem();
            item.mainTab = mainTab;
            item.data = filterItem;
            item.selected = (i == chose);
            //帽子和面饰的第0、1、4、6项直接可用
            boolean freeIndex = i == 0 || i == 1 || i == 4 || i == 6;
            if ((mainTab != Tab.HAT && mainTab != Tab.MASK) || !freeIndex) {
                // Non-HAT, non-MASK main tabs send every position to isUnlocked; HAT and MASK send
                // only positions 2, 3, 5 and 7 onward.
                item.unlocked = isUnlocked(sex, mainTab, subTab, filterItem.get("resIcon"));
            } else {
                item.unlocked = false;
            }
            item.sex = sex;
            item.subTab = subTab;
            items.add(item);
        }
    }

    /*
     读取主tab名称与icon对应的时间点，没有记录或为"0"时返回true，否则根据该时间是否过期得出结果
     */
    public boolean isUnlocked(Tab sex, Tab mainTab, Tab subTab, String unLockName) {
        // The key joins the prefix, the main tab's display label and the icon text, e.g. HAT with
        // resIcon 42 gives unLock_帽子42. sex and subTab are not part of it, so the same icon under
        // one main tab shares a single entry across sexes and sub tabs.
        String prefixKey = "unLock_"+mainTab.name;
        String key = prefixKey + unLockName;
        String unlockTag = PreferenceStore.getInstance().getString(key);

        // A missing, empty or 0 entry counts as unlocked without any time check, which is the
        // state setUnlockState writes when clear is true. Any other value must be decimal text,
        // since Long.parseLong below throws NumberFormatException otherwise.
        if (unlockTag == null || TextUtils.isEmpty(unlockTag) || unlockTag.equals("0")) {
            return true;
        } else {
            //判断时间是否过期
            Date getTime = new Date(Long.parseLong(unlockTag));
            // The stored milliseconds become a Date and ExpiryChecker judges it; only an expired
            // record returns false.
            if (ExpiryChecker.isExpired(getTime)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Writes the current epoch milliseconds as text under the same key isUnlocked reads, or 0 when
     * clear is true, which isUnlocked treats like no record. sex and subTab do not enter the key.
     */
    public void setUnlockState(Tab sex, Tab mainTab, Tab subTab, String unLockName, boolean clear) {
        String prefixKey = "unLock_"+mainTab.name;
        String key = prefixKey + unLockName;

        String time = "" + System.currentTimeMillis();
        if (clear) {
            time = "0";
        }
        PreferenceStore.getInstance().putString(key, time);
    }

    /**
     * Gathers the resIcon of every item in the matching sub group. When clear is true nothing is
     * gathered, so refreshUnlock finds no icons and changes nothing.
     */
    public void collectIcons(Tab sex, Tab mainTab, Tab subTab, boolean clear, boolean notify) {
        List<String> icons = new ArrayList<>();
        for (SexGroup sexGroup : sexGroups) {
            if (sexGroup.sex == sex) {
                for (MainTabGroup w : sexGroup.mainTabs) {
                    if (w.mainTab == mainTab) {
                        for (SubTabGroup subTabGroup : w.subTabs) {
                            if (subTabGroup.subTab == subTab) {
                                for (FilterItem item : subTabGroup.items) {
                                    if (!clear) {
                                        String icon = item.data.get("resIcon");
                                        icons.add(icon);
                                    }
                                }
                                break;
                            }
                        }
                        break;
                    }
                }
                break;
            }
        }
        // The notify flag goes into refreshUnlock's clear parameter, so it chooses whether the
        // stored value becomes 0 or the current time.
        refreshUnlock(icons, sex, mainTab, subTab, notify);
    }

    //更新集合内的icon
    public final void refreshUnlock(List<String> icons, Tab sex, Tab mainTab, Tab subTab, boolean clear) {
        for (SexGroup sexGroup : sexGroups) {
            for (MainTabGroup w : sexGroup.mainTabs) {
                for (SubTabGroup subTabGroup : w.subTabs) {
                    for (FilterItem item : subTabGroup.items) {
                        String icon = item.data.get("resIcon");
                        if (icons.contains(icon)) {
                            item.unlocked = false;
                            setUnlockState(sex, mainTab, subTab, icon, clear);
                        }
                    }
                }
            }
        }
    }

    /**
     * Collects at most one icon, that of the item at index in the matching sub group. An index
     * outside the list, or clear set to true, leaves the list empty so refreshUnlock changes
     * nothing. Example: after insertItem, index 1 targets the first builder entry, as the 原图 item
     * sits at 0.
     */
    public void collectIconAt(Tab sex, Tab mainTab, Tab subTab, int index, boolean clear, boolean notify) {
        List<String> icons = new ArrayList<>();
        for (SexGroup sexGroup : sexGroups) {
            if (sexGroup.sex == sex) {
                for (MainTabGroup w : sexGroup.mainTabs) {
                    if (w.mainTab == mainTab) {
                        for (SubTabGroup s : w.subTabs) {
                            if (s.subTab == subTab) {
                                for (int i = 0; i < s.items.size(); i++) {
                                    FilterItem item = s.items.get(i);
                                    if (index == i&& !clear) {
                                        icons.add(item.data.get("resIcon"));
                                    }
                                }
                                break;
                            }
                        }
                        break;
                    }
                }
                break;
            }
        }
        refreshUnlock(icons, sex, mainTab, subTab, notify);
    }

    public List<FilterItem> currentItems(Tab sex, Tab mainTab, Tab subTab){
        // All three arguments are dereferenced here for logging, so a null sex, main tab or sub
        // tab throws NullPointerException; subTab has no other use in this method.
        Logger.log("getCurrentAllAdapterData","----sex="+sex.name+"---mainTab="+mainTab.name+"----subTab="+subTab.name);

        // The returned list is new, but the FilterItems in it are the model's own, so changing
        // their flags changes the model.
        List<FilterItem> items = new ArrayList<>();
        // The labelled break leaves every loop once the main tab is found; the plain break below
        // ends the search when the sex group lacks that main tab.
        MainLoop: for (SexGroup sexGroup : sexGroups) {
            if(sexGroup.sex == sex) {
                for (MainTabGroup w : sexGroup.mainTabs) {
                    if (w.mainTab == mainTab) {
                        for (SubTabGroup subTabGroup : w.subTabs) {
                            // Items of all sub groups are concatenated in sub group order, e.g.
                            // for MANGA_FACE 9 cartoon, 5, 7 and 6 entries give 27 items.
                            items.addAll(subTabGroup.items);
                        }
                        break MainLoop;
                    }
                }
                break;
            }
        }

        Logger.log("getCurrentAllAdapterData","----size="+items.size());
        return items;
    }

    /**
     * A single listener slot; setting a new one replaces the old, and null silences notifyListener
     * and notifySelection.
     */
    public Context2 listener;
    public void setListener(Context2 listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds the model for age detection and puts the selected image in front of the male
     * AgeDetection list.
     */
    public void loadAgeDetection(String selected){
        sexGroups.clear();

        SexGroup item = new SexGroup();
        item.sex = Tab.MALE;
        addMainTab(item.mainTabs, item.sex, Tab.AgeDetection);
        sexGroups.add(item);

        SexGroup item2 = new SexGroup();
        item2.sex = Tab.FEMALE;
        addMainTab(item.mainTabs, item2.sex, Tab.AgeDetection);
        sexGroups.add(item2);

        // Runs after the main tabs exist, because insertItem needs the AgeDetection sub group
        // already filled; index 0 puts the image ahead of the single builder entry.
        insertItem(selected,Tab.MALE,Tab.AgeDetection,Tab.AgeDetection,0);

    }

    public void loadBabyDetection(String selected){
        sexGroups.clear();

        SexGroup item = new SexGroup();
        item.sex = Tab.MALE;
        addMainTab(item.mainTabs, item.sex, Tab.BABYDetection);
        sexGroups.add(item);

        SexGroup item2 = new SexGroup();
        item2.sex = Tab.FEMALE;
        addMainTab(item.mainTabs, item2.sex, Tab.BABYDetection);
        sexGroups.add(item2);

        // Index 0 puts the image ahead of the boy and girl entries, so selectSubTab will pick the
        // boy entry at index 1.
        insertItem(selected,Tab.MALE,Tab.BABYDetection,Tab.BABYDetection,0);

    }

    public void loadAnimalDetection(String selected){
        sexGroups.clear();

        SexGroup item = new SexGroup();
        item.sex = Tab.MALE;
        addMainTab(item.mainTabs, item.sex, Tab.AnimalDetection);
        sexGroups.add(item);

        SexGroup item2 = new SexGroup();
        item2.sex = Tab.FEMALE;
        addMainTab(item.mainTabs, item2.sex, Tab.AnimalDetection);
        sexGroups.add(item2);

        // The image goes in front of the single prediction entry of the male group.
        insertItem(selected,Tab.MALE,Tab.AnimalDetection,Tab.AnimalDetection,0);

    }

    public void loadAnimalFace(String selected){
        sexGroups.clear();

        SexGroup item = new SexGroup();
        item.sex = Tab.MALE;
        addMainTab(item.mainTabs, item.sex, Tab.ANIMALFACE);
        sexGroups.add(item);

        SexGroup item2 = new SexGroup();
        item2.sex = Tab.FEMALE;
        addMainTab(item.mainTabs, item2.sex, Tab.ANIMALFACE);
        sexGroups.add(item2);

        // The image goes in front of the four animal faces of the male group.
        insertItem(selected,Tab.MALE,Tab.ANIMALFACE,Tab.ANIMALFACE,0);

    }

    public void loadSexChange(String selected){
        sexGroups.clear();

        SexGroup item = new SexGroup();
        item.sex = Tab.MALE;
        addMainTab(item.mainTabs, item.sex, Tab.SEXCHANGE);
        sexGroups.add(item);

        SexGroup item2 = new SexGroup();
        item2.sex = Tab.FEMALE;
        addMainTab(item.mainTabs, item2.sex, Tab.SEXCHANGE);
        sexGroups.add(item2);

        // The image goes in front of the single swap entry of the male group.
        insertItem(selected,Tab.MALE,Tab.SEXCHANGE,Tab.SEXCHANGE,0);

    }

    /**
     * One FEMALE and one MALE group, each with the original image first in its AGED sub tab.
     */
    public void loadAged(String selected){
        sexGroups.clear();

        SexGroup item = new SexGroup();
        item.sex = Tab.FEMALE;
        addMainTab(item.mainTabs, item.sex, Tab.AGED);
        sexGroups.add(item);

        item = new SexGroup();
        item.sex = Tab.MALE;
        addMainTab(item.mainTabs, item.sex, Tab.AGED);
        sexGroups.add(item);

        // Both sexes get the 原图 entry, so selectSubTab on either picks the 50 entry at index 1.
        insertItem(selected,Tab.MALE,Tab.AGED,Tab.AGED,0);
        insertItem(selected,Tab.FEMALE,Tab.AGED,Tab.AGED,0);
    }


    public void loadRejuvenationShutter(String selected){
        sexGroups.clear();

        SexGroup item = new SexGroup();
        item.sex = Tab.FEMALE;
        addMainTab(item.mainTabs, item.sex, Tab.RejuvenationShutter);
        sexGroups.add(item);

        item = new SexGroup();
        item.sex = Tab.MALE;
        addMainTab(item.mainTabs, item.sex, Tab.RejuvenationShutter);
        sexGroups.add(item);

        // Both sexes get the 原图 entry, so selectSubTab on either picks the 3-year entry at index
        // 1.
        insertItem(selected,Tab.MALE,Tab.RejuvenationShutter,Tab.RejuvenationShutter,0);
        insertItem(selected,Tab.FEMALE,Tab.RejuvenationShutter,Tab.RejuvenationShutter,0);
    }


    /**
     * selectedData reaches addSubTab and picks the past-present entry with that name; inserting
     * the image afterwards shifts the chosen item up by one while it keeps its selected flag.
     */
    public void loadPastAndPresent(String selected,String selectedData){
        sexGroups.clear();

        SexGroup item = new SexGroup();
        item.sex = Tab.FEMALE;
        addMainTab(item.mainTabs, item.sex, Tab.PASTANDPRESENT,selectedData);
        sexGroups.add(item);

        item = new SexGroup();
        item.sex = Tab.MALE;
        addMainTab(item.mainTabs, item.sex, Tab.PASTANDPRESENT,selectedData);
        sexGroups.add(item);

        insertItem(selected,Tab.MALE,Tab.PASTANDPRESENT,Tab.PASTANDPRESENT,0);
        insertItem(selected,Tab.FEMALE,Tab.PASTANDPRESENT,Tab.PASTANDPRESENT,0);

    }

    /**
     * selectedData picks the starting role in both costume sub groups; the image lands at the
     * front of the MALE costume sub tab of the first DRESS_UP main tab found for MALE.
     */
    public void loadDressUp(String selected,String selectedData){
        sexGroups.clear();

        SexGroup item = new SexGroup();
        item.sex = Tab.MALE;
        addMainTab(item.mainTabs, item.sex, Tab.DRESS_UP,selectedData);
        sexGroups.add(item);

        SexGroup item2 = new SexGroup();
        item2.sex = Tab.FEMALE;
        addMainTab(item.mainTabs, item2.sex, Tab.DRESS_UP,selectedData);
        sexGroups.add(item2);

        insertItem(selected,Tab.MALE,Tab.DRESS_UP,Tab.MALE,0);

    }

    /**
     * No image entry is inserted, so each style list starts with builder entries and selectSubTab
     * picks index 0.
     */
    public void loadMangaFace(){
        sexGroups.clear();
        SexGroup item = new SexGroup();
        item.sex = Tab.MALE;
        addMainTab(item.mainTabs, item.sex, Tab.MANGA_FACE);
        sexGroups.add(item);

        SexGroup item2 = new SexGroup();
        item2.sex = Tab.FEMALE;
        addMainTab(item.mainTabs, item2.sex, Tab.MANGA_FACE);
        sexGroups.add(item2);
    }

    /**
     * No selectedData is passed, so each costume list starts at its first entry; the image goes to
     * the front of the MALE costume sub tab.
     */
    public void loadExotic(String selected){
        sexGroups.clear();

        SexGroup item = new SexGroup();
        item.sex = Tab.MALE;
        addMainTab(item.mainTabs, item.sex, Tab.EXOTIC);
        sexGroups.add(item);

        SexGroup item2 = new SexGroup();
        item2.sex = Tab.FEMALE;
        addMainTab(item.mainTabs, item2.sex, Tab.EXOTIC);
        sexGroups.add(item2);

        insertItem(selected,Tab.MALE,Tab.EXOTIC,Tab.MALE,0);
    }

    /**
     * Both sexes receive the same four main tabs in the same order, with HAIR_STYLE first, which
     * selectMainTab reports as the opening tab for either sex. No image entry is inserted.
     */
    public void loadHairs(){
        sexGroups.clear();

        SexGroup item = new SexGroup();
        item.sex = Tab.MALE;
        addMainTab(item.mainTabs, item.sex, Tab.HAIR_STYLE, "");
        addMainTab(item.mainTabs, item.sex, Tab.HAIR_COLOR, "");
        addMainTab(item.mainTabs, item.sex, Tab.HAT, "");
        addMainTab(item.mainTabs, item.sex, Tab.MASK, "");
        sexGroups.add(item);

        item = new SexGroup();
        item.sex = Tab.FEMALE;
        addMainTab(item.mainTabs, item.sex, Tab.HAIR_STYLE, "");
        addMainTab(item.mainTabs, item.sex, Tab.HAIR_COLOR, "");
        addMainTab(item.mainTabs, item.sex, Tab.HAT, "");
        addMainTab(item.mainTabs, item.sex, Tab.MASK, "");
        sexGroups.add(item);
    }

    /**
     * Default entry point, building the hair model.
     */
    public void init() {
        loadHairs();
    }

    /**
     * Builds the dress-up model with the image as 原图 and selectedData as the starting role.
     */
    public void init(String imagePath, String selectedData) {
        loadDressUp(imagePath, selectedData);
    }

    /**
     * Rebuilds the whole model as the exotic costume set, discarding any current tree and
     * selection.
     */
    public void setImagePath(String imagePath) {
        loadExotic(imagePath);
    }

    /**
     * Same effect as setListener.
     */
    public void setCallback(Context2 listener) {
        setListener(listener);
    }

    /**
     * Returns the hasLocked flag read by isLocked, true only after one of the setHasLocked
     * wrappers ran for the same name.
     */
    public boolean isUnlocked(String name) {
        return isLocked(name);
    }

    /**
     * Reads the same hasLocked key as isLocked; initTab, markFunctionUsed and setUnlocked all
     * write it.
     */
    public boolean isTabInitialized(String name) {
        return isLocked(name);
    }

    public void initTab(String name) {
        // Writes true under the hasLocked key; no method here clears it again.
        setHasLocked(name);
    }

    public void markFunctionUsed(String name) {
        setHasLocked(name);
    }

    public void setUnlocked(String name) {
        setHasLocked(name);
    }

    public boolean isFirstUnlock(Tab sex, Tab mainTab, Tab subTab) {
        // Shares the one-shot flag, so of all calls to either method only the first returns true.
        return isHairStyleFirstUnlock(sex, mainTab, subTab);
    }

    public List<SubTabGroup> getSubTabs(Tab sex, Tab mainTab) {
        // May return null; see subTabsOf.
        return subTabsOf(sex, mainTab);
    }

    public List<FilterItem> getTemplates(Tab sex, Tab mainTab, Tab subTab) {
        // These accessors return itemsOf's result unchanged, including null and the model's own
        // list.
        return itemsOf(sex, mainTab, subTab);
    }

    public List<FilterItem> getTemplateData(Tab sex, Tab mainTab, Tab subTab) {
        return itemsOf(sex, mainTab, subTab);
    }

    public List<FilterItem> templatesOf(Tab sex, Tab mainTab, Tab subTab) {
        return itemsOf(sex, mainTab, subTab);
    }

    public List<FilterItem> listItems(Tab sex, Tab mainTab, Tab subTab) {
        return itemsOf(sex, mainTab, subTab);
    }

    public List<FilterItem> getGroupItems(Tab sex, Tab mainTab, Tab subTab) {
        return itemsOf(sex, mainTab, subTab);
    }

    /** How many items of the sub tab are unlocked. */
    public int countUnlocked(Tab sex, Tab mainTab, Tab subTab) {
        List<FilterItem> items = itemsOf(sex, mainTab, subTab);
        int count = 0;
        // A null from itemsOf counts as zero, just like an empty list.
        if (items != null) {
            for (FilterItem item : items) {
                if (item.unlocked) {
                    count++;
                }
            }
        }
        return count;
    }

    /** Tells the listener which tabs the picked template belongs to. */
    public void syncTabs(Tab sex, Tab mainTab, Tab subTab) {
        // Reports only onItemSelected and changes no flag in the model.
        notifySelection(sex, mainTab, subTab);
    }

    public void unlockGroup(Tab sex, Tab mainTab, Tab subTab, boolean clear, boolean notify) {
        // Passes clear and notify through unchanged to collectIcons.
        collectIcons(sex, mainTab, subTab, clear, notify);
    }

    public void unlockItem(Tab sex, Tab mainTab, Tab subTab, int index, boolean clear, boolean notify) {
        // unlockItem, setItemState, setTemplateLocked and updateItem all reach collectIconAt with
        // identical arguments.
        collectIconAt(sex, mainTab, subTab, index, clear, notify);
    }

    public void setItemState(Tab sex, Tab mainTab, Tab subTab, int index, boolean clear, boolean notify) {
        collectIconAt(sex, mainTab, subTab, index, clear, notify);
    }

    public void setTemplateLocked(Tab sex, Tab mainTab, Tab subTab, int index, boolean clear, boolean notify) {
        collectIconAt(sex, mainTab, subTab, index, clear, notify);
    }

    public void updateItem(Tab sex, Tab mainTab, Tab subTab, int index, boolean clear, boolean notify) {
        collectIconAt(sex, mainTab, subTab, index, clear, notify);
    }
}
