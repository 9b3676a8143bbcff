/*
 * Keeps locally stored game entries in one SQLite table and converts between its rows and
 * GameListDao objects. The constructor opens a writable database through ArcadeDBHelper and stores
 * it in a field that every other method uses. The add and update methods copy the sixteen data
 * fields of a GameListDao into ContentValues. The read methods map the columns of each row back
 * onto a new GameListDao by column name. The delete methods report whether any row was removed,
 * and closeLocalGameDataBase should be the last call on an instance.
 */
package com.free.numerous.app.arcade.db.arcade;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.free.numerous.app.arcade.dao.GameListDao;

import java.util.ArrayList;

public class LocalGameDataBaseManager {
	/**
	 * The single connection shared by all queries and writes; it is set once in the constructor
	 * and never reopened.
	 */
	private SQLiteDatabase db;
	private static final String LOCAL_GAME_TABLE_NAME ="localGame";
	private ArcadeDBHelper arcadeDBHelper = null;
	
	/**
	 * Column names of the table. Each constant is the ContentValues key on writes and the
	 * projection and lookup name on reads, so changing a string here changes the column for every
	 * method at once.
	 */
	private static final String KEY_ID                  = "_id";
    private static final String KEY_STATUS              = "status";
    private static final String KEY_SERVER_ID           = "serverId";
    private static final String KEY_GAME_NAME           = "gameName";
    private static final String KEY_GAME_STATUS         = "gameStatus";
    private static final String KEY_GAME_ORDER          = "gameOrder";
    private static final String KEY_GAME_RANK           = "gameRank";
    private static final String KEY_COUNT               = "count";
    private static final String KEY_DOWNLOADS           = "downloads";
    private static final String KEY_PKG_SIZE            = "pkgSize";
    private static final String KEY_PKG_ICON_NAME       = "gameIconName";
    private static final String KEY_PKG_ICON_URL        = "gameIconDownUrl";
    private static final String KEY_PUBLIC_TYPE         = "publicType";
    private static final String KEY_CREATE_DATE         = "createDate";
    private static final String KEY_GAME_ROM_DOWN_URL    = "gameRomDownUrl";
    private static final String KEY_GAME_ROM_NAME        = "gameRomName";
    private static final String KEY_GAME_OWNER           = "owner";
    
	/**
	 * Both fields start as null on a new instance, so these checks always pass here. Each manager
	 * therefore creates its own helper and opens its own writable database.
	 */
	public LocalGameDataBaseManager(Context context){
		if(arcadeDBHelper == null)
			arcadeDBHelper = new ArcadeDBHelper(context);
		if(db == null)
			db = arcadeDBHelper.getWritableDatabase();
	}
	
	/**
	 * The helper is closed first and then the stored database handle. No method opens the database
	 * again, so every query or write after this call uses a closed database.
	 */
	public void closeLocalGameDataBase(){
		if(arcadeDBHelper != null){
			arcadeDBHelper.close();
		}
		if(db != null){
			db.close();
		}
	}
	
	/**
	 * 添加一软件数据     添加成功返回这一条数据id，否则返回-1
	 * @param gamedao
	 * @return
	 */
	public long addLocalGameItem(GameListDao gamedao) {
		// _id is not put, so the table supplies the new row's id. db.insert returns that id, or -1
		// if the insert fails.
		ContentValues cv = new ContentValues();
        cv.put(KEY_STATUS, gamedao.status); 
        cv.put(KEY_SERVER_ID, gamedao.serverId);
        cv.put(KEY_GAME_NAME, gamedao.gameName);
        cv.put(KEY_GAME_STATUS, gamedao.gameStatus);
        cv.put(KEY_GAME_ORDER, gamedao.gameOrder);
        cv.put(KEY_GAME_RANK, gamedao.gameRank);
        cv.put(KEY_COUNT, gamedao.count);
        cv.put(KEY_DOWNLOADS, gamedao.downloads);
        cv.put(KEY_PKG_SIZE, gamedao.pkgSize);
        cv.put(KEY_PKG_ICON_NAME, gamedao.gameIconName);
        cv.put(KEY_PKG_ICON_URL, gamedao.gameIconDownUrl);
        cv.put(KEY_PUBLIC_TYPE, gamedao.publicType);
        cv.put(KEY_CREATE_DATE, gamedao.createDate);
        cv.put(KEY_GAME_ROM_DOWN_URL, gamedao.gameRomDownUrl);
        cv.put(KEY_GAME_ROM_NAME, gamedao.gameRomName);
        cv.put(KEY_GAME_OWNER, gamedao.owner);
       return  db.insert(LOCAL_GAME_TABLE_NAME, null, cv);
    }
	
