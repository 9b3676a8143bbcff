package com.free.numerous.app.arcade;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.free.numerous.app.arcade.dao.GameListDao;
import com.free.numerous.app.arcade.db.arcade.ArcadeDBHelper;
import com.free.numerous.app.arcade.logic.ReadItemsFromGameLogic;

import gameserver.GameServer;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The host's part in tests: runs the main looper while the app's engines work, and builds started activities. */
final class Host {

    /** Main looper time that passes with each step, so layouts, frames and delayed posts run. */
    static final Duration FRAME = Duration.ofMillis(50);

    private Host() {
    }

    /** Clears the static list locks that an earlier test in the same sandbox may have left set. */
    static void reset() {
        InitClass.hotGameLocked = false;
        InitClass.topNewGameLocked = false;
        ReadItemsFromGameLogic.allGameLocked = false;
        ReadItemsFromGameLogic.hotGameLocked = false;
        ReadItemsFromGameLogic.topNewGameLocked = false;
        // The app opens its database on the DB engine alone; opening it here first keeps a test's
        // own reads from creating the tables at the same time.
        new ArcadeDBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().close();
    }

    static void waitUntil(String what, BooleanSupplier condition) {
        // 15 s of wall-clock time.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // The condition is checked only after a frame has run, so even a condition that is
            // already true costs one frame.
            shadowOf(Looper.getMainLooper()).idleFor(FRAME);
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws AssertionError, which ends the loop.
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets queued engine work run for a while, for checks that nothing more arrives. */
    static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // The condition only watches the clock, so the wait lasts the full time while the looper
        // keeps running.
        waitUntil(millis + " ms", () -> System.currentTimeMillis() >= end);
    }

    /** Waits for the app to start an activity, then builds it from the intent as the system would. */
    static <T extends Activity> T open(Class<T> expected) {
        // A one-element array lets the lambda hand back the intent it took.
        Intent[] started = new Intent[1];
        waitUntil("an activity to start", () ->
                (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Intent intent = started[0];
        // A different activity starting first fails the test instead of waiting for a later one.
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", not " + expected.getName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static final File UPLOADS = new File("target/uploads");
    private static GameServer server;

    /** Starts the game server stand-in from stubs/ on port 80, once. */
    static void serverUp() {
        // Only one server runs at a time; a second call keeps the first server.
        if (server == null) {
            try {
                server = new GameServer(80, new File("stubs/server"), UPLOADS);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void serverDown() {
        if (server != null) {
            server.stop();
            // Cleared so the next serverUp starts a fresh server.
            server = null;
        }
    }

    static GameListDao game(int serverId, String name, int status) {
        // For example, game(3, "Game3", 1) gives id 3, 103, icon "Game3.png" and ROM file
        // "Game3.zip", with status 1. LocalGamesTest names its ROM file in the same way, as
        // Game2.zip.
        return new GameListDao(serverId, name, 100 + serverId, "1M", name + ".png", "http://games.example/icons/",
                1, "2013-01-01", status, serverId, serverId, "http://games.example/roms/", name + ".zip", "owner" + serverId);
    }

    static ArrayList<GameListDao> games(String prefix, int from, int count, int status) {
        ArrayList<GameListDao> list = new ArrayList<GameListDao>();
        // Ids run from "from" to from + count - 1; games("Game", 1, 17, 0) gives Game1 to Game17.
        for (int i = from; i < from + count; i++) {
            list.add(game(i, prefix + i, status));
        }
        return list;
    }
}
