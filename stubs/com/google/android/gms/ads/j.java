// Stand-in for the AdMob SDK entry (com.google.android.gms.ads.j): there is no ad network here, so by
// default no load fills. testAdsFill, off by default and set only by a test's own call, makes loads fill.
package com.google.android.gms.ads;

import android.content.Context;

public class j {
    public static boolean testAdsFill;

    /**
     * Does nothing here.
     */
    public static void a(Context context) {
    }
}
