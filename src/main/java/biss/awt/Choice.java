package biss.awt;

import java.awt.*;
import java.awt.peer.*;

/** Shows the selected item; a click opens a ChoiceWindow of the items below it. */
public class Choice extends Widget implements ChoicePeer {

public Choice (java.awt.Choice target) {
	super(target);
}

public Dimension preferredSize () {
	java.awt.Choice c = (java.awt.Choice)Target;
	Dimension d = textSize("", 40);
	for (int i = 0; i < c.getItemCount(); i++) d.width = Math.max(d.width, textSize(c.getItem(i), 28).width);
	return d;
}

public void paint (Graphics g) {
	String s = ((java.awt.Choice)Target).getSelectedItem();
	paintText(g, (s != null) ? s : "", java.awt.Label.LEFT, 0, true);
	g.fillRect(size().width - 14, size().height / 2 - 2, 8, 4);
}

public boolean mouseDown (Event e, int x, int y) {
	Point p = getLocationOnScreen();
	new ChoiceWindow((java.awt.Choice)Target).popUp(p.x, p.y + size().height);
	return true;
}

public void add (String item, int index) { repaint(); }
public void remove (int index) { repaint(); }
public void removeAll () { repaint(); }
public void select (int index) { repaint(); }
} /// End of biss.awt.Choice
