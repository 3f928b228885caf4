package com.zentetec.common.util;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zentetec.common.utils.thread.ThreadPool;

import defaultpackage.AppContextHolder;
import defaultpackage.EventTracker;
import defaultpackage.PreferenceManager2;
import defaultpackage.ProcessNameResolver;
import defaultpackage.StatisticsSwitch;
import defaultpackage.StringDecoder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SceneStatistics {
    public static final String KEY_1 = StringDecoder.decode(""), KEY_3 = StringDecoder.decode(""), KEY_6 = StringDecoder.decode(""),
            KEY_5 = StringDecoder.decode(""), KEY_4 = StringDecoder.decode(""),
            KEY_2 = StringDecoder.decode("");

    // Event ids of an ad's life: requested, loaded from cache, asked to show, shown, failed.
    public static final String REQUEST = "AdRequest", CACHE = "AdCache", SHOW_REQUEST = "AdShowRequest",
            SHOW = "AdShow", FAIL = "AdFail";
    public static final String STAT_LOAD = "AdLoad", STAT_SHOW = "AdStatShow", STAT_ERROR = "AdError",
            STAT_INTERVAL_LIMIT = "AdIntervalLimit";

    public static void sendStatistic(String eventId, String... args) {
        // Outside the main process the event is posted to the UI thread
        if (ProcessNameResolver.isInMainProcess(AppContextHolder.getContext())) {
            EventTracker.track(eventId, args);
        } else {
            final String finalEventId = eventId;
            final String[] finalArgs = args;
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    EventTracker.track(finalEventId, finalArgs);
                }
            });
        }
    }

    public static class AdStatisticBuilder implements Serializable {
        @SerializedName("sHM")
        public HashMap<String, String> mHashMap = new HashMap<>();
        @SerializedName("sSSC")
        public String mSpShowCount;
        @SerializedName("sSSCR")
        public String mSpShowCountReward;
        @SerializedName("sAS")
        public String serviceAdScene;
        @SerializedName("sSFE")
        public String serviceFunEntry;

        public static AdStatisticBuilder newInstance(HashMap srcMap, String spShowCount, String spShowCountReward, String adScene, String funEntry) {
            AdStatisticBuilder builder = new AdStatisticBuilder();
            builder.mHashMap.clear();
            builder.mHashMap.putAll(srcMap);
            builder.mSpShowCount = spShowCount;
            builder.mSpShowCountReward = spShowCountReward;
            builder.serviceAdScene = adScene;
            builder.serviceFunEntry = funEntry;
            return builder;
        }

        public static AdStatisticBuilder newInstance(AdStatisticBuilder adStatisticBuilder) {
            if (adStatisticBuilder == null) return new AdStatisticBuilder();
            AdStatisticBuilder statisticBuilder = new AdStatisticBuilder();
            statisticBuilder.mHashMap.clear();
            statisticBuilder.mHashMap.putAll(adStatisticBuilder.mHashMap);
            statisticBuilder.mSpShowCount = adStatisticBuilder.mSpShowCount;
            statisticBuilder.mSpShowCountReward = adStatisticBuilder.mSpShowCountReward;
            statisticBuilder.serviceAdScene = adStatisticBuilder.serviceAdScene;
            statisticBuilder.serviceFunEntry = adStatisticBuilder.serviceFunEntry;
            return statisticBuilder;
        }

        public static AdStatisticBuilder newInstance(String playMode, String adScene, String adSceneDialog, String entrance) {
            AdStatisticBuilder builder = new AdStatisticBuilder();
            builder.addPlayMode(playMode);
            builder.addAdScene(adScene);
            builder.addAdSceneDialog(adSceneDialog);
            builder.addEntrance(entrance);
            return builder;
        }

        public AdStatisticBuilder addUnitId(String unitId) {
            if (!TextUtils.isEmpty(unitId))
                mHashMap.put(StringDecoder.decode(""), unitId);
            return this;
        }

        public AdStatisticBuilder addRealCPM(String realCPM) {
            if (!TextUtils.isEmpty(realCPM))
                mHashMap.put(StringDecoder.decode(""), realCPM);
            return this;
        }

        public AdStatisticBuilder addPlayMode(String palyMode) {
            if (!TextUtils.isEmpty(palyMode))
                mHashMap.put(StringDecoder.decode(""), palyMode);
            return this;
        }

        public AdStatisticBuilder addAdScene(String adScene) {
            if (!TextUtils.isEmpty(adScene))
                mHashMap.put(StringDecoder.decode(""), adScene);
            return this;
        }

        public AdStatisticBuilder addAdSceneDialog(String adSceneDialog) {
            if (!TextUtils.isEmpty(adSceneDialog))
                mHashMap.put(StringDecoder.decode(""), adSceneDialog);
            return this;
        }

        public AdStatisticBuilder addSdkName(String sdkName) {
            if (!TextUtils.isEmpty(sdkName))
                mHashMap.put(StringDecoder.decode(""), sdkName);
            return this;
        }

        public AdStatisticBuilder addEntrance(String entrance) {
            if (!TextUtils.isEmpty(entrance))
                mHashMap.put(StringDecoder.decode(""), entrance);
            return this;
        }

        public String getEntrance() {
            if (mHashMap != null)
                return mHashMap.get(StringDecoder.decode(""));

            return null;
        }

        public AdStatisticBuilder addChildUnitId(String childUnitId) {
            if (!TextUtils.isEmpty(childUnitId))
                mHashMap.put(StringDecoder.decode(""), childUnitId);
            return this;
        }

        public AdStatisticBuilder addActionType(String actionType) {
            if (!TextUtils.isEmpty(actionType))
                mHashMap.put(StringDecoder.decode(""), actionType);
            return this;
        }

        public AdStatisticBuilder addErrorCode(String errorcode) {
            if (!TextUtils.isEmpty(errorcode))
                mHashMap.put(StringDecoder.decode(""), errorcode);
            return this;
        }

        public AdStatisticBuilder addError(String error) {
            if (!TextUtils.isEmpty(error))
                mHashMap.put(StringDecoder.decode(""), error);
            return this;
        }

        public AdStatisticBuilder addFail(String fail) {
            if (!TextUtils.isEmpty(fail))
                mHashMap.put(StringDecoder.decode(""), fail);
            return this;
        }

        public AdStatisticBuilder addOuterFuncType(String outType) {
            if (!TextUtils.isEmpty(outType))
                mHashMap.put(StringDecoder.decode(""), outType);
            return this;
        }

        public AdStatisticBuilder addOuterAdFormat(String adFormat) {
            if (!TextUtils.isEmpty(adFormat))
                mHashMap.put(StringDecoder.decode(""), adFormat);
            return this;
        }

        public AdStatisticBuilder addShowCount() {
            if (!TextUtils.isEmpty(mSpShowCount)) {
                int showCount = PreferenceManager2.getInstance().getInt(mSpShowCount, 0);
                mHashMap.put(StringDecoder.decode(""), String.valueOf(showCount));
            }
            return this;
        }

        public AdStatisticBuilder addShowCountReward() {
            if (!TextUtils.isEmpty(mSpShowCountReward)) {
                int showCountReward = PreferenceManager2.getInstance().getInt(mSpShowCountReward, 0);
                mHashMap.put(StringDecoder.decode(""), String.valueOf(showCountReward + 1));
            }
            return this;
        }

        public String getValueByKey(String key) {
            return mHashMap.get(key);
        }

        public AdStatisticBuilder addKeyValue(String key, String value) {
            mHashMap.put(key, value);
            return this;
        }

        public AdStatisticBuilder addKeyValues(Map<String, String> map) {
            if (map != null && !map.isEmpty())
                mHashMap.putAll(map);
            return this;
        }

        public void statistic(String eventId) {
            // Flatten the map into alternating key/value arguments
            List<String> args = new ArrayList<>();
            Iterator<Map.Entry<String, String>> iterator = mHashMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                args.add(entry.getKey());
                args.add(entry.getValue());
            }
            String[] argsArray = new String[args.size()];
            args.toArray(argsArray);
            if (!StatisticsSwitch.getInstance().isBlocked()) {
                if (StatisticsSwitch.getInstance().isEnabled()) {
                    EventTracker.trackScene(eventId, argsArray);
                }
            }
        }

        public void setSpShowCount(String spShowCount) {
            this.mSpShowCount = spShowCount;
        }

        public void setSpShowCountReward(String spShowCountReward) {
            this.mSpShowCountReward = spShowCountReward;
        }
    }
}
