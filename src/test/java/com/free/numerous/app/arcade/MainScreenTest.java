/*
 * Checks that MainActivity registers the four tabs in order, each with the right tag, content
 * activity and label text. It also checks that clicking the upload area starts
 * UploadGamesActivity.
 */
package com.free.numerous.app.arcade;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TabHost;
import android.widget.TextView;

import com.free.numerous.app.arcade.activity.HotGameActivity;
import com.free.numerous.app.arcade.activity.LocalGameActivity;
import com.free.numerous.app.arcade.activity.SearchGameActivity;
import com.free.numerous.app.arcade.activity.TopNewGameActivity;
import com.free.numerous.app.arcade.activity.UploadGamesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void fourTabsAndTheWayIntoUpload() {
        // Reset opens the database before the job that MainActivity queues on creation can open
        // it.
        Host.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabHost tabs = main.getTabHost();
        String[] tags = { "hot", "topnew", "local", "search" };
        Class<?>[] contents = { HotGameActivity.class, TopNewGameActivity.class, LocalGameActivity.class,
                SearchGameActivity.class };
        // The labels are the text of each inflated indicator layout, whose root must be a TextView
        // for the cast below to work.
        String[] labels = { "Hot", "Top new", "Local", "Search" };
        for (int i = 0; i < tags.length; i++) {
            TabHost.TabSpec spec = shadowOf(tabs).getSpecByTag(tags[i]);
            assertEquals(contents[i].getName(),
                    shadowOf(spec).getContentAsIntent().getComponent().getClassName());
            assertEquals(labels[i], ((TextView) shadowOf(spec).getIndicatorAsView()).getText().toString());
        }
        main.findViewById(R.id.uploadromlayout).performClick();
        // Host.open fails unless the next started intent names UploadGamesActivity, and then
        // builds that screen.
        Host.open(UploadGamesActivity.class);
    }
}
