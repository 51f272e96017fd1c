// Stand-in for Tencent GDT ads SDK: the network has no ad to serve, so the app's own fallbacks run; no network is called.
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
    private final String customData;
    private final String userId;

    private ServerSideVerificationOptions(Builder builder) {
        customData = builder.customData;
        userId = builder.userId;
    }

    public String getCustomData() {
        return customData;
    }

    public String getUserId() {
        return userId;
    }

    public static class Builder {
        private String customData;
        private String userId;

        public Builder setCustomData(String customData) {
            this.customData = customData;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions(this);
        }
    }
}
