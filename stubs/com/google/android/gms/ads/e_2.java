// Stand-in for the AdMob banner size.
package com.google.android.gms.ads;

public class e_2 {
    public static final e_2 g = new e_2();
}
