/*
 * Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: just the
 * members that MyAdsManager calls. It never has an ad: every load reports an error to its listener.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onError(this, new AdError());
    }
}
