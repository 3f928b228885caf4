package defaultpackage;

import com.zentetec.common.service.bean.AbsUploadBean;

import java.util.HashMap;
import java.util.Map;

/** Collects upload beans into one batch per type; a batch sends itself when it is full. */
public class Uploader {

    public static final String TYPE_LTV = "ltv";
    public static final String TYPE_INSTALL = "install";
    public static final String TYPE_BEHAVIOR_ENTER = "behavior_enter";
    public static final String TYPE_BEHAVIOR_PAUSE = "behavior_pause";
    public static final String TYPE_BEHAVIOR_STOP = "behavior_stop";
    public static final String TYPE_BEHAVIOR_RESUME = "behavior_resume";
    public static final String TYPE_BEHAVIOR_ACTION = "behavior_action";
    public static final String TYPE_BEHAVIOR_EXIT = "behavior_exit";
    public static final String TYPE_REQUEST = "request";
    public static final String TYPE_LOGIC_REQUEST = "logic_request";
    public static final String TYPE_SHOW = "show";
    public static final String TYPE_CLICK = "click";
    public static final String TYPE_PAGE_EVENT = "page_event";
    public static final String TYPE_DOWNLOAD = "download";
    public static final String TYPE_FILL = "fill";
    public static final String TYPE_RSKL = "rskl";

    public static final Uploader INSTANCE = new Uploader();

    public final Map<String, UploadBatch<AbsUploadBean>> batches = new HashMap<>();

    public static Uploader getInstance() {
        return INSTANCE;
    }

    public synchronized void add(String type, AbsUploadBean bean) {
        UploadBatch<AbsUploadBean> batch = batches.get(type);
        if (batch == null) {
            batch = new UploadBatch<>(type);
            batches.put(type, batch);
        }
        batch.addBean(bean);
    }

    public synchronized void flushAll() {
        for (UploadBatch<AbsUploadBean> batch : batches.values()) {
            batch.flush(true);
        }
    }

    public void uploadLtv(AbsUploadBean bean) {
        add(TYPE_LTV, bean);
    }

    public void reportInstall(AbsUploadBean bean) {
        add(TYPE_INSTALL, bean);
    }

    public void uploadBehaviorEnter(AbsUploadBean bean) {
        add(TYPE_BEHAVIOR_ENTER, bean);
    }

    public void uploadBehaviorPause(AbsUploadBean bean) {
        add(TYPE_BEHAVIOR_PAUSE, bean);
    }

    public void uploadBehaviorStop(AbsUploadBean bean) {
        add(TYPE_BEHAVIOR_STOP, bean);
    }

    public void uploadBehaviorResume(AbsUploadBean bean) {
        add(TYPE_BEHAVIOR_RESUME, bean);
    }

    public void uploadBehaviorAction(AbsUploadBean bean) {
        add(TYPE_BEHAVIOR_ACTION, bean);
    }

    public void reportBehaviorExit(AbsUploadBean bean) {
        add(TYPE_BEHAVIOR_EXIT, bean);
    }

    public void reportRequest(AbsUploadBean bean) {
        add(TYPE_REQUEST, bean);
    }

    public void reportLogicRequest(AbsUploadBean bean) {
        add(TYPE_LOGIC_REQUEST, bean);
    }

    public void reportShow(AbsUploadBean bean) {
        add(TYPE_SHOW, bean);
    }

    public void reportClick(AbsUploadBean bean) {
        add(TYPE_CLICK, bean);
    }

    public void reportPageEvent(AbsUploadBean bean) {
        add(TYPE_PAGE_EVENT, bean);
    }

    public void reportDownload(AbsUploadBean bean) {
        add(TYPE_DOWNLOAD, bean);
    }

    public void reportFill(AbsUploadBean bean) {
        add(TYPE_FILL, bean);
    }

    public void reportRskl(AbsUploadBean bean) {
        add(TYPE_RSKL, bean);
    }
}
