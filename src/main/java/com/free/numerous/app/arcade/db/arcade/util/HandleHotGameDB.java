/*
 * Gives one-call access to the hot-games store held by HotGameDataBaseManager, calling the
 * manager's hot-prefixed methods in the same way the all-games helper uses its manager. Each
 * method opens a new manager from the Context, makes one call or one batch of adds, and ends with
 * closeHotGameDataBaseManager, so nothing persists between calls. Paged reads pass start and num
 * through untouched. Lookups by a non-positive id return null without touching the database.
 */
package com.free.numerous.app.arcade.db.arcade.util;

import android.content.Context;

import com.free.numerous.app.arcade.dao.GameListDao;
import com.free.numerous.app.arcade.db.arcade.HotGameDataBaseManager;

import java.util.ArrayList;

/**
 * Has no fields; every method is independent and can be called in any order.
 */
public class HandleHotGameDB {

    /**
     * A null item is ignored before any manager is created, so nothing is opened.
     */
    public void writeGameItemToDB(Context context, GameListDao gameListDao){
        if(gameListDao != null){
            HotGameDataBaseManager hotGameDataBaseManager = new HotGameDataBaseManager(context);
            hotGameDataBaseManager.addHotGameItem(gameListDao);
            hotGameDataBaseManager.closeHotGameDataBaseManager();
        }
    }

    /**
     * Null or empty lists open nothing. A list of five items shares one manager session, with five
     * addHotGameItem calls made in list order and one close at the end; the elements are not
     * null-checked.
     */
    public void writeGameItemsToDB(Context context, ArrayList<GameListDao> gameListDaos){
        if(gameListDaos != null && gameListDaos.size() > 0){
            HotGameDataBaseManager hotGameDataBaseManager = new HotGameDataBaseManager(context);
            for(int i = 0; i < gameListDaos.size(); i++){
                hotGameDataBaseManager.addHotGameItem(gameListDaos.get(i));
            }
            hotGameDataBaseManager.closeHotGameDataBaseManager();
        }
    }

    /**
     * Returns the manager's list as is.
     */
    public ArrayList<GameListDao> readHotGameAllItems(Context context){
        HotGameDataBaseManager hotGameDataBaseManager = new HotGameDataBaseManager(context);
        ArrayList<GameListDao> gameListDaos = hotGameDataBaseManager.getHotGameAllItems();
        hotGameDataBaseManager.closeHotGameDataBaseManager();

        return gameListDaos;
    }

    /**
     * start and num reach getHotGameLimitItems unchanged and are not bounds-checked here, so the
     * manager decides what they mean and how negative values are handled.
     */
    public ArrayList<GameListDao> readHotGameLimitItems(Context context, int start, int num){
        HotGameDataBaseManager hotGameDataBaseManager = new HotGameDataBaseManager(context);
        ArrayList<GameListDao> gameListDaos = hotGameDataBaseManager.getHotGameLimitItems(start, num);
        hotGameDataBaseManager.closeHotGameDataBaseManager();

        return gameListDaos;
    }

    /**
     * Takes the same paging arguments as readHotGameLimitItems but forwards them to
     * getHotGameLimitItemsByAllGameStatus, so any selection by status happens in the manager.
     */
    public ArrayList<GameListDao> readHotGameLimitItemsByAllGameStatus(Context context, int start, int num){
        HotGameDataBaseManager hotGameDataBaseManager = new HotGameDataBaseManager(context);
        ArrayList<GameListDao> gameListDaos = hotGameDataBaseManager.getHotGameLimitItemsByAllGameStatus(start, num);
        hotGameDataBaseManager.closeHotGameDataBaseManager();

        return gameListDaos;
    }

    /**
     * Id 3 is fetched with getHotGameItemById; id 0 or any negative id returns null and no manager
     * is opened.
     */
    public GameListDao readGameItemFromDBById(Context context, int id){
        GameListDao gameListDao = new GameListDao();
        if(id > 0){
            HotGameDataBaseManager hotGameDataBaseManager = new HotGameDataBaseManager(context);
            gameListDao = hotGameDataBaseManager.getHotGameItemById(id);
            hotGameDataBaseManager.closeHotGameDataBaseManager();
        }else{
            gameListDao = null;
        }

        return gameListDao;
    }

