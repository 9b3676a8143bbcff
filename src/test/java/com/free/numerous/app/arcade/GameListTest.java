/*
 * Checks paging of the hot and top-new lists read from the database. The same 17 games are stored
 * in the all-games table and in the list's own table. The activity is expected to show the first
 * 10, and each footer click adds up to 5 more. The top-new test follows the list to its end at 10,
 * 15 and then 17 rows. It then expects a toast once no games remain, with the footer text shown
 * again and its progress bar hidden.
 */
package com.free.numerous.app.arcade;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.free.numerous.app.arcade.activity.HotGameActivity;
import com.free.numerous.app.arcade.activity.TopNewGameActivity;
import com.free.numerous.app.arcade.dao.GameListDao;
import com.free.numerous.app.arcade.db.arcade.util.HandleAllGameDB;
import com.free.numerous.app.arcade.db.arcade.util.HandleHotGameDB;
import com.free.numerous.app.arcade.db.arcade.util.HandleNewGameDB;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameListTest {

    /**
     * Game1 to Game17, with server ids 1 to 17, all with status 0.
     */
    private final ArrayList<GameListDao> games = Host.games("Game", 1, 17, 0);

    @Before
    public void setUp() {
        // Reset comes first, so list locks left set by an earlier test cannot block the loads.
        Host.reset();
        new HandleAllGameDB().writeGameItemsToDB(RuntimeEnvironment.getApplication(), games);
    }

    @Test
    public void hotListShowsTenRowsAndTheFooterAddsFive() {
        new HandleHotGameDB().writeGameItemsToDB(RuntimeEnvironment.getApplication(), games);
        HotGameActivity activity = Robolectric.buildActivity(HotGameActivity.class).setup().get();
        checkPaging(activity, R.id.hotGameListView);
    }

    @Test
    public void topNewListShowsTenRowsTheFooterAddsFiveAndIsReadyAgainAtTheEnd() {
        new HandleNewGameDB().writeGameItemsToDB(RuntimeEnvironment.getApplication(), games);
        TopNewGameActivity activity = Robolectric.buildActivity(TopNewGameActivity.class).setup().get();
        checkPaging(activity, R.id.topNewListView);
        ListView list = (ListView) activity.findViewById(R.id.topNewListView);
        clickMore(list);
        // The third page holds only the last 2 games, so the count goes from 15 to 17.
        Host.waitUntil("last page", () -> rows(list) == 17);
        clickMore(list);
        Host.waitUntil("no more", () -> "No more new games".equals(ShadowToast.getTextOfLatestToast()));
        View foot = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        assertEquals(View.VISIBLE, foot.findViewById(R.id.footViewText).getVisibility());
        assertEquals(View.INVISIBLE, foot.findViewById(R.id.footViewProgressBar).getVisibility());
    }

    /**
     * Shared by both tests. It waits for 10 rows and checks that the first is Game1, then clicks
     * the footer and waits for 15 rows with Game15 at index 14. This shows the list keeps the
     * stored order.
     */
    static void checkPaging(Activity activity, int listId) {
        ListView list = (ListView) activity.findViewById(listId);
        Host.waitUntil("first page", () -> rows(list) == 10);
        assertEquals("Game1", ((GameListDao) list.getAdapter().getItem(0)).gameName);
        clickMore(list);
        Host.waitUntil("second page", () -> rows(list) == 15);
        assertEquals("Game15", ((GameListDao) list.getAdapter().getItem(14)).gameName);
    }

    /**
     * Counts only game rows. The footer makes the list's adapter a HeaderViewListAdapter, and its
     * wrapped adapter leaves the footer out. Before an adapter is set this returns 0, so the wait
     * simply goes on.
     */
    static int rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter == null ? 0 : ((HeaderViewListAdapter) adapter).getWrappedAdapter().getCount();
    }

    /**
     * getView at the last position returns the footer view itself, so clicking its text runs the
     * footer's own listener.
     */
    static void clickMore(ListView list) {
        ListAdapter adapter = list.getAdapter();
        adapter.getView(adapter.getCount() - 1, null, list).findViewById(R.id.footViewText).performClick();
    }
}
