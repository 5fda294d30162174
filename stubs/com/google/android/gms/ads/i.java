// Stand-in for the AdMob interstitial: a load marks it loaded, on the main thread after the call, only
// when j.testAdsFill is set; once shown it closes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class i {
    private b_2 listener;
    private boolean loaded;

    public i(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        // No listener is told of the load.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded |= j.testAdsFill;
            }
        });
    }

    /** Loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows it. */
    public void b() {
        if (loaded) {
            loaded = false;
            listener.c();
        }
    }
}
