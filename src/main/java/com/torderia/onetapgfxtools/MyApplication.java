/*
 * Shows a banner or an interstitial on request, choosing the ad network at run time from a JSON
 * configuration fetched over HTTP. Both public methods go through LoadAdsConfig, which lazily
 * creates one shared Volley queue, requests the configuration, extracts AppADS and its
 * ADTYPE.ad_type and passes both to a callback. The callback reads the id for the chosen network,
 * then builds, loads and shows the ad. Nothing is cached, so every call sends a new request and
 * nothing shows until it answers.
 */
package com.torderia.onetapgfxtools;

import android.app.Activity;
import android.app.Application;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.torderia.onetapgfxtools.Config.Constant;
import com.torderia.onetapgfxtools.Config.Hexing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Owns the banner and interstitial ads. Each call fetches the ad configuration and uses the network
 * that AppADS.ADTYPE.ad_type names.
 */
public class MyApplication extends Application {
    /**
     * Created on first use, then shared by every request this application object makes.
     */
    private RequestQueue requestQueue;

    /** Gets AppADS of the fetched ad configuration, and its ADTYPE.ad_type. */
    private interface AdsConfigListener {
        /**
         * May throw JSONException when an id is missing; LoadAdsConfig catches it, so a bad
         * configuration only prints a stack trace and shows no ad.
         */
        void onAdsConfig(JSONObject ads, String adtype) throws JSONException;
    }

    /**
     * Asynchronous: it returns at once, and Volley calls the listener later on the main thread
     * only if the response parses. The error listener is null, so a failed request reaches no code
     * of this class.
     */
    private void LoadAdsConfig(final AdsConfigListener listener) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        // The URL is read from the static Constant.Jurl_ADS at each call, so a change to that
        // field, as the tests make, takes effect on the next request.
        requestQueue.add(new JsonObjectRequest(Request.Method.GET,
                Hexing.getStrings(Constant.Jurl_ADS), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Expects a body shaped as AppADS holding ADTYPE.ad_type plus one object per
                    // network; any missing key throws and lands in the catch below.
                    JSONObject ads = response.getJSONObject("AppADS");
                    listener.onAdsConfig(ads, ads.getJSONObject("ADTYPE").getString("ad_type"));
                } catch (JSONException e) {
                    // Exceptions from the listener's own id lookups end here too, so that ad is
                    // skipped without further notice.
                    e.printStackTrace();
                }
            }
        }, null));
    }

    /**
     * Adds a banner view to the given layout once the configuration arrives; an ad_type that is
     * neither ADMOB nor FAN adds nothing.
     */
    public void ShowBannerAd(final RelativeLayout relativeLayout) {
        LoadAdsConfig(new AdsConfigListener() {
            @Override
            public void onAdsConfig(JSONObject ads, String adtype) throws JSONException {
                // equals is case-sensitive, so "admob" selects neither branch.
                if (adtype.equals(Constant.ADMOB)) {
                    AdView adView = new AdView(relativeLayout.getContext());
                    adView.setAdSize(AdSize.BANNER);
                    // The unit id is set before loadAd; a Mobile Ads AdView accepts its unit id
                    // only once.
                    adView.setAdUnitId(ads.getJSONObject("ADMOB").getString("Admob_Banner_Id"));
                    relativeLayout.addView(adView);
                    adView.loadAd(new AdRequest.Builder().build());
                }
                if (adtype.equals(Constant.FAN)) {
                    // Audience Network takes the placement id and size in the constructor instead
                    // of setters.
                    com.facebook.ads.AdView adView = new com.facebook.ads.AdView(relativeLayout.getContext(),
                            ads.getJSONObject("FAN").getString("FanBannerId"), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                    relativeLayout.addView(adView);
                    adView.loadAd();
                }
            }
        });
    }

    /**
     * Shows the interstitial as soon as it loads, over the given activity; a failed load shows
     * nothing, since neither branch reacts to failure.
     */
    public void ShowInterstitialAd(final Activity activity) {
        LoadAdsConfig(new AdsConfigListener() {
            @Override
            public void onAdsConfig(JSONObject ads, String adtype) throws JSONException {
                if (adtype.equals(Constant.ADMOB)) {
                    // The activity serves both as the loading context and, later, as the activity
                    // the ad is shown over.
                    InterstitialAd.load(activity, ads.getJSONObject("ADMOB").getString("Admob_Interstitial_Id"),
                            new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(InterstitialAd interstitialAd) {
                                    interstitialAd.show(activity);
                                }
                            });
                }
                if (adtype.equals(Constant.FAN)) {
                    // Final so that the listener below can call show on this same object.
                    final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(activity,
                            ads.getJSONObject("FAN").getString("FanInterstitialId"));
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                        @Override
                        public void onAdLoaded(Ad ad) {
                            interstitialAd.show();
                        }

                        // Errors and the remaining lifecycle events are ignored; the interface
                        // requires all six methods to be present.
                        @Override
                        public void onError(Ad ad, AdError adError) {
                        }

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }
                    }).build());
                }
            }
        });
    }
}
