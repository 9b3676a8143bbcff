/*
 * Binds a list of downloadable games to list rows showing icon, name, size, download count,
 * uploader, a progress bar and either a download or a play button. Icons come from a PNG under
 * Constant.ICON_PATH when present; otherwise the launcher icon is shown and a background download
 * of the icon is submitted, with the activity as the callback. Tapping download submits a ROM
 * download into Constant.ROM_PATH, and tapping play hands the ROM name to GameboxUtils. Rows are
 * recycled through a ViewCache kept as the view tag and reset before each rebind.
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
import com.free.numerous.app.arcade.activity.TopNewGameActivity;
import com.free.numerous.app.arcade.app.DownloadPictureExecutorService;
import com.free.numerous.app.arcade.app.DownloadROMExecutorService;
import com.free.numerous.app.arcade.constant.Constant;
import com.free.numerous.app.arcade.dao.GameListDao;
import com.free.numerous.app.arcade.uitls.GameboxUtils;
import com.free.numerous.app.arcade.uitls.ImageHandler;
import com.free.numerous.app.arcade.uitls.InfoUtil;

import java.io.File;
import java.util.ArrayList;

public class TopNewGameAdapter extends BaseAdapter {

	private TopNewGameActivity topNewGameActivity;
	private ArrayList<GameListDao> topNewGameArrayList;
	private GameboxUtils gameboxUtils;

	public TopNewGameAdapter(TopNewGameActivity topNewGameActivity,
			ArrayList<GameListDao> topNewGameArrayList) {
		this.topNewGameActivity = topNewGameActivity;
		this.topNewGameArrayList = topNewGameArrayList;
		// One GameboxUtils built from the activity serves the play button of every row.
		gameboxUtils = new GameboxUtils(topNewGameActivity);
	}

	@Override
	public int getCount() {
		return topNewGameArrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return topNewGameArrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewCache viewCache;
		final InfoUtil infoUtil = new InfoUtil();

		if (convertView == null) {
			viewCache = new ViewCache();
			convertView = LayoutInflater.from(topNewGameActivity).inflate(
					R.layout.topnew_games_content, null);
			viewCache.topNewGameIcon = (ImageView) convertView
					.findViewById(R.id.GameImageView);
			viewCache.topNewGameName = (TextView) convertView
					.findViewById(R.id.topNewGameName);
			viewCache.topNewGameSize = (TextView) convertView
					.findViewById(R.id.topNewGameSize);
			viewCache.topNewGameDownloads = (TextView) convertView
					.findViewById(R.id.topNewGameDownloads);
			viewCache.topNewGameOwner = (TextView) convertView
					.findViewById(R.id.topNewGameOwner);
			viewCache.downloadImageView = (ImageView) convertView
					.findViewById(R.id.download);
			
			viewCache.playImageView = (ImageView) convertView
					.findViewById(R.id.play);
			
			viewCache.pb = (ProgressBar) convertView
					.findViewById(R.id.pb);
			convertView.setTag(viewCache);
		} else {
			viewCache = (ViewCache) convertView.getTag();
			// The reset matters because the branches below set only some flags: the
			// not-downloading and downloaded branches never re-enable the buttons, so a row reused
			// from a game that was mid-download would keep disabled buttons without it.
			resetViewCache(viewCache);
		}
		final GameListDao gameListDao = topNewGameArrayList.get(position);

		// 优先使用SD卡上的图标
		if (isExsitsPic(Constant.ICON_PATH, infoUtil.getFileName(gameListDao
				.getGameRomName()) + ".png")) {
			final ImageHandler imageHandler = new ImageHandler();
			viewCache.topNewGameIcon.setImageBitmap(imageHandler
					.getLoacalBitmap(Constant.ICON_PATH
							+ infoUtil.getFileName(gameListDao.getGameRomName())
							+ ".png"));
		} else {
			viewCache.topNewGameIcon
			.setImageResource(R.drawable.ic_launcher);
			// 如果SD上无图标时,则从服务端下载图片
			DownloadPictureExecutorService downloadPictureExecutorService = new DownloadPictureExecutorService();
			downloadPictureExecutorService.downloadRomExecutor(
					topNewGameActivity,
					gameListDao.gameIconDownUrl + gameListDao.gameIconName,
					Constant.ICON_PATH, infoUtil.getFileName(gameListDao
							.getGameRomName()) + ".png");

		}

		viewCache.topNewGameName.setText(gameListDao.gameName);
		// Each label is the localized prefix string followed directly by the raw field value, such
		// as the size prefix then pkgSize.
		viewCache.topNewGameSize.setText(topNewGameActivity.getResources()
				.getString(R.string.size)
				+ gameListDao.pkgSize);
		viewCache.topNewGameDownloads.setText(topNewGameActivity.getResources()
				.getString(R.string.downloads)
				+ gameListDao.downloads);
		viewCache.topNewGameOwner.setText(topNewGameActivity.getResources()
				.getString(R.string.uploadedBy)
				+ gameListDao.owner);
		// The progress bar reads downloadProgress only when the row is bound, so it changes on
		// screen only when this row is bound again.
		if (gameListDao.isDownloadingRom) {
			viewCache.pb.setVisibility(View.VISIBLE);
			viewCache.pb.setProgress(gameListDao.downloadProgress);
		}else{
			viewCache.pb.setVisibility(View.GONE);
		}
		// The download button shows only when the ROM is not downloaded and gameStatus is not
		// GAME_STATUS_IS_DOWNLOADED;
		// in every other case the play button shows.
		if ((!gameListDao.isDownloaded) && gameListDao.gameStatus != Constant.GAME_STATUS_IS_DOWNLOADED) {
			// While a ROM download runs, the download icon switches to the downloading image and
			// both buttons are disabled so taps do nothing.
			if (gameListDao.isDownloadingRom) {
				viewCache.downloadImageView.setVisibility(View.VISIBLE);
				viewCache.playImageView.setVisibility(View.GONE);
				viewCache.downloadImageView
						.setImageResource(R.drawable.downloading);
				viewCache.downloadImageView.setEnabled(false);
				viewCache.playImageView.setEnabled(false);
			} else {
				viewCache.downloadImageView
						.setImageResource(R.drawable.download_seleter);
				viewCache.downloadImageView.setVisibility(View.VISIBLE);
				viewCache.playImageView.setVisibility(View.GONE);
			}
		} else {
			viewCache.downloadImageView.setVisibility(View.GONE);
			viewCache.playImageView.setVisibility(View.VISIBLE);
			viewCache.downloadImageView
					.setImageResource(R.drawable.download_seleter);
		}

		// One listener serves both buttons and tells them apart by comparing the clicked view with
		// the cached views; it captures this row's gameListDao, which is why it is built and set
		// again on every bind rather than only at inflation.
		View.OnClickListener iconClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// 点击下载
				if (v == viewCache.downloadImageView) {
					// Each tap builds a new service object, but its thread pool is static, so all
					// ROM downloads share the same five threads.
					DownloadROMExecutorService downloadROMExecutorService = new DownloadROMExecutorService(
							topNewGameActivity);
					downloadROMExecutorService.downloadRomExecutor(topNewGameActivity,
							gameListDao, Constant.ROM_PATH,
							gameListDao.gameRomName);
				}

				// 点击运行
				if (v == viewCache.playImageView) {
					gameboxUtils.runMame4allGame(gameListDao.gameRomName);
				}

			}
		};
		viewCache.downloadImageView.setOnClickListener(iconClickListener);
		viewCache.playImageView.setOnClickListener(iconClickListener);

		return convertView;
	}

	/**
	 * Returns a recycled row to its defaults: both buttons hidden and enabled, the normal download
	 * image, the progress bar gone, and every text and the icon cleared.
	 */
	private void resetViewCache(ViewCache viewcache) {
		viewcache.downloadImageView.setVisibility(View.GONE);
		viewcache.downloadImageView.setEnabled(true);
		viewcache.playImageView.setEnabled(true);
		viewcache.downloadImageView.setImageResource(R.drawable.download_seleter);
		viewcache.topNewGameIcon.setImageDrawable(null);
		viewcache.topNewGameName.setText(null);
		viewcache.topNewGameSize.setText(null);
		viewcache.topNewGameDownloads.setText(null);
		viewcache.topNewGameOwner.setText(null);
		viewcache.pb.setVisibility(View.GONE);
		viewcache.playImageView.setVisibility(View.GONE);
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
		private ImageView topNewGameIcon;
		private TextView topNewGameName;
		private TextView topNewGameSize;
		private TextView topNewGameDownloads;
		private TextView topNewGameOwner;
		private ImageView downloadImageView;
		private ImageView playImageView;
		private ProgressBar pb;
	}

}
