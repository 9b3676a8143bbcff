/*
 * Feeds the hot-games list, turning each GameListDao into a row with icon, name, size, downloads,
 * uploader, progress bar and a download or play button. Rows are recycled through a ViewCache kept
 * in the view's tag and wiped by resetViewCache before getView fills them for the current
 * position. An icon is read from Constant.ICON_PATH when its file is there; otherwise the launcher
 * image is shown and an icon download starts, so a later bind can load it. Button taps either
 * start a ROM download into Constant.ROM_PATH through DownloadROMExecutorService or run the game
 * through GameboxUtils by its ROM name.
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
import com.free.numerous.app.arcade.activity.HotGameActivity;
import com.free.numerous.app.arcade.app.DownloadPictureExecutorService;
import com.free.numerous.app.arcade.app.DownloadROMExecutorService;
import com.free.numerous.app.arcade.constant.Constant;
import com.free.numerous.app.arcade.dao.GameListDao;
import com.free.numerous.app.arcade.uitls.GameboxUtils;
import com.free.numerous.app.arcade.uitls.ImageHandler;
import com.free.numerous.app.arcade.uitls.InfoUtil;

import java.io.File;
import java.util.ArrayList;

public class HotGameAdapter extends BaseAdapter {
	private HotGameActivity hotGameActivity;
	private ArrayList<GameListDao> hotGameArrayList;
	private GameboxUtils gameboxUtils;
	
	/**
	 * Child views of one row, looked up once when the row is inflated and reached afterwards
	 * through the row's tag.
	 */
	public class ViewCache {

		private ImageView hotGameIcon;
		private TextView hotGameName;
		private TextView hotGameSize;
		private TextView hotGameDownloads;
		private TextView hotGameOwner;
		private ImageView downloadImageView;
		private ImageView playImageView;
		private ProgressBar pb;
	}
	
	/**
	 * Stores the caller's list by reference, so the row count follows that list on each getCount
	 * call.
	 */
	public HotGameAdapter(HotGameActivity hotGameActivity, ArrayList<GameListDao> hotGameArrayList) {
		super();
		this.hotGameActivity = hotGameActivity;
		this.hotGameArrayList = hotGameArrayList;
		gameboxUtils = new GameboxUtils(hotGameActivity);
	}
	@Override
	public int getCount() {
		return hotGameArrayList.size();
	}

	@Override
	public GameListDao getItem(int position) {
		return hotGameArrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so they don't stay tied to a game when the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewCache cache;
		InfoUtil infoUtil=new InfoUtil();
		if (convertView == null) {
			cache=new ViewCache();
			convertView=LayoutInflater.from(hotGameActivity).inflate(R.layout.hot_games_content,null);
			cache.hotGameIcon = (ImageView) convertView.findViewById(R.id.GameImageView);
			cache.hotGameName = (TextView) convertView.findViewById(R.id.hotGameName);
			cache.hotGameSize = (TextView) convertView.findViewById(R.id.hotGameSize);
			cache.hotGameDownloads = (TextView) convertView.findViewById(R.id.hotGameDownloads);
			cache.hotGameOwner = (TextView) convertView.findViewById(R.id.hotGameOwner);
			cache.downloadImageView=(ImageView) convertView.findViewById(R.id.download);
			cache.playImageView=(ImageView) convertView.findViewById(R.id.play);
			cache.pb = (ProgressBar) convertView.findViewById(R.id.pb);
			convertView.setTag(cache);	
		}else{
			cache=(ViewCache) convertView.getTag();
			// A reused row may still show another game's icon, text, progress or disabled buttons,
			// so it is wiped before binding.
			resetViewCache(cache);
		}
		final GameListDao gameListDao=hotGameArrayList.get(position);

		// The icon file is the ROM name passed through InfoUtil.getFileName plus ".png"; if that
		// gives "pacman", the row looks for "pacman.png" under ICON_PATH and the download is given
		// the same name.
		if (isExsitsPic(Constant.ICON_PATH,infoUtil.getFileName(gameListDao.getGameRomName())+".png")) {
			ImageHandler imageHandler = new ImageHandler();
			cache.hotGameIcon.setImageBitmap(imageHandler
					.getLoacalBitmap(Constant.ICON_PATH + infoUtil.getFileName(gameListDao.getGameRomName())+".png"));
		} else {
			// The launcher image stands in until getView binds this row again after the icon file
			// has been written.
			cache.hotGameIcon.setImageResource(R.drawable.ic_launcher);
			DownloadPictureExecutorService downloadPictureExecutorService = new DownloadPictureExecutorService();
			downloadPictureExecutorService.downloadRomExecutor(
					hotGameActivity,  gameListDao.gameIconDownUrl
							+ gameListDao.gameIconName, Constant.ICON_PATH,infoUtil.getFileName(gameListDao.getGameRomName())+".png");
		}
		cache.hotGameName.setText(gameListDao.gameName);
		cache.hotGameSize.setText(hotGameActivity.getResources().getString(R.string.size)
				+ gameListDao.pkgSize);
		cache.hotGameDownloads.setText(hotGameActivity.getResources().getString(
				R.string.downloads)
				+ gameListDao.downloads);
		cache.hotGameOwner.setText(hotGameActivity.getResources().getString(R.string.uploadedBy)
				+ gameListDao.owner);

		// The bar shows the record's downloadProgress as of this bind and is hidden when no ROM
		// download is running.
		if (gameListDao.isDownloadingRom) {
			cache.pb.setVisibility(View.VISIBLE);
			cache.pb.setProgress(gameListDao.downloadProgress);
		}else{
			cache.pb.setVisibility(View.GONE);
		}

		// A game is playable when downloaded or when its gameStatus says so; then the play button
		// replaces the download button.
		if (gameListDao.isDownloaded
				|| gameListDao.gameStatus == Constant.GAME_STATUS_IS_DOWNLOADED) {
			cache.downloadImageView.setVisibility(View.GONE);
			cache.playImageView.setVisibility(View.VISIBLE);
			cache.downloadImageView.setImageResource(R.drawable.download_seleter);
		} else {
			// Mid-download rows show the downloading image with both buttons disabled, so the
			// download can't be started twice from this row.
			if (gameListDao.isDownloadingRom) {
				cache.downloadImageView.setVisibility(View.VISIBLE);
				cache.playImageView.setVisibility(View.GONE);
				cache.downloadImageView.setImageResource(R.drawable.downloading);
				cache.downloadImageView.setEnabled(false);
				cache.playImageView.setEnabled(false);
			} else {
				cache.downloadImageView.setImageResource(R.drawable.download_seleter);
				cache.downloadImageView.setVisibility(View.VISIBLE);
				cache.playImageView.setVisibility(View.GONE);
			}
		}
		// Built on every bind so it closes over this position's record; a listener left over from
		// a recycled row would download or run the wrong game.
		View.OnClickListener onClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v == cache.downloadImageView) {
					DownloadROMExecutorService downloadROMExecutorService = new DownloadROMExecutorService(
							hotGameActivity);
					downloadROMExecutorService.downloadRomExecutor(
							hotGameActivity, gameListDao,
							Constant.ROM_PATH, gameListDao.gameRomName);
				}
				// The play button is visible only in the downloaded branch above, so this runs
				// only for a game counted as playable.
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
	 * Clears everything getView may have set for a previous position: hides the bar and both
	 * buttons, enables both buttons, restores the default download image and blanks the icon and
	 * texts.
	 */
	private void resetViewCache(ViewCache viewcache) {
		viewcache.downloadImageView.setVisibility(View.GONE);
		viewcache.downloadImageView.setEnabled(true);
		viewcache.playImageView.setEnabled(true);
		viewcache.downloadImageView.setImageResource(R.drawable.download_seleter);
		viewcache.hotGameIcon.setImageDrawable(null);
		viewcache.hotGameName.setText(null);
		viewcache.hotGameSize.setText(null);
		viewcache.hotGameDownloads.setText(null);
		viewcache.hotGameOwner.setText(null);
		viewcache.pb.setVisibility(View.GONE);
		viewcache.playImageView.setVisibility(View.GONE);
	}
	
	/**
	 * Looks for name inside the directory path and wraps the result in a Boolean that the if test
	 * in getView unboxes.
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
