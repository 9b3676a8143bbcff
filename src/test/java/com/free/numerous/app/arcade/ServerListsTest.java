/*
 * Runs the list screens with Host.serverUp in effect. setUp fetches the all, hot and new lists
 * through the three logic classes and waits for 16, 10 and 10 stored rows. tearDown deletes any
 * rom and icon files the tests wrote, so the file checks start fresh. The tests cover load-more
 * going from the database to a server page, empty server pages, rom download success and failure,
 * and icon fetching.
 */
package com.free.numerous.app.arcade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.free.numerous.app.arcade.activity.HotGameActivity;
import com.free.numerous.app.arcade.activity.TopNewGameActivity;
import com.free.numerous.app.arcade.constant.Constant;
import com.free.numerous.app.arcade.dao.GameListDao;
import com.free.numerous.app.arcade.db.arcade.util.HandleAllGameDB;
import com.free.numerous.app.arcade.db.arcade.util.HandleHotGameDB;
import com.free.numerous.app.arcade.db.arcade.util.HandleNewGameDB;
import com.free.numerous.app.arcade.logic.AllJieJiGameLogic;
import com.free.numerous.app.arcade.logic.HotJieJiGameLogic;
import com.free.numerous.app.arcade.logic.TopNewJieJiGameLogic;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServerListsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Host.reset();
        Host.serverUp();
        new AllJieJiGameLogic(context).getGameList(5, 0, 1000);
        new HotJieJiGameLogic(context).getGameList(2, 0, 10);
        new TopNewJieJiGameLogic(context).getGameList(3, 0, 10);
        // The fetches finish in the background, so setUp waits for all three tables before any
        // test begins. All-games is expected to hold 16 rows, while hot and new hold only the 10
        // of their first page.
        Host.waitUntil("the lists", () -> StartUpTest.size(new HandleAllGameDB().readGameAllItemsFromDB(context)) == 16
                && StartUpTest.size(new HandleHotGameDB().readHotGameAllItems(context)) == 10
                && StartUpTest.size(new HandleNewGameDB().readNewGameAllItemsFromDB(context)) == 10);
    }

    @After
    public void tearDown() {
        for (String dir : new String[] { Constant.ROM_PATH, Constant.ICON_PATH }) {
            File[] files = new File(dir).listFiles();
            // listFiles returns null when the folder does not exist, hence the null test inside
            // the loop condition.
            for (int i = 0; files != null && i < files.length; i++) {
                files[i].delete();
            }
        }
    }

    @Test
    public void hotLoadMoreGoesToTheServerPastTheDatabase() {
        HotGameActivity activity = Robolectric.buildActivity(HotGameActivity.class).setup().get();
        // The totals are 14 for hot and 12 for new: ten rows from the database, then one server
        // page of 4 or 2 more rows. A second load-more finds nothing and shows the toast.
        loadMoreUntilNone(activity, R.id.hotGameListView, 14, "No more hot games");
    }

    @Test
    public void topNewLoadMoreGoesToTheServerPastTheDatabase() {
        TopNewGameActivity activity = Robolectric.buildActivity(TopNewGameActivity.class).setup().get();
        loadMoreUntilNone(activity, R.id.topNewListView, 12, "No more new games");
    }

    @Test
    public void anEmptyFirstPageKeepsTheStoredGamesAndReleasesTheListLocks() {
        // The middle argument of 100, where setUp used 0, makes each server answer an empty first
        // page.
        new AllJieJiGameLogic(context).getGameList(6, 100, 10);
        new HotJieJiGameLogic(context).getGameList(2, 100, 10);
        new TopNewJieJiGameLogic(context).getGameList(3, 100, 10);
        // Both flags must read false after the empty fetches; otherwise later hot or new loads
        // would stay locked.
        Host.waitUntil("the locks", () -> !InitClass.hotGameLocked && !InitClass.topNewGameLocked);
        // No flag marks the end of the all-games fetch, so a fixed pause is used. The table must
        // still hold 16 rows, which shows that an empty page does not wipe stored games.
        Host.settle(2500);
        assertEquals(16, StartUpTest.size(new HandleAllGameDB().readGameAllItemsFromDB(context)));
    }

    private static void loadMoreUntilNone(android.app.Activity activity, int listId, int total, String none) {
        ListView list = (ListView) activity.findViewById(listId);
        // The first 10 rows come from the database, before any click.
        Host.waitUntil("first page", () -> GameListTest.rows(list) == 10);
        GameListTest.clickMore(list);
        Host.waitUntil("the server's page", () -> GameListTest.rows(list) == total);
        GameListTest.clickMore(list);
        Host.waitUntil("no more", () -> none.equals(ShadowToast.getTextOfLatestToast()));
        // Rechecking the count after the no-more toast shows that the empty fetch added no rows.
        assertEquals(total, GameListTest.rows(list));
    }

    @Test
    public void romDownloadMarksTheGameAndShowsPlay() {
        HotGameActivity activity = Robolectric.buildActivity(HotGameActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.hotGameListView);
        Host.waitUntil("first page", () -> GameListTest.rows(list) == 10);
        GameListDao game = (GameListDao) list.getAdapter().getItem(0);
        // Row 0 is expected to download successfully and row 3 to fail, which covers both outcomes
        // on the same screen.
        assertEquals("turboracer.zip", game.gameRomName);
        list.getAdapter().getView(0, null, list).findViewById(R.id.download).performClick();
        Host.waitUntil("the download", () -> "Downloaded successfully!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new File(Constant.ROM_PATH, "turboracer.zip").length() > 0);
        // The status is written in the background, so it is awaited separately from the toast.
        Host.waitUntil("the status", () ->
                new HandleAllGameDB().readGameItemFromDBByGameRomName(context, "turboracer.zip").gameStatus == 1);
        // A fresh view for row 0 is bound from the updated game, so its buttons reflect the
        // downloaded status.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.play).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.download).getVisibility());

        GameListDao missing = (GameListDao) list.getAdapter().getItem(3);
        assertEquals("ghosthunter.zip", missing.gameRomName);
        list.getAdapter().getView(3, null, list).findViewById(R.id.download).performClick();
        Host.waitUntil("the failure", () -> "Download failed !".equals(ShadowToast.getTextOfLatestToast()));
        row = list.getAdapter().getView(3, null, list);
        // After a failure the download button is visible and enabled again, play stays hidden, and
        // the stored status stays 0, so the user can retry.
        assertEquals(View.VISIBLE, row.findViewById(R.id.download).getVisibility());
        assertTrue(row.findViewById(R.id.download).isEnabled());
        assertEquals(View.GONE, row.findViewById(R.id.play).getVisibility());
        assertEquals(0, new HandleAllGameDB().readGameItemFromDBByGameRomName(context, "ghosthunter.zip").gameStatus);
    }

    @Test
    public void missingIconIsFetchedToTheIconFolder() {
        // This relies on tearDown having removed icons from earlier tests.
        assertEquals(false, new File(Constant.ICON_PATH, "turboracer.png").exists());
        HotGameActivity activity = Robolectric.buildActivity(HotGameActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.hotGameListView);
        Host.waitUntil("first page", () -> GameListTest.rows(list) == 10);
        File icon = new File(Constant.ICON_PATH, "turboracer.png");
        ImageView before = (ImageView) list.getAdapter().getView(0, null, list).findViewById(R.id.GameImageView);
        Host.waitUntil("the icon", () -> icon.length() > 0);
        // A row bound before the icon file existed shows a 48-pixel-wide image. A row bound
        // afterwards shows the fetched file, which is 32 pixels wide.
        assertEquals(48, ((BitmapDrawable) before.getDrawable()).getBitmap().getWidth());
        ImageView after = (ImageView) list.getAdapter().getView(0, null, list).findViewById(R.id.GameImageView);
        assertEquals(32, ((BitmapDrawable) after.getDrawable()).getBitmap().getWidth());
    }
}
