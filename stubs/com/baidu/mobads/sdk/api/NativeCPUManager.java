// Stand-in for Baidu's content (CPU) SDK NativeCPUManager: each load hands back a page of a few news items it makes, each with its own picture url (on `res.news.example`, which the server stand-in serves); a tapped item opens its page.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NativeCPUManager {

    static final int PAGE_SIZE = 5;

    private final Context context;
    private final String appId;
    private final CPUAdListener listener;
    private CPUAdRequest request;
    private int timeoutMillis;

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.context = context;
        this.appId = appId;
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    public void setRequestTimeoutMillis(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public void loadAd(final int page, final int channelId, boolean refresh) {
        AdPanel.MAIN.post(new Runnable() {
            @Override
            public void run() {
                List<IBasicCPUData> items = new ArrayList<>();
                for (int i = 1; i <= PAGE_SIZE; i++) {
                    items.add(new NewsItem(channelId + "-" + page + "-" + i));
                }
                listener.onAdLoaded(items);
            }
        });
    }

    static class NewsItem implements IBasicCPUData {
        final String id;
        final String title;
        boolean seen;
        int clicks;

        NewsItem(String id) {
            this.id = id;
            this.title = "News " + id;
        }

        @Override
        public String getType() {
            return "news";
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getThumbUrl() {
            return "http://res.news.example/thumbs/" + id + ".png";
        }

        @Override
        public void onImpression(View view) {
            seen = true;
        }

        @Override
        public void handleClick(View view) {
            clicks++;
            view.getContext().startActivity(new Intent(view.getContext(), AppActivity.class)
                    .putExtra(AppActivity.EXTRA_TITLE, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> items);

        void onAdError(String message, int code);

        void onDisLikeAdClick(int position, String reason);

        void onExitLp();

        void onLpCustomEventCallBack(HashMap<String, Object> event, DataPostBackListener listener);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    public interface DataPostBackListener {
    }
}
