/*
 * Shows a paged list of hot games, fed by broadcasts rather than return values. onCreate builds
 * the views, may request the first page and registers the receiver. Each request made through
 * ReadItemsFromGameLogic answers later with a broadcast: a batch is appended to hotGameArrayList,
 * a ".none" reply removes the footer, and ".init.data" asks for the first page again. The footer's
 * "more" text asks for the next page. Download callbacks and new batches refresh the list through
 * mHandler, which also swaps the footer spinner back to the text.
 */
package com.free.numerous.app.arcade.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.free.numerous.app.arcade.InitClass;
import com.free.numerous.app.arcade.R;
import com.free.numerous.app.arcade.adapter.HotGameAdapter;
import com.free.numerous.app.arcade.app.HandleEngine;
import com.free.numerous.app.arcade.constant.Constant;
import com.free.numerous.app.arcade.dao.GameListDao;
import com.free.numerous.app.arcade.inter.DownloadCallback;
import com.free.numerous.app.arcade.logic.ReadItemsFromGameLogic;
import com.free.numerous.app.arcade.logic.UpdateGameDBLogic;
import com.google.analytics.tracking.android.EasyTracker;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class HotGameActivity extends Activity implements AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener, DownloadCallback, View.OnClickListener {
	/**
	 * Items accumulate here across pages and are never cleared, so the adapter's count is the
	 * offset for the next page.
	 */
	private ListView listView;
	private ProgressBar loadProgressBar;
	private ArrayList<GameListDao> hotGameArrayList = new ArrayList<GameListDao>();
	private HotGameAdapter hotGameAdapter;
	private View footView;
	private ProgressBar footProgress;
	private TextView moreText;
	private int lastVisibleIndex;

	/**
	 * Every broadcast first hides the loading spinner, whichever of the three registered actions
	 * it carries.
	 */
	public BroadcastReceiver hotGameBroadcastReceiver = new BroadcastReceiver() {

		@SuppressWarnings("unchecked")
		@Override
		public void onReceive(Context context, Intent intent) {
			hideLoading();
			if (intent.getAction().equals(
					"com.game.arcadegameplatform.hotGame")) {
				ArrayList<GameListDao> data = intent
						.getParcelableArrayListExtra("hotGame");
				// A missing or empty batch returns early, so the list and footer keep their
				// current state.
				if (data == null || data.size() <= 0) {
					return;
				}
				// Appends rather than replaces, so each "more" page extends the rows already
				// shown.
				hotGameArrayList.addAll(data);
				if (hotGameAdapter == null) {

					hotGameAdapter = new HotGameAdapter(HotGameActivity.this,
							hotGameArrayList);
					listView.addFooterView(footView);
					listView.setAdapter(hotGameAdapter);

				} else {
					// The adapter already exists, so the refresh goes through mHandler, which also
					// puts the footer back from spinner to text.
					Message.obtain(mHandler, 0).sendToTarget();
				}
			}
			if (intent.getAction().equals(
					"com.game.arcadegameplatform.hotGame.none")) {
				// A ".none" reply means no further items, so the footer is removed and "more" can
				// no longer be tapped.
				listView.removeFooterView(footView);
				Toast.makeText(HotGameActivity.this, R.string.hotGameNoData,
						Toast.LENGTH_SHORT).show();
			}
			if (intent.getAction().equals(
					"com.game.arcadegameplatform.hotGame.init.data"))
				init_data();
		}
	};

	/**
	 * Message what 0 is the only case: refresh the rows and reset the footer. Both broadcasts and
	 * download callbacks send it.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				hotGameAdapter.notifyDataSetChanged();
				footProgress.setVisibility(View.INVISIBLE);
				moreText.setVisibility(View.VISIBLE);

				break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotgame);
		init_controller();
		// The first page is requested here only while InitClass.hotGameLocked is false. Otherwise
		// the ".init.data" broadcast can request it later.
		if (!InitClass.hotGameLocked)
			init_data();
		init_adapter();
		set_adapter();
		set_listener();
		register();
	}

	private void init_controller() {
		listView = (ListView) findViewById(R.id.hotGameListView);
		loadProgressBar = (ProgressBar) findViewById(R.id.hotGameLoadProgressBar);

		footView = getLayoutInflater().inflate(R.layout.footview, null);
		moreText = (TextView) footView.findViewById(R.id.footViewText);
		footProgress = (ProgressBar) footView
				.findViewById(R.id.footViewProgressBar);
	}

	private void init_adapter() {
		if (hotGameArrayList != null) {
			hotGameAdapter = new HotGameAdapter(this, hotGameArrayList);
		}
	}

	private void set_adapter() {
		if (hotGameAdapter != null) {
			listView.addFooterView(footView);
			listView.setAdapter(hotGameAdapter);
		}
	}

	private void set_listener() {
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(this);
		moreText.setOnClickListener(this);
	}

	private void init_data() {
		ReadItemsFromGameLogic readItemsFromGameLogic = new ReadItemsFromGameLogic(
				HotGameActivity.this);
		readItemsFromGameLogic
				.setReadItemsFromWhere(Constant.READ_FROM_HOT_GAME);
		// Asks for 10 items from offset 0. The result arrives through hotGameBroadcastReceiver,
		// not as a return value.
		readItemsFromGameLogic.getGameList(0, 10);
	}

	private void register() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.game.arcadegameplatform.hotGame");
		intentFilter.addAction("com.game.arcadegameplatform.hotGame.none");
		intentFilter.addAction("com.game.arcadegameplatform.hotGame.init.data");
		// Paired with unregisterReceiver in onDestroy.
		registerReceiver(hotGameBroadcastReceiver, intentFilter);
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
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(hotGameBroadcastReceiver);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	/**
	 * Pages by item count: with 10 rows shown, this requests 5 items starting at offset 10. The
	 * setIsLoadMore flag marks the request as a follow-up page.
	 */
	private void loadMore() {
		int count = hotGameAdapter.getCount();
		ReadItemsFromGameLogic readItemsFromGameLogic = new ReadItemsFromGameLogic(
				this);
		readItemsFromGameLogic
				.setReadItemsFromWhere(Constant.READ_FROM_HOT_GAME);
		readItemsFromGameLogic.setIsLoadMore(true);
		readItemsFromGameLogic.getGameList(count, 5);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public void onDownloadStatusChanged(GameListDao gameListDao) {
		// Posts to mHandler instead of touching views here, so the refresh runs on the thread the
		// handler was created on.
		Message.obtain(mHandler, 0).sendToTarget();
	}

	@Override
	public void onDownloadCompleted(GameListDao gameListDao) {

		if (gameListDao != null) {
			UpdateGameDBLogic updateGameDBLogic = new UpdateGameDBLogic(this);
			updateGameDBLogic.setGameListDao(gameListDao);
			// Queues the game's database update on the DB engine's queue, then refreshes the list.
			HandleEngine.getDBEngine().getQueue().put(updateGameDBLogic);
		}
		Message.obtain(mHandler, 0).sendToTarget();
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
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.footViewText:
			// Shows the spinner in place of the "more" text until mHandler's refresh restores it.
			footProgress.setVisibility(View.VISIBLE);
			moreText.setVisibility(View.INVISIBLE);
			loadMore();
			break;
		}
	}

}
