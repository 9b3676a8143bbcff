/*
 * Downloads remote files to local storage in two ways. The three-argument getDataSource copies an
 * address to filePath plus fileName, reports the outcome as a boolean and never overwrites an
 * existing file. The callback variant fetches a game's ROM from the address in its GameListDao. It
 * updates that object's downloading, downloaded and progress fields and reports progress and
 * completion through DownloadCallback. On failure it deletes the partial file and rethrows.
 */
package com.free.numerous.app.arcade.uitls;

import android.content.Context;
import android.webkit.URLUtil;

import com.free.numerous.app.arcade.constant.Constant;
import com.free.numerous.app.arcade.dao.GameListDao;
import com.free.numerous.app.arcade.inter.DownloadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class DownloadFile {
	public  Context context;
	
	
	public DownloadFile(Context context){
		this.context = context;
	}

	public DownloadFile() {
	}


	/**
	 * Returns true only when a new file was written in full. It returns false if the file already
	 * exists, if the address is not an http or https URL, or if connecting or copying fails.
	 */
	public  boolean getDataSource(String urlDownload, String filePath, String fileName) {		
		byte [] buffer  = new byte[1024];
		int read = 0 ;
		InputStream input = null;
		OutputStream output = null;
		
		// The path is joined by plain concatenation, so filePath must end with a separator. For
		// example, "dir/" plus "a.zip" gives "dir/a.zip", while "dir" plus "a.zip" gives
		// "dira.zip".
		String newFilename = filePath.trim() + fileName.trim();
		File dir = new File(filePath);
		File fil = new File(newFilename);
		
		if (!dir.exists()) {  
		    dir.mkdirs();  
		}
		
		// An existing file is reported as false, the same result as a failure, so callers cannot
		// tell the two apart from the return value alone.
		if(fil.exists()){
			return false;
		}

		if (URLUtil.isNetworkUrl(urlDownload)) {
			try {
				URL myURL = new URL(urlDownload);
				URLConnection conn = myURL.openConnection();
		        conn.setReadTimeout(10000);
		        conn.setConnectTimeout(10000);
				input = conn.getInputStream();

				if (input == null) {                           
					throw new RuntimeException("stream is null"); 
				} 
				
				output = new FileOutputStream(newFilename);  
			
				// Copies in 1024-byte chunks until read returns -1 at the end of the stream.
				while ((read = input.read(buffer)) != -1) {                                
					output.write(buffer, 0, read);
				} 
				
				output.flush();  
				output.close(); 
				input.close();   
				return true;
			} catch (MalformedURLException e) {
				e.printStackTrace();
				return false;
			} catch (IOException e) {
				e.printStackTrace();
				fil.delete();
				return false;
			} finally{
				// Runs on every exit path, including after the explicit closes in the try block;
				// closing an already closed stream has no effect.
				try{
					if(input != null)
						input.close();
					if(output != null)
						output.close();	
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		}
		return false;
	}
	
	
	/**
	 * Returns the number of bytes written, or 1 when the file already exists and nothing was
	 * fetched. In both cases the game is then marked downloaded and onDownloadCompleted is called.
	 * A failure resets isDownloadingRom, deletes the file and is rethrown, so the completion
	 * callback does not run.
	 */
	public long getDataSource(DownloadCallback downloadCallback,
			GameListDao gameListDao, File file) throws Exception {
		long totalSize = 0L;
		if (!file.exists()) {
			HttpURLConnection urlcon = null;
			FileOutputStream fos = null;
			int downloadProgress = 0;
			InputStream is = null;
			try {
				gameListDao.setIsDownloadingRom(true);
				// The address is the ROM download base with the ROM name appended directly, with
				// no separator added.
				URL url = new URL(gameListDao.gameRomDownUrl
						+ gameListDao.gameRomName);
				urlcon = (HttpURLConnection) url.openConnection();
				urlcon.setRequestProperty("User-Agent", "PacificHttpClient");
				if (totalSize > 0L) {
					urlcon.setRequestProperty("RANGE", "bytes=" + totalSize + "-");
				}
				urlcon.setConnectTimeout(10000);
				urlcon.setReadTimeout(20000);
				long updateTotalSize = urlcon.getContentLength();
				// Only a 404 is turned into an error here; other error codes surface when
				// getInputStream throws.
				if (urlcon.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
					throw new Exception("fail!");
				}
				is = urlcon.getInputStream();
				if (!file.getParentFile().exists()) {
					file.getParentFile().mkdirs();
				}
				fos = new FileOutputStream(file, false);
				byte[] buffer = new byte[4096];
				int readsize = 0;
				while ((readsize = is.read(buffer)) > 0) {
					fos.write(buffer, 0, readsize);
					totalSize += readsize;
					// report progress only in steps of 10 percent
					if ((downloadProgress != 0)
							&& ((int) ((100L * totalSize) / updateTotalSize) - 10) <= downloadProgress) {
						continue;
					}
					// Reached when downloadProgress is 0 or the percentage exceeds
					// downloadProgress plus 10. With a 1000-byte file, the first chunk reports 10,
					// 150 bytes (15%) is skipped and 210 bytes (21%) reports 20. The reported
					// value therefore trails the real one and rises by only 10 per chunk.
					downloadProgress += 10;
					gameListDao.setDownloadProgress(downloadProgress);
					downloadCallback.onDownloadStatusChanged(gameListDao);
				}
			} catch (Exception e) {
				// A failed download leaves no partial file behind, so the next request fetches it again.
				gameListDao.setIsDownloadingRom(false);
				file.delete();
				throw e;
			} finally {
				// The connection and both streams are released whether the download finished or
				// threw.
				if (urlcon != null)
					urlcon.disconnect();
				if (is != null)
					is.close();
				if (fos != null)
					fos.close();
			}
		} else {
			totalSize = 1L;
		}
		gameListDao.setIsDownloadingRom(false);
		gameListDao.setIsDownloaded(true);
		gameListDao.setGameStatus(Constant.GAME_STATUS_IS_DOWNLOADED);
		downloadCallback.onDownloadCompleted(gameListDao);
		return totalSize;
	}
	
}
