/*
 * Checks the server's list versions at startup, queues refreshes for any list whose stored version
 * is missing or older, and then leaves the splash screen after a delay. login stores the activity
 * and request address and puts the task on the network queue. doExecute compares each reported
 * version with the one saved in the GameVersionXml preferences and starts AllJieJiGameLogic,
 * TopNewJieJiGameLogic or HotJieJiGameLogic as needed. Each queued refresh lengthens the splash
 * delay, which SplashThread waits out before opening the next screen.
 */
package com.free.numerous.app.arcade.logic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.free.numerous.app.arcade.MainActivity;
import com.free.numerous.app.arcade.activity.DisclaimerActivity;
import com.free.numerous.app.arcade.app.HandleEngine;
import com.free.numerous.app.arcade.common.GameJiejiJsonUtils;
import com.free.numerous.app.arcade.dao.GameVersionDao;
import com.free.numerous.app.arcade.data.InitData;
import com.free.numerous.app.arcade.net.HttpRequest;

public class LoginLogic extends NetEngineLogic {
    private String loginUrl = "";
    private Activity activity;
    /**
     * Splash delay in milliseconds: 2000 plus 500 per queued refresh, so 3500 when all three lists
     * are refreshed.
     */
    private int splashTime = 2000;
    public LoginLogic() {
    }

    public void login (Activity activity, String loginUrl) {
        this.activity = activity;
        this.loginUrl = loginUrl;
        HandleEngine.getNetEngine().getQueue().put(this);
    }

    @Override
    protected void doExecute() {
        if (!"".equals(loginUrl)) {
            HttpRequest httpRequest = new HttpRequest();
            String response = httpRequest.httpRequestGetString(loginUrl);
            GameVersionDao versionJson = resolveResponse(response);
            // Only a result of "succeed" triggers the version checks; otherwise the splash still
            // runs with the base 2000 ms.
            if (versionJson.result.equals("succeed")) {
                int allversion = versionJson.allversion;
                if (allGameHasNewVersion(allversion)) {
                    AllJieJiGameLogic allJieJiGameLogic = new AllJieJiGameLogic(activity);
                    // Requests the whole catalogue in one page of up to 1000 entries.
                    allJieJiGameLogic.getGameList(allversion, 0, 1000);
                    splashTime = splashTime + 500;
                }
                int topnewversion = versionJson.topnewversion;
                if (newGameHasNewVersion(topnewversion)) {
                    TopNewJieJiGameLogic newGameLogic = new TopNewJieJiGameLogic(activity);
                    newGameLogic.getGameList(topnewversion, 0, 10);
                    splashTime = splashTime + 500;
                }
                int hotversion = versionJson.hotversion;
                if (hotGameHasNewVersion(hotversion)) {
                    HotJieJiGameLogic hotGameLogic = new HotJieJiGameLogic(activity);
                    hotGameLogic.getGameList(hotversion, 0, 10);
                    splashTime = splashTime + 500;
                }
            }
            //启动splash线程
            SplashThread splashThread = new SplashThread();
            splashThread.start();
        }
    }

    /**
     * A stored value of 0 means nothing was saved, so it counts as new. Example: stored 3 and
     * server 4 gives true; stored 4 and server 4 gives false.
     */
    private boolean hotGameHasNewVersion (int hotversion) {
        SharedPreferences sp = activity.getSharedPreferences("GameVersionXml", Context.MODE_PRIVATE);
        int hotgameVersion = sp.getInt("hotversion", 0);
        if ((hotgameVersion == 0) || (hotgameVersion < hotversion)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule as hotGameHasNewVersion, for the topnewversion key.
     */
    private boolean newGameHasNewVersion (int topnewversion) {
        SharedPreferences sp = activity.getSharedPreferences("GameVersionXml", Context.MODE_PRIVATE);
        int topnewversionint = sp.getInt("topnewversion", 0);
        if ((topnewversionint == 0) || (topnewversionint < topnewversion)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule as hotGameHasNewVersion, for the allversion key.
     */
    private boolean allGameHasNewVersion (int allversion) {
        SharedPreferences sp = activity.getSharedPreferences("GameVersionXml", Context.MODE_PRIVATE);
        int allGameVersion = sp.getInt("allversion", 0);
        if ((allGameVersion == 0) || (allGameVersion < allversion)) {
            return true;
        } else {
            return false;
        }
    }

    private GameVersionDao resolveResponse(String response) {
        GameJiejiJsonUtils gameJiejiJsonUtils = new GameJiejiJsonUtils();
        return gameJiejiJsonUtils.getVersionJsonData(response);
    }

    class SplashThread extends Thread {

        @Override
        public void run() {
            try {
                sleep(splashTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally{
                // Runs in finally, so the next screen opens even if the sleep is interrupted. When
                // InitData.isFirstCreate is set the disclaimer screen opens, otherwise the main
                // screen, and the splash activity is then finished.
                Intent intent = null;
                if (InitData.isFirstCreate) {
                    intent = new Intent(activity, DisclaimerActivity.class);
                } else {
                    intent = new Intent(activity, MainActivity.class);
                }
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }
}
