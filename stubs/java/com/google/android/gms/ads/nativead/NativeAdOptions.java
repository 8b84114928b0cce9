// Stand-in for the Google Mobile Ads SDK, which no registry serves here: only what the app calls.
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {

    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
