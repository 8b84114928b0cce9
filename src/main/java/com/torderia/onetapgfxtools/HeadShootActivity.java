/*
 * Shows the device's build details, then on demand swaps to a card of preset sensitivity values
 * picked from the Android API level, with a button that tries to launch another installed app.
 * onCreate binds the views, fills the device card, installs the next-button handler and asks the
 * application object for a banner. Each onResume fetches a remote JSON ad config and, by its ad
 * type, loads a Google Mobile Ads or Audience Network native ad into one of two containers. The
 * Volley queue created in onCreate serves every fetch and is stopped in onDestroy, which also
 * releases the kept Audience Network ad.
 */
package com.torderia.onetapgfxtools;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.torderia.onetapgfxtools.Ads.NativeTemplateStyle;
import com.torderia.onetapgfxtools.Ads.TemplateView;
import com.torderia.onetapgfxtools.Config.Constant;
import com.torderia.onetapgfxtools.Config.Hexing;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HeadShootActivity extends AppCompatActivity {
    /**
     * Device-card labels, each filled once from android.os.Build in SetDeviceInfo.
     */
    TextView model_txt,brand_txt,version_txt,api_txt,hardware_txt,buildid_txt;
    /**
     * Labels on the sensitivity card, each paired with the seek bar of the same position below and
     * always given the same number as that bar.
     */
    TextView general,reddot,iiscope,ivscope,awmscope;
    /**
     * Used only to display preset values; SetHeadShot disables all five before setting their
     * progress.
     */
    SeekBar sb1,sb2,sb3,sb4,sb5;
    Toolbar toolbar;
    Button btn_next,btn_add;
    /**
     * The two cards are swapped by the next button: the device card is hidden and the sensitivity
     * card shown.
     */
    CardView device_info_card,headshot_card;
    MyApplication myApplication;
    RelativeLayout relativeLayout;


    private static final String TAG = "--->Native Ad";
    /**
     * Kept across loads so a new load and onDestroy can destroy the previous ad, and so onAdLoaded
     * can ignore callbacks from a replaced ad.
     */
    private NativeAd FbnativeAd;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;
    /**
     * Created once in onCreate and shared by the three config fetches; onResume relies on it
     * already existing.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_head_shoot);
        // The application context is used so the queue does not hold a reference to this activity.
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        model_txt = findViewById(R.id.model_txt);
        brand_txt = findViewById(R.id.brand_txt);
        version_txt = findViewById(R.id.version_txt);
        api_txt = findViewById(R.id.api_txt);
        hardware_txt = findViewById(R.id.hardware_txt);
        buildid_txt = findViewById(R.id.buildid_txt);

        general = findViewById(R.id.general_txt);
        reddot = findViewById(R.id.red_dot_txt);
        iiscope = findViewById(R.id.scope2_txt);
        ivscope = findViewById(R.id.scope4_txt);
        awmscope = findViewById(R.id.awmscope_txt);

        sb1 = findViewById(R.id.general_seek);
        sb2 = findViewById(R.id.red_dot_seek);
        sb3 = findViewById(R.id.scope2_seek);
        sb4 = findViewById(R.id.scope4_seek);
        sb5 = findViewById(R.id.awmscope_seek);
        btn_next = findViewById(R.id.btn_next);
        btn_add = findViewById(R.id.btn_add);

        device_info_card = findViewById(R.id.DeviceInfo_Card);
        headshot_card = findViewById(R.id.HeadShot_Card);

        toolbar = findViewById(R.id.toolbar);
        // The listener is on the whole toolbar, so a tap anywhere on it, not just a navigation
        // icon, goes back.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Both setup calls need the view fields bound above, so they must stay after the
        // findViewById calls.
        SetDeviceInfo();
        SetHeadShot();

        // The banner is requested once per creation, while native ads are reloaded on every
        // resume.
        ShowBanner();
    }

    private void SetDeviceInfo() {
        // The dialog is purely timed: the device fields below are filled synchronously, so it
        // stays up for the full delay whether or not anything is still loading.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait data is Processing");
        dialog.setTitle("Fetching...");
        dialog.show();
        // These values come from the running system, so the card reflects the device this screen
        // runs on.
        model_txt.setText(Build.MODEL);
        brand_txt.setText(Build.BRAND);
        version_txt.setText(Build.VERSION.RELEASE);
        // Build.VERSION.SDK is the API level as a string; SetHeadShot parses the same string to
        // choose its preset.
        api_txt.setText(Build.VERSION.SDK);
        hardware_txt.setText(Build.HARDWARE);
        buildid_txt.setText(Build.ID);

        // Dismiss the dialog after a fixed delay
        Thread thread = new Thread()
        {
            @Override
            public void run() {
                super.run();
                try {
                    // Sleeping on a separate thread keeps the UI thread responsive during the
                    // two-second wait.
                    Thread.sleep(2000);
                    if (dialog.isShowing()){
                        dialog.dismiss();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    /**
     * Only installs the next-button handler; nothing on the sensitivity card changes until that
     * button is pressed.
     */
    private void SetHeadShot() {
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The interstitial request is made before the card swap, and the swap below does
                // not wait for it.
                ShowInterstitial();
                toolbar.setTitle("Sensitivity setting");

                // Disabling the bars makes the presets read-only; setProgress below still moves
                // them.
                sb1.setEnabled(false);
                sb2.setEnabled(false);
                sb3.setEnabled(false);
                sb4.setEnabled(false);
                sb5.setEnabled(false);

                // After this the next button is gone, so its handler normally runs only once per
                // activity instance.
                device_info_card.setVisibility(View.GONE);
                headshot_card.setVisibility(View.VISIBLE);
                btn_next.setVisibility(View.GONE);
                btn_add.setVisibility(View.VISIBLE);
                // The add button's listener is installed here rather than in onCreate, so it only
                // exists once the sensitivity card has been shown.
                btn_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getLaunchIntentForPackage returns null when the package is not installed
                        // or has no launchable activity, which is the case the toast covers.
                        Intent i = getPackageManager().getLaunchIntentForPackage("com.dts.freefireth");
                        if (i != null) {
                            startActivity(i);
                        } else {
                            Toast.makeText(HeadShootActivity.this, "Please Install Freefire game",Toast.LENGTH_LONG).show();
                        }

                    }
                });

                // Uses HeadShootActivity.this because inside the anonymous listener plain this is
                // the listener, not a Context.
                final ProgressDialog dialog = new ProgressDialog(HeadShootActivity.this);
                dialog.setMessage("Please wait data is Processing");
                dialog.setTitle("Loading...");
                dialog.show();

                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            Thread.sleep(3000);
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                };
                thread.start();

                // Preset sensitivity values chosen by Android API level
                switch (Integer.parseInt(Build.VERSION.SDK)){
                    // Each case sets the five labels and the five bars to the same numbers, in the
                    // order general, red dot, 2x scope, 4x scope, AWM scope.
                    case 16:
                        general.setText("100");reddot.setText("90");iiscope.setText("85");ivscope.setText("85");awmscope.setText("70");
                        sb1.setProgress(100);sb2.setProgress(90);sb3.setProgress(85);sb4.setProgress(85);sb5.setProgress(70);
                        break;
                    case 17:
                        general.setText("90");reddot.setText("100");iiscope.setText("80");ivscope.setText("80");awmscope.setText("70");
                        sb1.setProgress(90);sb2.setProgress(100);sb3.setProgress(80);sb4.setProgress(80);sb5.setProgress(70);
                        break;
                    case 18:
                        general.setText("100");reddot.setText("90");iiscope.setText("80");ivscope.setText("80");awmscope.setText("60");
                        sb1.setProgress(100);sb2.setProgress(90);sb3.setProgress(80);sb4.setProgress(80);sb5.setProgress(60);
                        break;
                    case 19:
                        general.setText("80");reddot.setText("90");iiscope.setText("60");ivscope.setText("70");awmscope.setText("60");
                        sb1.setProgress(80);sb2.setProgress(90);sb3.setProgress(60);sb4.setProgress(70);sb5.setProgress(60);
                        break;
                    case 20:
                        general.setText("100");reddot.setText("100");iiscope.setText("85");ivscope.setText("75");awmscope.setText("70");
                        sb1.setProgress(100);sb2.setProgress(100);sb3.setProgress(85);sb4.setProgress(75);sb5.setProgress(70);
                        break;
                    case 21:
                        general.setText("95");reddot.setText("95");iiscope.setText("83");ivscope.setText("87");awmscope.setText("73");
                        sb1.setProgress(95);sb2.setProgress(95);sb3.setProgress(83);sb4.setProgress(87);sb5.setProgress(73);
                        break;
                    case 22:
                        general.setText("86");reddot.setText("88");iiscope.setText("85");ivscope.setText("85");awmscope.setText("70");
                        sb1.setProgress(86);sb2.setProgress(88);sb3.setProgress(85);sb4.setProgress(85);sb5.setProgress(70);
                        break;
                    case 23:
                        general.setText("100");reddot.setText("90");iiscope.setText("85");ivscope.setText("76");awmscope.setText("70");
                        sb1.setProgress(100);sb2.setProgress(90);sb3.setProgress(85);sb4.setProgress(76);sb5.setProgress(70);
                        break;
                    case 24:
                        general.setText("90");reddot.setText("90");iiscope.setText("85");ivscope.setText("85");awmscope.setText("70");
                        sb1.setProgress(90);sb2.setProgress(90);sb3.setProgress(85);sb4.setProgress(85);sb5.setProgress(70);
                        break;
                    case 25:
                        general.setText("100");reddot.setText("90");iiscope.setText("87");ivscope.setText("85");awmscope.setText("70");
                        sb1.setProgress(100);sb2.setProgress(90);sb3.setProgress(87);sb4.setProgress(85);sb5.setProgress(70);
                        break;
                    case 26:
                        general.setText("85");reddot.setText("90");iiscope.setText("85");ivscope.setText("85");awmscope.setText("70");
                        sb1.setProgress(85);sb2.setProgress(90);sb3.setProgress(85);sb4.setProgress(85);sb5.setProgress(70);
                        break;
                    case 27:
                        general.setText("100");reddot.setText("80");iiscope.setText("85");ivscope.setText("85");awmscope.setText("70");
                        sb1.setProgress(100);sb2.setProgress(80);sb3.setProgress(85);sb4.setProgress(85);sb5.setProgress(70);
                        break;
                    case 28:
                        general.setText("76");reddot.setText("90");iiscope.setText("85");ivscope.setText("85");awmscope.setText("70");
                        sb1.setProgress(76);sb2.setProgress(90);sb3.setProgress(85);sb4.setProgress(85);sb5.setProgress(70);
                        break;
                    // Example: a device reporting SDK "29" parses to 29 and gets 75, 85, 85, 85,
                    // 70 on both the labels and the bars.
                    case 29:
                        general.setText("75");reddot.setText("85");iiscope.setText("85");ivscope.setText("85");awmscope.setText("70");
                        sb1.setProgress(75);sb2.setProgress(85);sb3.setProgress(85);sb4.setProgress(85);sb5.setProgress(70);
                        break;
                    case 30:
                        general.setText("70");reddot.setText("80");iiscope.setText("85");ivscope.setText("85");awmscope.setText("70");
                        sb1.setProgress(70);sb2.setProgress(80);sb3.setProgress(85);sb4.setProgress(85);sb5.setProgress(70);
                        break;
                    // Reached for any API level below 16 or above 30, which all share one preset.
                    default:
                        general.setText("95");reddot.setText("85");iiscope.setText("85");ivscope.setText("85");awmscope.setText("70");
                        sb1.setProgress(95);sb2.setProgress(85);sb3.setProgress(85);sb4.setProgress(85);sb5.setProgress(70);
                        break;
                }

            }
        });
    }

    /**
     * Casting the application context requires the manifest's application class to be
     * MyApplication; otherwise the cast throws.
     */
    private void ShowInterstitial() {
        myApplication = (MyApplication)getApplicationContext();
        myApplication.ShowInterstitialAd(this);
    }

    /**
     * Second step of the Audience Network path: reads the placement id from AppADS.FAN.FanNativeId
     * in the config and passes it to ShowFanNative_Check.
     */
    private void ShowFanNative() {

        JsonObjectRequest objectRequest = null;
        try {
            // Fetches the same config URL as ShowNativeAd, so choosing this path costs a second
            // request to that endpoint.
            objectRequest = new JsonObjectRequest(Request.Method.GET, Hexing.getStrings(Constant.Jurl_ADS), null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // A missing object or key throws JSONException, which is printed and no ad
                        // is loaded; network errors go to the empty error listener, so both
                        // failures leave the container empty.
                        String fannat = response.getJSONObject("AppADS").getJSONObject("FAN").getString("FanNativeId");
                        ShowFanNative_Check(fannat);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The response arrives later on the main thread through Volley's listener, so the native
        // ad loads asynchronously after this returns.
        requestQueue.add(objectRequest);

    }

    /**
     * Creates and starts loading an Audience Network native ad; inflateAd runs only when the load
     * callback reports this same instance as loaded.
     */
    private void ShowFanNative_Check(String AdFanId) {
        // The SDK is initialized on every call, just before the ad is built.
        AudienceNetworkAds.initialize(this);
        // Destroys the ad from an earlier resume before replacing it, so only one Audience Network
        // native ad is held at a time.
        if (FbnativeAd != null) {
            FbnativeAd.destroy();
        }
        FbnativeAd = new NativeAd(this, AdFanId);

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // A callback from an ad that was since replaced or destroyed fails the identity
                // check and is ignored, so only the current ad is drawn.
                if (FbnativeAd == null || FbnativeAd != ad) {
                    return;
                }
                inflateAd(FbnativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        // The listener is attached through the load config, so it has to be built before loadAd is
        // called.
        FbnativeAd.loadAd(
                FbnativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }




    /**
     * Inflates the ad layout into the native container, fills its text fields and registers the
     * views for impressions and clicks.
     */
    private void inflateAd(NativeAd nativeAd) {

        // Releases views registered on an earlier inflate, so old views no longer report
        // interactions for this ad.
        nativeAd.unregisterView();

        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with attachToRoot false and added by hand after removeAllViews, so repeated
        // loads replace the previous ad view instead of stacking.
        adView = (LinearLayout) inflater.inflate(R.layout.item_native_ad, nativeAdLayout, false);
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);

        // Looked up after the ad layout is attached, and cleared before the options view is added
        // at index 0, so repeated inflates keep a single options view.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // The button is made INVISIBLE rather than GONE, so it keeps its space in the layout when
        // the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and call-to-action button are clickable; the body, social context and
        // sponsored label are not.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(
                adView, nativeAdMedia, nativeAdIcon, clickableViews);

    }

    /**
     * Delegates banner loading to MyApplication, which receives the Banner3 layout as the place to
     * show it.
     */
    private void ShowBanner() {
        relativeLayout = findViewById(R.id.Banner3);
        myApplication = (MyApplication)getApplicationContext();
        myApplication.ShowBannerAd(relativeLayout);
    }

    /**
     * Initializes Google Mobile Ads and, inside the completion callback, builds and starts the
     * loader, so no load is attempted before initialization reports back.
     */
    private void NativeAdmob_Check(String Admob_NativeId) {
        Log.d(TAG,"Native Ad Project runs");

        final NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
        final TemplateView template = findViewById(R.id.my_template);
        // Initialization is requested again on every resume that takes the AdMob path.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.d(TAG,"Google SDK Initialized");
                AdLoader adLoader = new AdLoader.Builder(HeadShootActivity.this, Admob_NativeId)
                        .forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {

                            @Override
                            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                                Log.d(TAG,"Native Ad Loaded");
                                // If the activity was destroyed while the ad was loading, the ad
                                // is released at once instead of being put into a view that no
                                // longer exists.
                                if (isDestroyed()) {
                                    nativeAd.destroy();
                                    Log.d(TAG,"Native Ad Destroyed");
                                    return;
                                }
                                NativeAdLoaded(nativeAd, template);
                            }

                        }).withAdListener(new AdListener() {

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                Log.d(TAG,"Native Ad Failed To Load");
                                // A failed load hides the template that ShowNativeAd_Check had
                                // already made visible.
                                NativeAdFailed(template);
                            }
                        }).withNativeAdOptions(adOptions).build();
                adLoader.loadAd(new AdRequest.Builder().build());
            }

        });

    }

    /**
     * Applies default template styles before making the template visible and handing it the ad.
     */
    private void NativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd ,TemplateView template) {

        NativeTemplateStyle styles = new
                NativeTemplateStyle.Builder().build();
        template.setStyles(styles);
        template.setVisibility(View.VISIBLE);
        template.setNativeAd(nativeAd);
    }

    /**
     * GONE rather than INVISIBLE, so an empty template takes no space.
     */
    private void NativeAdFailed(TemplateView template) {
        template.setVisibility(View.GONE);
    }

    /**
     * Second step of the AdMob path: reads the id from AppADS.ADMOB.Admob_Native_Id and passes it
     * to NativeAdmob_Check.
     */
    private void ShowAdmobNative() {
        JsonObjectRequest objectRequest = null;
        try {
            objectRequest = new JsonObjectRequest(Request.Method.GET,Hexing.getStrings(Constant.Jurl_ADS), null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // As on the Audience Network path, a missing key or a network error leaves
                        // the template visible but without an ad until a later load fails or
                        // succeeds.
                        String admobnat = response.getJSONObject("AppADS").getJSONObject("ADMOB").getString("Admob_Native_Id");
                        NativeAdmob_Check(admobnat);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestQueue.add(objectRequest);
    }

    /**
     * Picks which native container is shown and starts the matching fetch; visibility is switched
     * at once, before any ad has loaded.
     */
    private void ShowNativeAd_Check(String adtype) {
        // Example: ad type equal to Constant.ADMOB shows the template and hides the Audience
        // Network container; a value matching neither constant starts nothing and leaves
        // visibility unchanged.
        if (adtype.equals(Constant.ADMOB)) {
            ShowAdmobNative();
            TemplateView template = findViewById(R.id.my_template);
            template.setVisibility(View.VISIBLE);

            NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
            nativeAdLayout.setVisibility(View.GONE);
        }

        // A separate if rather than else-if, so both branches would run only if the two constants
        // were equal.
        if (adtype.equals(Constant.FAN)) {
            ShowFanNative();
            NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
            nativeAdLayout.setVisibility(View.VISIBLE);

            TemplateView template = findViewById(R.id.my_template);
            template.setVisibility(View.GONE);
        }

    }

    /**
     * First step of each native-ad load: reads the ad type from AppADS.ADTYPE.ad_type and hands it
     * to ShowNativeAd_Check.
     */
    private void ShowNativeAd() {
        JsonObjectRequest objectRequest = null;
        try {
            objectRequest = new JsonObjectRequest(Request.Method.GET, Hexing.getStrings(Constant.Jurl_ADS), null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // getString throws when the key is absent, so a config without an ad type
                        // leads only to a printed stack trace.
                        String adtype = response.getJSONObject("AppADS").getJSONObject("ADTYPE").getString("ad_type");
                        ShowNativeAd_Check(adtype);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestQueue.add(objectRequest);
    }

    /**
     * Running the fetch here means every return to this screen re-requests the config and reloads
     * the native ad.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Relies on requestQueue created in onCreate, which always runs before the first onResume.
        ShowNativeAd();
    }

    @Override
    protected void onDestroy() {
        // Releases the native ads and the request queue's threads of this screen.
        if (FbnativeAd != null) {
            FbnativeAd.destroy();
        }
        ((TemplateView) findViewById(R.id.my_template)).destroyNativeAd();
        // Stopping the queue halts its dispatcher threads, so fetches still waiting are not sent
        // after the screen is gone.
        requestQueue.stop();
        super.onDestroy();
    }
}
