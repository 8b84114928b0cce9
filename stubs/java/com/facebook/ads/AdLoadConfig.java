// Stand-in for the Meta Audience Network SDK, which no registry serves here: only what the app calls.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** What buildLoadAdConfig() builds: the listener of a load, and the load itself. */
public class AdLoadConfig<L extends AdListener> {
    L listener;

    public AdLoadConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public AdLoadConfig<L> build() {
        return this;
    }

    // A usable placement id loads the ad; an empty one fails.
    void load(Ad ad, String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId.isEmpty()) {
                listener.onError(ad, new AdError());
            } else {
                listener.onAdLoaded(ad);
            }
        });
    }
}
