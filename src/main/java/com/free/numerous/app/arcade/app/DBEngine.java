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

	private volatile boolean running = false;

	private Thread worker;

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
					if (!queue.isEmpty() && (worker == null || !worker.isAlive())) {
						// A poll that finds work starts a worker only when none is running; the
						// worker takes tasks one at a time until the queue is empty.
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
		worker = new Thread() {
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
		};
		worker.start();
	}

}
