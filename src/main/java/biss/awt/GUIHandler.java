package biss.awt;

import java.awt.Window;

/** Keeps the one single-instance window: an open popup. */
public class GUIHandler {

static Window SingleInstWnd;

public static boolean hasSingleInstWnd () { return SingleInstWnd != null; }

public static void setSingleInstWnd (Window w) {
	disposeSingleInstWnd(w);
	SingleInstWnd = w;
}

/** Disposes the single-instance window unless it is keep. */
public static void disposeSingleInstWnd (Window keep) {
	if (SingleInstWnd != null && SingleInstWnd != keep) {
		SingleInstWnd.dispose();
		SingleInstWnd = null;
	}
}
} /// End of biss.awt.GUIHandler
