package com.free.numerous.app.arcade.db.arcade;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.free.numerous.app.arcade.dao.GameListDao;

import java.util.ArrayList;

public class NewGameDataBaseManager {

	private static final String NEW_GAME_TABLE_NAME = "newGame";

	private static final String KEY_ID = "_id";

	private ArcadeDBHelper arcadeDBHelper = null;
	private SQLiteDatabase db = null;

	private static final String KEY_STATUS = "status";
	private static final String KEY_SERVER_ID = "serverId";
	private static final String KEY_GAME_NAME = "gameName";
	private static final String KEY_GAME_STATUS = "gameStatus";
	private static final String KEY_GAME_ORDER = "gameOrder";
	private static final String KEY_GAME_RANK = "gameRank";
	private static final String KEY_COUNT = "count";
	private static final String KEY_DOWNLOADS = "downloads";
	private static final String KEY_PKG_SIZE = "pkgSize";
	private static final String KEY_PKG_ICON_NAME = "gameIconName";
	private static final String KEY_PKG_ICON_URL = "gameIconDownUrl";
	private static final String KEY_PUBLIC_TYPE = "publicType";
	private static final String KEY_CREATE_DATE = "createDate";
	private static final String KEY_GAME_ROM_DOWN_URL = "gameRomDownUrl";
	private static final String KEY_GAME_ROM_NAME = "gameRomName";
	private static final String KEY_GAME_OWNER = "owner";

	/**
	 * The fields are always null at this point, so both checks always pass; a new helper and a
	 * writable connection are opened per instance, and closeNewGameDataBaseManager must be called
	 * to release them.
	 */
	public NewGameDataBaseManager(Context context) {

		if (arcadeDBHelper == null) {
			arcadeDBHelper = new ArcadeDBHelper(context);
		}

		if (db == null) {
			db = arcadeDBHelper.getWritableDatabase();
		}

	}

	/**
	 * After this call db is closed but not set to null, so any further method on this instance
	 * will fail; create a new manager instead.
	 */
	public void closeNewGameDataBaseManager() {

		if (null != arcadeDBHelper) {
			arcadeDBHelper.close();
		}

		if (null != db) {
			db.close();
		}
	}

	/**
	 * Writes every field of appCat except its id, which SQLite assigns. Returns the new row id, or
	 * -1 if the insert fails.
	 */
	public long addNewGameItem(GameListDao appCat) {

		ContentValues values = new ContentValues();

		values.put(KEY_STATUS, appCat.status);
		values.put(KEY_SERVER_ID, appCat.serverId);
		values.put(KEY_GAME_NAME, appCat.gameName);
		values.put(KEY_GAME_STATUS, appCat.gameStatus);
		values.put(KEY_GAME_ORDER, appCat.gameOrder);
		values.put(KEY_GAME_RANK, appCat.gameRank);
		values.put(KEY_COUNT, appCat.count);
		values.put(KEY_DOWNLOADS, appCat.downloads);
		values.put(KEY_PKG_SIZE, appCat.pkgSize);
		values.put(KEY_PKG_ICON_NAME, appCat.gameIconName);
		values.put(KEY_PKG_ICON_URL, appCat.gameIconDownUrl);
		values.put(KEY_PUBLIC_TYPE, appCat.publicType);
		values.put(KEY_CREATE_DATE, appCat.createDate);
		values.put(KEY_GAME_ROM_DOWN_URL, appCat.gameRomDownUrl);
		values.put(KEY_GAME_ROM_NAME, appCat.gameRomName);
		values.put(KEY_GAME_OWNER, appCat.owner);

		long result = db.insert(NEW_GAME_TABLE_NAME, null, values);

		return result;

	}

