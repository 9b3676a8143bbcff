/*
 * Stores and reads game entries in the newGame SQLite table, converting between GameListDao
 * objects and table rows. The constructor opens one writable database through ArcadeDBHelper and
 * keeps it in a field that every insert, update, delete and query method then uses. An instance
 * must therefore be created before any call, and closeNewGameDataBaseManager must come after the
 * last one. Writes copy each GameListDao field into ContentValues under the column-name constants,
 * and reads map each cursor row back by looking columns up by name. Update and delete methods
 * report success only when at least one row changed, while the list queries return an empty list
 * when nothing matches.
 */
package com.free.numerous.app.arcade.db.arcade;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.free.numerous.app.arcade.dao.GameListDao;

import java.util.ArrayList;

public class NewGameDataBaseManager {

	/**
	 * Table that every method here reads and writes; the join query also names the allGame table
	 * directly as a literal.
	 */
	private static final String NEW_GAME_TABLE_NAME = "newGame";

	/**
	 * Row id column, used in the id-based where clauses and read back into GameListDao's id, but
	 * addNewGameItem never writes it.
	 */
	private static final String KEY_ID = "_id";

	/**
	 * Both fields are set once by the constructor and shared by every method; db is the handle
	 * that all SQL goes through.
	 */
	private ArcadeDBHelper arcadeDBHelper = null;
	private SQLiteDatabase db = null;

	/**
	 * Column names shared by the write and read paths, so each must match the table's schema;
	 * renaming one changes the column that every method touches.
	 */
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
	 * Opens the database eagerly, so a failure to open or create it surfaces here rather than in a
	 * later query. Field initializers run before this body, so both null checks always pass and
	 * each instance gets its own helper and connection.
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
	 * Closes the helper, then the database handle. db stays non-null but closed afterwards, so
	 * this must be the last call on the instance.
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
	 * Writes every field of gameListDao except its id, which SQLite assigns. Returns the new row id,
	 * or -1 if the insert fails.
	 */
	public long addNewGameItem(GameListDao gameListDao) {

		ContentValues values = new ContentValues();

		values.put(KEY_STATUS, gameListDao.status);
		values.put(KEY_SERVER_ID, gameListDao.serverId);
		values.put(KEY_GAME_NAME, gameListDao.gameName);
		values.put(KEY_GAME_STATUS, gameListDao.gameStatus);
		values.put(KEY_GAME_ORDER, gameListDao.gameOrder);
		values.put(KEY_GAME_RANK, gameListDao.gameRank);
		values.put(KEY_COUNT, gameListDao.count);
		values.put(KEY_DOWNLOADS, gameListDao.downloads);
		values.put(KEY_PKG_SIZE, gameListDao.pkgSize);
		values.put(KEY_PKG_ICON_NAME, gameListDao.gameIconName);
		values.put(KEY_PKG_ICON_URL, gameListDao.gameIconDownUrl);
		values.put(KEY_PUBLIC_TYPE, gameListDao.publicType);
		values.put(KEY_CREATE_DATE, gameListDao.createDate);
		values.put(KEY_GAME_ROM_DOWN_URL, gameListDao.gameRomDownUrl);
		values.put(KEY_GAME_ROM_NAME, gameListDao.gameRomName);
		values.put(KEY_GAME_OWNER, gameListDao.owner);

		// All sixteen columns are always put, so values is never empty and the null-column
		// argument can stay null.
		long result = db.insert(NEW_GAME_TABLE_NAME, null, values);

		return result;

	}

