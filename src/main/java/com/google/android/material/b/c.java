/*
 * Builds and updates the background drawables of the a view passed to the constructor, from styled
 * attributes and later setter calls. loadFromAttributes must run first: it reads the insets,
 * corner radius, stroke and colours, then installs a background made by one of the two builders.
 * Most setters return early on a value equal by reference, so an equal but distinct ColorStateList
 * still counts as a change. Otherwise they store the value and patch whichever drawables the
 * current builder has created; those fields stay null until the builder has run. drawStroke,
 * strokePaint and the scratch rects serve only the pre-Lollipop path.
 */
package com.google.android.material.b;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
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
 * Button background helper. IS_LOLLIPOP selects the ripple-based background on API 21 and later,
 * and the tinted LayerDrawable with a canvas-drawn stroke on older versions.
 */
class c {
    /**
     * Read once when the class loads. Only setCornerRadius also checks SDK_INT directly, for
     * exactly API 21.
     */
    private static final boolean IS_LOLLIPOP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    private final a materialButton;
    /**
     * Scratch objects reused by drawStroke, so drawing does not allocate.
     */
    private final Rect backgroundBounds = new Rect();
    private final RectF strokeRect = new RectF();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int strokeWidth;
    private int cornerRadius;
    /**
     * Pixel insets. They are applied to the drawables through wrapWithInsets and updateMaskBounds,
     * and added to the view's padding in loadFromAttributes.
     */
    private int insetLeft;
    private int insetRight;
    private int insetTop;
    private int insetBottom;
    private PorterDuff.Mode backgroundTintMode;
    private ColorStateList backgroundTint;
    private ColorStateList strokeColor;
    private ColorStateList rippleColor;
    private Drawable tintableFillCompat;
    private GradientDrawable fillShape;
    private GradientDrawable strokeShape;
    private GradientDrawable maskShape;
    private Drawable tintableRippleCompat;
    private GradientDrawable fillShapeCompat;
    private GradientDrawable rippleShapeCompat;
    /**
     * Set by setBackgroundOverwritten and never cleared in this class.
     */
    private boolean backgroundOverwritten = false;

    public c(a button) {
        this.materialButton = button;
    }

    /**
     * The rectangle is shrunk by half the stroke width because a stroke is centred on its path.
     * Example: bounds 0 to 100 wide, stroke 4 and insets of 6 give left 8 and right 92, so the
     * line covers 6 to 10 and its outer edge sits on the inset edge. The radius loses the same
     * half so the line follows the fill's curve. Nothing is drawn without a canvas, a stroke
     * colour or a positive width.
     */
    void drawStroke(Canvas canvas) {
        if (canvas != null && this.strokeColor != null && this.strokeWidth > 0) {
            this.backgroundBounds.set(this.materialButton.getBackground().getBounds());
            this.strokeRect.set(this.backgroundBounds.left + this.strokeWidth / 2.0f + this.insetLeft,
                    this.backgroundBounds.top + this.strokeWidth / 2.0f + this.insetTop,
                    this.backgroundBounds.right - this.strokeWidth / 2.0f - this.insetRight,
                    this.backgroundBounds.bottom - this.strokeWidth / 2.0f - this.insetBottom);
            float radius = this.cornerRadius - this.strokeWidth / 2.0f;
            canvas.drawRoundRect(this.strokeRect, radius, radius, this.strokePaint);
        }
    }

