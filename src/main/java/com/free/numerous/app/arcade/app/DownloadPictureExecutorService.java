/*
 * Downloads image files in the background on a thread pool shared by every instance, and calls the
 * callback with a null argument once a file has been saved.
 */
package com.free.numerous.app.arcade.app;

import com.free.numerous.app.arcade.inter.DownloadCallback;
import com.free.numerous.app.arcade.uitls.DownloadFile;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadPictureExecutorService {

	private static ExecutorService executorService;

	public DownloadPictureExecutorService() {
		if (executorService == null) {
			// The pool is static and created by the first constructor call, so later instances
			// reuse the same five threads.
			executorService = Executors.newFixedThreadPool(5);
		}
	}
	
	public void downloadRomExecutor(final DownloadCallback callback,final String downUrl,final String path,final String outputImageName){
		executorService.submit(new Runnable() 
		{                
		      @Override
		      public void run() 
		      {
		    	DownloadFile downloadImgFile = new DownloadFile();
		    	Boolean download = downloadImgFile.getDataSource(downUrl, path, outputImageName);
		    	// Only a true result reaches the callback; a failed download produces no callback.
		    	if(download){
		    		callback.onDownloadCompleted(null);
		    	}
		      }

		});
	}
	

}
