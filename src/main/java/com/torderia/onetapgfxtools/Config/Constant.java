package com.torderia.onetapgfxtools.Config;

/**
 * Jurl_ADS stays non-final because each ad request reads it anew, so a change applies to the next
 * request.
 */
public class Constant {
    // Where the ad configuration is fetched from: the README's run serves stubs/ads.json here, and
    // tests point it at their own server.
    public static String Jurl_ADS = "http://127.0.0.1:8000/ads.json";

    // The two values of AppADS.ADTYPE.ad_type
    public static final String ADMOB = "ADMOB";
    public static final String FAN = "FAN";
}
