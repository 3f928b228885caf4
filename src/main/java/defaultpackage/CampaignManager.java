/*
 * Builds and caches the feature entries the app's screens list: banner cards, action slots and
 * effect cards, plus an optional longer list with a header and preset items. It also keeps a
 * per-function flag map, filled from remote config and stored preferences, that the unlock and
 * query methods read and change. One shared object comes from getInstance, and each list getter
 * fills its own field once and hands callers a copy. getEffectBeans asks pickRegionItem for the
 * device region's config entry to decide which cards appear and in what order. lookupFunctionId
 * turns a keyword into a function id and records the label it matched in a static field.
 */
package defaultpackage;

import android.text.TextUtils;
import android.util.SparseArray;

import com.landelor.camera.bean.FaceScanBean;
import com.landelor.camera.utils.NewFunHelper;
import com.camera.allentertain.R;

import java.util.ArrayList;
import java.util.List;
import android.content.Context;

/**
 * Apart from the static instance and matchedKeyword fields, all state sits in fields of the one
 * object getInstance returns, so every caller shares the same caches and flag map.
 */
public class CampaignManager implements CampaignCallback{
    /**
     * Null until lookupFunctionId first runs. After that it holds the label from the most recent
     * lookup, or "unknown" when nothing matched, and each later lookup overwrites it.
     */
    public static String matchedKeyword = null;
    /**
     * Public and assignable from anywhere; getInstance only creates an object while this is null.
     */
    public static CampaignManager instance = null;
    /**
     * Cache for getBannerBeans. It is final so the reference never changes, and it is only cleared
     * and refilled inside that method.
     */
    public final List<FaceScanBean> bannerBeans = new ArrayList<>();
    /**
     * Null until loadUnlockState runs. Keys are function ids: true is written by loadUnlockState,
     * false by unlockFunction, and a missing key reads as false in isFunctionEnabled.
     */
    public SparseArray<Boolean> unlockState;

    /**
     * Creates the shared object lazily on first call.
     */
    public static CampaignManager getInstance() {
        // The outer check skips the lock once the object exists. The inner check stops two threads
        // that both passed the outer check from each creating an object.
        if (instance == null) {
            synchronized (CampaignManager.class) {
                if (instance == null) {
                    instance = new CampaignManager();
                }
            }
        }
        return instance;
    }

    public static String getMatchedKeyword() {
        return matchedKeyword;
    }

    /**
     * Returns the cached banners unless forceReload is set or the cache is empty. In either of
     * those cases it rebuilds the list from scratch, then returns a copy so callers can change
     * their list without touching the cache.
     */
    public List<FaceScanBean> getBannerBeans(boolean forceReload) {
        if (!forceReload && bannerBeans.size() > 0) {
            return new ArrayList<>(bannerBeans);
        }
        // Clearing first keeps a forced rebuild from appending a second set after the old one.
        bannerBeans.clear();

        // The time-limited mode yields exactly two banners. Otherwise there are four: the
        // video-face banner first, the animal-predict banner last, and between them either cartoon
        // and cutout (new functions on) or gender and clothing (off). The third constructor
        // argument is the same number lookupFunctionId returns for that feature, such as 14 with
        // the cutout drawable and 22 with the video-face one. Banners pass 1 as the last argument
        // where effect cards pass 2.
        boolean timeLimited = AdFrequencyController.isTimeLimited();
        if (timeLimited) {
            FaceScanBean bean = new FaceScanBean(0, 0, 14,
                    R.drawable.ic_banner_cutout, 1);
            bannerBeans.add(bean);
            bean = new FaceScanBean(0, 0, 8,
                    R.drawable.ic_banner_hair_style, 1);
            bannerBeans.add(bean);
        } else {
            FaceScanBean bean = new FaceScanBean(0, 0, 22,
                    R.drawable.ic_banner_video_face, 1);
            bannerBeans.add(bean);
            if (NewFunHelper.getInstance().isNewFunEnabled()) {
                bean = new FaceScanBean(0, 0, 13,
                        R.drawable.ic_banner_cartoon, 1);
                bannerBeans.add(bean);
                bean = new FaceScanBean(0, 0, 14,
                        R.drawable.ic_banner_cutout, 1);
                bannerBeans.add(bean);
            } else {
                bean = new FaceScanBean(0, 0, 2,
                        R.drawable.ic_banner_gender, 1);
                bannerBeans.add(bean);
                bean = new FaceScanBean(0, 0, 7,
                        R.drawable.ic_banner_clothing, 1);
                bannerBeans.add(bean);
            }
            bean = new FaceScanBean(0, 0, 11,
                    R.drawable.ic_banner_animal_predict, 1);
            bannerBeans.add(bean);
        }
        // A copy, not the field, is handed out, so a caller's edits never reach the cache.
        return new ArrayList<>(bannerBeans);
    }


    /**
     * Filled by the non-cache path of getActions. It holds the same twelve entries, in the same
     * order, as cachedActions.
     */
    public final List<FunItem> actions = new ArrayList<>();
    /**
     * Filled by the fromCache path of getActions. It is a separate list from actions, so filling
     * one leaves the other empty.
     */
    public final List<FunItem> cachedActions = new ArrayList<>();

