/*
 * Inserts ad rows into a feed list for a presenter whose view is a MattingView. insertAds reads
 * the ad config from an AdFrequencyController, works out insertion indexes, queues them in
 * adIndexes and requests one ad per index. insertOneAd later takes those indexes to place items
 * made by createAdItem. The controller's callback records loaded ad IDs and tells the view to show
 * or remove them, and releaseAds runs when the lifecycle owner is destroyed.
 */
package defaultpackage;

import android.app.Activity;

import com.components.ALifecycleObserver;
import com.zentetec.common.util.SceneStatistics;

import java.util.ArrayList;
import java.util.List;

public abstract class AdCardAdapter<T extends FeedItem> extends BasePresenter<MattingView> implements AdInserter<T>{

    //广告插入位置缓存
    public List<Integer> adIndexes;
    //已经加载完毕的广告ID缓存
    public List<String> loadedAdIds;
    //已请求的广告数量
    public int adCount = 0;
    //广告加载控制器
    public AdFrequencyController loader;
    /**
     * Per-page offsets from the ad config; when non-null, insertAds takes its paged branch, and
     * the fallback in insertOneAd overwrites it.
     */
    public List<Integer> adPositions;
    //广告宽度,小于0时按屏幕宽度计算
    public int firstPosition = -1;

    public AdCardAdapter(final android.arch.lifecycle.LifecycleOwner lifecycle, long adRequestFrequency, final String type, final String adPlacement, int maxAdCount) {
        super(AppContextHolder.getContext());
        new ALifecycleObserver(lifecycle, new ALifecycleObserver.LifecycleCallback() {
            @Override
            public void destroy() {
                super.destroy();
                releaseAds();
            }
        });
        loadedAdIds = new ArrayList<>();
        adIndexes = new ArrayList<>();
        firstPosition = maxAdCount;
        loader = new AdFrequencyController(120, adRequestFrequency, type, adPlacement, null);

        // Callbacks can arrive when no view is attached, so each one checks getView for null.
        loader.setAdCallback(new AdFrequencyController.AdCallback() {
            @Override
            public void onAdFailed(String adid) {
                super.onAdFailed(adid);
                final MattingView view = getView();
                if (view != null) {
                    view.removeAd(adid);
                }
            }

            @Override
            public void onAdLoaded(String adid) {
                super.onAdLoaded(adid);
                // The ID is kept even with no view attached, so releaseAds still frees it.
                loadedAdIds.add(adid);
                final MattingView view = getView();
                if (view != null) {
                    view.showAd(adid, loader.getAdSource());
                }
            }

            @Override
            public void onAdClosed(String adid) {
                super.onAdClosed(adid);
            }
        });
    }

    public void releaseAds() {
    	 //销毁广告,释放资源
        if (loader != null) {
            loader.release();
        }
        // Only IDs reported through onAdLoaded are removed from AdManager. adCount is kept, so
        // later insertion offsets still count earlier requests.
        for (String adId : loadedAdIds) {
        	  //销毁已经加载的广告,释放资源
            AdManager.getInstance().removeAd(adId, false);
        }
        loadedAdIds.clear();
        adIndexes.clear();
    }

    /**
     * attach, loadAd and loadAds all delegate to insertAds with a batch size of 1.
     */
    public void attach(Activity context, List<T> content, int screenWidth) {
        insertAds(context, content, screenWidth);
    }

    public void loadAd(Activity context, List<T> content, int screenWidth) {
        insertAds(context, content, screenWidth);
    }

    public void loadAds(Activity context, List<T> content, int screenWidth) {
        insertAds(context, content, screenWidth);
    }

    /**
     * Linear scan for the first AdItem that reports isAd and whose cache key equals adKey; a null
     * key or no match returns -1.
     */
    public int findIndex(List<?> content, String adKey) {
        for (int i = 0; i < content.size(); i++) {
            Object item = content.get(i);
            if (item instanceof AdItem && ((AdItem) item).isAd()
                    && adKey != null && adKey.equals(((AdItem) item).getAdCacheKey())) {
                return i;
            }
        }
        return -1;
    }

    public int findPosition(List<?> content, String adKey) {
        return findIndex(content, adKey);
    }

    public int indexOf(List<?> content, String adKey) {
        return findIndex(content, adKey);
    }

    /**
     * 判断该位置是否为广告条目
     */
    public boolean isAdAt(int position){
        return false;
    }

    /**
     * 创建一个广告条目
     */
    public abstract T createAdItem(int consumedAdCount, String adId);

