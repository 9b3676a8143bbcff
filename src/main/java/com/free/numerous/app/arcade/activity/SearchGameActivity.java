/*
 * Searches the game catalogue by name and shows the matches in a list, with eight suggested game
 * names shown while the search box is empty. Typing fills editTextContent. Pressing search or
 * tapping a suggestion queues a SearchAllGameLogic on the HandleEngine DB queue, and the results
 * come back as one of three broadcasts handled by allGameBroadcastReceiver. Suggestions come from
 * a queued ReadAllGameNameLogic built with this activity: the name list reaches readAllGameName,
 * which hands it to handler, and handler fills the eight labels. Download callbacks queue a DB
 * update and refresh the adapter through mHandler.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.free.numerous.app.arcade.R;
import com.free.numerous.app.arcade.adapter.AllGameAdapter;
import com.free.numerous.app.arcade.app.HandleEngine;
import com.free.numerous.app.arcade.dao.GameListDao;
import com.free.numerous.app.arcade.inter.DownloadCallback;
import com.free.numerous.app.arcade.inter.ReadDBDataCallback;
import com.free.numerous.app.arcade.logic.ReadAllGameNameLogic;
import com.free.numerous.app.arcade.logic.SearchAllGameLogic;
import com.free.numerous.app.arcade.logic.UpdateGameDBLogic;
import com.google.analytics.tracking.android.EasyTracker;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class SearchGameActivity extends Activity
        implements TextWatcher, View.OnClickListener, DownloadCallback, ReadDBDataCallback {

    private ListView listView;
    /**
     * Backing list shared with allGameAdapter; the receiver clears and refills it in place so the
     * existing adapter only needs notifyDataSetChanged instead of being rebuilt.
     */
    private ArrayList<GameListDao> allGameArrayList = new ArrayList<GameListDao>();
    private AllGameAdapter allGameAdapter;
    private EditText editTextSearch;
    /**
     * Last text reported by onTextChanged; stays null until the user first edits the field, which
     * onClick checks for.
     */
    private String editTextContent;
    private ProgressBar loadProgressBar;
    private ImageView searchButton;

    private Button luckBtn;
    private TextView gameName1;
    private TextView gameName2;
    private TextView gameName3;
    private TextView gameName4;
    private TextView gameName5;
    private TextView gameName6;
    private TextView gameName7;
    private TextView gameName8;

    /**
     * 搜所广播监听器
     */
    public BroadcastReceiver allGameBroadcastReceiver = new BroadcastReceiver() {
        // Every broadcast hides the spinner first, so each of the three actions ends the loading
        // state that onClick started.
        @Override
        public void onReceive(Context context, Intent intent) {
            hideLoading();
            if (intent.getAction().equals("com.game.arcadegameplatform.allGame")) {
                ArrayList<GameListDao> arrayList = intent
                        .getParcelableArrayListExtra("allGame");
                // A missing or empty list leaves the previous results on screen rather than
                // clearing them.
                if (arrayList != null && arrayList.size() > 0) {
                    allGameArrayList.clear();
                    allGameArrayList.addAll(arrayList);
                    // The adapter is normally built in init_adapter, so this creation branch only
                    // runs if that step produced none.
                    if (allGameAdapter == null) {
                        allGameAdapter = new AllGameAdapter(
                            SearchGameActivity.this, allGameArrayList);
                        listView.setAdapter(allGameAdapter);
                    } else {
                        allGameAdapter.notifyDataSetChanged();
                    }
                }
            }
            if (intent.getAction().equals("com.game.arcadegameplatform.allGame.none")) {
                Toast.makeText(SearchGameActivity.this,
                    R.string.searchGameNoData, Toast.LENGTH_SHORT)
                        .show();
            }
            if (intent.getAction().equals(
                "com.game.arcadegameplatform.allGame.init.data")) {
                Toast.makeText(SearchGameActivity.this,
                    R.string.searchGameInitData, Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchgame);
        // Views must be looked up before listeners, adapters and the receiver use them; register
        // runs before initGamename and tryLuck so the receiver exists before any queued work can
        // report back.
        init_controller();
        set_listener();
        init_adapter();
        set_adapter();
        register();
        initGamename();
        tryLuck();
    }

    /**
     * 初始化控件
     */
    private void init_controller() {
        editTextSearch = (EditText) findViewById(R.id.searchContent);
        searchButton = (ImageView) findViewById(R.id.search);
        listView = (ListView) findViewById(R.id.allGameListView);
        loadProgressBar = (ProgressBar) findViewById(R.id.searchLoadProgressBar);
        // Hides the spinner at startup in case the layout declares it visible; showLoading brings
        // it back on the first click.
        hideLoading();
        luckBtn = (Button)findViewById(R.id.change);
        gameName1 = (TextView)findViewById(R.id.gamename1);
        gameName2 = (TextView)findViewById(R.id.gamename2);
        gameName3 = (TextView)findViewById(R.id.gamename3);
        gameName4 = (TextView)findViewById(R.id.gamename4);
        gameName5 = (TextView)findViewById(R.id.gamename5);
        gameName6 = (TextView)findViewById(R.id.gamename6);
        gameName7 = (TextView)findViewById(R.id.gamename7);
        gameName8 = (TextView)findViewById(R.id.gamename8);
    }
    
    private void tryLuck(){
    	// Each press queues a fresh name read, so the result reshuffles the eight suggestion
    	// labels through handler.
    	luckBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ReadAllGameNameLogic allgamename = new ReadAllGameNameLogic(SearchGameActivity.this);
				HandleEngine.getDBEngine().getQueue().put(allgamename);
			}
        });
    }

    /**
     * 初始化游戏名称
    */
    private void initGamename(){

    	ReadAllGameNameLogic allgamename = new ReadAllGameNameLogic(this);
        HandleEngine.getDBEngine().getQueue().put(allgamename);
    }
    /**
     * 初始化列表adapter
     */
    private void init_adapter() {
        // The list is created with the field, so this check always passes and the adapter starts
        // bound to an empty list.
        if (allGameArrayList != null) {
            allGameAdapter = new AllGameAdapter(this, allGameArrayList);
        }
    }

    /**
     * 与ListView绑定
     */
    private void set_adapter() {
        if (allGameAdapter != null) {
            listView.setAdapter(allGameAdapter);
        }
    }

    /**
     * 控件显示
     */
    public void showLoading() {
        // Only a GONE bar is made visible; an INVISIBLE bar is left unchanged.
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
     * 添加事件
     */
    private void set_listener() {
        // Two watchers run on every edit: the activity itself records the text for onClick, and
        // watcher restores the suggestion panel when the field becomes empty.
        editTextSearch.addTextChangedListener(this);
        searchButton.setOnClickListener(this);

    	gameName1.setOnClickListener(this);
    	gameName2.setOnClickListener(this);
    	gameName3.setOnClickListener(this);
    	gameName4.setOnClickListener(this);
    	gameName5.setOnClickListener(this);
    	gameName6.setOnClickListener(this);
    	gameName7.setOnClickListener(this);
    	gameName8.setOnClickListener(this);
    	// Registered after the activity's own watcher, so both see each edit in that order.
    	editTextSearch.addTextChangedListener(watcher);

    }

    /**
     * 注册广播监听器
     */
    private void register() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.game.arcadegameplatform.allGame");
        intentFilter.addAction("com.game.arcadegameplatform.allGame.none");
        intentFilter.addAction("com.game.arcadegameplatform.allGame.init.data");
        registerReceiver(allGameBroadcastReceiver, intentFilter);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Stores the full current text, not just the changed range, so onClick always sees the
        // whole query.
        editTextContent = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
	// Any click first swaps the suggestion panel for the result list and starts the spinner; the
	// spinner is stopped by whichever broadcast answers the request.
	findViewById(R.id.lucklayout).setVisibility(View.INVISIBLE);
	listView.setVisibility(View.VISIBLE);
        showLoading();
        switch (v.getId()) {
        case R.id.search:
            // A null or empty query sends the init.data broadcast to this activity's own receiver,
            // which hides the spinner and shows a prompt instead of searching.
            if (!"".equals(editTextContent) && editTextContent != null) {
                SearchAllGameLogic logic = new SearchAllGameLogic(this);
                // Only the query is trimmed; the stored editTextContent keeps any surrounding
                // spaces.
                logic.setSearchContent(editTextContent.trim());
                HandleEngine.getDBEngine().getQueue().put(logic);
            } else {
                Intent broadcast = new Intent(
                        "com.game.arcadegameplatform.allGame.init.data");
                sendBroadcast(broadcast);
            }
            break;
        case R.id.gamename1:
        	// A tapped suggestion is searched with its exact label text and copied into the box
        	// with the cursor at its end; setText also fires both watchers, so editTextContent
        	// then matches and a later search press repeats the same query.
        	SearchAllGameLogic logic1 = new SearchAllGameLogic(this);
        	logic1.setSearchContent(gameName1.getText().toString());
        	editTextSearch.setText(gameName1.getText().toString());
        	editTextSearch.setSelection(gameName1.getText().length());
        	HandleEngine.getDBEngine().getQueue().put(logic1);
        	
        	break;
        case R.id.gamename2:
        	SearchAllGameLogic logic2 = new SearchAllGameLogic(this);
        	logic2.setSearchContent(gameName2.getText().toString());
        	editTextSearch.setText(gameName2.getText().toString());
        	editTextSearch.setSelection(gameName2.getText().length());
        	HandleEngine.getDBEngine().getQueue().put(logic2);
        	break;
        case R.id.gamename3:
        	SearchAllGameLogic logic3 = new SearchAllGameLogic(this);
        	logic3.setSearchContent(gameName3.getText().toString());
        	editTextSearch.setText(gameName3.getText().toString());
        	editTextSearch.setSelection(gameName3.getText().length());
        	HandleEngine.getDBEngine().getQueue().put(logic3);
        	break;
        case R.id.gamename4:
        	SearchAllGameLogic logic4 = new SearchAllGameLogic(this);
        	logic4.setSearchContent(gameName4.getText().toString());
        	editTextSearch.setText(gameName4.getText().toString());
        	editTextSearch.setSelection(gameName4.getText().length());
        	HandleEngine.getDBEngine().getQueue().put(logic4);
        	break;
        case R.id.gamename5:
        	SearchAllGameLogic logic5 = new SearchAllGameLogic(this);
        	logic5.setSearchContent(gameName5.getText().toString());
        	editTextSearch.setText(gameName5.getText().toString());
        	editTextSearch.setSelection(gameName5.getText().length());
        	HandleEngine.getDBEngine().getQueue().put(logic5);
        	break;
        case R.id.gamename6:
        	SearchAllGameLogic logic6 = new SearchAllGameLogic(this);
        	logic6.setSearchContent(gameName6.getText().toString());
        	editTextSearch.setText(gameName6.getText().toString());
        	editTextSearch.setSelection(gameName6.getText().length());
        	HandleEngine.getDBEngine().getQueue().put(logic6);
        	break;
        case R.id.gamename7:
        	SearchAllGameLogic logic7 = new SearchAllGameLogic(this);
        	logic7.setSearchContent(gameName7.getText().toString());
        	editTextSearch.setText(gameName7.getText().toString());
        	editTextSearch.setSelection(gameName7.getText().length());
        	HandleEngine.getDBEngine().getQueue().put(logic7);
        	break;
        case R.id.gamename8:
        	SearchAllGameLogic logic8 = new SearchAllGameLogic(this);
        	logic8.setSearchContent(gameName8.getText().toString());
        	editTextSearch.setText(gameName8.getText().toString());
        	editTextSearch.setSelection(gameName8.getText().length());
        	HandleEngine.getDBEngine().getQueue().put(logic8);
        	break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in onCreate; the receiver lives only as long as this activity.
        unregisterReceiver(allGameBroadcastReceiver);
    }

    @Override
    public void onDownloadStatusChanged(GameListDao gameListDao) {
        // Posts to mHandler so the adapter is refreshed on the main thread whatever thread reports
        // the status.
        Message.obtain(mHandler, 0).sendToTarget();
    }

    @Override
    public void onDownloadCompleted(GameListDao gameListDao) {
        // A finished download is written back through UpdateGameDBLogic on the DB queue before the
        // list is refreshed; a null item only triggers the refresh.
        if (gameListDao != null) {
            UpdateGameDBLogic updateLogic = new UpdateGameDBLogic(
                    SearchGameActivity.this);
            updateLogic.setGameListDao(gameListDao);
            HandleEngine.getDBEngine().getQueue().put(updateLogic);
        }
        Message.obtain(mHandler, 0).sendToTarget();
    }

    /**
     * Created with the activity, so it runs on the main thread; it ignores msg.what and always
     * refreshes allGameAdapter.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            allGameAdapter.notifyDataSetChanged();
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
        // Hides the soft keyboard whenever the screen is paused.
        KeyBoardCancle();
        super.onPause();
    }

    private TextWatcher watcher = new TextWatcher() {
        // Latest text seen by onTextChanged, which runs before afterTextChanged for the same edit,
        // so temp is set by the time it is read.
        private CharSequence temp;
		@Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
	    	this.temp=s;
	    }
		@Override
		    
        public void beforeTextChanged(CharSequence s, int start, int count,
	    int after) {
	    
	    }
		@Override
		    
        public void afterTextChanged(Editable s) { 
	    // Clearing the box reverses what onClick did: the result list is hidden and the suggestion
	    // panel comes back.
	    if(temp.length()==0){
	    	listView.setVisibility(View.INVISIBLE);
	    	findViewById(R.id.lucklayout).setVisibility(View.VISIBLE);
	    }
	    }
	};
	

    /**
     * Message 0 carries the full name list; each label gets an independently drawn index, e.g.
     * with 20 names a Math.random of 0.37 gives (int)7.4 = 7, so the same name may land on more
     * than one label. Lists of 8 or fewer names leave all labels unchanged.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            ArrayList<GameListDao> allGameList;
            switch (msg.what) {
            case 0:
                allGameList = (ArrayList<GameListDao>) msg.obj;
                int number = allGameList.size();
                if(number > 8){
                    int rand1 = (int)(Math.random()*number);
                    String textGame1 = allGameList.get(rand1).getGameName();
                    gameName1.setText(textGame1);

                    int rand2 = (int)(Math.random()*number);
                    String textGame2 = allGameList.get(rand2).getGameName();
                    gameName2.setText(textGame2);

                    int rand3 = (int)(Math.random()*number);
                    String textGame3 = allGameList.get(rand3).getGameName();
                    gameName3.setText(textGame3);

                    int rand4 = (int)(Math.random()*number);
                    String textGame4 = allGameList.get(rand4).getGameName();
                    gameName4.setText(textGame4);

                    int rand5 = (int)(Math.random()*number);
                    String textGame5 = allGameList.get(rand5).getGameName();
                    gameName5.setText(textGame5);

                    int rand6 = (int)(Math.random()*number);
                    String textGame6 = allGameList.get(rand6).getGameName();
                    gameName6.setText(textGame6);

                    int rand7 = (int)(Math.random()*number);
                    String textGame7 = allGameList.get(rand7).getGameName();
                    gameName7.setText(textGame7);

                    int rand8 = (int)(Math.random()*number);
                    String textGame8 = allGameList.get(rand8).getGameName();
                    gameName8.setText(textGame8);
                }
                break;
            }
        }
    };

    @Override
    public void readAllGameName(ArrayList<GameListDao> allGameList) {
    	// Forwards the list to handler so the labels are set on the main thread.
    	handler.sendMessage(handler.obtainMessage(0, allGameList));

    }

    public void KeyBoardCancle() {
        InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet; the keyboard is then
        // left alone.
        View view  = getWindow().peekDecorView();
        if(imm.isActive() && view != null){
               imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
   }
    
    @Override
	protected void onStart() {
		// Pairs with activityStop in onStop so the tracker sees each visible period of this
		// screen.
		EasyTracker.getInstance().activityStart(this);
	    super.onStart();
	}
	
	@Override
	protected void onStop() {
		EasyTracker.getInstance().activityStop(this);
	    super.onStop();
	}
	
}
