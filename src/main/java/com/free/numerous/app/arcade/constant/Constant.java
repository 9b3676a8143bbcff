/*
 * Holds app-wide constants: storage paths for ROMs and icons, broadcast action strings and keys
 * for the all, hot, new and local game lists, integer codes that pick which list to update, read
 * or write, and server and store addresses. None of it changes after the class loads.
 */
package com.free.numerous.app.arcade.constant;

import android.os.Environment;

public class Constant {

	public static final Boolean DEBUG = true;

	public static final String COUNT_NUMBER = "countNumber";

	/**
	 * Built once, when the class loads, from the external storage directory at that moment.
	 * SDCARD_ROM_DIR and ROM_PATH hold the same text, and both end with a slash so a file name can
	 * be appended directly; ICON_PATH ends the same way.
	 */
	public static final String SDCARD_ROM_DIR = Environment.getExternalStorageDirectory() + "/elex/ROMs/MAME4all/roms/";
	public static final String ROM_PATH = Environment.getExternalStorageDirectory() + "/elex/ROMs/MAME4all/roms/";
	public static final String ICON_PATH = Environment.getExternalStorageDirectory() + "/elex/ROMs/MAME4all/arcadegicons/";
	public static final String PNG = ".png";
	/**
	 * Unlike ROM_PATH, this path is relative to the storage root and has no trailing slash, so a
	 * separator must be added before a file name.
	 */
	public static final String ROMFILE_PATH = "/elex/ROMs/MAME4all/roms";
	public static final String SDCARD_NEOGEO_ZIP_NAME = "neogeo.zip";
	public static final String ASSETS_NEOGEO_ZIP = "data/neogeo.zip";

	public static final int GAME_STATUS_NOT_DOWNLOADED = 0;
	public static final int GAME_STATUS_IS_DOWNLOADED = 1;

	/**
	 * The update, read, write and read-status code groups below share one mapping: 1 for all
	 * games, 2 for hot and 3 for new.
	 */
	public static final int UPDATE_TO_ALL_GAME = 1;
	public static final int UPDATE_TO_HOT_GAME = 2;
	public static final int UPDATE_TO_NEW_GAME = 3;

	public static final String ALL_GAME_ACTION = "com.game.arcadegameplatform.allGame";
	public static final String ALL_GAME_INIT_DATA_ACTION = "com.game.arcadegameplatform.allGame.init.data";
	public static final String ALL_GAME_NONE_ACTION = "com.game.arcadegameplatform.allGame.none";
	public static final String ALL_GAME_KEY = "allGame";
	/**
	 * Each *_VERSION string equals the JSON key that GameJiejiJsonUtils.getVersionJsonData reads
	 * for that list: "allversion", "hotversion" and "topnewversion".
	 */
	public static final String ALL_GAME_VERSION = "allversion";

	public static final String HOT_GAME_ACTION = "com.game.arcadegameplatform.hotGame";
	public static final String HOT_GAME_INIT_DATA_ACTION = "com.game.arcadegameplatform.hotGame.init.data";
	public static final String HOT_GAME_NONE_ACTION = "com.game.arcadegameplatform.hotGame.none";
	public static final String HOT_GAME_KEY = "hotGame";
	public static final String HOT_GAME_VERSION = "hotversion";

	public static final String TOP_NEW_GAME_ACTION = "om.game.arcadegameplatform.topNewGame";
	public static final String TOP_NEW_GAME_INIT_DATA_ACTION = "com.game.arcadegameplatform.topNewGame.init.data";
	public static final String TOP_NEW_GAME_NONE_ACTION = "com.game.arcadegameplatform.topNewGame.none";
	public static final String TOP_NEW_GAME_KEY = "topNewGame";
	public static final String TOP_NEW_GAME_VERSION = "topnewversion";

	public static final String LOCAL_GAME_ACTION = "com.game.arcadegameplatform.localGame";
	public static final String LOCAL_GAME_INIT_DATA_ACTION = "com.game.arcadegameplatform.localGame.init.data";
	public static final String LOCAL_GAME_NONE_ACTION = "com.game.arcadegameplatform.localGame.none";
	public static final String LOCAL_GAME_KEY = "localGame";

	public static final int READ_FROM_ALL_GAME = 1;
	public static final int READ_FROM_HOT_GAME = 2;
	public static final int READ_FROM_NEW_GAME = 3;

	public static final int WRITE_TO_ALL_GAME = 1;
	public static final int WRITE_TO_HOT_GAME = 2;
	public static final int WRITE_TO_NEW_GAME = 3;

	public static final int READ_STATUS_FROM_ALL_GAME = 1;
	public static final int READ_STATUS_FROM_HOT_GAME = 2;
	public static final int READ_STATUS_FROM_NEW_GAME = 3;

	public static final String SERVER_URL = "http://games.example";
	public static final String UPLOAD_SERVER_URL = "http://games.example/mddapi/upload";
	public static final String STARTUP_GAME_ACTION = "com.game.arcadegame337.startup";

	/**
	 * Package names and store links; the market: scheme opens the store's page for the package id
	 * given after "id=".
	 */
	public static final String GAME_MASTER_PKG_NAME = "com.elex.gamemaster";
	public static final String GOOGLE_PLAY_PKG_NAME = "com.android.vending";
	public static final String GAME_MASTER_DOWNLOAD_URL = "market://details?id=com.elex.gamemaster";
	public static final String ARCADE_GAME_PLATFORMDL_URI = "market://details?id=com.game.arcadegameplatform";

	public static final String GAME_VERSION_XML = "GameVersionXml";

}