	/**
	 * Overwrites all stored fields with those of gameListDao; fields left unset in gameListDao
	 * replace what was stored.
	 */
	public Boolean updateNewGameItemById(int id, GameListDao gameListDao) {

		ContentValues values = new ContentValues();

		values.put(KEY_STATUS, gameListDao.status);
		values.put(KEY_SERVER_ID, gameListDao.serverId);
		values.put(KEY_GAME_NAME, gameListDao.gameName);
		values.put(KEY_GAME_STATUS, gameListDao.gameStatus);
		values.put(KEY_GAME_ORDER, gameListDao.gameOrder);
		values.put(KEY_GAME_RANK, gameListDao.gameRank);
		values.put(KEY_COUNT, gameListDao.count);
		values.put(KEY_DOWNLOADS, gameListDao.downloads);
		values.put(KEY_PKG_SIZE, gameListDao.pkgSize);
		values.put(KEY_PKG_ICON_NAME, gameListDao.gameIconName);
		values.put(KEY_PKG_ICON_URL, gameListDao.gameIconDownUrl);
		values.put(KEY_PUBLIC_TYPE, gameListDao.publicType);
		values.put(KEY_CREATE_DATE, gameListDao.createDate);
		values.put(KEY_GAME_ROM_DOWN_URL, gameListDao.gameRomDownUrl);
		values.put(KEY_GAME_ROM_NAME, gameListDao.gameRomName);
		values.put(KEY_GAME_OWNER, gameListDao.owner);

		// The int id is concatenated into the where clause, for example id 7 gives "_id=7"; false
		// means no row has that id. The boxed Boolean return is never null.
		if (db.update(NEW_GAME_TABLE_NAME, values, KEY_ID + "=" + id, null) > 0) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Changes only the gameStatus column of the row with this id and leaves every other stored
	 * field as it was; returns false when the id is absent.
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

		// The rom name is passed as a bound argument, so quotes in it need no escaping, and every
		// row sharing that rom name is updated. String.valueOf turns a null name into the text
		// "null", which matches only rows storing that text, not SQL NULL.
		if (db.update(NEW_GAME_TABLE_NAME, values, KEY_GAME_ROM_NAME + "=?",
				new String[] { String.valueOf(gameRomName) }) > 0) {
			return true;
		} else {
			return false;
		}
	}

	public Boolean deleteAllNewGame() {
		// The where clause _id>0 matches every row with a positive id, so rows whose _id is zero
		// or negative stay. Returns false when the table was already empty.
		if (db.delete(NEW_GAME_TABLE_NAME, KEY_ID + ">0", null) > 0) {
			return true;
		} else {
			return false;
		}

	}

	public Boolean deleteNewGameItemById(int id) {

		// Removes the rows whose _id equals the given int; false means none matched.
		if (db.delete(NEW_GAME_TABLE_NAME, KEY_ID + "=" + id, null) > 0) {
			return true;
		} else {
			return false;
		}

	}

	public Boolean deleteNewGameItemByServerId(int serverId) {

		// serverId is not the row id, so several rows may share it and all of them are removed;
		// true means at least one row went.
		if (db.delete(NEW_GAME_TABLE_NAME, KEY_SERVER_ID + "=" + serverId, null) > 0) {
			return true;
		} else {
			return false;
		}

	}

	public Boolean deleteNewGameItemByGameName(String gameName) {

		// Bound argument as in the rom name update; a null gameName becomes the text "null"
		// through String.valueOf and so never matches a SQL NULL name.
		if (db.delete(NEW_GAME_TABLE_NAME, KEY_GAME_NAME + "=?",
				new String[] { String.valueOf(gameName) }) > 0) {
			return true;
		} else {
			return false;
		}

	}

	public Boolean deleteNewGameItemByGameStatus(int gameStatus) {

		// Removes every row with this gameStatus, for example 2 builds "gameStatus=2"; the result
		// only says whether any row went.
		if (db.delete(NEW_GAME_TABLE_NAME, KEY_GAME_STATUS + "=" + gameStatus, null) > 0) {
			return true;
		} else {
			return false;
		}

	}

	public Boolean deleteNewGameItemByGameOrder(int gameOrder) {

		// Same pattern on gameOrder: all rows with that order value are deleted, not just one.
		if (db.delete(NEW_GAME_TABLE_NAME, KEY_GAME_ORDER + "=" + gameOrder, null) > 0) {
			return true;
		} else {
			return false;
		}

	}

	public Boolean deleteNewGameItemByGameRank(int gameRank) {

		// Same pattern on gameRank, so rows that share a rank are removed together.
		if (db.delete(NEW_GAME_TABLE_NAME, KEY_GAME_RANK + "=" + gameRank, null) > 0) {
			return true;
		} else {
			return false;
		}

	}

