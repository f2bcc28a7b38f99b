/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: just the members
 * that MyAdsManager calls. It never has an ad: every load reports an error to its listener.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
