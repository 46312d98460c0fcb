package biss.awt;

import java.awt.*;
import java.awt.peer.*;

/** A line of text, aligned left, centred or right. */
public class Label extends Widget implements LabelPeer {

public Label (java.awt.Label target) {
	super(target);
}

public Dimension preferredSize () {
	return textSize(((java.awt.Label)Target).getText(), 8);
}

public void paint (Graphics g) {
	paintText(g, ((java.awt.Label)Target).getText(), ((java.awt.Label)Target).getAlignment(), 0, false);
}

public void setText (String text) {
	repaint();
}

public void setAlignment (int align) {
	repaint();
}
} /// End of biss.awt.Label
