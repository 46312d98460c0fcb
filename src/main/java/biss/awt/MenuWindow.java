/*
 * A popup window listing labels one per row, built either from a java.awt.Menu or, for
 * ChoiceWindow, from a label array. popUp sizes it to the widest label and registers it with
 * GUIHandler, which disposes any other open popup. A press closes it and passes the row hit to
 * choose.
 */
package biss.awt;

import java.awt.*;

public class MenuWindow extends Window {

java.awt.Menu Menu;
String[] Labels;

public MenuWindow (java.awt.Menu menu) {
	this(new String[menu.getItemCount()]);
	Menu = menu;
	for (int i = 0; i < Labels.length; i++) Labels[i] = menu.getItem(i).getLabel();
}

MenuWindow (String[] labels) {
	super((Frame)null);
	Labels = labels;
	setFont(Awt.SysFont);
}

int rowHeight () { return getToolkit().getFontMetrics(getFont()).getHeight() + 4; }

public void popUp (int x, int y) {
	int w = 40;
	for (String s : Labels) w = Math.max(w, getToolkit().getFontMetrics(getFont()).stringWidth(s) + 16);
	setBounds(x, y, w, Labels.length * rowHeight() + 4);
	show();
	GUIHandler.setSingleInstWnd(this);
}

public void paint (Graphics g) {
	g.drawRect(0, 0, size().width - 1, size().height - 1);
	for (int i = 0; i < Labels.length; i++) g.drawString(Labels[i], 8, 4 + i * rowHeight() + g.getFontMetrics().getAscent());
}

public boolean mouseDown (Event e, int x, int y) {
	GUIHandler.disposeSingleInstWnd(null);
	// With rows 19 high, a press at y 45 chooses row (45 - 2) / 19 = 2.
	if (y > 2 && y < size().height - 2) choose((y - 2) / rowHeight());
	return true;
}

void choose (int i) {
	MenuItem mi = Menu.getItem(i);
	mi.postEvent(new Event(mi, Event.ACTION_EVENT, mi.getLabel()));
}
}
