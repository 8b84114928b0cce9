/*
 * Checks HeadShootActivity under Robolectric: the device card, the step to the sensitivity card,
 * launching the game, toolbar navigation, and which native ad and banner appear for each ad_type.
 * Each test serves its configuration before the activity is built, since the activity's ad
 * requests read Constant.Jurl_ADS. One test blanks a single id first. Asynchronous results are
 * awaited by idling the main looper through waitFor, and the server is stopped after every test.
 */
package com.torderia.onetapgfxtools;

import static com.torderia.onetapgfxtools.AdsConfigServer.bannerText;
import static com.torderia.onetapgfxtools.AdsConfigServer.config;
import static com.torderia.onetapgfxtools.AdsConfigServer.serve;
import static com.torderia.onetapgfxtools.AdsConfigServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdOptionsView;
import com.torderia.onetapgfxtools.Config.Constant;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HeadShootActivityTest {

    @After
    public void stopServer() throws Exception {
        AdsConfigServer.stop();
    }

    /**
     * Serves first, then builds; each serve binds a fresh port and rewrites the URL to it.
     */
    private HeadShootActivity open(JSONObject config) throws Exception {
        serve(config);
        return Robolectric.setupActivity(HeadShootActivity.class);
    }

    /**
     * Casts, so the view passed must be a TextView.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void deviceCardShowsBuildFieldsWhileFetchingDialogClosesByItself() throws Exception {
        HeadShootActivity activity = open(config(Constant.ADMOB));
        // The card is compared with Robolectric's raw Build values; Build.VERSION.SDK is the API
        // level as a string.
        assertEquals(Build.MODEL, text(activity.findViewById(R.id.model_txt)));
        assertEquals(Build.BRAND, text(activity.findViewById(R.id.brand_txt)));
        assertEquals(Build.VERSION.RELEASE, text(activity.findViewById(R.id.version_txt)));
        assertEquals(Build.VERSION.SDK, text(activity.findViewById(R.id.api_txt)));
        assertEquals(Build.HARDWARE, text(activity.findViewById(R.id.hardware_txt)));
        assertEquals(Build.ID, text(activity.findViewById(R.id.buildid_txt)));
        // The Fetching... dialog opens with the activity and closes on a timer, so the test waits
        // for it instead of dismissing it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Fetching...", shadowOf(dialog).getTitle());
        assertTrue(dialog.isShowing());
        waitFor(() -> !dialog.isShowing());
    }

    @Test
    public void nextShowsPresetOfThisApiLevelAndInterstitial() throws Exception {
        HeadShootActivity activity = open(config(Constant.ADMOB));
        // One click on next swaps the device card for the sensitivity card and the next button for
        // add.
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals("Sensitivity setting", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals(View.GONE, activity.findViewById(R.id.DeviceInfo_Card).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.HeadShot_Card).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_next).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_add).getVisibility());
        // API 35 has no preset of its own and takes the default one
        int[] labels = {R.id.general_txt, R.id.red_dot_txt, R.id.scope2_txt, R.id.scope4_txt, R.id.awmscope_txt};
        int[] seekBars = {R.id.general_seek, R.id.red_dot_seek, R.id.scope2_seek, R.id.scope4_seek, R.id.awmscope_seek};
        // One expected value per label and seek bar, by index: general is 95, red dot, scope2 and
        // scope4 are 85, awmscope is 70.
        int[] preset = {95, 85, 85, 85, 70};
        for (int i = 0; i < preset.length; i++) {
            assertEquals(String.valueOf(preset[i]), text(activity.findViewById(labels[i])));
            SeekBar seekBar = activity.findViewById(seekBars[i]);
            assertEquals(preset[i], seekBar.getProgress());
            // Each seek bar shows its preset but is disabled, so the user cannot move it.
            assertFalse(seekBar.isEnabled());
        }
        AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Loading...", shadowOf(loading).getTitle());
        // After the Loading... dialog closes, the latest alert dialog is polled until it carries
        // the AdMob interstitial title.
        waitFor(() -> !loading.isShowing());
        waitFor(() -> "AdMob interstitial".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
    }

    @Test
    public void addStartsTheGameOnlyWhenInstalled() throws Exception {
        HeadShootActivity activity = open(config(Constant.ADMOB));
        activity.findViewById(R.id.btn_next).performClick();
        // Before any game is registered, add only shows a toast and starts no activity.
        activity.findViewById(R.id.btn_add).performClick();
        assertEquals("Please Install Freefire game", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Registering this component with a MAIN/LAUNCHER filter makes the game package
        // launchable, after which add starts exactly that component.
        ComponentName game = new ComponentName("com.dts.freefireth", "com.dts.freefireth.Main");
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        packageManager.addActivityIfNotPresent(game);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(game, launcher);
        activity.findViewById(R.id.btn_add).performClick();
        assertEquals(game, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void toolbarTapGoesBack() throws Exception {
        HeadShootActivity activity = open(config(Constant.ADMOB));
        // A tap on the toolbar view itself, not on a child icon, finishes this activity.
        activity.findViewById(R.id.toolbar).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void admobNativeAdShowsInTemplate() throws Exception {
        HeadShootActivity activity = open(config(Constant.ADMOB));
        TextView headline = activity.findViewById(R.id.ad_headline);
        // The native ad binds asynchronously, so the headline is polled until it shows the AdMob
        // native text.
        waitFor(() -> text(headline).equals("AdMob native ad admob-native"));
        // With AdMob, the template shows and the Audience Network container stays hidden; the FAN
        // test checks the reverse.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.my_template).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.native_ad_container).getVisibility());
    }

    @Test
    public void failedAdmobNativeAdCollapsesTemplate() throws Exception {
        JSONObject config = config(Constant.ADMOB);
        // Only the native id is blanked. The failure is detected through the activity's log line
        // under --->Native Ad, and after it the template must be collapsed.
        config.getJSONObject("AppADS").getJSONObject("ADMOB").put("Admob_Native_Id", "");
        HeadShootActivity activity = open(config);
        waitFor(() -> ShadowLog.getLogsForTag("--->Native Ad").stream()
                .anyMatch(log -> log.msg.equals("Native Ad Failed To Load")));
        assertEquals(View.GONE, activity.findViewById(R.id.my_template).getVisibility());
    }

    @Test
    public void audienceNetworkNativeAdShowsInContainer() throws Exception {
        HeadShootActivity activity = open(config(Constant.FAN));
        // native_ad_title exists only after the ad layout is inflated into the container, so its
        // presence signals that loading finished.
        waitFor(() -> activity.findViewById(R.id.native_ad_title) != null);
        assertEquals("Audience Network native ad fan-native", text(activity.findViewById(R.id.native_ad_title)));
        LinearLayout adChoices = activity.findViewById(R.id.ad_choices_container);
        // The ad choices container must get an AdOptionsView as its first child.
        assertTrue(adChoices.getChildAt(0) instanceof AdOptionsView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.native_ad_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.my_template).getVisibility());
    }

    @Test
    public void audienceNetworkNativeAdReplacesItsOldViewOnResume() throws Exception {
        // Uses buildActivity instead of open, so the same controller can pause and resume the
        // activity.
        serve(config(Constant.FAN));
        ActivityController<HeadShootActivity> controller = Robolectric.buildActivity(HeadShootActivity.class).setup();
        ViewGroup container = controller.get().findViewById(R.id.native_ad_container);
        waitFor(() -> container.getChildCount() > 0);
        // Kept so the wait below passes only once a different view sits last in the container.
        View first = container.getChildAt(0);
        controller.pause().resume();
        waitFor(() -> container.getChildAt(container.getChildCount() - 1) != first);
        // A single child after resume shows the old ad view was removed rather than stacked under
        // the new one.
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void bannerShowsInBanner3() throws Exception {
        HeadShootActivity activity = open(config(Constant.ADMOB));
        // With ad_type ADMOB the banner lands in Banner3; bannerText waits for its text to appear.
        assertEquals("AdMob banner admob-banner", bannerText(activity.findViewById(R.id.Banner3)));
    }
}
