/*
 * Peer for a java.awt.Label that paints the target's text unframed with the target's alignment;
 * setText and setAlignment only repaint, because paint reads both from the target.
 */
package biss.awt;

import java.awt.*;
import java.awt.peer.*;

public class Label extends Widget implements LabelPeer {

public Label (java.awt.Label target) { super(target); }

java.awt.Label label () { return (java.awt.Label)Target; }
public Dimension preferredSize () { return textSize(8, label().getText()); }
public void paint (Graphics g) { paintText(g, label().getText(), label().getAlignment(), 0, false); }
public void setText (String text) { repaint(); }
public void setAlignment (int align) { repaint(); }
}
