// Stand-in for Kuaishou's content SDK KsContentPage: a feed fragment showing a plain list of a few video items it makes.
package com.kwad.sdk.api;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class KsContentPage {

    static final int ITEM_COUNT = 5;

    final List<ContentItem> items = new ArrayList<>();
    final List<OnPageLoadListener> loadListeners = new ArrayList<>();
    PageListener pageListener;
    VideoListener videoListener;
    boolean addSubEnable;
    ContentItem current;
    private ContentFragment fragment;

    KsContentPage() {
        for (int i = 0; i < ITEM_COUNT; i++) {
            ContentItem item = new ContentItem();
            item.id = String.valueOf(i + 1);
            item.position = i;
            item.materialType = ContentItem.VIDEO;
            items.add(item);
        }
    }

    public void setAddSubEnable(boolean enable) {
        addSubEnable = enable;
    }

    public void setPageListener(PageListener listener) {
        pageListener = listener;
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public void addPageLoadListener(OnPageLoadListener listener) {
        if (listener != null) {
            loadListeners.add(listener);
        }
    }

    public Fragment getFragment() {
        if (fragment == null) {
            fragment = new ContentFragment();
            fragment.page = this;
        }
        return fragment;
    }

    void enter(ContentItem item) {
        if (current == item) {
            return;
        }
        if (current != null) {
            if (videoListener != null) {
                videoListener.onVideoPlayCompleted(current);
            }
            if (pageListener != null) {
                pageListener.onPageLeave(current);
            }
        }
        current = item;
        if (pageListener != null) {
            pageListener.onPageEnter(item);
        }
        if (videoListener != null) {
            videoListener.onVideoPlayStart(item);
        }
    }

    public static class ContentFragment extends Fragment {
        KsContentPage page;
        boolean paused;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ScrollView scroll = new ScrollView(inflater.getContext());
            LinearLayout list = new LinearLayout(inflater.getContext());
            list.setOrientation(LinearLayout.VERTICAL);
            scroll.addView(list);
            if (page == null) {
                return scroll;
            }
            for (final ContentItem item : page.items) {
                TextView row = new TextView(inflater.getContext());
                row.setText("Video " + item.id);
                row.setBackgroundColor(Color.LTGRAY);
                row.setPadding(24, 48, 24, 48);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        page.enter(item);
                    }
                });
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                params.bottomMargin = 8;
                list.addView(row, params);
            }
            for (OnPageLoadListener listener : page.loadListeners) {
                listener.onLoadFinish(page, page.items.size());
            }
            return scroll;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (page == null) {
                return;
            }
            if (page.current == null) {
                page.enter(page.items.get(0));
            } else if (paused) {
                paused = false;
                if (page.pageListener != null) {
                    page.pageListener.onPageResume(page.current);
                }
                if (page.videoListener != null) {
                    page.videoListener.onVideoPlayResume(page.current);
                }
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            if (page == null || page.current == null) {
                return;
            }
            paused = true;
            if (page.videoListener != null) {
                page.videoListener.onVideoPlayPaused(page.current);
            }
            if (page.pageListener != null) {
                page.pageListener.onPagePause(page.current);
            }
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            if (page != null && page.current != null && page.pageListener != null) {
                page.pageListener.onPageLeave(page.current);
            }
            if (page != null) {
                page.current = null;
            }
        }
    }

    public static class ContentItem {
        public static final int VIDEO = 1;

        public String id;
        public int position;
        public int materialType;
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    public interface OnPageLoadListener {
        void onLoadFinish(KsContentPage page, int count);
    }

    public interface SubShowItem {
        void onPageCreate();

        void onPageResume();

        void onPagePause();

        void onPageDestroy();

        void onPageVisibleChange(boolean visible);
    }
}
