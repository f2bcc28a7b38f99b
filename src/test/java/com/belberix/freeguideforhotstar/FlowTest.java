/*
 * Tests how the app moves between screens. Each test builds an activity, clicks a view or presses
 * back, then uses next to build the activity that was asked for from the recorded intent. home()
 * is the shared path from the start button into LangaugeActivity. The ids test first runs the
 * splash, so the stored config is already in place when home and exit are created.
 */
package com.belberix.freeguideforhotstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belberix.freeguideforhotstar.myads.AdsIds;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class FlowTest extends ServerTest {

    /** Builds the activity that the given one asked for, as the system would. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // Takes one recorded start from the shadow. If nothing was started it returns null, and
        // the getComponent call fails the test.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent keeps its extras, such as MainActivity's "position".
        return Robolectric.buildActivity(type, intent);
    }

    LangaugeActivity home() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.start).performClick();
        ActivityController<LangaugeActivity> home = next(start, LangaugeActivity.class);
        // Adsurl is assigned after build but before setup. onCreate, which setup runs, therefore
        // already sees the URL that ServerTest aimed at the loopback server.
        home.get().Adsurl = SkipActivity.Adsurl;
        return home.setup().get();
    }

    @Test
    public void startLeadsHomeAndBackLeadsToTheExitScreen() {
        home();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.onBackPressed();
        next(start, ExitActivity.class).setup();
        // Passes because StartActivity.onBackPressed never calls super, so the start screen stays
        // under the exit screen.
        assertFalse(start.isFinishing());
    }

    @Test
    public void eachHomeButtonOpensItsOwnPageThroughTheInterstitials() throws Exception {
        LangaugeActivity home = home();
        // Six items plus the two wrap pages that LoopingPagerAdapter adds when it loops more than
        // one item: 6 + 2 = 8.
        assertEquals(6 + 2, ((ViewPager) home.findViewById(R.id.viewpager)).getAdapter().getCount());
        ScreensTest.assertAdsGrid(home, home.findViewById(R.id.mainmore));
        // The container has no child at this point, so no banner of either network has been added.
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.banner_container)).getChildCount());

        home.findViewById(R.id.img_guideshare).performClick();
        MainActivity guide = next(home, MainActivity.class).setup().get();
        // "Guide" is page_titles[0] and "Short Video" is index 1. Each button must pass its own
        // position extra for these titles to match.
        assertEquals("Guide", ((TextView) guide.findViewById(R.id.title)).getText().toString());

        home.findViewById(R.id.img_shortvideo).performClick();
        MainActivity shortVideo = next(home, MainActivity.class).setup().get();
        assertEquals("Short Video", ((TextView) shortVideo.findViewById(R.id.title)).getText().toString());
        assertEquals(shortVideo.getResources().getStringArray(R.array.page_texts)[1],
                ((TextView) shortVideo.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void exitYesEndsOnTheThankYouScreenWhichClosesTheApp() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // The first back press only shows the confirmation overlay; yes1 inside it leads on to the
        // thank-you screen.
        exit.onBackPressed();
        exit.findViewById(R.id.yes1).performClick();
        ThankyoyActivity thanks = next(exit, ThankyoyActivity.class).setup().get();
        assertFalse(thanks.isFinishing());
        // Advancing the clock by 2 s runs the Runnable posted at 2000 ms, which calls
        // finishAffinity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(thanks.isFinishing());
    }

    @Test
    public void theIdsTheSplashStoredAreTheOnesHomeAndExitHandOn() throws Exception {
        SplashActivityTest.launch();
        idleUntil(() -> SplashActivityTest.prefs().contains("Facebook_Ids"));
        // Both screens are created only after the wait, so onCreate reads ids the splash has
        // already written. The expected strings are those in stubs/www/config.json.
        for (AdsIds ids : new AdsIds[] {home().ids, Robolectric.buildActivity(ExitActivity.class).setup().get().ids}) {
            assertEquals("admob-banner-1", ids.getBanner_id());
            assertEquals("admob-interstitial-1", ids.getInterstitial_id());
            assertEquals("fb-banner-1", ids.getFb_banner_id());
            assertEquals("fb-interstitial-1", ids.getFb_interstitial_id());
            assertEquals("fb-interstitial-2", ids.getFb_interstitial_id1());
        }
    }
}
