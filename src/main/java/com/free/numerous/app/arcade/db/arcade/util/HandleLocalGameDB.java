/*
 * Routes reads and writes for the locally stored game list through LocalGameDataBaseManager, using
 * one short-lived manager per call that is closed with closeLocalGameDataBase before the method
 * returns. Writes skip null input, and id lookups return null for non-positive ids without opening
 * the database. Updates and deletes forward their arguments unchanged. Unlike the other helpers,
 * it has no reads, updates or deletes keyed by status.
 */
package com.free.numerous.app.arcade.db.arcade.util;

import android.content.Context;

import com.free.numerous.app.arcade.dao.GameListDao;
import com.free.numerous.app.arcade.db.arcade.LocalGameDataBaseManager;

import java.util.ArrayList;

/**
 * Holds no state, so calls need no particular order.
 */
public class HandleLocalGameDB {

    /**
     * A null item is dropped before any manager is built.
     */
    public void writeGameItemToDB(Context context, GameListDao gameListDao){
        if(gameListDao != null){
            LocalGameDataBaseManager localGameDataBaseManager = new LocalGameDataBaseManager(context);
            localGameDataBaseManager.addLocalGameItem(gameListDao);
            localGameDataBaseManager.closeLocalGameDataBase();
        }
    }

    /**
     * Null or empty lists open nothing. Otherwise every element is added in index order within one
     * manager session, and the manager is closed once after the loop.
     */
    public void writeGameItemsToDB(Context context, ArrayList<GameListDao> gameListDaos){
        if(gameListDaos != null && gameListDaos.size() > 0){
            LocalGameDataBaseManager localGameDataBaseManager = new LocalGameDataBaseManager(context);
            for(int i = 0; i < gameListDaos.size(); i++){
                localGameDataBaseManager.addLocalGameItem(gameListDaos.get(i));
            }
            localGameDataBaseManager.closeLocalGameDataBase();
        }
    }

    /**
     * The result comes entirely from getLocalGameAllItems.
     */
    public ArrayList<GameListDao> readLocalGameAllItemsFromDB(Context context){
        LocalGameDataBaseManager localGameDataBaseManager = new LocalGameDataBaseManager(context);
        ArrayList<GameListDao> gameListDaos = localGameDataBaseManager.getLocalGameAllItems();
        localGameDataBaseManager.closeLocalGameDataBase();

        return gameListDaos;
    }

    /**
     * Id 12 goes to getGameItemById; an id of 0 or below yields null with no database access.
     */
    public GameListDao readGameItemFromDBById(Context context, int id){
        GameListDao gameListDao = new GameListDao();
        if(id > 0){
            LocalGameDataBaseManager localGameDataBaseManager = new LocalGameDataBaseManager(context);
            gameListDao = localGameDataBaseManager.getGameItemById(id);
            localGameDataBaseManager.closeLocalGameDataBase();
        }else{
            gameListDao = null;
        }

        return gameListDao;
    }

    /**
     * Forwards the id and item without checking either one.
     */
    public void updateGameItemById(Context context, int id, GameListDao gameListDao){
        LocalGameDataBaseManager localGameDataBaseManager = new LocalGameDataBaseManager(context);
        localGameDataBaseManager.updateLocalGameItemById(id, gameListDao);
        localGameDataBaseManager.closeLocalGameDataBase();
    }

    /**
     * Uses the manager's deleteAllGame. Each keyed delete that follows passes its one value
     * straight to the matching manager method between its own open and close.
     */
    public void deleteAllGame(Context context){
        LocalGameDataBaseManager localGameDataBaseManager = new LocalGameDataBaseManager(context);
        localGameDataBaseManager.deleteAllGame();
        localGameDataBaseManager.closeLocalGameDataBase();
    }

    public void deleteGameItemById(Context context, int id){
        LocalGameDataBaseManager localGameDataBaseManager = new LocalGameDataBaseManager(context);
        localGameDataBaseManager.deleteGameItemById(id);
        localGameDataBaseManager.closeLocalGameDataBase();
    }

    public void deleteGameItemByGameName(Context context, String game_name){
        LocalGameDataBaseManager localGameDataBaseManager = new LocalGameDataBaseManager(context);
        localGameDataBaseManager.deleteGameItemByGameName(game_name);
        localGameDataBaseManager.closeLocalGameDataBase();
    }

    public void deleteGameItemByGameOrder(Context context, int game_order){
        LocalGameDataBaseManager localGameDataBaseManager = new LocalGameDataBaseManager(context);
        localGameDataBaseManager.deleteGameItemByGameOrder(game_order);
        localGameDataBaseManager.closeLocalGameDataBase();
    }

    public void deleteGameItemByGameRank(Context context, int game_rank){
        LocalGameDataBaseManager localGameDataBaseManager = new LocalGameDataBaseManager(context);
        localGameDataBaseManager.deleteGameItemByGameRank(game_rank);
        localGameDataBaseManager.closeLocalGameDataBase();
    }
}
