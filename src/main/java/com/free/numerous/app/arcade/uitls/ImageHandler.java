/*
 * Decodes an image file at a local path into a Bitmap, returning null when decoding fails or
 * throws; BitmapFactory.decodeFile itself returns null for a missing or undecodable file.
 */
package com.free.numerous.app.arcade.uitls;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ImageHandler {
	public Bitmap getLoacalBitmap(String url) {
		FileInputStream fis = null;
		try {
			File file = new File(url);
			return BitmapFactory.decodeFile(file.getAbsolutePath());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (fis != null)
					fis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
