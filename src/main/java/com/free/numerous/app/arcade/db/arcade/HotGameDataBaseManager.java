/*
 * Stores, changes and reads rows of the hotGame table in a local SQLite database, turning each row
 * into a GameListDao and back. The constructor opens one writable database through ArcadeDBHelper,
 * and every insert, update, delete and query then runs on that shared handle until
 * closeHotGameDataBaseManager closes it, so that call must come last. Writes copy the sixteen data
 * fields of a GameListDao into ContentValues, and updates and deletes report whether at least one
 * row was affected. Reads map cursor columns back by name into new GameListDao objects, and one of
 * them joins allGame to take its gameStatus instead.
 */
package com.free.numerous.app.arcade.db.arcade;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.free.numerous.app.arcade.dao.GameListDao;

import java.util.ArrayList;

public class HotGameDataBaseManager {

    /**
     * Created once in the constructor and kept so that closeHotGameDataBaseManager can close it.
     */
    private ArcadeDBHelper arcadeDBHelper;
    /**
     * Shared writable handle used by every method below; it is opened in the constructor and never
     * reopened.
     */
    private SQLiteDatabase db;
    
    /**
     * Table name used by the single-table methods; the join query and the paged query also spell
     * it out inside raw SQL text.
     */
    private static final String HOT_GAME_TABLE_NAME = "hotGame";
    /**
     * Never put into ContentValues by the writes, so its value on insert comes from the table
     * itself; updates, deletes and reads use it to address a single row.
     */
    private static final String KEY_ID = "_id";//整形的自动ID
    private static final String KEY_STATUS = "status";//显示状态
    private static final String KEY_SERVER_ID = "serverId";//整形的服务器中对应游戏的Id
    private static final String KEY_GAME_NAME = "gameName";//游戏中文名称
    private static final String KEY_GAME_STATUS = "gameStatus";//游戏状态
    private static final String KEY_GAME_ORDER = "gameOrder";//整形的游戏排序
    private static final String KEY_GAME_RANK = "gameRank";//整形的游戏类型排行榜
    private static final String KEY_COUNT = "count";//整形的人气游戏
    private static final String KEY_DOWNLOADS = "downloads";//整形的游戏下载次数
    private static final String KEY_PKG_SIZE = "pkgSize";//游戏包大小
    private static final String KEY_PKG_ICON_NAME = "gameIconName";//游戏名称LOGO图片
    private static final String KEY_PKG_ICON_URL = "gameIconDownUrl";//游戏名称LOGO图片下载路径
    private static final String KEY_PUBLIC_TYPE = "publicType";//整形的游戏支持的游戏分类
    private static final String KEY_CREATE_DATE = "createDate";//创建日期
    private static final String KEY_GAME_ROM_DOWN_URL = "gameRomDownUrl";//游戏ROM下载的路径
    private static final String KEY_GAME_ROM_NAME = "gameRomName";//游戏ROM的名称
    private static final String KEY_GAME_OWNER = "owner";//游戏所有者
    
    
    
    /**
     * Both fields are still null when the constructor runs, so both checks pass on every
     * construction and each manager gets its own helper and database handle.
     */
    public HotGameDataBaseManager(Context context){
        if (arcadeDBHelper == null) {
            arcadeDBHelper = new ArcadeDBHelper(context);
        }

        if (db == null) {
            // Opening for writing here lets the insert, update and delete methods use the same
            // handle as the queries without opening anything again.
            db = arcadeDBHelper.getWritableDatabase();
        }
    }
    
    /**
     * Closes the helper and then the database handle; the fields keep their references afterwards,
     * so any method called on this manager after this point runs against a closed database.
     */
    public void closeHotGameDataBaseManager(){
        if (arcadeDBHelper != null) {
            arcadeDBHelper.close();
        }
        if (db != null) {
            db.close();
        }
    }
    
