package com.google.android.material.b;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.core.h.q;

import com.google.android.material.R;
import com.google.android.material.internal.f;

/**
 * Button background helper. a_4 selects the ripple-based background on API 21 and later, and the
 * tinted LayerDrawable with a canvas-drawn stroke on older versions.
 */
class c {
    private static final boolean a_4 = Build.VERSION.SDK_INT >= 21;
    private final a b;
    private final Rect n = new Rect();
    private final RectF o = new RectF();
    private final Paint m = new Paint(1);
    private int h;
    private int g;
    private int c;
    private int d;
    private int e;
    private int f_3;
    private PorterDuff.Mode i_3;
    private ColorStateList j;
    private ColorStateList k;
    private ColorStateList l;
    private Drawable q_2;
    private GradientDrawable t;
    private GradientDrawable u;
    private GradientDrawable v;
    private Drawable s;
    private GradientDrawable p;
    private GradientDrawable r;
    private boolean w = false;

    public c(a button) {
        this.b = button;
    }

    /**
     * Draws the stroke only when a stroke color is set and the width is above zero. A stroke is
     * centred on its path, so the rect is pulled in by half the width plus each inset, and the
     * radius shrinks by half the width. Example: width 4 and corner 8 give a 2 px pull-in and
     * radius 6.
     */
    void a(Canvas canvas) {
        if (canvas != null && this.k != null && this.h > 0) {
            this.n.set(this.b.getBackground().getBounds());
            RectF rectF = this.o;
            Rect rect = this.n;
            rectF.set(((float) rect.left) + (((float) this.h) / 2.0f) + ((float) this.c),
                    ((float) rect.top) + (((float) this.h) / 2.0f) + ((float) this.e),
                    (((float) rect.right) - (((float) this.h) / 2.0f)) - ((float) this.d),
                    (((float) rect.bottom) - (((float) this.h) / 2.0f)) - ((float) this.f_3));
            float radius = ((float) this.g) - (((float) this.h) / 2.0f);
            canvas.drawRoundRect(this.o, radius, radius, this.m);
        }
    }