    /**
     * 为列表数据插入广告条目
     */
    public void insertAds(Activity context, final List<T> content, final int screenWidth, final int batchSize) {
        // Returns without touching adIndexes or adCount when ads are off, the list is empty or no
        // config is loaded.
        if (AdFrequencyController.isAdDisabled()) {
            return;
        }
        if (!ShowConfig.enabled) {
            return;
        }
        if (content == null || content.isEmpty()) {
            return;
        }
        AdLoaderHelper.AdFailHelper adFailHelper = loader.getAdConfig();
        if (adFailHelper == null) {
            return;
        }
        final int pageSize = batchSize;
        this.adPositions = adFailHelper.getAdPositions();
        // Example with firstAdIndex 3, interval 2, batch size 1 and adCount 0. startCount is 2, so
        // the first slot is at count 2. Each later slot needs startCount plus interval more items,
        // giving counts 6 and 10. Each is shifted by the ads counted before it, so the indexes are
        // 2, 7 and 12.
        if (this.adPositions == null && adFailHelper.getFirstAdIndex() > 0 && adFailHelper.getAdInterval() > 0) {
            // A fresh list replaces any indexes that insertOneAd has not yet consumed.
            adIndexes = new ArrayList<>();
            int startCount = adFailHelper.getFirstAdIndex() - 1;
            int interval = adFailHelper.getAdInterval();
            int count = 0;
            int lastPosition = -1;
            for (int i = 0; i < content.size(); ++i) {
                if (isAdAt(i)) {
                	// 重新开始计数内容位置
                    count = 0;
                    lastPosition = -1;
                    continue;
                }
                int position = (int)(count / pageSize);
                if (count % pageSize == 0 && position >= startCount) {
                    if (lastPosition < 0) {
                        // Adding adCount turns a content index into its index in the list after
                        // the earlier ads are inserted.
                        adIndexes.add(i + adCount);
                        requestAd(context, adCount++);
                        lastPosition = position;
                    } else {
                        if(count >= (lastPosition + startCount + interval) * pageSize)  {
                            adIndexes.add(i + adCount);
                            requestAd(context, adCount++);
                            lastPosition = position;
                        }
                    }
                }
                count++;
            }
        } else if (this.adPositions != null) {
        	// 分页处理
            int perPage = 20;
            // The screenWidth argument acts here as a leading offset: items before it are left out
            // of the page count and added to every position.
            int end = (content.size() - screenWidth);
            // Ceiling of end over 20: end 40 gives 2 pages, and end 0 runs no page.
            int pageNumber = (int) (end / perPage) + ((end % perPage) == 0 ? 0 : 1);
            for (int i = 0; i < pageNumber; ++i) {
                int pageAdSize = adPositions.size();
                for (int j = 0; j < pageAdSize; ++j) {
                    //列表末尾已是广告时停止
                    if(content.get(content.size() - 1).isAd()){
                        break;
                    }
                    // Each earlier page holds 20 items plus its ads, and j counts the ads already
                    // placed on this page. With offset 5 and positions [3, 10], page 0 gives 8 and
                    // 16 and page 1 gives 30 and 38, capped at the last index.
                    int position = Math.min(i*(pageAdSize + perPage) + j + adPositions.get(j) + screenWidth, content.size() - 1);
                    requestAd(context, adCount++);
                    adIndexes.add(position);
                }
            }
        }
    }

    /**
     * 为列表数据插入广告条目
     */
    public void insertAds(Activity context, final List<T> content, final int screenWidth) {
        insertAds(context, content, screenWidth, 1);
    }

    /**
     * 向列表插入一个广告条目
     */
    public int insertOneAd(List<T> content, String adId){
        if (AdFrequencyController.isAdDisabled()) {
            return -1;
        }
        if (content == null || content.isEmpty()) {
            return -1;
        }

        // Queued indexes are consumed first-in-first-out, one per call; an index at or past the
        // last item appends instead of inserting.
        if(!adIndexes.isEmpty()){
            int position = adIndexes.get(0);
            if(position < content.size() - 1){
                content.add(position, createAdItem(position, adId));
            }else {
                content.add(createAdItem(position, adId));
            }
            adIndexes.remove(0);
            return position;
        }else{
        	//使用默认的匹配规则
            int pageSize = content.size() / 20 + (content.size() % 20 == 0 ? 0 : 1);
            AdLoaderHelper.AdFailHelper adFailHelper = loader.getAdConfig();
            if (adFailHelper == null) {
                return -1;
            }
            int size = 20;
            for (int i = 0; i < pageSize; ++i) {
                adPositions = adFailHelper.getAdPositions();
                List<Integer> positions = adPositions;
                if(positions == null){
                    continue;
                }
                int pageAdSize = positions.size();
                for (int j = 0; j < pageAdSize; ++j) {
                    //列表末尾已是广告时停止
                    if(content.get(content.size() - 1).isAd()){
                        break;
                    }
                    // Same layout as the paged branch, without the offset. With positions [3, 10],
                    // page 0 tries 3 and then 11, and a slot that already holds an ad is skipped,
                    // so the first free slot gets the ad.
                    int position = Math.min((pageAdSize + size) * i + j + positions.get(j), content.size() - 1);
                    if(content.get(position).isAd()){
                        continue;
                    }
                    if(position < content.size() - 1){
                        content.add(position, createAdItem(position, adId));
                    }else {
                        content.add(createAdItem(position, adId));
                    }
                    return position;
                }
            }
        }
        return -1;
    }

    public final void requestAd(Activity context, int index) {
        int width = firstPosition;
        // A negative firstPosition falls back to half of the screen width in dp minus 33; a 393 dp
        // screen gives 180.
        if (firstPosition < 0) {
            width = (DensityUtil.getScreenWidthDp() - 33) / 2;
        }
        loader.loadAd(context, width, index, String.valueOf(index));
        // Each request is counted as a REQUEST statistic, whether or not the ad loads.
        loader.getReporter().statistic(SceneStatistics.REQUEST);
    }
}
