// Stand-in for the Meta Audience Network SDK, which no registry serves here: only what the app calls.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A banner: once loaded with a usable placement id, it shows one line of text. */
public class AdView extends FrameLayout implements Ad {
    private final String placementId;

    /**
     * Unlike the SDK, this ignores adSize.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!placementId.isEmpty()) {
                TextView text = new TextView(getContext());
                text.setText("Audience Network banner " + placementId);
                addView(text);
            }
        });
    }
}