    /**
     * fromCache only picks which of the two lists is filled and copied. Both receive identical
     * entries, so the returned contents match either way. Each list is built once on its first
     * request and never cleared here, so later calls just copy it.
     */
    public List<FunItem> getActions(boolean fromCache) {
        if (fromCache) {
            if (cachedActions.isEmpty()) {
                FunItem action = new FunItem("ACTION_AGE_CAMERA",
                        R.drawable.slot_01, R.string.age_camera);
                cachedActions.add(action);
                action = new FunItem("ACTION_GENDER_SWITCH",
                        R.drawable.slot_02, R.string.gender_swap);
                cachedActions.add(action);
                action = new FunItem("ACTION_REJUVENATION_SHUTTER",
                        R.drawable.slot_03, R.string.rejuvenation_shutter);
                cachedActions.add(action);
                action = new FunItem("ACTION_AI_CARTOON",
                        R.drawable.ic_slot_cartoon, R.string.ai_cartoon);
                cachedActions.add(action);
                action = new FunItem("ACTION_CHANGE_CLOTHING",
                        R.drawable.slot_04, R.string.change_cloth);
                cachedActions.add(action);
                action = new FunItem("ACTION_MATTING",
                        R.drawable.ic_slot_cutout, R.string.cutout);
                cachedActions.add(action);
                action = new FunItem("ACTION_EXOTIC_BLEND",
                        R.drawable.slot_05, R.string.exotic_blend);
                cachedActions.add(action);
                action = new FunItem("ACTION_HAIR_STYLE",
                        R.drawable.slot_07, R.string.hair_style);
                cachedActions.add(action);
                action = new FunItem("ACTION_PREVIOUS_LIFE",
                        R.drawable.slot_previous_life, R.string.previous_life);
                cachedActions.add(action);
                action = new FunItem("ACTION_ANIMAL_PREDICT",
                        R.drawable.slot_animal_pre, R.string.animal_predict);
                cachedActions.add(action);
                action = new FunItem("ACTION_ANIMAL_FACE",
                        R.drawable.slot_animal_face, R.string.animal_face);
                cachedActions.add(action);
                action = new FunItem("ACTION_AGING_SCANNER",
                        R.drawable.slot_age_scanner, R.string.aging_scanner);
                cachedActions.add(action);
            }
            // A new ArrayList is returned, so callers get their own list of the same FunItem
            // objects.
            return new ArrayList<>(cachedActions);
        }
        // Same twelve entries as the cache branch, written to the other list.
        if (actions.isEmpty()) {
            FunItem action = new FunItem("ACTION_AGE_CAMERA",
                    R.drawable.slot_01, R.string.age_camera);
            actions.add(action);
            action = new FunItem("ACTION_GENDER_SWITCH",
                    R.drawable.slot_02, R.string.gender_swap);
            actions.add(action);
            action = new FunItem("ACTION_REJUVENATION_SHUTTER",
                    R.drawable.slot_03, R.string.rejuvenation_shutter);
            actions.add(action);
            action = new FunItem("ACTION_AI_CARTOON",
                    R.drawable.ic_slot_cartoon, R.string.ai_cartoon);
            actions.add(action);
            action = new FunItem("ACTION_CHANGE_CLOTHING",
                    R.drawable.slot_04, R.string.change_cloth);
            actions.add(action);
            action = new FunItem("ACTION_MATTING",
                    R.drawable.ic_slot_cutout, R.string.cutout);
            actions.add(action);
            action = new FunItem("ACTION_EXOTIC_BLEND",
                    R.drawable.slot_05, R.string.exotic_blend);
            actions.add(action);
            action = new FunItem("ACTION_HAIR_STYLE",
                    R.drawable.slot_07, R.string.hair_style);
            actions.add(action);
            action = new FunItem("ACTION_PREVIOUS_LIFE",
                    R.drawable.slot_previous_life, R.string.previous_life);
            actions.add(action);
            action = new FunItem("ACTION_ANIMAL_PREDICT",
                    R.drawable.slot_animal_pre, R.string.animal_predict);
            actions.add(action);
            action = new FunItem("ACTION_ANIMAL_FACE",
                    R.drawable.slot_animal_face, R.string.animal_face);
            actions.add(action);
            action = new FunItem("ACTION_AGING_SCANNER",
                    R.drawable.slot_age_scanner, R.string.aging_scanner);
            actions.add(action);
        }
        return new ArrayList<>(actions);
    }

    /**
     * Cache for getEffectBeans. It is also what isFaceBeansEmpty reads; the extra items from
     * getEffectBeansWithEmotions never reach it.
     */
    public final List<FaceScanBean> effectBeans = new ArrayList<>();

