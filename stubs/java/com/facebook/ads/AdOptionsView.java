// Stand-in for the Meta Audience Network SDK, which no registry serves here: only what the app calls.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The ad choices mark of a native ad. */
public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        TextView text = new TextView(context);
        text.setText("AdChoices");
        addView(text);
    }
}
