/*
 * A simple non-reentrant lock: lock() waits while it is held and then takes it, and release()
 * frees it and wakes one waiting thread.
 */
package com.free.numerous.app.arcade.app;

public class Mutex {

	private boolean mutex = false;

	public synchronized void lock() {
		while (mutex) {
			try {
				wait();
			} catch (InterruptedException e) {
				e.printStackTrace();
				if (!Thread.currentThread().isAlive()) {
					throw new RuntimeException("Lock Error");
				}
			}
		}
		mutex = true;

	}

	public synchronized void release() {
		mutex = false;
		notify();
	}

}
