/*
 * Fetches a page of the full game catalogue over the network and hands the parsed entries to the
 * database queue. A caller picks the page with getGameList, which builds the request path and puts
 * this task on the network engine queue. The engine later runs doExecute, which downloads and
 * parses the page. If any entries came back, it queues a WriteItemsToGameLogic aimed at the
 * all-games table, carrying the version to record.
 */
package com.free.numerous.app.arcade.logic;

import android.content.Context;

import com.free.numerous.app.arcade.app.HandleEngine;
import com.free.numerous.app.arcade.common.GameJiejiJsonUtils;
import com.free.numerous.app.arcade.constant.Constant;
import com.free.numerous.app.arcade.dao.GameListDao;
import com.free.numerous.app.arcade.net.HttpRequest;

import java.util.ArrayList;

/**
 * 从解集网获取全部游戏信息，写入数据库中。
 */
public class AllJieJiGameLogic extends NetEngineLogic {
    private Context context;
    private Integer startNum = 0;
    private Integer maxNum = 20;
    private String allGameUrl = "";
    private int allGameVersion;
    public AllJieJiGameLogic(Context context) {
        this.context = context;
    }
    /**
     * Stores the server version to record with the data; LoginLogic calls this with start 0 and
     * count 1000.
     */
    public void getGameList (int allGameVersion, Integer startNum, Integer maxNum) {
        this.allGameVersion = allGameVersion;
        allGameUrl = "http://api.arcade.example/mddapi/all/" + startNum + "/" + maxNum;
        HandleEngine.getNetEngine().getQueue().put(this);
    }

    /**
     * Leaves allGameVersion as it was, so a fresh object passes 0 to the writer.
     */
    public void getGameList (Integer startNum, Integer maxNum) {
        allGameUrl = "http://api.arcade.example/mddapi/all/" + startNum + "/" + maxNum;
        HandleEngine.getNetEngine().getQueue().put(this);
    }

    protected void doExecute() {
        // An empty path means no getGameList call has set up this task, so nothing is fetched.
        if (!"".equals(allGameUrl)) {
            HttpRequest httpRequest = new HttpRequest();
            String response = httpRequest.httpRequestGetString(allGameUrl);
            GameJiejiJsonUtils gameJiejiJsonUtils = new GameJiejiJsonUtils();
            ArrayList<GameListDao> arrayList = gameJiejiJsonUtils.getGameJsonData(response);

            // Parsing stays on the network thread and the database write goes to the DB engine
            // queue, to the all-games target. An empty or failed answer writes nothing, so
            // the stored list and its version stay.
            if ((arrayList != null) && (arrayList.size() > 0)) {
                WriteItemsToGameLogic writeItemsToGameLogic = new WriteItemsToGameLogic(context);
                writeItemsToGameLogic.setArrayList(arrayList);
                writeItemsToGameLogic.setWriteToWhere(Constant.WRITE_TO_ALL_GAME);
                writeItemsToGameLogic.setAllGameVersion(allGameVersion);
                HandleEngine.getDBEngine().getQueue().put(writeItemsToGameLogic);
            }
        }
    }
}
