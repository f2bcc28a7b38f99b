package com.belberix.freeguideforhotstar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

/** Serves stubs/www on loopback and points the app's remote URLs at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    StubServer server;
    private final List<StubServer> others = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new StubServer(new File("stubs/www"));
        SplashActivity.url = server.base + "/config.json";
        SkipActivity.Adsurl = server.base + "/ads.json";
    }

    @After
    public void stopServer() {
        server.stop();
        others.forEach(StubServer::stop);
    }

    /** Serves one document from a folder of its own and returns its URL. */
    String serve(String name, String json) throws Exception {
        File folder = Files.createTempDirectory("stub").toFile();
        Files.writeString(new File(folder, name).toPath(), json);
        StubServer other = new StubServer(folder);
        others.add(other);
        return other.base + "/" + name;
    }

    /** Runs the main looper until the condition holds, as Volley's responses arrive on it. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper for a second, where a response must change nothing. */
    static void idleAWhile() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
