// Stand-in for Baidu's ad SDK RequestParameters: keeps a request's download-confirm policy.
package com.baidu.mobads.sdk.api;

public class RequestParameters {

    int downloadAppConfirmPolicy;

    public static class Builder {
        private final RequestParameters parameters = new RequestParameters();

        public Builder downloadAppConfirmPolicy(int policy) {
            parameters.downloadAppConfirmPolicy = policy;
            return this;
        }

        public RequestParameters build() {
            return parameters;
        }
    }
}