    /**
     * Returns the cached cards unless a reload is forced or the cache is empty. In that case it
     * builds every candidate card, reads the region's list of array positions from config, and
     * adds the cards at those positions in the listed order. It returns a copy.
     */
    public List<FaceScanBean> getEffectBeans(boolean forceReload) {
        if (!forceReload && effectBeans.size() > 0) {
            return new ArrayList<>(effectBeans);
        }
        effectBeans.clear();

        // The array index is the id the config lists, and it is separate from the third
        // constructor argument. For example, index 3 holds the cartoon card, which carries 13.
        // Index 16 is never assigned and stays null.
        final FaceScanBean[] beans = new FaceScanBean[22];
        beans[0] = new FaceScanBean(R.string.age_camera, R.string.age_camera_desc, 6,
                R.drawable.ic_flow_age, R.drawable.ic_flow_age_original, R.drawable.ic_flow_age_effect,
                R.drawable.ic_flow_age_background, 2);
        beans[1] = new FaceScanBean(R.string.gender_swap, R.string.gender_swap_desc, 2,
                R.drawable.ic_flow_gender, R.drawable.ic_flow_gender_original, R.drawable.ic_flow_gender_effect,
                R.drawable.ic_flow_gender_background, 2);
        beans[2] = new FaceScanBean(R.string.young_you, R.string.young_you_desc, 3,
                R.drawable.ic_flow_rejuvenation, R.drawable.ic_flow_rejuvenation_original, R.drawable.ic_flow_rejuvenation_effect,
                R.drawable.ic_flow_rejuvenation_backgournd, 2);
        beans[3] = new FaceScanBean(R.string.ai_cartoon, R.string.text_flow_cartoon, 13,
                R.drawable.ic_flow_cartoon, R.drawable.ic_flow_cartoon_original, R.drawable.ic_flow_cartoon_effect,
                R.drawable.ic_flow_cartoon_background, 2);
        beans[4] = new FaceScanBean(R.string.animal_predict, R.string.animal_predict_desc, 11,
                R.drawable.ic_flow_animal_predict, R.drawable.ic_flow_animal_predict_original, R.drawable.ic_flow_animal_predict_effect,
                R.drawable.ic_flow_animal_predict_background, 2);
        beans[5] = new FaceScanBean(R.string.cutout, R.string.text_flow_cutout, 14,
                R.drawable.ic_flow_cutout_new, 2);
        beans[6] = new FaceScanBean(R.string.future_baby, R.string.future_baby_desc, 0,
                R.drawable.ic_flow_baby, 2);

        beans[7] = new FaceScanBean(R.string.aging_scanner, R.string.aging_scanner_desc, 12,
                R.drawable.ic_flow_age_scanner, 2);
        beans[8] = new FaceScanBean(R.string.previous_life, R.string.previous_life_desc, 9,
                R.drawable.ic_flow_previous_life, 2);
        beans[9] = new FaceScanBean(R.string.change_cloth, R.string.change_cloth_desc, 7,
                R.drawable.ic_flow_clothing, R.drawable.ic_flow_clothing_original, R.drawable.ic_flow_clothing_effect,
                R.drawable.ic_flow_clothing_background, 2);
        beans[10] = new FaceScanBean(R.string.beauty_contest, R.string.beauty_contest_desc, 5,
                R.drawable.ic_flow_beauty, 2);
        beans[11] = new FaceScanBean(R.string.change_hair, R.string.change_hair_desc, 8,
                R.drawable.ic_flow_hair, R.drawable.ic_flow_hair_original, R.drawable.ic_flow_hair_effect,
                R.drawable.ic_flow_hair_background, 2);
        beans[12] = new FaceScanBean(R.string.exotic_blend, R.string.exotic_blend_desc, 1,
                R.drawable.ic_flow_exotic, 2);
        beans[13] = new FaceScanBean(R.string.animal_face, R.string.animal_face_desc, 10,
                R.drawable.ic_flow_animal_face, 2);
        beans[14] = new FaceScanBean(R.string.internet_meme, R.string.internet_meme_desc, 19,
                R.drawable.ic_flow_emot, 2);

        beans[15] = new FaceScanBean(R.string.old_style_clothes, R.string.old_style_clothes_desc, 20,
                R.drawable.ic_flow_old_style_clothes, 2);
        beans[17] = new FaceScanBean(R.string.fun_video, R.string.fun_video_desc, 17,
                R.drawable.ic_flow_fun_video, 2);
        beans[18] = new FaceScanBean(R.string.fun_news, R.string.fun_news_desc, 18,
                R.drawable.ic_flow_news, 2);
        beans[19] = new FaceScanBean(R.string.beauty_wallpaper, R.string.empty, 15,
                R.drawable.ic_flow_wallpaper, 2);
        beans[20] = new FaceScanBean(R.string.faceScore, R.string.faceScore_desc, 21,
                R.drawable.ic_flow_face_score, 2);
        beans[21] = new FaceScanBean(R.string.video_face, R.string.videoface_desc, 22,
                R.drawable.ic_flow_video_face, 2);

        // Config key 147 is read as a list of region entries, and pickRegionItem chooses the one
        // for the current region.
        List<RegionConfig.RegionVariant> events = ConfigManager.getInstance().getConfigList(147, RegionConfig.class);

        RegionConfig.RegionVariant cfg = pickRegionItem(events);

        // Uses the region entry's id list when one was found and it has ids. Otherwise it falls
        // back to 20, 7, 14. Traced through the array, that default adds the faceScore card
        // (carries 21), then the aging-scanner card (12), then the internet-meme card (19).
        int[] functionIds = null;
        if (cfg != null && cfg.getFunctionIds() != null) {
            functionIds = cfg.getFunctionIds();
        } else {
            functionIds = new int[]{20, 7, 14};
        }

        for (int id : functionIds) {
            // With 22 slots the last index is 21, so 22 would fail the range check below. It is
            // sent straight to index 21, the video-face card.
            if (id == 22) {
                effectBeans.add(beans[21]);
                continue;
            }
            // Ids outside 0..21, or at a position with no bean, are skipped. A repeated id adds the
            // same bean again, so duplicates in the config show twice.
            if (id >= 0 && id < beans.length && beans[id] != null) {
                // cartoon and cutout are only listed when the new functions are enabled
                if (id == 3 || id == 5) {
                    if (NewFunHelper.getInstance().isNewFunEnabled()) {
                        effectBeans.add(beans[id]);
                    }
                } else {
                    effectBeans.add(beans[id]);
                }
            }
        }
        // If no id produced a card the cache stays empty, so the next call rebuilds it even
        // without forceReload.
        return new ArrayList<>(effectBeans);
    }

