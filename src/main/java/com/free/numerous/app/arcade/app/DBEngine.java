package com.free.numerous.app.arcade.app;

import com.free.numerous.app.arcade.logic.DBEngineLogic;

/**
 * Background engine that runs queued DBEngineLogic tasks; a polling thread checks the queue once a
 * second.
 */
public class DBEngine {

	private Queue queue;

	/**
	 * Static and replaced by each constructor, so all instances share the latest Mutex.
	 */
	private static Mutex lock;

	private boolean running = false;

	public DBEngine() {
		lock = new Mutex();
		queue = new Queue();
	}

	public Queue getQueue() {
		return queue;
	}

	public void start() {
		running = true;
		new Thread() {
			@Override
			public void run() {
				while (running) {
					if (!queue.isEmpty()) {
						// Each poll that finds work starts a new worker thread, and the mutex
						// makes those workers run tasks one at a time.
						process(queue);
					}
					try {
						sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}.start();
	}

	public void stop() {
		// Only stops new work; a running task finishes, and its worker leaves its loop after that.
		running = false;
	}

	private void process(final Queue queue) {
		new Thread() {
			@Override
			public void run() {
				DBEngineLogic dblogic = (DBEngineLogic) queue.get();
				while (dblogic != null && running) {
					lock.lock();
					try {
						dblogic.execute();
					} catch (Exception e) {
						e.printStackTrace();
					}
					lock.release();
					dblogic = (DBEngineLogic) queue.get();
				}
			}
		}.start();
	}

}
