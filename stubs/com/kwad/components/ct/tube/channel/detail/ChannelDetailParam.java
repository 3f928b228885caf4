// Stand-in for Kuaishou's content SDK channel detail parameters: which channel the page shows.
package com.kwad.components.ct.tube.channel.detail;

public class ChannelDetailParam {

    public ChannelInfo mChannelInfo = new ChannelInfo();

    public static class ChannelInfo {
        public long channelId;
        public String channelName;
    }
}