    /**
     * Returns the region entry whose name equals the current region's key. When there is none, it
     * returns the last entry named "other", and null when neither exists or events is null.
     */
    public final RegionConfig.RegionVariant pickRegionItem(List<RegionConfig.RegionVariant> events) {
        if (events == null) {
            return null;
        }
        // The raw region string is converted by regionKeyOf before comparing, so entry names must
        // be written in that key form.
        String region = ShowDataStore.getRegion();
        String regionName = RegionConfig.RegionVariant.regionKeyOf(region);
        RegionConfig.RegionVariant Item = null;
        // An exact match ends the loop at once, even if an "other" entry was seen earlier. For
        // example, with entries named other and us: key "us" gives the us entry, key "jp" gives
        // other, and with no "other" entry "jp" gives null.
        for (RegionConfig.RegionVariant item : events) {
            if (item.getRegionName().equals(regionName)) {
                Item = item;
                break;
            }
            if (item.getRegionName().equals("other")) {
                Item = item;
            }
        }
        return Item;
    }

    /**
     * Without success it returns just the effect cards. With success it appends a type-6 header
     * and then a block of type-7 preset items. The block is 20 items in the time-limited mode and
     * 32 otherwise.
     */
    public List<FaceScanBean> getEffectBeansWithEmotions(boolean forceReload, boolean success) {
        // This local hides the field. Because getEffectBeans returns a copy, the items appended
        // below never enter the cache, and repeated calls do not pile up extra entries.
        List<FaceScanBean>  effectBeans = getEffectBeans(forceReload);
        if (!success) {
            return effectBeans;
        }

        // The no-argument bean gets only an item type and a title here, acting as the header row
        // above the preset items.
        FaceScanBean item1 = new FaceScanBean();
        item1.setItemType(6);
        item1.setTitle(R.string.make_same);
        effectBeans.add(item1);
        boolean timeLimited = AdFrequencyController.isTimeLimited();
        // The time-limited block uses only item id 19: six items with emotType 1, then fourteen
        // with emotType 2.
        if (timeLimited) {
            item1 = new FaceScanBean();
            item1.setItemType(7);
            // String concatenation gives "emotion_1". Display order follows the order of the add
            // calls, not this number: the dynamic items go 1, 0, 2, 5, 4, 3.
            item1.setResourceId("emotion_" + 1);
            item1.setTitle(R.string.dynamic_emot);
            item1.setItemId(19);
            item1.setEmotType(1);
            item1.setIconResId(R.drawable.ic_flow_emot_dynamic_love_you);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("emotion_" + 0);
            item1.setTitle(R.string.dynamic_emot);
            item1.setItemId(19);
            item1.setEmotType(1);
            item1.setIconResId(R.drawable.ic_flow_emot_dynamic_like_you);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("emotion_" + 2);
            item1.setTitle(R.string.dynamic_emot);
            item1.setItemId(19);
            item1.setEmotType(1);
            item1.setIconResId(R.drawable.ic_flow_emot_dynamic_miss_you);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("emotion_" + 5);
            item1.setTitle(R.string.dynamic_emot);
            item1.setItemId(19);
            item1.setEmotType(1);
            item1.setIconResId(R.drawable.ic_flow_emot_dynamic_good_morning);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("emotion_" + 4);
            item1.setTitle(R.string.dynamic_emot);
            item1.setItemId(19);
            item1.setEmotType(1);
            item1.setIconResId(R.drawable.ic_flow_emot_dynamic_good_night);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("emotion_" + 3);
            item1.setTitle(R.string.dynamic_emot);
            item1.setItemId(19);
            item1.setEmotType(1);
            item1.setIconResId(R.drawable.ic_flow_emot_dynamic_thanks);
            effectBeans.add(item1);

            // From here on the static items use emotType 2 and numbers 6 through 19 in ascending
            // order, each with its own icon.
            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("emotion_" + 6);
            item1.setTitle(R.string.static_emot);
            item1.setItemId(19);
            item1.setEmotType(2);
            item1.setIconResId(R.drawable.ic_flow_emot_static_1);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("emotion_" + 7);
            item1.setTitle(R.string.static_emot);
            item1.setItemId(19);
            item1.setEmotType(2);
            item1.setIconResId(R.drawable.ic_flow_emot_static_2);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("emotion_" + 8);
            item1.setTitle(R.string.static_emot);
            item1.setItemId(19);
            item1.setEmotType(2);
            item1.setIconResId(R.drawable.ic_flow_emot_static_3);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("emotion_" + 9);
            item1.setTitle(R.string.static_emot);
            item1.setItemId(19);
            item1.setEmotType(2);
            item1.setIconResId(R.drawable.ic_flow_emot_static_4);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("emotion_" + 10);
            item1.setTitle(R.string.static_emot);
            item1.setItemId(19);
            item1.setEmotType(2);
            item1.setIconResId(R.drawable.ic_flow_emot_static_5);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("emotion_" + 11);
            item1.setTitle(R.string.static_emot);
            item1.setItemId(19);
            item1.setEmotType(2);
            item1.setIconResId(R.drawable.ic_flow_emot_static_6);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("emotion_" + 12);
            item1.setTitle(R.string.static_emot);
            item1.setItemId(19);
            item1.setEmotType(2);
            item1.setIconResId(R.drawable.ic_flow_emot_static_7);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("emotion_" + 13);
            item1.setTitle(R.string.static_emot);
            item1.setItemId(19);
            item1.setEmotType(2);
            item1.setIconResId(R.drawable.ic_flow_emot_static_8);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("emotion_" + 14);
            item1.setTitle(R.string.static_emot);
            item1.setItemId(19);
            item1.setEmotType(2);
            item1.setIconResId(R.drawable.ic_flow_emot_static_9);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("emotion_" + 15);
            item1.setTitle(R.string.static_emot);
            item1.setItemId(19);
            item1.setEmotType(2);
            item1.setIconResId(R.drawable.ic_flow_emot_static_10);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("emotion_" + 16);
            item1.setTitle(R.string.static_emot);
            item1.setItemId(19);
            item1.setEmotType(2);
            item1.setIconResId(R.drawable.ic_flow_emot_static_11);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("emotion_" + 17);
            item1.setTitle(R.string.static_emot);
            item1.setItemId(19);
            item1.setEmotType(2);
            item1.setIconResId(R.drawable.ic_flow_emot_static_12);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("emotion_" + 18);
            item1.setTitle(R.string.static_emot);
            item1.setItemId(19);
            item1.setEmotType(2);
            item1.setIconResId(R.drawable.ic_flow_emot_static_13);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("emotion_" + 19);
            item1.setTitle(R.string.static_emot);
            item1.setItemId(19);
            item1.setEmotType(2);
            item1.setIconResId(R.drawable.ic_flow_emot_static_14);
            effectBeans.add(item1);
        } else {

            // The other block adds 32 items in groups by item id: ten with 22, four with 19, two
            // with 9, six with 7, six with 20, and four with 1. Within each group the order of
            // adds is the order shown.
            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("hcqg");
            item1.setTitle(R.string.hcqg);
            item1.setItemId(22);
            item1.setEmotType(1);
            item1.setIconResId(R.drawable.ic_flow_video_face_hcqg);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("htys");
            item1.setTitle(R.string.htys);
            item1.setItemId(22);
            item1.setEmotType(1);
            item1.setIconResId(R.drawable.ic_flow_video_face_htys);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("mdzg");
            item1.setTitle(R.string.mdzg);
            item1.setItemId(22);
            item1.setEmotType(1);
            item1.setIconResId(R.drawable.ic_flow_video_face_mdzg);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("gyl");
            item1.setTitle(R.string.gyl);
            item1.setItemId(22);
            item1.setEmotType(1);
            item1.setIconResId(R.drawable.ic_flow_video_face_gyl);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("cqdw");
            item1.setTitle(R.string.cqdw);
            item1.setItemId(22);
            item1.setEmotType(1);
            item1.setIconResId(R.drawable.ic_flow_video_face_cqdw);
            effectBeans.add(item1);

            // From here to the end of the id-22 group, setEmotType is not called, so these items
            // keep whatever the no-argument constructor sets. Only the first five id-22 items get
            // emotType 1.
            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("hn");
            item1.setTitle(R.string.hn);
            item1.setItemId(22);
            item1.setIconResId(R.drawable.ic_flow_video_face_hn);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("zxmzf");
            item1.setTitle(R.string.zsmzf);
            item1.setItemId(22);
            item1.setIconResId(R.drawable.ic_flow_video_face_zxmzf);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("zyfx");
            item1.setTitle(R.string.zyfx);
            item1.setItemId(22);
            item1.setIconResId(R.drawable.ic_flow_video_face_zyfx);
            effectBeans.add(item1);


            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("xhqg");
            item1.setTitle(R.string.xhqg);
            item1.setItemId(22);
            item1.setIconResId(R.drawable.ic_flow_video_face_xhqg);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("jsdwy");
            item1.setTitle(R.string.jsdwy);
            item1.setItemId(22);
            item1.setIconResId(R.drawable.ic_flow_video_face_jsdwy);
            effectBeans.add(item1);

            // This block's dynamic items run 0 through 3 in order, a different order and set from
            // the time-limited block.
            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("emotion_" + 0);
            item1.setTitle(R.string.dynamic_emot);
            item1.setItemId(19);
            item1.setEmotType(1);
            item1.setIconResId(R.drawable.ic_flow_emot_dynamic_like_you);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("emotion_" + 1);
            item1.setTitle(R.string.dynamic_emot);
            item1.setItemId(19);
            item1.setEmotType(1);
            item1.setIconResId(R.drawable.ic_flow_emot_dynamic_love_you);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("emotion_" + 2);
            item1.setTitle(R.string.dynamic_emot);
            item1.setItemId(19);
            item1.setEmotType(1);
            item1.setIconResId(R.drawable.ic_flow_emot_dynamic_miss_you);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("emotion_" + 3);
            item1.setTitle(R.string.dynamic_emot);
            item1.setItemId(19);
            item1.setEmotType(1);
            item1.setIconResId(R.drawable.ic_flow_emot_dynamic_thanks);
            effectBeans.add(item1);

            // These resource ids are literal strings passed unchanged to the bean, and both items
            // carry item id 9.
            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("前世的我");
            item1.setTitle(R.string.previous_me);
            item1.setItemId(9);
            item1.setIconResId(R.drawable.ic_flow_previous_me);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("唐朝的我");
            item1.setTitle(R.string.tang_me);
            item1.setItemId(9);
            item1.setIconResId(R.drawable.ic_flow_previous_tang);
            effectBeans.add(item1);

            // Six items with item id 7 follow. Each resource id is a plain string key paired with
            // its own title and icon.
            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("female_queen");
            item1.setTitle(R.string.queen);
            item1.setItemId(7);
            item1.setIconResId(R.drawable.ic_flow_clothing_queen);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("female_air_hostess");
            item1.setTitle(R.string.hostess);
            item1.setItemId(7);
            item1.setIconResId(R.drawable.ic_flow_clothing_air_hostess);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("female_cheongsam");
            item1.setTitle(R.string.cheongsam);
            item1.setItemId(7);
            item1.setIconResId(R.drawable.ic_flow_clothing_cheongsam);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("female_nurse");
            item1.setTitle(R.string.nurse);
            item1.setItemId(7);
            item1.setIconResId(R.drawable.ic_flow_clothing_nurse);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("female_student");
            item1.setTitle(R.string.student);
            item1.setItemId(7);
            item1.setIconResId(R.drawable.ic_flow_clothing_student);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("famale_doctor");
            item1.setTitle(R.string.doctor);
            item1.setItemId(7);
            item1.setIconResId(R.drawable.ic_flow_clothing_doctor);
            effectBeans.add(item1);

            // Six items with item id 20. Each resource id is a literal string ending in a hyphen
            // and a number, and the numbers do not follow the add order.
            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("至尊贵妃-1");
            item1.setTitle(R.string.zzgf);
            item1.setItemId(20);
            item1.setIconResId(R.drawable.ic_flow_old_style_zzgf);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("灵渺知己-3");
            item1.setTitle(R.string.lmzj);
            item1.setItemId(20);
            item1.setIconResId(R.drawable.ic_flow_old_style_lmzj);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("美丽新娘-2");
            item1.setTitle(R.string.mlxn);
            item1.setItemId(20);
            item1.setIconResId(R.drawable.ic_flow_old_style_mlxn);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("皇子手绘-4");
            item1.setTitle(R.string.hzsh);
            item1.setItemId(20);
            item1.setIconResId(R.drawable.ic_flow_old_style_hzsh);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("邪神-6");
            item1.setTitle(R.string.xs);
            item1.setItemId(20);
            item1.setIconResId(R.drawable.ic_flow_old_style_xs);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("彼时江湖-5");
            item1.setTitle(R.string.bsjh);
            item1.setItemId(20);
            item1.setIconResId(R.drawable.ic_flow_old_style_bsjh);
            effectBeans.add(item1);

            // The last four items carry item id 1.
            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("female_kimono");
            item1.setTitle(R.string.japan);
            item1.setItemId(1);
            item1.setIconResId(R.drawable.ic_flow_exotic_japan);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("female_ancient_egyptian");
            item1.setTitle(R.string.egyptian);
            item1.setItemId(1);
            item1.setIconResId(R.drawable.ic_flow_exotic_egyptian);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("female_Indian");
            item1.setTitle(R.string.indian);
            item1.setItemId(1);
            item1.setIconResId(R.drawable.ic_flow_exotic_indian);
            effectBeans.add(item1);

            item1 = new FaceScanBean();
            item1.setItemType(7);
            item1.setResourceId("female_native_american");
            item1.setTitle(R.string.native_american);
            item1.setItemId(1);
            item1.setIconResId(R.drawable.ic_flow_exotic_native_american);
            effectBeans.add(item1);
        }
        // Returns the extended copy. With success, that is the effect cards, then the header, then
        // the 20 or 32 preset items.
        return effectBeans;
    }

