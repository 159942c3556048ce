package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle ad SDK's ad request: the code id and the express size are kept. */
public class AdSlot {
    String codeId;
    float expressWidth;
    float expressHeight;

    public static class Builder {
        private final AdSlot mAdSlot = new AdSlot();

        public Builder setCodeId(String codeId) {
            mAdSlot.codeId = codeId;
            return this;
        }

        /**
         * Count, image size, deep link and orientation are ignored here; Pangle's builder sends
         * them with the request.
         */
        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            mAdSlot.expressWidth = width;
            mAdSlot.expressHeight = height;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return mAdSlot;
        }
    }
}
