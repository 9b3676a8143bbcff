/*
 * Turns server JSON text into app objects: getGameJsonData builds a list of GameListDao from the
 * "jiejiGames" array, and getVersionJsonData fills one GameVersionDao with the version numbers of
 * the game lists. Both catch JSONException, print it and return whatever was filled before the
 * failure. Callers therefore never get null, but they may get partial data.
 */
package com.free.numerous.app.arcade.common;

import com.free.numerous.app.arcade.dao.GameListDao;
import com.free.numerous.app.arcade.dao.GameVersionDao;
import com.free.numerous.app.arcade.uitls.InfoUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析服务器返回的游戏列表和版本信息json字符串
 */
public class GameJiejiJsonUtils {

	InfoUtil infoUtil = new InfoUtil();

	public GameJiejiJsonUtils() {

	}

	/**
	 * 解析"jiejiGames"数组中的游戏列表，解析出错时返回已解析的部分
	 */
	public ArrayList<GameListDao> getGameJsonData(String JSONString) {

		// The list is created before the try so an error still returns it: it is empty if the text
		// or the array can't be read, and it holds entries 0 and 1 if entry 2 lacks a key such as
		// "owner".
		ArrayList<GameListDao> gameList = new ArrayList<GameListDao>();
		JSONObject jsonObject;
		JSONArray jsonArray;

		try {

			jsonObject = new JSONObject(JSONString);
			jsonArray = jsonObject.getJSONArray("jiejiGames");

			for (int i = 0; i < jsonArray.length(); i++) {
				GameListDao game = new GameListDao();
				JSONObject oj = jsonArray.getJSONObject(i);

				// The JSON "id" key fills serverId, not the local id field, which this parser
				// leaves at 0.
				game.setServerId(oj.getInt("id"));
				game.setGameName(oj.getString("name"));
				game.setDownloads(oj.getInt("downloads"));
				game.setPkgSize(oj.getString("size"));
				game.setGameIconName(oj.getString("iconname"));
				game.setGameIconDownUrl(oj.getString("iconurl"));
				game.setPublicType(oj.getInt("publictype"));
				game.setGameRomDownUrl(oj.getString("downurl"));
				game.setGameRomName(oj.getString("apkname"));
				game.setOwner(oj.getString("owner"));

				gameList.add(game);
			}
		} catch (JSONException e) {

			e.printStackTrace();
		}

		return gameList;
	}

	/**
	 * 返回各游戏列表的版本号
	 */
	public GameVersionDao getVersionJsonData(String JSONString) {

		GameVersionDao gameVersion = new GameVersionDao();

		try {
			JSONObject jsonObject = new JSONObject(JSONString);

			// Keys are read in this order, so if "hotversion" is missing, result is already set
			// while all three versions stay 0; if "result" is missing, it keeps the empty string
			// from the GameVersionDao constructor.
			gameVersion.setResult(jsonObject.getString("result"));
			gameVersion.setHotversion(jsonObject.getInt("hotversion"));
			gameVersion.setTopnewversion(jsonObject.getInt("topnewversion"));
			gameVersion.setAllversion(jsonObject.getInt("allversion"));
		} catch (JSONException e) {

			e.printStackTrace();
		}

		return gameVersion;
	}

}
