// Stand-in for the material library's tint mode parser (com.google.android.material.internal.f).
package com.google.android.material.internal;

import android.graphics.PorterDuff;

public class f {

    /** The tint mode for the framework's tintMode attribute value, else the fallback. */
    public static PorterDuff.Mode a(int value, PorterDuff.Mode fallback) {
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return fallback;
        }
    }
}