    /**
     * 描述：添加一条热门游戏信息数据记录；
     *
     * 参数：GameListDao gameInfoDao
     *
     * 返回：long(成功添加返回 >0)
     */
    public long addHotGameItem(GameListDao gameInfoDao){
        /*
         * 向目标表中添加数据ContentValues类似于MAP,区别是ContentValues只能存储基本类型的数据，像String、int
         * 、float等，不能存储对象，而MAP可以存储对象.
         */
        ContentValues ctValues = new ContentValues();// 实例化一个ContentValues用来装载待插入的数据
        // Every data column is written, including those whose fields are null or zero; _id is left
        // out so that each call adds a new row instead of replacing one.
        ctValues.put(KEY_STATUS, gameInfoDao.status);
        ctValues.put(KEY_SERVER_ID, gameInfoDao.serverId);
        ctValues.put(KEY_GAME_NAME, gameInfoDao.gameName);
        ctValues.put(KEY_GAME_STATUS, gameInfoDao.gameStatus);
        ctValues.put(KEY_GAME_ORDER, gameInfoDao.gameOrder);
        ctValues.put(KEY_GAME_RANK, gameInfoDao.gameRank);
        ctValues.put(KEY_COUNT, gameInfoDao.count);
        ctValues.put(KEY_DOWNLOADS, gameInfoDao.downloads);
        ctValues.put(KEY_PKG_SIZE, gameInfoDao.pkgSize);
        ctValues.put(KEY_PKG_ICON_NAME, gameInfoDao.gameIconName);
        ctValues.put(KEY_PKG_ICON_URL, gameInfoDao.gameIconDownUrl);
        ctValues.put(KEY_PUBLIC_TYPE, gameInfoDao.publicType);
        ctValues.put(KEY_CREATE_DATE, gameInfoDao.createDate);
        ctValues.put(KEY_GAME_ROM_DOWN_URL, gameInfoDao.gameRomDownUrl);
        ctValues.put(KEY_GAME_ROM_NAME, gameInfoDao.gameRomName);
        ctValues.put(KEY_GAME_OWNER, gameInfoDao.owner);
        
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, so callers
        // can test for a value above zero.
        return db.insert(HOT_GAME_TABLE_NAME, null, ctValues);// 执行插入操作
    }
    
