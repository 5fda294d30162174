// Stand-in for the AdMob ad listener.
package com.google.android.gms.ads;

public class b_2 {

    /** The ad was closed. */
    public void c() {
    }
}
