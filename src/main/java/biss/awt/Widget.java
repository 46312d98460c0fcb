package biss.awt;

import java.awt.AWTEvent;
import java.awt.BufferCapabilities;
import java.awt.Canvas;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.GraphicsConfiguration;
import java.awt.Graphics;
import java.awt.event.FocusEvent;
import java.awt.event.PaintEvent;
import java.awt.peer.ComponentPeer;
import java.awt.peer.ContainerPeer;

import sun.java2d.pipe.Region;

/**
 * The base of the widgets: a Canvas that is the peer of its java.awt target, with its own native
 * child window in the target's container. It paints itself and reports to the target with JDK 1.0
 * events.
 */
public class Widget extends Canvas implements ComponentPeer {

Component Target;

Widget (Component target) {
	Target = target;
	setBounds(target.getBounds());
	setFont(target.getFont());
	setForeground(target.getForeground());
	setBackground(target.getBackground());
	init();
	addNotify();
}

/** Reads the widget's own state from the target, before its window exists. */
void init () {
}

public Container getParent () {
	return Target.getParent();
}

public java.awt.FontMetrics getFontMetrics (Font f) {
	return getToolkit().getFontMetrics(f);
}

public Dimension minimumSize () {
	return preferredSize();
}

/** The size of s in the widget's font, w wider and 8 higher. */
Dimension textSize (String s, int w) {
	java.awt.FontMetrics fm = getFontMetrics(getFont());
	return new Dimension(fm.stringWidth(s) + w, fm.getHeight() + 8);
}

/** Fills the background and draws s after indent, centred vertically, aligned as a Label's text. */
void paintText (Graphics g, String s, int align, int indent) {
	Dimension d = size();
	java.awt.FontMetrics fm = g.getFontMetrics();
	g.setColor(getBackground());
	g.fillRect(0, 0, d.width, d.height);
	g.setColor(getForeground());
	g.drawString(s, indent + 4 + (d.width - indent - 8 - fm.stringWidth(s)) * align / 2,
	             (d.height + fm.getAscent() - fm.getDescent()) / 2);
}

void post (int id, Object arg) {
	Target.postEvent(new Event(Target, id, arg));
}

public void setBounds (int x, int y, int width, int height, int op) {
	reshape(x, y, width, height);
}

public void dispose () {
	removeNotify();
}

public boolean isObscured () { return false; }
public boolean canDetermineObscurity () { return false; }
public void handleEvent (AWTEvent e) {}
public void coalescePaintEvent (PaintEvent e) {}
public void updateCursorImmediately () {}
public boolean requestFocus (Component c, boolean temporary, boolean windowChange, long time, FocusEvent.Cause cause) { return false; }
public boolean handlesWheelScrolling () { return false; }
public void createBuffers (int n, BufferCapabilities caps) {}
public java.awt.Image getBackBuffer () { return null; }
public void flip (int x1, int y1, int x2, int y2, BufferCapabilities.FlipContents action) {}
public void destroyBuffers () {}
public void reparent (ContainerPeer p) {}
public boolean isReparentSupported () { return false; }
public void applyShape (Region shape) {}
public void setZOrder (ComponentPeer above) {}
public boolean updateGraphicsData (GraphicsConfiguration gc) { return false; }
} /// End of biss.awt.Widget
