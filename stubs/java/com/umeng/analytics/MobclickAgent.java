// Stand-in for the Umeng MobclickAgent, an analytics service that can't be had here.
// It only keeps the members the activities call, and sends nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