	public ArrayList<GameListDao> getNewGameAllItems() {

		// Selects every column the mapping loop reads, with no filter and no ORDER BY, so rows
		// come back in whatever order SQLite scans them.
		Cursor cursor = db.query(NEW_GAME_TABLE_NAME, new String[] { KEY_STATUS,
				KEY_ID, KEY_SERVER_ID, KEY_GAME_NAME, KEY_GAME_STATUS,
				KEY_GAME_ORDER, KEY_GAME_RANK, KEY_COUNT, KEY_DOWNLOADS,
				KEY_PKG_SIZE, KEY_PKG_ICON_NAME, KEY_PKG_ICON_URL,
				KEY_PUBLIC_TYPE, KEY_CREATE_DATE, KEY_GAME_ROM_DOWN_URL,
				KEY_GAME_ROM_NAME, KEY_GAME_OWNER }, null, null, null,
				null, null, null);

		// Starts as an empty list, so an empty table yields an empty list, not null; null is
		// returned only if moveToFirst fails on a cursor that reported rows.
		ArrayList<GameListDao> newGameList = new ArrayList<GameListDao>();

		if (cursor != null && cursor.getCount() > 0) {

			GameListDao gameListDao;

			// Each do-while pass builds one fresh GameListDao from the current row and appends it,
			// so the list keeps the cursor's row order.
			if (cursor.moveToFirst()) {
				do {

					gameListDao = new GameListDao();

					// Each column is found by name, so the projection order above can change
					// freely, but every key read here must be in the projection, because
					// getColumnIndex gives -1 for a missing column.
					int statusIndex = cursor.getColumnIndex(KEY_STATUS);
					gameListDao.setStatus(cursor.getInt(statusIndex));

					int idIndex = cursor.getColumnIndex(KEY_ID);
					gameListDao.setId(cursor.getInt(idIndex));

					int serverIdIndex = cursor.getColumnIndex(KEY_SERVER_ID);
					gameListDao
							.setServerId(cursor.getInt(serverIdIndex));

					int gameNameIndex = cursor.getColumnIndex(KEY_GAME_NAME);
					gameListDao.setGameName(cursor
							.getString(gameNameIndex));

					int gameStatusIndex = cursor.getColumnIndex(KEY_GAME_STATUS);
					gameListDao.setGameStatus(cursor.getInt(gameStatusIndex));

					int gameOrderIndex = cursor.getColumnIndex(KEY_GAME_ORDER);
					gameListDao.setGameOrder(cursor.getInt(gameOrderIndex));

					int gameRankIndex = cursor.getColumnIndex(KEY_GAME_RANK);
					gameListDao.setGameRank(cursor.getInt(gameRankIndex));

					int countIndex = cursor.getColumnIndex(KEY_COUNT);
					gameListDao.setCount(cursor.getInt(countIndex));

					int downloadsIndex = cursor.getColumnIndex(KEY_DOWNLOADS);
					gameListDao.setDownloads(cursor
							.getInt(downloadsIndex));

					int pkgSizeIndex = cursor.getColumnIndex(KEY_PKG_SIZE);
					// pkgSize, the icon fields, createDate, the rom fields and owner are read as
					// strings, while the counters and flags are read with getInt.
					gameListDao.setPkgSize(cursor.getString(pkgSizeIndex));

					int pkgIconNameIndex = cursor.getColumnIndex(KEY_PKG_ICON_NAME);
					gameListDao.setGameIconName(cursor.getString(pkgIconNameIndex));

					int pkgIconUrlIndex = cursor.getColumnIndex(KEY_PKG_ICON_URL);
					gameListDao.setGameIconDownUrl(cursor.getString(pkgIconUrlIndex));

					int publicTypeIndex = cursor.getColumnIndex(KEY_PUBLIC_TYPE);
					gameListDao.setPublicType(cursor.getInt(publicTypeIndex));

					int createDateIndex = cursor.getColumnIndex(KEY_CREATE_DATE);
					gameListDao.setCreateDate(cursor
							.getString(createDateIndex));

					int gameRomDownUrlIndex = cursor.getColumnIndex(KEY_GAME_ROM_DOWN_URL);
					gameListDao.setGameRomDownUrl(cursor.getString(gameRomDownUrlIndex));

					int gameRomNameIndex = cursor.getColumnIndex(KEY_GAME_ROM_NAME);
					gameListDao.setGameRomName(cursor.getString(gameRomNameIndex));

					int ownerIndex = cursor.getColumnIndex(KEY_GAME_OWNER);
					gameListDao.setOwner(cursor.getString(ownerIndex));

					newGameList.add(gameListDao);

				} while (cursor.moveToNext());

			} else {
				newGameList = null;
			}
		}

		// The cursor is closed on every path before returning, since the returned objects hold
		// only values read out of it.
		if (cursor != null)
			cursor.close();
		return newGameList;

	}
	
