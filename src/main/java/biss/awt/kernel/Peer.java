/*
 * A single peer class backs native canvases, panels, plain and pop-up windows, and frames; the
 * Type bit flags tell them apart. The constructor attaches the peer to the nearest Peer behind its
 * parent component, gives top-level targets default colors and a font, and picks per-peer insets.
 * Most window operations are forwarded to NativeLib with this peer as the argument, and PData
 * becomes nonzero once the native window exists. Events bubble from the target up through its
 * component parents. When a menu bar is set, it is resized on show, on reshape, and when an
 * invalid top-level window moves.
 */
package biss.awt.kernel;

import biss.awt.Awt;
import biss.awt.BarMenu;

import java.awt.AWTError;
import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.Font;
import java.awt.Insets;
import java.awt.image.ColorModel;
import java.awt.image.ImageObserver;
import java.awt.image.ImageProducer;
import java.awt.peer.CanvasPeer;
import java.awt.peer.ComponentPeer;
import java.awt.peer.FramePeer;
import java.awt.peer.PanelPeer;
import java.awt.peer.WindowPeer;
import java.awt.*;
import java.awt.event.*;

import sun.awt.AWTAccessor;

public class Peer implements PanelPeer, CanvasPeer, WindowPeer, FramePeer, NativePeer {

NativeLib Lib;
Peer Parent;
Insets Inset;
/**
 * Bit flags, combinable with |, as Toolkit.createWindow does with WINDOW | POPUP; CANVAS is 0. The
 * frame-inset check in the constructor uses ==, so a FRAME value carrying any other bit gets zero
 * insets.
 */
int Type;
static final int WINDOW = 0x0001;
static final int FRAME = 0x0002;
static final int MODAL = 0x0008;
static final int CANVAS = 0x0000;
static final int PANEL = 0x0004;
Component Target;
boolean IsExposed = false;
boolean IsDisabled = false;
BarMenu BM;
/**
 * Shared by all peers; set once in initStandardInsets from BarMenu's default height and used as
 * the bar's height in every BM.reshape call.
 */
static int TBHeight;  // menu bar height
static final int POPUP = 0x0010;

/**
 * Native handle; Toolkit.createPeer waits until it is nonzero, and toString prints it in hex.
 */
long PData;
static Insets FrameInset, ZeroInset;
Color Background;

 Peer () {
 }

