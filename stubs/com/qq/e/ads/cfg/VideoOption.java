// Stand-in for Tencent's ad SDK VideoOption: keeps how an ad video should play.
package com.qq.e.ads.cfg;

public class VideoOption {

    boolean autoPlayMuted = true;
    int autoPlayPolicy;

    public static class Builder {
        private final VideoOption option = new VideoOption();

        public Builder setAutoPlayMuted(boolean muted) {
            option.autoPlayMuted = muted;
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            option.autoPlayPolicy = policy;
            return this;
        }

        public VideoOption build() {
            return option;
        }
    }
}
