package biss.awt;

import java.awt.*;
import java.awt.peer.*;
import java.util.BitSet;

/**
 * Rows with a single or multiple selection: a click selects (LIST_SELECT) or, in multiple mode,
 * deselects (LIST_DESELECT); a double click sends ACTION_EVENT with the item.
 */
public class List extends Widget implements ListPeer {

BitSet Selected;
int Top;

public List (java.awt.List target) {
	super(target);
}

void init () {
	Selected = new BitSet();
	for (int i : ((java.awt.List)Target).getSelectedIndexes()) Selected.set(i);
}

int rowHeight () {
	return getFontMetrics(getFont()).getHeight();
}

public void paint (Graphics g) {
	java.awt.List l = (java.awt.List)Target;
	int w = clear(g, true).width - 4, h = rowHeight();
	for (int i = Top, y = 2; i < l.getItemCount(); i++, y += h) {
		g.setColor(getForeground());
		if (Selected.get(i)) {
			g.fillRect(2, y, w, h);
			g.setColor(getBackground());
		}
		g.drawString(l.getItem(i), 4, y + g.getFontMetrics().getAscent());
	}
}

public boolean mouseDown (Event e, int x, int y) {
	java.awt.List l = (java.awt.List)Target;
	int i = Top + (y - 2) / rowHeight();
	if (i >= l.getItemCount()) return true;
	if (e.clickCount > 1) {
		post(Event.ACTION_EVENT, l.getItem(i));
	} else if (l.isMultipleMode() && Selected.get(i)) {
		deselect(i);
		post(Event.LIST_DESELECT, i);
	} else {
		select(i);
		post(Event.LIST_SELECT, i);
	}
	return true;
}

public int[] getSelectedIndexes () {
	return Selected.stream().toArray();
}

public void select (int i) {
	if (!((java.awt.List)Target).isMultipleMode()) Selected.clear();
	Selected.set(i);
	repaint();
}

public void deselect (int i) {
	Selected.clear(i);
	repaint();
}

public void makeVisible (int i) {
	if (i < Top || i >= Top + (size().height - 4) / rowHeight()) Top = i;
	repaint();
}

public void removeAll () {
	Top = 0;
	delItems(0, 0);
}

public void delItems (int start, int end) {
	Selected.clear();
	repaint();
}

public Dimension preferredSize () {
	return getPreferredSize(((java.awt.List)Target).getRows());
}

public Dimension getPreferredSize (int rows) {
	java.awt.List l = (java.awt.List)Target;
	Dimension d = textSize("", 40);
	for (int i = 0; i < l.getItemCount(); i++) d.width = Math.max(d.width, textSize(l.getItem(i), 16).width);
	d.height = rows * rowHeight() + 4;
	return d;
}

public Dimension getMinimumSize (int rows) { return getPreferredSize(rows); }
public void add (String item, int index) { repaint(); }
public void setMultipleMode (boolean b) {}
} /// End of biss.awt.List
