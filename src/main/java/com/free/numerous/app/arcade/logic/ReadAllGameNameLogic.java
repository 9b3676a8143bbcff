/*
 * Database task that reads every row of the all-games table and passes the list to the search
 * screen.
 */
package com.free.numerous.app.arcade.logic;

import com.free.numerous.app.arcade.activity.SearchGameActivity;
import com.free.numerous.app.arcade.dao.GameListDao;
import com.free.numerous.app.arcade.db.arcade.util.HandleAllGameDB;

import java.util.ArrayList;

/**
 * 从数据库中读取全部数据
 */
public class ReadAllGameNameLogic extends DBEngineLogic {
    private SearchGameActivity searchGameActivity;
    public ReadAllGameNameLogic(SearchGameActivity searchGameActivity) {
        this.searchGameActivity = searchGameActivity;
    }

    @Override
    protected void doExecute() {
        HandleAllGameDB handleAllGameDB = new HandleAllGameDB();
        ArrayList<GameListDao> arrayList = handleAllGameDB.readGameAllItemsFromDB(searchGameActivity);
        // The callback is called directly from doExecute, on whatever thread runs this task.
        searchGameActivity.readAllGameName(arrayList);
    }
}
