// Stand-in for the Facebook Audience Network SDK: there is no ad network here, so by default no load
// fills. testAdsFill, off by default and set only by a test's own call, makes loads fill.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {
    public static boolean testAdsFill;

    /**
     * Does nothing, unlike the real SDK setup.
     */
    public static void initialize(Context context) {
    }

    /**
     * Answers a load on the main thread, after the call has returned: when it fills, runs loaded (if
     * any) and tells onAdLoaded, else onError with no fill.
     */
    static void answer(final Ad ad, final AdListener listener, final Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (testAdsFill) {
                    if (loaded != null) {
                        loaded.run();
                    }
                    listener.onAdLoaded(ad);
                } else {
                    listener.onError(ad, AdError.NO_FILL);
                }
            }
        });
    }
}
