/*
 * Checks the splash activity InitClass. On a first start it stores the all, hot and new lists,
 * saves their versions 5, 2 and 3 under "GameVersionXml", and opens the disclaimer. A later start,
 * marked by countNumber with those versions already stored, refetches no rows and opens the main
 * screen. With the server down, the splash must still move on. size treats a null list as empty
 * and is also used by other tests.
 */
package com.free.numerous.app.arcade;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import com.free.numerous.app.arcade.activity.DisclaimerActivity;
import com.free.numerous.app.arcade.dao.GameListDao;
import com.free.numerous.app.arcade.db.arcade.util.HandleAllGameDB;
import com.free.numerous.app.arcade.db.arcade.util.HandleHotGameDB;
import com.free.numerous.app.arcade.db.arcade.util.HandleNewGameDB;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Host.reset();
        Host.serverUp();
    }

    @Test
    public void firstStartFetchesTheListsAndALaterOneOnlyNewerLists() {
        Robolectric.buildActivity(InitClass.class).setup();
        Host.open(DisclaimerActivity.class);
        Host.waitUntil("the lists", () -> size(new HandleAllGameDB().readGameAllItemsFromDB(context)) == 16
                && size(new HandleHotGameDB().readHotGameAllItems(context)) == 10
                && size(new HandleNewGameDB().readNewGameAllItemsFromDB(context)) == 10);
        SharedPreferences versions = context.getSharedPreferences("GameVersionXml", Context.MODE_PRIVATE);
        Host.waitUntil("the versions", () -> versions.getInt("hotversion", 0) == 2
                && versions.getInt("topnewversion", 0) == 3 && versions.getInt("allversion", 0) == 5);

        // countNumber 1 marks the start as not the first; commit writes it before the next
        // InitClass reads it.
        versions.edit().putInt("countNumber", 1).commit();
        // The tables are emptied, so any refetch on the second start would show up as rows.
        new HandleAllGameDB().deleteAllGame(context);
        new HandleHotGameDB().deleteAllGame(context);
        new HandleNewGameDB().deleteAllGame(context);
        Robolectric.buildActivity(InitClass.class).setup();
        Host.open(MainActivity.class);
        // When no change is expected, there is nothing to wait for, so a fixed pause comes before
        // the empty checks.
        Host.settle(2500);
        assertEquals(0, size(new HandleAllGameDB().readGameAllItemsFromDB(context)));
        assertEquals(0, size(new HandleHotGameDB().readHotGameAllItems(context)));
        assertEquals(0, size(new HandleNewGameDB().readNewGameAllItemsFromDB(context)));
    }

    @Test
    public void withNoServerTheSplashStillGoesOn() {
        Host.serverDown();
        try {
            Robolectric.buildActivity(InitClass.class).setup();
            // The only check is that the disclaimer screen opens even though every request fails.
            Host.open(DisclaimerActivity.class);
        } finally {
            // Bringing the server back in finally keeps later tests unaffected, even if the open
            // fails.
            Host.serverUp();
        }
    }

    static int size(List<GameListDao> list) {
        // A reader that returns null counts as zero rows, so the waits can compare counts
        // directly.
        return list == null ? 0 : list.size();
    }
}