    /**
     * The status value is forwarded as is; this helper places no limit on which status codes are
     * accepted.
     */
    public ArrayList<GameListDao> readGameItemsFromDBByGameStatus(Context context, int game_status){
        HotGameDataBaseManager hotGameDataBaseManager = new HotGameDataBaseManager(context);
        ArrayList<GameListDao> gameListDaos = hotGameDataBaseManager.getHotGameItemsByGameStatus(game_status);
        hotGameDataBaseManager.closeHotGameDataBaseManager();

        return gameListDaos;
    }

    /**
     * No id check is made before the update, unlike readGameItemFromDBById.
     */
    public void updateGameItemById(Context context, int id, GameListDao gameListDao){
        HotGameDataBaseManager hotGameDataBaseManager = new HotGameDataBaseManager(context);
        hotGameDataBaseManager.updateHotGameItemById(id, gameListDao);
        hotGameDataBaseManager.closeHotGameDataBaseManager();
    }

    public void updateGameStatusById(Context context, int id, int game_status){
        HotGameDataBaseManager hotGameDataBaseManager = new HotGameDataBaseManager(context);
        hotGameDataBaseManager.updateHotGameStatusById(id, game_status);
        hotGameDataBaseManager.closeHotGameDataBaseManager();
    }

    /**
     * The ROM name is forwarded with no null or empty check; handling of such names is left to the
     * manager.
     */
    public void updateGameStatusByGameRomName(Context context, String gameRomName, int game_status){
        HotGameDataBaseManager hotGameDataBaseManager = new HotGameDataBaseManager(context);
        hotGameDataBaseManager.updateHotGameStatusByGameRomName(gameRomName, game_status);
        hotGameDataBaseManager.closeHotGameDataBaseManager();
    }

    /**
     * Clears the hot store through deleteAllHotGame. Each keyed delete below forwards its one
     * value to the matching deleteHotGame method inside its own open and close session.
     */
    public void deleteAllGame(Context context){
        HotGameDataBaseManager hotGameDataBaseManager = new HotGameDataBaseManager(context);
        hotGameDataBaseManager.deleteAllHotGame();
        hotGameDataBaseManager.closeHotGameDataBaseManager();
    }

    public void deleteGameItemById(Context context, int id){
        HotGameDataBaseManager hotGameDataBaseManager = new HotGameDataBaseManager(context);
        hotGameDataBaseManager.deleteHotGameItemById(id);
        hotGameDataBaseManager.closeHotGameDataBaseManager();
    }

    public void deleteGameItemByServerId(Context context, int server_id){
        HotGameDataBaseManager hotGameDataBaseManager = new HotGameDataBaseManager(context);
        hotGameDataBaseManager.deleteHotGameItemByServerId(server_id);
        hotGameDataBaseManager.closeHotGameDataBaseManager();
    }

    public void deleteGameItemByGameName(Context context, String game_name){
        HotGameDataBaseManager hotGameDataBaseManager = new HotGameDataBaseManager(context);
        hotGameDataBaseManager.deleteHotGameItemByGameName(game_name);
        hotGameDataBaseManager.closeHotGameDataBaseManager();
    }

    public void deleteGameItemByGameStatus(Context context, int game_status){
        HotGameDataBaseManager hotGameDataBaseManager = new HotGameDataBaseManager(context);
        hotGameDataBaseManager.deleteHotGameItemByGameStatus(game_status);
        hotGameDataBaseManager.closeHotGameDataBaseManager();
    }

    public void deleteGameItemByGameOrder(Context context, int game_order){
        HotGameDataBaseManager hotGameDataBaseManager = new HotGameDataBaseManager(context);
        hotGameDataBaseManager.deleteHotGameItemByGameOrder(game_order);
        hotGameDataBaseManager.closeHotGameDataBaseManager();
    }

    public void deleteGameItemByGameRank(Context context, int game_rank){
        HotGameDataBaseManager hotGameDataBaseManager = new HotGameDataBaseManager(context);
        hotGameDataBaseManager.deleteHotGameItemByGameRank(game_rank);
        hotGameDataBaseManager.closeHotGameDataBaseManager();
    }
}
