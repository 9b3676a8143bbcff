package com.free.numerous.app.arcade.logic;

import android.content.Context;

import com.free.numerous.app.arcade.constant.Constant;
import com.free.numerous.app.arcade.dao.GameListDao;
import com.free.numerous.app.arcade.data.GetRomName;
import com.free.numerous.app.arcade.db.arcade.util.HandleAllGameDB;

import java.util.ArrayList;

/**
 * 把本地已经下载好游戏名称存放在一个队列中， 并对数据库进行更新。
 */
public class LocalJiejiGameLogic extends DBEngineLogic {

    private Context context;
    private ArrayList<String> list;
    public LocalJiejiGameLogic(Context context) {
        this.context = context;
    }

    @Override
    protected void doExecute() {
        // All statuses are reset to not downloaded first, then set to downloaded for each local rom
        // name found in the database, so removed roms drop back.
        GetRomName getRomName = new GetRomName();
        list = getRomName.getAllLocalRomName();
        HandleAllGameDB handeAllGameDB = new HandleAllGameDB();
        handeAllGameDB.updateGameStatus(context, Constant.GAME_STATUS_NOT_DOWNLOADED);
        for (int i = 0; i< list.size(); i++){
            String romName = list.get(i);
            GameListDao gamelistDao = handeAllGameDB.readGameItemFromDBByGameRomName(context, romName);
            // Rom names with no database row are skipped.
            if (gamelistDao != null) {
                handeAllGameDB.updateGameStatusByGameRomName(context, romName, Constant.GAME_STATUS_IS_DOWNLOADED);
            }
        }

    }

}
