/*
 * Covers SplashActivity's three paths. Online, it fetches the config, stores "Admob_Ids" and
 * "Facebook_Ids", and opens SkipActivity about 7 s after creation. Offline, it shows the retry
 * view, whose settings round trip leads on to Skip once the network is back. A config whose Ads
 * array is too short leaves the stored ids as they were. launch() builds the splash with a
 * launcher intent, and prefs() opens the same "MyPrefsFile" that Utils.getAdIds reads.
 */
package com.belberix.freeguideforhotstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;

import com.android.volley.Request;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

public class SplashActivityTest extends ServerTest {

    static SplashActivity launch() {
        // ACTION_MAIN with CATEGORY_LAUNCHER, so the splash receives the intent a home-screen
        // launch would give it.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
    }

    @Test
    public void onlineLaunchStoresTheConfigAndOpensSkipAfterSevenSeconds() throws Exception {
        // Taken before launch, so the 7 s are counted from creation rather than from when the
        // response arrived.
        long created = SystemClock.uptimeMillis();
        SplashActivity splash = launch();
        // Waits for "Facebook_Ids"; both keys are then read and checked.
        idleUntil(() -> prefs().contains("Facebook_Ids"));
        assertEquals("admob-banner-1", new JSONObject(prefs().getString("Admob_Ids", "")).getString("banner_id"));
        assertEquals("fb-banner-1", new JSONObject(prefs().getString("Facebook_Ids", "")).getString("fb_banner_id"));

        // Runs the clock to 6900 ms after creation. If the wait above took 400 ms, this idles 6500
        // ms. Nothing may start yet; the next 200 ms cross 7 s, and Skip starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 6900 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(SkipActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineShowsTheRetryViewWhoseSettingsOpenSkipOnceBackOnline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the test can bring the network back later; passing null makes the device look
        // offline.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = launch();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.retry_view).getVisibility());

        splash.findViewById(R.id.retry_buttton).performClick();
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_SETTINGS, settings.getAction());
        // Eight seconds offline start nothing, and the splash stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(cm).setActiveNetworkInfo(online);
        // Restoring the network and returning from settings with RESULT_CANCELED is enough to
        // reach Skip within 8 s of looper time.
        shadowOf(splash).receiveResult(settings, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(SkipActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aConfigWithFewerThanTwoAdsEntriesLeavesTheStoredIdsUnchanged() throws Exception {
        // Both keys are set to "{}" beforehand, so any overwrite would show. commit writes
        // synchronously, before the launch.
        prefs().edit().putString("Admob_Ids", "{}").putString("Facebook_Ids", "{}").commit();
        SplashActivity.url = serve("config.json", "{\"Ads\":[{\"banner_id\":\"new\"}]}");
        SplashActivity splash = launch();
        // No stored value changes on this path, so the test waits on the request itself, read from
        // the private field mRequest.
        Request<?> request = ReflectionHelpers.getField(splash, "mRequest");
        idleUntil(request::hasHadResponseDelivered);
        // A single Ads entry leaves both stored values exactly as they were seeded.
        assertEquals("{}", prefs().getString("Admob_Ids", null));
        assertEquals("{}", prefs().getString("Facebook_Ids", null));
    }
}
