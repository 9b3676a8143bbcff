/*
 * Drives the app in one long run. After InitClass is built, the loop steps the main looper and
 * builds each activity the app starts, stopping once six seconds pass with no new one. It then
 * prints how many games the all-games table holds and the visible text of the last screen. If that
 * screen is a tab host, it also prints the text of its current tab's activity. The server is
 * started before the run and stopped after it, even when the run throws.
 */
package com.free.numerous.app.arcade;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.free.numerous.app.arcade.db.arcade.util.HandleAllGameDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: the README's start command. It starts the game server stand-in from stubs/, runs the
 * app in its host, Robolectric, from the launcher InitClass, builds each activity the app starts
 * until the app waits for the user, and prints the screen that shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Host.serverUp();
        try {
            run();
        } finally {
            Host.serverDown();
        }
    }

    private void run() throws Exception {
        Activity shown = Robolectric.buildActivity(InitClass.class).setup().get();
        System.out.println("started " + shown.getClass().getSimpleName());
        long quietSince = System.currentTimeMillis();
        // The six-second window restarts each time an activity opens, so a chain of screens keeps
        // the loop going; it ends 6000 ms after the last one opened.
        while (System.currentTimeMillis() - quietSince < 6000) {
            // Each pass advances the main looper by one frame, so posted and delayed messages get
            // to run.
            shadowOf(Looper.getMainLooper()).idleFor(Host.FRAME);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents without a component, that is implicit ones, are skipped rather than built.
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class);
                shown = Robolectric.buildActivity(type, next).setup().get();
                System.out.println("opened " + shown.getClass().getSimpleName());
                quietSince = System.currentTimeMillis();
            }
            // The real sleep gives work outside the main looper time to progress between looper
            // steps.
            Thread.sleep(100);
        }
        System.out.println("games stored: " + new HandleAllGameDB().readGameAllItemsFromDB(shown).size());
        System.out.println("== " + shown.getClass().getSimpleName() + " ==");
        print(shown.getWindow().getDecorView());
        if (shown instanceof TabActivity) {
            TabHost tabs = ((TabActivity) shown).getTabHost();
            // The tab's activity is built from the content intent in the current tab's spec, and
            // then gets 3 s of looper time before its text is printed.
            Intent content = shadowOf(shadowOf(tabs).getSpecByTag(tabs.getCurrentTabTag())).getContentAsIntent();
            Activity tab = Robolectric.buildActivity(
                    Class.forName(content.getComponent().getClassName()).asSubclass(Activity.class), content)
                    .setup().get();
            Host.settle(3000);
            System.out.println("== tab " + tab.getClass().getSimpleName() + " ==");
            print(tab.getWindow().getDecorView());
        }
    }

    /**
     * Walks the view tree depth first and prints each non-empty TextView text. A view that is not
     * shown stops the walk for its whole subtree, because isShown also checks the view's
     * ancestors.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
