/*
 * Gives one-call access to the new-games store kept by NewGameDataBaseManager, with the same
 * method shapes as the hot-games helper. Each method creates a manager from the Context, runs one
 * manager call or one batch of adds, and finishes with closeNewGameDataBaseManager, so no session
 * outlives a call. Paged reads forward start and num untouched. Id lookups answer null for
 * non-positive ids without opening the database.
 */
package com.free.numerous.app.arcade.db.arcade.util;

import android.content.Context;

import com.free.numerous.app.arcade.dao.GameListDao;
import com.free.numerous.app.arcade.db.arcade.NewGameDataBaseManager;

import java.util.ArrayList;

/**
 * Has no fields, so every method stands alone and call order does not matter.
 */
public class HandleNewGameDB {

    /**
     * A null item is skipped and no manager is opened.
     */
    public void writeGameItemToDB(Context context, GameListDao gameListDao){
        if(gameListDao != null){
            NewGameDataBaseManager newGameDataBaseManager = new NewGameDataBaseManager(context);
            newGameDataBaseManager.addNewGameItem(gameListDao);
            newGameDataBaseManager.closeNewGameDataBaseManager();
        }
    }

    /**
     * Null or empty lists open nothing. For a list of four items, one session makes four
     * addNewGameItem calls in index order and then closes once; the elements are not null-checked.
     */
    public void writeGameItemsToDB(Context context, ArrayList<GameListDao> gameListDaos){
        if(gameListDaos != null && gameListDaos.size() > 0){
            NewGameDataBaseManager newGameDataBaseManager = new NewGameDataBaseManager(context);
            for(int i = 0; i < gameListDaos.size(); i++){
                newGameDataBaseManager.addNewGameItem(gameListDaos.get(i));
            }
            newGameDataBaseManager.closeNewGameDataBaseManager();
        }
    }

    /**
     * Returns getNewGameAllItems directly.
     */
    public ArrayList<GameListDao> readNewGameAllItemsFromDB(Context context){
        NewGameDataBaseManager newGameDataBaseManager = new NewGameDataBaseManager(context);
        ArrayList<GameListDao> gameListDaos = newGameDataBaseManager.getNewGameAllItems();
        newGameDataBaseManager.closeNewGameDataBaseManager();

        return gameListDaos;
    }

    /**
     * start and num pass to getNewGameLimitItems as given; no range check is made here, so the
     * manager decides how out-of-range values behave.
     */
    public ArrayList<GameListDao> readNewGameLimitItemsFromDB(Context context, int start, int num){
        NewGameDataBaseManager newGameDataBaseManager = new NewGameDataBaseManager(context);
        ArrayList<GameListDao> gameListDaos = newGameDataBaseManager.getNewGameLimitItems(start, num);
        newGameDataBaseManager.closeNewGameDataBaseManager();

        return gameListDaos;
    }

    /**
     * Uses the same paging arguments as readNewGameLimitItemsFromDB but calls
     * getNewGameLimitItemsByAllGameStatus, so any selection by status is the manager's.
     */
    public ArrayList<GameListDao> readNewGameLimitItemsByAllGameStatus(Context context, int start, int num){
        NewGameDataBaseManager newGameDataBaseManager = new NewGameDataBaseManager(context);
        ArrayList<GameListDao> gameListDaos = newGameDataBaseManager.getNewGameLimitItemsByAllGameStatus(start, num);
        newGameDataBaseManager.closeNewGameDataBaseManager();

        return gameListDaos;
    }

    /**
     * Id 5 is read with getNewGameItemById; id 0 or a negative id returns null and no manager is
     * created.
     */
    public GameListDao readGameItemFromDBById(Context context, int id){
        GameListDao gameListDao = new GameListDao();
        if(id > 0){
            NewGameDataBaseManager newGameDataBaseManager = new NewGameDataBaseManager(context);
            gameListDao = newGameDataBaseManager.getNewGameItemById(id);
            newGameDataBaseManager.closeNewGameDataBaseManager();
        }else{
            gameListDao = null;
        }

        return gameListDao;
    }

