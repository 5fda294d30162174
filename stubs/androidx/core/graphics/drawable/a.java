// Stand-in for the compat drawable helper (androidx.core.graphics.drawable.a): tinting, handed on to Drawable.
package androidx.core.graphics.drawable;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public class a {

    public static void a(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }

    public static void a(Drawable drawable, PorterDuff.Mode tintMode) {
        drawable.setTintMode(tintMode);
    }

    /** The drawable to tint: framework drawables tint themselves. */
    public static Drawable g(Drawable drawable) {
        // Always the same drawable, where compat wraps it below API 23.
        return drawable;
    }
}
