/*
 * Shows newly added games as a list that grows a page at a time. onCreate asks
 * ReadItemsFromGameLogic for the first 10 items unless InitClass.topNewGameLocked is set, and
 * results come back as broadcasts to topNewGameBroadcastReceiver. Tapping the footer text calls
 * loadMore for five more items starting after those already shown. Each result batch is appended
 * to topNewGameArrayList, and mHandler then refreshes the adapter and restores the footer from its
 * loading state.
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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.free.numerous.app.arcade.InitClass;
import com.free.numerous.app.arcade.R;
import com.free.numerous.app.arcade.adapter.TopNewGameAdapter;
import com.free.numerous.app.arcade.app.HandleEngine;
import com.free.numerous.app.arcade.constant.Constant;
import com.free.numerous.app.arcade.dao.GameListDao;
import com.free.numerous.app.arcade.inter.DownloadCallback;
import com.free.numerous.app.arcade.logic.ReadItemsFromGameLogic;
import com.free.numerous.app.arcade.logic.UpdateGameDBLogic;
import com.google.analytics.tracking.android.EasyTracker;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class TopNewGameActivity extends Activity
        implements AbsListView.OnScrollListener, DownloadCallback, View.OnClickListener {
    private ListView listView;
    /**
     * 每次加载更多的条数
     */
    private static final int LOAD_ITEM_AMOUNT = 5;
    /**
     * Only ever appended to by the receiver, never cleared, so repeated reads accumulate in
     * display order.
     */
    private ArrayList<GameListDao> topNewGameArrayList = new ArrayList<GameListDao>();
    private TopNewGameAdapter topNewGameAdapter;
    private ProgressBar loadProgressBar;

    private int lastVisibleIndex;

    /**
     * Inflated once with no parent and reused as the list's only footer; moreText and footProgress
     * inside it swap visibility to show loading.
     */
    private View footView;
    private TextView moreText;
    private ProgressBar footProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topnewgame);
        init_controller();
        // When the shared lock flag is set, the first page is not read here and the list starts
        // empty.
        if (!InitClass.topNewGameLocked) {
            init_data();
        }
        init_adapter();
        set_adapter();
        set_listener();
        register();
    }

    /**
     * 初始化控件
     */
    private void init_controller() {
        listView = (ListView) findViewById(R.id.topNewListView);
        loadProgressBar = (ProgressBar) findViewById(R.id.topNewGameLoadProgressBar);

        footView = getLayoutInflater().inflate(R.layout.footview, null);
        moreText = (TextView) footView.findViewById(R.id.footViewText);
        footProgress = (ProgressBar) footView.findViewById(R.id.footViewProgressBar);
    }

    /**
     * 初始化列表adapter
     */
    private void init_adapter() {
        if (topNewGameArrayList != null) {
            topNewGameAdapter = new TopNewGameAdapter(
                this, topNewGameArrayList);
        }
    }

    /**
     * 与ListView绑定
     */
    private void set_adapter() {
        if (topNewGameAdapter != null) {
            // The footer is added before setAdapter because older platform ListViews accept
            // footers only before an adapter is set.
            listView.addFooterView(footView);
            listView.setAdapter(topNewGameAdapter);
        }
    }

    /**
     * 添加事件
     */
    private void set_listener() {
        listView.setOnScrollListener(this);
        moreText.setOnClickListener(this);
    }

    /**
     * 读取前10条游戏数据
     */
    private void init_data() {
        ReadItemsFromGameLogic readLogic = new ReadItemsFromGameLogic(this);
        readLogic.setReadItemsFromWhere(Constant.READ_FROM_NEW_GAME);
        // The first page reads 10 items starting at 0.
        readLogic.getGameList(0, 10);
    }

    /**
     * 控件显示
     */
    public void showLoading() {
        if (loadProgressBar.getVisibility() == View.GONE) {
            loadProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 控件隐藏
     */
    public void hideLoading() {
        if (loadProgressBar.getVisibility() == View.VISIBLE) {
            loadProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * 注册广播监听器
     */
    private void register() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("om.game.arcadegameplatform.topNewGame");
        intentFilter.addAction("com.game.arcadegameplatform.topNewGame.none");
        intentFilter.addAction("com.game.arcadegameplatform.topNewGame.init.data");
        registerReceiver(topNewGameBroadcastReceiver, intentFilter);
    }

    /**
     * 新游戏广播监听器
     */
    public BroadcastReceiver topNewGameBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            hideLoading();
            // New items are appended to the shared list. If the adapter is missing it is built and
            // bound with the footer; otherwise mHandler refreshes it and resets the footer.
            if (intent.getAction().equals("om.game.arcadegameplatform.topNewGame")) {
                ArrayList<GameListDao> arrayList = intent
                        .getParcelableArrayListExtra("topNewGame");
                if (arrayList != null && arrayList.size() > 0) {
                    topNewGameArrayList.addAll(arrayList);
                    if (topNewGameAdapter == null) {
                        topNewGameAdapter = new TopNewGameAdapter(
                            TopNewGameActivity.this, topNewGameArrayList);
                        listView.addFooterView(footView);
                        listView.setAdapter(topNewGameAdapter);
                    } else {
                        Message.obtain(mHandler, 0).sendToTarget();
                    }
                }
            }
            if (intent.getAction().equals("com.game.arcadegameplatform.topNewGame.none")) {
                // No more data: the footer returns to its idle text so the user can try again, and
                // a toast explains why nothing was added.
                footProgress.setVisibility(View.INVISIBLE);
                moreText.setVisibility(View.VISIBLE);
                Toast.makeText(TopNewGameActivity.this,
                    R.string.topNewGameNoData, Toast.LENGTH_SHORT)
                        .show();
            }
            if (intent.getAction().equals(
                "com.game.arcadegameplatform.topNewGame.init.data")) {
                // Re-runs the first-page read; its results are appended to whatever the list
                // already holds.
                init_data();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(topNewGameBroadcastReceiver);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Uses the adapter's count as the next offset, e.g. with 10 items loaded it reads items 10
        // to 14.
        int startIndex = topNewGameAdapter.getCount();
        ReadItemsFromGameLogic readLogic = new ReadItemsFromGameLogic(this);
        readLogic.setReadItemsFromWhere(Constant.READ_FROM_NEW_GAME);
        readLogic.setIsLoadMore(true);
        readLogic.getGameList(startIndex, LOAD_ITEM_AMOUNT);
    }

    @Override
    public void onDownloadStatusChanged(GameListDao gameListDao) {
        Message.obtain(mHandler, 0).sendToTarget();
    }

    @Override
    public void onDownloadCompleted(GameListDao gameListDao) {
        if (gameListDao != null) {
            UpdateGameDBLogic updateLogic = new UpdateGameDBLogic(
                    TopNewGameActivity.this);
            updateLogic.setGameListDao(gameListDao);
            HandleEngine.getDBEngine().getQueue().put(updateLogic);
        }
        Message.obtain(mHandler, 0).sendToTarget();
    }

    /**
     * Runs on the main thread; message 0 refreshes the list and switches the footer from progress
     * back to its tappable text.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 0:
                topNewGameAdapter.notifyDataSetChanged();
                footProgress.setVisibility(View.INVISIBLE);
                moreText.setVisibility(View.VISIBLE);
                break;

            }
            super.handleMessage(msg);
        }
    };

    // 友盟技术分析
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
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.footViewText:
            // Shows footer progress and hides the text until mHandler or the none broadcast
            // restores it.
            footProgress.setVisibility(View.VISIBLE);
            moreText.setVisibility(View.INVISIBLE);
            loadMore();
            break;

        default:
            break;
        }
    }
}
