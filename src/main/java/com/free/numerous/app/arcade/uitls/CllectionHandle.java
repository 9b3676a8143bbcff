package com.free.numerous.app.arcade.uitls;

import com.free.numerous.app.arcade.dao.GameListDao;

import java.util.ArrayList;

/**
 * List helpers for the game lists.
 */
public class CllectionHandle {

	/**
	 * The list without repeats as GameListDao.equals defines them; the first is kept, in order.
	 */
	public ArrayList<GameListDao> clearRepeatItem(ArrayList<GameListDao> list) {
		ArrayList<GameListDao> result = new ArrayList<GameListDao>();
		for (GameListDao item : list) {
			// contains goes by equals, so the cost grows with the square of the list size. A null
			// list throws NullPointerException.
			if (!result.contains(item)) {
				result.add(item);
			}
		}
		return result;
	}
}
