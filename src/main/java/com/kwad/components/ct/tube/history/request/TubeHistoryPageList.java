/*
 * Pages through the tube viewing history. Each request asks for 30 items at the current cursor,
 * and carries the free and unlock episode counts and the user id and name from the detail param.
 * The response is parsed into ChannelDetailResultData. Converting a page returns its tubes list
 * and moves the cursor to one past the first item's pcursor, so the next request continues from
 * there. Refresh puts the cursor back to 1, hasMorePages follows the response's hasMore flag, and
 * shouldLoadMore always answers false.
 */
package com.kwad.components.ct.tube.history.request;

import android.support.annotation.NonNull;

import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.ct.response.model.tube.TubeInfo;
import com.kwad.components.ct.tube.channel.detail.request.ChannelDetailResultData;
import com.kwad.components.ct.tube.channel.home.request.ChannelDetailRequestBuilder;
import com.kwad.components.ct.tube.history.TubeHistoryDetailParam;
import com.kwad.sdk.core.network.BaseRequest;
import com.kwad.sdk.core.network.RequestHandler;
import com.kwad.sdk.core.request.model.UserInfo;
import com.kwad.sdk.core.response.model.BaseResultData;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.ListUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class TubeHistoryPageList extends com.kwad.sdk.lib.pagelist.BasePageList {
    private final SceneImpl mSceneImpl;
    private final TubeHistoryDetailParam param;
    /**
     * This is the pcursor sent with every request; it changes only when a non-empty page is
     * converted or on refresh.
     */
    private int pageCursor = 1;

    // The next page starts after the cursor of the first returned item.
    private void updatePageCursor(List<TubeInfo> list) {
        // An empty page leaves the cursor where it was, so the next request reuses the same
        // pcursor.
        if (ListUtils.isEmpty(list)) {
            return;
        }
        // Only the first item is consulted; for example, if it has pcursor 41, the next request
        // asks from 42.
        this.pageCursor = list.get(0).pcursor + 1;
    }

    public TubeHistoryPageList(SceneImpl sceneImpl, TubeHistoryDetailParam tubeHistoryDetailParam) {
        this.mSceneImpl = sceneImpl;
        this.param = tubeHistoryDetailParam;
    }

    @Override
    public final boolean hasMorePages(BaseResultData baseResultData) {
        return hasMoreData((ChannelDetailResultData) baseResultData);
    }

    @Override
    public final boolean shouldLoadMore(int i) {
        // Returns false whatever index is passed in.
        return false;
    }

    @Override
    public final void refresh() {
        super.refresh();
        // The cursor goes back to 1 after the base refresh has run.
        this.pageCursor = 1;
    }

    @Override
    public final List convertPageData(BaseResultData baseResultData, boolean z) {
        // The boolean argument is ignored, and converting also advances the cursor, so each
        // received page should be converted exactly once.
        return extractTubes((ChannelDetailResultData) baseResultData);
    }

    @Override
    public final RequestHandler<BaseRequest, ChannelDetailResultData> createPageRequester() {
        return new RequestHandler<BaseRequest, ChannelDetailResultData>() {
            @Override
            @NonNull
            public ChannelDetailResultData parseData(String str) throws JSONException {
                JSONObject jSONObject = new JSONObject(str);
                // The result object is built with the list's scene before its fields are filled; a
                // malformed body throws JSONException from the JSONObject constructor.
                ChannelDetailResultData channelDetailResultData = new ChannelDetailResultData(TubeHistoryPageList.this.mSceneImpl);
                channelDetailResultData.parseJson(jSONObject);
                return channelDetailResultData;
            }

            @Override
            @NonNull
            public BaseRequest createRequest() {
                ImpInfo impInfo = new ImpInfo(TubeHistoryPageList.this.mSceneImpl);
                SceneImpl sceneImpl = TubeHistoryPageList.this.mSceneImpl;
                impInfo.pageScene = sceneImpl.getPageScene();
                // pageCursor is read when the request is built, so it reflects the last converted
                // page; the page size is fixed at 30.
                return new TubeHistoryRequest(impInfo, ChannelDetailRequestBuilder.create().setFreeEpisodeCount(TubeHistoryPageList.this.param.mKSTubeParam.freeEpisodeCount).setUnlockEpisodeCount(TubeHistoryPageList.this.param.mKSTubeParam.unlockEpisodeCount).setCount(30).setPcursor(TubeHistoryPageList.this.pageCursor), UserInfo.create().setUserId(TubeHistoryPageList.this.param.mKSTubeParam.userId).setUserName(TubeHistoryPageList.this.param.mKSTubeParam.userName));
            }
        };
    }

    private List<TubeInfo> extractTubes(ChannelDetailResultData channelDetailResultData) {
        List<TubeInfo> list = channelDetailResultData.tubes;
        updatePageCursor(list);
        return list;
    }

    public static boolean hasMoreData(ChannelDetailResultData channelDetailResultData) {
        return channelDetailResultData.hasMore;
    }
}
