// Stand-in for the Google Mobile Ads SDK, which no registry serves here: only what the app calls.
package com.google.android.gms.ads.nativead;

/** One plain native ad whose texts name the ad unit it was loaded for. */
public class NativeAd {
    private final String adUnitId;

    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        return "AdMob native ad " + adUnitId;
    }

    public String getBody() {
        return "A stand-in ad";
    }

    public String getCallToAction() {
        return "Open";
    }

    /**
     * Does nothing here; the SDK frees the ad.
     */
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
