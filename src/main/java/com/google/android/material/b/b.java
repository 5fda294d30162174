package com.google.android.material.b;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;

/**
 * The material button's background from API 21: the inset content under a ripple of the ripple
 * colour, kept within the mask.
 */
class b extends RippleDrawable {

    /**
     * The content is drawn under the ripple. The mask only bounds the ripple and is itself not
     * drawn.
     */
    b(ColorStateList rippleColor, InsetDrawable content, GradientDrawable mask) {
        super(rippleColor, content, mask);
    }
}
