/*
 * A first-in-first-out queue over a Vector: put appends to the end, and get removes and returns
 * the oldest element, or null when the queue is empty.
 */
package com.free.numerous.app.arcade.app;

import java.util.Vector;

public class Queue {

	private Vector store = new Vector();

        public void put(Object object) {
                store.addElement(object);

        }

        /**
         * The engine workers treat the null from an empty queue as the signal to stop taking work.
         */
        public synchronized Object get() {
        	Object o;
                if (store.size() > 0) {
                        o = store.elementAt(0);
                        store.removeElementAt(0);
                } else {
                        o = null;
                }
                return o;
        }

        public boolean isEmpty() {
                return store.isEmpty();
        }

        public void destory() {
                store.removeAllElements();
        }
	
}
