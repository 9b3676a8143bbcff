/*
 * Binds GameListDao records to rows on the search screen, each showing an icon, name, size,
 * download count, uploader, a progress bar and either a download or a play button. getView reuses
 * recycled rows through a ViewCache kept in the row's tag and clears them with resetViewCache
 * before filling them for the new position. A missing icon is drawn as the launcher image while a
 * download of it to Constant.ICON_PATH starts; once that file exists, a later getView loads it
 * from disk. Download taps hand the record to DownloadROMExecutorService, and play taps pass the
 * ROM name to GameboxUtils.
 */
package com.free.numerous.app.arcade.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.free.numerous.app.arcade.R;
import com.free.numerous.app.arcade.activity.SearchGameActivity;
import com.free.numerous.app.arcade.app.DownloadPictureExecutorService;
import com.free.numerous.app.arcade.app.DownloadROMExecutorService;
import com.free.numerous.app.arcade.constant.Constant;
import com.free.numerous.app.arcade.dao.GameListDao;
import com.free.numerous.app.arcade.uitls.GameboxUtils;
import com.free.numerous.app.arcade.uitls.ImageHandler;
import com.free.numerous.app.arcade.uitls.InfoUtil;

import java.io.File;
import java.util.ArrayList;

public class AllGameAdapter extends BaseAdapter {
	private SearchGameActivity searchGameActivity;
	private ArrayList<GameListDao> allGameArrayList;
	private GameboxUtils gameboxUtils;
	/**
	 * Holds one row's child views so a recycled row skips the findViewById lookups; it is stored
	 * as the row's tag.
	 */
	public class ViewCache {
		private ImageView allGameIcon;
		private TextView allGameName;
		private TextView allGameSize;
		private TextView allGameDownloads;
		private TextView allGameOwner;
		private ImageView downloadImageView;
		private ImageView playImageView;
		private ProgressBar pb;
	}

	/**
	 * Keeps a reference to the caller's list, not a copy; getCount and getView read it on every
	 * call.
	 */
	public AllGameAdapter(SearchGameActivity searchGameActivity,
			ArrayList<GameListDao> allGameArrayList) {
		super();
		this.searchGameActivity = searchGameActivity;
		this.allGameArrayList = allGameArrayList;
		gameboxUtils = new GameboxUtils(searchGameActivity);
	}

