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

    private final c c;

    public a(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MaterialButton);
        c = new c(this);
        c.a(attributes);
        attributes.recycle();
    }

    /** Sets c's background, without handing the tint on. */
    void setInternalBackground(Drawable background) {
        super.setBackgroundDrawable(background);
    }

    /**
     * Another background hands the tint to the view. The View constructor sets the theme's
     * background before c exists.
     */
    @Override
    public void setBackgroundDrawable(Drawable background) {
        if (c != null && background != getBackground()) {
            c.a();
        }
        super.setBackgroundDrawable(background);
    }

    @Override
    public void setBackgroundColor(int color) {
        if (!c.b()) {
            c.a(color);
        } else {
            super.setBackgroundColor(color);
        }
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        if (!c.b()) {
            c.a(tint);
        } else {
            setBackgroundTintList(tint);
        }
    }

    public ColorStateList getSupportBackgroundTintList() {
        return c.c();
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (!c.b()) {
            c.a(tintMode);
        } else {
            setBackgroundTintMode(tintMode);
        }
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return c.d();
    }

    public void setRippleColor(ColorStateList rippleColor) {
        c.b(rippleColor);
    }

    public ColorStateList getRippleColor() {
        return c.e();
    }

    public void setStrokeColor(ColorStateList strokeColor) {
        c.c(strokeColor);
    }

    public ColorStateList getStrokeColor() {
        return c.f();
    }

    public void setStrokeWidth(int strokeWidth) {
        c.b(strokeWidth);
    }

    public int getStrokeWidth() {
        return c.g();
    }

    public void setCornerRadius(int cornerRadius) {
        c.c(cornerRadius);
    }

    public int getCornerRadius() {
        return c.h();
    }

    /** Below API 21 the stroke is drawn on the canvas. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (Build.VERSION.SDK_INT < 21) {
            c.a(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        c.a(bottom - top, right - left);
    }
}
