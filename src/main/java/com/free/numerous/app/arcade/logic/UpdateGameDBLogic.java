/*
 * Queued on the database engine to set the stored status of one game, matched by its ROM name, to
 * the status held in the supplied GameListDao. setGameListDao must be called before the engine
 * runs doExecute.
 */
package com.free.numerous.app.arcade.logic;

import android.content.Context;

import com.free.numerous.app.arcade.dao.GameListDao;
import com.free.numerous.app.arcade.db.arcade.util.HandleAllGameDB;

public class UpdateGameDBLogic extends DBEngineLogic {
	private Context context;
	private GameListDao gameListDao;
	
	public UpdateGameDBLogic(Context context){
		this.context = context;
	}
	
	public GameListDao getGameListDao() {
		return gameListDao;
	}

	public void setGameListDao(GameListDao gameListDao) {
		this.gameListDao = gameListDao;
	}

	@Override
	protected void doExecute() {
		HandleAllGameDB hadDb = new HandleAllGameDB();
		hadDb.updateGameStatusByGameRomName(context, this.gameListDao.gameRomName, this.gameListDao.gameStatus);
	}

}
