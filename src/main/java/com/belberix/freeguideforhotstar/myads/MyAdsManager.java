/*
 * Starts ad loads and acts only from the listener callbacks. A loaded ad is shown at once. For
 * interstitials, the given intent is started from the dismiss or close callback, or from the
 * failure path. A banner is added to its container only once it has loaded. Every call builds a
 * fresh ad object and request, and nothing is kept between calls, so each navigation triggers its
 * own load.
 */
package com.belberix.freeguideforhotstar.myads;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows the banners and interstitials of Facebook Audience Network, with AdMob as the fallback. An
 * interstitial's intent is started once the ad is closed, or at once when no ad loads.
 */
public class MyAdsManager {

    /** Puts a Facebook banner in the container once it loads, or an AdMob banner when it fails. */
    public static void Load_FB_Banner(final Context context, final LinearLayout container, String fbBannerId, final String admobBannerId) {
        // Facebook banner with a fixed 50 dp height; the AdMob fallback uses the standard BANNER
        // size.
        final com.facebook.ads.AdView fbAdView = new com.facebook.ads.AdView(context, fbBannerId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        fbAdView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                final AdView adView = new AdView(context);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(admobBannerId);
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        container.addView(adView);
                    }
                });
                adView.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Adding the view only after load means a banner that never loads takes no space
                // in the container.
                container.addView(fbAdView);
            }
        });
        // loadAd returns at once; the container changes later, from a callback.
        fbAdView.loadAd();
    }

    /**
     * The error path given here starts the intent directly. So when no Facebook ad loads,
     * navigation happens with no AdMob attempt.
     */
    public static void FBInterstitial(final Context context, final Intent intent, String fbId) {
        loadFBInterstitial(context, intent, fbId, new Runnable() {
            @Override
            public void run() {
                context.startActivity(intent);
            }
        });
    }

    /**
     * One interstitial request. On load it is shown and the intent waits for onAdClosed; on
     * failure onAdFailedToLoad starts the intent immediately.
     */
    public static void AdmobInterstitial(final Context context, final Intent intent, String admobId) {
        final InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(admobId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                context.startActivity(intent);
            }

            @Override
            public void onAdClosed() {
                context.startActivity(intent);
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /** Tries a Facebook interstitial first, then an AdMob one, then starts the intent. */
    public static void CreateInterstitial(final Context context, final Intent intent, String fbId, final String admobId) {
        // The AdMob request runs only from the Facebook onError callback. If the Facebook ad
        // shows, its dismissal starts the intent and AdMob is never asked.
        loadFBInterstitial(context, intent, fbId, new Runnable() {
            @Override
            public void run() {
                AdmobInterstitial(context, intent, admobId);
            }
        });
    }

    /**
     * Shared by both Facebook entry points. The caller's Runnable decides what a load error does,
     * while onInterstitialDismissed starts the intent itself.
     */
    private static void loadFBInterstitial(final Context context, final Intent intent, String fbId, final Runnable onError) {
        final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(context, fbId);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                onError.run();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                context.startActivity(intent);
            }
        });
        interstitialAd.loadAd();
    }
}
