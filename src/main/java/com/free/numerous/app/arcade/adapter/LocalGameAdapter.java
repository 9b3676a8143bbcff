/*
 * Feeds a list of locally held games into a list view, one row per entry, showing each game's name
 * and an icon. Rows are recycled: the first inflation caches the row's icon and name views in a
 * ViewCache stored as the row's tag, and later reuse takes the cache back from the tag and clears
 * it before refilling. The icon is a PNG under Constant.ICON_PATH named from the game's ROM name
 * when that file exists, otherwise the launcher icon.
 */
package com.free.numerous.app.arcade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.free.numerous.app.arcade.R;
import com.free.numerous.app.arcade.constant.Constant;
import com.free.numerous.app.arcade.dao.GameListDao;
import com.free.numerous.app.arcade.uitls.ImageHandler;
import com.free.numerous.app.arcade.uitls.InfoUtil;

import java.io.File;
import java.util.ArrayList;

public class LocalGameAdapter extends BaseAdapter {

	private Context context = null;

	private ArrayList<GameListDao> localGameArrayList = null;

	public LocalGameAdapter(Context context,ArrayList<GameListDao> localGameArrayList) {
		this.context = context;
		this.localGameArrayList = localGameArrayList;
	}

	@Override
	public int getCount() {
		return localGameArrayList.size();
	}

	@Override
	public GameListDao getItem(int position) {
		return localGameArrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so an id stays tied to a game only while the list
		// order is unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewCache viewCache;
		final InfoUtil infoUtil = new InfoUtil();

		if (convertView == null) {
			viewCache = new ViewCache();
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.local_games_content, null);
			viewCache.localGameIcon = (ImageView) convertView
					.findViewById(R.id.localGameImageView);
			viewCache.localGameName = (TextView) convertView
					.findViewById(R.id.localGameName);
			convertView.setTag(viewCache);
		} else {
			viewCache = (ViewCache) convertView.getTag();
			// A recycled row still holds the previous game's icon and name, so they are cleared
			// before this position's values are set.
			resetViewCache(viewCache);
		}
		final GameListDao gameListDao = localGameArrayList.get(position);

		// 优先使用SD卡上的图标
		if (isExsitsPic(Constant.ICON_PATH, infoUtil.getFileName(gameListDao
				.getGameRomName()) + ".png")) {
			final ImageHandler imageHandler = new ImageHandler();
			viewCache.localGameIcon.setImageBitmap(imageHandler
					.getLoacalBitmap(Constant.ICON_PATH
							+ infoUtil.getFileName(gameListDao.getGameRomName())
							+ ".png"));
		} else {
			viewCache.localGameIcon
			.setImageResource(R.drawable.ic_launcher);
		}

		viewCache.localGameName.setText(gameListDao.gameName);

		return convertView;
	}

	private void resetViewCache(ViewCache viewcache) {
		viewcache.localGameIcon.setImageDrawable(null);
		viewcache.localGameName.setText(null);
	}

	/**
	 * Returns true only when a file named imageName exists inside directory path; a missing
	 * directory also gives false.
	 */
	private Boolean isExsitsPic(String path, String imageName) {
		Boolean isExsitsPic = false;
		File file = new File(path, imageName);
		if (file.exists()) {
			isExsitsPic = true;
		}
		return isExsitsPic;
	}

	/**
	 * Holds the row's child views so findViewById runs once per inflated row rather than on every
	 * bind.
	 */
	public class ViewCache {
		private ImageView localGameIcon;
		private TextView localGameName;
	}

}
