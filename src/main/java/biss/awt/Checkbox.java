/*
 * Peer for a java.awt.Checkbox that paints a box to the left of the label and, on mouse release,
 * toggles the target's state and posts an ACTION_EVENT with the new state. Its setters only
 * repaint, because paint reads the label and state from the target.
 */
package biss.awt;

import java.awt.*;
import java.awt.peer.*;

public class Checkbox extends Widget implements CheckboxPeer {

public Checkbox (java.awt.Checkbox target) { super(target); }

java.awt.Checkbox box () { return (java.awt.Checkbox)Target; }
public Dimension preferredSize () { return textSize(24, box().getLabel()); }

public void paint (Graphics g) {
	paintText(g, box().getLabel(), java.awt.Label.LEFT, 16, false);
	// Centers the box vertically; when the state is on, a 6-pixel square fills its middle.
	int y = size().height / 2 - 6;
	g.drawRect(3, y, 11, 11);
	if (box().getState()) g.fillRect(6, y + 3, 6, 6);
}

public boolean mouseUp (Event e, int x, int y) {
	box().setState(!box().getState());
	post(Event.ACTION_EVENT, box().getState());
	return true;
}

public void setState (boolean state) { repaint(); }
public void setCheckboxGroup (CheckboxGroup g) { repaint(); }
public void setLabel (String label) { repaint(); }
}
