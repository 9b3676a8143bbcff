/*
 * Checks what tapping a game does, depending on whether the emulator package is installed. With it
 * installed, tapping the local grid sends a startup broadcast that names the rom file. Without it,
 * the hot list's play button opens the emulator's store page. setUp stores the same single game in
 * both the all-games and hot-games tables, so each screen has exactly one row to tap.
 */
package com.free.numerous.app.arcade;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.GridView;
import android.widget.ListView;

import com.free.numerous.app.arcade.activity.HotGameActivity;
import com.free.numerous.app.arcade.activity.LocalGameActivity;
import com.free.numerous.app.arcade.dao.GameListDao;
import com.free.numerous.app.arcade.db.arcade.util.HandleAllGameDB;
import com.free.numerous.app.arcade.db.arcade.util.HandleHotGameDB;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    @Before
    public void setUp() {
        Host.reset();
        ArrayList<GameListDao> games = new ArrayList<GameListDao>();
        games.add(Host.game(1, "Game1", 1));
        // Writing the same list to both tables lets each activity below find the game, whichever
        // of the two tables it reads.
        new HandleAllGameDB().writeGameItemsToDB(RuntimeEnvironment.getApplication(), games);
        new HandleHotGameDB().writeGameItemsToDB(RuntimeEnvironment.getApplication(), games);
    }

    @Test
    public void installedEmulatorGetsTheRomName() {
        PackageInfo emulator = new PackageInfo();
        emulator.packageName = "com.elex.gamemaster";
        // Registering the package with the shadow package manager is what makes the emulator count
        // as installed; the second test leaves this out, so there the emulator is missing.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(emulator);
        LocalGameActivity activity = Robolectric.buildActivity(LocalGameActivity.class).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.localGame_gridview);
        // The grid fills in the background, so the click waits until its one row is present.
        Host.waitUntil("the grid", () -> grid.getAdapter().getCount() == 1);
        // The item click goes through the grid itself, not through a button inside the row view.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the last broadcast is checked, because other broadcasts may have been sent while
        // the activity started.
        Intent startup = sent.get(sent.size() - 1);
        assertEquals("com.game.arcadegame337.startup", startup.getAction());
        // The extra named "pkgname" carries the rom file name, not a package name.
        assertEquals("Game1.zip", startup.getStringExtra("pkgname"));
    }

    @Test
    public void missingEmulatorOpensItsStorePage() {
        HotGameActivity activity = Robolectric.buildActivity(HotGameActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.hotGameListView);
        Host.waitUntil("the hot list", () -> GameListTest.rows(list) == 1);
        // Here the play button inside row 0's view is clicked, rather than the row itself.
        list.getAdapter().getView(0, null, list).findViewById(R.id.play).performClick();
        // getNextStartedActivity returns the intent the activity asked to start; with no emulator
        // installed, this must be a VIEW intent for a market URI.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.elex.gamemaster", store.getDataString());
    }
}