    /**
     * Padding is read before the background is replaced, then set again with the insets added.
     * Content keeps its own padding and sits inside the inset background.
     */
    public void a(TypedArray typedArray) {
        this.c = typedArray.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetLeft, 0);
        this.d = typedArray.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetRight, 0);
        this.e = typedArray.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetTop, 0);
        this.f_3 = typedArray.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetBottom, 0);
        this.g = typedArray.getDimensionPixelSize(R.styleable.MaterialButton_cornerRadius, 0);
        this.h = typedArray.getDimensionPixelSize(R.styleable.MaterialButton_strokeWidth, 0);
        // SRC_IN is passed as the fallback mode when the attribute is absent (-1).
        this.i_3 = f.a(typedArray.getInt(R.styleable.MaterialButton_backgroundTintMode, -1), PorterDuff.Mode.SRC_IN);
        this.j = com.google.android.material.f.a.a(this.b.getContext(), typedArray, R.styleable.MaterialButton_backgroundTint);
        this.k = com.google.android.material.f.a.a(this.b.getContext(), typedArray, R.styleable.MaterialButton_strokeColor);
        this.l = com.google.android.material.f.a.a(this.b.getContext(), typedArray, R.styleable.MaterialButton_rippleColor);
        this.m.setStyle(Paint.Style.STROKE);
        this.m.setStrokeWidth((float) this.h);
        Paint paint = this.m;
        ColorStateList colorStateList = this.k;
        // Without a stroke color the paint uses color 0, which is fully transparent.
        paint.setColor(colorStateList != null ? colorStateList.getColorForState(this.b.getDrawableState(), 0) : 0);
        int paddingStart = q.g(this.b);
        int paddingTop = this.b.getPaddingTop();
        int paddingEnd = q.h(this.b);
        int paddingBottom = this.b.getPaddingBottom();
        this.b.setInternalBackground(a_4 ? k() : i());
        q.a(this.b, paddingStart + this.c, paddingTop + this.e, paddingEnd + this.d, paddingBottom + this.f_3);
    }

    /**
     * From API 21 the tint goes to the fill shape t. On older versions it goes to the wrapped q_2,
     * and only once i() has built it.
     */
    void a(ColorStateList colorStateList) {
        if (this.j != colorStateList) {
            this.j = colorStateList;
            if (a_4) {
                j();
            } else if (this.q_2 != null) {
                androidx.core.graphics.drawable.a.a(this.q_2, this.j);
            }
        }
    }

    void a(PorterDuff.Mode mode) {
        if (this.i_3 != mode) {
            this.i_3 = mode;
            if (a_4) {
                j();
            } else if (this.q_2 != null && this.i_3 != null) {
                androidx.core.graphics.drawable.a.a(this.q_2, this.i_3);
            }
        }
    }

    /**
     * A width change rebuilds the background on API 21+ and only invalidates on older versions
     * (see l()).
     */
    void b(int strokeWidth) {
        if (this.h != strokeWidth) {
            this.h = strokeWidth;
            this.m.setStrokeWidth((float) strokeWidth);
            l();
        }
    }

    /**
     * Every radius set here adds 1.0E-5, as the builders do, so all layers keep the same value.
     * Nothing is updated until the drawables for this API level exist.
     */
    void c(int radius) {
        if (this.g != radius) {
            this.g = radius;
            if (!a_4 || this.t == null || this.u == null || this.v == null) {
                if (!a_4) {
                    GradientDrawable gradientDrawable = this.p;
                    if (gradientDrawable != null) {
                        GradientDrawable gradientDrawable2 = this.r;
                        if (gradientDrawable2 != null) {
                            float cornerRadius = ((float) radius) + 1.0E-5f;
                            gradientDrawable.setCornerRadius(cornerRadius);
                            this.r.setCornerRadius(cornerRadius);
                            this.b.invalidate();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            // On API 21 exactly, the shapes reached through the current background are updated as
            // well.
            if (Build.VERSION.SDK_INT == 21) {
                n().setCornerRadius(((float) radius) + 1.0E-5f);
                m().setCornerRadius(((float) radius) + 1.0E-5f);
            }
            GradientDrawable gradientDrawable3 = this.t;
            float cornerRadius = ((float) radius) + 1.0E-5f;
            gradientDrawable3.setCornerRadius(cornerRadius);
            this.u.setCornerRadius(cornerRadius);
            this.v.setCornerRadius(cornerRadius);
        }
    }

    /**
     * Sets a solid color on the base fill shape for this API level. Does nothing before that shape
     * is built.
     */
    void a(int color) {
        GradientDrawable gradientDrawable;
        if (!a_4 || (gradientDrawable = this.t) == null) {
            if (a_4 || (gradientDrawable = this.p) == null) {
                return;
            }
        }
        gradientDrawable.setColor(color);
    }

    /**
     * From API 21 the color goes straight onto the RippleDrawable background. Older versions tint
     * the s layer instead.
     */
    void b(ColorStateList colorStateList) {
        if (this.l != colorStateList) {
            this.l = colorStateList;
            if (a_4 && (this.b.getBackground() instanceof RippleDrawable)) {
                ((RippleDrawable) this.b.getBackground()).setColor(colorStateList);
            } else if (!a_4 && this.s != null) {
                androidx.core.graphics.drawable.a.a(this.s, colorStateList);
            }
        }
    }

    /**
     * Updates the paint, then rebuilds or redraws so the new stroke color shows.
     */
    void c(ColorStateList colorStateList) {
        if (this.k != colorStateList) {
            this.k = colorStateList;
            this.m.setColor(colorStateList != null ? colorStateList.getColorForState(this.b.getDrawableState(), 0) : 0);
            l();
        }
    }

    private void j() {
        if (this.t != null) {
            androidx.core.graphics.drawable.a.a(this.t, this.j);
            if (this.i_3 != null) {
                androidx.core.graphics.drawable.a.a(this.t, this.i_3);
            }
        }
    }

    /**
     * Pre-21 background. Both shapes are white so tinting shows the tint color. Layer order is the
     * fill, then the ripple-colored overlay, inset by the button insets.
     */
    private Drawable i() {
        this.p = new GradientDrawable();
        this.p.setCornerRadius(((float) this.g) + 1.0E-5f);
        this.p.setColor(-1);
        this.q_2 = androidx.core.graphics.drawable.a.g(this.p);
        androidx.core.graphics.drawable.a.a(this.q_2, this.j);
        PorterDuff.Mode mode = this.i_3;
        if (mode != null) {
            androidx.core.graphics.drawable.a.a(this.q_2, mode);
        }
        this.r = new GradientDrawable();
        this.r.setCornerRadius(((float) this.g) + 1.0E-5f);
        this.r.setColor(-1);
        this.s = androidx.core.graphics.drawable.a.g(this.r);
        androidx.core.graphics.drawable.a.a(this.s, this.l);
        return a(new LayerDrawable(new Drawable[]{this.q_2, this.s}));
    }

    /**
     * API 21+ background. t is the fill and u is a transparent shape carrying the stroke, layered
     * and inset. v is passed to b with the ripple color, and its bounds are set in a(int, int).
     */
    @TargetApi(21)
    private Drawable k() {
        this.t = new GradientDrawable();
        this.t.setCornerRadius(((float) this.g) + 1.0E-5f);
        this.t.setColor(-1);
        j();
        this.u = new GradientDrawable();
        this.u.setCornerRadius(((float) this.g) + 1.0E-5f);
        this.u.setColor(0);
        this.u.setStroke(this.h, this.k);
        InsetDrawable insetDrawable = a(new LayerDrawable(new Drawable[]{this.t, this.u}));
        this.v = new GradientDrawable();
        this.v.setCornerRadius(((float) this.g) + 1.0E-5f);
        this.v.setColor(-1);
        return new b(com.google.android.material.g.a.a(this.l), insetDrawable, this.v);
    }

    void a() {
        this.w = true;
        this.b.setSupportBackgroundTintList(this.j);
        this.b.setSupportBackgroundTintMode(this.i_3);
    }

    /**
     * The parameters arrive as height, then width. The bounds of v are pulled in by the four
     * insets.
     */
    void a(int height, int width) {
        GradientDrawable gradientDrawable = this.v;
        if (gradientDrawable != null) {
            gradientDrawable.setBounds(this.c, this.e, width - this.d, height - this.f_3);
        }
    }

    /**
     * From API 21 the whole background is rebuilt, but only if it was built before. Older versions
     * repaint because the stroke is drawn in a(Canvas).
     */
    private void l() {
        if (a_4 && this.u != null) {
            this.b.setInternalBackground(k());
        } else if (!a_4) {
            this.b.invalidate();
        }
    }

    /**
     * Walks Ripple → Inset → Layer and takes index 0, the fill shape. The casts assume the
     * structure built by k() and throw ClassCastException for any other background.
     */
    private GradientDrawable n() {
        if (!a_4 || this.b.getBackground() == null) {
            return null;
        }
        return (GradientDrawable) ((LayerDrawable) ((InsetDrawable) ((RippleDrawable) this.b.getBackground()).getDrawable(0)).getDrawable()).getDrawable(0);
    }

    /**
     * Same walk as n(), taking index 1, the stroke shape.
     */
    private GradientDrawable m() {
        if (!a_4 || this.b.getBackground() == null) {
            return null;
        }
        return (GradientDrawable) ((LayerDrawable) ((InsetDrawable) ((RippleDrawable) this.b.getBackground()).getDrawable(0)).getDrawable()).getDrawable(1);
    }

    private InsetDrawable a(Drawable drawable) {
        return new InsetDrawable(drawable, this.c, this.e, this.d, this.f_3);
    }

    boolean b() {
        return this.w;
    }

    ColorStateList c() {
        return this.j;
    }

    PorterDuff.Mode d() {
        return this.i_3;
    }

    ColorStateList e() {
        return this.l;
    }

    ColorStateList f() {
        return this.k;
    }

    int g() {
        return this.h;
    }

    int h() {
        return this.g;
    }
}
