// Stand-in for the material library's resource helper (com.google.android.material.f.a).
package com.google.android.material.f;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public class a {

    /** The attribute's colour state list, or null when the attribute is absent. */
    public static ColorStateList a(Context context, TypedArray attributes, int index) {
        return attributes.hasValue(index) ? attributes.getColorStateList(index) : null;
    }
}
