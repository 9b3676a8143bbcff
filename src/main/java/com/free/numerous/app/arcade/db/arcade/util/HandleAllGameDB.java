/*
 * Wraps AllGameDataBaseManager so that each operation on the full game table is a single call
 * taking a Context. Every method builds its own manager from that Context, performs one manager
 * call (or one loop of adds), then calls closeAllGameDataBase before returning, so no connection
 * state is kept in fields or shared between calls. Reads hand back whatever the manager returns,
 * unfiltered. Lookups by id or ROM name return null for a non-positive id or an empty name without
 * opening the database at all.
 */
package com.free.numerous.app.arcade.db.arcade.util;

import android.content.Context;

import com.free.numerous.app.arcade.dao.GameListDao;
import com.free.numerous.app.arcade.db.arcade.AllGameDataBaseManager;

import java.util.ArrayList;

/**
 * Has no fields, so one instance can be reused, or a new one created per call, with the same
 * effect.
 */
public class HandleAllGameDB {

    /**
     * A null item is ignored and no manager is created; otherwise exactly one addGameItem runs
     * between opening and closing.
     */
    public void writeGameItemToDB(Context context, GameListDao gameListDao){
        if(gameListDao != null){
            AllGameDataBaseManager allGameDataBaseManager = new AllGameDataBaseManager(context);
            allGameDataBaseManager.addGameItem(gameListDao);
            allGameDataBaseManager.closeAllGameDataBase();
        }
    }

    /**
     * Null or empty lists are skipped before any manager is built. For a list of three items, one
     * manager is opened, addGameItem is called three times in index order, and the manager is
     * closed once, instead of once per item as repeated writeGameItemToDB calls would do. The
     * elements themselves are not null-checked here, unlike the single-item write.
     */
    public void writeGameItemsToDB(Context context, ArrayList<GameListDao> gameListDaos){
        if(gameListDaos != null && gameListDaos.size() > 0){
            AllGameDataBaseManager allGameDataBaseManager = new AllGameDataBaseManager(context);
            for(int i = 0; i < gameListDaos.size(); i++){
                allGameDataBaseManager.addGameItem(gameListDaos.get(i));
            }
            allGameDataBaseManager.closeAllGameDataBase();
        }
    }

    /**
     * The result is getGameAllItems's value, including null if it returns null.
     */
    public ArrayList<GameListDao> readGameAllItemsFromDB(Context context){
        AllGameDataBaseManager allGameDataBaseManager = new AllGameDataBaseManager(context);
        ArrayList<GameListDao> gameListDaos = allGameDataBaseManager.getGameAllItems();
        allGameDataBaseManager.closeAllGameDataBase();

        return gameListDaos;
    }

    /**
     * The name goes to getGameItemsByLikeGameName unchanged; any matching pattern is built by the
     * manager, not here.
     */
    public ArrayList<GameListDao> readGameLikeGameNameItemsFromDB(Context context, String game_name){
        AllGameDataBaseManager allGameDataBaseManager = new AllGameDataBaseManager(context);
        ArrayList<GameListDao> gameListDaos = allGameDataBaseManager.getGameItemsByLikeGameName(game_name);
        allGameDataBaseManager.closeAllGameDataBase();

        return gameListDaos;
    }

    /**
     * Only positive ids reach the database: id 7 is looked up through getGameItemById, while 0 or
     * -2 return null with no manager created.
     */
    public GameListDao readGameItemFromDBById(Context context, int id){
        GameListDao gameListDao = new GameListDao();
        if(id > 0){
            AllGameDataBaseManager allGameDataBaseManager = new AllGameDataBaseManager(context);
            gameListDao = allGameDataBaseManager.getGameItemById(id);
            allGameDataBaseManager.closeAllGameDataBase();
        }else{
            gameListDao = null;
        }

        return gameListDao;
    }

    /**
     * The name must be non-null because equals is called on it first. An empty name returns null
     * without opening the database, and any other name is looked up through
     * getGameItemByGameRomName.
     */
    public GameListDao readGameItemFromDBByGameRomName(Context context, String gameRomName){
        GameListDao gameListDao = new GameListDao();
        if(!gameRomName.equals("")){
            AllGameDataBaseManager allGameDataBaseManager = new AllGameDataBaseManager(context);
            gameListDao = allGameDataBaseManager.getGameItemByGameRomName(gameRomName);
            allGameDataBaseManager.closeAllGameDataBase();
        }else{
            gameListDao = null;
        }

        return gameListDao;
    }

