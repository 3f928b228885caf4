package defaultpackage;

import com.zentetec.common.service.bean.ActiveUploadBean;
import com.zentetec.common.service.bean.BehaviorUploadBean;
import com.zentetec.common.service.bean.ClickUploadBean;
import com.zentetec.common.service.bean.DownloadUploadBean;
import com.zentetec.common.service.bean.FillUploadBean;
import com.zentetec.common.service.bean.InstallUploadBean;
import com.zentetec.common.service.bean.LogicRequestUploadBean;
import com.zentetec.common.service.bean.LtvUploadBean;
import com.zentetec.common.service.bean.PageEventUploadBean;
import com.zentetec.common.service.bean.RequestUploadBean;
import com.zentetec.common.service.bean.ShowUploadBean;
import com.zentetec.common.service.bean.URKLUploadBean;

import java.util.List;

/** Hands each upload task to the registered PageTracker.UploadListener (the network side). */
public class UploadDispatcher {

    public static final UploadDispatcher INSTANCE = new UploadDispatcher();

    public PageTracker.UploadListener listener;

    public static UploadDispatcher getInstance() {
        return INSTANCE;
    }

    public void registerListener(PageTracker.UploadListener listener) {
        this.listener = listener;
    }

    public final boolean ready(PageTracker.ResultCallback callback) {
        if (listener == null) {
            if (callback != null) {
                callback.onFailure("no upload listener");
            }
            return false;
        }
        return true;
    }

    public void uploadActive(ActiveUploadBean bean, PageTracker.ResultCallback callback) {
        if (ready(callback)) listener.uploadActive(bean, callback);
    }

    public void uploadBehavior(BehaviorUploadBean bean, PageTracker.ResultCallback callback) {
        if (ready(callback)) listener.uploadBehaviorEnter(bean, callback);
    }

    public void uploadBehaviorEvent(BehaviorUploadBean bean, PageTracker.ResultCallback callback) {
        if (ready(callback)) listener.uploadBehaviorAction(bean, callback);
    }

    public void uploadBehaviorStat(BehaviorUploadBean bean, PageTracker.ResultCallback callback) {
        if (ready(callback)) listener.uploadBehaviorPause(bean, callback);
    }

    public void uploadBehaviorReport(BehaviorUploadBean bean, PageTracker.ResultCallback callback) {
        if (ready(callback)) listener.uploadBehaviorExit(bean, callback);
    }

    public void uploadBehaviorLog(BehaviorUploadBean bean, PageTracker.ResultCallback callback) {
        if (ready(callback)) listener.uploadBehaviorStop(bean, callback);
    }

    public void uploadBehaviorRecord(BehaviorUploadBean bean, PageTracker.ResultCallback callback) {
        if (ready(callback)) listener.uploadBehaviorResume(bean, callback);
    }

    public void uploadPageEvents(List<PageEventUploadBean> list, PageTracker.ResultCallback callback) {
        if (ready(callback)) listener.uploadPageEvents(list, callback);
    }

    public void uploadLogicRequests(List<LogicRequestUploadBean> list, PageTracker.ResultCallback callback) {
        if (ready(callback)) listener.uploadLogicRequests(list, callback);
    }

    public void uploadRequests(List<RequestUploadBean> list, PageTracker.ResultCallback callback) {
        if (ready(callback)) listener.uploadRequests(list, callback);
    }

    public void uploadFills(List<FillUploadBean> list, PageTracker.ResultCallback callback) {
        if (ready(callback)) listener.uploadFills(list, callback);
    }

    public void uploadShows(List<ShowUploadBean> list, PageTracker.ResultCallback callback) {
        if (ready(callback)) listener.uploadShows(list, callback);
    }

    public void uploadClicks(List<ClickUploadBean> list, PageTracker.ResultCallback callback) {
        if (ready(callback)) listener.uploadClicks(list, callback);
    }

    public void uploadDownloads(List<DownloadUploadBean> list, PageTracker.ResultCallback callback) {
        if (ready(callback)) listener.uploadDownloads(list, callback);
    }

    public void uploadInstalls(List<InstallUploadBean> list, PageTracker.ResultCallback callback) {
        if (ready(callback)) listener.uploadInstalls(list, callback);
    }

    public void uploadLtv(LtvUploadBean bean, PageTracker.ResultCallback callback) {
        if (ready(callback)) listener.uploadLtv(bean, callback);
    }

    public void uploadUrkl(URKLUploadBean bean, PageTracker.ResultCallback callback) {
        if (ready(callback)) listener.uploadRskl(bean, callback);
    }

    /** Sends every batch that is waiting, then lets the listener flush its own queue. */
    public void flush() {
        Uploader.getInstance().flushAll();
        if (listener != null) {
            listener.flush();
        }
    }
}
