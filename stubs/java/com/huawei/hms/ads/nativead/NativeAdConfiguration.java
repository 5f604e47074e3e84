// Stand-in for Huawei HMS Ads Kit, which no registry serves: native ad options. Choices position
// (where the close mark sits): 0 top left, 1 top right, 2 bottom right, 3 bottom left, 4 none.
package com.huawei.hms.ads.nativead;

public class NativeAdConfiguration {
    final int choicesPosition;

    NativeAdConfiguration(int choicesPosition) {
        this.choicesPosition = choicesPosition;
    }

    public static class Builder {
        private int choicesPosition = 1;

        public Builder setChoicesPosition(int choicesPosition) {
            this.choicesPosition = choicesPosition;
            return this;
        }

        public NativeAdConfiguration build() {
            return new NativeAdConfiguration(choicesPosition);
        }
    }
}
