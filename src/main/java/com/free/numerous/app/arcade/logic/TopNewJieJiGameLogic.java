/*
 * Queues a network fetch for one page of newly listed games and hands the parsed list to a
 * database write task. Either getGameList overload stores the paging window, builds the request
 * address and puts this object on the network engine's queue, which later calls doExecute. The
 * static InitClass.topNewGameLocked flag allows only one fetch at a time. It is set before
 * queuing, and it is cleared here when the response holds no games or by the write task once it
 * finishes. While the flag is set, later getGameList calls are dropped without notice.
 */
package com.free.numerous.app.arcade.logic;

import android.content.Context;
import android.content.Intent;

import com.free.numerous.app.arcade.InitClass;
import com.free.numerous.app.arcade.app.HandleEngine;
import com.free.numerous.app.arcade.common.GameJiejiJsonUtils;
import com.free.numerous.app.arcade.constant.Constant;
import com.free.numerous.app.arcade.dao.GameListDao;
import com.free.numerous.app.arcade.net.HttpRequest;

import java.util.ArrayList;

public class TopNewJieJiGameLogic extends NetEngineLogic {
	private Context context;
	private Integer startNum = 0;
	private Integer maxNum = 10;
	private String topNewGameUrl = "";
	/**
	 * Marks a paging request that adds to rows already stored. It is passed on to the write task
	 * and also decides whether an empty response is broadcast.
	 */
	private Boolean isMoreGames = false;
	private int topNewGameVersion;

	public TopNewJieJiGameLogic(Context context) {
		this.context = context;
	}

	public Boolean getIsMoreGames() {
		return isMoreGames;
	}

	public void setIsMoreGames(Boolean isMoreGames) {
		this.isMoreGames = isMoreGames;
	}

	public void getGameList(int topNewGameVersion, Integer startNum,
			Integer maxNum) {
		// Returns without queuing while an earlier fetch or its follow-up write is still pending,
		// so at most one request is in flight.
		if (InitClass.topNewGameLocked)
			return;

		this.startNum = startNum;
		this.maxNum = maxNum;
		this.topNewGameVersion = topNewGameVersion;
		topNewGameUrl = "http://jogos.example/mddapi/topnew/" + startNum + "/"
				+ maxNum;
		InitClass.topNewGameLocked = true;
		HandleEngine.getNetEngine().getQueue().put(this);
	}

	/**
	 * Works like the other overload but leaves topNewGameVersion at its earlier value, which is 0
	 * if never set; with 0 the write task does not save a version.
	 */
	public void getGameList(Integer startNum, Integer maxNum) {
		if (InitClass.topNewGameLocked)
			return;

		this.startNum = startNum;
		this.maxNum = maxNum;
		topNewGameUrl = "http://jogos.example/mddapi/topnew/" + startNum + "/"
				+ maxNum;
		InitClass.topNewGameLocked = true;
		HandleEngine.getNetEngine().getQueue().put(this);
	}

	@Override
	protected void doExecute() {
		// The address is empty only until a getGameList call has set one, so nothing is fetched
		// before that.
		if (!"".equals(this.topNewGameUrl)) {
			HttpRequest hr = new HttpRequest();
			String response = hr.httpRequestGetString(topNewGameUrl);

			GameJiejiJsonUtils gjUtils = new GameJiejiJsonUtils();
			ArrayList<GameListDao> arrayList = gjUtils.getGameJsonData(response);

			// Only a non-empty list creates a write task, and that task clears the lock when it
			// finishes.
			if (arrayList != null && arrayList.size() > 0) {
				// Write data into db
				WriteItemsToGameLogic logic = new WriteItemsToGameLogic(context);
				logic.setArrayList(arrayList);
				logic.setWriteToWhere(Constant.WRITE_TO_NEW_GAME);
				logic.setTopNewGameVersion(this.topNewGameVersion);
				logic.setIsMoreGames(this.isMoreGames);
				logic.setStartNum(startNum);
				logic.setMaxNum(maxNum);
				HandleEngine.getDBEngine().getQueue().put(logic);
			} else {
				// Only a paging request announces that there are no more games; a full load with
				// an empty response sends nothing.
				if (this.isMoreGames) {
					Intent intent = new Intent(
							"com.game.arcadegameplatform.topNewGame.none");
					context.sendBroadcast(intent);
					ReadItemsFromGameLogic.topNewGameLocked = false;
				}
				// The lock must be cleared here because no write task will run to clear it, and
				// any later fetch would otherwise be dropped.
				InitClass.topNewGameLocked = false;
			}
		}
	}

}
