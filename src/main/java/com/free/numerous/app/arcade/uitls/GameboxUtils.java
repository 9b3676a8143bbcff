/*
 * Checks whether an app package is installed and then starts it, sends it a broadcast, or opens a
 * store or web address instead. checkGame and checkPackageLauncherOrDownload follow the same
 * pattern: appInstalledOrNot decides, and openUrl is the fallback when the package is missing.
 * Every action goes through the Context given to the constructor.
 */
package com.free.numerous.app.arcade.uitls;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

public class GameboxUtils {
	Context mContext;
	
	public GameboxUtils(Context context){
		mContext = context;
	}
	
	/**
	 * The startup broadcast, carrying the game name under "pkgname", is sent only if the required
	 * package is installed. Otherwise its store page is opened and nothing is broadcast.
	 */
	public void runMame4allGame(String GameZipName){
		if(checkGame("com.elex.gamemaster",
				"market://details?id=com.elex.gamemaster"))
		{
			Intent intent = new Intent(
					"com.game.arcadegame337.startup");
			Bundle bundle = new Bundle();
			bundle.putString("pkgname", GameZipName);
			intent.putExtras(bundle);
			mContext.sendBroadcast(intent);
		}
	}
	
	public boolean checkGame(String pkgName,String dlUri)
	{
		boolean ins_game = appInstalledOrNot(pkgName);
		if (ins_game) {
			return true;
		} else {
			openUrl(dlUri);
		}
		return false;
	}
	
	/**
	 * getPackageInfo throws NameNotFoundException for a package that is not installed, and that is
	 * the only case mapped to false.
	 */
	public boolean appInstalledOrNot(String uri) {
		PackageManager pm = mContext.getPackageManager();
		boolean app_installed = false;
		try {
			pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed;
	}

	public void checkPackageLauncherOrDownload(String pkgName, String url) {
		boolean ins_app = appInstalledOrNot(pkgName);
		if (ins_app) {
			launchApp(pkgName);
		} else {
			openUrl(url);
		}
	}

	/**
	 * First tries the launch intent of the package named below, switched to ACTION_VIEW on the
	 * address. If that package is absent, getLaunchIntentForPackage returns null and setAction
	 * throws, so the catch falls back to a plain ACTION_VIEW intent that any handler can take.
	 */
	public void openUrl(String uri) {
		try {
			Intent i = mContext.getPackageManager().getLaunchIntentForPackage(
					"com.android.vending");
			i.setAction(Intent.ACTION_VIEW);
			i.setData(Uri.parse(uri));
			mContext.startActivity(i);
		} catch (Exception e) {
			try {
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(uri));
				mContext.startActivity(i);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
	}

	/**
	 * Any exception from startActivity is caught and ignored, so a failed launch gives the caller
	 * no sign.
	 */
	public void launchApp(String pkgName) {
		Intent startAppIntent = mContext.getPackageManager()
				.getLaunchIntentForPackage(pkgName);
		try {
			mContext.startActivity(startAppIntent);
		} catch (Exception x) {
			x.toString();
		}
	}
	
	/**
	 * The package must be installed and launchable. Unlike the one-argument overload, this one
	 * catches nothing, and it passes the game name under "pkgName".
	 */
	public void launchApp(String pkgName,String gameName) {
		Intent startAppIntent = mContext.getPackageManager()
				.getLaunchIntentForPackage(pkgName);
		Bundle bundle = new Bundle();
		bundle.putString("pkgName", gameName);
		startAppIntent.putExtras(bundle);
		mContext.startActivity(startAppIntent);
	}
	
}
