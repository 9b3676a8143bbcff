/*
 * Shows the disclaimer. On confirm, it raises the run counter kept in shared preferences, opens
 * the main screen and finishes itself, so pressing back does not return here.
 */
package com.free.numerous.app.arcade.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.free.numerous.app.arcade.MainActivity;
import com.free.numerous.app.arcade.R;
import com.free.numerous.app.arcade.constant.Constant;
import com.google.analytics.tracking.android.EasyTracker;
import com.umeng.analytics.MobclickAgent;

/**
 * Shown on the first run; confirming records the run count so InitData skips it next time.
 */
public class DisclaimerActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.disclaimer);
		findViewById(R.id.confirmButton).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		SharedPreferences sp = getSharedPreferences(Constant.GAME_VERSION_XML, Context.MODE_PRIVATE);
		// Reads the stored count with 0 as the default and writes it back plus one, so the first
		// confirm stores 1. commit writes synchronously, so the new count is stored before
		// MainActivity is started.
		sp.edit().putInt(Constant.COUNT_NUMBER, sp.getInt(Constant.COUNT_NUMBER, 0) + 1).commit();
		startActivity(new Intent(this, MainActivity.class));
		finish();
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
