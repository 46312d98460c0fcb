/*
 * Keeps at most one open popup window. Registering a new one disposes the previous one, and
 * disposeSingleInstWnd disposes the current one unless it is the window passed as keep.
 */
package biss.awt;

import java.awt.Window;

public class GUIHandler {

static Window SingleInstWnd;

public static boolean hasSingleInstWnd () { return SingleInstWnd != null; }

public static void setSingleInstWnd (Window w) {
	disposeSingleInstWnd(w);
	SingleInstWnd = w;
}

public static void disposeSingleInstWnd (Window keep) {
	if (SingleInstWnd != null && SingleInstWnd != keep) {
		SingleInstWnd.dispose();
		SingleInstWnd = null;
	}
}
}
