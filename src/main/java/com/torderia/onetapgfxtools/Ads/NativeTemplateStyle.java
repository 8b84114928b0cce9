/*
 * Holds no settings; build() returns a new, empty style each time.
 */
package com.torderia.onetapgfxtools.Ads;

public class NativeTemplateStyle {

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
