/*
 * A multi-line TextField: enter inserts a newline at the caret instead of posting an action, and
 * insert and replaceRange edit the buffer in place.
 */
package biss.awt;

import java.awt.*;
import java.awt.peer.*;

public class TextArea extends TextField implements TextAreaPeer {

public TextArea (java.awt.TextArea target) { super(target); }

void enter () { Text.insert(Caret++, '\n'); }

public void insert (String text, int pos) { replaceRange(text, pos, pos); }

public void replaceRange (String text, int start, int end) {
	Text.replace(start, end, text);
	repaint();
}
}
