package com.belberix.freeguideforhotstar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start: does a launcher's part under Robolectric. With the stand-in server up, it launches the
 * splash, lets its 7 s run out, opens the screen that the splash asked for and prints what it shows.
 * Run by README's start command; the test run leaves it out.
 */
public class Start extends ServerTest {

    @Test
    public void start() throws Exception {
        SplashActivity splash = SplashActivityTest.launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        RecyclerView grid = screen.findViewById(R.id.rvvertical);
        idleUntil(() -> grid.getAdapter() != null);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("  ad: " + ((TextView) grid.getChildAt(i).findViewById(R.id.name)).getText());
        }
    }
}
