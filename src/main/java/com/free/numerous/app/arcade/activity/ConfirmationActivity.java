/*
 * Confirms a finished upload and sends the user back to the main screen.
 */
package com.free.numerous.app.arcade.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.free.numerous.app.arcade.MainActivity;
import com.free.numerous.app.arcade.R;

/**
 * Shown after a successful upload; the button goes back to the main screen.
 */
public class ConfirmationActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.confirmation);
		findViewById(R.id.confirmButton).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this, MainActivity.class);
		// CLEAR_TOP finishes the activities stacked above an existing MainActivity, so the upload
		// screens are not left behind it.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}
}
