// Stand-in for Kuaishou's content SDK ChannelDetailRequestBuilder: the paging settings of a series request.
package com.kwad.components.ct.tube.channel.home.request;

public class ChannelDetailRequestBuilder {

    public int freeEpisodeCount;
    public int unlockEpisodeCount;
    public int count;
    public int pcursor;

    public static ChannelDetailRequestBuilder create() {
        return new ChannelDetailRequestBuilder();
    }

    public ChannelDetailRequestBuilder setFreeEpisodeCount(int count) {
        freeEpisodeCount = count;
        return this;
    }

    public ChannelDetailRequestBuilder setUnlockEpisodeCount(int count) {
        unlockEpisodeCount = count;
        return this;
    }

    public ChannelDetailRequestBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public ChannelDetailRequestBuilder setPcursor(int pcursor) {
        this.pcursor = pcursor;
        return this;
    }
}