    /**
     * The status code is forwarded as is; this helper does not restrict which status values are
     * accepted.
     */
    public ArrayList<GameListDao> readGameItemsFromDBByGameStatus(Context context, int game_status){
        NewGameDataBaseManager newGameDataBaseManager = new NewGameDataBaseManager(context);
        ArrayList<GameListDao> gameListDaos = newGameDataBaseManager.getNewGameItemsByGameStatus(game_status);
        newGameDataBaseManager.closeNewGameDataBaseManager();

        return gameListDaos;
    }

    /**
     * The update runs for any id, with no positive check like the one in readGameItemFromDBById.
     */
    public void updateGameItemById(Context context, int id, GameListDao gameListDao){
        NewGameDataBaseManager newGameDataBaseManager = new NewGameDataBaseManager(context);
        newGameDataBaseManager.updateNewGameItemById(id, gameListDao);
        newGameDataBaseManager.closeNewGameDataBaseManager();
    }

    public void updateGameStatusById(Context context, int id, int game_status){
        NewGameDataBaseManager newGameDataBaseManager = new NewGameDataBaseManager(context);
        newGameDataBaseManager.updateNewGameStatusById(id, game_status);
        newGameDataBaseManager.closeNewGameDataBaseManager();
    }

    /**
     * The ROM name reaches updateNewGameStatusByGameRomName with no null or empty check here.
     */
    public void updateGameStatusByGameRomName(Context context, String gameRomName, int game_status){
        NewGameDataBaseManager newGameDataBaseManager = new NewGameDataBaseManager(context);
        newGameDataBaseManager.updateNewGameStatusByGameRomName(gameRomName, game_status);
        newGameDataBaseManager.closeNewGameDataBaseManager();
    }

    /**
     * Empties the store through deleteAllNewGame. Each keyed delete below forwards its single
     * value to the matching deleteNewGame method within its own session.
     */
    public void deleteAllGame(Context context){
        NewGameDataBaseManager newGameDataBaseManager = new NewGameDataBaseManager(context);
        newGameDataBaseManager.deleteAllNewGame();
        newGameDataBaseManager.closeNewGameDataBaseManager();
    }

    public void deleteGameItemById(Context context, int id){
        NewGameDataBaseManager newGameDataBaseManager = new NewGameDataBaseManager(context);
        newGameDataBaseManager.deleteNewGameItemById(id);
        newGameDataBaseManager.closeNewGameDataBaseManager();
    }

    public void deleteGameItemByServerId(Context context, int server_id){
        NewGameDataBaseManager newGameDataBaseManager = new NewGameDataBaseManager(context);
        newGameDataBaseManager.deleteNewGameItemByServerId(server_id);
        newGameDataBaseManager.closeNewGameDataBaseManager();
    }

    public void deleteGameItemByGameName(Context context, String game_name){
        NewGameDataBaseManager newGameDataBaseManager = new NewGameDataBaseManager(context);
        newGameDataBaseManager.deleteNewGameItemByGameName(game_name);
        newGameDataBaseManager.closeNewGameDataBaseManager();
    }

    public void deleteGameItemByGameStatus(Context context, int game_status){
        NewGameDataBaseManager newGameDataBaseManager = new NewGameDataBaseManager(context);
        newGameDataBaseManager.deleteNewGameItemByGameStatus(game_status);
        newGameDataBaseManager.closeNewGameDataBaseManager();
    }

    public void deleteGameItemByGameOrder(Context context, int game_order){
        NewGameDataBaseManager newGameDataBaseManager = new NewGameDataBaseManager(context);
        newGameDataBaseManager.deleteNewGameItemByGameOrder(game_order);
        newGameDataBaseManager.closeNewGameDataBaseManager();
    }

    public void deleteGameItemByGameRank(Context context, int game_rank){
        NewGameDataBaseManager newGameDataBaseManager = new NewGameDataBaseManager(context);
        newGameDataBaseManager.deleteNewGameItemByGameRank(game_rank);
        newGameDataBaseManager.closeNewGameDataBaseManager();
    }
}