    /**
     * The setter only assigns this field, and nothing shown here stores it. A new object starts it
     * at false.
     */
    public boolean vipUnlocked = false;

    public boolean isVipUnlocked() {
        return vipUnlocked;
    }

    public void setVipUnlocked(boolean unlocked) {
        this.vipUnlocked = unlocked;
    }

    /**
     * Always enables the miss-tracking event. Like every lookup, it overwrites matchedKeyword.
     */
    public static int getFunctionId(String keyword) {
        return lookupFunctionId(keyword, true);
    }


    /**
     * True before getEffectBeans has ever run and after a rebuild that added nothing. Items
     * appended by getEffectBeansWithEmotions do not count.
     */
    public boolean isFaceBeansEmpty() {
        return effectBeans.isEmpty();
    }

    /**
     * Leaves the card lists alone: it maps the action to a function id and passes that to
     * unlockFunction. An unknown action maps to 0, so it unlocks function 0.
     */
    public void refreshEffectBeans(String action) {
        int functionId = getFunctionIdFromAction(action);
        unlockFunction(functionId);
    }


    /**
     * Rebuilds the flag map from config key 139 and the stored unlock preferences. It marks true
     * each function named in the config that has not been unlocked before.
     */
    public void loadUnlockState() {
        // The new map is assigned before any early return. A missing config or empty name list
        // therefore leaves an empty, non-null map, isFunctionEnabled will not reload it, and every
        // function reads false. Any false entries written earlier by unlockFunction are dropped
        // here.
        unlockState = new SparseArray<>();
        AgeConfigHolder.AgeInfo age = (AgeConfigHolder.AgeInfo) ConfigManager.getInstance().getConfigValue(139, AgeConfigHolder.class);
        if (age == null) {
            return;
        }
        String functionNames = age.getFunctionNames();
        if (TextUtils.isEmpty(functionNames)) return;

        // Wrapping in commas makes each check match a whole name. For example, "Ageing,PS" becomes
        // ",Ageing,PS,", which contains ",Ageing," and ",PS,", while "NoAgeing" would not match.
        // Matching is case-sensitive and does not trim, so "Ageing, PS" gives ", PS," and the PS
        // check fails.
        functionNames = "," + functionNames + ",";

        // Each check adds true only when the matching "sp_unlock_fun_" + id preference is still
        // false. That key must stay the same as the one unlockFunction writes, or unlocks would
        // not survive a reload.
        if (functionNames.contains(",Ageing,") && !PreferenceStore.getInstance().getBoolean("sp_unlock_fun_6", false)) {
            unlockState.put(6, true);
        }
        if (functionNames.contains(",GenderSwap,") && !PreferenceStore.getInstance().getBoolean("sp_unlock_fun_2", false)) {
            unlockState.put(2, true);
        }
        if (functionNames.contains(",Rejuvenation,") && !PreferenceStore.getInstance().getBoolean("sp_unlock_fun_3", false)) {
            unlockState.put(3, true);
        }
        if (functionNames.contains(",ClothesChanging,") && !PreferenceStore.getInstance().getBoolean("sp_unlock_fun_7", false)) {
            unlockState.put(7, true);
        }
        if (functionNames.contains(",FutureBaby,") && !PreferenceStore.getInstance().getBoolean("sp_unlock_fun_0", false)) {
            unlockState.put(0, true);
        }
        if (functionNames.contains(",ExoticBlend,") && !PreferenceStore.getInstance().getBoolean("sp_unlock_fun_1", false)) {
            unlockState.put(1, true);
        }
        if (functionNames.contains(",Hairstyle,") && !PreferenceStore.getInstance().getBoolean("sp_unlock_fun_8", false)) {
            unlockState.put(8, true);
        }
        if (functionNames.contains(",beautycontest,") && !PreferenceStore.getInstance().getBoolean("sp_unlock_fun_5", false)) {
            unlockState.put(5, true);
        }
        if (functionNames.contains(",emoji,") && !PreferenceStore.getInstance().getBoolean("sp_unlock_fun_19", false)) {
            unlockState.put(19, true);
        }
        if (functionNames.contains(",oldcustom,") && !PreferenceStore.getInstance().getBoolean("sp_unlock_fun_20", false)) {
            unlockState.put(20, true);
        }
        if (functionNames.contains(",FaceScore,") && !PreferenceStore.getInstance().getBoolean("sp_unlock_fun_21", false)) {
            unlockState.put(21, true);
        }
        if (functionNames.contains(",previousLife,") && !PreferenceStore.getInstance().getBoolean("sp_unlock_fun_9", false)) {
            unlockState.put(9, true);
        }
        if (functionNames.contains(",AnimalFace,") && !PreferenceStore.getInstance().getBoolean("sp_unlock_fun_10", false)) {
            unlockState.put(10, true);
        }
        if (functionNames.contains(",AnimalPredict,") && !PreferenceStore.getInstance().getBoolean("sp_unlock_fun_11", false)) {
            unlockState.put(11, true);
        }
        if (functionNames.contains(",AgeRecognition,") && !PreferenceStore.getInstance().getBoolean("sp_unlock_fun_12", false)) {
            unlockState.put(12, true);
        }
        if (functionNames.contains(",PS,") && !PreferenceStore.getInstance().getBoolean("sp_unlock_fun_14", false)) {
            unlockState.put(14, true);
        }
        if (functionNames.contains(",Filter,") && !PreferenceStore.getInstance().getBoolean("sp_unlock_fun_13", false)) {
            unlockState.put(13, true);
        }
        if (functionNames.contains(",VideoFace,") && !PreferenceStore.getInstance().getBoolean("sp_unlock_fun_22", false)) {
            unlockState.put(22, true);
        }
    }