	/**
	 * 根据id修改一条排序的数据（更新操作）
	 * @param rowIndex
	 * @return
	 */
	public Boolean updateLocalGameItemById(int rowIndex,GameListDao gamedao){
		 // Every one of the sixteen data columns is written, not just the changed ones. A null
		 // field on gamedao therefore overwrites the stored value with null.
		 ContentValues cv = new ContentValues();
	     cv.put(KEY_STATUS, gamedao.status); 
	     cv.put(KEY_SERVER_ID, gamedao.serverId);
	     cv.put(KEY_GAME_NAME, gamedao.gameName);
	     cv.put(KEY_GAME_STATUS, gamedao.gameStatus);
	     cv.put(KEY_GAME_ORDER, gamedao.gameOrder);
	     cv.put(KEY_GAME_RANK, gamedao.gameRank);
	     cv.put(KEY_COUNT, gamedao.count);
	     cv.put(KEY_DOWNLOADS, gamedao.downloads);
	     cv.put(KEY_PKG_SIZE, gamedao.pkgSize);
	     cv.put(KEY_PKG_ICON_NAME, gamedao.gameIconName);
	     cv.put(KEY_PKG_ICON_URL, gamedao.gameIconDownUrl);
	     cv.put(KEY_PUBLIC_TYPE, gamedao.publicType);
	     cv.put(KEY_CREATE_DATE, gamedao.createDate);
	     cv.put(KEY_GAME_ROM_DOWN_URL, gamedao.gameRomDownUrl);
	     cv.put(KEY_GAME_ROM_NAME, gamedao.gameRomName);
	     cv.put(KEY_GAME_OWNER, gamedao.owner);
	     
	     // The WHERE clause is built directly from the int, so it needs no quoting. For example,
	     // rowIndex 7 with no row whose _id is 7 makes update return 0, and the method returns
	     // false.
	     return (db.update(LOCAL_GAME_TABLE_NAME, cv, KEY_ID+"="+rowIndex , null) > 0) ? true :false ;
	}
	/**
	 * 删除所有数据
	 * @return
	 */
	public Boolean deleteAllGame(){
		// Only rows with _id above zero match. On an empty table the delete count is 0, so the
		// result is false.
		return (db.delete(LOCAL_GAME_TABLE_NAME,KEY_ID + ">0", null) >0) ? true :false ;
	}
	
	/**
	 * 删除游戏 根据id
	 * @param id
	 * @return
	 */
	public Boolean deleteGameItemById(int id){
		// At most the row with this exact _id is removed. The result is true only if that row
		// existed.
		return (db.delete(LOCAL_GAME_TABLE_NAME,KEY_ID + "=" + id, null) >0) ? true :false ;
	}
	/**
	 * 删除游戏 根据gameName
	 * @param gameName
	 * @return
	 */
	public Boolean deleteGameItemByGameName(String gameName){
		// The name is passed as a bound argument, so quotes in it are not treated as SQL.
		// String.valueOf turns a null name into the text "null", so a null argument matches only
		// rows whose name is that literal text, never rows with a SQL NULL name.
		return (db.delete(LOCAL_GAME_TABLE_NAME,KEY_GAME_NAME + "=?", new String[] { String.valueOf(gameName) }) >0) ? true :false ;
	}
	/**
	 * 删除游戏  根据gameOrder
	 * @param gameOrder
	 * @return
	 */
	public Boolean deleteGameItemByGameOrder(int gameOrder){
		// Every row with this gameOrder value is removed, so one call can delete several rows. It
		// returns true if at least one was removed.
		return (db.delete(LOCAL_GAME_TABLE_NAME,KEY_GAME_ORDER + "=" + gameOrder, null) >0) ? true :false ;
	}
	
