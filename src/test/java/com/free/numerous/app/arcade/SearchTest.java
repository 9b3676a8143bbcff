/*
 * Drives the search screen with thirteen stored games. It checks that the eight suggestion labels
 * show stored names, that a partial query finds one game, and that tapping a suggestion copies its
 * name into the box and searches for it. It also checks that a query with no match and an empty
 * query each show their own toast. Every step waits, because results arrive in the background.
 */
package com.free.numerous.app.arcade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.free.numerous.app.arcade.activity.SearchGameActivity;
import com.free.numerous.app.arcade.dao.GameListDao;
import com.free.numerous.app.arcade.db.arcade.util.HandleAllGameDB;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void suggestionsMatchesNoMatchAndEmptyInput() {
        Host.reset();
        // Twelve generated names plus Pacman make more games than there are labels, so the check
        // is only that each label shows some stored name, not which one.
        ArrayList<GameListDao> games = Host.games("Game", 1, 12, 0);
        games.add(Host.game(13, "Pacman", 0));
        new HandleAllGameDB().writeGameItemsToDB(RuntimeEnvironment.getApplication(), games);
        SearchGameActivity activity = Robolectric.buildActivity(SearchGameActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.allGameListView);
        int[] labels = { R.id.gamename1, R.id.gamename2, R.id.gamename3, R.id.gamename4, R.id.gamename5,
                R.id.gamename6, R.id.gamename7, R.id.gamename8 };
        TextView first = (TextView) activity.findViewById(R.id.gamename1);
        // Suggestions fill in later; once the first label has text, the loop below can read all
        // eight.
        Host.waitUntil("suggestions", () -> first.getText().length() > 0);
        List<String> names = new ArrayList<String>();
        for (GameListDao game : games) {
            names.add(game.gameName);
        }
        for (int label : labels) {
            assertTrue(names.contains(((TextView) activity.findViewById(label)).getText().toString()));
        }

        EditText input = (EditText) activity.findViewById(R.id.searchContent);
        // "acm" sits inside "Pacman" and matches no other stored name, so exactly one row is
        // expected, and the match cannot be limited to prefixes.
        input.setText("acm");
        activity.findViewById(R.id.search).performClick();
        Host.waitUntil("a match", () -> list.getAdapter().getCount() == 1);
        assertEquals("Pacman", ((GameListDao) list.getAdapter().getItem(0)).gameName);
        assertEquals(View.VISIBLE, list.getVisibility());

        // Tapping a label must put its text into the input field and then search for it, so the
        // first result equals the tapped name.
        first.performClick();
        assertEquals(first.getText().toString(), input.getText().toString());
        Host.waitUntil("the tapped name", () -> first.getText().toString()
                .equals(((GameListDao) list.getAdapter().getItem(0)).gameName));

        input.setText("zzz");
        activity.findViewById(R.id.search).performClick();
        Host.waitUntil("no match toast", () -> "No game found".equals(ShadowToast.getTextOfLatestToast()));

        // Empty input gets its own hint toast, separate from the no-match toast above.
        input.setText("");
        activity.findViewById(R.id.search).performClick();
        Host.waitUntil("hint toast", () -> "Please enter a game name".equals(ShadowToast.getTextOfLatestToast()));
    }
}
