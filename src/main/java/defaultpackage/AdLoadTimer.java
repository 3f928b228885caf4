package defaultpackage;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.zentetec.common.util.SceneStatistics;
import com.zentetec.common.utils.thread.ThreadPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdLoadTimer extends CountDownTimer implements BaseAdAdapter.Listener {

    // 最后展示的时间
    public static final String KEY_LAST_SHOW_TIME = StringDecoder.decode("");

    public static final String KEY_ID = StringDecoder.decode("");

    public static final String KEY_PRIORITY_MAP = StringDecoder.decode("");

    public static final String KEY_CLICK_COUNTS = StringDecoder.decode("");

    // 当天展示次数
    public static final String KEY_SHOW_COUNT = StringDecoder.decode("");

    public static final String KEY_SHOW_COUNTS = StringDecoder.decode("");


    public StringBuilder logBuilder = new StringBuilder();



    // 位置id
    public String positionId;
    public boolean loading = false;

    // 是否暂停
    public boolean paused = false;
    public boolean resumed = true;
    public boolean closed;

    public long validMs;
    public int priority;
    public String[] adIds;

    public Activity hostActivity;
    // 缓存的配置
    public static LoadConfig.Config cachedConfig;

    public static long lastConfigTime;

    public ViewGroup container;
    public String slotOverride;
    public String slotId;
    public String defaultSlot;

    public HashMap<String, BaseAdAdapter> adMap = new HashMap<>();
    public AdCallback callback;
    public SceneStatistics.AdStatisticBuilder statBuilder;
    public Map<String, Integer> limitCounts;
    public Map<String, Integer> clickCounts;
    public Map<String, Integer> showCounts;
    public Map<String, String> rangeConfigs;

    public Map<String, Integer> configLimits;

    public Map<String, Integer> impressionCounts;

    public Iterator<ConfigCache.ScoredItem> itemIterator;

    /**
     * @param validMs        发活着时间
     * @param totalTime      总的加载时间
     * @param finishInterval 下一次加载时间
     * @param adView         从布局中获取
     * @param position       服务端配置的位置表示
     * @param adIds          本地的广告id集合 平台 id  平台 id
     */
    public AdLoadTimer(Activity activity, long validMs, final long totalTime, final long finishInterval, int position, ViewGroup adView, AdCallback callback, String slotOverride, String eventSource, String... adIds) {
        super(totalTime, 1000L);
        this.validMs = validMs;
        this.positionId = String.valueOf(position);
        hostActivity = activity;
        container = adView;
        this.callback = callback;
        this.adIds = adIds;
        statBuilder = new SceneStatistics.AdStatisticBuilder();
        statBuilder.addAdScene(StringDecoder.decode(""));
        statBuilder.addEntrance(eventSource);
        statBuilder.setSpShowCount(StringDecoder.decode(""));
        statBuilder.serviceAdScene = StringDecoder.decode("");
        statBuilder.serviceFunEntry = StringDecoder.decode("");
        this.slotOverride = slotOverride;

        // 开启 每隔1秒回调一次
        start();

        if (container == null) {
            this.callback.onLoadFail();
            return;
        }
        priority = AppHolder.getInstance().getPrefs().getStringValue();

        if (cachedConfig != null && System.currentTimeMillis() - lastConfigTime < 3600000L) {
            applyConfig(cachedConfig, totalTime, finishInterval);
        } else {

            // 读取服务端配置
            ThreadPool.runOnNonUIThread(new Runnable() {
                @Override
                public void run() {
                    ConfigManager manager = ConfigManager.getInstance();
                    List<LoadConfig.Config> cfg = manager.getConfigList(priority, LoadConfig.class);
                    cachedConfig = ConfigManager.selectBestConfig(cfg);
                    if (cachedConfig != null) {
                        lastConfigTime = System.currentTimeMillis();
                    }
                    final Activity activity = hostActivity;
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (hostActivity == null) {
                                    return;
                                }
                                applyConfig(cachedConfig, totalTime, finishInterval);
                            }
                        });
                    }
                }
            });

        }

    }

    public final void applyConfig(LoadConfig.Config config, long totalTime, long finishInterval) {
        if (config != null) {

            resumed = config.isEnabled();

            defaultSlot = config.getDefaultSlot();
            configLimits = config.getLimits();
            rangeConfigs = config.getRanges();
            config.getCacheFlag();
            String[] cfgIds = config.getAdIds();

            if (cfgIds != null && cfgIds.length > 0) {
                boolean currentPriMapIds = false;

                for (String id : cfgIds) {

                    // 数字标识 位置
                    if (TextUtils.equals(id.trim(), positionId)) {
                        currentPriMapIds = true;
                        break;
                    }
                }
                if (!currentPriMapIds) {
                    callback.onLoadFail();

                    SceneStatistics.AdStatisticBuilder.newInstance(statBuilder)
                            .addFail(StringDecoder.decode("") + positionId)
                            .statistic(StringDecoder.decode(""));
                    return;
                }
            }
        } else if (adIds == null || adIds.length < 2) {
            callback.onLoadFail();
            SceneStatistics.AdStatisticBuilder.newInstance(statBuilder)
                    .addFail(StringDecoder.decode(""))
                    .statistic(StringDecoder.decode(""));
            return;
        }

        if (!resumed) {
            callback.onLoadFail();
            SceneStatistics.AdStatisticBuilder.newInstance(statBuilder)
                    .addFail(StringDecoder.decode(""))
                    .statistic(StringDecoder.decode(""));
            return;
        }

        statBuilder.statistic(StringDecoder.decode(""));
        AdFacade adFacade = new AdFacade(hostActivity);
        adFacade.setCallback(this);
        adFacade.setStatBuilder(SceneStatistics.AdStatisticBuilder.newInstance(statBuilder));
        SdkAdAdapter sdkAdapter = new SdkAdAdapter(hostActivity);
        sdkAdapter.setCallback(this);
        sdkAdapter.setStatBuilder(SceneStatistics.AdStatisticBuilder.newInstance(statBuilder));
        ChannelAdAdapter channelAdapter = new ChannelAdAdapter(hostActivity);
        channelAdapter.setCallback(this);
        channelAdapter.setStatBuilder(SceneStatistics.AdStatisticBuilder.newInstance(statBuilder));
        NetworkAdAdapter networkAdapter = new NetworkAdAdapter(hostActivity);
        networkAdapter.setCallback(this);
        networkAdapter.setStatBuilder(SceneStatistics.AdStatisticBuilder.newInstance(statBuilder));
        VendorAdAdapter vendorAdapter = new VendorAdAdapter(hostActivity);
        vendorAdapter.setStatBuilder(SceneStatistics.AdStatisticBuilder.newInstance(statBuilder));
        vendorAdapter.setCallback(this);
        adMap.put(sdkAdapter.getUnitId(), sdkAdapter);
        adMap.put(channelAdapter.getUnitId(), channelAdapter);
        adMap.put(networkAdapter.getUnitId(), networkAdapter);
        adMap.put(vendorAdapter.getUnitId(), vendorAdapter);
        adMap.put(adFacade.getUnitId(), adFacade);


        long tc = System.currentTimeMillis();
        long ts = LocalStore.getInstance().getLong(KEY_LAST_SHOW_TIME, 0L);
        boolean dayc = AdRateHelper.isSameDay(tc, ts);
        if (!dayc) {


            LocalStore.getInstance().put(KEY_SHOW_COUNT, 0);
            LocalStore.getInstance().put(KEY_PRIORITY_MAP, StringDecoder.decode(""));
            LocalStore.getInstance().put(KEY_CLICK_COUNTS, StringDecoder.decode(""));
            LocalStore.getInstance().put(KEY_ID, StringDecoder.decode(""));
            LocalStore.getInstance().put(KEY_SHOW_COUNTS, StringDecoder.decode(""));

        }

        filterByLimits(adMap);
        slotId = TextUtils.isEmpty(slotOverride) ? defaultSlot : slotOverride;
        final Iterator<ConfigCache.ScoredItem> it = ConfigCache.getInstance().iteratorFor(slotId);

        itemIterator = it;
        if (ConfigCache.getInstance().getItems(slotId) == null && this.adIds != null) {
            List<ConfigCache.ScoredItem> tmp = new ArrayList<>();
            for (int i = 0; i < adIds.length; i++) {
                ConfigCache.ScoredItem item = new ConfigCache.ScoredItem();
                item.setPosition(1000 - i);
                item.setImageUrl(adIds[i]);
                i++;
                item.setTitle(adIds[i]);
                tmp.add(item);
            }
            itemIterator = tmp.iterator();
        }

        if (itemIterator.hasNext()) {

            PageTracker.getInstance().reportLogicRequest(StringDecoder.decode(""), slotId);
            if (finishInterval > 0) {
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        loadNextAd();

                        statBuilder.statistic(StringDecoder.decode(""));
                    }
                }, finishInterval - 200L);
            } else {

                loadNextAd();

                statBuilder.statistic(StringDecoder.decode(""));
            }
        } else {
            callback.onLoadFail();

            SceneStatistics.AdStatisticBuilder.newInstance(statBuilder)
                    .addFail(StringDecoder.decode(""))
                    .statistic(StringDecoder.decode(""));
        }
    }

    // 加载下一次广告
    public final void loadNextAd() {
        if (container == null || itemIterator == null) {
            return;
        }
        if (!itemIterator.hasNext()) {
            if (callback != null) {
                callback.onLoadFail();
            }
            return;
        }

        if (!AdStateHelper.isShowAllowed()) {
            scheduleLoadNext();
            return;
        }

        final ConfigCache.ScoredItem item = itemIterator.next();
        if (item == null) {
            finishOnce();
            return;
        }

        String adImgUrl = item.getImageUrl();
        if (TextUtils.isEmpty(adImgUrl)) {
            log(StringDecoder.decode(""));
            return;
        }

        String positId = item.getTitle();
        if (TextUtils.isEmpty(positId)) {
            log(StringDecoder.decode(""));
            return;
        }

        BaseAdAdapter adapter = adMap.get(adImgUrl);
        if (adapter != null) {
            adapter.setScene(slotId);

            adapter.setBidPrice(item.getScore());

            adapter.setAdSceneTag(String.valueOf(item.getPosition()));
            adapter.bindView(positId, validMs, container);
        } else {
            log(adImgUrl + StringDecoder.decode(""));
        }
    }

    // 记录失败原因并加载下一个
    public final void log(String str) {
        logBuilder.append(str).append(StringDecoder.decode(""));
        loadNextAd();
    }

    public final void scheduleLoadNext() {
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                loadNextAd();
            }
        }, 2000L);
    }

    public void release() {
        callback = null;
        cancel();
        for (BaseAdAdapter adapter : adMap.values()) {
            adapter.release();
        }
        hostActivity = null;
        if (container != null) {
            container.removeAllViews();
            container = null;
        }
    }

    public final void countClick(String ligId, String adTag) {

        if (!TextUtils.isEmpty(ligId)) {
            if (clickCounts == null) {
                clickCounts = new HashMap<>();
            }
            Integer count = clickCounts.get(ligId);
            if (count == null) {
                count = 0;
            }
            clickCounts.put(ligId, count + 1);

            // 保存到 点击次数
            LocalStore.getInstance().put(KEY_CLICK_COUNTS, new Gson().toJson(clickCounts));
        }
        if (!TextUtils.isEmpty(adTag)) {
            if (showCounts == null) {
                showCounts = new HashMap<>();
            }
            Integer count = showCounts.get(adTag);
            if (count == null) {
                count = 0;
            }
            showCounts.put(adTag, count + 1);
            LocalStore.getInstance().put(KEY_SHOW_COUNTS, new Gson().toJson(showCounts));
        }
    }

    public interface AdCallback {
        /**
         * 倒计时
         */
        void onTick(long time);

        /**
         * 展示
         */
        void onAdShow();

        /**
         * 点击
         */
        void onAdClick();

        /**
         * 完成
         */
        void onFinish();

        /**
         * 加载失败
         */
        void onLoadFail();
    }

    public void pause() {
        if (paused) {
            finishOnce();
        }
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void filterByLimits(Map<String, BaseAdAdapter> adMaps) {
        if (configLimits != null) {
            if (limitCounts == null) {
                limitCounts = new HashMap<>();
                String curConfig = LocalStore.getInstance().get(KEY_PRIORITY_MAP, StringDecoder.decode(""));
                HashMap<String, Double> map = new Gson().fromJson(curConfig, HashMap.class);
                Set<String> keyLimits = map.keySet();
                for (String key : keyLimits) {

                    try {
                        Double val = map.get(key);
                        limitCounts.put(key, val.intValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            Set<String> keys = configLimits.keySet();
            for (String key : keys) {
                if (adMaps.containsKey(key) && limitCounts.containsKey(key)) {
                    Integer count = limitCounts.get(key);
                    Integer limit = configLimits.get(key);
                    if (count >= limit) {
                        adMaps.remove(key);
                    }
                }
            }
        }

        if (rangeConfigs != null) {
            if (limitCounts == null) {
                limitCounts = new HashMap<>();
                String curConfig = LocalStore.getInstance().get(KEY_PRIORITY_MAP, StringDecoder.decode(""));
                HashMap<String, Double> map = new Gson().fromJson(curConfig, HashMap.class);
                Set<String> keyLimits = map.keySet();
                for (String key : keyLimits) {

                    try {
                        Double val = map.get(key);
                        limitCounts.put(key, val.intValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (clickCounts == null) {
                clickCounts = new HashMap<>();
                String clickConfig = LocalStore.getInstance().get(KEY_CLICK_COUNTS, StringDecoder.decode(""));
                HashMap<String, Double> map = new Gson().fromJson(clickConfig, HashMap.class);
                Set<String> keyLimits = map.keySet();
                for (String key : keyLimits) {

                    try {
                        Double val = map.get(key);
                        clickCounts.put(key, val.intValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            Set<String> keys = rangeConfigs.keySet();
            for (String key : keys) {
                if (adMaps.containsKey(key) && limitCounts.containsKey(key)) {
                    String rangeConfig = rangeConfigs.get(key);

                    String[] rangeArr = rangeConfig.split(StringDecoder.decode(""));
                    if (rangeArr.length != 2) {
                        continue;
                    }
                    int leftRange = Integer.parseInt(rangeArr[0]);
                    int rightRange = Integer.parseInt(rangeArr[1]);
                    Integer count = limitCounts.get(key);
                    if (count == rightRange) {
                        Integer click = clickCounts.get(key);
                        if (click == null) {
                            click = 0;
                        }
                        if (click < leftRange) {
                            adMaps.remove(key);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFinish() {
        if (!closed) {
            finishOnce();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (callback != null) {
            callback.onTick(millisUntilFinished);
        }
    }

    // 配置中的有效时长, 无配置时返回默认值
    public static long getValidMs(long defaultValue) {
        LoadConfig.Config config = cachedConfig;
        return config != null ? config.getValidMs() : defaultValue;
    }

    @Override
    public void onAdError() {
        loadNextAd();
    }

    @Override
    public void onAdShow(String priorIndex, String slotId) {
        long curTime = System.currentTimeMillis();
        LocalStore.getInstance().putLong(KEY_LAST_SHOW_TIME, curTime);
        int showCount = LocalStore.getInstance().getInt(KEY_SHOW_COUNT, 0);
        LocalStore.getInstance().put(KEY_SHOW_COUNT, showCount + 1);
        countShow(priorIndex, slotId);

        if (callback != null) {
            callback.onAdShow();
        }
    }

    @Override
    public void onAdClick(String priorIndex, String slotId) {
        countClick(priorIndex, slotId);
        if (callback != null) {
            callback.onAdClick();
        }
    }

    @Override
    public void onAdDismiss() {
        finishOnce();
    }

    public final void countShow(String priorIndex, String slotId) {
        if (!TextUtils.isEmpty(priorIndex)) {
            if (limitCounts == null) {
                limitCounts = new HashMap<>();
            }
            Integer count = limitCounts.get(priorIndex);
            if (count == null) {
                count = 0;
            }
            limitCounts.put(priorIndex, count + 1);
            LocalStore.getInstance().put(KEY_PRIORITY_MAP, new Gson().toJson(limitCounts));
        }

        if (!TextUtils.isEmpty(slotId)) {
            if (impressionCounts == null) {
                impressionCounts = new HashMap<>();
            }
            Integer count = impressionCounts.get(slotId);
            if (count == null) {
                count = 0;
            }
            impressionCounts.put(slotId, count + 1);
            LocalStore.getInstance().put(KEY_ID, new Gson().toJson(impressionCounts));
        }
    }

    @Override
    public void onAdClose() {

        closed = true;
        cancel();
    }

    public final void finishOnce() {
        if (paused) {
            if (!loading) {
                loading = true;
                if (callback != null) {
                    callback.onFinish();
                }
            }
        } else {
            paused = true;
        }
    }

    public static void fetchConfigThen(final DelayedTask task) {
        // 获取缓存的配置
        LoadConfig.Config config = cachedConfig;
        if (config != null && System.currentTimeMillis() - lastConfigTime < 3600000L) {
            task.execute();
        } else {
            ThreadPool.runOnNonUIThread(new Runnable() {
                @Override
                public void run() {
                    int configId = AppHolder.getInstance().getPrefs().getStringValue();
                    ConfigManager manager = ConfigManager.getInstance();
                    List<LoadConfig.Config> cfg = manager.getConfigList(configId, LoadConfig.class);
                    cachedConfig = ConfigManager.selectBestConfig(cfg);
                    if (cachedConfig != null) {
                        lastConfigTime = System.currentTimeMillis();
                    }
                    task.execute();
                }
            });
        }
    }

}
