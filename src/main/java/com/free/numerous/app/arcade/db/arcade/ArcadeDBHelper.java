/*
 * Opens the SQLite database that holds the arcade game lists, creating four tables with the same
 * layout (all, hot, new and local games) when the database file does not yet exist. The
 * constructors chain down to SQLiteOpenHelper, defaulting the file name to arcadeDataBase.db, the
 * version to 1 and the cursor factory to null. onUpgrade has no steps, so a higher version passed
 * in changes nothing in an existing database.
 */
package com.free.numerous.app.arcade.db.arcade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ArcadeDBHelper extends SQLiteOpenHelper {  
  
    /**
     * Default file name used by the one-argument constructor; callers that pass their own name get
     * a separate database.
     */
    private static final String ARCADE_DATABASE_NAME = "arcadeDataBase.db";  
    /**
     * Schema version given to SQLiteOpenHelper by the shorter constructors; raising it makes the
     * helper call onUpgrade on existing databases, and that method's body is empty.
     */
    private static final int ARCADE_DATABASE_VERSION = 1;  
    /** 
     * 全部游戏table的创建语句
     */  
    private static final String CREATE_ALL_GAME_TABLE = "create table allGame (_id integer primary key," +  
    		"status integer," +
    		"serverId integer," +
    		"gameName varchar," +
    		"gameStatus integer," +
    		"gameOrder integer," +
    		"gameRank integer," +
    		"count integer," +
    		"downloads integer," +
    		"pkgSize varchar," +
    		"gameIconName text," +
    		"gameIconDownUrl text," +
    		"publicType integer," +
    		"createDate text," +
    		"gameRomDownUrl text," +
    		"gameRomName text," +
    		"owner text);";  
    /** 
     * 热游table的创建语句
     */
    private static final String CREATE_HOT_GAME_TABLE = "create table hotGame (_id integer primary key," +  
    		"status integer," +
    		"serverId integer," +
    		"gameName varchar," +
    		"gameStatus integer," +
    		"gameOrder integer," +
    		"gameRank integer," +
    		"count integer," +
    		"downloads integer," +
    		"pkgSize varchar," +
    		"gameIconName text," +
    		"gameIconDownUrl text," +
    		"publicType integer," +
    		"createDate text," +
    		"gameRomDownUrl text," +
    		"gameRomName text," +
    		"owner text);";
    /** 
     * 新游table的创建语句
     */
    private static final String CREATE_NEW_GAME_TABLE = "create table newGame (_id integer primary key," +  
    		"status integer," +
    		"serverId integer," +
    		"gameName varchar," +
    		"gameStatus integer," +
    		"gameOrder integer," +
    		"gameRank integer," +
    		"count integer," +
    		"downloads integer," +
    		"pkgSize varchar," +
    		"gameIconName text," +
    		"gameIconDownUrl text," +
    		"publicType integer," +
    		"createDate text," +
    		"gameRomDownUrl text," +
    		"gameRomName text," +
    		"owner text);";  
    
    /** 
     * 本地游戏table的创建语句
     */
    private static final String CREATE_LOCAL_GAME_TABLE = "create table localGame (_id integer primary key," +  
    		"status integer," +
    		"serverId integer," +
    		"gameName varchar," +
    		"gameStatus integer," +
    		"gameOrder integer," +
    		"gameRank integer," +
    		"count integer," +
    		"downloads integer," +
    		"pkgSize varchar," +
    		"gameIconName text," +
    		"gameIconDownUrl text," +
    		"publicType integer," +
    		"createDate text," +
    		"gameRomDownUrl text," +
    		"gameRomName text," +
    		"owner text);";  
  
    public ArcadeDBHelper(Context context, String name,  
            SQLiteDatabase.CursorFactory factory, int version) {  
        super(context, name, factory, version);  
    }  
    /**
     * Each shorter constructor fills in one default and delegates, so every path ends in the
     * four-argument one.
     */
    public ArcadeDBHelper(Context context, String name, int version) {  
        this(context, name, null, version);  
    }  
    public ArcadeDBHelper(Context context, String name) {  
        this(context, name, ARCADE_DATABASE_VERSION);  
    }  
    public ArcadeDBHelper(Context context) {  
        this(context, ARCADE_DATABASE_NAME);  
    }  
  
    @Override  
    public void onCreate(SQLiteDatabase db) {  
        // onCreate runs inside the helper's transaction, so if any statement throws, none of the
        // tables are kept; _id is an integer primary key, so SQLite assigns it when an insert
        // omits it.
        db.execSQL(CREATE_ALL_GAME_TABLE);
        db.execSQL(CREATE_HOT_GAME_TABLE);
        db.execSQL(CREATE_NEW_GAME_TABLE);
        db.execSQL(CREATE_LOCAL_GAME_TABLE);
    }  
  
    /**
     * Empty body: a version increase leaves existing tables and rows as they were.
     */
    @Override  
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {  
  
    }  
  
}
