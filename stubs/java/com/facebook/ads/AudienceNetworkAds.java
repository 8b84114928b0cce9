// Stand-in for the Meta Audience Network SDK, which no registry serves here: only what the app calls.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    // Initialising completes at once.
    public static void initialize(Context context) {
    }
}
