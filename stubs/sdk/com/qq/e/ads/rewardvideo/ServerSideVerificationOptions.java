// Stand-in for Tencent GDT ads SDK: the network has no ad to serve, so the app's own fallbacks run; no network is called.
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
    public static class Builder {
        /**
         * Discarded: the built options carry no data.
         */
        public Builder setCustomData(String customData) {
            return this;
        }

        public Builder setUserId(String userId) {
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions();
        }
    }
}
