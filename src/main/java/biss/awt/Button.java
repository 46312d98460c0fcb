package biss.awt;

import java.awt.*;
import java.awt.peer.*;

/** A push button; a click sends ACTION_EVENT with its label. */
public class Button extends Widget implements ButtonPeer {

public Button (java.awt.Button target) {
	super(target);
}

String label () {
	return ((java.awt.Button)Target).getLabel();
}

public Dimension preferredSize () {
	return textSize(label(), 16);
}

public void paint (Graphics g) {
	paintText(g, label(), java.awt.Label.CENTER, 0, true);
}

public boolean mouseUp (Event e, int x, int y) {
	post(Event.ACTION_EVENT, label());
	return true;
}

public void setLabel (String label) {
	repaint();
}
} /// End of biss.awt.Button
