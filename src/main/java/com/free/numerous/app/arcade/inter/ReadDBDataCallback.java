/*
 * Callback receiving the full game list read from the database.
 */
package com.free.numerous.app.arcade.inter;

import com.free.numerous.app.arcade.dao.GameListDao;

import java.util.ArrayList;

public interface ReadDBDataCallback {
    void readAllGameName(ArrayList<GameListDao> gameList);
}
