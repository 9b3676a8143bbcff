/*
 * Runs ROM downloads on a thread pool shared across instances and reports the outcome as a toast.
 * The worker thread posts DOWNLOAD_SUCCESS or DOWNLOAD_FAILED to mHandler, whose handleMessage
 * shows the matching toast with the stored context. On an exception the item's downloading flag is
 * cleared and the callback receives the item.
 */
package com.free.numerous.app.arcade.app;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.free.numerous.app.arcade.dao.GameListDao;
import com.free.numerous.app.arcade.inter.DownloadCallback;
import com.free.numerous.app.arcade.uitls.DownloadFile;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadROMExecutorService {

	private static final int DOWNLOAD_SUCCESS = 0;
	private static final int DOWNLOAD_FAILED = 1;
	
	private Context context;

	private static ExecutorService executorService;

	public DownloadROMExecutorService(Context context) {
		this.context = context;
		if (executorService == null) {
			executorService = Executors.newFixedThreadPool(5);
		}
	}
	
	public void downloadRomExecutor(final DownloadCallback callback,final GameListDao gameListDao,final String path,final String outputFileName){
		executorService.submit(new Runnable() 
		{                
		      @Override
		      public void run() 
		      {
		    	DownloadFile downloadFile = new DownloadFile();
		    	try {
		    		// The path is joined by plain concatenation, so path must end with a separator
		    		// or the file name is merged into the last folder name.
		    		File outputFile = new File(path+outputFileName);
					long size = downloadFile.getDataSource(callback,gameListDao,outputFile);
					// A returned size of zero or less posts nothing: no toast and no callback from
					// here.
					if(size > 0){
						Message.obtain(mHandler, DOWNLOAD_SUCCESS)
								.sendToTarget();
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Clearing isDownloadingRom before the callback means a rebound row shows the
					// download button again instead of the disabled downloading state.
					gameListDao.setIsDownloadingRom(false);
					callback.onDownloadCompleted(gameListDao);
					Message.obtain(mHandler, DOWNLOAD_FAILED)
					.sendToTarget();
				}
		      }

		});
	}
	
	/**
	 * A Handler built without a Looper binds to the looper of the thread constructing this
	 * service, so the service must be created on a thread with a looper, such as the UI thread,
	 * for the toasts to run there.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DOWNLOAD_SUCCESS:
				Toast.makeText(context, "Downloaded successfully!",
						Toast.LENGTH_SHORT).show();
				break;
			case DOWNLOAD_FAILED:
				Toast.makeText(context, "Download failed !",
						Toast.LENGTH_LONG).show();
				break;
			}
			super.handleMessage(msg);
		}
	};

}
