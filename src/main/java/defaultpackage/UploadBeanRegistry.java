package defaultpackage;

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

public class UploadBeanRegistry {
    public UploadBatch<FillUploadBean> fillBatch;
    public UploadBatch<InstallUploadBean> installBatch;
    public UploadBatch<LtvUploadBean> ltvBatch;
    public UploadBatch<RequestUploadBean> requestBatch;
    public UploadBatch<DownloadUploadBean> downloadBatch;
    public UploadBatch<PageEventUploadBean> pageEventBatch;
    public UploadBatch<PageEventUploadBean> pageEventBatch2;
    public UploadBatch<URKLUploadBean> urklBatch;
    public UploadBatch<LogicRequestUploadBean> logicRequestBatch;
    public UploadBatch<BehaviorUploadBean> behaviorBatch1;
    public UploadBatch<BehaviorUploadBean> behaviorBatch2;
    public UploadBatch<BehaviorUploadBean> behaviorBatch3;
    public UploadBatch<BehaviorUploadBean> behaviorBatch4;
    public UploadBatch<ClickUploadBean> clickBatch;
    public UploadBatch<ShowUploadBean> showBatch;
    public UploadBatch<BehaviorUploadBean> behaviorBatch5;
    public UploadBatch<BehaviorUploadBean> behaviorBatch6;

    public static UploadBeanRegistry getInstance() {
        return UploadBeanRegistry.InstanceHolder.instance;
    }

    public UploadBeanRegistry() {
    }

    public void addRequest(RequestUploadBean bean) {
        if (requestBatch == null) {
            requestBatch = new UploadBatch<>(StringLookup.get(""));
        }
        requestBatch.addBean(bean);
    }

    public void addFill(FillUploadBean bean) {
        if (fillBatch == null) {
            fillBatch = new UploadBatch<>(StringLookup.get(""));
        }
        fillBatch.addBean(bean);
    }

    public void addShow(ShowUploadBean bean) {
        if (showBatch == null) {
            showBatch = new UploadBatch<>(StringLookup.get(""));
        }
        showBatch.addBean(bean);
    }

    public void addClick(ClickUploadBean bean) {
        if (clickBatch == null) {
            clickBatch = new UploadBatch<>(StringLookup.get(""));
        }
        clickBatch.addBean(bean);
    }

    public void addDownload(DownloadUploadBean bean) {
        if (downloadBatch == null) {
            downloadBatch = new UploadBatch<>(StringLookup.get(""));
        }
        downloadBatch.addBean(bean);
    }

    public void addInstall(InstallUploadBean bean) {
        if (installBatch == null) {
            installBatch = new UploadBatch<>(StringLookup.get(""));
        }
        installBatch.addBean(bean);
    }

    public void addPageEvent(PageEventUploadBean bean) {
        if (pageEventBatch2 == null) {
            pageEventBatch2 = new UploadBatch<>(StringLookup.get(""));
        }
        pageEventBatch2.addBean(bean);
    }

    public void addBehavior1(BehaviorUploadBean bean) {
        if (behaviorBatch1 != null) return;
        behaviorBatch1 = new UploadBatch<>(StringLookup.get(""));
        behaviorBatch1.addBean(bean);
    }

    public void addBehavior2(BehaviorUploadBean bean) {
        if (behaviorBatch2 != null) return;
        behaviorBatch2 = new UploadBatch<>(StringLookup.get(""));
        behaviorBatch2.addBean(bean);
    }

    public void addBehavior3(BehaviorUploadBean bean) {
        if (behaviorBatch3 != null) return;
        behaviorBatch3 = new UploadBatch<>(StringLookup.get(""));
        behaviorBatch3.addBean(bean);
    }

    public void addBehavior4(BehaviorUploadBean bean) {
        if (behaviorBatch4 != null) return;
        behaviorBatch4 = new UploadBatch<>(StringLookup.get(""));
        behaviorBatch4.addBean(bean);
    }

    public void addBehavior5(BehaviorUploadBean bean) {
        if (behaviorBatch5 != null) return;
        behaviorBatch5 = new UploadBatch<>(StringLookup.get(""));
        behaviorBatch5.addBean(bean);
    }

    public void addLogicRequest(LogicRequestUploadBean bean) {
        if (logicRequestBatch == null) {
            logicRequestBatch = new UploadBatch<>(StringLookup.get(""));
        }
        logicRequestBatch.addBean(bean);
    }

    public void addLtv(LtvUploadBean bean) {
        if (ltvBatch == null) {
            ltvBatch = new UploadBatch<>(StringLookup.get(""));
        }
        ltvBatch.addBean(bean);
    }

    public void addBehavior6(BehaviorUploadBean bean) {
        if (behaviorBatch6 != null) return;
        behaviorBatch6 = new UploadBatch<>(StringLookup.get(""));
        behaviorBatch6.addBean(bean);
    }

    public void addUrkl(URKLUploadBean bean) {
        if (urklBatch == null) {
            urklBatch = new UploadBatch<>(StringLookup.get(""));
        }
        urklBatch.addBean(bean);
    }

    public void flushAll() {
        if (logicRequestBatch != null) {
            logicRequestBatch.flush(true);
        }
        if (requestBatch != null) {
            requestBatch.flush(true);
        }
        if (fillBatch != null) {
            fillBatch.flush(true);
        }
        if (showBatch != null) {
            showBatch.flush(true);
        }
        if (clickBatch != null) {
            clickBatch.flush(true);
        }
        if (downloadBatch != null) {
            downloadBatch.flush(true);
        }
        if (installBatch != null) {
            installBatch.flush(true);
        }
        if (pageEventBatch2 != null) {
            pageEventBatch2.flush(true);
        }
        if (pageEventBatch != null) {
            pageEventBatch.flush(true);
        }
        if (behaviorBatch1 != null) {
            behaviorBatch1.flush(true);
        }
        if (behaviorBatch2 != null) {
            behaviorBatch2.flush(true);
        }
        if (behaviorBatch3 != null) {
            behaviorBatch3.flush(true);
        }
        if (behaviorBatch4 != null) {
            behaviorBatch4.flush(true);
        }
        if (behaviorBatch6 != null) {
            behaviorBatch6.flush(true);
        }
        if (ltvBatch != null) {
            ltvBatch.flush(true);
        }
        if (urklBatch != null) {
            urklBatch.flush(true);
        }
    }

    public static class InstanceHolder {
        public static UploadBeanRegistry instance = new UploadBeanRegistry();
    }
}
