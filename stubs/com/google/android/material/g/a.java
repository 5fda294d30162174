// Stand-in for the material library's ripple helper (com.google.android.material.g.a).
package com.google.android.material.g;

import android.content.res.ColorStateList;
import android.graphics.Color;

public class a {

    /** The ripple's colours; transparent when none is given, as RippleDrawable takes no null. */
    public static ColorStateList a(ColorStateList rippleColor) {
        return rippleColor != null ? rippleColor : ColorStateList.valueOf(Color.TRANSPARENT);
    }
}
