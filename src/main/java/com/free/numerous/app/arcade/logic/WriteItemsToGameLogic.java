/*
 * Stores a list of parsed games in one of three tables and notifies listeners by broadcast;
 * writeToWhere picks the table. Callers fill it through the setters and put it on the database
 * engine's queue, which calls doExecute. A full load deletes the table, rewrites it and saves the
 * list's version number in shared preferences. A paging load (isMoreGames) appends the rows, reads
 * back the requested window and broadcasts it. The hot and new branches end by clearing the
 * InitClass lock that the fetching logic set, so the next fetch can be queued.
 */
package com.free.numerous.app.arcade.logic;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.free.numerous.app.arcade.InitClass;
import com.free.numerous.app.arcade.dao.GameListDao;
import com.free.numerous.app.arcade.db.arcade.util.HandleAllGameDB;
import com.free.numerous.app.arcade.db.arcade.util.HandleHotGameDB;
import com.free.numerous.app.arcade.db.arcade.util.HandleNewGameDB;

import java.util.ArrayList;

public class WriteItemsToGameLogic extends DBEngineLogic {
	private Context context;
	private Boolean isMoreGames = false;
	/**
	 * writeToWhere is compared with these values, so a caller's constant selects a branch only if
	 * it equals one of them. An unmatched value leaves every table untouched.
	 */
	private static final int WRITE_TO_ALL_GAME = 1;
	private static final int WRITE_TO_HOT_GAME = 2;
	private static final int WRITE_TO_NEW_GAME = 3;
	/**
	 * startNum and maxNum are used only by paging loads, as the window read back after appending.
	 */
	private int startNum;
	private int maxNum;
	private int allGameVersion;
	private int hotGameVersion;
	private int topNewGameVersion;
	private ArrayList<GameListDao> arrayList;
	private int writeToWhere;

	public WriteItemsToGameLogic(Context context) {
		this.context = context;
	}
	
	public int getStartNum() {
		return startNum;
	}

	public void setStartNum(int startNum) {
		this.startNum = startNum;
	}

	public int getMaxNum() {
		return maxNum;
	}

	public void setMaxNum(int maxNum) {
		this.maxNum = maxNum;
	}

	public Boolean getIsMoreGames() {
		return isMoreGames;
	}

	public void setIsMoreGames(Boolean isMoreGames) {
		this.isMoreGames = isMoreGames;
	}

	public int getAllGameVersion() {
		return allGameVersion;
	}

	public void setAllGameVersion(int allGameVersion) {
		this.allGameVersion = allGameVersion;
	}

	public int getHotGameVersion() {
		return hotGameVersion;
	}

	public void setHotGameVersion(int hotGameVersion) {
		this.hotGameVersion = hotGameVersion;
	}

	public int getTopNewGameVersion() {
		return topNewGameVersion;
	}

	public void setTopNewGameVersion(int topNewGameVersion) {
		this.topNewGameVersion = topNewGameVersion;
	}

	public ArrayList<GameListDao> getArrayList() {
		return arrayList;
	}

	public void setArrayList(ArrayList<GameListDao> arrayList) {
		this.arrayList = arrayList;
	}

	public int getWriteToWhere() {
		return writeToWhere;
	}

	public void setWriteToWhere(int writeToWhere) {
		this.writeToWhere = writeToWhere;
	}

	@Override
	protected void doExecute() {
		// With no list set, nothing is written, saved or broadcast.
		if (arrayList != null) {
			switch (this.writeToWhere) {
			// The all-games table is always replaced, never appended to. It sends no broadcast and
			// releases no lock.
			case WRITE_TO_ALL_GAME:
				HandleAllGameDB hadDb = new HandleAllGameDB();
				hadDb.deleteAllGame(context);
				hadDb.writeGameItemsToDB(context, arrayList);
				saveAllGameVersion();
				break;
			case WRITE_TO_HOT_GAME:
				handleHotGameData();
				break;
			case WRITE_TO_NEW_GAME:
				handleTopNewGameData();
				break;
			}
		}
	}

