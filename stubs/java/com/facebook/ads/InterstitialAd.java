// Stand-in for the Meta Audience Network SDK, which no registry serves here: only what the app calls.
package com.facebook.ads;

import android.app.AlertDialog;
import android.content.Context;

/** Shown, the interstitial is a dialog over the activity it was made for, which the user closes. */
public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public AdLoadConfig<InterstitialAdListener> buildLoadAdConfig() {
        return new AdLoadConfig<>();
    }

    public void loadAd(AdLoadConfig<InterstitialAdListener> config) {
        config.load(this, placementId);
    }

    public void show() {
        new AlertDialog.Builder(context).setTitle("Audience Network interstitial").setMessage(placementId)
                .setPositiveButton("Close", null).show();
    }
}