 Peer (NativeLib lib, Component comp, int type) {
	Lib = lib;
	Target = comp;
	Type = type;
	
	// The shared insets are built lazily by the first peer constructed; a null FrameInset means
	// that has not happened yet.
	if (FrameInset == null) initStandardInsets();

	ComponentPeer prnt;
	Component parent = comp.getParent();
	if (parent != null) {
		//--- find the bottom-line native peer
		prnt = AWTAccessor.getComponentAccessor().getPeer(parent);
		// A component's peer may itself be a Component, so the loop keeps asking for peers until
		// it reaches one that is not; only a Peer is accepted there, otherwise AWTError is thrown.
		while (prnt instanceof Component) {
			prnt = AWTAccessor.getComponentAccessor().getPeer((Component)prnt);
		}

		if (prnt instanceof Peer) Parent = (Peer)prnt;
		else throw new AWTError("no NativeWindow peer of: " + parent);

	} else {
		// Only parentless targets get defaults, and only for unset values: window background
		// color, black foreground, plain 12-point Dialog.
		if (Target.getBackground() == null) Target.setBackground(Awt.WindowBackClr);
		if (Target.getForeground() == null) Target.setForeground(Color.black);
		if (Target.getFont() == null) Target.setFont(new Font("Dialog", Font.PLAIN, 12));
	}

	if (Type == FRAME && Kernel.ShrinkFrame) {
		// Cloned so that setMenuBar's write to Inset.top changes only this peer, never the shared
		// FrameInset or ZeroInset.
		Inset = (Insets)FrameInset.clone();
	} else {
		Inset = (Insets)ZeroInset.clone();  // top adjusted in setMenuBar
	}
	Background = Target.getBackground();
	if (Background == null) Background = Awt.WindowBackClr;
 }

public int checkImage (java.awt.Image img, int  width,  int  height,  ImageObserver  observer) {
	return 0;
}

public java.awt.Image createImage (ImageProducer producer) {
	return new Image(Lib, producer);
}

public java.awt.Image createImage (int width, int height) {
	return new Image(Lib, width, height);
}

public void disable () {
	IsDisabled = true;
}

public void dispose () {
	Lib.destroyWindow(this);
}

public void enable () {
	IsDisabled = false;
}

public ColorModel getColorModel () {
	return null;
}

public java.awt.FontMetrics getFontMetrics (Font font) {
	return new FontMetrics(Lib, font);
}

public java.awt.Graphics getGraphics () {
	return new Graphics(Lib, this);
}

public java.awt.Toolkit getToolkit () {
	return Lib.Tk;
}

/**
 * The event with id 0 is consumed without reaching any component. A move of an invalid top-level
 * window first revalidates it and stretches the menu bar to the new width. Dispatch then stops at
 * the first component whose handleEvent returns true.
 */
public boolean handleEvent (Event ev) {

	if (ev.id == 0) return true; // eat it

	if (ev.id == Event.WINDOW_MOVED && Parent == null && (! Target.isValid())) {
		Target.validate();

		if (BM != null) BM.reshape(0, 0, Target.size().width, TBHeight);
	}

	//--- let the target and then its parents handle it
	Component c = Target;
	while (c != null) {
		if (c.handleEvent(ev)) return true;
		else c = c.getParent();
	}
	return false;
}

public void hide () {
	Lib.hideWindow(this);
}

/**
 * Insets take (top, left, bottom, right); with BorderInset 4, TitleInset 0 and a default bar
 * height of 20, TitleInset becomes 20 and FrameInset is (0, 0, 28, 8).
 */
static void initStandardInsets () {
	int bi2 = 2 * Kernel.BorderInset;

	TBHeight = BarMenu.getDefaultHeight();

	if (Kernel.TitleInset == 0) Kernel.TitleInset = TBHeight;
	ZeroInset = new Insets(0, 0, 0, 0);
	FrameInset = new Insets(0, 0, bi2 + Kernel.TitleInset, bi2);
}

public java.awt.Insets insets () {
	return Inset;
}

public java.awt.Dimension minimumSize () {
	return Target.size();
}

public void nextFocus () {
}

public void paint (java.awt.Graphics g) {
}

public java.awt.Dimension preferredSize () {
	return Target.size();
}

public boolean prepareImage (java.awt.Image img, int width, int height, ImageObserver ob) {
	return false;
}

public void print (java.awt.Graphics g) {
}

public void repaint (long tm, int x, int y, int width, int height) {
	// A zero delay paints at once on a fresh Graphics. It is clipped only when x or y is nonzero,
	// so a region starting at (0,0) repaints the whole target unclipped. Any other delay is left
	// to NativeLib.
	if (tm == 0) {
		java.awt.Graphics g = getGraphics();
		if (x != 0 || y != 0) g.clipRect(x, y, width, height);

		Target.paint(g);
		g.dispose();

	} else Lib.repaintWindow(this, tm, x, y, width, height);
}

public void requestFocus () {
	Lib.setFocusWindow(this);
}

public void reshape (int x, int y, int width, int height) {
	Lib.reshapeWindow(this, x, y, width, height);

	if (BM != null) BM.reshape(0, 0, width, TBHeight);
}

public void setBackground (Color c) {
	Background = c;
	Lib.setWindowBackground(this, c);
}

public void setCursor (int type) {
	Lib.setWindowCursor(this, type);
}

public void setFont (Font f) {
}

public void setForeground (Color c) {
}

public void setIconImage (java.awt.Image img) {
}

public void setMenuBar (java.awt.MenuBar mb) {

	// A null bar is ignored and keeps any existing BM and top inset.
	if (mb == null) return;

	BM = new BarMenu(mb);

	//---- Inset is initialized once in the constructor
	Inset.top = TBHeight;
}

public void setResizable (boolean flag) {
}

public void setTitle (String title) {
	Lib.setWindowTitle(this, title);
}

public void show () {
	Lib.showWindow(this);

	if (BM != null) BM.reshape(0, 0, Target.size().width, TBHeight);
}

public void toBack () {
	Lib.lowerWindow(this);
}

public void toFront () {
	Lib.raiseWindow(this);
}

public String toString () {
	// For example, PData 0x1a2b on a frame with no parent gives "Peer [1a2b, target:
	// java.awt.Frame]".
	String rslt = "Peer [" + Long.toString(PData, 16);
	if (Target != null) rslt += ", target: " + Target.getClass().getName();
	if (Parent != null) rslt += ", parent: " + Long.toString(Parent.PData, 16);
	rslt += ']';
	return rslt;
}
public void setVisible (boolean b) { if (b) show(); else hide(); }
public void setEnabled (boolean b) { if (b) enable(); else disable(); }
public void setBounds (int x, int y, int width, int height, int op) { reshape(x, y, width, height); }
public Dimension getPreferredSize () { return preferredSize(); }
public Dimension getMinimumSize () { return minimumSize(); }
public Insets getInsets () { return insets(); }
public void updateCursorImmediately () { setCursor(Target.getCursor().getType()); }

/**
 * Ignores all arguments and reports success after asking NativeLib to focus this window.
 */
public boolean requestFocus (Component c, boolean temporary, boolean windowChange, long time, FocusEvent.Cause cause) {
	requestFocus();
	return true;
}

/**
 * Only PaintEvents are acted on, and they are painted at once through repaint with zero delay;
 * every other AWTEvent is dropped.
 */
public void handleEvent (AWTEvent e) {
	// JDK 17's Component.repaint sends a PaintEvent with the area to update
	if (e instanceof PaintEvent) {
		Rectangle r = ((PaintEvent)e).getUpdateRect();
		repaint(0, r.x, r.y, r.width, r.height);
	}
}

public Point getLocationOnScreen () {
	// Recursively sums target positions up the parent peers: a frame at (100,50) holding a panel
	// at (10,20) gives the panel (110,70).
	Point p = (Parent != null) ? Parent.getLocationOnScreen() : new Point();
	p.translate(Target.getX(), Target.getY());
	return p;
}

public void beginValidate () {}
public void endValidate () {}
public void beginLayout () {}
public void endLayout () {}
public void updateAlwaysOnTopState () {}
public void updateFocusableWindowState () {}
public void setModalBlocked (Dialog d, boolean blocked) {}
public void updateMinimumSize () {}
public void updateIconImages () {}
public void setOpacity (float opacity) {}
public void setOpaque (boolean opaque) {}
public void updateWindow () {}
public void repositionSecurityWarning () {}
public void setState (int state) {}
public int getState () { return 0; }
public void setMaximizedBounds (Rectangle r) {}
public void setBoundsPrivate (int x, int y, int width, int height) {}
public Rectangle getBoundsPrivate () { return null; }
public void emulateActivation (boolean activate) {}
public GraphicsConfiguration getAppropriateGraphicsConfiguration (GraphicsConfiguration gc) { return gc; }
} /// End of biss.awt.kernel.Peer
