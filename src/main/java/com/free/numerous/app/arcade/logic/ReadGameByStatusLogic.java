/*
 * Collects the games with one status from the all, hot and new game tables and broadcasts them as
 * one list. The caller sets gameStatus before queuing the task. doExecute queries each table and
 * appends the results in that order. It then sends either the list under the "localGame" extra or
 * an empty-result action.
 */
package com.free.numerous.app.arcade.logic;

import android.content.Context;
import android.content.Intent;

import com.free.numerous.app.arcade.dao.GameListDao;
import com.free.numerous.app.arcade.db.arcade.util.HandleAllGameDB;
import com.free.numerous.app.arcade.db.arcade.util.HandleHotGameDB;
import com.free.numerous.app.arcade.db.arcade.util.HandleNewGameDB;

import java.util.ArrayList;

/**
 * 按状态读取全部、热门和最新游戏信息，通过广播发送。
 */
public class ReadGameByStatusLogic extends DBEngineLogic {
    private Context context;
    /**
     * Passed to each table's status query; 0 unless set.
     */
    private int gameStatus;

    public ReadGameByStatusLogic(Context context) {
        this.context = context;
    }

    public int getGameStatus() {
        return gameStatus;
    }

    public void setGameStatus(int gameStatus) {
        this.gameStatus = gameStatus;
    }

    protected void doExecute() {
        // A fresh list is built on each run, so results from earlier runs are not carried over.
        ArrayList<GameListDao> arrayList = new ArrayList<GameListDao>();
        HandleAllGameDB handleAllGameDB = new HandleAllGameDB();
        ArrayList<GameListDao> allGames = handleAllGameDB.readGameItemsFromDBByGameStatus(context, gameStatus);
        HandleHotGameDB handleHotGameDB = new HandleHotGameDB();
        ArrayList<GameListDao> hotGames = handleHotGameDB.readGameItemsFromDBByGameStatus(context, gameStatus);
        HandleNewGameDB handleNewGameDB = new HandleNewGameDB();
        ArrayList<GameListDao> newGames = handleNewGameDB.readGameItemsFromDBByGameStatus(context, gameStatus);
        arrayList.addAll(allGames);
        arrayList.addAll(hotGames);
        arrayList.addAll(newGames);
        // With no matches in any table, the ".none" action is sent with no extra.
        if (arrayList != null && arrayList.size() > 0) {
            Intent intent = new Intent("com.game.arcadegameplatform.localGame");
            intent.putParcelableArrayListExtra("localGame", arrayList);
            context.sendBroadcast(intent);
        } else {
            Intent intent = new Intent("com.game.arcadegameplatform.localGame.none");
            context.sendBroadcast(intent);
        }
    }

}