	@Override
	public int getCount() {
		return allGameArrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return allGameArrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so an id names a different game once the list's order
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewCache cache;
		InfoUtil infoUtil = new InfoUtil();
		if (convertView == null) {
			cache = new ViewCache();
			convertView = LayoutInflater.from(searchGameActivity).inflate(
					R.layout.all_games_content, null);
			cache.allGameIcon = (ImageView) convertView
					.findViewById(R.id.GameImageView);
			cache.allGameName = (TextView) convertView
					.findViewById(R.id.allGameName);
			cache.allGameSize = (TextView) convertView
					.findViewById(R.id.allGameSize);
			cache.allGameDownloads = (TextView) convertView
					.findViewById(R.id.allGameDownloads);
			cache.allGameOwner = (TextView) convertView
					.findViewById(R.id.allGameOwner);
			cache.downloadImageView = (ImageView) convertView
					.findViewById(R.id.download);
			cache.playImageView = (ImageView) convertView
					.findViewById(R.id.play);
			cache.pb = (ProgressBar) convertView.findViewById(R.id.pb);
			convertView.setTag(cache);
		} else {
			cache = (ViewCache) convertView.getTag();
			// A recycled row still carries the previous game's state, including buttons disabled
			// by the downloading branch below, so it is cleared first.
			resetViewCache(cache);
		}
		final GameListDao gameListDao = allGameArrayList.get(position);

		// The icon file name is InfoUtil.getFileName of the ROM name plus ".png"; if that gives
		// "pacman", the check and the load use "pacman.png" under ICON_PATH, and the download
		// below is given the same name.
		if (isExsitsPic(Constant.ICON_PATH, infoUtil.getFileName(gameListDao
				.getGameRomName()) + ".png")) {
			ImageHandler imageHandler = new ImageHandler();
			cache.allGameIcon.setImageBitmap(imageHandler
					.getLoacalBitmap(Constant.ICON_PATH
							+ infoUtil.getFileName(gameListDao.getGameRomName())
							+ ".png"));
		} else {
			cache.allGameIcon.setImageResource(R.drawable.ic_launcher);
			// The placeholder shows now; the downloaded icon appears only when getView binds this
			// row again.
			DownloadPictureExecutorService downloadPictureExecutorService = new DownloadPictureExecutorService();
			downloadPictureExecutorService.downloadRomExecutor(
					searchGameActivity, gameListDao.gameIconDownUrl
							+ gameListDao.gameIconName, Constant.ICON_PATH,
					infoUtil.getFileName(gameListDao.getGameRomName()) + ".png");
		}
		cache.allGameName.setText(gameListDao.gameName);
		cache.allGameSize.setText(searchGameActivity.getResources().getString(
				R.string.size)
				+ gameListDao.pkgSize);
		cache.allGameDownloads.setText(searchGameActivity.getResources()
				.getString(R.string.downloads) + gameListDao.downloads);
		cache.allGameOwner.setText(searchGameActivity.getResources().getString(
				R.string.uploadedBy)
				+ gameListDao.owner);

		// Progress is read from the record at bind time, so the bar moves only when getView runs
		// again for this row.
		if (gameListDao.isDownloadingRom) {
			cache.pb.setVisibility(View.VISIBLE);
			cache.pb.setProgress(gameListDao.downloadProgress);
		}else{
			cache.pb.setVisibility(View.GONE);
		}

		// A game counts as playable when it is downloaded or its gameStatus says so; only one of the
		// two buttons is ever visible.
		if (gameListDao.isDownloaded || gameListDao.gameStatus == Constant.GAME_STATUS_IS_DOWNLOADED) {
			cache.downloadImageView.setVisibility(View.GONE);
			cache.playImageView.setVisibility(View.VISIBLE);
			cache.downloadImageView.setImageResource(R.drawable.download_seleter);
		} else {
			if (gameListDao.isDownloadingRom) {
				cache.downloadImageView.setVisibility(View.VISIBLE);
				cache.playImageView.setVisibility(View.GONE);
				cache.downloadImageView.setImageResource(R.drawable.downloading);
				// Disabling both buttons blocks a second download while one runs; resetViewCache
				// enables them again when the row is reused.
				cache.downloadImageView.setEnabled(false);
				cache.playImageView.setEnabled(false);
			} else {
				cache.downloadImageView.setVisibility(View.VISIBLE);
				cache.playImageView.setVisibility(View.GONE);
				cache.downloadImageView.setImageResource(R.drawable.download_seleter);
			}
		}
		// A new listener is made on each bind because it captures this position's cache and
		// record; keeping a recycled row's old listener would act on the previous game.
		View.OnClickListener onClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Compares view identity, so one listener serves both buttons.
				if (v == cache.downloadImageView) {
					DownloadROMExecutorService downloadROMExecutorService = new DownloadROMExecutorService(
							searchGameActivity);
					downloadROMExecutorService.downloadRomExecutor(
							searchGameActivity, gameListDao,
							Constant.ROM_PATH, gameListDao.gameRomName);
				}
				if (v == cache.playImageView) {
					gameboxUtils.runMame4allGame(gameListDao.gameRomName);
				}
			}
		};

		cache.downloadImageView.setOnClickListener(onClickListener);
		cache.playImageView.setOnClickListener(onClickListener);
		return convertView;
	}

	/**
	 * Puts a recycled row back in a blank state: icon and texts cleared, buttons enabled with the
	 * default image, and the progress bar and both buttons hidden until getView decides what to
	 * show.
	 */
	private void resetViewCache(ViewCache viewcache) {
		viewcache.allGameIcon.setImageDrawable(null);
		viewcache.downloadImageView.setEnabled(true);
		viewcache.playImageView.setEnabled(true);
		viewcache.downloadImageView.setImageResource(R.drawable.download_seleter);
		viewcache.allGameName.setText(null);
		viewcache.allGameSize.setText(null);
		viewcache.allGameDownloads.setText(null);
		viewcache.allGameOwner.setText(null);
		viewcache.downloadImageView.setVisibility(View.GONE);
		viewcache.pb.setVisibility(View.GONE);
		viewcache.playImageView.setVisibility(View.GONE);
	}

	/**
	 * Checks for name inside the directory path and returns a boxed Boolean, which the caller's if
	 * test unboxes.
	 */
	private Boolean isExsitsPic(String path, String name) {
		Boolean isExsitsPic = false;
		File file = new File(path, name);
		if (file.exists()) {
			isExsitsPic = true;
		}
		return isExsitsPic;
	}
}
