// Stand-in for the Facebook Audience Network banner: a blank view whose load answers through AudienceNetworkAds.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        // Placement and size are ignored.
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AudienceNetworkAds.answer(this, listener, null);
    }

    public void destroy() {
        listener = null;
    }
}
