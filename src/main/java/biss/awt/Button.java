/*
 * Peer for a java.awt.Button that paints the target's label centered in a frame and posts an
 * ACTION_EVENT carrying the label on mouse release. setLabel only repaints, because paint reads
 * the label from the target.
 */
package biss.awt;

import java.awt.*;
import java.awt.peer.*;

public class Button extends Widget implements ButtonPeer {

public Button (java.awt.Button target) { super(target); }

String label () { return ((java.awt.Button)Target).getLabel(); }
public Dimension preferredSize () { return textSize(16, label()); }
public void paint (Graphics g) { paintText(g, label(), java.awt.Label.CENTER, 0, true); }
public void setLabel (String label) { repaint(); }

public boolean mouseUp (Event e, int x, int y) {
	post(Event.ACTION_EVENT, label());
	return true;
}
}
