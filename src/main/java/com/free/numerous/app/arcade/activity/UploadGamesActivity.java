/*
 * Opens the upload flow. The screen reads the policies text from a raw resource into its text
 * view. One button moves on to UploadFileActivity and the other just closes the screen. Both
 * buttons finish this screen, so going back from the file browser skips the policies.
 */
package com.free.numerous.app.arcade.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.free.numerous.app.arcade.R;
import com.google.analytics.tracking.android.EasyTracker;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * First upload screen: shows the content policies and leads to the file browser.
 */
public class UploadGamesActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.uploadgamefirst);
		((TextView) findViewById(R.id.contentPolicesText)).setText(readPolicies());
		findViewById(R.id.uploadrom).setOnClickListener(this);
		findViewById(R.id.uploadback).setOnClickListener(this);
	}

	/**
	 * Copies the raw resource into memory 1024 bytes at a time and decodes it with the platform's
	 * default charset. On an IOException the stack trace is printed and whatever was read so far
	 * is returned, which may be an empty string.
	 */
	private String readPolicies() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			InputStream in = getResources().openRawResource(R.raw.policies);
			byte[] buffer = new byte[1024];
			int read;
			while ((read = in.read(buffer)) != -1) {
				// Only the count actually read is written, because the last read usually fills
				// just part of the buffer.
				out.write(buffer, 0, read);
			}
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return out.toString();
	}

	@Override
	public void onClick(View v) {
		// Ids other than these two fall through and do nothing.
		switch (v.getId()) {
		case R.id.uploadrom:
			startActivity(new Intent(this, UploadFileActivity.class));
			finish();
			break;
		case R.id.uploadback:
			finish();
			break;
		}
	}

	@Override
	protected void onResume() {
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
