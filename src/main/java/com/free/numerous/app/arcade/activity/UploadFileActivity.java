/*
 * Lets the user browse external storage and pick a zip file to open in RomDetailActivity. onCreate
 * lists the storage root through getFileDir, which rebuilds items from one directory and writes
 * that directory into the path label. Each navigation step (tapping a folder, the storage button,
 * the up button) calls getFileDir and then wraps the new items list in a fresh ArrayAdapter,
 * because getFileDir replaces the list instead of refilling the old one. The path label is the
 * shared state: item taps and the up button read the current directory back from it. The back key
 * and the title image both return to UploadGamesActivity.
 */
package com.free.numerous.app.arcade.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.free.numerous.app.arcade.R;
import com.google.analytics.tracking.android.EasyTracker;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadFileActivity extends Activity implements View.OnClickListener {

	/**
	 * Display names of the current directory's visible subfolders and zip files, replaced by each
	 * getFileDir call; paths holds their full paths in the same order.
	 */
	private List<String> items = null;
	private List<String> paths = null;
	/**
	 * Storage root from getSDPath, or an empty string when storage isn't mounted; the up button
	 * compares against it to stop at the root.
	 */
	private String rootPath = null;
	private Button sdBtn;
	private Button backBtn;
	private ListView listFile;
	private TextView mPath;
	private ImageView backTile;
	private ArrayAdapter<String> adapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android refuses window feature requests once
		// content has been set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.searchfile);
		sdBtn = (Button) this.findViewById(R.id.sdBtn);
		backBtn = (Button) this.findViewById(R.id.upBtn);
		listFile = (ListView) this.findViewById(R.id.listFile);
		mPath = (TextView) this.findViewById(R.id.path);
		backTile=(ImageView) this.findViewById(R.id.uploadromback);
		
		rootPath = getSDPath();
		// Fills items before the adapter is built; the adapter holds this list instance, so every
		// later listing needs a new adapter.
		getFileDir(rootPath);
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, items);
		listFile.setAdapter(adapter);

		listFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				TextView file = (TextView) v.findViewById(android.R.id.text1);
				String filename = file.getText().toString();
				// The directory is read back from the path label, which getFileDir keeps current,
				// so tapping "roms" while the label shows "/mnt/sdcard" gives "/mnt/sdcard/roms".
				String path = mPath.getText().toString() + "/" + filename;
				File f = new File(path);
				// Unreadable entries are ignored; readable folders are entered, and among files
				// only zip files lead anywhere.
				if (f.canRead()) {
					if (f.isDirectory()) {
						getFileDir(path);
						adapter = new ArrayAdapter<String>(
								UploadFileActivity.this,
								android.R.layout.simple_list_item_1, items);
						listFile.setAdapter(adapter);
						mPath.setText(path);
					} else {
						String fileName = f.getName();
						// Takes the text after the last dot, lowercased, so "Pacman.ZIP" gives
						// "zip"; with no dot lastIndexOf gives -1 and the whole name is compared.
						String extension = fileName.substring(
								fileName.lastIndexOf(".") + 1,
								fileName.length()).toLowerCase();
						if (extension.equals("zip")) {
							// This browser closes before the detail screen starts, and the file's
							// name and full path go along as extras.
							finish();
							Intent intent = new Intent(
									UploadFileActivity.this,
									RomDetailActivity.class);
							intent.putExtra("zipName", fileName);
							intent.putExtra("path", path);
							startActivity(intent);

						}
					}
				}

			}
		});

		sdBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rootPath = getSDPath();
				getFileDir(rootPath);
				adapter = new ArrayAdapter<String>(UploadFileActivity.this,
						android.R.layout.simple_list_item_1, items);
				listFile.setAdapter(adapter);
			}
		});
		backBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String path = mPath.getText().toString();
				// A plain string comparison, so the up button stops only when the label matches
				// rootPath exactly.
				if (path.equals(rootPath)){
					Toast.makeText(UploadFileActivity.this, R.string.rootDirectory, Toast.LENGTH_SHORT).show();
				}
				else
				{
					String[] fileName = path.split("\\/");
					String file = fileName[fileName.length - 1];
					// Cuts off the last segment and its slash: for "/mnt/sdcard/roms" the last
					// segment "roms" has 4 characters, so 4 + 1 are removed, leaving
					// "/mnt/sdcard".
					String pathBack = path.substring(0,path.length()- file.length()- "/".length());
					getFileDir(pathBack);
					adapter = new ArrayAdapter<String>(UploadFileActivity.this,
							android.R.layout.simple_list_item_1, items);
					listFile.setAdapter(adapter);
				}
			}
		});
		
		backTile.setOnClickListener(this);
	}

	/**
	 * Lists one directory: subfolders that aren't hidden and files whose lowercased extension is
	 * zip, in listFiles order with no sorting. The label and both lists are reset before listing,
	 * so an unreadable directory shows its path over an empty list.
	 */
	private void getFileDir(String filePath) {
		mPath.setText(filePath);
		items = new ArrayList<String>();
		paths = new ArrayList<String>();
		File f = new File(filePath);
		File[] files = f.listFiles();
		// listFiles() gives null for unreadable or missing directories
		if (files == null) {
			return;
		}

		for (int i = 0; i < files.length; i++) {
			File file = files[i];
			if (!file.isDirectory()) {
				String fileName = file.getName();
				String extension = fileName.substring(fileName.lastIndexOf(".") + 1,
						fileName.length()).toLowerCase();
				if (extension.equals("zip")) {
					items.add(file.getName());
					paths.add(file.getPath());
				}
			} else {
				if (!file.isHidden()) {
					items.add(file.getName());
					paths.add(file.getPath());
				}
			}
		}
	}

	/**
	 * Returns the external storage directory as a string when its state is mounted; otherwise
	 * shows a toast and returns an empty string.
	 */
	public String getSDPath() {
		File sdDir = null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		if (sdCardExist) {
			sdDir = Environment.getExternalStorageDirectory();
		}else{
           Toast.makeText(this, R.string.notExsitsSd, Toast.LENGTH_SHORT).show();
		}
		return sdDir == null ? "" : sdDir.toString();
	}

	@Override
	public void onClick(View v) {
		// Only the title image is registered with this listener, so other ids fall through.
		switch(v.getId()){
		case R.id.uploadromback:
			finish();
			Intent intent=new Intent(UploadFileActivity.this,UploadGamesActivity.class);
			startActivity(intent);
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back closes this screen and opens UploadGamesActivity; super still handles the same
			// key afterwards.
			finish();
			Intent intent = new Intent(this, UploadGamesActivity.class);
			startActivity(intent);
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onResume() {
		// Umeng session reporting is paired: onResume here, onPause below.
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
		// Google Analytics activity tracking starts here and stops in onStop.
		EasyTracker.getInstance().activityStart(this);
		super.onStart();
	}

	@Override
	protected void onStop() {
		EasyTracker.getInstance().activityStop(this);
		super.onStop();
	}
}