    /**
     * Despite its name it takes an action string. It maps the string through
     * getFunctionIdFromAction, so any unknown action asks about function 0.
     */
    public boolean isKeywordEnabled(String action) {
        return isFunctionEnabled(getFunctionIdFromAction(action));
    }

    /**
     * Writes false into the map and stores the "sp_unlock_fun_" + id preference as true, so later
     * loads skip that function. If the map has not been loaded yet, the call does nothing, not
     * even the preference write.
     */
    public void unlockFunction(int functionId) {
        if (unlockState != null) {
            unlockState.put(functionId, false);
            PreferenceStore.getInstance().putBoolean("sp_unlock_fun_" + functionId, true);
        }
    }

    /**
     * Returns false when the global lock switch is off. Otherwise it loads the map on first use
     * and returns true only for ids the map holds as true.
     */
    public boolean isFunctionEnabled(int functionId) {
        if (AdFrequencyController.isFunctionLockDisabled()){
            return false;
        }
        if (unlockState == null) {
            loadUnlockState();
        }
        // Ids above 100 return false after the load, whatever the map holds.
        if(functionId > 100) {
            return false;
        }
        // SparseArray.get returns null for a missing key. Checking for null first keeps the
        // unboxing of a missing entry from throwing.
        return unlockState.get(functionId) != null && unlockState.get(functionId);
    }