    /**
     * 描述：根据指定的主索引值Id，修改热门游戏信息数据；
     *
     * 参数：int id, GameListDao gameInfoDao
     *
     * 返回：Boolean(成功修改返回true，失败返回false)
     */
    public Boolean updateHotGameItemById(int id,GameListDao gameInfoDao){
        // 实例化一个ContentValues用来装载待更新的数据
        ContentValues ctValues = new ContentValues();
        // The whole row is rewritten from the given object, so a field left unset on gameInfoDao
        // replaces the stored value with null or zero.
        ctValues.put(KEY_STATUS, gameInfoDao.status);
        ctValues.put(KEY_SERVER_ID, gameInfoDao.serverId);
        ctValues.put(KEY_GAME_NAME, gameInfoDao.gameName);
        ctValues.put(KEY_GAME_STATUS, gameInfoDao.gameStatus);
        ctValues.put(KEY_GAME_ORDER, gameInfoDao.gameOrder);
        ctValues.put(KEY_GAME_RANK, gameInfoDao.gameRank);
        ctValues.put(KEY_COUNT, gameInfoDao.count);
        ctValues.put(KEY_DOWNLOADS, gameInfoDao.downloads);
        ctValues.put(KEY_PKG_SIZE, gameInfoDao.pkgSize);
        ctValues.put(KEY_PKG_ICON_NAME, gameInfoDao.gameIconName);
        ctValues.put(KEY_PKG_ICON_URL, gameInfoDao.gameIconDownUrl);
        ctValues.put(KEY_PUBLIC_TYPE, gameInfoDao.publicType);
        ctValues.put(KEY_CREATE_DATE, gameInfoDao.createDate);
        ctValues.put(KEY_GAME_ROM_DOWN_URL, gameInfoDao.gameRomDownUrl);
        ctValues.put(KEY_GAME_ROM_NAME, gameInfoDao.gameRomName);
        ctValues.put(KEY_GAME_OWNER, gameInfoDao.owner);

        // The where clause is built from the number itself, for example id 7 gives "_id=7"; update
        // returns the count of changed rows, so zero rows, as for a missing id, yields false.
        if ( db.update(HOT_GAME_TABLE_NAME, ctValues, KEY_ID+"="+id, null) > 0) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * 描述：根据指定的主索引值Id，修改热门游戏信息数据的状态数据；
     *
     * 参数：int id, int gameStatus
     *
     * 返回：Boolean(成功修改返回true，失败返回false)
     */
    public Boolean updateHotGameStatusById(int id,int gameStatus){
        // 实例化一个ContentValues用来装载待更新的数据
        ContentValues ctValues = new ContentValues();
        // Only the gameStatus column is touched; the other fields of the row keep their stored
        // values.
        ctValues.put(KEY_GAME_STATUS, gameStatus);

        // Matches at most the row with this _id, for example "_id=3", and returns false when no
        // such row exists.
        if ( db.update(HOT_GAME_TABLE_NAME, ctValues, KEY_ID+"="+id, null) > 0) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * 描述：根据指定的游戏ROM的名称，修改热门游戏信息数据的状态数据；
     *
     * 参数：String gameRomName, int gameStatus
     *
     * 返回：Boolean(成功修改返回true，失败返回false)
     */
    public Boolean updateHotGameStatusByGameRomName(String gameRomName,int gameStatus){
        // 实例化一个ContentValues用来装载待更新的数据
        ContentValues ctValues = new ContentValues();
        ctValues.put(KEY_GAME_STATUS, gameStatus);

        // The rom name is bound through the ? placeholder rather than spliced into the SQL;
        // String.valueOf turns a null name into the text "null", so a null argument only matches
        // rows whose rom name is that text, and every row sharing the name is updated.
        if ( db.update(HOT_GAME_TABLE_NAME, ctValues, KEY_GAME_ROM_NAME+"=?", new String[] { String.valueOf(gameRomName) }) > 0) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * 描述：删除所有热门游戏信息的数据记录（所有_id>0的记录）；
     *
     * 参数：无
     *
     * 返回：Boolean(成功删除返回true，失败返回false)
     */
    public Boolean deleteAllHotGame(){
        // The clause "_id>0" removes every row with a positive _id; on an empty table delete
        // returns 0, so the method then returns false even though nothing went wrong.
        if (db.delete(HOT_GAME_TABLE_NAME, KEY_ID + ">" + 0, null) > 0) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * 描述：根据指定删除热门游戏信息的数据记录；
     *
     * 参数：_id，NumberId
     *
     * 返回：Boolean(成功删除返回true，失败返回false)
     */
    public Boolean deleteHotGameItemById(int NumberId){
        // Removes at most the single row whose _id equals NumberId, for example "_id=5", and
        // returns false when that id is absent.
        if (db.delete(HOT_GAME_TABLE_NAME, KEY_ID + "=" + NumberId, null) > 0) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * 描述：根据指定删除热门游戏信息的数据记录；
     *
     * 参数：serverId，serverId
     *
     * 返回：Boolean(成功删除返回true，失败返回false)
     */
    public Boolean deleteHotGameItemByServerId(int serverId){
        // serverId is not the row key, so if several rows share a server id, for example
        // "serverId=12", all of them are deleted and the result is still just true.
        if (db.delete(HOT_GAME_TABLE_NAME, KEY_SERVER_ID + "=" + serverId, null) > 0) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * 描述：根据指定删除热门游戏信息的数据记录；
     *
     * 参数：gameName，gameName
     *
     * 返回：Boolean(成功删除返回true，失败返回false)
     */
    public Boolean deleteHotGameItemByGameName(String gameName){
        // Bound as a placeholder argument like the rom-name update, so every row with exactly this
        // game name is removed.
        if (db.delete(HOT_GAME_TABLE_NAME, KEY_GAME_NAME+"=?", new String[] { String.valueOf(gameName) }) > 0) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * 描述：根据指定删除热门游戏信息的数据记录；
     *
     * 参数：gameStatus，gameStatus
     *
     * 返回：Boolean(成功删除返回true，失败返回false)
     */
    public Boolean deleteHotGameItemByGameStatus(int gameStatus){
        // The trailing empty string adds nothing to the clause, which reads for example
        // "gameStatus=2" and deletes every row with that status.
        if (db.delete(HOT_GAME_TABLE_NAME, KEY_GAME_STATUS+"=" + gameStatus + "", null) > 0) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * 描述：根据指定删除热门游戏信息的数据记录；
     *
     * 参数：gameOrder，gameOrder
     *
     * 返回：Boolean(成功删除返回true，失败返回false)
     */
    public Boolean deleteHotGameItemByGameOrder(int gameOrder){
        // Deletes every row whose gameOrder equals the argument, for example "gameOrder=1", and
        // not only the first one found.
        if (db.delete(HOT_GAME_TABLE_NAME, KEY_GAME_ORDER+"=" + gameOrder + "", null) > 0) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * 描述：根据指定删除热门游戏信息的数据记录；
     *
     * 参数：gameRank，gameRank
     *
     * 返回：Boolean(成功删除返回true，失败返回false)
     */
    public Boolean deleteHotGameItemByGameRank(int gameRank){
        // Deletes every row holding this gameRank value; returns true as soon as at least one row
        // goes.
        if (db.delete(HOT_GAME_TABLE_NAME, KEY_GAME_RANK+"=" + gameRank + "", null) > 0) {
            return true;
        } else {
            return false;
        }
    }
    

    /**
     * 描述：获取所有的热门游戏信息数据；
     *
     * 参数：
     *
     * 返回：ArrayList<GameListDao>（失败返回null）
     */
    public ArrayList<GameListDao> getHotGameAllItems() {
        // Holds the rows read back; it is replaced by a new empty list before the cursor is
        // checked.
        ArrayList<GameListDao> alGameItems = null;// 结果集合

        // Lists _id along with the sixteen data columns; the loop below finds each column by name,
        // so the order of this array does not matter.
        String[] cols = new String[] {  KEY_STATUS, KEY_ID, KEY_SERVER_ID, KEY_GAME_NAME, KEY_GAME_STATUS, KEY_GAME_ORDER, KEY_GAME_RANK, KEY_COUNT, KEY_DOWNLOADS, KEY_PKG_SIZE, KEY_PKG_ICON_NAME, KEY_PKG_ICON_URL, KEY_PUBLIC_TYPE, KEY_CREATE_DATE, KEY_GAME_ROM_DOWN_URL, KEY_GAME_ROM_NAME, KEY_GAME_OWNER};

        // No selection and no sort order, so every row comes back in whatever order SQLite returns
        // it.
        Cursor cur = db.query(HOT_GAME_TABLE_NAME, cols, null,
                null, null, null, null, null);
        // Created before the checks, so an empty table returns this empty list rather than null.
        alGameItems = new ArrayList<GameListDao>();
        // Rows are read only when the cursor exists and holds at least one row; otherwise control
        // falls through to the close below.
        if (cur != null && cur.getCount() > 0) {// 如果游标不为空并且里面有值
            // With a row count above zero this move normally succeeds; the else branch returns
            // null, so null can only come from a failed move here, not from an empty table.
            if (cur.moveToFirst()) {// 游标移动到第一项数据，并且判断
                do {
                    
                    // A new object per row, so each list element is independent of the others.
                    GameListDao GameListInfo = new GameListDao();//实例一个游戏实体类
                    int columnNum = 0;
                    
                    // Looking the index up by name ties each setter to the right column whatever
                    // order the query used; the getInt or getString choice follows the field types
                    // of GameListDao.
                    columnNum = cur.getColumnIndex(KEY_STATUS);//接收游标中的列号
                    GameListInfo.setStatus(cur.getInt(columnNum));//并获取列号对应的数据值
                    columnNum = cur.getColumnIndex(KEY_ID);
                    GameListInfo.setId(cur.getInt(columnNum));
                    columnNum = cur.getColumnIndex(KEY_SERVER_ID);
                    GameListInfo.setServerId(cur.getInt(columnNum));
                    columnNum = cur.getColumnIndex(KEY_GAME_NAME);
                    GameListInfo.setGameName(cur.getString(columnNum));
                    columnNum = cur.getColumnIndex(KEY_GAME_STATUS);
                    GameListInfo.setGameStatus(cur.getInt(columnNum));
                    columnNum = cur.getColumnIndex(KEY_GAME_ORDER);
                    GameListInfo.setGameOrder(cur.getInt(columnNum));
                    columnNum = cur.getColumnIndex(KEY_GAME_RANK);
                    GameListInfo.setGameRank(cur.getInt(columnNum));
                    columnNum = cur.getColumnIndex(KEY_COUNT);
                    GameListInfo.setCount(cur.getInt(columnNum));
                    columnNum = cur.getColumnIndex(KEY_DOWNLOADS);
                    GameListInfo.setDownloads(cur.getInt(columnNum));
                    columnNum = cur.getColumnIndex(KEY_PKG_SIZE);
                    GameListInfo.setPkgSize(cur.getString(columnNum));
                    columnNum = cur.getColumnIndex(KEY_PKG_ICON_NAME);
                    GameListInfo.setGameIconName(cur.getString(columnNum));
                    columnNum = cur.getColumnIndex(KEY_PKG_ICON_URL);
                    GameListInfo.setGameIconDownUrl(cur.getString(columnNum));
                    columnNum = cur.getColumnIndex(KEY_PUBLIC_TYPE);
                    GameListInfo.setPublicType(cur.getInt(columnNum));
                    columnNum = cur.getColumnIndex(KEY_CREATE_DATE);
                    GameListInfo.setCreateDate(cur.getString(columnNum));
                    columnNum = cur.getColumnIndex(KEY_GAME_ROM_DOWN_URL);
                    GameListInfo.setGameRomDownUrl(cur.getString(columnNum));
                    columnNum = cur.getColumnIndex(KEY_GAME_ROM_NAME);
                    GameListInfo.setGameRomName(cur.getString(columnNum));
                    columnNum = cur.getColumnIndex(KEY_GAME_OWNER);
                    GameListInfo.setOwner(cur.getString(columnNum));
                    
                    // The list keeps rows in cursor order; moveToNext returns false after the last
                    // row and ends the loop.
                    alGameItems.add(GameListInfo);
                } while (cur.moveToNext());// 如果游标有下一项（下一行），进入内循环。
            } else {
                cur.close();
                return null;
            }
        }
        // Closes the cursor on both the filled and the empty path before returning.
        if (cur != null)
            cur.close();
        return alGameItems;
    }
    
    /**
     * 描述：获取限定条数的热门游戏信息数据；
     *
     * 参数：start，startPosition；limit，limitCount
     *
     * 返回：ArrayList<GameListDao>
     */
    public ArrayList<GameListDao> getHotGameLimitItems(int start, int limit) {

        // SQLite reads "limit start,limit" as offset then count, so start 20 and limit 10 skip 20
        // rows and return up to the next 10; there is no order by, so which rows those are depends
        // on SQLite's order.
        String sql = "select * from " + HOT_GAME_TABLE_NAME + " limit " + start + "," + limit;

        // select * returns every column of the table, so all the names looked up below exist in
        // this cursor.
        Cursor cur = db.rawQuery(sql, null);

        // Returned empty when the offset is past the end of the table, for example start 50 on a
        // table of 40 rows.
        ArrayList<GameListDao> alGameItems = new ArrayList<GameListDao>();
        if (cur != null && cur.getCount() > 0) {// 如果游标不为空并且里面有值
            // The same null return as in getHotGameAllItems only occurs when the cursor reports
            // rows but cannot move to the first one.
            if (cur.moveToFirst()) {// 游标移动到第一项数据，并且判断
                do {
                    
                    GameListDao GameListInfo = new GameListDao();//实例一个游戏实体类
                    int columnNum = 0;
                    
                    // Same by-name mapping as the full-table read; each row becomes one new
                    // GameListDao.
                    columnNum = cur.getColumnIndex(KEY_STATUS);//接收游标中的列号
                    GameListInfo.setStatus(cur.getInt(columnNum));//并获取列号对应的数据值
                    columnNum = cur.getColumnIndex(KEY_ID);
                    GameListInfo.setId(cur.getInt(columnNum));
                    columnNum = cur.getColumnIndex(KEY_SERVER_ID);
                    GameListInfo.setServerId(cur.getInt(columnNum));
                    columnNum = cur.getColumnIndex(KEY_GAME_NAME);
                    GameListInfo.setGameName(cur.getString(columnNum));
                    columnNum = cur.getColumnIndex(KEY_GAME_STATUS);
                    GameListInfo.setGameStatus(cur.getInt(columnNum));
                    columnNum = cur.getColumnIndex(KEY_GAME_ORDER);
                    GameListInfo.setGameOrder(cur.getInt(columnNum));
                    columnNum = cur.getColumnIndex(KEY_GAME_RANK);
                    GameListInfo.setGameRank(cur.getInt(columnNum));
                    columnNum = cur.getColumnIndex(KEY_COUNT);
                    GameListInfo.setCount(cur.getInt(columnNum));
                    columnNum = cur.getColumnIndex(KEY_DOWNLOADS);
                    GameListInfo.setDownloads(cur.getInt(columnNum));
                    columnNum = cur.getColumnIndex(KEY_PKG_SIZE);
                    GameListInfo.setPkgSize(cur.getString(columnNum));
                    columnNum = cur.getColumnIndex(KEY_PKG_ICON_NAME);
                    GameListInfo.setGameIconName(cur.getString(columnNum));
                    columnNum = cur.getColumnIndex(KEY_PKG_ICON_URL);
                    GameListInfo.setGameIconDownUrl(cur.getString(columnNum));
                    columnNum = cur.getColumnIndex(KEY_PUBLIC_TYPE);
                    GameListInfo.setPublicType(cur.getInt(columnNum));
                    columnNum = cur.getColumnIndex(KEY_CREATE_DATE);
                    GameListInfo.setCreateDate(cur.getString(columnNum));
                    columnNum = cur.getColumnIndex(KEY_GAME_ROM_DOWN_URL);
                    GameListInfo.setGameRomDownUrl(cur.getString(columnNum));
                    columnNum = cur.getColumnIndex(KEY_GAME_ROM_NAME);
                    GameListInfo.setGameRomName(cur.getString(columnNum));
                    columnNum = cur.getColumnIndex(KEY_GAME_OWNER);
                    GameListInfo.setOwner(cur.getString(columnNum));
                    
                    // Rows are appended in cursor order, which keeps the page order the query
                    // produced.
                    alGameItems.add(GameListInfo);
                } while (cur.moveToNext());// 如果游标有下一项（下一行），进入内循环。
            } else {
                cur.close();
                return null;
            }
        }
        if (cur != null)
            cur.close();
        return alGameItems;
    }
    
    
    /**
     * 描述：获取限定条数的热门游戏信息数据，并查询出游戏打包上传情况；
     *
     * 参数：start，startPosition；limit，limitCount
     *
     * 返回：ArrayList<GameListDao>
     */
    public ArrayList<GameListDao> getHotGameLimitItemsByAllGameStatus(int start, int limit) {

        // An inner join: each hot game row is paired with every allGame row of the same rom name,
        // hot games with no match are dropped, and gameStatus is taken from allGame rather than
        // from hotGame.
        String sql = "select hotGame._id,hotGame.status,hotGame.serverId,hotGame.gameName,allGame.gameStatus,hotGame.gameOrder,"
            + "hotGame.gameRank,hotGame.count,hotGame.downloads,hotGame.pkgSize,hotGame.gameIconName,hotGame.gameIconDownUrl,"
            + "hotGame.gameIconDownUrl,hotGame.publicType,hotGame.createDate,hotGame.gameRomDownUrl,hotGame.gameRomName,"
            + "hotGame.owner from " + HOT_GAME_TABLE_NAME + "," + "allGame"
            + " where hotGame.gameRomName = allGame.gameRomName limit "+start+","+limit;
        
        // The limit is applied after the join, so start and limit count joined rows; a rom name
        // matching two allGame rows fills two places in the page.
        Cursor cur = db.rawQuery(sql, null);
        

        // Stays empty when no hot game has a matching rom name in allGame or the offset passes the
        // last joined row.
        ArrayList<GameListDao> alGameItems = new ArrayList<GameListDao>();
        if (cur != null && cur.getCount() > 0) {// 如果游标不为空并且里面有值
            if (cur.moveToFirst()) {// 游标移动到第一项数据，并且判断
                do {
                    
                    GameListDao GameListInfo = new GameListDao();//实例一个游戏实体类
                    int columnNum = 0;
                    
                    // SQLite names a plain column reference like hotGame.status by its bare column
                    // name, so the same lookups used for single-table reads work on this joined
                    // cursor.
                    columnNum = cur.getColumnIndex(KEY_STATUS);//接收游标中的列号
                    GameListInfo.setStatus(cur.getInt(columnNum));//并获取列号对应的数据值
                    columnNum = cur.getColumnIndex(KEY_ID);
                    GameListInfo.setId(cur.getInt(columnNum));
                    columnNum = cur.getColumnIndex(KEY_SERVER_ID);
                    GameListInfo.setServerId(cur.getInt(columnNum));
                    columnNum = cur.getColumnIndex(KEY_GAME_NAME);
                    GameListInfo.setGameName(cur.getString(columnNum));
                    // This column holds allGame's gameStatus, so the returned objects carry the
                    // status from allGame instead of the value stored in hotGame.
                    columnNum = cur.getColumnIndex(KEY_GAME_STATUS);
                    GameListInfo.setGameStatus(cur.getInt(columnNum));
                    columnNum = cur.getColumnIndex(KEY_GAME_ORDER);
                    GameListInfo.setGameOrder(cur.getInt(columnNum));
                    columnNum = cur.getColumnIndex(KEY_GAME_RANK);
                    GameListInfo.setGameRank(cur.getInt(columnNum));
                    columnNum = cur.getColumnIndex(KEY_COUNT);
                    GameListInfo.setCount(cur.getInt(columnNum));
                    columnNum = cur.getColumnIndex(KEY_DOWNLOADS);
                    GameListInfo.setDownloads(cur.getInt(columnNum));
                    columnNum = cur.getColumnIndex(KEY_PKG_SIZE);
                    GameListInfo.setPkgSize(cur.getString(columnNum));
                    columnNum = cur.getColumnIndex(KEY_PKG_ICON_NAME);
                    GameListInfo.setGameIconName(cur.getString(columnNum));
                    columnNum = cur.getColumnIndex(KEY_PKG_ICON_URL);
                    GameListInfo.setGameIconDownUrl(cur.getString(columnNum));
                    columnNum = cur.getColumnIndex(KEY_PUBLIC_TYPE);
                    GameListInfo.setPublicType(cur.getInt(columnNum));
                    columnNum = cur.getColumnIndex(KEY_CREATE_DATE);
                    GameListInfo.setCreateDate(cur.getString(columnNum));
                    columnNum = cur.getColumnIndex(KEY_GAME_ROM_DOWN_URL);
                    GameListInfo.setGameRomDownUrl(cur.getString(columnNum));
                    columnNum = cur.getColumnIndex(KEY_GAME_ROM_NAME);
                    GameListInfo.setGameRomName(cur.getString(columnNum));
                    columnNum = cur.getColumnIndex(KEY_GAME_OWNER);
                    GameListInfo.setOwner(cur.getString(columnNum));
                    
                    // Each joined row becomes its own object, so one hot game may appear more than
                    // once in the list.
                    alGameItems.add(GameListInfo);
                } while (cur.moveToNext());// 如果游标有下一项（下一行），进入内循环。
            } else {
                cur.close();
                return null;
            }
        }
        if (cur != null)
            cur.close();
        // Cursor closed on every path except the early null return, which closes it itself.
        return alGameItems;
    }
    

    /**
     * 描述：根据指定_id返回一条热门游戏信息的数据记录
     *
     * 参数：_id
     *
     * 返回：GameListDao(为Null查询失败，不为Null查询成功)
     */
    public GameListDao getHotGameItemById(int searchId) {

        // Same column list as the full-table read, again resolved by name below.
        String[] cols = new String[] {  KEY_STATUS, KEY_ID, KEY_SERVER_ID, KEY_GAME_NAME, KEY_GAME_STATUS, KEY_GAME_ORDER, KEY_GAME_RANK, KEY_COUNT, KEY_DOWNLOADS, KEY_PKG_SIZE, KEY_PKG_ICON_NAME, KEY_PKG_ICON_URL, KEY_PUBLIC_TYPE, KEY_CREATE_DATE, KEY_GAME_ROM_DOWN_URL, KEY_GAME_ROM_NAME, KEY_GAME_OWNER};

        // The id goes straight into the clause, for example searchId 4 gives "_id=4", which
        // matches at most one row.
        Cursor cur = db.query(HOT_GAME_TABLE_NAME, cols, KEY_ID
                + "=" + searchId, null, null, null, null, null);

        // Created before the lookup but thrown away when no row is found, because null is returned
        // then.
        GameListDao GameListInfo = new GameListDao();
        if (cur != null && cur.getCount() > 0) {// 如果想要查询的数据不为空
            // Only the first row is read; with a single-row key match there is no other row to
            // read.
            cur.moveToFirst();// 游标移动到第一项数据
            int columnNum = 0;
            
            // Fields are filled by column name exactly as in the list reads, but for one row only.
            columnNum = cur.getColumnIndex(KEY_STATUS);//接收游标中的列号
            GameListInfo.setStatus(cur.getInt(columnNum));//并获取列号对应的数据值
            columnNum = cur.getColumnIndex(KEY_ID);
            GameListInfo.setId(cur.getInt(columnNum));
            columnNum = cur.getColumnIndex(KEY_SERVER_ID);
            GameListInfo.setServerId(cur.getInt(columnNum));
            columnNum = cur.getColumnIndex(KEY_GAME_NAME);
            GameListInfo.setGameName(cur.getString(columnNum));
            columnNum = cur.getColumnIndex(KEY_GAME_STATUS);
            GameListInfo.setGameStatus(cur.getInt(columnNum));
            columnNum = cur.getColumnIndex(KEY_GAME_ORDER);
            GameListInfo.setGameOrder(cur.getInt(columnNum));
            columnNum = cur.getColumnIndex(KEY_GAME_RANK);
            GameListInfo.setGameRank(cur.getInt(columnNum));
            columnNum = cur.getColumnIndex(KEY_COUNT);
            GameListInfo.setCount(cur.getInt(columnNum));
            columnNum = cur.getColumnIndex(KEY_DOWNLOADS);
            GameListInfo.setDownloads(cur.getInt(columnNum));
            columnNum = cur.getColumnIndex(KEY_PKG_SIZE);
            GameListInfo.setPkgSize(cur.getString(columnNum));
            columnNum = cur.getColumnIndex(KEY_PKG_ICON_NAME);
            GameListInfo.setGameIconName(cur.getString(columnNum));
            columnNum = cur.getColumnIndex(KEY_PKG_ICON_URL);
            GameListInfo.setGameIconDownUrl(cur.getString(columnNum));
            columnNum = cur.getColumnIndex(KEY_PUBLIC_TYPE);
            GameListInfo.setPublicType(cur.getInt(columnNum));
            columnNum = cur.getColumnIndex(KEY_CREATE_DATE);
            GameListInfo.setCreateDate(cur.getString(columnNum));
            columnNum = cur.getColumnIndex(KEY_GAME_ROM_DOWN_URL);
            GameListInfo.setGameRomDownUrl(cur.getString(columnNum));
            columnNum = cur.getColumnIndex(KEY_GAME_ROM_NAME);
            GameListInfo.setGameRomName(cur.getString(columnNum));
            columnNum = cur.getColumnIndex(KEY_GAME_OWNER);
            GameListInfo.setOwner(cur.getString(columnNum));
            
            // The cursor is closed as soon as the row is copied, and the local is cleared so it is
            // not touched again.
            cur.close();
            cur = null;
        } else {
            if (cur != null)
                cur.close();
            // Null means no row has this _id; callers must check for it before using the result.
            return null;
        }
        return GameListInfo;
    }
    
    /**
     * 描述：根据指定gameStatus返回热门游戏信息数据；
     *
     * 参数：gameStatus
     *
     * 返回：ArrayList<GameListDao>（失败返回null）
     */
    public ArrayList<GameListDao> getHotGameItemsByGameStatus(int gameStatus) {
        // Holds rows whose gameStatus equals the argument.
        ArrayList<GameListDao> alGameItems = null;// 结果集合

        String[] cols = new String[] {  KEY_STATUS, KEY_ID, KEY_SERVER_ID, KEY_GAME_NAME, KEY_GAME_STATUS, KEY_GAME_ORDER, KEY_GAME_RANK, KEY_COUNT, KEY_DOWNLOADS, KEY_PKG_SIZE, KEY_PKG_ICON_NAME, KEY_PKG_ICON_URL, KEY_PUBLIC_TYPE, KEY_CREATE_DATE, KEY_GAME_ROM_DOWN_URL, KEY_GAME_ROM_NAME, KEY_GAME_OWNER};

        // The status is spliced into the clause, for example gameStatus 1 gives "gameStatus=1",
        // and every matching row is returned in SQLite's order.
        Cursor cur = db.query(HOT_GAME_TABLE_NAME, cols, KEY_GAME_STATUS+"=" + gameStatus,
                null, null, null, null, null);
        // Created before the checks, so a status with no matching rows returns an empty list, not
        // null.
        alGameItems = new ArrayList<GameListDao>();
        if (cur != null && cur.getCount() > 0) {// 如果游标不为空并且里面有值
            // As in the other list reads, null is returned only when the cursor has rows but
            // cannot move to the first.
            if (cur.moveToFirst()) {// 游标移动到第一项数据，并且判断
                do {
                    
                    GameListDao GameListInfo = new GameListDao();//实例一个游戏实体类
                    int columnNum = 0;
                    
                    // Same by-name mapping as the other list reads; each matching row becomes one
                    // new GameListDao.
                    columnNum = cur.getColumnIndex(KEY_STATUS);//接收游标中的列号
                    GameListInfo.setStatus(cur.getInt(columnNum));//并获取列号对应的数据值
                    columnNum = cur.getColumnIndex(KEY_ID);
                    GameListInfo.setId(cur.getInt(columnNum));
                    columnNum = cur.getColumnIndex(KEY_SERVER_ID);
                    GameListInfo.setServerId(cur.getInt(columnNum));
                    columnNum = cur.getColumnIndex(KEY_GAME_NAME);
                    GameListInfo.setGameName(cur.getString(columnNum));
                    columnNum = cur.getColumnIndex(KEY_GAME_STATUS);
                    GameListInfo.setGameStatus(cur.getInt(columnNum));
                    columnNum = cur.getColumnIndex(KEY_GAME_ORDER);
                    GameListInfo.setGameOrder(cur.getInt(columnNum));
                    columnNum = cur.getColumnIndex(KEY_GAME_RANK);
                    GameListInfo.setGameRank(cur.getInt(columnNum));
                    columnNum = cur.getColumnIndex(KEY_COUNT);
                    GameListInfo.setCount(cur.getInt(columnNum));
                    columnNum = cur.getColumnIndex(KEY_DOWNLOADS);
                    GameListInfo.setDownloads(cur.getInt(columnNum));
                    columnNum = cur.getColumnIndex(KEY_PKG_SIZE);
                    GameListInfo.setPkgSize(cur.getString(columnNum));
                    columnNum = cur.getColumnIndex(KEY_PKG_ICON_NAME);
                    GameListInfo.setGameIconName(cur.getString(columnNum));
                    columnNum = cur.getColumnIndex(KEY_PKG_ICON_URL);
                    GameListInfo.setGameIconDownUrl(cur.getString(columnNum));
                    columnNum = cur.getColumnIndex(KEY_PUBLIC_TYPE);
                    GameListInfo.setPublicType(cur.getInt(columnNum));
                    columnNum = cur.getColumnIndex(KEY_CREATE_DATE);
                    GameListInfo.setCreateDate(cur.getString(columnNum));
                    columnNum = cur.getColumnIndex(KEY_GAME_ROM_DOWN_URL);
                    GameListInfo.setGameRomDownUrl(cur.getString(columnNum));
                    columnNum = cur.getColumnIndex(KEY_GAME_ROM_NAME);
                    GameListInfo.setGameRomName(cur.getString(columnNum));
                    columnNum = cur.getColumnIndex(KEY_GAME_OWNER);
                    GameListInfo.setOwner(cur.getString(columnNum));
                    
                    // Appended in cursor order; the loop stops when moveToNext finds no further
                    // row.
                    alGameItems.add(GameListInfo);
                } while (cur.moveToNext());// 如果游标有下一项（下一行），进入内循环。
            } else {
                cur.close();
                return null;
            }
        }
        // Closes the cursor on both the filled and the empty path before the list is returned.
        if (cur != null)
            cur.close();
        return alGameItems;
    }
    
}
