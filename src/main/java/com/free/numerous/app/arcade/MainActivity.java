/*
 * Builds the main tab screen and starts the upload flow. Each of the four tabs hosts its own
 * activity, started from an explicit intent, and shows an inflated layout as its label. A click on
 * the upload area opens UploadGamesActivity. On creation the screen also puts a
 * LocalJiejiGameLogic job on the DB engine's queue instead of running that work itself.
 */
package com.free.numerous.app.arcade;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;

import com.free.numerous.app.arcade.activity.HotGameActivity;
import com.free.numerous.app.arcade.activity.LocalGameActivity;
import com.free.numerous.app.arcade.activity.SearchGameActivity;
import com.free.numerous.app.arcade.activity.TopNewGameActivity;
import com.free.numerous.app.arcade.activity.UploadGamesActivity;
import com.free.numerous.app.arcade.app.HandleEngine;
import com.free.numerous.app.arcade.logic.LocalJiejiGameLogic;
import com.google.analytics.tracking.android.EasyTracker;
import com.umeng.analytics.MobclickAgent;

/**
 * Main screen: the hot, top-new, local and search tabs, and the way into the upload screens.
 */
public class MainActivity extends TabActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		TabHost tabHost = getTabHost();
		// Tabs are added in this order, so the first one added, hot, becomes the current tab.
		// MainScreenTest checks these tags, their contents and their labels in the same order.
		addTab(tabHost, "hot", R.layout.tabhottext, HotGameActivity.class);
		addTab(tabHost, "topnew", R.layout.tabtopnewtext, TopNewGameActivity.class);
		addTab(tabHost, "local", R.layout.tablocaltext, LocalGameActivity.class);
		addTab(tabHost, "search", R.layout.tabsearchtext, SearchGameActivity.class);
		findViewById(R.id.uploadromlayout).setOnClickListener(this);
		// The ROMs already in the ROM folder count as downloaded once the lists are written.
		HandleEngine.getDBEngine().getQueue().put(new LocalJiejiGameLogic(this));
	}

	/**
	 * Adds one tab. Its label is the given layout inflated without a parent, and its content is
	 * the given activity class started from an explicit intent.
	 */
	private void addTab(TabHost tabHost, String tag, int indicatorLayout, Class<?> content) {
		View indicator = getLayoutInflater().inflate(indicatorLayout, null);
		tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(indicator)
				.setContent(new Intent(this, content)));
	}

	/**
	 * Only the upload area registers this listener, so every click opens UploadGamesActivity
	 * without checking the view's id.
	 */
	@Override
	public void onClick(View v) {
		startActivity(new Intent(this, UploadGamesActivity.class));
	}

	@Override
	protected void onResume() {
		// The analytics calls come in pairs: onResume with onPause, and onStart with onStop.
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onStart() {
		EasyTracker.getInstance().activityStart(this);
		super.onStart();
	}

	@Override
	protected void onStop() {
		EasyTracker.getInstance().activityStop(this);
		super.onStop();
	}
}
