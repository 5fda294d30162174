// Stand-in for the compat view helper (androidx.core.h.q): relative padding, handed on to View.
package androidx.core.h;

import android.view.View;

public class q {

    public static int g(View view) {
        return view.getPaddingStart();
    }

    public static int h(View view) {
        return view.getPaddingEnd();
    }

    public static void a(View view, int start, int top, int end, int bottom) {
        view.setPaddingRelative(start, top, end, bottom);
    }
}
