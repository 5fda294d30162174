// Stand-in for the AdMob banner: a blank view; with no ad network here its load never fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class f_2 extends View {

    public f_2(Context context) {
        super(context);
    }

    /**
     * The id is ignored.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(e_2 adSize) {
    }

    public void a(d_2 request) {
    }
}