	public ArrayList<GameListDao> getNewGameLimitItems(int start, int step) {

		// SQLite's "limit start,step" skips start rows and returns up to step rows: start 20 with
		// step 10 gives rows 21 to 30. With no ORDER BY, page boundaries follow SQLite's scan
		// order, and a negative step removes the upper bound.
		String sql = "select * from " + NEW_GAME_TABLE_NAME  + " limit " + start + "," + step;
		Cursor cursor = db.rawQuery(sql, null);

		// select * returns every column, so the same by-name mapping as getNewGameAllItems
		// applies; an offset past the last row yields an empty list.
		ArrayList<GameListDao> newGameList = new ArrayList<GameListDao>();

		if (cursor != null && cursor.getCount() > 0) {

			GameListDao gameListDao;

			if (cursor.moveToFirst()) {
				do {

					gameListDao = new GameListDao();

					int statusIndex = cursor.getColumnIndex(KEY_STATUS);
					gameListDao.setStatus(cursor.getInt(statusIndex));

					int idIndex = cursor.getColumnIndex(KEY_ID);
					gameListDao.setId(cursor.getInt(idIndex));

					int serverIdIndex = cursor.getColumnIndex(KEY_SERVER_ID);
					gameListDao
							.setServerId(cursor.getInt(serverIdIndex));

					int gameNameIndex = cursor.getColumnIndex(KEY_GAME_NAME);
					gameListDao.setGameName(cursor
							.getString(gameNameIndex));

					int gameStatusIndex = cursor.getColumnIndex(KEY_GAME_STATUS);
					gameListDao.setGameStatus(cursor.getInt(gameStatusIndex));

					int gameOrderIndex = cursor.getColumnIndex(KEY_GAME_ORDER);
					gameListDao.setGameOrder(cursor.getInt(gameOrderIndex));

					int gameRankIndex = cursor.getColumnIndex(KEY_GAME_RANK);
					gameListDao.setGameRank(cursor.getInt(gameRankIndex));

					int countIndex = cursor.getColumnIndex(KEY_COUNT);
					gameListDao.setCount(cursor.getInt(countIndex));

					int downloadsIndex = cursor.getColumnIndex(KEY_DOWNLOADS);
					gameListDao.setDownloads(cursor
							.getInt(downloadsIndex));

					int pkgSizeIndex = cursor.getColumnIndex(KEY_PKG_SIZE);
					gameListDao.setPkgSize(cursor.getString(pkgSizeIndex));

					int pkgIconNameIndex = cursor.getColumnIndex(KEY_PKG_ICON_NAME);
					gameListDao.setGameIconName(cursor.getString(pkgIconNameIndex));

					int pkgIconUrlIndex = cursor.getColumnIndex(KEY_PKG_ICON_URL);
					gameListDao.setGameIconDownUrl(cursor.getString(pkgIconUrlIndex));

					int publicTypeIndex = cursor.getColumnIndex(KEY_PUBLIC_TYPE);
					gameListDao.setPublicType(cursor.getInt(publicTypeIndex));

					int createDateIndex = cursor.getColumnIndex(KEY_CREATE_DATE);
					gameListDao.setCreateDate(cursor
							.getString(createDateIndex));

					int gameRomDownUrlIndex = cursor.getColumnIndex(KEY_GAME_ROM_DOWN_URL);
					gameListDao.setGameRomDownUrl(cursor.getString(gameRomDownUrlIndex));

					int gameRomNameIndex = cursor.getColumnIndex(KEY_GAME_ROM_NAME);
					gameListDao.setGameRomName(cursor.getString(gameRomNameIndex));

					int ownerIndex = cursor.getColumnIndex(KEY_GAME_OWNER);
					gameListDao.setOwner(cursor.getString(ownerIndex));

					newGameList.add(gameListDao);

				} while (cursor.moveToNext());

			} else {
				newGameList = null;
			}
		}

		if (cursor != null)
			cursor.close();
		return newGameList;

	}