	/**
	 * 删除游戏  根据gameRank
	 * @param gameRank
	 * @return
	 */
	public Boolean deleteGameItemByGameRank(int gameRank){
		// Like the gameOrder delete, this removes all rows sharing the rank and returns true if
		// any matched.
		return (db.delete(LOCAL_GAME_TABLE_NAME,KEY_GAME_RANK + "=" + gameRank, null) >0) ? true :false ;
	}
	
	
	/**
	 * 查询所有游戏item
	 * @return
	 */
	public ArrayList<GameListDao> getLocalGameAllItems(){

		 // No selection and no ORDER BY, so every row is returned in whatever order SQLite yields.
		 Cursor cursor = 
			        db.query(LOCAL_GAME_TABLE_NAME, new String[] { KEY_STATUS,KEY_ID ,KEY_SERVER_ID,KEY_GAME_NAME,KEY_GAME_STATUS,KEY_GAME_ORDER,KEY_GAME_RANK,KEY_COUNT ,KEY_DOWNLOADS,KEY_PKG_SIZE,KEY_PKG_ICON_NAME,KEY_PKG_ICON_URL,KEY_PUBLIC_TYPE,KEY_CREATE_DATE,KEY_GAME_ROM_DOWN_URL,KEY_GAME_ROM_NAME,KEY_GAME_OWNER},
			                  null, null, null, null, null,null);
		 ArrayList<GameListDao> arrayIntent = new ArrayList<GameListDao>();
		  // With no rows the list stays empty and is returned, not null. Null is returned only
		  // when the count is positive but moveToFirst still fails.
		  if (cursor != null && cursor.getCount()>0){
			  if (!cursor.moveToFirst()) {
				  cursor.close();
				  return null; //没有数据
			    }
			 
			  do{
			    	GameListDao dao = new GameListDao();
			    	// Indexes are looked up by name rather than by position in the projection,
			    	// because that order puts status before _id. Reordering the projection
			    	// therefore does not break the mapping.
			    	int columIndex = cursor.getColumnIndex(KEY_STATUS);
			    	dao.setStatus(cursor.getInt(columIndex));
			    	columIndex = cursor.getColumnIndex(KEY_ID);
			    	dao.setId(cursor.getInt(columIndex));
			    	columIndex = cursor.getColumnIndex(KEY_SERVER_ID);
			    	dao.setServerId(cursor.getInt(columIndex));
			    	columIndex = cursor.getColumnIndex(KEY_GAME_NAME);
			    	dao.setGameName(cursor.getString(columIndex));
			    	columIndex = cursor.getColumnIndex(KEY_GAME_STATUS);
			    	dao.setGameStatus(cursor.getInt(columIndex));
			    	columIndex = cursor.getColumnIndex(KEY_GAME_ORDER);
			    	dao.setGameOrder(cursor.getInt(columIndex));
			    	columIndex = cursor.getColumnIndex(KEY_GAME_RANK);
			    	dao.setGameRank(cursor.getInt(columIndex));
			    	columIndex = cursor.getColumnIndex(KEY_COUNT);
			    	dao.setCount(cursor.getInt(columIndex));
			    	columIndex = cursor.getColumnIndex(KEY_DOWNLOADS);
			    	dao.setDownloads(cursor.getInt(columIndex));
			    	columIndex = cursor.getColumnIndex(KEY_PKG_SIZE);
			    	dao.setPkgSize(cursor.getString(columIndex));
			    	columIndex = cursor.getColumnIndex(KEY_PKG_ICON_NAME);
			    	dao.setGameIconName(cursor.getString(columIndex));
			    	columIndex = cursor.getColumnIndex(KEY_PKG_ICON_URL);
			    	dao.setGameIconDownUrl(cursor.getString(columIndex));
			    	columIndex = cursor.getColumnIndex(KEY_PUBLIC_TYPE);
			    	dao.setPublicType(cursor.getInt(columIndex));
			    	columIndex = cursor.getColumnIndex(KEY_CREATE_DATE);
			    	dao.setCreateDate(cursor.getString(columIndex));
			    	columIndex = cursor.getColumnIndex(KEY_GAME_ROM_DOWN_URL);
			    	dao.setGameRomDownUrl(cursor.getString(columIndex));
			    	columIndex = cursor.getColumnIndex(KEY_GAME_ROM_NAME);
			    	dao.setGameRomName(cursor.getString(columIndex));
			    	columIndex = cursor.getColumnIndex(KEY_GAME_OWNER);
			    	dao.setOwner(cursor.getString(columIndex));
			    	
	    		    // One new GameListDao is added per row, so the list size equals the row count
	    		    // of the cursor.
	    		    arrayIntent.add(dao);
	          }while(cursor.moveToNext());
		  }
		// The cursor is closed on both the empty and the filled path before the list is returned.
		if (cursor != null)
			cursor.close();
		return arrayIntent;
	}
	/**
	 * 得到数据库表的游戏信息
	 * @param id
	 * @return
	 */
	public GameListDao getGameItemById(int id){
		// dao stays null when no row has this _id, so callers must check for null.
		GameListDao dao = null ;
		Cursor cursor = 
		        db.query(LOCAL_GAME_TABLE_NAME, new String[] { KEY_STATUS,KEY_ID ,KEY_SERVER_ID,KEY_GAME_NAME,KEY_GAME_STATUS,KEY_GAME_ORDER,KEY_GAME_RANK,KEY_COUNT ,KEY_DOWNLOADS,KEY_PKG_SIZE,KEY_PKG_ICON_NAME,KEY_PKG_ICON_URL,KEY_PUBLIC_TYPE,KEY_CREATE_DATE,KEY_GAME_ROM_DOWN_URL,KEY_GAME_ROM_NAME,KEY_GAME_OWNER},
		                  KEY_ID+"="+ id, null, null, null, null,null);
		  if (cursor != null && cursor.getCount()>0){
			  dao = new GameListDao();
			  // A positive count guarantees a first row, which is why the return value of
			  // moveToFirst is not checked. Only that first row is read.
			  cursor.moveToFirst();
			  int columIndex = cursor.getColumnIndex(KEY_STATUS);
		      dao.setStatus(cursor.getInt(columIndex));
		      columIndex = cursor.getColumnIndex(KEY_ID);
		      dao.setId(cursor.getInt(columIndex));
		      columIndex = cursor.getColumnIndex(KEY_SERVER_ID);
		      dao.setServerId(cursor.getInt(columIndex));
		      columIndex = cursor.getColumnIndex(KEY_GAME_NAME);
		      dao.setGameName(cursor.getString(columIndex));
		      columIndex = cursor.getColumnIndex(KEY_GAME_STATUS);
		      dao.setGameStatus(cursor.getInt(columIndex));
		      columIndex = cursor.getColumnIndex(KEY_GAME_ORDER);
		      dao.setGameOrder(cursor.getInt(columIndex));
		      columIndex = cursor.getColumnIndex(KEY_GAME_RANK);
		      dao.setGameRank(cursor.getInt(columIndex));
		      columIndex = cursor.getColumnIndex(KEY_COUNT);
		      dao.setCount(cursor.getInt(columIndex));
		      columIndex = cursor.getColumnIndex(KEY_DOWNLOADS);
		      dao.setDownloads(cursor.getInt(columIndex));
		      columIndex = cursor.getColumnIndex(KEY_PKG_SIZE);
		      dao.setPkgSize(cursor.getString(columIndex));
		      columIndex = cursor.getColumnIndex(KEY_PKG_ICON_NAME);
		      dao.setGameIconName(cursor.getString(columIndex));
		      columIndex = cursor.getColumnIndex(KEY_PKG_ICON_URL);
		      dao.setGameIconDownUrl(cursor.getString(columIndex));
		      columIndex = cursor.getColumnIndex(KEY_PUBLIC_TYPE);
		      dao.setPublicType(cursor.getInt(columIndex));
		      columIndex = cursor.getColumnIndex(KEY_CREATE_DATE);
		      dao.setCreateDate(cursor.getString(columIndex));
		      columIndex = cursor.getColumnIndex(KEY_GAME_ROM_DOWN_URL);
		      dao.setGameRomDownUrl(cursor.getString(columIndex));
		      columIndex = cursor.getColumnIndex(KEY_GAME_ROM_NAME);
		      dao.setGameRomName(cursor.getString(columIndex));
		      columIndex = cursor.getColumnIndex(KEY_GAME_OWNER);
		      dao.setOwner(cursor.getString(columIndex));
		  }
		// The values are copied into dao before this close, so the returned object stays valid
		// after the cursor is closed.
		if (cursor != null)
			cursor.close();
		return dao;
	}
}
