/*
 * Shows downloaded games in a grid and starts one on tap. On every resume, a status read for
 * downloaded games is queued on the DB engine. Its answer comes back as a broadcast: a non-empty
 * batch replaces the grid contents. A ".none" reply shows the no-data image, but only when nothing
 * is listed yet.
 */
package com.free.numerous.app.arcade.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.free.numerous.app.arcade.R;
import com.free.numerous.app.arcade.adapter.LocalGameAdapter;
import com.free.numerous.app.arcade.app.HandleEngine;
import com.free.numerous.app.arcade.constant.Constant;
import com.free.numerous.app.arcade.dao.GameListDao;
import com.free.numerous.app.arcade.logic.ReadGameByStatusLogic;
import com.free.numerous.app.arcade.uitls.CllectionHandle;
import com.free.numerous.app.arcade.uitls.GameboxUtils;
import com.google.analytics.tracking.android.EasyTracker;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class LocalGameActivity extends Activity implements AdapterView.OnItemClickListener {
	private GridView gridView;
	/**
	 * Holds exactly the rows shown. Each delivered batch replaces it, and grid positions index it
	 * directly.
	 */
	private ArrayList<GameListDao> localGameArrayList = new ArrayList<GameListDao>();
	private LocalGameAdapter localGameAdapter;
	private ProgressBar loadProgressBar;
	private CllectionHandle cllectionHandle = new CllectionHandle();
	private GameboxUtils gameboxUtils = new GameboxUtils(this);
	private ImageView localGameNoDataImageView;

	public BroadcastReceiver localGameBroadcastReceiver = new BroadcastReceiver() {

		@SuppressWarnings("unchecked")
		@Override
		public void onReceive(Context context, Intent intent) {
			hideLoading();
			if (intent.getAction().equals(
					"com.game.arcadegameplatform.localGame")) {
				ArrayList<GameListDao> data = intent
						.getParcelableArrayListExtra("localGame");

				// An empty or missing batch returns early, keeping the previous rows and the
				// current no-data image state.
				if (data == null || data.size() <= 0) {
					return;
				}
				localGameNoDataImageView.setVisibility(View.GONE);
				// Clears before adding, so repeated resumes rebuild the list instead of appending
				// duplicates. The batch is also passed through cllectionHandle.clearRepeatItem.
				localGameArrayList.clear();
				localGameArrayList.addAll(cllectionHandle.clearRepeatItem(data));
				if (localGameAdapter == null) {
					localGameAdapter = new LocalGameAdapter(
							LocalGameActivity.this, localGameArrayList);
					gridView.setAdapter(localGameAdapter);
				} else {
					localGameAdapter.notifyDataSetChanged();
				}

			}
			// The no-data image appears only if nothing is already listed, so a ".none" reply
			// never hides games shown earlier.
			if (intent.getAction().equals(
					"com.game.arcadegameplatform.localGame.none")
					&& (localGameArrayList == null || localGameArrayList.size() < 1)) {
				localGameNoDataImageView.setVisibility(View.VISIBLE);
			}
			// This action is registered but does nothing here.
			if (intent.getAction().equals(
					"com.game.arcadegameplatform.localGame.init.data"))
				;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.localgame);
		init_controller();
		init_adapter();
		set_adapter();
		set_listener();
		register();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		// Reads on every resume, so games downloaded while away show up when the activity returns.
		init_data();
		super.onResume();
	}

	private void init_controller() {
		gridView = (GridView) findViewById(R.id.localGame_gridview);
		loadProgressBar = (ProgressBar) findViewById(R.id.localGameLoadProgressBar);
		localGameNoDataImageView = (ImageView) findViewById(R.id.localGameNoDataImageView);

	}

	private void init_adapter() {
		if (localGameArrayList != null)
			localGameAdapter = new LocalGameAdapter(this, localGameArrayList);
	}

	private void set_adapter() {
		if (localGameAdapter != null)
			gridView.setAdapter(localGameAdapter);
	}

	private void set_listener() {
		gridView.setOnItemClickListener(this);
	}

	private void init_data() {
		ReadGameByStatusLogic readGameByStatusLogic = new ReadGameByStatusLogic(
				LocalGameActivity.this);
		readGameByStatusLogic.setGameStatus(Constant.GAME_STATUS_IS_DOWNLOADED);
		// Queued work. The result arrives later through localGameBroadcastReceiver.
		HandleEngine.getDBEngine().getQueue().put(readGameByStatusLogic);
	}

	public void showLoading() {
		if (loadProgressBar.getVisibility() == View.GONE) {
			loadProgressBar.setVisibility(View.VISIBLE);
		}
	}

	public void hideLoading() {
		if (loadProgressBar.getVisibility() == View.VISIBLE) {
			loadProgressBar.setVisibility(View.GONE);
		}
	}

	private void register() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.game.arcadegameplatform.localGame");
		intentFilter.addAction("com.game.arcadegameplatform.localGame.none");
		intentFilter.addAction("com.game.arcadegameplatform.localGame.init.data");
		registerReceiver(localGameBroadcastReceiver, intentFilter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(localGameBroadcastReceiver);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The grid has no header views, so position maps straight to localGameArrayList, and
		// gameRomName is passed to runMame4allGame.
		if (localGameArrayList != null && localGameArrayList.size() > 0) {
			gameboxUtils.runMame4allGame(localGameArrayList.get(position).gameRomName);
		}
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
