package biss.awt;

import java.awt.*;
import java.awt.event.*;
import java.awt.peer.*;

/**
 * The widgets' base: a Canvas, with its own native window in the target's container, that is the
 * peer of its java.awt target.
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

/** The size of s, w wider and 8 higher. */
Dimension textSize (String s, int w) {
	java.awt.FontMetrics fm = getFontMetrics(getFont());
	return new Dimension(fm.stringWidth(s) + w, fm.getHeight() + 8);
}

/** Fills the background, framed if asked, and sets the foreground. */
Dimension clear (Graphics g, boolean framed) {
	Dimension d = size();
	g.setColor(getBackground());
	g.fillRect(0, 0, d.width, d.height);
	g.setColor(getForeground());
	if (framed) g.drawRect(0, 0, d.width - 1, d.height - 1);
	return d;
}

/** Draws s after indent on the cleared widget, aligned as a Label's text. */
void paintText (Graphics g, String s, int align, int indent, boolean framed) {
	Dimension d = clear(g, framed);
	java.awt.FontMetrics fm = g.getFontMetrics();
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
public void applyShape (sun.java2d.pipe.Region shape) {}
public void setZOrder (ComponentPeer above) {}
public boolean updateGraphicsData (GraphicsConfiguration gc) { return false; }
} /// End of biss.awt.Widget
