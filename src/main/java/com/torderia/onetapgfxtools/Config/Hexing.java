package com.torderia.onetapgfxtools.Config;

public class Hexing {
    // The hook for hidden strings. This project hides none, so the string is handed on unchanged.
    public static String getStrings(String string) {
        // Null passes through as null.
        return string;
    }
}
