package biss;

/**
 * A first-in first-out queue of requests, growing past its initial size.
 */
public class Queue {

Object[] Items;
int Head, Count;

public Queue (int size) {
	Items = new Object[size];
}

public synchronized void append (Object o) {
	if (Count == Items.length) {
		Object[] a = new Object[2 * Count];
		for (int i = 0; i < Count; i++) a[i] = Items[(Head + i) % Count];
		Items = a;
		Head = 0;
	}
	Items[(Head + Count++) % Items.length] = o;
}

public synchronized boolean empty () {
	return Count == 0;
}

public synchronized Object getNext () {
	if (Count == 0) return null;
	Object o = Items[Head];
	Items[Head] = null;
	Head = (Head + 1) % Items.length;
	Count--;
	return o;
}
} /// End of biss.Queue
