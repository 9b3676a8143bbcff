/*
 * Counts the bytes of a multipart body as they are written and passes the running total to the
 * listener. The cancel flag is static and shared by all instances. Constructing a new entity sets
 * it back to true, and any chunk written while it is false throws an IOException, which ends the
 * write.
 */
package com.free.numerous.app.arcade.app;

import org.apache.http.entity.mime.MultipartEntity;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Multipart entity that reports the bytes written so far while it writes; setFlag(false) stops
 * the transfer.
 */
public class CustomMultipartEntity extends MultipartEntity {

	/**
	 * volatile, so a cancel set from another thread is seen by the thread that is writing.
	 */
	private static volatile boolean flag = true;
	private final ProgressListener listener;

	public CustomMultipartEntity(ProgressListener listener) {
		super();
		this.listener = listener;
		flag = true;
	}

	public static void setFlag(boolean flag) {
		CustomMultipartEntity.flag = flag;
	}

	@Override
	public void writeTo(OutputStream outstream) throws IOException {
		// Each call to writeTo starts a fresh counter at zero.
		super.writeTo(new CountingOutputStream(outstream, listener));
	}

	public static interface ProgressListener {
		void transferred(long num);
	}

	public static class CountingOutputStream extends FilterOutputStream {
		private final ProgressListener listener;
		private long transferred;

		public CountingOutputStream(OutputStream out, ProgressListener listener) {
			super(out);
			this.listener = listener;
			this.transferred = 0;
		}

		@Override
		public void write(byte[] b, int off, int len) throws IOException {
			if (!flag) {
				throw new IOException("upload cancelled");
			}
			out.write(b, off, len);
			transferred += len;
			// The listener gets the running total, not the chunk size: two writes of 4096 and 1000
			// bytes report 4096 and then 5096.
			listener.transferred(transferred);
		}

		@Override
		public void write(int b) throws IOException {
			// Single bytes go through the array path, so they are also counted and checked for
			// cancellation.
			write(new byte[] { (byte) b }, 0, 1);
		}
	}
}
