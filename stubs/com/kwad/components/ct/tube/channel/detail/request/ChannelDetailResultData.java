// Stand-in for Kuaishou's content SDK ChannelDetailResultData: a page of series read from an answer.
package com.kwad.components.ct.tube.channel.detail.request;

import com.kwad.components.ct.response.model.tube.TubeInfo;
import com.kwad.sdk.core.response.model.BaseResultData;
import com.kwad.sdk.internal.api.SceneImpl;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ChannelDetailResultData extends BaseResultData {

    public final SceneImpl scene;
    public final List<TubeInfo> tubes = new ArrayList<>();
    public boolean hasMore;

    public ChannelDetailResultData(SceneImpl scene) {
        this.scene = scene;
    }

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        if (json == null) {
            return;
        }
        hasMore = json.optBoolean("hasMore");
        JSONArray array = json.optJSONArray("tubes");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item == null) {
                continue;
            }
            TubeInfo tube = new TubeInfo();
            tube.tubeId = item.optLong("tubeId");
            tube.name = item.optString("name");
            tube.coverUrl = item.optString("coverUrl");
            tube.totalEpisodeCount = item.optInt("totalEpisodeCount");
            tube.watchEpisodeNum = item.optInt("watchEpisodeNum");
            tube.isFinished = item.optBoolean("isFinished");
            tube.pcursor = item.optInt("pcursor");
            tubes.add(tube);
        }
    }
}
