package biss.awt;

import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.peer.ListPeer;
import java.util.BitSet;

/**
 * Rows of items with a single or multiple selection; a click selects (LIST_SELECT, or
 * LIST_DESELECT in multiple mode), a double click sends ACTION_EVENT with the item.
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
	Dimension d = size();
	int h = rowHeight();
	g.setColor(getBackground());
	g.fillRect(0, 0, d.width, d.height);
	for (int i = Top, y = 2; i < l.getItemCount(); i++, y += h) {
		g.setColor(getForeground());
		if (Selected.get(i)) {
			g.fillRect(2, y, d.width - 4, h);
			g.setColor(getBackground());
		}
		g.drawString(l.getItem(i), 4, y + g.getFontMetrics().getAscent());
	}
	g.setColor(getForeground());
	g.drawRect(0, 0, d.width - 1, d.height - 1);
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

public void delItems (int start, int end) {
	Selected.clear();
	repaint();
}

public void removeAll () {
	Selected.clear();
	Top = 0;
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

public Dimension getMinimumSize (int rows) {
	return getPreferredSize(rows);
}

public void add (String item, int index) { repaint(); }
public void setMultipleMode (boolean b) {}
} /// End of biss.awt.List
