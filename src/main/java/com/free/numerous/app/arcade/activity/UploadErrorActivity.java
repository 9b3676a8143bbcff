package com.free.numerous.app.arcade.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.free.numerous.app.arcade.R;

/**
 * Upload error screen; the extra "flag" tells a failed upload ("uploadfail") from a time-out
 * ("timeout").
 */
public class UploadErrorActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.uploaderror);
		TextView message = (TextView) findViewById(R.id.errorMessage);
		// equals on the literal also works when the extra is null. A missing extra or any other
		// value, "uploadfail" included, shows the upload-failed text.
		if ("timeout".equals(getIntent().getStringExtra("flag"))) {
			message.setText(R.string.networkTimeOut);
		} else {
			message.setText(R.string.uploadFailed);
		}
	}
}
