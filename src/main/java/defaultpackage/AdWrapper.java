package defaultpackage;

import android.content.Context;

import com.zentetec.common.util.SceneStatistics;

import java.util.Collections;
import java.util.List;

public class AdWrapper implements AdInfo {

    public final Context context;
    public final String slotId;
    public AbstractAdController[] controllers = new AbstractAdController[0];
    public AdLoadListener listener;
    public SceneStatistics.AdStatisticBuilder statisticBuilder;
    public String pageName;
    public List<String> pageList = Collections.emptyList();
    public AbstractAdController loadedAd;
    private int next;

    public AdWrapper(Context context, String slotId) {
        this.context = context;
        this.slotId = slotId;
    }

    public Object getAd() {
        return loadedAd;
    }

    public void setControllers(AbstractAdController[] controllers) {
        this.controllers = controllers == null ? new AbstractAdController[0] : controllers;
    }

    public void setListener(AdLoadListener listener) {
        this.listener = listener;
    }

    public void setStatisticBuilder(SceneStatistics.AdStatisticBuilder statisticBuilder) {
        this.statisticBuilder = statisticBuilder;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setPageKeyDefault() {
        setPageList(Collections.<String>emptyList());
    }

    public void setPageList(List<String> pageList) {
        this.pageList = pageList;
        next = 0;
        loadNext();
    }

    private void loadNext() {
        if (next >= controllers.length) {
            if (listener != null) listener.onRenderFail(this, "no fill");
            return;
        }
        final AbstractAdController controller = controllers[next++];
        controller.setListener(new AdLoadListener2() {
            @Override
            public void onLoaded(AbstractAdController c) {
                loadedAd = c;
                if (listener != null) listener.onLoaded(c);
            }

            @Override
            public void onFailed(AbstractAdController c) {
                loadNext();
            }

            @Override
            public void onError(AbstractAdController c, String error) {
                loadNext();
            }

            @Override
            public void onShow(AbstractAdController c) {
                if (listener != null) listener.onShow(c);
            }

            @Override
            public void onClick(AbstractAdController c) {
                if (listener != null) listener.onClick(c);
            }

            @Override
            public void onClose() {
                if (listener != null) listener.onClose();
            }

            @Override
            public void onRenderSuccess() {
                if (listener != null) listener.onRenderSuccess();
            }

            @Override
            public void onVideoComplete() {
                if (listener != null) listener.onVideoComplete();
            }

            @Override
            public void onSkippedVideo() {
                if (listener != null) listener.onSkippedVideo();
            }
        });
        controller.load(controller.getAdUnitId() != null ? controller.getAdUnitId() : slotId);
    }

    public void release() {
        for (AbstractAdController controller : controllers) {
            if (controller != loadedAd) controller.destroy();
        }
        listener = null;
    }
}
