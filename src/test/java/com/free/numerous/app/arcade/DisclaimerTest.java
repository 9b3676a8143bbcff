/*
 * Checks that confirming the disclaimer opens MainActivity and stores a run count of 1, and that
 * InitData then no longer treats the run as a first start.
 */
package com.free.numerous.app.arcade;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.free.numerous.app.arcade.activity.DisclaimerActivity;
import com.free.numerous.app.arcade.data.InitData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DisclaimerTest {

    @Test
    public void confirmRecordsTheRunAndOpensTheMainScreen() {
        DisclaimerActivity activity = Robolectric.buildActivity(DisclaimerActivity.class).setup().get();
        activity.findViewById(R.id.confirmButton).performClick();
        // The click only records the intent, and getNextStartedActivity returns that recorded
        // intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, activity.getSharedPreferences("GameVersionXml", Context.MODE_PRIVATE).getInt("countNumber", 0));
        // InitData is built here only for its effect on the static isFirstCreate, which the next
        // assertion reads.
        new InitData(activity);
        assertEquals(false, InitData.isFirstCreate);
    }
}