    /**
     * The whole array goes to the manager in one call, so a single open and close covers all the
     * names.
     */
    public ArrayList<GameListDao> readGameItemsFromDBByGameRomNames(Context context, String[] gameRomNames){
        AllGameDataBaseManager allGameDataBaseManager = new AllGameDataBaseManager(context);
        ArrayList<GameListDao> gameListDaos = allGameDataBaseManager.getGameItemsByGameRomNames(gameRomNames);
        allGameDataBaseManager.closeAllGameDataBase();
        return gameListDaos;
    }

    public ArrayList<GameListDao> readGameItemsFromDBByGameStatus(Context context, int game_status){
        AllGameDataBaseManager allGameDataBaseManager = new AllGameDataBaseManager(context);
        ArrayList<GameListDao> gameListDaos = allGameDataBaseManager.getGameItemsByGameStatus(game_status);
        allGameDataBaseManager.closeAllGameDataBase();

        return gameListDaos;
    }

    /**
     * The id and item go straight to the manager; unlike the id lookup, this method makes no
     * positive-id check.
     */
    public void updateGameItemById(Context context, int id, GameListDao gameListDao){
        AllGameDataBaseManager allGameDataBaseManager = new AllGameDataBaseManager(context);
        allGameDataBaseManager.updateGameItemById(id, gameListDao);
        allGameDataBaseManager.closeAllGameDataBase();
    }

    public void updateGameStatusById(Context context, int id, int game_status){
        AllGameDataBaseManager allGameDataBaseManager = new AllGameDataBaseManager(context);
        allGameDataBaseManager.updateGameStatusById(id, game_status);
        allGameDataBaseManager.closeAllGameDataBase();
    }

    public void updateGameStatusByGameRomName(Context context, String gameRomName, int game_status){
        AllGameDataBaseManager allGameDataBaseManager = new AllGameDataBaseManager(context);
        allGameDataBaseManager.updateGameStatusByGameRomName(gameRomName, game_status);
        allGameDataBaseManager.closeAllGameDataBase();
    }

    /**
     * Passes only a status value and no key, so the manager's updateGameStatus decides which rows
     * change.
     */
    public void updateGameStatus(Context context, int game_status){
        AllGameDataBaseManager allGameDataBaseManager = new AllGameDataBaseManager(context);
        allGameDataBaseManager.updateGameStatus(game_status);
        allGameDataBaseManager.closeAllGameDataBase();
    }

    /**
     * Clears the table through deleteAllGame in one manager session. Each keyed delete below
     * follows the same open, single call and close pattern, passing its key through unchanged.
     */
    public void deleteAllGame(Context context){
        AllGameDataBaseManager allGameDataBaseManager = new AllGameDataBaseManager(context);
        allGameDataBaseManager.deleteAllGame();
        allGameDataBaseManager.closeAllGameDataBase();
    }

    public void deleteGameItemById(Context context, int id){
        AllGameDataBaseManager allGameDataBaseManager = new AllGameDataBaseManager(context);
        allGameDataBaseManager.deleteGameItemById(id);
        allGameDataBaseManager.closeAllGameDataBase();
    }

    public void deleteGameItemByServerId(Context context, int server_id){
        AllGameDataBaseManager allGameDataBaseManager = new AllGameDataBaseManager(context);
        allGameDataBaseManager.deleteGameItemByServerId(server_id);
        allGameDataBaseManager.closeAllGameDataBase();
    }

    public void deleteGameItemByGameName(Context context, String game_name){
        AllGameDataBaseManager allGameDataBaseManager = new AllGameDataBaseManager(context);
        allGameDataBaseManager.deleteGameItemByGameName(game_name);
        allGameDataBaseManager.closeAllGameDataBase();
    }

    public void deleteGameItemByGameStatus(Context context, int game_status){
        AllGameDataBaseManager allGameDataBaseManager = new AllGameDataBaseManager(context);
        allGameDataBaseManager.deleteGameItemByGameStatus(game_status);
        allGameDataBaseManager.closeAllGameDataBase();
    }

    public void deleteGameItemByGameOrder(Context context, int game_order){
        AllGameDataBaseManager allGameDataBaseManager = new AllGameDataBaseManager(context);
        allGameDataBaseManager.deleteGameItemByGameOrder(game_order);
        allGameDataBaseManager.closeAllGameDataBase();
    }

    public void deleteGameItemByGameRank(Context context, int game_rank){
        AllGameDataBaseManager allGameDataBaseManager = new AllGameDataBaseManager(context);
        allGameDataBaseManager.deleteGameItemByGameRank(game_rank);
        allGameDataBaseManager.closeAllGameDataBase();
    }
}
