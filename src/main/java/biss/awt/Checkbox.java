package biss.awt;

import java.awt.*;
import java.awt.peer.*;

/** A check box, round in a CheckboxGroup; a click toggles it and sends ACTION_EVENT with its state. */
public class Checkbox extends Widget implements CheckboxPeer {

public Checkbox (java.awt.Checkbox target) {
	super(target);
}

public Dimension preferredSize () {
	return textSize(((java.awt.Checkbox)Target).getLabel(), 24);
}

public void paint (Graphics g) {
	java.awt.Checkbox cb = (java.awt.Checkbox)Target;
	paintText(g, cb.getLabel(), java.awt.Label.LEFT, 16, false);
	int y = size().height / 2 - 6;
	if (cb.getCheckboxGroup() != null) {
		g.drawOval(3, y, 11, 11);
		if (cb.getState()) g.fillOval(6, y + 3, 6, 6);
	} else {
		g.drawRect(3, y, 11, 11);
		if (cb.getState()) g.fillRect(6, y + 3, 6, 6);
	}
}

public boolean mouseUp (Event e, int x, int y) {
	java.awt.Checkbox cb = (java.awt.Checkbox)Target;
	cb.setState(!cb.getState());
	post(Event.ACTION_EVENT, cb.getState());
	return true;
}

public void setState (boolean state) { repaint(); }
public void setCheckboxGroup (CheckboxGroup g) { repaint(); }
public void setLabel (String label) { repaint(); }
} /// End of biss.awt.Checkbox
