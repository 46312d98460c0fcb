/*
 * Peer for a java.awt.Choice that paints the selected item in a frame, or an empty string when
 * nothing is selected. On a press it opens a ChoiceWindow of all items just below itself. Changes
 * to the item list only repaint, because everything is read from the target.
 */
package biss.awt;

import java.awt.*;
import java.awt.peer.*;

public class Choice extends Widget implements ChoicePeer {

public Choice (java.awt.Choice target) { super(target); }

java.awt.Choice choice () { return (java.awt.Choice)Target; }
public Dimension preferredSize () { return textSize(28, ChoiceWindow.items(choice())); }

public void paint (Graphics g) {
	paintText(g, java.util.Objects.toString(choice().getSelectedItem(), ""), java.awt.Label.LEFT, 0, true);
}

public boolean mouseDown (Event e, int x, int y) {
	Point p = getLocationOnScreen();
	new ChoiceWindow(choice()).popUp(p.x, p.y + size().height);
	return true;
}

public void add (String item, int index) { repaint(); }
public void remove (int index) { repaint(); }
public void removeAll () { repaint(); }
public void select (int index) { repaint(); }
}
