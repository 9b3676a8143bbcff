/*
 * Runs a name search over the all-games table for the text set with setSearchContent and
 * broadcasts the matches. An empty query, a failing query and a query with no matches each send
 * the "allGame.none" action. Only a non-empty result is sent, under the "allGame" extra.
 */
package com.free.numerous.app.arcade.logic;

import android.content.Context;
import android.content.Intent;

import com.free.numerous.app.arcade.dao.GameListDao;
import com.free.numerous.app.arcade.db.arcade.util.HandleAllGameDB;

import java.util.ArrayList;

/**
 * 根据用户输入的内容进行搜索， 然后把符合条件的数据返回。
 */
public class SearchAllGameLogic extends DBEngineLogic {
    private Context context;
    private String searchContent;

    public SearchAllGameLogic(Context context) {
        this.context = context;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    @Override
    protected void doExecute() {
        // An empty string skips the database entirely.
        if ("".equals(searchContent)) {
            Intent intent = new Intent("com.game.arcadegameplatform.allGame.none");
            context.sendBroadcast(intent);
        } else {
            HandleAllGameDB handleAllGameDB = new HandleAllGameDB();
            ArrayList<GameListDao> arrayList;
            try {
                arrayList = handleAllGameDB.readGameLikeGameNameItemsFromDB(context, searchContent);
            } catch (Exception e) {
                Intent intent = new Intent("com.game.arcadegameplatform.allGame.none");
                context.sendBroadcast(intent);
                e.printStackTrace();
                return;
            }
            if ((arrayList != null) && (arrayList.size() > 0)) {
                Intent intent = new Intent("com.game.arcadegameplatform.allGame");
                intent.putParcelableArrayListExtra("allGame", arrayList);
                context.sendBroadcast(intent);
            } else {
                Intent intent = new Intent("com.game.arcadegameplatform.allGame.none");
                context.sendBroadcast(intent);
            }
        }

    }
}
