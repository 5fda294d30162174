/*
 * A Button whose background, stroke, corner radius and ripple settings are all forwarded to a
 * helper built in the constructor from the MaterialButton styled attributes. The tint setters and
 * setBackgroundColor go to the helper until the app replaces the background, and to the plain View
 * methods after that. The helper installs its own drawable through setInternalBackground, which
 * bypasses the override that records a replacement. Each layout pass hands the helper the new
 * height and width. Below Lollipop, onDraw has the helper paint the stroke over the drawn button.
 */
package com.google.android.material.b;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;

import com.google.android.material.R;

/**
 * The material button. Its background is built and kept by c from the MaterialButton attributes,
 * until the app sets a background of its own.
 */
public class a extends Button {

    private final c helper;

    public a(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The TypedArray is read only inside loadFromAttributes and recycled right after, so
        // anything the helper needs must be taken during that call.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MaterialButton);
        helper = new c(this);
        helper.loadFromAttributes(attributes);
        attributes.recycle();
    }

    /** Sets c's background, without handing the tint on. */
    void setInternalBackground(Drawable background) {
        // Calling super directly skips the override below, so the helper's own drawable is never
        // recorded as an app background.
        super.setBackgroundDrawable(background);
    }

    /**
     * Another background hands the tint to the view. The View constructor sets the theme's
     * background before the helper exists.
     */
    @Override
    public void setBackgroundDrawable(Drawable background) {
        // The identity test means setting the current drawable again does not count as a
        // replacement.
        if (helper != null && background != getBackground()) {
            helper.setBackgroundOverwritten();
        }
        super.setBackgroundDrawable(background);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Until a replacement, the colour goes to the helper instead of replacing the background;
        // afterwards the View's own setBackgroundColor applies.
        if (!helper.isBackgroundOverwritten()) {
            helper.setBackgroundColor(color);
        } else {
            super.setBackgroundColor(color);
        }
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        if (!helper.isBackgroundOverwritten()) {
            helper.setSupportBackgroundTintList(tint);
        } else {
            // Once replaced, the tint goes to the framework View tint, available from API 21.
            setBackgroundTintList(tint);
        }
    }

    /**
     * Always answers from the helper, whichever path the setter took.
     */
    public ColorStateList getSupportBackgroundTintList() {
        return helper.getSupportBackgroundTintList();
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (!helper.isBackgroundOverwritten()) {
            helper.setSupportBackgroundTintMode(tintMode);
        } else {
            setBackgroundTintMode(tintMode);
        }
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return helper.getSupportBackgroundTintMode();
    }

    public void setRippleColor(ColorStateList rippleColor) {
        helper.setRippleColor(rippleColor);
    }

    public ColorStateList getRippleColor() {
        return helper.getRippleColor();
    }

    public void setStrokeColor(ColorStateList strokeColor) {
        helper.setStrokeColor(strokeColor);
    }

    public ColorStateList getStrokeColor() {
        return helper.getStrokeColor();
    }

    public void setStrokeWidth(int strokeWidth) {
        helper.setStrokeWidth(strokeWidth);
    }

    public int getStrokeWidth() {
        return helper.getStrokeWidth();
    }

    public void setCornerRadius(int cornerRadius) {
        helper.setCornerRadius(cornerRadius);
    }

    public int getCornerRadius() {
        return helper.getCornerRadius();
    }

    /** Below API 21 the stroke is drawn on the canvas. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            helper.drawStroke(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Height is passed before width, the reverse of the order of the layout coordinates.
        helper.updateMaskBounds(bottom - top, right - left);
    }
}
