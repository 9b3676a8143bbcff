/*
 * Covers the local tab and the ROM folder scan. The grid should list each game marked downloaded
 * once, drawing from the all, hot and top-new tables. It should show the no-data image when there
 * is no such game. Starting MainActivity with a matching file in the ROM folder should mark that
 * game downloaded. A lookup of an unknown id in LocalGameDataBaseManager must close the cursor it
 * opened.
 */
package com.free.numerous.app.arcade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.GridView;

import com.free.numerous.app.arcade.activity.LocalGameActivity;
import com.free.numerous.app.arcade.constant.Constant;
import com.free.numerous.app.arcade.dao.GameListDao;
import com.free.numerous.app.arcade.db.arcade.LocalGameDataBaseManager;
import com.free.numerous.app.arcade.db.arcade.util.HandleAllGameDB;
import com.free.numerous.app.arcade.db.arcade.util.HandleHotGameDB;
import com.free.numerous.app.arcade.db.arcade.util.HandleNewGameDB;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalGamesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Host.reset();
    }

    @Test
    public void gridShowsEachDownloadedGameOnce() {
        // Game1 has status 1 in both the all and hot tables, Game2 has status 0, and Game3 has
        // status 1 only in the top-new table. The grid is expected to hold Game1 once and then
        // Game3, and to leave out Game2.
        ArrayList<GameListDao> all = new ArrayList<GameListDao>();
        all.add(Host.game(1, "Game1", 1));
        all.add(Host.game(2, "Game2", 0));
        new HandleAllGameDB().writeGameItemsToDB(context, all);
        ArrayList<GameListDao> hot = new ArrayList<GameListDao>();
        hot.add(Host.game(1, "Game1", 1));
        new HandleHotGameDB().writeGameItemsToDB(context, hot);
        ArrayList<GameListDao> topNew = new ArrayList<GameListDao>();
        topNew.add(Host.game(3, "Game3", 1));
        new HandleNewGameDB().writeGameItemsToDB(context, topNew);

        LocalGameActivity activity = Robolectric.buildActivity(LocalGameActivity.class).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.localGame_gridview);
        // The test first waits for any rows and then asserts exactly 2, so a duplicated Game1
        // makes it fail rather than time out.
        Host.waitUntil("the grid", () -> grid.getAdapter().getCount() > 0);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Game1", ((GameListDao) grid.getAdapter().getItem(0)).gameName);
        assertEquals("Game3", ((GameListDao) grid.getAdapter().getItem(1)).gameName);
        assertEquals(View.GONE, activity.findViewById(R.id.localGameNoDataImageView).getVisibility());
    }

    @Test
    public void noDownloadedGameShowsTheNoDataImage() {
        // Nothing is written here, so the grid has no game and the image is expected to become
        // visible.
        LocalGameActivity activity = Robolectric.buildActivity(LocalGameActivity.class).setup().get();
        View noData = activity.findViewById(R.id.localGameNoDataImageView);
        Host.waitUntil("the no-data image", () -> noData.getVisibility() == View.VISIBLE);
    }

    @Test
    public void romFilesMarkTheirGamesDownloaded() throws Exception {
        ArrayList<GameListDao> all = new ArrayList<GameListDao>();
        all.add(Host.game(1, "Game1", 1));
        all.add(Host.game(2, "Game2", 0));
        new HandleAllGameDB().writeGameItemsToDB(context, all);
        // The file name matches Game2's ROM file, Game2.zip as built by Host.game, while Game2
        // starts with status 0.
        File rom = new File(Constant.ROM_PATH, "Game2.zip");
        rom.getParentFile().mkdirs();
        rom.createNewFile();
        try {
            // Building MainActivity is enough, because its onCreate puts the ROM folder job on the
            // DB engine's queue.
            Robolectric.buildActivity(MainActivity.class).setup();
            Host.waitUntil("the ROM folder marking", () -> {
                // Exactly one game, Game2, may carry status 1. This also requires Game1, stored
                // with status 1 but with no file, to lose that status.
                ArrayList<GameListDao> marked = new HandleAllGameDB().readGameItemsFromDBByGameStatus(context, 1);
                return marked.size() == 1 && "Game2".equals(marked.get(0).gameName);
            });
        } finally {
            // The file is removed even when the wait fails, so it cannot mark games in later
            // tests.
            rom.delete();
        }
    }

    @Test
    public void aLookupOfAMissingIdClosesItsCursor() throws Exception {
        LocalGameDataBaseManager manager = new LocalGameDataBaseManager(context);
        ArrayList<Cursor> cursors = new ArrayList<Cursor>();
        // A second connection to the same database file, whose cursor factory records every cursor
        // it creates, so the test can check whether the manager closed it.
        SQLiteDatabase tracked = SQLiteDatabase.openDatabase(context.getDatabasePath("arcadeDataBase.db").getPath(),
                (db, driver, table, query) -> {
                    Cursor cursor = new SQLiteCursor(driver, table, query);
                    cursors.add(cursor);
                    return cursor;
                }, SQLiteDatabase.OPEN_READWRITE);
        // The manager's private db field is swapped through reflection for the tracking
        // connection. Its own connection is kept so it can be closed at the end.
        Field dbField = LocalGameDataBaseManager.class.getDeclaredField("db");
        dbField.setAccessible(true);
        SQLiteDatabase own = (SQLiteDatabase) dbField.get(manager);
        dbField.set(manager, tracked);
        assertNull(manager.getGameItemById(404));
        // The lookup is expected to run exactly one query, and that cursor must be closed even
        // though no row was found and null came back.
        assertEquals(1, cursors.size());
        assertTrue(cursors.get(0).isClosed());
        // The manager is closed through its own method. The connection it first held is closed
        // directly, because its field no longer points at it.
        manager.closeLocalGameDataBase();
        own.close();
    }
}
