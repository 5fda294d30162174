// Stand-in for the material library's R (com.google.android.material.a_2): the MaterialButton styleable,
// taken from the R that aapt writes for com.google.android.material from res/values/attrs.xml.
package com.google.android.material;

public class a_2 {

    public static class i {
        public static final int[] MaterialButton = R.styleable.MaterialButton;
        public static final int MaterialButton_android_insetLeft = R.styleable.MaterialButton_android_insetLeft;
        public static final int MaterialButton_android_insetRight = R.styleable.MaterialButton_android_insetRight;
        public static final int MaterialButton_android_insetTop = R.styleable.MaterialButton_android_insetTop;
        public static final int MaterialButton_android_insetBottom = R.styleable.MaterialButton_android_insetBottom;
        public static final int MaterialButton_cornerRadius = R.styleable.MaterialButton_cornerRadius;
        public static final int MaterialButton_strokeWidth = R.styleable.MaterialButton_strokeWidth;
        public static final int MaterialButton_strokeColor = R.styleable.MaterialButton_strokeColor;
        public static final int MaterialButton_rippleColor = R.styleable.MaterialButton_rippleColor;
        public static final int MaterialButton_backgroundTint = R.styleable.MaterialButton_backgroundTint;
        public static final int MaterialButton_backgroundTintMode = R.styleable.MaterialButton_backgroundTintMode;
    }
}
