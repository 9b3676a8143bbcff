/*
 * Collects a title and description for a ROM zip and uploads it with the author name. The submit
 * button runs isContentCorrect, which validates input and calls isNetConnected. That method either
 * opens AlertDialogActivity or starts the UploadFileUtil task. The task shows a progress dialog
 * and posts a multipart form from the background thread. It turns the server reply into a result
 * code, which onPostExecute maps to a confirmation or error screen. The dialog's Cancel button
 * stops the transfer and opens the error screen.
 */
package com.free.numerous.app.arcade.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.free.numerous.app.arcade.R;
import com.free.numerous.app.arcade.app.CustomMultipartEntity;
import com.free.numerous.app.arcade.common.IsConnectUtil;
import com.free.numerous.app.arcade.uitls.InfoUtil;
import com.google.analytics.tracking.android.EasyTracker;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.UnknownHostException;
import java.util.Calendar;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class RomDetailActivity extends Activity implements View.OnClickListener,
		DialogInterface.OnClickListener {
	private ImageView imageBack;
	private TextView romName;
	private TextView nameText;
	private EditText title;
	private EditText description;
	private TextView errMessage;
	private Button submitBtn;
	/**
	 * Display name of the zip and its file path, both read from the starting intent's "zipName"
	 * and "path" extras.
	 */
	private String zipName;
	private String zipPath;
	private InfoUtil infoUtil = new InfoUtil();
	private CustomMultipartEntity mpEntity;
	private ProgressDialog pDialog;
	private boolean flag = true;
	private UploadFileUtil upload;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.romdetail);
		imageBack = (ImageView) findViewById(R.id.detailback);
		submitBtn = (Button) findViewById(R.id.submmitBtn);
		romName = (TextView) findViewById(R.id.zipName);
		errMessage = (TextView) findViewById(R.id.errorText);
		title = (EditText) findViewById(R.id.romTitle);
		description = (EditText) findViewById(R.id.romDescription);
		nameText = (TextView) findViewById(R.id.name);
		nameText.setText(infoUtil
				.getDefaultUserName(4));
		Intent intent = getIntent();
		zipName = intent.getStringExtra("zipName");
		zipPath = intent.getStringExtra("path");
		romName.setText(zipName);
		imageBack.setOnClickListener(this);
		submitBtn.setOnClickListener(this);
	}

	/**
	 * Uses a horizontal, determinate bar from 0, so onProgressUpdate percentages are drawn. Cancel
	 * routes to this activity's DialogInterface onClick.
	 */
	private void initProgressDialog() {
		pDialog = new ProgressDialog(this);
		pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pDialog.setTitle("Uploading...");
		pDialog.setIndeterminate(false);
		pDialog.setCancelable(true);
		pDialog.setProgress(0);
		pDialog.setButton("Cancel", this);
		pDialog.show();
	}

	private void isContentCorrect() {
		String romTitle = title.getText().toString();
		String romDescr = description.getText().toString();
		// Both fields must be non-empty. The title limit is "a".length() * 20 = 20 characters, so
		// a 20-character title passes and a 21-character one shows the max-length error.
		if (romTitle.equals("") || romDescr.equals("")) {
			errMessage.setText(R.string.romDetailTilteNotNull);
		} else if (romTitle.length() <= "a".length() * 20) {
			errMessage.setText("");
			isNetConnected();
		} else {
			errMessage.setText(R.string.romDetailTilteMaxLength);

		}
	}

	private void isNetConnected() {
		if (!IsConnectUtil.isConnect(this)) {
			Intent intent = new Intent(this, AlertDialogActivity.class);
			startActivity(intent);
		} else {
			// A new task is created per submit, since an AsyncTask instance can be executed only
			// once.
			upload = new UploadFileUtil(zipName, zipPath);
			// doInBackground ignores its params, so the URL that uploadRom builds its HttpPost
			// from is the one used.
			upload.execute("http://romupload.example/upload");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.detailback:
			// The back image and the back key both finish this screen and open UploadFileActivity.
			finish();
			Intent intent = new Intent(this, UploadFileActivity.class);
			startActivity(intent);
			break;
		case R.id.submmitBtn:
			isContentCorrect();
			break;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			finish();
			Intent intent = new Intent(this, UploadFileActivity.class);
			startActivity(intent);
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Result codes: "0" means success, "-1" and "-2" mean failures reported by the server or the
	 * transport, and "-3" means the host could not be resolved. "1" is the default when the reply
	 * matches no known body.
	 */
	class UploadFileUtil extends AsyncTask<String, Integer, String> {
		private String uploadFile;
		private String fileName;
		private long totalSize;
		/**
		 * These initializers run when the task is constructed on the UI thread, so the background
		 * upload reads copies instead of touching the views.
		 */
		private String romTitle = title.getText().toString();
		private String romDescr = description.getText().toString();
		private String userName = nameText.getText().toString();

		public UploadFileUtil(String fileName, String uploadFile) {
			this.fileName = fileName;
			this.uploadFile = uploadFile;
		}

		@Override
		protected String doInBackground(String... params) {
			return uploadRom();
		}

		@Override
		protected void onPostExecute(String result) {
			pDialog.cancel();
			// "-1" and "-2" both open the "uploadfail" error screen, and "-3" opens "timeout". Any
			// other value, such as the default "1" or an exception message, only closes the
			// dialog.
			if ("0".equals(result)) {
				Intent intent = new Intent(RomDetailActivity.this,
						ConfirmationActivity.class);
				startActivity(intent);
			} else if ("-1".equals(result)) {
				Intent intent = new Intent(RomDetailActivity.this,
						UploadErrorActivity.class);
				intent.putExtra("flag", "uploadfail");
				startActivity(intent);
			} else if("-2".equals(result)){
				Intent intent = new Intent(RomDetailActivity.this,
						UploadErrorActivity.class);
				intent.putExtra("flag", "uploadfail");
				startActivity(intent);
			}else if("-3".equals(result)){
				Intent intent = new Intent(RomDetailActivity.this,
						UploadErrorActivity.class);
				intent.putExtra("flag", "timeout");
				startActivity(intent);
			}
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			initProgressDialog();
			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			pDialog.setProgress(values[0]);
			super.onProgressUpdate(values);
		}

		private String uploadRom() {
			String resultcode = "1";
			HttpClient httpclient = new DefaultHttpClient();
			httpclient.getParams().setParameter("http.protocol.version", HttpVersion.HTTP_1_1);
			HttpPost httppost = new HttpPost("http://romupload.example/upload");
			File file = new File(uploadFile);
			try {
				mpEntity = new CustomMultipartEntity(
						new CustomMultipartEntity.ProgressListener() {
							@Override
							public void transferred(long num) {
								// Converts bytes sent into a percent of totalSize: 512 of 2048
								// bytes gives (512 / 2048.0) * 100 = 25.
								publishProgress((int) ((num / (float) totalSize) * 100));
							}
						});
			} catch (Exception e) {
				e.printStackTrace();
			}
			ContentBody cbFile = new FileBody(file);
			ContentBody cbAuthor = null;
			try {
				cbAuthor = new StringBody(userName);
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
				return e1.getMessage();
			}
			ContentBody cbTitle = null;
			try {
				cbTitle = new StringBody(romTitle);
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
				return e1.getMessage();
			}
			ContentBody cbDesc = null;
			try {
				cbDesc = new StringBody(romDescr);
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
				return e1.getMessage();
			}
			ContentBody cbId = null;
			try {

				Calendar ca = Calendar.getInstance();
				// Calendar.MONTH is zero-based, hence the + 1. Fields are joined with slashes and
				// not zero-padded, so minute 7 is written as "7".
				int month = ca.get(Calendar.MONTH) + 1;
				int day = ca.get(Calendar.DATE);
				int hourOfDay = ca.get(Calendar.HOUR_OF_DAY);
				int minute = ca.get(Calendar.MINUTE);
				int second = ca.get(Calendar.SECOND);
				String data = month + "/" + day + "/" + hourOfDay + "/"
						+ minute + "/" + second;
				cbId = new StringBody(data);
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
				return e1.getMessage();
			}
			mpEntity.addPart("fn", cbFile);
			mpEntity.addPart("author", cbAuthor);
			mpEntity.addPart("title", cbTitle);
			mpEntity.addPart("desc", cbDesc);
			mpEntity.addPart("id", cbId);
			// Read after all five parts are added, so the progress percentage is relative to the
			// full body length.
			totalSize = mpEntity.getContentLength();
			/* 向HttpPost对象添加实体 */
			httppost.setEntity(mpEntity);
			HttpResponse response;
			try {
				response = httpclient.execute(httppost);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
				httpclient.getConnectionManager().shutdown();
				return "-1";
			} catch (UnknownHostException e) {
				e.printStackTrace();
				httpclient.getConnectionManager().shutdown();
				return "-3";
			} catch (IOException e) {
				e.printStackTrace();
				httpclient.getConnectionManager().shutdown();
				return "-1";
			}
			HttpEntity resEntity = response.getEntity();
			if (resEntity != null) {
				try {
					String str = EntityUtils.toString(resEntity);
					// Matches the reply body exactly, so any extra whitespace or field order
					// differences fall through to the default "1".
					if (str.equals("{\"result\":\"0\"}")) {
						resultcode = "0";
					} else if (str.equals("{\"result\":\"-1\"}")) {
						resultcode = "-1";
					}else if(str.equals("{\"result\":\"-2\"}")){
						resultcode="-2";
					}
				} catch (ParseException e) {
					e.printStackTrace();
					httpclient.getConnectionManager().shutdown();
					return "-1";
				} catch (IOException e) {
					e.printStackTrace();
					httpclient.getConnectionManager().shutdown();
					return "-1";
				}
			}
			// 关闭连接, 释放资源
			httpclient.getConnectionManager().shutdown();
			return resultcode;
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

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Calls the static setFlag(false) on CustomMultipartEntity before cancelling the task.
		// cancel(false) does not interrupt the running thread.
		CustomMultipartEntity.setFlag(false);
		// The stopped transfer then ends the task as cancelled, so only this error screen opens.
		upload.cancel(false);
		Intent intent = new Intent(this, UploadErrorActivity.class);
		intent.putExtra("flag", "uploadfail");
		startActivity(intent);
	}
}