    /**
     * Maps an action string to its function id. A null action throws NullPointerException in the
     * string switch. Any action not listed returns 0, the same as the two baby actions. That
     * includes ACTION_AI_CARTOON and ACTION_MATTING from getActions.
     */
    public final int getFunctionIdFromAction(String action) {
        switch (action) {
            case "ACTION_GENDER_SWITCH":
                return 2;
            case "ACTION_REJUVENATION_SHUTTER":
                return 3;
            case "ACTION_PREDICT_BABY_YOU":
            case "ACTION_PREDICT_BABY_PARTNER":
                return 0;
            case "ACTION_BEAUTY_CONTEST_YOU":
            case "ACTION_BEAUTY_CONTEST_RIVAL":
                return 5;
            case "ACTION_AGE_CAMERA":
                return 6;
            case "ACTION_CHANGE_CLOTHING":
                return 7;
            case "ACTION_HAIR_STYLE":
                return 8;
            case "ACTION_EXOTIC_BLEND":
                return 1;
            case "ACTION_PREVIOUS_LIFE":
                return 9;
            case "ACTION_ANIMAL_FACE":
                return 10;
            case "ACTION_ANIMAL_PREDICT":
                return 11;
            case "ACTION_AGING_SCANNER":
                return 12;
            default:
                return 0;
        }

    }

