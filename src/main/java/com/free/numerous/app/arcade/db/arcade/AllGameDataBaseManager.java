/*
 * Wraps the allGame table, reached through ArcadeDBHelper, with insert, update, delete and query
 * methods that move GameListDao records in and out of rows. The constructor opens one writable
 * SQLiteDatabase into db, and every other method runs against that same handle until
 * closeAllGameDataBase closes it, so the order is construct, use, then close; nothing reopens the
 * handle. Writes copy the same sixteen object fields into ContentValues, and reads copy each row
 * back into a new GameListDao by looking up columns by name. Boolean methods report whether at
 * least one row was affected; list readers return an empty list when nothing matches, single-row
 * readers return null.
 */
package com.free.numerous.app.arcade.db.arcade;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.free.numerous.app.arcade.dao.GameListDao;

import java.util.ArrayList;

public class AllGameDataBaseManager {
	/**
	 * Both fields start null and are assigned only in the constructor; db is the one handle shared
	 * by every read and write of the instance.
	 */
	private ArcadeDBHelper arcadeDBHelper = null;
	private SQLiteDatabase db = null;
	private static final String ALL_GAME_TABLE_NAME = "allGame";
	/**
	 * Row key read back into the record's id; no write method ever puts it, and updates and
	 * deletes by id match against it.
	 */
	private static final String KEY_ID = "_id";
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
	 * Stored and read like the other columns, but no update or delete here filters on it.
	 */
	private static final String KEY_STATUS = "status";

	/**
	 * Both fields are still null at this point, so each new instance builds its own helper and
	 * opens a writable database right away, on the calling thread, before any method can be used.
	 */
	public AllGameDataBaseManager(Context context) {
		if (arcadeDBHelper == null) {
			arcadeDBHelper = new ArcadeDBHelper(context);
		}
		if (db == null) {
			db = arcadeDBHelper.getWritableDatabase();
		}
	}

	/**
	 * Closes the helper and then the handle without setting either to null, so any later call on
	 * this instance reaches a closed SQLiteDatabase, which throws an IllegalStateException; make a
	 * new instance to use the table again.
	 */
	public void closeAllGameDataBase() {
		if (arcadeDBHelper != null) {
			arcadeDBHelper.close();
		}
		if (db != null) {
			db.close();
		}
	}

	/**
	 * Inserts one new row from the sixteen data fields, leaving _id out of the values. Nothing
	 * checks for an existing serverId or rom name first, so calling it twice for the same game
	 * stores two rows unless the table itself rejects the second. Returns the new row id from
	 * SQLiteDatabase.insert, or -1 when the insert fails.
	 */
	public long addGameItem(GameListDao gameListDao) {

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
		long result = db.insert(ALL_GAME_TABLE_NAME, null, values);
		return result;
	}