	/**
	 * A paging load appends the new rows first, so the window read back right after includes them.
	 * A full load clears the table before writing, so the table then holds only this list.
	 */
	private void handleHotGameData() {
		HandleHotGameDB hhgDb = new HandleHotGameDB();
		if (this.isMoreGames) {
			hhgDb.writeGameItemsToDB(context, this.arrayList);
			ArrayList<GameListDao> hotArraylist = hhgDb
					.readHotGameLimitItemsByAllGameStatus(context, startNum,
							maxNum);
			if (hotArraylist != null && hotArraylist.size() > 0) {
				Intent intent = new Intent("com.game.arcadegameplatform.hotGame");
				intent.putParcelableArrayListExtra("hotGame", hotArraylist);
				context.sendBroadcast(intent);
			} else {
				Intent intent = new Intent(
						"com.game.arcadegameplatform.hotGame.none");
				context.sendBroadcast(intent);
			}
			// Only a paging load also clears ReadItemsFromGameLogic.hotGameLocked; a full load
			// leaves that flag as it is.
			ReadItemsFromGameLogic.hotGameLocked = false;
		} else {
			// Deleting before writing means the table ends up holding exactly the new list. The
			// version is saved only after the rows are written.
			hhgDb.deleteAllGame(context);
			hhgDb.writeGameItemsToDB(context, this.arrayList);
			saveHotGameVersion();
			Intent intent = new Intent(
					"com.game.arcadegameplatform.hotGame.init.data");
			context.sendBroadcast(intent);
		}
		// Cleared on both branches so that the next hot-game fetch can be queued.
		InitClass.hotGameLocked = false;
	}

	/**
	 * Follows the same steps as handleHotGameData but uses the new-games table, the topNewGame
	 * broadcast actions and the topNewGame locks.
	 */
	private void handleTopNewGameData() {
		HandleNewGameDB hndDb = new HandleNewGameDB();
		if (this.isMoreGames) {
			hndDb.writeGameItemsToDB(context, this.arrayList);
			ArrayList<GameListDao> newArraylist = hndDb
					.readNewGameLimitItemsByAllGameStatus(context, startNum,
							maxNum);
			if (newArraylist != null && newArraylist.size() > 0) {
				Intent intent = new Intent(
						"om.game.arcadegameplatform.topNewGame");
				intent.putParcelableArrayListExtra("topNewGame", newArraylist);
				context.sendBroadcast(intent);
			} else {
				Intent intent = new Intent(
						"com.game.arcadegameplatform.topNewGame.none");
				context.sendBroadcast(intent);
			}
			ReadItemsFromGameLogic.topNewGameLocked = false;
		} else {
			hndDb.deleteAllGame(context);
			hndDb.writeGameItemsToDB(context, arrayList);
			saveTopNewGameVersion();
			Intent intent = new Intent(
					"com.game.arcadegameplatform.topNewGame.init.data");
			context.sendBroadcast(intent);
		}
		InitClass.topNewGameLocked = false;
	}

	/**
	 * A version of 0 counts as not supplied and leaves the stored value alone. commit writes to
	 * storage synchronously before returning.
	 */
	private void saveAllGameVersion() {
		if (this.allGameVersion != 0) {
			SharedPreferences shareXml = context.getSharedPreferences(
					"GameVersionXml", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = shareXml.edit();
			editor.putInt("allversion", this.allGameVersion);
			editor.commit();
		}
	}

	/**
	 * Same rule as saveAllGameVersion, under the key "hotversion".
	 */
	private void saveHotGameVersion() {
		if (this.hotGameVersion != 0) {
			SharedPreferences shareXml = context.getSharedPreferences(
					"GameVersionXml", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = shareXml.edit();
			editor.putInt("hotversion", this.hotGameVersion);
			editor.commit();
		}
	}

	/**
	 * Same rule under the key "topnewversion". The fetch overload that takes no version leads here
	 * with 0, so nothing is saved.
	 */
	private void saveTopNewGameVersion() {
		if (this.topNewGameVersion != 0) {
			SharedPreferences shareXml = context.getSharedPreferences(
					"GameVersionXml", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = shareXml.edit();
			editor.putInt("topnewversion", this.topNewGameVersion);
			editor.commit();
		}
	}

}
