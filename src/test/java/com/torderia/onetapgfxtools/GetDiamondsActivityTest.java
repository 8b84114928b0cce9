/*
 * Drives GetDiamondsActivity under Robolectric against a local configuration server whose ad_type
 * is FAN. The server is started before the activity because the activity's ad requests read
 * Constant.Jurl_ADS. Tests click buttons, then read the dialogs Robolectric recorded. Where work
 * is timed or posted, they idle the main looper through waitFor until the expected state appears.
 */
package com.torderia.onetapgfxtools;

import static com.torderia.onetapgfxtools.AdsConfigServer.bannerText;
import static com.torderia.onetapgfxtools.AdsConfigServer.config;
import static com.torderia.onetapgfxtools.AdsConfigServer.serve;
import static com.torderia.onetapgfxtools.AdsConfigServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.torderia.onetapgfxtools.Config.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GetDiamondsActivityTest {
    private GetDiamondsActivity activity;

    @Before
    public void open() throws Exception {
        // serve rewrites Constant.Jurl_ADS to the port it just bound, so it must run before
        // setupActivity for any request the activity makes while starting.
        serve(config(Constant.FAN));
        activity = Robolectric.setupActivity(GetDiamondsActivity.class);
    }

    @After
    public void stopServer() throws Exception {
        // Runs after every test, failed or not, so the next test can start its own server and
        // dialogs.
        AdsConfigServer.stop();
    }

    /** Unlocks the giveaway and opens its participate dialog. */
    private Dialog participateDialog() {
        // The locked button must be clicked first: it hides itself and reveals btn_giveway_on,
        // whose click opens the dialog returned as the latest shown.
        activity.findViewById(R.id.btn_giveway).performClick();
        activity.findViewById(R.id.btn_giveway_on).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Types the id and presses participate; the dialog validates the id on that click.
     */
    private static void participate(Dialog dialog, String id) {
        ((EditText) dialog.findViewById(R.id.freefire_id)).setText(id);
        dialog.findViewById(R.id.btn_participate).performClick();
    }

    @Test
    public void giveawayAndRedeemUnlockWithClosingDialog() throws Exception {
        // Each row pairs a locked button with the button that replaces it when clicked.
        int[][] buttons = {{R.id.btn_giveway, R.id.btn_giveway_on}, {R.id.btn_radeem, R.id.btn_radeem_on}};
        for (int[] button : buttons) {
            activity.findViewById(button[0]).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Unlocking...", shadowOf(dialog).getTitle());
            assertEquals(View.GONE, activity.findViewById(button[0]).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(button[1]).getVisibility());
            // The Unlocking... dialog closes itself after a delay, so each pass waits for it
            // before the next button opens its own.
            waitFor(() -> !dialog.isShowing());
        }
    }

    @Test
    public void participateChecksFreefireId() {
        activity.findViewById(R.id.btn_radeem).performClick();
        activity.findViewById(R.id.btn_radeem_on).performClick();
        // The redeem path opens a dialog that also holds the country spinner.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.sp_country) != null);

        Dialog dialog = participateDialog();
        Spinner countries = dialog.findViewById(R.id.sp_country);
        String[] expected = activity.getResources().getStringArray(R.array.countries_array);
        // The spinner lists exactly the entries of countries_array, starting with the first one.
        assertEquals(expected.length, countries.getAdapter().getCount());
        assertEquals(expected[0], countries.getAdapter().getItem(0).toString());
        // An empty id and the three-digit "123" both get the same error and leave the dialog open;
        // the four-digit "1234" below is accepted.
        for (String id : new String[] {"", "123"}) {
            participate(dialog, id);
            assertEquals("Freefire ID is Incorrect!!", ((EditText) dialog.findViewById(R.id.freefire_id)).getError());
            assertTrue(dialog.isShowing());
        }
        participate(dialog, "1234");
        assertFalse(dialog.isShowing());
        // On success the participate dialog closes and the one holding btn_success is shown
        // instead.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btn_success) != null);
    }

    @Test
    public void successButtonShowsInterstitialAndCloses() throws Exception {
        participate(participateDialog(), "1234");
        Dialog success = ShadowDialog.getLatestDialog();
        success.findViewById(R.id.btn_success).performClick();
        assertFalse(success.isShowing());
        // With ad_type FAN, the interstitial shows as an alert dialog titled "Audience Network
        // interstitial" only after its posted load runs, so the looper is idled until it appears.
        waitFor(() -> "Audience Network interstitial".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
    }

    @Test
    public void toolbarNavigationGoesBack() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Clicks each ImageButton child of the toolbar, among them the navigation icon, and
        // expects that to finish the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerShowsInBanner4() throws Exception {
        // The banner reads "Audience Network banner " followed by the served FanBannerId.
        // bannerText waits until the posted load has added that text inside Banner4.
        assertEquals("Audience Network banner fan-banner", bannerText(activity.findViewById(R.id.Banner4)));
    }
}
