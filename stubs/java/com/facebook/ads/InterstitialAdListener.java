/*
 * Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: just the
 * members that MyAdsManager calls. It never has an ad: every load reports an error to its listener.
 */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDismissed(Ad ad);
}
