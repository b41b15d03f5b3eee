// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): an ad request.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public static class Builder {
        /**
         * These setters ignore their arguments, unlike the SDK's builder.
         */
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public Builder setDownloadType(int type) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
