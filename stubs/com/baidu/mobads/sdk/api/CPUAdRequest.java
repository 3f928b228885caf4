// Stand-in for Baidu's content (CPU) SDK CPUAdRequest: keeps a news request's settings.
package com.baidu.mobads.sdk.api;

public class CPUAdRequest {

    int downloadAppConfirmPolicy;
    String customUserId;

    public static class Builder {
        private final CPUAdRequest request = new CPUAdRequest();

        public Builder setDownloadAppConfirmPolicy(int policy) {
            request.downloadAppConfirmPolicy = policy;
            return this;
        }

        public Builder setCustomUserId(String customUserId) {
            request.customUserId = customUserId;
            return this;
        }

        public CPUAdRequest build() {
            return request;
        }
    }
}
