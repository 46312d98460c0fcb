/*
 * Draws the titles of a MenuBar's menus side by side on a Canvas and, on a mouse press, pops up a
 * MenuWindow of the menu under the pointer just below the bar. The bar reports the MenuBar's
 * parent as its own.
 */
package biss.awt;

import java.awt.*;

public class BarMenu extends Canvas {

MenuBar MB;

public BarMenu (MenuBar mb) {
	MB = mb;
	setFont(Awt.SysFont);
	setForeground(Color.black);
	addNotify();
}

public static int getDefaultHeight () {
	return Toolkit.getDefaultToolkit().getFontMetrics(Awt.SysFont).getHeight() + 6;
}

public Container getParent () { return (Container)MB.getParent(); }

/**
 * Each title takes its label width plus 16 pixels; paint and mouseDown both step across the titles
 * by this width.
 */
int titleWidth (int i) {
	return getToolkit().getFontMetrics(getFont()).stringWidth(MB.getMenu(i).getLabel()) + 16;
}

public void paint (Graphics g) {
	Dimension d = size();
	for (int i = 0, x = 8; i < MB.getMenuCount(); x += titleWidth(i++)) {
		g.drawString(MB.getMenu(i).getLabel(), x, (d.height + g.getFontMetrics().getAscent()) / 2 - 2);
	}
}

public boolean mouseDown (Event e, int x, int y) {
	// Scans titles from left to right: with widths 46 and 56, a press at x 50 misses the first
	// because 50 < 46 fails, then hits the second and opens it 46 pixels from the bar's left edge.
	for (int i = 0, tx = 0; i < MB.getMenuCount(); tx += titleWidth(i++)) {
		if (x < tx + titleWidth(i)) {
			Point p = getLocationOnScreen();
			new MenuWindow(MB.getMenu(i)).popUp(p.x + tx, p.y + size().height);
			break;
		}
	}
	return true;
}
}
