/*
 * A first-in, first-out object queue whose three methods all lock the queue; getNext returns null
 * when it is empty.
 */
package biss;

import java.util.ArrayDeque;

public class Queue {

ArrayDeque<Object> Items;

public Queue (int size) {
	Items = new ArrayDeque<>(size);
}

public synchronized void append (Object o) { Items.add(o); }
public synchronized boolean empty () { return Items.isEmpty(); }
public synchronized Object getNext () { return Items.poll(); }
}