	/**
	 * Overwrites all sixteen data columns of the row whose _id equals id with the object's current
	 * values, so any field left unset on gameListDao replaces what the row held. The id argument
	 * picks the row; the object's own id field is not consulted. For id 7 the clause is _id=7.
	 * Returns true when a row changed, false when no row has that id.
	 */
	public Boolean updateGameItemById(int id, GameListDao gameListDao) {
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
		// The int is concatenated straight into the clause; only the string filters elsewhere in
		// this class go through bound ? arguments.
		long result = db.update(ALL_GAME_TABLE_NAME, values, KEY_ID + "=" + id,
				null);
		if (result > 0) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Changes only gameStatus of one row and leaves every other column as stored, unlike
	 * updateGameItemById which rewrites them all. True means the id existed.
	 */
	public Boolean updateGameStatusById(int id, int gameStatus) {
		ContentValues values = new ContentValues();
		values.put(KEY_GAME_STATUS, gameStatus);
		long result = db.update(ALL_GAME_TABLE_NAME, values, KEY_ID + "=" + id,
				null);
		if (result > 0) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Updates gameStatus on every row whose rom name equals the argument, bound as a parameter; if
	 * several rows share a rom name all of them change, and true means at least one did.
	 * String.valueOf turns a null name into the text "null", so the call does not throw on null.
	 */
	public Boolean updateGameStatusByGameRomName(String gameRomName, int gameStatus) {
		ContentValues values = new ContentValues();
		values.put(KEY_GAME_STATUS, gameStatus);
		long result = db.update(ALL_GAME_TABLE_NAME, values, KEY_GAME_ROM_NAME
				+ "=?", new String[] { String.valueOf(gameRomName) });
		if (result > 0) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * A null where clause makes SQLite update every row, so all games get the same gameStatus in
	 * one statement; returns false when the table holds no rows.
	 */
	public Boolean updateGameStatus(int gameStatus) {
		ContentValues values = new ContentValues();
		values.put(KEY_GAME_STATUS, gameStatus);
		long result = db.update(ALL_GAME_TABLE_NAME, values, null, null);
		if (result > 0) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * The clause _id>0 removes every row whose key is positive. False comes back when nothing was
	 * removed, such as on an already empty table, so false does not by itself mean an error.
	 */
	public Boolean deleteAllGame() {
		long result = db.delete(ALL_GAME_TABLE_NAME, KEY_ID + ">0", null);
		if (result > 0) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Removes at most the one row with this _id; false means no row had it.
	 */
	public Boolean deleteGameItemById(int id) {
		long result = db.delete(ALL_GAME_TABLE_NAME, KEY_ID + "=" + id, null);
		if (result > 0) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Removes every row carrying this serverId, which is several rows if the same server record
	 * was added more than once through addGameItem.
	 */
	public Boolean deleteGameItemByServerId(int serverId) {
		long result = db.delete(ALL_GAME_TABLE_NAME, KEY_SERVER_ID + "="
				+ serverId, null);
		if (result > 0) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Exact match on the whole name through a bound argument, unlike the substring search in
	 * getGameItemsByLikeGameName; every row with that name is removed.
	 */
	public Boolean deleteGameItemByGameName(String gameName) {
		long result = db.delete(ALL_GAME_TABLE_NAME, KEY_GAME_NAME + "=?",
				new String[] { String.valueOf(gameName) });
		if (result > 0) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Removes every row whose gameStatus equals the argument, which may be many rows at once; for
	 * gameStatus 3 the clause is gameStatus=3.
	 */
	public Boolean deleteGameItemByGameStatus(int gameStatus) {
		long result = db.delete(ALL_GAME_TABLE_NAME, KEY_GAME_STATUS + "="
				+ gameStatus, null);
		if (result > 0) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Same pattern as the status delete, on gameOrder: every row with that order value goes.
	 */
	public Boolean deleteGameItemByGameOrder(int gameOrder) {
		long result = db.delete(ALL_GAME_TABLE_NAME, KEY_GAME_ORDER + "="
				+ gameOrder, null);
		if (result > 0) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Same pattern on gameRank: all rows sharing the rank are removed in one statement.
	 */
	public Boolean deleteGameItemByGameRank(int gameRank) {
		long result = db.delete(ALL_GAME_TABLE_NAME, KEY_GAME_RANK + "="
				+ gameRank, null);
		if (result > 0) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Reads every row with no filter and no ORDER BY, so list order is whatever SQLite returns.
	 * Each row becomes a new GameListDao, and because columns are found by name the order of the
	 * projection array does not matter. An empty table yields an empty list.
	 */
	public ArrayList<GameListDao> getGameAllItems() {
		Cursor cursor = db.query(ALL_GAME_TABLE_NAME, new String[] { KEY_STATUS,
				KEY_ID, KEY_SERVER_ID, KEY_GAME_NAME, KEY_GAME_STATUS,
				KEY_GAME_ORDER, KEY_GAME_RANK, KEY_COUNT, KEY_DOWNLOADS,
				KEY_PKG_SIZE, KEY_PKG_ICON_NAME, KEY_PKG_ICON_URL,
				KEY_PUBLIC_TYPE, KEY_CREATE_DATE, KEY_GAME_ROM_DOWN_URL,
				KEY_GAME_ROM_NAME, KEY_GAME_OWNER }, null, null, null, null,
				null, null);
		ArrayList<GameListDao> gameList = new ArrayList<GameListDao>();
		// The do-while reads the row before it tests moveToNext, so it must begin on a valid row;
		// the count check and moveToFirst ensure that.
		if (cursor != null && cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				do {
					GameListDao gameListDao = new GameListDao();
					// Each index is looked up again for every row; all keys read here appear in
					// the projection, so none resolves to -1.
					int columnIndex = cursor.getColumnIndex(KEY_STATUS);
					gameListDao.setStatus(cursor.getInt(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_ID);
					gameListDao.setId(cursor.getInt(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_SERVER_ID);
					gameListDao.setServerId(cursor.getInt(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_GAME_NAME);
					gameListDao.setGameName(cursor.getString(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_GAME_STATUS);
					gameListDao.setGameStatus(cursor.getInt(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_GAME_ORDER);
					gameListDao.setGameOrder(cursor.getInt(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_GAME_RANK);
					gameListDao.setGameRank(cursor.getInt(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_COUNT);
					gameListDao.setCount(cursor.getInt(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_DOWNLOADS);
					gameListDao.setDownloads(cursor.getInt(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_PKG_SIZE);
					gameListDao.setPkgSize(cursor.getString(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_PKG_ICON_NAME);
					gameListDao.setGameIconName(cursor.getString(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_PKG_ICON_URL);
					gameListDao.setGameIconDownUrl(cursor.getString(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_PUBLIC_TYPE);
					gameListDao.setPublicType(cursor.getInt(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_CREATE_DATE);
					gameListDao.setCreateDate(cursor.getString(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_GAME_ROM_DOWN_URL);
					gameListDao.setGameRomDownUrl(cursor.getString(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_GAME_ROM_NAME);
					gameListDao.setGameRomName(cursor.getString(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_GAME_OWNER);
					gameListDao.setOwner(cursor.getString(columnIndex));
					gameList.add(gameListDao);

				} while (cursor.moveToNext());
			} else {
				// This branch replaces the list with null, so a caller that only checks for
				// emptiness does not cover it.
				gameList = null;
			}

		}

		// Closed before returning since the objects hold copies of the values, not the cursor; an
		// exception thrown inside the loop skips this close.
		if (cursor != null)
			cursor.close();
		return gameList;
	}

	/**
	 * Returns the row with this _id as a new object, or null when no row has it; only the first
	 * cursor row is read.
	 */
	public GameListDao getGameItemById(int id) {
		Cursor cursor = db.query(ALL_GAME_TABLE_NAME, new String[] { KEY_STATUS,
				KEY_ID, KEY_SERVER_ID, KEY_GAME_NAME, KEY_GAME_STATUS,
				KEY_GAME_ORDER, KEY_GAME_RANK, KEY_COUNT, KEY_DOWNLOADS,
				KEY_PKG_SIZE, KEY_PKG_ICON_NAME, KEY_PKG_ICON_URL,
				KEY_PUBLIC_TYPE, KEY_CREATE_DATE, KEY_GAME_ROM_DOWN_URL,
				KEY_GAME_ROM_NAME, KEY_GAME_OWNER }, KEY_ID + "=" + id, null,
				null, null, null, null);
		GameListDao gameListDao = new GameListDao();
		if (cursor != null && cursor.getCount() > 0) {
			// The count check above guarantees a row exists, so the result of moveToFirst is not
			// tested here.
			cursor.moveToFirst();
			int columnIndex = cursor.getColumnIndex(KEY_STATUS);
			gameListDao.setStatus(cursor.getInt(columnIndex));
			columnIndex = cursor.getColumnIndex(KEY_ID);
			gameListDao.setId(cursor.getInt(columnIndex));
			columnIndex = cursor.getColumnIndex(KEY_SERVER_ID);
			gameListDao.setServerId(cursor.getInt(columnIndex));
			columnIndex = cursor.getColumnIndex(KEY_GAME_NAME);
			gameListDao.setGameName(cursor.getString(columnIndex));
			columnIndex = cursor.getColumnIndex(KEY_GAME_STATUS);
			gameListDao.setGameStatus(cursor.getInt(columnIndex));
			columnIndex = cursor.getColumnIndex(KEY_GAME_ORDER);
			gameListDao.setGameOrder(cursor.getInt(columnIndex));
			columnIndex = cursor.getColumnIndex(KEY_GAME_RANK);
			gameListDao.setGameRank(cursor.getInt(columnIndex));
			columnIndex = cursor.getColumnIndex(KEY_COUNT);
			gameListDao.setCount(cursor.getInt(columnIndex));
			columnIndex = cursor.getColumnIndex(KEY_DOWNLOADS);
			gameListDao.setDownloads(cursor.getInt(columnIndex));
			columnIndex = cursor.getColumnIndex(KEY_PKG_SIZE);
			gameListDao.setPkgSize(cursor.getString(columnIndex));
			columnIndex = cursor.getColumnIndex(KEY_PKG_ICON_NAME);
			gameListDao.setGameIconName(cursor.getString(columnIndex));
			columnIndex = cursor.getColumnIndex(KEY_PKG_ICON_URL);
			gameListDao.setGameIconDownUrl(cursor.getString(columnIndex));
			columnIndex = cursor.getColumnIndex(KEY_PUBLIC_TYPE);
			gameListDao.setPublicType(cursor.getInt(columnIndex));
			columnIndex = cursor.getColumnIndex(KEY_CREATE_DATE);
			gameListDao.setCreateDate(cursor.getString(columnIndex));
			columnIndex = cursor.getColumnIndex(KEY_GAME_ROM_DOWN_URL);
			gameListDao.setGameRomDownUrl(cursor.getString(columnIndex));
			columnIndex = cursor.getColumnIndex(KEY_GAME_ROM_NAME);
			gameListDao.setGameRomName(cursor.getString(columnIndex));
			columnIndex = cursor.getColumnIndex(KEY_GAME_OWNER);
			gameListDao.setOwner(cursor.getString(columnIndex));
		} else {
			// Drops the object made before the check, so callers get null rather than an object
			// with default fields.
			gameListDao = null;
		}

		if (cursor != null)
			cursor.close();
		return gameListDao;
	}

	/**
	 * Same row mapping as getGameAllItems, filtered to gameStatus equal to the argument; for
	 * gameStatus 2 the clause is gameStatus=2. No matches yields an empty list.
	 */
	public ArrayList<GameListDao> getGameItemsByGameStatus(int gameStatus) {
		Cursor cursor = db.query(ALL_GAME_TABLE_NAME, new String[] { KEY_STATUS,
				KEY_ID, KEY_SERVER_ID, KEY_GAME_NAME, KEY_GAME_STATUS,
				KEY_GAME_ORDER, KEY_GAME_RANK, KEY_COUNT, KEY_DOWNLOADS,
				KEY_PKG_SIZE, KEY_PKG_ICON_NAME, KEY_PKG_ICON_URL,
				KEY_PUBLIC_TYPE, KEY_CREATE_DATE, KEY_GAME_ROM_DOWN_URL,
				KEY_GAME_ROM_NAME, KEY_GAME_OWNER }, KEY_GAME_STATUS + "="
				+ gameStatus, null, null, null, null, null);
		ArrayList<GameListDao> gameList = new ArrayList<GameListDao>();
		if (cursor != null && cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				do {
					GameListDao gameListDao = new GameListDao();
					int columnIndex = cursor.getColumnIndex(KEY_STATUS);
					gameListDao.setStatus(cursor.getInt(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_ID);
					gameListDao.setId(cursor.getInt(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_SERVER_ID);
					gameListDao.setServerId(cursor.getInt(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_GAME_NAME);
					gameListDao.setGameName(cursor.getString(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_GAME_STATUS);
					gameListDao.setGameStatus(cursor.getInt(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_GAME_ORDER);
					gameListDao.setGameOrder(cursor.getInt(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_GAME_RANK);
					gameListDao.setGameRank(cursor.getInt(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_COUNT);
					gameListDao.setCount(cursor.getInt(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_DOWNLOADS);
					gameListDao.setDownloads(cursor.getInt(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_PKG_SIZE);
					gameListDao.setPkgSize(cursor.getString(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_PKG_ICON_NAME);
					gameListDao.setGameIconName(cursor.getString(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_PKG_ICON_URL);
					gameListDao.setGameIconDownUrl(cursor.getString(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_PUBLIC_TYPE);
					gameListDao.setPublicType(cursor.getInt(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_CREATE_DATE);
					gameListDao.setCreateDate(cursor.getString(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_GAME_ROM_DOWN_URL);
					gameListDao.setGameRomDownUrl(cursor.getString(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_GAME_ROM_NAME);
					gameListDao.setGameRomName(cursor.getString(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_GAME_OWNER);
					gameListDao.setOwner(cursor.getString(columnIndex));
					gameList.add(gameListDao);

				} while (cursor.moveToNext());
			} else {
				gameList = null;
			}

		}

		if (cursor != null)
			cursor.close();
		return gameList;
	}

	/**
	 * Substring search on gameName. The argument is wrapped in % wildcards and bound to the LIKE
	 * placeholder, so "pac" becomes "%pac%" and matches any name containing those letters;
	 * SQLite's LIKE ignores case for ASCII letters by default, and a % or _ inside the argument
	 * also acts as a wildcard.
	 */
	public ArrayList<GameListDao> getGameItemsByLikeGameName(String gameName) {
		String sql ="select * from "+ALL_GAME_TABLE_NAME+" where "+
				KEY_GAME_NAME+" like ?" ;
		// select * returns every column of the table; the mapping below picks only the seventeen
		// it needs by name, so extra columns are ignored.
		Cursor cursor = db.rawQuery(sql, new String[] { "%" + gameName + "%" });

		ArrayList<GameListDao> gameList = new ArrayList<GameListDao>();
		if (cursor != null && cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				do {
					GameListDao gameListDao = new GameListDao();
					int columnIndex = cursor.getColumnIndex(KEY_STATUS);
					gameListDao.setStatus(cursor.getInt(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_ID);
					gameListDao.setId(cursor.getInt(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_SERVER_ID);
					gameListDao.setServerId(cursor.getInt(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_GAME_NAME);
					gameListDao.setGameName(cursor.getString(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_GAME_STATUS);
					gameListDao.setGameStatus(cursor.getInt(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_GAME_ORDER);
					gameListDao.setGameOrder(cursor.getInt(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_GAME_RANK);
					gameListDao.setGameRank(cursor.getInt(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_COUNT);
					gameListDao.setCount(cursor.getInt(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_DOWNLOADS);
					gameListDao.setDownloads(cursor.getInt(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_PKG_SIZE);
					gameListDao.setPkgSize(cursor.getString(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_PKG_ICON_NAME);
					gameListDao.setGameIconName(cursor.getString(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_PKG_ICON_URL);
					gameListDao.setGameIconDownUrl(cursor.getString(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_PUBLIC_TYPE);
					gameListDao.setPublicType(cursor.getInt(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_CREATE_DATE);
					gameListDao.setCreateDate(cursor.getString(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_GAME_ROM_DOWN_URL);
					gameListDao.setGameRomDownUrl(cursor.getString(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_GAME_ROM_NAME);
					gameListDao.setGameRomName(cursor.getString(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_GAME_OWNER);
					gameListDao.setOwner(cursor.getString(columnIndex));
					gameList.add(gameListDao);

				} while (cursor.moveToNext());
			} else {
				gameList = null;
			}

		} 

		if (cursor != null)
			cursor.close();
		return gameList;
	}

	/**
	 * Exact, parameter-bound match on the rom name. If several rows share it, only the first one
	 * returned is mapped; null comes back when none match.
	 */
	public GameListDao getGameItemByGameRomName(String gameRomName) {
		Cursor cursor = db.query(ALL_GAME_TABLE_NAME, new String[] { KEY_STATUS,
				KEY_ID, KEY_SERVER_ID, KEY_GAME_NAME, KEY_GAME_STATUS,
				KEY_GAME_ORDER, KEY_GAME_RANK, KEY_COUNT, KEY_DOWNLOADS,
				KEY_PKG_SIZE, KEY_PKG_ICON_NAME, KEY_PKG_ICON_URL,
				KEY_PUBLIC_TYPE, KEY_CREATE_DATE, KEY_GAME_ROM_DOWN_URL,
				KEY_GAME_ROM_NAME, KEY_GAME_OWNER }, KEY_GAME_ROM_NAME + "=?",
				new String[] { String.valueOf(gameRomName) }, null, null, null, null);
		GameListDao gameListDao = new GameListDao();
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			int columnIndex = cursor.getColumnIndex(KEY_STATUS);
			gameListDao.setStatus(cursor.getInt(columnIndex));
			columnIndex = cursor.getColumnIndex(KEY_ID);
			gameListDao.setId(cursor.getInt(columnIndex));
			columnIndex = cursor.getColumnIndex(KEY_SERVER_ID);
			gameListDao.setServerId(cursor.getInt(columnIndex));
			columnIndex = cursor.getColumnIndex(KEY_GAME_NAME);
			gameListDao.setGameName(cursor.getString(columnIndex));
			columnIndex = cursor.getColumnIndex(KEY_GAME_STATUS);
			gameListDao.setGameStatus(cursor.getInt(columnIndex));
			columnIndex = cursor.getColumnIndex(KEY_GAME_ORDER);
			gameListDao.setGameOrder(cursor.getInt(columnIndex));
			columnIndex = cursor.getColumnIndex(KEY_GAME_RANK);
			gameListDao.setGameRank(cursor.getInt(columnIndex));
			columnIndex = cursor.getColumnIndex(KEY_COUNT);
			gameListDao.setCount(cursor.getInt(columnIndex));
			columnIndex = cursor.getColumnIndex(KEY_DOWNLOADS);
			gameListDao.setDownloads(cursor.getInt(columnIndex));
			columnIndex = cursor.getColumnIndex(KEY_PKG_SIZE);
			gameListDao.setPkgSize(cursor.getString(columnIndex));
			columnIndex = cursor.getColumnIndex(KEY_PKG_ICON_NAME);
			gameListDao.setGameIconName(cursor.getString(columnIndex));
			columnIndex = cursor.getColumnIndex(KEY_PKG_ICON_URL);
			gameListDao.setGameIconDownUrl(cursor.getString(columnIndex));
			columnIndex = cursor.getColumnIndex(KEY_PUBLIC_TYPE);
			gameListDao.setPublicType(cursor.getInt(columnIndex));
			columnIndex = cursor.getColumnIndex(KEY_CREATE_DATE);
			gameListDao.setCreateDate(cursor.getString(columnIndex));
			columnIndex = cursor.getColumnIndex(KEY_GAME_ROM_DOWN_URL);
			gameListDao.setGameRomDownUrl(cursor.getString(columnIndex));
			columnIndex = cursor.getColumnIndex(KEY_GAME_ROM_NAME);
			gameListDao.setGameRomName(cursor.getString(columnIndex));
			columnIndex = cursor.getColumnIndex(KEY_GAME_OWNER);
			gameListDao.setOwner(cursor.getString(columnIndex));
		} else {
			gameListDao = null;
		}

		if (cursor != null)
			cursor.close();
		return gameListDao;
	}

	/**
	 * Builds one OR-joined equality test per name so the array itself serves as the bound
	 * arguments: for three names the clause is gameRomName=? or gameRomName=? or gameRomName=?,
	 * three placeholders for three values. The starting clause already holds one placeholder, so
	 * the array needs at least one element for the counts to agree.
	 */
	public ArrayList<GameListDao> getGameItemsByGameRomNames(
			String[] gameRomNames) {
		String where = KEY_GAME_ROM_NAME + "=?";
		// Nothing is added for i == 0 because that placeholder is already in where; each later
		// index adds exactly one more.
		for (int i = 0; i < gameRomNames.length; i++) {
			if (i > 0) {
				where = where + " or " + KEY_GAME_ROM_NAME + "=?";
			}
		}
		// A row matching several of the names is still returned once, and names with no row add
		// nothing, so the list can be shorter than the array.
		Cursor cursor = db.query(ALL_GAME_TABLE_NAME, new String[] { KEY_STATUS,
				KEY_ID, KEY_SERVER_ID, KEY_GAME_NAME, KEY_GAME_STATUS,
				KEY_GAME_ORDER, KEY_GAME_RANK, KEY_COUNT, KEY_DOWNLOADS,
				KEY_PKG_SIZE, KEY_PKG_ICON_NAME, KEY_PKG_ICON_URL,
				KEY_PUBLIC_TYPE, KEY_CREATE_DATE, KEY_GAME_ROM_DOWN_URL,
				KEY_GAME_ROM_NAME, KEY_GAME_OWNER }, where, gameRomNames, null,
				null, null, null);
		// Rows come back in SQLite order, not the order of gameRomNames, so results cannot be
		// paired with inputs by position; compare their rom names instead.
		ArrayList<GameListDao> gameList = new ArrayList<GameListDao>();
		if (cursor != null && cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				do {
					GameListDao gameListDao = new GameListDao();
					int columnIndex = cursor.getColumnIndex(KEY_STATUS);
					gameListDao.setStatus(cursor.getInt(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_ID);
					gameListDao.setId(cursor.getInt(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_SERVER_ID);
					gameListDao.setServerId(cursor.getInt(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_GAME_NAME);
					gameListDao.setGameName(cursor.getString(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_GAME_STATUS);
					gameListDao.setGameStatus(cursor.getInt(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_GAME_ORDER);
					gameListDao.setGameOrder(cursor.getInt(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_GAME_RANK);
					gameListDao.setGameRank(cursor.getInt(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_COUNT);
					gameListDao.setCount(cursor.getInt(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_DOWNLOADS);
					gameListDao.setDownloads(cursor.getInt(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_PKG_SIZE);
					gameListDao.setPkgSize(cursor.getString(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_PKG_ICON_NAME);
					gameListDao.setGameIconName(cursor.getString(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_PKG_ICON_URL);
					gameListDao.setGameIconDownUrl(cursor.getString(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_PUBLIC_TYPE);
					gameListDao.setPublicType(cursor.getInt(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_CREATE_DATE);
					gameListDao.setCreateDate(cursor.getString(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_GAME_ROM_DOWN_URL);
					gameListDao.setGameRomDownUrl(cursor.getString(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_GAME_ROM_NAME);
					gameListDao.setGameRomName(cursor.getString(columnIndex));
					columnIndex = cursor.getColumnIndex(KEY_GAME_OWNER);
					gameListDao.setOwner(cursor.getString(columnIndex));
					gameList.add(gameListDao);

				} while (cursor.moveToNext());
			} else {
				gameList = null;
			}

		}

		// Closed after mapping, as in the other readers; each returned object is independent of
		// the cursor.
		if (cursor != null)
			cursor.close();
		return gameList;
	}
}