    /**
     * Every dimension defaults to 0, so a missing attribute means no inset, square corners and no
     * stroke. The tint-mode integer defaults to -1 and is passed to f.a together with SRC_IN.
     */
    public void loadFromAttributes(TypedArray typedArray) {
        this.insetLeft = typedArray.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetLeft, 0);
        this.insetRight = typedArray.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetRight, 0);
        this.insetTop = typedArray.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetTop, 0);
        this.insetBottom = typedArray.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetBottom, 0);
        this.cornerRadius = typedArray.getDimensionPixelSize(R.styleable.MaterialButton_cornerRadius, 0);
        this.strokeWidth = typedArray.getDimensionPixelSize(R.styleable.MaterialButton_strokeWidth, 0);
        this.backgroundTintMode = f.a(typedArray.getInt(R.styleable.MaterialButton_backgroundTintMode, -1), PorterDuff.Mode.SRC_IN);
        this.backgroundTint = com.google.android.material.f.a.a(this.materialButton.getContext(), typedArray, R.styleable.MaterialButton_backgroundTint);
        this.strokeColor = com.google.android.material.f.a.a(this.materialButton.getContext(), typedArray, R.styleable.MaterialButton_strokeColor);
        this.rippleColor = com.google.android.material.f.a.a(this.materialButton.getContext(), typedArray, R.styleable.MaterialButton_rippleColor);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(this.strokeWidth);
        // Without a stroke color the paint is fully transparent.
        this.strokePaint.setColor(this.strokeColor != null ? this.strokeColor.getColorForState(this.materialButton.getDrawableState(), Color.TRANSPARENT) : Color.TRANSPARENT);
        // These values are read before setInternalBackground and passed to q.a afterwards with
        // each inset added. Example: top padding 8 and insetTop 4 give 12.
        int paddingStart = q.g(this.materialButton);
        int paddingTop = this.materialButton.getPaddingTop();
        int paddingEnd = q.h(this.materialButton);
        int paddingBottom = this.materialButton.getPaddingBottom();
        this.materialButton.setInternalBackground(IS_LOLLIPOP ? createBackgroundLollipop() : createBackgroundCompat());
        q.a(this.materialButton, paddingStart + this.insetLeft, paddingTop + this.insetTop, paddingEnd + this.insetRight, paddingBottom + this.insetBottom);
    }

    /**
     * From API 21 the tint goes to fillShape. On older versions it goes to tintableFillCompat,
     * and only once createBackgroundCompat() has built it.
     */
    void setSupportBackgroundTintList(ColorStateList colorStateList) {
        if (this.backgroundTint != colorStateList) {
            this.backgroundTint = colorStateList;
            if (IS_LOLLIPOP) {
                applyTintToFillShape();
            } else if (this.tintableFillCompat != null) {
                androidx.core.graphics.drawable.a.a(this.tintableFillCompat, this.backgroundTint);
            }
        }
    }

    void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        if (this.backgroundTintMode != mode) {
            this.backgroundTintMode = mode;
            if (IS_LOLLIPOP) {
                applyTintToFillShape();
            } else if (this.tintableFillCompat != null && this.backgroundTintMode != null) {
                androidx.core.graphics.drawable.a.a(this.tintableFillCompat, this.backgroundTintMode);
            }
        }
    }

    /**
     * A width change rebuilds the background on API 21+ and only invalidates on older versions
     * (see updateStroke()).
     */
    void setStrokeWidth(int strokeWidth) {
        if (this.strokeWidth != strokeWidth) {
            this.strokeWidth = strokeWidth;
            this.strokePaint.setStrokeWidth(strokeWidth);
            updateStroke();
        }
    }

    void setCornerRadius(int radius) {
        if (this.cornerRadius != radius) {
            this.cornerRadius = radius;
            // Below API 21, both compat shapes must exist; their radius is then updated and the
            // view invalidated. From API 21, all three shapes must exist. In every other case only
            // the field changes, and the next build picks it up.
            if (!IS_LOLLIPOP || this.fillShape == null || this.strokeShape == null || this.maskShape == null) {
                if (!IS_LOLLIPOP) {
                    if (this.fillShapeCompat != null) {
                        if (this.rippleShapeCompat != null) {
                            // Uses the same 1.0E-5f offset as the builders, so an updated shape
                            // matches a newly built one.
                            float shapeRadius = radius + 1.0E-5f;
                            this.fillShapeCompat.setCornerRadius(shapeRadius);
                            this.rippleShapeCompat.setCornerRadius(shapeRadius);
                            this.materialButton.invalidate();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            // On exactly API 21, the shapes found inside the current background are updated as
            // well as the fields.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                fillShapeOfBackground().setCornerRadius(radius + 1.0E-5f);
                strokeShapeOfBackground().setCornerRadius(radius + 1.0E-5f);
            }
            float shapeRadius = radius + 1.0E-5f;
            this.fillShape.setCornerRadius(shapeRadius);
            this.strokeShape.setCornerRadius(shapeRadius);
            this.maskShape.setCornerRadius(shapeRadius);
        }
    }

    /**
     * Sets the colour on fillShape from API 21, or on fillShapeCompat below it, and does nothing
     * while that shape is null. The colour is not stored and is not compared first; a rebuild by
     * createBackgroundLollipop starts again from white.
     */
    void setBackgroundColor(int color) {
        GradientDrawable gradientDrawable;
        if (!IS_LOLLIPOP || (gradientDrawable = this.fillShape) == null) {
            if (IS_LOLLIPOP || (gradientDrawable = this.fillShapeCompat) == null) {
                return;
            }
        }
        gradientDrawable.setColor(color);
    }

    /**
     * From API 21 the color goes straight onto the RippleDrawable background. Older versions tint
     * the tintableRippleCompat layer instead.
     */
    void setRippleColor(ColorStateList colorStateList) {
        if (this.rippleColor != colorStateList) {
            this.rippleColor = colorStateList;
            if (IS_LOLLIPOP && (this.materialButton.getBackground() instanceof RippleDrawable)) {
                ((RippleDrawable) this.materialButton.getBackground()).setColor(colorStateList);
            } else if (!IS_LOLLIPOP && this.tintableRippleCompat != null) {
                androidx.core.graphics.drawable.a.a(this.tintableRippleCompat, colorStateList);
            }
        }
    }

    void setStrokeColor(ColorStateList colorStateList) {
        if (this.strokeColor != colorStateList) {
            this.strokeColor = colorStateList;
            // Resolved against the view's current drawable state, using transparent when the list
            // is null or has no match.
            this.strokePaint.setColor(colorStateList != null ? colorStateList.getColorForState(this.materialButton.getDrawableState(), Color.TRANSPARENT) : Color.TRANSPARENT);
            updateStroke();
        }
    }

    /**
     * Does nothing until createBackgroundLollipop has created fillShape. The tint list is passed
     * even when null; the mode is passed only when it is non-null.
     */
    private void applyTintToFillShape() {
        if (this.fillShape != null) {
            androidx.core.graphics.drawable.a.a(this.fillShape, this.backgroundTint);
            if (this.backgroundTintMode != null) {
                androidx.core.graphics.drawable.a.a(this.fillShape, this.backgroundTintMode);
            }
        }
    }

    /**
     * Both layers are white GradientDrawables with the current radius. Each is passed through a.g,
     * and the results are kept in the tintable fields so later setters reach the same objects. The
     * fill layer gets the background tint and mode, and the upper layer gets the ripple colour.
     */
    private Drawable createBackgroundCompat() {
        this.fillShapeCompat = new GradientDrawable();
        this.fillShapeCompat.setCornerRadius(this.cornerRadius + 1.0E-5f);
        this.fillShapeCompat.setColor(Color.WHITE);
        this.tintableFillCompat = androidx.core.graphics.drawable.a.g(this.fillShapeCompat);
        androidx.core.graphics.drawable.a.a(this.tintableFillCompat, this.backgroundTint);
        if (this.backgroundTintMode != null) {
            androidx.core.graphics.drawable.a.a(this.tintableFillCompat, this.backgroundTintMode);
        }
        this.rippleShapeCompat = new GradientDrawable();
        this.rippleShapeCompat.setCornerRadius(this.cornerRadius + 1.0E-5f);
        this.rippleShapeCompat.setColor(Color.WHITE);
        this.tintableRippleCompat = androidx.core.graphics.drawable.a.g(this.rippleShapeCompat);
        androidx.core.graphics.drawable.a.a(this.tintableRippleCompat, this.rippleColor);
        // The fill is at index 0 and the ripple layer at index 1, so the ripple layer draws on
        // top. The whole pair is inset together.
        return wrapWithInsets(new LayerDrawable(new Drawable[]{this.tintableFillCompat, this.tintableRippleCompat}));
    }

    /**
     * API 21+ background. fillShape is the fill and strokeShape is a transparent shape carrying the
     * stroke, layered and inset. maskShape is passed to b with the ripple color, and its bounds are
     * set in updateMaskBounds.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private Drawable createBackgroundLollipop() {
        this.fillShape = new GradientDrawable();
        this.fillShape.setCornerRadius(this.cornerRadius + 1.0E-5f);
        this.fillShape.setColor(Color.WHITE);
        applyTintToFillShape();
        this.strokeShape = new GradientDrawable();
        this.strokeShape.setCornerRadius(this.cornerRadius + 1.0E-5f);
        this.strokeShape.setColor(Color.TRANSPARENT);
        // The stroke width and colour are fixed into this shape, which is why changing either
        // needs updateStroke's rebuild.
        this.strokeShape.setStroke(this.strokeWidth, this.strokeColor);
        InsetDrawable insetDrawable = wrapWithInsets(new LayerDrawable(new Drawable[]{this.fillShape, this.strokeShape}));
        // maskShape stays outside the inset wrapper.
        this.maskShape = new GradientDrawable();
        this.maskShape.setCornerRadius(this.cornerRadius + 1.0E-5f);
        this.maskShape.setColor(Color.WHITE);
        return new b(com.google.android.material.g.a.a(this.rippleColor), insetDrawable, this.maskShape);
    }

    /**
     * Sets the flag, then passes the stored tint list and mode to the a object's own setters.
     */
    void setBackgroundOverwritten() {
        this.backgroundOverwritten = true;
        this.materialButton.setSupportBackgroundTintList(this.backgroundTint);
        this.materialButton.setSupportBackgroundTintMode(this.backgroundTintMode);
    }

    /**
     * The parameters arrive as height, then width. The bounds of maskShape are pulled in by the four
     * insets.
     */
    void updateMaskBounds(int height, int width) {
        if (this.maskShape != null) {
            // Example: height 48, width 200 and an inset of 4 on every side give bounds (4, 4,
            // 196, 44).
            this.maskShape.setBounds(this.insetLeft, this.insetTop, width - this.insetRight, height - this.insetBottom);
        }
    }

    /**
     * From API 21 the whole background is rebuilt, but only if it was built before. Older versions
     * repaint because the stroke is drawn in drawStroke.
     */
    private void updateStroke() {
        if (IS_LOLLIPOP && this.strokeShape != null) {
            this.materialButton.setInternalBackground(createBackgroundLollipop());
        } else if (!IS_LOLLIPOP) {
            this.materialButton.invalidate();
        }
    }

    /**
     * Walks Ripple → Inset → Layer and takes index 0, the fill shape. The casts assume the
     * structure built by createBackgroundLollipop() and throw ClassCastException for any other background.
     */
    private GradientDrawable fillShapeOfBackground() {
        // Returns null below API 21 or while the view has no background.
        if (!IS_LOLLIPOP || this.materialButton.getBackground() == null) {
            return null;
        }
        return (GradientDrawable) ((LayerDrawable) ((InsetDrawable) ((RippleDrawable) this.materialButton.getBackground()).getDrawable(0)).getDrawable()).getDrawable(0);
    }

    /**
     * Same walk as fillShapeOfBackground(), taking index 1, the stroke shape.
     */
    private GradientDrawable strokeShapeOfBackground() {
        if (!IS_LOLLIPOP || this.materialButton.getBackground() == null) {
            return null;
        }
        return (GradientDrawable) ((LayerDrawable) ((InsetDrawable) ((RippleDrawable) this.materialButton.getBackground()).getDrawable(0)).getDrawable()).getDrawable(1);
    }

    /**
     * The only place insets are applied to a drawable. Both builders use it.
     */
    private InsetDrawable wrapWithInsets(Drawable drawable) {
        return new InsetDrawable(drawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
    }

    boolean isBackgroundOverwritten() {
        return this.backgroundOverwritten;
    }

    /**
     * The getters return the stored fields, which the setters update even when no drawable could
     * be patched yet.
     */
    ColorStateList getSupportBackgroundTintList() {
        return this.backgroundTint;
    }

    PorterDuff.Mode getSupportBackgroundTintMode() {
        return this.backgroundTintMode;
    }

    ColorStateList getRippleColor() {
        return this.rippleColor;
    }

    ColorStateList getStrokeColor() {
        return this.strokeColor;
    }

    int getStrokeWidth() {
        return this.strokeWidth;
    }

    int getCornerRadius() {
        return this.cornerRadius;
    }
}