	/**
	 * Overwrites all stored fields with those of appCat; fields left unset in appCat replace what
	 * was stored.
	 */
	public Boolean updateNewGameItemById(int id, GameListDao appCat) {

		ContentValues values = new ContentValues();

		values.put(KEY_STATUS, appCat.status);
		values.put(KEY_SERVER_ID, appCat.serverId);
		values.put(KEY_GAME_NAME, appCat.gameName);
		values.put(KEY_GAME_STATUS, appCat.gameStatus);
		values.put(KEY_GAME_ORDER, appCat.gameOrder);
		values.put(KEY_GAME_RANK, appCat.gameRank);
		values.put(KEY_COUNT, appCat.count);
		values.put(KEY_DOWNLOADS, appCat.downloads);
		values.put(KEY_PKG_SIZE, appCat.pkgSize);
		values.put(KEY_PKG_ICON_NAME, appCat.gameIconName);
		values.put(KEY_PKG_ICON_URL, appCat.gameIconDownUrl);
		values.put(KEY_PUBLIC_TYPE, appCat.publicType);
		values.put(KEY_CREATE_DATE, appCat.createDate);
		values.put(KEY_GAME_ROM_DOWN_URL, appCat.gameRomDownUrl);
		values.put(KEY_GAME_ROM_NAME, appCat.gameRomName);
		values.put(KEY_GAME_OWNER, appCat.owner);

		// Returns true when at least one row changed; false means no row had this _id, not that
		// the values were equal.
		if (db.update(NEW_GAME_TABLE_NAME, values, KEY_ID + "=" + id, null) > 0) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Changes only the gameStatus column of the row with this _id.
	 */
	public Boolean updateNewGameStatusById(int id, int gameStatus) {
		ContentValues values = new ContentValues();
		values.put(KEY_GAME_STATUS, gameStatus);

		if (db.update(NEW_GAME_TABLE_NAME, values, KEY_ID + "=" + id, null) > 0) {
			return true;
		} else {
			return false;
		}
	}

	public Boolean updateNewGameStatusByGameRomName(String gameRomName,
			int gameStatus) {
		ContentValues values = new ContentValues();
		values.put(KEY_GAME_STATUS, gameStatus);

		// The rom name is bound as an argument, so quotes in it need no escaping. Every row
		// sharing the name is updated, not just the first; String.valueOf turns a null name into
		// the text "null", which matches only a row holding that literal.
		if (db.update(NEW_GAME_TABLE_NAME, values, KEY_GAME_ROM_NAME + "=?",
				new String[] { String.valueOf(gameRomName) }) > 0) {
			return true;
		} else {
			return false;
		}
	}

	public Boolean deleteAllNewGame() {
		// "_id>0" removes every row whose id is positive, which covers the ids SQLite assigns
		// automatically; a row given a zero or negative id by hand would stay.
		if (db.delete(NEW_GAME_TABLE_NAME, KEY_ID + ">0", null) > 0) {
			return true;
		} else {
			return false;
		}

	}

	public Boolean deleteNewGameItemById(int id) {

		if (db.delete(NEW_GAME_TABLE_NAME, KEY_ID + "=" + id, null) > 0) {
			return true;
		} else {
			return false;
		}

	}

	public Boolean deleteNewGameItemByServerId(int serverId) {

		// All rows with this serverId are removed; the return only tells whether any were.
		if (db.delete(NEW_GAME_TABLE_NAME, KEY_SERVER_ID + "=" + serverId, null) > 0) {
			return true;
		} else {
			return false;
		}

	}

	public Boolean deleteNewGameItemByGameName(String gameName) {

		// Deletes every row with this exact game name, so duplicates are removed together. As with
		// the rom name update, a null name is matched as the text "null".
		if (db.delete(NEW_GAME_TABLE_NAME, KEY_GAME_NAME + "=?",
				new String[] { String.valueOf(gameName) }) > 0) {
			return true;
		} else {
			return false;
		}

	}

	public Boolean deleteNewGameItemByGameStatus(int gameStatus) {

		// Removes every row in the given status at once.
		if (db.delete(NEW_GAME_TABLE_NAME, KEY_GAME_STATUS + "=" + gameStatus, null) > 0) {
			return true;
		} else {
			return false;
		}

	}

	public Boolean deleteNewGameItemByGameOrder(int gameOrder) {

		if (db.delete(NEW_GAME_TABLE_NAME, KEY_GAME_ORDER + "=" + gameOrder, null) > 0) {
			return true;
		} else {
			return false;
		}

	}

	public Boolean deleteNewGameItemByGameRank(int gameRank) {

		if (db.delete(NEW_GAME_TABLE_NAME, KEY_GAME_RANK + "=" + gameRank, null) > 0) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Reads every row of the table with no filter or order, building one GameListDao per row.
	 */
	public ArrayList<GameListDao> getNewGameAllItems() {

		Cursor cursor = db.query(NEW_GAME_TABLE_NAME, new String[] { KEY_STATUS,
				KEY_ID, KEY_SERVER_ID, KEY_GAME_NAME, KEY_GAME_STATUS,
				KEY_GAME_ORDER, KEY_GAME_RANK, KEY_COUNT, KEY_DOWNLOADS,
				KEY_PKG_SIZE, KEY_PKG_ICON_NAME, KEY_PKG_ICON_URL,
				KEY_PUBLIC_TYPE, KEY_CREATE_DATE, KEY_GAME_ROM_DOWN_URL,
				KEY_GAME_ROM_NAME, KEY_GAME_OWNER }, null, null, null,
				null, null, null);

		ArrayList<GameListDao> newGameAppCatList = new ArrayList<GameListDao>();

		// Three outcomes for callers: an empty table yields an empty list, a cursor that reports
		// rows but cannot move to the first one yields null, and otherwise the filled list.
		// Callers must handle both empty and null.
		if (cursor != null && cursor.getCount() > 0) {

			GameListDao newNewGameAppCat;

			if (cursor.moveToFirst()) {
				do {

					newNewGameAppCat = new GameListDao();

					int statusIndex = cursor.getColumnIndex(KEY_STATUS);
					newNewGameAppCat.setStatus(cursor.getInt(statusIndex));

					// Despite the variable name, this is the row's _id.
					int userIdIndex = cursor.getColumnIndex(KEY_ID);
					newNewGameAppCat.setId(cursor.getInt(userIdIndex));

					int serverIdIndex = cursor.getColumnIndex(KEY_SERVER_ID);
					newNewGameAppCat
							.setServerId(cursor.getInt(serverIdIndex));

					int gameNameIndex = cursor.getColumnIndex(KEY_GAME_NAME);
					newNewGameAppCat.setGameName(cursor
							.getString(gameNameIndex));

					int gameStatusIndex = cursor.getColumnIndex(KEY_GAME_STATUS);
					newNewGameAppCat.setGameStatus(cursor.getInt(gameStatusIndex));

					int gameOrderIndex = cursor.getColumnIndex(KEY_GAME_ORDER);
					newNewGameAppCat.setGameOrder(cursor.getInt(gameOrderIndex));

					int gameRankIndex = cursor.getColumnIndex(KEY_GAME_RANK);
					newNewGameAppCat.setGameRank(cursor.getInt(gameRankIndex));

					int countIndex = cursor.getColumnIndex(KEY_COUNT);
					newNewGameAppCat.setCount(cursor.getInt(countIndex));

					int downloadsIndex = cursor.getColumnIndex(KEY_DOWNLOADS);
					newNewGameAppCat.setDownloads(cursor
							.getInt(downloadsIndex));

					int pkgSizeIndex = cursor.getColumnIndex(KEY_PKG_SIZE);
					newNewGameAppCat.setPkgSize(cursor.getString(pkgSizeIndex));

					int pkgIconNameIndex = cursor.getColumnIndex(KEY_PKG_ICON_NAME);
					newNewGameAppCat.setGameIconName(cursor.getString(pkgIconNameIndex));

					int pkgIconUrlIndex = cursor.getColumnIndex(KEY_PKG_ICON_URL);
					newNewGameAppCat.setGameIconDownUrl(cursor.getString(pkgIconUrlIndex));

					int publicTypeIndex = cursor.getColumnIndex(KEY_PUBLIC_TYPE);
					newNewGameAppCat.setPublicType(cursor.getInt(publicTypeIndex));

					int createDateIndex = cursor.getColumnIndex(KEY_CREATE_DATE);
					newNewGameAppCat.setCreateDate(cursor
							.getString(createDateIndex));

					int gameRomDownUrlIndex = cursor.getColumnIndex(KEY_GAME_ROM_DOWN_URL);
					newNewGameAppCat.setGameRomDownUrl(cursor.getString(gameRomDownUrlIndex));

					int gameRomNameIndex = cursor.getColumnIndex(KEY_GAME_ROM_NAME);
					newNewGameAppCat.setGameRomName(cursor.getString(gameRomNameIndex));

					int ownerIndex = cursor.getColumnIndex(KEY_GAME_OWNER);
					newNewGameAppCat.setOwner(cursor.getString(ownerIndex));

					newGameAppCatList.add(newNewGameAppCat);

				} while (cursor.moveToNext());

			} else {
				newGameAppCatList = null;
			}
		}

		if (cursor != null)
			cursor.close();
		return newGameAppCatList;

	}
	
	public ArrayList<GameListDao> getNewGameLimitItems(int start, int step) {

		// With start=20 and step=10 the query reads "limit 20,10", skipping 20 rows and returning
		// at most 10. No order by is given, so which rows fall on a page is up to SQLite and may
		// shift between calls.
		String sql = "select * from " + NEW_GAME_TABLE_NAME  + " limit " + start + "," + step;
		Cursor cursor = db.rawQuery(sql, null);

		ArrayList<GameListDao> newGameAppCatList = new ArrayList<GameListDao>();

		if (cursor != null && cursor.getCount() > 0) {

			GameListDao newNewGameAppCat;

			if (cursor.moveToFirst()) {
				do {

					newNewGameAppCat = new GameListDao();

					int statusIndex = cursor.getColumnIndex(KEY_STATUS);
					newNewGameAppCat.setStatus(cursor.getInt(statusIndex));

					int userIdIndex = cursor.getColumnIndex(KEY_ID);
					newNewGameAppCat.setId(cursor.getInt(userIdIndex));

					int serverIdIndex = cursor.getColumnIndex(KEY_SERVER_ID);
					newNewGameAppCat
							.setServerId(cursor.getInt(serverIdIndex));

					int gameNameIndex = cursor.getColumnIndex(KEY_GAME_NAME);
					newNewGameAppCat.setGameName(cursor
							.getString(gameNameIndex));

					int gameStatusIndex = cursor.getColumnIndex(KEY_GAME_STATUS);
					newNewGameAppCat.setGameStatus(cursor.getInt(gameStatusIndex));

					int gameOrderIndex = cursor.getColumnIndex(KEY_GAME_ORDER);
					newNewGameAppCat.setGameOrder(cursor.getInt(gameOrderIndex));

					int gameRankIndex = cursor.getColumnIndex(KEY_GAME_RANK);
					newNewGameAppCat.setGameRank(cursor.getInt(gameRankIndex));

					int countIndex = cursor.getColumnIndex(KEY_COUNT);
					newNewGameAppCat.setCount(cursor.getInt(countIndex));

					int downloadsIndex = cursor.getColumnIndex(KEY_DOWNLOADS);
					newNewGameAppCat.setDownloads(cursor
							.getInt(downloadsIndex));

					int pkgSizeIndex = cursor.getColumnIndex(KEY_PKG_SIZE);
					newNewGameAppCat.setPkgSize(cursor.getString(pkgSizeIndex));

					int pkgIconNameIndex = cursor.getColumnIndex(KEY_PKG_ICON_NAME);
					newNewGameAppCat.setGameIconName(cursor.getString(pkgIconNameIndex));

					int pkgIconUrlIndex = cursor.getColumnIndex(KEY_PKG_ICON_URL);
					newNewGameAppCat.setGameIconDownUrl(cursor.getString(pkgIconUrlIndex));

					int publicTypeIndex = cursor.getColumnIndex(KEY_PUBLIC_TYPE);
					newNewGameAppCat.setPublicType(cursor.getInt(publicTypeIndex));

					int createDateIndex = cursor.getColumnIndex(KEY_CREATE_DATE);
					newNewGameAppCat.setCreateDate(cursor
							.getString(createDateIndex));

					int gameRomDownUrlIndex = cursor.getColumnIndex(KEY_GAME_ROM_DOWN_URL);
					newNewGameAppCat.setGameRomDownUrl(cursor.getString(gameRomDownUrlIndex));

					int gameRomNameIndex = cursor.getColumnIndex(KEY_GAME_ROM_NAME);
					newNewGameAppCat.setGameRomName(cursor.getString(gameRomNameIndex));

					int ownerIndex = cursor.getColumnIndex(KEY_GAME_OWNER);
					newNewGameAppCat.setOwner(cursor.getString(ownerIndex));

					newGameAppCatList.add(newNewGameAppCat);

				} while (cursor.moveToNext());

			} else {
				newGameAppCatList = null;
			}
		}

		if (cursor != null)
			cursor.close();
		return newGameAppCatList;

	}

	public GameListDao getNewGameItemById(int id) {

		Cursor cursor = db.query(NEW_GAME_TABLE_NAME, new String[] { KEY_STATUS,
				KEY_ID, KEY_SERVER_ID, KEY_GAME_NAME, KEY_GAME_STATUS,
				KEY_GAME_ORDER, KEY_GAME_RANK, KEY_COUNT, KEY_DOWNLOADS,
				KEY_PKG_SIZE, KEY_PKG_ICON_NAME, KEY_PKG_ICON_URL,
				KEY_PUBLIC_TYPE, KEY_CREATE_DATE, KEY_GAME_ROM_DOWN_URL,
				KEY_GAME_ROM_NAME, KEY_GAME_OWNER }, KEY_ID + "=" + id,
				null, null, null, null, null);

		// Returns null when no row has the id; otherwise the first row found, with the cursor
		// closed afterwards.
		GameListDao newNewGameAppCat = new GameListDao();

		if (cursor != null && cursor.getCount() > 0) {

			// Only the first row is read; _id is the key so at most one row is expected.
			cursor.moveToFirst();

			int statusIndex = cursor.getColumnIndex(KEY_STATUS);
			newNewGameAppCat.setStatus(cursor.getInt(statusIndex));

			int userIdIndex = cursor.getColumnIndex(KEY_ID);
			newNewGameAppCat.setId(cursor.getInt(userIdIndex));

			int serverIdIndex = cursor.getColumnIndex(KEY_SERVER_ID);
			newNewGameAppCat.setServerId(cursor.getInt(serverIdIndex));

			int gameNameIndex = cursor.getColumnIndex(KEY_GAME_NAME);
			newNewGameAppCat.setGameName(cursor.getString(gameNameIndex));

			int gameStatusIndex = cursor.getColumnIndex(KEY_GAME_STATUS);
			newNewGameAppCat.setGameStatus(cursor.getInt(gameStatusIndex));

			int gameOrderIndex = cursor.getColumnIndex(KEY_GAME_ORDER);
			newNewGameAppCat.setGameOrder(cursor.getInt(gameOrderIndex));

			int gameRankIndex = cursor.getColumnIndex(KEY_GAME_RANK);
			newNewGameAppCat.setGameRank(cursor.getInt(gameRankIndex));

			int countIndex = cursor.getColumnIndex(KEY_COUNT);
			newNewGameAppCat.setCount(cursor.getInt(countIndex));

			int downloadsIndex = cursor.getColumnIndex(KEY_DOWNLOADS);
			newNewGameAppCat.setDownloads(cursor.getInt(downloadsIndex));

			int pkgSizeIndex = cursor.getColumnIndex(KEY_PKG_SIZE);
			newNewGameAppCat.setPkgSize(cursor.getString(pkgSizeIndex));

			int pkgIconNameIndex = cursor.getColumnIndex(KEY_PKG_ICON_NAME);
			newNewGameAppCat.setGameIconName(cursor.getString(pkgIconNameIndex));

			int pkgIconUrlIndex = cursor.getColumnIndex(KEY_PKG_ICON_URL);
			newNewGameAppCat.setGameIconDownUrl(cursor.getString(pkgIconUrlIndex));

			int publicTypeIndex = cursor.getColumnIndex(KEY_PUBLIC_TYPE);
			newNewGameAppCat.setPublicType(cursor.getInt(publicTypeIndex));

			int createDateIndex = cursor.getColumnIndex(KEY_CREATE_DATE);
			newNewGameAppCat.setCreateDate(cursor.getString(createDateIndex));

			int gameRomDownUrlIndex = cursor.getColumnIndex(KEY_GAME_ROM_DOWN_URL);
			newNewGameAppCat.setGameRomDownUrl(cursor.getString(gameRomDownUrlIndex));

			int gameRomNameIndex = cursor.getColumnIndex(KEY_GAME_ROM_NAME);
			newNewGameAppCat.setGameRomName(cursor.getString(gameRomNameIndex));

			int ownerIndex = cursor.getColumnIndex(KEY_GAME_OWNER);
			newNewGameAppCat.setOwner(cursor.getString(ownerIndex));

		} else {
			newNewGameAppCat = null;
		}

		if (cursor != null)
			cursor.close();
		return newNewGameAppCat;

	}
	
	/**
	 * Pages through newGame like getNewGameLimitItems, but with gameStatus taken from allGame.
	 */
	public ArrayList<GameListDao> getNewGameLimitItemsByAllGameStatus(int start, int step) {

		// gameStatus is taken from the allGame table, joined on the rom name
		String sql = "select " + NEW_GAME_TABLE_NAME + "." + KEY_ID + "," +
				NEW_GAME_TABLE_NAME + "." + KEY_STATUS + "," +
				NEW_GAME_TABLE_NAME + "." + KEY_SERVER_ID + "," +
				NEW_GAME_TABLE_NAME + "." + KEY_GAME_NAME + "," +
				"allGame" + "." + KEY_GAME_STATUS + "," +
				NEW_GAME_TABLE_NAME + "." + KEY_GAME_ORDER + "," +
				NEW_GAME_TABLE_NAME + "." + KEY_GAME_RANK + "," +
				NEW_GAME_TABLE_NAME + "." + KEY_COUNT + "," +
				NEW_GAME_TABLE_NAME + "." + KEY_DOWNLOADS + "," +
				NEW_GAME_TABLE_NAME + "." + KEY_PKG_SIZE + "," +
				NEW_GAME_TABLE_NAME + "." + KEY_PKG_ICON_NAME + "," +
				NEW_GAME_TABLE_NAME + "." + KEY_PKG_ICON_URL + "," +
				NEW_GAME_TABLE_NAME + "." + KEY_PKG_ICON_URL + "," +
				NEW_GAME_TABLE_NAME + "." + KEY_PUBLIC_TYPE + "," +
				NEW_GAME_TABLE_NAME + "." + KEY_CREATE_DATE + "," +
				NEW_GAME_TABLE_NAME + "." + KEY_GAME_ROM_DOWN_URL + "," +
				NEW_GAME_TABLE_NAME + "." + KEY_GAME_ROM_NAME + "," +
				NEW_GAME_TABLE_NAME + "." + KEY_GAME_OWNER + 
				" from " + NEW_GAME_TABLE_NAME + "," + "allGame" +
				" where " + NEW_GAME_TABLE_NAME + "." + KEY_GAME_ROM_NAME + " = " + "allGame" + "." + KEY_GAME_ROM_NAME +
				" limit " + start + "," + step;
				
		Cursor cursor = db.rawQuery(sql, null);

		ArrayList<GameListDao> newGameAppCatList = new ArrayList<GameListDao>();

		if (cursor != null && cursor.getCount() > 0) {

			GameListDao newNewGameAppCat;

			if (cursor.moveToFirst()) {
				do {

					newNewGameAppCat = new GameListDao();

					// Every column read below is looked up by its bare name; in this query
					// gameStatus resolves to the allGame value, so the returned status reflects
					// allGame rather than newGame.
					int statusIndex = cursor.getColumnIndex(KEY_STATUS);
					newNewGameAppCat.setStatus(cursor.getInt(statusIndex));

					int userIdIndex = cursor.getColumnIndex(KEY_ID);
					newNewGameAppCat.setId(cursor.getInt(userIdIndex));

					int serverIdIndex = cursor.getColumnIndex(KEY_SERVER_ID);
					newNewGameAppCat
							.setServerId(cursor.getInt(serverIdIndex));

					int gameNameIndex = cursor.getColumnIndex(KEY_GAME_NAME);
					newNewGameAppCat.setGameName(cursor
							.getString(gameNameIndex));

					int gameStatusIndex = cursor.getColumnIndex(KEY_GAME_STATUS);
					newNewGameAppCat.setGameStatus(cursor.getInt(gameStatusIndex));

					int gameOrderIndex = cursor.getColumnIndex(KEY_GAME_ORDER);
					newNewGameAppCat.setGameOrder(cursor.getInt(gameOrderIndex));

					int gameRankIndex = cursor.getColumnIndex(KEY_GAME_RANK);
					newNewGameAppCat.setGameRank(cursor.getInt(gameRankIndex));

					int countIndex = cursor.getColumnIndex(KEY_COUNT);
					newNewGameAppCat.setCount(cursor.getInt(countIndex));

					int downloadsIndex = cursor.getColumnIndex(KEY_DOWNLOADS);
					newNewGameAppCat.setDownloads(cursor
							.getInt(downloadsIndex));

					int pkgSizeIndex = cursor.getColumnIndex(KEY_PKG_SIZE);
					newNewGameAppCat.setPkgSize(cursor.getString(pkgSizeIndex));

					int pkgIconNameIndex = cursor.getColumnIndex(KEY_PKG_ICON_NAME);
					newNewGameAppCat.setGameIconName(cursor.getString(pkgIconNameIndex));

					// The select list names gameIconDownUrl twice; getColumnIndex returns one of
					// the two, and both carry the same value, so either gives the same result.
					int pkgIconUrlIndex = cursor.getColumnIndex(KEY_PKG_ICON_URL);
					newNewGameAppCat.setGameIconDownUrl(cursor.getString(pkgIconUrlIndex));

					int publicTypeIndex = cursor.getColumnIndex(KEY_PUBLIC_TYPE);
					newNewGameAppCat.setPublicType(cursor.getInt(publicTypeIndex));

					int createDateIndex = cursor.getColumnIndex(KEY_CREATE_DATE);
					newNewGameAppCat.setCreateDate(cursor
							.getString(createDateIndex));

					int gameRomDownUrlIndex = cursor.getColumnIndex(KEY_GAME_ROM_DOWN_URL);
					newNewGameAppCat.setGameRomDownUrl(cursor.getString(gameRomDownUrlIndex));

					int gameRomNameIndex = cursor.getColumnIndex(KEY_GAME_ROM_NAME);
					newNewGameAppCat.setGameRomName(cursor.getString(gameRomNameIndex));

					int ownerIndex = cursor.getColumnIndex(KEY_GAME_OWNER);
					newNewGameAppCat.setOwner(cursor.getString(ownerIndex));

					newGameAppCatList.add(newNewGameAppCat);

				} while (cursor.moveToNext());

			} else {
				newGameAppCatList = null;
			}
		}

		if (cursor != null)
			cursor.close();
		return newGameAppCatList;

	}

	/**
	 * Returns all rows in the given status, with the same empty-list and null rules as
	 * getNewGameAllItems.
	 */
	public ArrayList<GameListDao> getNewGameItemsByGameStatus(int gameStatus) {

		Cursor cursor = db.query(NEW_GAME_TABLE_NAME, new String[] { KEY_STATUS,
				KEY_ID, KEY_SERVER_ID, KEY_GAME_NAME, KEY_GAME_STATUS,
				KEY_GAME_ORDER, KEY_GAME_RANK, KEY_COUNT, KEY_DOWNLOADS,
				KEY_PKG_SIZE, KEY_PKG_ICON_NAME, KEY_PKG_ICON_URL,
				KEY_PUBLIC_TYPE, KEY_CREATE_DATE, KEY_GAME_ROM_DOWN_URL,
				KEY_GAME_ROM_NAME, KEY_GAME_OWNER }, KEY_GAME_STATUS + "=" + gameStatus,
				null, null, null, null, null);

		ArrayList<GameListDao> newGameAppCatList = new ArrayList<GameListDao>();

		if (cursor != null && cursor.getCount() > 0) {

			GameListDao newNewGameAppCat;

			if (cursor.moveToFirst()) {
				do {

					newNewGameAppCat = new GameListDao();

					int statusIndex = cursor.getColumnIndex(KEY_STATUS);
					newNewGameAppCat.setStatus(cursor.getInt(statusIndex));

					int userIdIndex = cursor.getColumnIndex(KEY_ID);
					newNewGameAppCat.setId(cursor.getInt(userIdIndex));

					int serverIdIndex = cursor.getColumnIndex(KEY_SERVER_ID);
					newNewGameAppCat
							.setServerId(cursor.getInt(serverIdIndex));

					int gameNameIndex = cursor.getColumnIndex(KEY_GAME_NAME);
					newNewGameAppCat.setGameName(cursor
							.getString(gameNameIndex));

					int gameStatusIndex = cursor.getColumnIndex(KEY_GAME_STATUS);
					newNewGameAppCat.setGameStatus(cursor.getInt(gameStatusIndex));

					int gameOrderIndex = cursor.getColumnIndex(KEY_GAME_ORDER);
					newNewGameAppCat.setGameOrder(cursor.getInt(gameOrderIndex));

					int gameRankIndex = cursor.getColumnIndex(KEY_GAME_RANK);
					newNewGameAppCat.setGameRank(cursor.getInt(gameRankIndex));

					int countIndex = cursor.getColumnIndex(KEY_COUNT);
					newNewGameAppCat.setCount(cursor.getInt(countIndex));

					int downloadsIndex = cursor.getColumnIndex(KEY_DOWNLOADS);
					newNewGameAppCat.setDownloads(cursor
							.getInt(downloadsIndex));

					int pkgSizeIndex = cursor.getColumnIndex(KEY_PKG_SIZE);
					newNewGameAppCat.setPkgSize(cursor.getString(pkgSizeIndex));

					int pkgIconNameIndex = cursor.getColumnIndex(KEY_PKG_ICON_NAME);
					newNewGameAppCat.setGameIconName(cursor.getString(pkgIconNameIndex));

					int pkgIconUrlIndex = cursor.getColumnIndex(KEY_PKG_ICON_URL);
					newNewGameAppCat.setGameIconDownUrl(cursor.getString(pkgIconUrlIndex));

					int publicTypeIndex = cursor.getColumnIndex(KEY_PUBLIC_TYPE);
					newNewGameAppCat.setPublicType(cursor.getInt(publicTypeIndex));

					int createDateIndex = cursor.getColumnIndex(KEY_CREATE_DATE);
					newNewGameAppCat.setCreateDate(cursor
							.getString(createDateIndex));

					int gameRomDownUrlIndex = cursor.getColumnIndex(KEY_GAME_ROM_DOWN_URL);
					newNewGameAppCat.setGameRomDownUrl(cursor.getString(gameRomDownUrlIndex));

					int gameRomNameIndex = cursor.getColumnIndex(KEY_GAME_ROM_NAME);
					newNewGameAppCat.setGameRomName(cursor.getString(gameRomNameIndex));

					int ownerIndex = cursor.getColumnIndex(KEY_GAME_OWNER);
					newNewGameAppCat.setOwner(cursor.getString(ownerIndex));

					newGameAppCatList.add(newNewGameAppCat);

				} while (cursor.moveToNext());

			} else {
				newGameAppCatList = null;
			}
		}

		if (cursor != null)
			cursor.close();
		return newGameAppCatList;

	}
}