	/**
	 * Fetches one row by id and returns null when none exists, unlike the list methods, which
	 * return empty lists.
	 */
	public GameListDao getNewGameItemById(int id) {

		Cursor cursor = db.query(NEW_GAME_TABLE_NAME, new String[] { KEY_STATUS,
				KEY_ID, KEY_SERVER_ID, KEY_GAME_NAME, KEY_GAME_STATUS,
				KEY_GAME_ORDER, KEY_GAME_RANK, KEY_COUNT, KEY_DOWNLOADS,
				KEY_PKG_SIZE, KEY_PKG_ICON_NAME, KEY_PKG_ICON_URL,
				KEY_PUBLIC_TYPE, KEY_CREATE_DATE, KEY_GAME_ROM_DOWN_URL,
				KEY_GAME_ROM_NAME, KEY_GAME_OWNER }, KEY_ID + "=" + id,
				null, null, null, null, null);

		GameListDao gameListDao = new GameListDao();

		if (cursor != null && cursor.getCount() > 0) {

			// Only the first row is read; any further rows from the cursor are ignored.
			cursor.moveToFirst();

			// The lookups mirror the list queries, so the projection and these reads must name the
			// same keys.
			int statusIndex = cursor.getColumnIndex(KEY_STATUS);
			gameListDao.setStatus(cursor.getInt(statusIndex));

			int idIndex = cursor.getColumnIndex(KEY_ID);
			gameListDao.setId(cursor.getInt(idIndex));

			int serverIdIndex = cursor.getColumnIndex(KEY_SERVER_ID);
			gameListDao.setServerId(cursor.getInt(serverIdIndex));

			int gameNameIndex = cursor.getColumnIndex(KEY_GAME_NAME);
			gameListDao.setGameName(cursor.getString(gameNameIndex));

			int gameStatusIndex = cursor.getColumnIndex(KEY_GAME_STATUS);
			gameListDao.setGameStatus(cursor.getInt(gameStatusIndex));

			int gameOrderIndex = cursor.getColumnIndex(KEY_GAME_ORDER);
			gameListDao.setGameOrder(cursor.getInt(gameOrderIndex));

			int gameRankIndex = cursor.getColumnIndex(KEY_GAME_RANK);
			gameListDao.setGameRank(cursor.getInt(gameRankIndex));

			int countIndex = cursor.getColumnIndex(KEY_COUNT);
			gameListDao.setCount(cursor.getInt(countIndex));

			int downloadsIndex = cursor.getColumnIndex(KEY_DOWNLOADS);
			gameListDao.setDownloads(cursor.getInt(downloadsIndex));

			int pkgSizeIndex = cursor.getColumnIndex(KEY_PKG_SIZE);
			gameListDao.setPkgSize(cursor.getString(pkgSizeIndex));

			int pkgIconNameIndex = cursor.getColumnIndex(KEY_PKG_ICON_NAME);
			gameListDao.setGameIconName(cursor.getString(pkgIconNameIndex));

			int pkgIconUrlIndex = cursor.getColumnIndex(KEY_PKG_ICON_URL);
			gameListDao.setGameIconDownUrl(cursor.getString(pkgIconUrlIndex));

			int publicTypeIndex = cursor.getColumnIndex(KEY_PUBLIC_TYPE);
			gameListDao.setPublicType(cursor.getInt(publicTypeIndex));

			int createDateIndex = cursor.getColumnIndex(KEY_CREATE_DATE);
			gameListDao.setCreateDate(cursor.getString(createDateIndex));

			int gameRomDownUrlIndex = cursor.getColumnIndex(KEY_GAME_ROM_DOWN_URL);
			gameListDao.setGameRomDownUrl(cursor.getString(gameRomDownUrlIndex));

			int gameRomNameIndex = cursor.getColumnIndex(KEY_GAME_ROM_NAME);
			gameListDao.setGameRomName(cursor.getString(gameRomNameIndex));

			int ownerIndex = cursor.getColumnIndex(KEY_GAME_OWNER);
			gameListDao.setOwner(cursor.getString(ownerIndex));

		} else {
			gameListDao = null;
		}

		if (cursor != null)
			cursor.close();
		return gameListDao;

	}
	
