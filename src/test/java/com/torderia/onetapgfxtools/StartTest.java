/*
 * Resolves the activities this package exposes as launcher entries and starts each through
 * Robolectric with the intent a launcher would send. For each one it checks that the application
 * object is MyApplication and that the activity did not finish during setup, then prints the
 * toolbar title. Timed progress dialogs are waited out afterwards.
 */
package com.torderia.onetapgfxtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.appcompat.widget.Toolbar;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Opens each launcher entry of the manifest as a phone's launcher does. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void closeDialogs() throws Exception {
        AdsConfigServer.closeProgressDialogs();
    }

    @Test
    public void eachLauncherEntryOpensWithMyApplication() throws Exception {
        // setPackage limits the query to this app's own entries.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> entries = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        // The manifest must declare exactly two launcher activities; adding or removing one fails
        // here.
        assertEquals(2, entries.size());
        for (ResolveInfo entry : entries) {
            Intent intent = new Intent(launcher).setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
            // The resolved name is loaded with Class.forName, so it must name a class on the test
            // classpath that extends Activity.
            Activity activity = Robolectric.buildActivity(Class.forName(entry.activityInfo.name).asSubclass(Activity.class), intent)
                    .setup().get();
            assertTrue(activity.getApplication() instanceof MyApplication);
            assertFalse(activity.isFinishing());
            // Every entry needs a view with id toolbar; otherwise getTitle is called on null and
            // throws.
            System.out.println("Opened " + entry.activityInfo.name + ": "
                    + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        }
    }
}
