package defaultpackage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landelor.base.framework.BaseResponse;
import com.telderix.show.bean.event.CallShowSetSuccessEvent;
import com.telderix.show.bean.request.GetResourceRequest;
import com.telderix.show.bean.response.MainClassifyReviewResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The call-show pages, asked of the app's server (GetResourceRequest: page and tab, the show type) and kept
 * as they are loaded (by show type and page number) and the liked shows, which
 * flush() keeps in preferences; and the in-call controls, handed on to TelecomCallManager.
 */
public class CallShowManager {

    public static final String PREFS = "call_show_manager";
    public static final String KEY_LIKES = "like_list";
    public static final CallShowManager INSTANCE = new CallShowManager();

    public final Map<String, List<MainClassifyReviewResponse.ShowListBean>> pages = new HashMap<>();
    public List<MainClassifyReviewResponse.ShowListBean> likeList;
    public final Gson gson = new Gson();

    public static CallShowManager getInstance() {
        return INSTANCE;
    }

    public SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public synchronized void putPage(int showType, int page, List<MainClassifyReviewResponse.ShowListBean> list) {
        pages.put(showType + "_" + page, new ArrayList<>(list));
    }

    /** Asks the app's server for page `page` of show type `showType` and keeps it; delivered on the main thread. */
    public Observable<MainClassifyReviewResponse> requestPage(int showType, int page) {
        GetResourceRequest request = new GetResourceRequest();
        request.setPage(page);
        request.setTab(showType);
        return ApiManager.getApi().<BaseResponse<MainClassifyReviewResponse>>execute(request)
                .compose(ApiResponseTransformer.<MainClassifyReviewResponse>create())
                .doOnNext(response -> putPage(showType, page, response.getShowList()))
                .compose(SchedulerProvider.getInstance().<MainClassifyReviewResponse>applySchedulers());
    }

    public synchronized List<MainClassifyReviewResponse.ShowListBean> getPage(int showType, int page) {
        List<MainClassifyReviewResponse.ShowListBean> list = pages.get(showType + "_" + page);
        return list == null ? null : new ArrayList<>(list);
    }

    public synchronized List<MainClassifyReviewResponse.ShowListBean> getLikeList() {
        if (likeList == null) {
            String json = prefs().getString(KEY_LIKES, null);
            likeList = json == null ? null
                    : gson.<List<MainClassifyReviewResponse.ShowListBean>>fromJson(json,
                    new TypeToken<List<MainClassifyReviewResponse.ShowListBean>>() {
                    }.getType());
            if (likeList == null) {
                likeList = new ArrayList<>();
            }
        }
        return likeList;
    }

    public synchronized void addLike(MainClassifyReviewResponse.ShowListBean show) {
        getLikeList().remove(show);
        getLikeList().add(0, show);
    }

    public synchronized void removeLike(MainClassifyReviewResponse.ShowListBean show) {
        getLikeList().remove(show);
    }

    public synchronized void flush() {
        if (likeList != null) {
            prefs().edit().putString(KEY_LIKES, gson.toJson(likeList)).apply();
        }
    }

    /** Downloads the show's video and applies it as the call screen: show_cache, then CallShowSetSuccessEvent. */
    public void apply(final MainClassifyReviewResponse.ShowListBean show) {
        DownloadRequest request = new DownloadRequest(show.getVideoUrl());
        request.setPath(new File(AppContextHolder.getContext().getFilesDir(), "show_" + show.getId() + ".mp4").getPath());
        Downloader.getDownloader().download(request, new DownloadListener2<DownloadRequest>() {
            @Override
            public void onSuccess(DownloadRequest done) {
                ApplySettingStore.setShowCache(new ShowCache(show, done.getPath()));
                EventCenter.getDefault().post(new CallShowSetSuccessEvent());
            }
        });
    }

    /** The menu's mute item (静音). */
    public void setSilence(boolean silence) {
        TelecomCallManager.getInstance().setMuted(silence);
    }

    /** The menu's speaker item (免提). */
    public void setMute(boolean mute) {
        TelecomCallManager.getInstance().setSpeakerOn(mute);
    }

    public void setHold(boolean hold) {
        TelecomCallManager.getInstance().setHold(hold);
    }

    public void sendDtmf(char digit) {
        TelecomCallManager.getInstance().playDtmfTone(digit);
    }

    public void stopTone() {
        TelecomCallManager.getInstance().stopDtmfTone();
    }
}
