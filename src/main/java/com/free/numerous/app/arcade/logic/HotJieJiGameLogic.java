/*
 * Downloads one page of the hot-games list and sends the result either to the database writer or,
 * when nothing came back, to an empty-list broadcast. getGameList queues the task only while the
 * shared InitClass.hotGameLocked flag is clear, and it sets that flag, so a second call made
 * before the flag is released queues nothing. The flag is released on the empty path below or by
 * the writer after a non-empty page. On the empty path ReadItemsFromGameLogic.hotGameLocked is
 * released as well.
 */
package com.free.numerous.app.arcade.logic;

import android.content.Context;
import android.content.Intent;

import com.free.numerous.app.arcade.InitClass;
import com.free.numerous.app.arcade.app.HandleEngine;
import com.free.numerous.app.arcade.common.GameJiejiJsonUtils;
import com.free.numerous.app.arcade.constant.Constant;
import com.free.numerous.app.arcade.dao.GameListDao;
import com.free.numerous.app.arcade.net.HttpRequest;

import java.util.ArrayList;

public class HotJieJiGameLogic extends NetEngineLogic {
    private Context context;
    private Integer startNum = 0;
    private Integer maxNum = 10;
    private String hotGameUrl = "";
    private int hotGameVersion;
    /**
     * Set to true by ReadItemsFromGameLogic when the local table ran out during a load-more read;
     * forwarded to the writer.
     */
    private Boolean isMoreGames = false;

    public HotJieJiGameLogic(Context context) {
        this.context = context;
    }

    public Boolean getIsMoreGames() {
        return isMoreGames;
    }

    public void setIsMoreGames(Boolean isMoreGames) {
        this.isMoreGames = isMoreGames;
    }

    /**
     * Example: version 7, start 0 and count 10 request the first ten hot games and record version
     * 7.
     */
    public void getGameList (int hotGameVersion, Integer startNum, Integer maxNum) {
        if (InitClass.hotGameLocked == false) {
            this.startNum = startNum;
            this.maxNum = maxNum;
            this.hotGameVersion = hotGameVersion;
            hotGameUrl = "http://api.arcade.example/mddapi/hot/" + startNum + "/" + maxNum;
            // The lock is set before queuing, so the worker cannot clear it first; the empty-result
            // branch of doExecute clears it, and WriteItemsToGameLogic after a non-empty result.
            InitClass.hotGameLocked = true;
            HandleEngine.getNetEngine().getQueue().put(this);
        }
    }

    /**
     * Used for load-more requests; hotGameVersion keeps its current value, 0 on a fresh object.
     */
    public void getGameList (Integer startNum, Integer maxNum) {
        if (InitClass.hotGameLocked == false) {
            this.startNum = startNum;
            this.maxNum = maxNum;
            hotGameUrl = "http://api.arcade.example/mddapi/hot/" + startNum + "/" + maxNum;
            InitClass.hotGameLocked = true;
            HandleEngine.getNetEngine().getQueue().put(this);
        }
    }

    @Override
    protected void doExecute() {
        // Skips the request if no getGameList call has built a path.
        if (!"".equals(hotGameUrl)) {
            HttpRequest httpRequest = new HttpRequest();
            String response = httpRequest.httpRequestGetString(hotGameUrl);
            GameJiejiJsonUtils gameJiejiJsonUtils = new GameJiejiJsonUtils();
            ArrayList<GameListDao> arrayList = gameJiejiJsonUtils.getGameJsonData(response);
            // A null result from the parser is handled the same as an empty page.
            if ((arrayList != null) && (arrayList.size() > 0)){
                WriteItemsToGameLogic writeItemsToGameLogic = new WriteItemsToGameLogic(context);
                writeItemsToGameLogic.setArrayList(arrayList);
                // Paging values go along so the writer knows which page was loaded.
                writeItemsToGameLogic.setWriteToWhere(Constant.WRITE_TO_HOT_GAME);
                writeItemsToGameLogic.setHotGameVersion(hotGameVersion);
                writeItemsToGameLogic.setIsMoreGames(isMoreGames);
                writeItemsToGameLogic.setStartNum(startNum);
                writeItemsToGameLogic.setMaxNum(maxNum);
                HandleEngine.getDBEngine().getQueue().put(writeItemsToGameLogic);
            } else {
                // Both branches release the reader's lock and InitClass.hotGameLocked.
                if (isMoreGames == true) {
                    // Tells listeners there are no more hot games to show.
                    Intent intent = new Intent("com.game.arcadegameplatform.hotGame.none");
                    context.sendBroadcast(intent);
                    InitClass.hotGameLocked = false;
                    ReadItemsFromGameLogic.hotGameLocked = false;
                } else {
                    Intent intent = new Intent("com.game.arcadegameplatform.hotGame.none");
                    context.sendBroadcast(intent);
                    InitClass.hotGameLocked = false;
                    ReadItemsFromGameLogic.hotGameLocked = false;
                }
            }
        }
    }
}
