/*
 * Holds five ad unit ids: an AdMob banner, an AdMob interstitial, a Facebook banner and two
 * Facebook interstitials. They are set once in the constructor and only read through the getters.
 * No value is checked, so an id can be empty, as Utils yields before any config is stored.
 */
package com.belberix.freeguideforhotstar.myads;

/**
 * The ad unit ids of both networks, as the splash stored them from the remote config.
 */
public class AdsIds {
    private final String banner_id;
    private final String interstitial_id;
    private final String fb_banner_id;
    private final String fb_interstitial_id;
    private final String fb_interstitial_id1;

    /**
     * All five parameters are Strings, so arguments passed in the wrong order still compile.
     */
    public AdsIds(String banner_id, String interstitial_id, String fb_banner_id, String fb_interstitial_id, String fb_interstitial_id1) {
        this.banner_id = banner_id;
        this.interstitial_id = interstitial_id;
        this.fb_banner_id = fb_banner_id;
        this.fb_interstitial_id = fb_interstitial_id;
        this.fb_interstitial_id1 = fb_interstitial_id1;
    }

    public String getBanner_id() {
        return banner_id;
    }

    public String getInterstitial_id() {
        return interstitial_id;
    }

    public String getFb_banner_id() {
        return fb_banner_id;
    }

    public String getFb_interstitial_id() {
        return fb_interstitial_id;
    }

    public String getFb_interstitial_id1() {
        return fb_interstitial_id1;
    }
}
