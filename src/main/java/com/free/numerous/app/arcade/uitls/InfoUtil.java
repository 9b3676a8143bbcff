/*
 * Reads device, SIM and app details and offers small string helpers for file names, timestamps and
 * default user names. Methods that query system services or package data use the context field, so
 * they need the one-argument constructor. getFileName, getCurrentTimeMills and getDefaultUserName
 * do not touch the context. getAppVersionName takes its own Context argument instead.
 */
package com.free.numerous.app.arcade.uitls;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

public class InfoUtil {
	public Context context;
	
	public InfoUtil(Context context){
		this.context = context;
	}

	public InfoUtil() {
	}

	
	/**
	 * 
	 * @Description: 获取不带后缀名的文件file_name
	 * @param file_name
	 * @return   
	 */
	public String getFileName(String file_name){
		// Drops the text after the last dot, so "game.v2.zip" gives "game.v2". With no dot, or
		// only a leading one, the part before the first dot is used, so "readme" stays "readme"
		// and ".zip" gives "". A string of only dots splits into an empty array and also returns
		// "".
		String[] fns = file_name.split("\\.");
		int dot = file_name.lastIndexOf('.');
		if(fns.length>0){
			 return dot > 0 ? file_name.substring(0, dot) : fns[0];
		}else{
			return "";
		}
		
	}
	
	/**
	 * 
	 * @Description: 获取设备Id 
	 * @return String  
	 */
	public String getDeviceId()
	{
		TelephonyManager tm = (TelephonyManager) context.
				getSystemService(Context.TELEPHONY_SERVICE);
	    return tm.getDeviceId();
	}
	
	/**
	 * 
	 * @Description: 获取Mac地址 
	 * @return String  
	 */
	public String getMACAdress()
	{
	    WifiManager wifi = (WifiManager) context. 
	    		getSystemService(Context.WIFI_SERVICE);
	    WifiInfo info = wifi.getConnectionInfo(); 
	    return info.getMacAddress();
	}
	
	/**
	 * 
	 * @Description: 获取设备UUID
	 * @return String  
	 */
	public String getMyUUID(){
		  TelephonyManager tm = (TelephonyManager) context.
				  getSystemService(Context.TELEPHONY_SERVICE);
		  // Prefixing "" turns a null value into the string "null", so the hashCode calls below
		  // never fail.
		  final String tmDevice = "" + tm.getDeviceId();
		  final String tmSerial = "" + tm.getSimSerialNumber();
		  final String androidId = "" + Settings.Secure.getString(context.getContentResolver(), 
				  android.provider.Settings.Secure.ANDROID_ID);
		 
		  // The Android ID hash fills the high 64 bits. The device ID hash, shifted into the upper
		  // 32 bits and combined with the SIM serial hash in the lower 32, fills the low 64. The
		  // mask stops a negative serial hash from sign-extending over the device hash bits.
		  UUID deviceUuid = new UUID(androidId.hashCode(),
		  ((long)tmDevice.hashCode() << 32) | (tmSerial.hashCode() & 0xffffffffL));
		  String uniqueId = deviceUuid.toString();
		  return uniqueId;
	}
	
	/**
	 * 
	 * @Description: 获取时间戳
	 * @return String  
	 */
	public String getCurrentTimeMills(){
		// Gives whole seconds since the epoch; integer division drops the milliseconds.
		Long m = System.currentTimeMillis() / 1000;
		return m.toString();
	}
	
	/**
	 * 获取应用程序名称
	 */
	public String getAppName() {
		String appName = null;
		try {
			PackageManager packageManager = context.getPackageManager();
			appName = packageManager.getApplicationLabel(
					packageManager.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA)).toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return appName;
	}
	
	
	/**
	 * Returns true only for the four listed SIM operator codes; a null operator or any other code
	 * gives false.
	 */
	public boolean isChinaOperator(){
		TelephonyManager telManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = telManager.getSimOperator();
		Boolean isChinaOperator = false;

		if (operator != null) {
			if (operator.equals("46000") || operator.equals("46002")) {
				// 中国移动
				isChinaOperator = true;
			} else if (operator.equals("46001")) {
				// 中国联通
				isChinaOperator = true;
			} else if (operator.equals("46003")) {
				// 中国电信
				isChinaOperator = true;
			}
		}
		return isChinaOperator;
	}
	
	/**
	 * @Title: getAppVersionName
	 * @Description: 获取指定包名的版本名称
	 * @param context
	 * @param packageName
	 * @return String
	 */
	public String getAppVersionName(Context context, String packageName) {
		// An empty string is returned when the package is missing or its version name is null or
		// empty.
		String versionName = "";
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(
					packageName, 0);
			versionName = pi.versionName;
			if (versionName == null || versionName.length() <= 0) {
				return "";
			}
		} catch (Exception e) {
		}
		return versionName;
	}
	
	public String getDefaultUserName(int digit){
		String now = System.currentTimeMillis() + "";
		// Keeps the last digit characters of the millisecond clock; if the clock reads 98712345
		// and digit is 4, the name is "user2345". digit must lie between 0 and the length of that
		// string, or subSequence throws.
		String name = "user" + now.subSequence(now.length()-digit, now.length()).toString();
		return name;
	}

}
