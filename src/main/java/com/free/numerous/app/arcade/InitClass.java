package com.free.numerous.app.arcade;

import android.app.Activity;
import android.os.Bundle;

import com.free.numerous.app.arcade.app.HandleEngine;
import com.free.numerous.app.arcade.constant.Constant;
import com.free.numerous.app.arcade.data.InitData;
import com.free.numerous.app.arcade.logic.LoginLogic;
import com.google.analytics.tracking.android.EasyTracker;
import com.umeng.analytics.MobclickAgent;

/**
 * Splash screen and launcher: reads the global data, starts the engines and asks the server for
 * the list versions; LoginLogic then opens the next screen.
 */
public class InitClass extends Activity {
	/**
	 * Set while a hot or top-new list request is queued, so only one runs at a time.
	 */
	public static Boolean hotGameLocked = false;
	public static Boolean topNewGameLocked = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.arcade_splash);
		// InitData runs first, so the global data is read before either engine starts and before
		// the version request is sent.
		new InitData(this);
		HandleEngine.startupDBEngine();
		HandleEngine.startupNetEngine();
		// This activity does not open the next screen itself; LoginLogic starts it once the
		// version answer is handled.
		new LoginLogic().login(this, Constant.SERVER_URL + "/mddapi/version");
	}

	@Override
	protected void onResume() {
		// Umeng session tracking; each onResume call is paired with the onPause call below.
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
		// Analytics start and stop are paired in onStart and onStop.
		EasyTracker.getInstance().activityStart(this);
		super.onStart();
	}

	@Override
	protected void onStop() {
		EasyTracker.getInstance().activityStop(this);
		super.onStop();
	}
}
