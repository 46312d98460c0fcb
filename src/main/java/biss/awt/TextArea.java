package biss.awt;

import java.awt.*;
import java.awt.peer.*;

public class TextArea extends TextField implements TextAreaPeer {

public TextArea (java.awt.TextArea target) { super(target); }

void enter () { Text.insert(Caret++, '\n'); }

public boolean keyDown (Event e, int key) {
	if (key != Event.UP && key != Event.DOWN) return super.keyDown(e, key);
	// a click at the caret's column, a line up or down
	var fm = getFontMetrics(getFont());
	String before = Text.substring(0, Caret);
	int line = before.split("\n", -1).length + ((key == Event.UP) ? -2 : 0);
	return mouseDown(e, 5 + fm.stringWidth(before.substring(before.lastIndexOf('\n') + 1)), 5 + line * fm.getHeight());
}

public void insert (String text, int pos) { replaceRange(text, pos, pos); }

public void replaceRange (String text, int start, int end) {
	Text.replace(start, end, text);
	repaint();
}
}
