/*
 * Covers the screens that show the remote ads list: skip, more and exit. It also covers a list
 * item that lacks a key, an empty list, and no network. ServerTest serves stubs/www and points
 * SkipActivity.Adsurl at ads.json there; some tests swap in a one-off document through serve.
 * Adapters appear only after Volley delivers its response on the main looper, so checks wait with
 * idleUntil first. assertAdsGrid is also reused by FlowTest for the home screen.
 */
package com.belberix.freeguideforhotstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ScreensTest extends ServerTest {
    /**
     * Expected link for each ad, keyed by the name the item shows. The served list is expected to
     * hold these three in the order Cricket Scores, Movie Finder, Quiz Time.
     */
    static final Map<String, String> LINKS = Map.of(
            "Cricket Scores", "https://play.google.com/store/apps/details?id=example.cricket",
            "Movie Finder", "https://play.google.com/store/apps/details?id=example.movies",
            "Quiz Time", "https://play.google.com/store/apps/details?id=example.quiz");

    /**
     * Returns the data string of the next started intent after checking it is ACTION_VIEW, that is
     * the link a click opened.
     */
    static String nextLink(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /** The ads grid holds five passes of the list, and an item or its Install text opens its link. */
    static void assertAdsGrid(Activity activity, RecyclerView grid) throws Exception {
        idleUntil(() -> grid.getAdapter() != null);
        // Three served items repeated five times gives 15. Position p shows item p % 3, so
        // position 0 is the first item and position 4 is item 1, Movie Finder.
        assertEquals(15, grid.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns null for positions not laid out, so positions 0
        // and 4 must be bound on screen here.
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        first.performClick();
        assertEquals(LINKS.get("Cricket Scores"), nextLink(activity));
        View fifth = grid.findViewHolderForAdapterPosition(4).itemView;
        assertEquals("Movie Finder", ((TextView) fifth.findViewById(R.id.name)).getText().toString());
        // The Install text opens the same link as a click on the whole item.
        fifth.findViewById(R.id.Install).performClick();
        assertEquals(LINKS.get("Movie Finder"), nextLink(activity));
    }

    @Test
    public void skipScreenShowsTheGamesAndTheAdsAndLeadsOn() throws Exception {
        SkipActivity skip = Robolectric.buildActivity(SkipActivity.class).setup().get();
        ViewPager pager = skip.findViewById(R.id.viewpager);
        GamesInfiniteAdapter games = (GamesInfiniteAdapter) pager.getAdapter();
        Map<Integer, String> opened = new TreeMap<>();
        // Pages 0 and count - 1 are wrap pages repeating the last and first items. With six images
        // the count is 8, so pages 1 to 6 are the real ones.
        for (int page = 1; page < games.getCount() - 1; page++) {
            pager.setCurrentItem(page, false);
            // The pager keeps the current page and its neighbours attached, so each pass clicks
            // several banners. The map keeps one link per image index, however often an image is
            // clicked.
            for (int i = 0; i < pager.getChildCount(); i++) {
                View banner = pager.getChildAt(i).findViewById(R.id.ivBannner);
                banner.performClick();
                Intent tab = shadowOf(skip).getNextStartedActivity();
                // Every banner click must build an intent aimed at one fixed browser package.
                assertEquals("com.android.chrome", tab.getPackage());
                // indexOf finds the clicked banner's drawable in imagegallary, which ties each
                // link to an image index.
                opened.put(games.imagegallary.indexOf(((ImageView) banner).getDrawable()), tab.getDataString());
            }
        }
        String qureka = SkipActivity.PlayGamesqureka, gamezop = SkipActivity.PlayGamesGamzop;
        // The link alternates by image index: even indices open PlayGamesqureka, odd ones
        // PlayGamesGamzop. Map.equals ignores the TreeMap's ordering.
        assertEquals(Map.of(0, qureka, 1, gamezop, 2, qureka, 3, gamezop, 4, qureka, 5, gamezop), opened);

        assertAdsGrid(skip, skip.findViewById(R.id.rvvertical));
        // Once the list has loaded, the progress bar is hidden.
        assertEquals(View.GONE, skip.findViewById(R.id.pro).getVisibility());

        skip.findViewById(R.id.txtskip).performClick();
        assertEquals(StartActivity.class.getName(), shadowOf(skip).getNextStartedActivity().getComponent().getClassName());
        // Skip opens StartActivity and finishes itself, so the start screen becomes the root of
        // the task.
        assertTrue(skip.isFinishing());

        SkipActivity again = Robolectric.buildActivity(SkipActivity.class).setup().get();
        again.onBackPressed();
        // A back press on a fresh skip screen finishes it too.
        assertTrue(again.isFinishing());
    }

    @Test
    public void moreScreenShowsTheListAsGridAndBanners() throws Exception {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        assertAdsGrid(more, more.findViewById(R.id.rvvertical));
        assertEquals(View.VISIBLE, more.findViewById(R.id.apps).getVisibility());
        assertEquals(View.VISIBLE, more.findViewById(R.id.apps1).getVisibility());

        ViewPager banners = more.findViewById(R.id.viewpager);
        // Three items plus two wrap pages: 3 + 2 = 5.
        assertEquals(3 + 2, banners.getAdapter().getCount());
        // Wrap pages repeat a real item's name and link, so looking the link up by the shown name
        // still matches on them.
        for (int i = 0; i < banners.getChildCount(); i++) {
            View page = banners.getChildAt(i);
            String name = ((TextView) page.findViewById(R.id.name)).getText().toString();
            page.findViewById(R.id.ivBannner).performClick();
            assertEquals(LINKS.get(name), nextLink(more));
        }
    }

    @Test
    public void exitScreenAsksBeforeLeaving() throws Exception {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // Exit shows the same six-item looping pager as home: 6 + 2.
        assertEquals(6 + 2, ((ViewPager) exit.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertAdsGrid(exit, exit.findViewById(R.id.rvvertical));

        exit.findViewById(R.id.ivMore).performClick();
        assertEquals(MoreActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());

        View overlay = exit.findViewById(R.id.fm);
        // The overlay starts hidden. The first back press shows it instead of finishing, and no1
        // inside it then finishes the exit screen.
        assertEquals(View.GONE, overlay.getVisibility());
        exit.onBackPressed();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertTrue(!exit.isFinishing());
        exit.findViewById(R.id.no1).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void anItemWithoutAKeyBuildsNoGridNorPager() throws Exception {
        // The lone item has image_path, ads_name and ads_Link but lacks a key the screen reads.
        // The test expects the progress bar to be hidden while neither adapter is ever set.
        SkipActivity.Adsurl = serve("ads.json", "{\"ad1\":[{\"image_path\":\"a\",\"ads_name\":\"b\",\"ads_Link\":\"c\"}]}");
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // The progress bar turning GONE is the sign that the response has been handled.
        idleUntil(() -> more.findViewById(R.id.pro).getVisibility() == View.GONE);
        assertNull(((RecyclerView) more.findViewById(R.id.rvvertical)).getAdapter());
        assertNull(((ViewPager) more.findViewById(R.id.viewpager)).getAdapter());
    }

    @Test
    public void anEmptyListLeavesTheProgressBarAndNoGrid() throws Exception {
        SkipActivity.Adsurl = serve("ads.json", "{\"ad1\":[]}");
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // No view changes here, so there is nothing to wait for. The looper is run for a fixed
        // second instead, after which the progress bar must still show and the grid must have no
        // adapter.
        idleAWhile();
        assertEquals(View.VISIBLE, exit.findViewById(R.id.pro).getVisibility());
        assertNull(((RecyclerView) exit.findViewById(R.id.rvvertical)).getAdapter());
    }

    @Test
    public void offlineTheGridIsBuiltEmptyAndTheProgressBarStays() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline. The grid still gets an adapter, but with zero
        // items, and the progress bar stays visible.
        shadowOf(cm).setActiveNetworkInfo(null);
        SkipActivity skip = Robolectric.buildActivity(SkipActivity.class).setup().get();
        RecyclerView grid = skip.findViewById(R.id.rvvertical);
        idleUntil(() -> grid.getAdapter() != null);
        assertEquals(0, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, skip.findViewById(R.id.pro).getVisibility());
    }
}
