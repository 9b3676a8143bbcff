package com.free.numerous.app.arcade.app;

import com.free.numerous.app.arcade.logic.NetEngineLogic;

/**
 * Same design as DBEngine, but running NetEngineLogic tasks; only the network queue's own tasks
 * are serialised by its mutex.
 */
public class NetEngine {

	private Queue queue;

	/**
	 * Static and replaced by each constructor, so all instances share the latest Mutex.
	 */
	private static Mutex lock;

	private volatile boolean running = false;

	private Thread worker;

	public NetEngine() {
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
		running = false;
	}

	private void process(final Queue queue) {
		worker = new Thread() {
			@Override
			public void run() {
				NetEngineLogic netlogic = (NetEngineLogic) queue.get();
				while (netlogic != null && running) {
					lock.lock();
					try {
						netlogic.execute();
					} catch (Exception e) {
						e.printStackTrace();
					}
					lock.release();
					netlogic = (NetEngineLogic) queue.get();
				}
			}
		};
		worker.start();
	}

}
