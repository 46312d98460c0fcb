/*
 * Peer for a java.awt.List that draws one row per item and inverts the colors of selected rows. It
 * keeps its own selection in a BitSet seeded from the target. A single press selects the row and
 * posts LIST_SELECT with its index, while a multiple click posts ACTION_EVENT with the item.
 */
package biss.awt;

import java.awt.*;
import java.awt.peer.*;
import java.util.BitSet;

public class List extends Widget implements ListPeer {

BitSet Selected;

public List (java.awt.List target) { super(target); }

void init () {
	Selected = new BitSet();
	for (int i : target().getSelectedIndexes()) Selected.set(i);
}

java.awt.List target () { return (java.awt.List)Target; }
int rowHeight () { return getFontMetrics(getFont()).getHeight(); }

public void paint (Graphics g) {
	int w = clear(g, true).width - 4, h = rowHeight(), y = 2;
	for (int i = 0; i < target().getItemCount(); i++, y += h) {
		g.setColor(Selected.get(i) ? getForeground() : getBackground());
		g.fillRect(2, y, w, h);
		g.setColor(Selected.get(i) ? getBackground() : getForeground());
		g.drawString(target().getItem(i), 4, y + g.getFontMetrics().getAscent());
	}
}

public boolean mouseDown (Event e, int x, int y) {
	// Rows start 2 pixels down, so with rows 15 high a press at y 40 gives row 2; presses below
	// the last item are ignored.
	int i = (y - 2) / rowHeight();
	if (i >= target().getItemCount()) return true;
	if (e.clickCount > 1) post(Event.ACTION_EVENT, target().getItem(i));
	else {
		select(i);
		post(Event.LIST_SELECT, i);
	}
	return true;
}

public int[] getSelectedIndexes () { return Selected.stream().toArray(); }

public void select (int i) {
	// In single mode the previous selection is dropped first.
	if (!target().isMultipleMode()) Selected.clear();
	Selected.set(i);
	repaint();
}

public void deselect (int i) {
	Selected.clear(i);
	repaint();
}


public void delItems (int start, int end) {
	// Clears the whole selection, whatever the range.
	Selected.clear();
	repaint();
}

public Dimension getPreferredSize (int rows) {
	Dimension d = textSize(16, target().getItems());
	d.height = rows * rowHeight() + 4;
	return d;
}

public Dimension preferredSize () { return getPreferredSize(target().getRows()); }
public Dimension getMinimumSize (int rows) { return getPreferredSize(rows); }
public void removeAll () { delItems(0, 0); }
public void makeVisible (int i) {}
public void add (String item, int index) { repaint(); }
public void setMultipleMode (boolean b) {}
}