    /**
     * Tests the keyword for a fixed series of substrings. The first one found decides the id and
     * the label stored in matchedKeyword. With checkLimit set, an empty or unmatched keyword also
     * sends the miss event.
     */
    public static int lookupFunctionId(String keyword, boolean checkLimit) {
        // TextUtils.isEmpty is true for both null and "". Either returns 22 with the label
        // "unknown", and the event records "none" instead of the keyword.
        if (TextUtils.isEmpty(keyword)) {
            matchedKeyword = "unknown";
            if (checkLimit) {
                EventTracker.trackEvent("AdKeyWordMissMatch", "Campaign", "none");
            }
            return 22;
        }
        // 22 is the result whenever no branch assigns an id.
        int functionId = 22;
        // Order matters. A keyword containing both this substring and a later one, such as the
        // gender-swap one, returns 6 because this test comes first.
        if (keyword.contains("变老")) {
            functionId = 6;
            matchedKeyword = "变老";
        } else if (keyword.contains("变性")) {
            functionId = 2;
            matchedKeyword = "变性";
        } else if (keyword.contains("童颜")) {
            functionId = 3;
            matchedKeyword = "童颜";
        } else if (keyword.contains("漫画脸")) {
            matchedKeyword = "漫画脸";
            if (NewFunHelper.getInstance().isNewFunEnabled()) {
                functionId = 13;
            }
        } else if (keyword.contains("动物预测")) {
            functionId = 11;
            matchedKeyword = "动物预测";
        } else if (keyword.contains("换背景")) {
            matchedKeyword = "换背景";
            if (NewFunHelper.getInstance().isNewFunEnabled()) {
                functionId = 14;
            }
        } else if (keyword.contains("宝宝")) {
            // The stored label here is not the substring being tested, and the clothing branch
            // below does the same. Code that compares matchedKeyword must use the stored strings.
            functionId = 0;
            matchedKeyword = "宝宝预测";
        } else if (keyword.contains("年龄检测")) {
            functionId = 12;
            matchedKeyword = "年龄检测";
        } else if (keyword.contains("前世今生")) {
            functionId = 9;
            matchedKeyword = "前世今生";
        } else if (keyword.contains("换装") ) {
            functionId = 7;
            matchedKeyword = "一键换装";
        } else if (keyword.contains("比美")) {
            functionId = 5;
            matchedKeyword = "比美";
        } else if (keyword.contains("换发型")) {
            functionId = 8;
            matchedKeyword = "换发型";
        } else if (keyword.contains("异国风情")) {
            functionId = 1;
            matchedKeyword = "异国风情";
        } else if (keyword.contains("动物人脸")) {
            functionId = 10;
            matchedKeyword = "动物人脸";
        } else if (keyword.contains("壁纸")) {
            functionId = 15;
            matchedKeyword = "壁纸";
        } else if (keyword.contains("表情包")) {
            functionId = 19;
            matchedKeyword = "表情包";
        } else if (keyword.contains("一键穿越")) {
            functionId = 20;
            matchedKeyword = "一键穿越";
        } else if (keyword.contains("颜值")) {
            functionId = 21;
            matchedKeyword = "颜值";
        } else if (keyword.contains("视频换脸")) {
            // This branch records its label but assigns no id, so the result is 22, and it sends
            // no miss event.
            matchedKeyword = "视频换脸";
        } else {
            // The miss event carries the original keyword, and only when checkLimit is true.
            functionId = 22;
            matchedKeyword = "unknown";
            if (checkLimit) {
                EventTracker.trackEvent("AdKeyWordMissMatch", "Campaign", keyword);
            }
        }
        return functionId;
    }

    /**
     * Null until getPriorityIds first runs, then the same list object is kept.
     */
    public List<Integer> priorityIds = null;
    /**
     * Builds the list once, in the order 22, 14, 8, 19, 3, 7, 6. It returns the live list rather
     * than a copy, so a caller's changes are seen by every later caller, including
     * getFirstGuideFunction.
     */
    public List<Integer> getPriorityIds() {
        if (priorityIds == null) {
            priorityIds = new ArrayList<>();
            priorityIds.add(22);
            priorityIds.add(14);
            priorityIds.add(8);
            priorityIds.add(19);
            priorityIds.add(3);
            priorityIds.add(7);
            priorityIds.add(6);
        }
        return priorityIds;
    }

    /**
     * Set and read only through the two methods below. Nothing here resets it.
     */
    public boolean applied;

    /** Whether the function being opened was opened to be applied at once. */
    public void setApplied(boolean applied) {
        this.applied = applied;
    }

    public boolean isApplied() {
        return applied;
    }

    /** The function the first home guide shows: the campaign's top priority one, or 0 when there is none. */
    public static int getFirstGuideFunction(Context context) {
        // With the built-in list this returns 22. It returns 0 only if a caller has emptied the
        // shared list.
        List<Integer> ids = getInstance().getPriorityIds();
        return ids == null || ids.isEmpty() ? 0 : ids.get(0);
    }
}
