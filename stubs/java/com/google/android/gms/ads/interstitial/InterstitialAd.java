// Stand-in for the Google Mobile Ads SDK, which no registry serves here: only what the app calls.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/** Loads for a usable ad unit id (an empty one fails); shown, it is a dialog the user closes. */
public class InterstitialAd {
    private final String adUnitId;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError());
            } else {
                callback.onAdLoaded(new InterstitialAd(adUnitId));
            }
        });
    }

    /**
     * The SDK shows a full-screen ad, not a dialog.
     */
    public void show(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("AdMob interstitial").setMessage(adUnitId)
                .setPositiveButton("Close", null).show();
    }
}
