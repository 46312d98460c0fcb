/*
 * Base of the widget peers. It copies the target's bounds, font and colors, runs init, and then
 * creates its window. It gives subclasses text measuring, background clearing, aligned text
 * drawing and event posting on the target.
 */
package biss.awt;

import java.awt.*;

/** A Canvas with its own native window that is the peer of its java.awt target. */
public class Widget extends Canvas implements biss.awt.kernel.NativePeer {

Component Target;

Widget (Component target) {
	Target = target;
	setBounds(target.getBounds());
	setFont(target.getFont());
	setForeground(target.getForeground());
	setBackground(target.getBackground());
	// init runs inside this constructor, before any subclass field initializers run, so a field it
	// sets must have no initializer of its own or the value would be overwritten. addNotify comes
	// after, so that state exists before the window does.
	init();
	addNotify();
}

void init () {}

Dimension textSize (int extra, String... strings) {
	var fm = getFontMetrics(getFont());
	int w = extra;
	for (String s : strings) w = Math.max(w, fm.stringWidth(s) + extra);
	return new Dimension(w, fm.getHeight() + 8);
}

Dimension clear (Graphics g, boolean framed) {
	Dimension d = size();
	g.setColor(getBackground());
	g.fillRect(0, 0, d.width, d.height);
	g.setColor(getForeground());
	if (framed) g.drawRect(0, 0, d.width - 1, d.height - 1);
	return d;
}

void paintText (Graphics g, String s, int align, int indent, boolean framed) {
	Dimension d = clear(g, framed);
	var fm = g.getFontMetrics();
	// align 0, 1 and 2 mean left, center and right. In a 100-pixel widget with no indent, 40-pixel
	// text starts at x 4, 30 or 56.
	g.drawString(s, indent + 4 + (d.width - indent - 8 - fm.stringWidth(s)) * align / 2,
	             (d.height + fm.getAscent() - fm.getDescent()) / 2);
}

void post (int id, Object arg) { Target.postEvent(new Event(Target, id, arg)); }
public Container getParent () { return Target.getParent(); }
public java.awt.FontMetrics getFontMetrics (Font f) { return getToolkit().getFontMetrics(f); }
public void setBounds (int x, int y, int width, int height, int op) { reshape(x, y, width, height); }
public void dispose () { removeNotify(); }
}
