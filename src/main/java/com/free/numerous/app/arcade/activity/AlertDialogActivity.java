/*
 * Shows the network failure message in a dialog layout without a title bar. Either button closes
 * the screen, and OK first launches the system wireless settings.
 */
package com.free.numerous.app.arcade.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.free.numerous.app.arcade.R;

/**
 * Network error dialog: OK opens the network settings, Cancel closes it.
 */
public class AlertDialogActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog);
		((TextView) findViewById(R.id.neterrMess)).setText(R.string.net_fail_message);
		findViewById(R.id.dialog_ok).setOnClickListener(this);
		findViewById(R.id.dialog_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.dialog_ok) {
			startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
		}
		// This runs for both buttons, so after OK this screen is already gone when the user comes
		// back from the settings.
		finish();
	}
}