	/**
	 * Pages through newGame rows that have a matching rom name in allGame. The implicit inner join
	 * drops newGame rows whose rom name is absent from allGame, and a rom name found in several
	 * allGame rows yields one result row per match. The limit counts joined rows, so start 0 with
	 * step 5 returns the first five matches.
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
				
		// The by-name lookups below use bare keys such as gameStatus, matching how SQLite names a
		// table.column result column.
		Cursor cursor = db.rawQuery(sql, null);

		ArrayList<GameListDao> newGameList = new ArrayList<GameListDao>();

		// As in the other list queries, no joined rows gives an empty list rather than null.
		if (cursor != null && cursor.getCount() > 0) {

			GameListDao gameListDao;

			if (cursor.moveToFirst()) {
				do {

					gameListDao = new GameListDao();

					int statusIndex = cursor.getColumnIndex(KEY_STATUS);
					gameListDao.setStatus(cursor.getInt(statusIndex));

					int idIndex = cursor.getColumnIndex(KEY_ID);
					gameListDao.setId(cursor.getInt(idIndex));

					int serverIdIndex = cursor.getColumnIndex(KEY_SERVER_ID);
					gameListDao
							.setServerId(cursor.getInt(serverIdIndex));

					int gameNameIndex = cursor.getColumnIndex(KEY_GAME_NAME);
					gameListDao.setGameName(cursor
							.getString(gameNameIndex));

					// This value comes from allGame's gameStatus column, not the one stored in
					// newGame.
					int gameStatusIndex = cursor.getColumnIndex(KEY_GAME_STATUS);
					gameListDao.setGameStatus(cursor.getInt(gameStatusIndex));

					int gameOrderIndex = cursor.getColumnIndex(KEY_GAME_ORDER);
					gameListDao.setGameOrder(cursor.getInt(gameOrderIndex));

					int gameRankIndex = cursor.getColumnIndex(KEY_GAME_RANK);
					gameListDao.setGameRank(cursor.getInt(gameRankIndex));

					int countIndex = cursor.getColumnIndex(KEY_COUNT);
					gameListDao.setCount(cursor.getInt(countIndex));

					int downloadsIndex = cursor.getColumnIndex(KEY_DOWNLOADS);
					gameListDao.setDownloads(cursor
							.getInt(downloadsIndex));

					int pkgSizeIndex = cursor.getColumnIndex(KEY_PKG_SIZE);
					gameListDao.setPkgSize(cursor.getString(pkgSizeIndex));

					int pkgIconNameIndex = cursor.getColumnIndex(KEY_PKG_ICON_NAME);
					gameListDao.setGameIconName(cursor.getString(pkgIconNameIndex));

					int pkgIconUrlIndex = cursor.getColumnIndex(KEY_PKG_ICON_URL);
					gameListDao.setGameIconDownUrl(cursor.getString(pkgIconUrlIndex));

					int publicTypeIndex = cursor.getColumnIndex(KEY_PUBLIC_TYPE);
					gameListDao.setPublicType(cursor.getInt(publicTypeIndex));

					int createDateIndex = cursor.getColumnIndex(KEY_CREATE_DATE);
					gameListDao.setCreateDate(cursor
							.getString(createDateIndex));

					int gameRomDownUrlIndex = cursor.getColumnIndex(KEY_GAME_ROM_DOWN_URL);
					gameListDao.setGameRomDownUrl(cursor.getString(gameRomDownUrlIndex));

					int gameRomNameIndex = cursor.getColumnIndex(KEY_GAME_ROM_NAME);
					gameListDao.setGameRomName(cursor.getString(gameRomNameIndex));

					int ownerIndex = cursor.getColumnIndex(KEY_GAME_OWNER);
					gameListDao.setOwner(cursor.getString(ownerIndex));

					newGameList.add(gameListDao);

				} while (cursor.moveToNext());

			} else {
				newGameList = null;
			}
		}

		if (cursor != null)
			cursor.close();
		return newGameList;

	}

	public ArrayList<GameListDao> getNewGameItemsByGameStatus(int gameStatus) {

		// Filters on gameStatus in SQL, for example 1 gives "gameStatus=1"; rows come back
		// unordered.
		Cursor cursor = db.query(NEW_GAME_TABLE_NAME, new String[] { KEY_STATUS,
				KEY_ID, KEY_SERVER_ID, KEY_GAME_NAME, KEY_GAME_STATUS,
				KEY_GAME_ORDER, KEY_GAME_RANK, KEY_COUNT, KEY_DOWNLOADS,
				KEY_PKG_SIZE, KEY_PKG_ICON_NAME, KEY_PKG_ICON_URL,
				KEY_PUBLIC_TYPE, KEY_CREATE_DATE, KEY_GAME_ROM_DOWN_URL,
				KEY_GAME_ROM_NAME, KEY_GAME_OWNER }, KEY_GAME_STATUS + "=" + gameStatus,
				null, null, null, null, null);

		// Empty list when no row has this status; null only if moveToFirst fails despite a
		// positive count.
		ArrayList<GameListDao> newGameList = new ArrayList<GameListDao>();

		if (cursor != null && cursor.getCount() > 0) {

			GameListDao gameListDao;

			if (cursor.moveToFirst()) {
				do {

					gameListDao = new GameListDao();

					int statusIndex = cursor.getColumnIndex(KEY_STATUS);
					gameListDao.setStatus(cursor.getInt(statusIndex));

					int idIndex = cursor.getColumnIndex(KEY_ID);
					gameListDao.setId(cursor.getInt(idIndex));

					int serverIdIndex = cursor.getColumnIndex(KEY_SERVER_ID);
					gameListDao
							.setServerId(cursor.getInt(serverIdIndex));

					int gameNameIndex = cursor.getColumnIndex(KEY_GAME_NAME);
					gameListDao.setGameName(cursor
							.getString(gameNameIndex));

					int gameStatusIndex = cursor.getColumnIndex(KEY_GAME_STATUS);
					gameListDao.setGameStatus(cursor.getInt(gameStatusIndex));

					int gameOrderIndex = cursor.getColumnIndex(KEY_GAME_ORDER);
					gameListDao.setGameOrder(cursor.getInt(gameOrderIndex));

					int gameRankIndex = cursor.getColumnIndex(KEY_GAME_RANK);
					gameListDao.setGameRank(cursor.getInt(gameRankIndex));

					int countIndex = cursor.getColumnIndex(KEY_COUNT);
					gameListDao.setCount(cursor.getInt(countIndex));

					int downloadsIndex = cursor.getColumnIndex(KEY_DOWNLOADS);
					gameListDao.setDownloads(cursor
							.getInt(downloadsIndex));

					int pkgSizeIndex = cursor.getColumnIndex(KEY_PKG_SIZE);
					gameListDao.setPkgSize(cursor.getString(pkgSizeIndex));

					int pkgIconNameIndex = cursor.getColumnIndex(KEY_PKG_ICON_NAME);
					gameListDao.setGameIconName(cursor.getString(pkgIconNameIndex));

					int pkgIconUrlIndex = cursor.getColumnIndex(KEY_PKG_ICON_URL);
					gameListDao.setGameIconDownUrl(cursor.getString(pkgIconUrlIndex));

					int publicTypeIndex = cursor.getColumnIndex(KEY_PUBLIC_TYPE);
					gameListDao.setPublicType(cursor.getInt(publicTypeIndex));

					int createDateIndex = cursor.getColumnIndex(KEY_CREATE_DATE);
					gameListDao.setCreateDate(cursor
							.getString(createDateIndex));

					int gameRomDownUrlIndex = cursor.getColumnIndex(KEY_GAME_ROM_DOWN_URL);
					gameListDao.setGameRomDownUrl(cursor.getString(gameRomDownUrlIndex));

					int gameRomNameIndex = cursor.getColumnIndex(KEY_GAME_ROM_NAME);
					gameListDao.setGameRomName(cursor.getString(gameRomNameIndex));

					int ownerIndex = cursor.getColumnIndex(KEY_GAME_OWNER);
					gameListDao.setOwner(cursor.getString(ownerIndex));

					newGameList.add(gameListDao);

				} while (cursor.moveToNext());

			} else {
				newGameList = null;
			}
		}

		// The cursor is closed before returning, as in the other queries.
		if (cursor != null)
			cursor.close();
		return newGameList;

	}
}
