/*
 * Inflates a layout holding a NativeAdView with headline, body and call-to-action views, then
 * binds one native ad at a time into them. setNativeAd first releases any ad it held, copies the
 * three texts into the views, registers those views as the ad's assets and hands the ad to the
 * NativeAdView last. destroyNativeAd releases the held ad.
 */
package com.torderia.onetapgfxtools.Ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.torderia.onetapgfxtools.R;

/**
 * The native ad template: a NativeAdView holding the ad's headline, body and call to action.
 */
public class TemplateView extends FrameLayout {
    private NativeTemplateStyle styles;
    private NativeAd nativeAd;
    private final NativeAdView nativeAdView;
    private final TextView headline, body;
    private final Button callToAction;

    /**
     * The layout is inflated into this frame before the lookups, so findViewById can reach the
     * four children; an id absent from template_view leaves its final field null.
     */
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.template_view, this);
        nativeAdView = findViewById(R.id.native_ad_view);
        headline = findViewById(R.id.ad_headline);
        body = findViewById(R.id.ad_body);
        callToAction = findViewById(R.id.ad_call_to_action);
    }

    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
    }

    public void setNativeAd(NativeAd nativeAd) {
        // Destroying first keeps at most one ad held by this view; on the first call nativeAd is
        // still null and nothing is destroyed.
        destroyNativeAd();
        this.nativeAd = nativeAd;
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
        // The three views are registered as asset views before the ad is handed over on the last
        // line, the order the Mobile Ads SDK expects.
        nativeAdView.setHeadlineView(headline);
        nativeAdView.setBodyView(body);
        nativeAdView.setCallToActionView(callToAction);
        nativeAdView.setNativeAd(nativeAd);
    }

    /** Destroys the ad that the template shows, if any. */
    public void destroyNativeAd() {
        // Guards the case where no ad was ever set.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
