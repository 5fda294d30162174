/*
 * Checks the Find Area button's background tree, taken apart by the helpers as the ripple b, its
 * inset content, then a layer list with the fill at index 0 and the stroke at index 1.
 * GradientDrawable keeps stroke width and colours in its private mGradientState, read here by
 * reflection. Expected sizes are the layout's dp values times the display density.
 */
package com.google.android.material.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;

import com.dratara.tracker.routefinder.AreaCalculator;
import com.dratara.tracker.routefinder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The Find Area button's background, built and kept by c from the layout's attributes. */
@RunWith(RobolectricTestRunner.class)
public class MaterialButtonTest {

    private static LayerDrawable shapes(a button) {
        return (LayerDrawable) ((InsetDrawable) ((b) button.getBackground()).getDrawable(0)).getDrawable();
    }

    private static <T> T stroke(GradientDrawable shape, String field) {
        return ReflectionHelpers.getField(ReflectionHelpers.getField(shape, "mGradientState"), field);
    }

    @Test
    public void backgroundFollowsAttributesAndChanges() {
        a button = Robolectric.setupActivity(AreaCalculator.class).findViewById(R.id.calculate_area);
        float density = button.getResources().getDisplayMetrics().density;
        Rect insets = new Rect();
        ((b) button.getBackground()).getDrawable(0).getPadding(insets);
        // Only vertical insets, 6dp each, rounded to whole pixels.
        assertEquals(new Rect(0, Math.round(6 * density), 0, Math.round(6 * density)), insets);
        GradientDrawable fill = (GradientDrawable) shapes(button).getDrawable(0);
        GradientDrawable stroke = (GradientDrawable) shapes(button).getDrawable(1);
        assertEquals(8 * density, fill.getCornerRadius(), 0.01);
        // The stroke width is whole pixels, so 2dp is rounded, while the corner radius stays a
        // float.
        assertEquals(Math.round(2 * density), (int) stroke(stroke, "mStrokeWidth"));
        assertEquals(Color.parseColor("#0D47A1"), ((ColorStateList) stroke(stroke, "mStrokeColors")).getDefaultColor());

        b before = (b) button.getBackground();
        // Changing the width builds a new background instead of changing the old one.
        button.setStrokeWidth(5);
        assertNotSame(before, button.getBackground());
        assertEquals(5, (int) stroke((GradientDrawable) shapes(button).getDrawable(1), "mStrokeWidth"));

        // The radius applies to both layers.
        button.setCornerRadius(20);
        assertEquals(20, ((GradientDrawable) shapes(button).getDrawable(0)).getCornerRadius(), 0.01);
        assertEquals(20, ((GradientDrawable) shapes(button).getDrawable(1)).getCornerRadius(), 0.01);

        // Replacing the background hands the helper's tint, #1565C0, to the view, and the new
        // drawable is kept as set.
        button.setBackground(new ColorDrawable(Color.RED));
        assertEquals(Color.parseColor("#1565C0"), button.getBackgroundTintList().getDefaultColor());
        assertTrue(button.getBackground() instanceof ColorDrawable);
    }
}
