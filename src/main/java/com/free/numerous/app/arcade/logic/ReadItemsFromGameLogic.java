/*
 * Reads a page of the hot or top-new game lists from the local database and broadcasts it. When a
 * load-more read finds nothing locally, it falls back to a network fetch. The caller sets
 * readItemsFromWhere and isLoadMore, and getGameList then records the page bounds. It queues the
 * task on the database engine only if that list's static lock is clear. The lock stays set until a
 * broadcast is sent or, on the network path, until the fetch logic releases it, so repeated
 * requests for the same list do not pile up.
 */
package com.free.numerous.app.arcade.logic;

import android.content.Context;
import android.content.Intent;

import com.free.numerous.app.arcade.app.HandleEngine;
import com.free.numerous.app.arcade.dao.GameListDao;
import com.free.numerous.app.arcade.db.arcade.util.HandleAllGameDB;
import com.free.numerous.app.arcade.db.arcade.util.HandleHotGameDB;
import com.free.numerous.app.arcade.db.arcade.util.HandleNewGameDB;

import java.util.ArrayList;

/**
 * 把读取游戏数据库的逻辑类。
 */
public class ReadItemsFromGameLogic extends DBEngineLogic{
    private Context context;
    /**
     * One static lock per list, shared by all instances, so a second getGameList for a locked list
     * queues nothing.
     */
    public static Boolean allGameLocked = false;
    public static Boolean hotGameLocked = false;
    public static Boolean topNewGameLocked = false;
    private int readItemsFromWhere;
    /**
     * These codes are private, so callers pass the raw values 1, 2 or 3 to setReadItemsFromWhere.
     */
    private final static int READ_FROM_ALL_GAME = 1;
    private final static int READ_FROM_HOT_GAME = 2;
    private final static int READ_FROM_NEW_GAME = 3;
    private int startNum;
    private int maxNum;
    private Boolean isLoadMore = false;

    public ReadItemsFromGameLogic(Context context) {
        this.context = context;
    }

    public Boolean getIsLoadMore() {
        return isLoadMore;
    }

    public void setIsLoadMore(Boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public int getReadItemsFromWhere() {
        return readItemsFromWhere;
    }

    public void setReadItemsFromWhere(int readItemsFromWhere) {
        this.readItemsFromWhere = readItemsFromWhere;
    }

    /**
     * Any other readItemsFromWhere value queues nothing. Example: readItemsFromWhere 2 with
     * hotGameLocked false sets the lock and queues the task; a second call before the lock is
     * released is ignored.
     */
    public void getGameList (int startNum, int maxNum) {
        this.startNum = startNum;
        this.maxNum = maxNum;
        if (readItemsFromWhere == READ_FROM_HOT_GAME) {
            if (hotGameLocked == false) {
                hotGameLocked = true;
                HandleEngine.getDBEngine().getQueue().put(this);
            }
        } else if (readItemsFromWhere == READ_FROM_ALL_GAME) {
            if (allGameLocked == false) {
                allGameLocked = true;
                HandleEngine.getDBEngine().getQueue().put(this);
            }
        } else if ((readItemsFromWhere == READ_FROM_NEW_GAME)){
            if (topNewGameLocked == false) {
                topNewGameLocked = true;
                HandleEngine.getDBEngine().getQueue().put(this);
            }
        }
    }

    @Override
    protected void doExecute() {
        switch (readItemsFromWhere) {
            case READ_FROM_ALL_GAME:
                HandleAllGameDB handleAllGameDB = new HandleAllGameDB();
                handleAllGameDB.readGameAllItemsFromDB(context);
                // Released right after the read, since this case sends no broadcast.
                allGameLocked = false;
                break;
            case READ_FROM_HOT_GAME:
                handleHotGameData();
                break;
            case READ_FROM_NEW_GAME:
                handleTopNewGameData();
                break;
            default:
                break;
        }

    }

    /**
     * Example: start 10 and count 10 with no local rows and isLoadMore true ask the server for
     * that same page; without isLoadMore the method broadcasts hotGame.none.
     */
    private void handleHotGameData() {
        HandleHotGameDB handleHotGameDB = new HandleHotGameDB();
        ArrayList<GameListDao> hotGames = handleHotGameDB.readHotGameLimitItemsByAllGameStatus(context, startNum, maxNum);
        if ((hotGames != null) && (hotGames.size() > 0)) {
            Intent intent = new Intent("com.game.arcadegameplatform.hotGame");
            intent.putParcelableArrayListExtra("hotGame", hotGames);
            context.sendBroadcast(intent);
            hotGameLocked = false;
        } else {
            if (isLoadMore == true) {
                HotJieJiGameLogic hotMoreJieJiGameLogic = new HotJieJiGameLogic(context);
                hotMoreJieJiGameLogic.setIsMoreGames(true);
                // hotGameLocked stays set here; HotJieJiGameLogic's empty path releases it.
                hotMoreJieJiGameLogic.getGameList(startNum, maxNum);
            } else {
                Intent intent = new Intent("com.game.arcadegameplatform.hotGame.none");
                context.sendBroadcast(intent);
                hotGameLocked = false;
            }
        }
    }

    /**
     * Same flow as handleHotGameData, for the top-new list and topNewGameLocked.
     */
    private void handleTopNewGameData() {
        HandleNewGameDB handleNewGameDB = new HandleNewGameDB();
        ArrayList<GameListDao> topNews = handleNewGameDB.readNewGameLimitItemsByAllGameStatus(context, startNum, maxNum);
        if ((topNews != null) && (topNews.size() > 0)) {
            Intent it = new Intent("om.game.arcadegameplatform.topNewGame");
            it.putParcelableArrayListExtra("topNewGame",topNews);
            context.sendBroadcast(it);
            topNewGameLocked = false;
        } else {
            if (isLoadMore == true) {
                TopNewJieJiGameLogic topNewJieJiGameLogic = new TopNewJieJiGameLogic(context);
                topNewJieJiGameLogic.setIsMoreGames(true);
                topNewJieJiGameLogic.getGameList(startNum, maxNum);
            } else {
                Intent intent = new Intent("com.game.arcadegameplatform.topNewGame.none");
                context.sendBroadcast(intent);
                topNewGameLocked = false;
            }
        }
    }
}
