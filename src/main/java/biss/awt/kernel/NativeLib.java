/*
 * Drives X11 through JNA. It opens the display, creates and destroys one window per Peer, turns
 * XEvents into java.awt.Event objects, and paints by copying each window's off-screen image to
 * that window. Peers are found by window id in PeerTable, an open-addressed hash table whose slot
 * index is shared with Images. initialize must run first, because every call uses Dpy.
 * getNextEvent leaves its event in NextEvent, which initPaintGraphics reads.
 */
package biss.awt.kernel;

import biss.awt.GUIHandler;
import biss.awt.MenuWindow;

import com.sun.jna.*;

import java.awt.*;
import java.awt.image.*;
import static java.awt.Event.*;

/** The Xlib side, whose calls on the one Display are serialized. XEvents are read at LP64 offsets. */
public class NativeLib implements java.awt.peer.KeyboardFocusManagerPeer {

static final NativeLibrary X11 = NativeLibrary.getInstance("X11");
static final String[] FontNames = {"Courier", "Helvetica", "TimesRoman", "Dialog", "Symbol"};
static final int[] Cursors = {68, 34, 152, 150, 12, 14, 134, 136, 138, 16, 70, 96, 60, 52};
// the Event keys of the keysyms Home, Left, Up, Right, Down, Prior, Next, End
static final int[] Keys = {HOME, LEFT, UP, RIGHT, DOWN, PGUP, PGDN, END};

Toolkit Tk;
String DisplayName;
Peer[] PeerTable;
/**
 * Tombstone placed in a freed PeerTable slot so that later probes still pass over it; createWindow
 * may reuse that slot.
 */
Peer RecycledPeer;
BufferedImage[] Images;
boolean HasKernelThreads = true;
boolean SyncHint, PopDownHint, AttentionHint;
Event NextEvent;
int Width, Height, Resolution, Debug, Screen, Clicks;
long Root, DeleteAtom, LastClick;
Pointer Dpy;
Memory Ev = new Memory(192);
String[] FontSpecs = {"Monospaced", "SansSerif", "Serif", "Dialog", "Dialog"};
Graphics2D Scratch;
Window FocusedWindow;
Component FocusOwner;

NativeLib (Toolkit tk, String display, Peer[] peerTable, Peer recycled) {
	Tk = tk;
	DisplayName = display;
	PeerTable = peerTable;
	RecycledPeer = recycled;
	Images = new BufferedImage[peerTable.length];
}

// Xlib calls: a Long argument passes a C long or XID, an Integer a C int
static synchronized int x (String f, Object... args) { return X11.getFunction(f).invokeInt(args); }
static synchronized long xLong (String f, Object... args) { return X11.getFunction(f).invokeLong(args); }
static synchronized Pointer xPointer (String f, Object... args) { return X11.getFunction(f).invokePointer(args); }

void initialize () {
	if ((Dpy = xPointer("XOpenDisplay", DisplayName)) == null) throw new AWTError("can't open display: " + DisplayName);
	Screen = x("XDefaultScreen", Dpy);
	Root = xLong("XRootWindow", Dpy, Screen);
	Width = x("XDisplayWidth", Dpy, Screen);
	Height = x("XDisplayHeight", Dpy, Screen);
	// Pixels per inch from the screen's width in millimetres: 1920 pixels over 508 mm gives 96.
	Resolution = (int)(Width * 25.4 / x("XDisplayWidthMM", Dpy, Screen));
	DeleteAtom = xLong("XInternAtom", Dpy, "WM_DELETE_WINDOW", 0);
	Scratch = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
}

void setDebugLevel (int level) { Debug = level; }

/** The pixel of c on the display's TrueColor visual. */
long initStdColor (Color c) { return c.getRGB() & 0xffffffL; }

void setStdFontSpec (int slot, String family) { FontSpecs[slot] = family; }

Font getFont (Font f) {
	// Maps the five logical names to the family in the same FontSpecs slot, keeping style and
	// size. Helvetica bold 12 becomes SansSerif bold 12 unless setStdFontSpec has changed slot 1;
	// other names pass through unchanged.
	int i = java.util.Arrays.asList(FontNames).indexOf(f.getName());
	return (i < 0) ? f : new Font(FontSpecs[i], f.getStyle(), f.getSize());
}

Font getTargetFont (Component c) { return c.isFontSet() ? c.getFont() : null; }
Color getTargetForeground (Component c) { return c.isForegroundSet() ? c.getForeground() : null; }
Color getTargetBackground (Component c) { return c.isBackgroundSet() ? c.getBackground() : null; }

// from wnd % 509 on, the first slot empty or of a peer of PData data
int slot (long wnd, long data) {
	// Uses linear probing: in a table of 7, window 23 starts at slot 2 and moves on to 3 if slot 2
	// holds another window's peer. Lookups pass the window id as data.
	int i = (int)(wnd % PeerTable.length);
	while (PeerTable[i] != null && PeerTable[i].PData != data) i = (i + 1) % PeerTable.length;
	return i;
}

synchronized void createWindow (Peer p) {
	Rectangle r = p.Target.getBounds();
	Memory a = new Memory(112);  // XSetWindowAttributes
	// Sets the background pixel at offset 8, the event mask at 72 and override_redirect at 88;
	// override_redirect is set only for POPUP peers, so the window manager leaves popups alone.
	a.setLong(8, initStdColor(p.Background));
	a.setLong(72, 0x22807fL);  // key, button, enter/leave, motion, exposure, structure and focus events
	a.setInt(88, ((p.Type & Peer.POPUP) != 0) ? 1 : 0);
	// Children go under their parent's window and all others under the root; sizes are kept at
	// least 1 because X rejects zero-size windows.
	long w = xLong("XCreateWindow", Dpy, (p.Parent != null) ? p.Parent.PData : Root, r.x, r.y, Math.max(r.width, 1),
	               Math.max(r.height, 1), 0, 0, 1, null, 2L | 512 | 2048, a);  // background, override_redirect, events
	if (p.Type == Peer.FRAME) {
		x("XStoreName", Dpy, w, ((Frame)p.Target).getTitle());
		x("XSetWMProtocols", Dpy, w, new long[] {DeleteAtom}, 1);
	}
	PeerTable[slot(w, 0)] = p;  // RecycledPeer's PData is 0
	p.PData = w;
	if (p.Parent != null && p.Target.isVisible()) x("XMapWindow", Dpy, w);
}

synchronized void destroyWindow (Peer p) {
	int i = slot(p.PData, p.PData);
	if (PeerTable[i] != p) return;
	x("XDestroyWindow", Dpy, p.PData);
	// A tombstone rather than null keeps probe chains through this slot intact for windows stored
	// past it.
	PeerTable[i] = RecycledPeer;
	Images[i] = null;
}

void showWindow (Peer p) { x("XMapRaised", Dpy, p.PData); }
void hideWindow (Peer p) { x("XUnmapWindow", Dpy, p.PData); }
void raiseWindow (Peer p) { x("XRaiseWindow", Dpy, p.PData); }
void lowerWindow (Peer p) { x("XLowerWindow", Dpy, p.PData); }
void setWindowTitle (Peer p, String title) { x("XStoreName", Dpy, p.PData, title); }
void setWindowBackground (Peer p, Color c) { x("XSetWindowBackground", Dpy, p.PData, initStdColor(c)); }
void setFocusWindow (Peer p) { x("XSetInputFocus", Dpy, p.PData, 2, 0L); }  // RevertToParent
void sync () { x("XFlush", Dpy); }
void beep () { x("XBell", Dpy, 0); }

void reshapeWindow (Peer p, int x, int y, int width, int height) {
	x("XMoveResizeWindow", Dpy, p.PData, x, y, Math.max(width, 1), Math.max(height, 1));
}

void setWindowCursor (Peer p, int type) {
	x("XDefineCursor", Dpy, p.PData, xLong("XCreateFontCursor", Dpy, Cursors[type]));
}

void repaintWindow (Peer p, long tm, int x, int y, int width, int height) {
	x("XClearArea", Dpy, p.PData, x, y, width, height, 1);
}

synchronized int getNextEvent () {
	// Drains pending XEvents, skipping those for unknown windows or those with no translation;
	// AttentionHint ends false once the queue is empty. Returns the peer's slot with NextEvent
	// set, or -1 when no event was found.
	while (AttentionHint = x("XPending", Dpy) > 0) {
		x("XNextEvent", Dpy, Ev);
		int i = slot(Ev.getLong(32), Ev.getLong(32));
		if (PeerTable[i] != null && (NextEvent = translate(PeerTable[i])) != null) {
			if (Debug > 0) System.out.println(NextEvent);
			return i;
		}
	}
	return -1;
}

Event translate (Peer p) {
	// Offset 80 holds the state of pointer and key events. Its value-1 bit is copied as is, since
	// SHIFT_MASK is also 1, and its value-4 bit becomes CTRL_MASK.
	int type = Ev.getInt(0), state = Ev.getInt(80), key = 0, id;
	int mods = (state & 1) | ((state & 4) != 0 ? CTRL_MASK : 0);

	switch (type) {
	case 12:
		return new Event(p.Target, WINDOW_EXPOSE, new Rectangle(Ev.getInt(40), Ev.getInt(44), Ev.getInt(48), Ev.getInt(52)));
	case 9:
	case 10:
		return new Event(p.Target, (type == 9) ? GOT_FOCUS : LOST_FOCUS, null);
	case 22:
		return (p.Parent == null) ? new Event(p.Target, 0, WINDOW_MOVED, Ev.getInt(48), Ev.getInt(52), 0, 0, null) : null;
	case 33:
		return (Ev.getLong(56) == DeleteAtom) ? new Event(p.Target, WINDOW_DESTROY, null) : null;
	case 4:
		Peer top = p;
		while (top.Parent != null) top = top.Parent;
		// The test uses the outermost window, so presses in a MenuWindow's child windows still
		// count as inside the popup.
		if (GUIHandler.hasSingleInstWnd() && !(top.Target instanceof MenuWindow)) {
			PopDownHint = true;  // swallowed: the open popup closes
			return null;
		}
		// Presses less than 300 ms apart count up: presses at 1000 and 1200 make Clicks 2, and a
		// third at 1600 resets it to 1. This case falls through so that presses get MOUSE_DOWN
		// with the button modifiers.
		Clicks = (Ev.getLong(56) - LastClick < 300) ? Clicks + 1 : 1;
		LastClick = Ev.getLong(56);
	case 5:
		id = (type == 4) ? MOUSE_DOWN : MOUSE_UP;
		// Button 2 is reported as ALT_MASK and button 3 as META_MASK, the way java.awt.Event marks
		// the middle and right buttons.
		mods |= (Ev.getInt(84) == 2) ? ALT_MASK : (Ev.getInt(84) == 3) ? META_MASK : 0;
		break;
	case 6:
		id = ((state & 0x1f00) != 0) ? MOUSE_DRAG : MOUSE_MOVE;
		break;
	case 7:
	case 8:
		id = (type == 7) ? MOUSE_ENTER : MOUSE_EXIT;
		mods = 0;
		break;
	case 2:
	case 3:
		byte[] c = new byte[4];
		long[] ks = new long[1];
		int n = x("XLookupString", Ev, c, 4, ks, null), k = (int)ks[0];
		id = (type == 2) ? KEY_ACTION : KEY_ACTION_RELEASE;
		if (k >= 0xff50 && k <= 0xff57) key = Keys[k - 0xff50];
		else if (n == 0) return null;
		else {
			// Return is delivered as '\n', which TextField treats as enter. Subtracting KEY_ACTION
			// - KEY_PRESS, which is 2, turns 403 into 401 and 404 into 402.
			key = (c[0] == '\r') ? '\n' : c[0] & 0xff;
			id -= KEY_ACTION - KEY_PRESS;  // KEY_PRESS or KEY_RELEASE
		}
		break;
	default:
		return null;
	}
	Event e = new Event(p.Target, Ev.getLong(56), id, Ev.getInt(64), Ev.getInt(68), key, mods, null);
	e.clickCount = Clicks;
	return e;
}

synchronized BufferedImage image (Peer p) {
	// Each window's buffer is kept in its peer's slot and replaced whenever the component's size
	// changes; it is never smaller than 1x1.
	int i = slot(p.PData, p.PData), w = Math.max(p.Target.getWidth(), 1), h = Math.max(p.Target.getHeight(), 1);
	if (Images[i] == null || Images[i].getWidth() != w || Images[i].getHeight() != h) {
		Images[i] = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
	}
	return Images[i];
}

synchronized void putImage (Peer p) {
	int i = slot(p.PData, p.PData);
	if (Images[i] == null) return;
	int w = Images[i].getWidth(), h = Images[i].getHeight();
	Memory m = new Memory(4L * w * h);
	m.write(0, ((DataBufferInt)Images[i].getRaster().getDataBuffer()).getData(), 0, w * h);
	// The cast to DataBufferInt holds because image creates TYPE_INT_RGB buffers. The whole buffer
	// goes out as a ZPixmap with 4 bytes per pixel and rows 4 * w bytes long.
	Pointer img = xPointer("XCreateImage", Dpy, xPointer("XDefaultVisual", Dpy, Screen), x("XDefaultDepth", Dpy, Screen),
	                       2, 0, m, w, h, 32, 4 * w);  // ZPixmap
	x("XPutImage", Dpy, p.PData, xPointer("XDefaultGC", Dpy, Screen), img, 0, 0, 0, 0, w, h);
	// XFree releases only the XImage structure; the pixel memory stays with m.
	x("XFree", img);
	SyncHint = true;
}

void initPaintGraphics (Graphics g) {
	// Must run while NextEvent is an expose event, whose arg is the exposed Rectangle; that area
	// is cleared to the window background before painting.
	Rectangle r = g.ClipRect = (Rectangle)NextEvent.arg;
	g.open();
	g.G.clip(r);
	g.G.clearRect(r.x, r.y, r.width, r.height);
}

void releasePaintGraphics (Graphics g) { g.dispose(); }

public void setCurrentFocusedWindow (Window w) { FocusedWindow = w; }
public Window getCurrentFocusedWindow () { return FocusedWindow; }
public void setCurrentFocusOwner (Component c) { FocusOwner = c; }
public Component getCurrentFocusOwner () { return FocusOwner; }
public void clearGlobalFocusOwner (Window w) { FocusOwner = null; }
} /// End of biss.awt.kernel.NativeLib
