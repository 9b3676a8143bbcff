/*
 * Keeps one database engine and one network engine in static fields, creating and starting each on
 * demand and stopping and discarding it on shutdown. Start calls do nothing while an engine
 * exists, so repeated startups never create a second engine.
 */
package com.free.numerous.app.arcade.app;

public class HandleEngine {

	/**
	 * 数据库引擎以及启动和停止
	 */
	private static DBEngine dbEngine;

	public static void startupDBEngine() {
		startDBEngine();
	}

	public static void shutdownDBEngine() {
		stopDBEngine();
	}

	public static DBEngine getDBEngine() {
		if (dbEngine != null) {
			return dbEngine;
		} else {
			// Getters create and start an engine if none exists yet, or again after a stop.
			startDBEngine();
			return dbEngine;
		}
	}

	/**
	 * After stopDBEngine the field is null, so the next start or get builds a fresh engine with a
	 * new empty queue; tasks left in the old queue are not carried over.
	 */
	public static void startDBEngine() {
		if (dbEngine == null) {
			dbEngine = new DBEngine();
			dbEngine.start();
		}
	}

	public static void stopDBEngine() {
		if (dbEngine != null) {
			dbEngine.stop();
			dbEngine = null;
		}
	}

	/**
	 * 网络引擎以及启动和停止
	 */
	private static NetEngine netEngine;

	public static void startupNetEngine() {
		startNetEngine();
	}

	public static void shutdownNetEngine() {
		stopNetEngine();
	}

	public static NetEngine getNetEngine() {
		if (netEngine != null) {
			return netEngine;
		} else {
			startNetEngine();
			return netEngine;
		}
	}

	public static void startNetEngine() {
		if (netEngine == null) {
			netEngine = new NetEngine();
			netEngine.start();
		}
	}

	public static void stopNetEngine() {
		if (netEngine != null) {
			netEngine.stop();
			netEngine = null;
		}
	}


	/**
	 * 下载引擎
	 */
	private static NetEngine downEngine;

}
