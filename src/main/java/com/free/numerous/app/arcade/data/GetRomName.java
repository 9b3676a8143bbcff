package com.free.numerous.app.arcade.data;

import com.free.numerous.app.arcade.constant.Constant;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the ROM files on the device.
 */
public class GetRomName {

	/**
	 * The names of the files in Constant.ROM_PATH; empty when the folder is missing.
	 */
	public ArrayList<String> getAllLocalRomName() {
		ArrayList<String> names = new ArrayList<String>();
		// listFiles gives null when the folder is missing, is not a folder, or cannot be read.
		// Subfolders are skipped, and the order of the names is not fixed.
		File[] files = new File(Constant.ROM_PATH).listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.isFile()) {
					names.add(file.getName());
				}
			}
		}
		return names;
	}
}
