package biss.awt;

import java.awt.*;
import java.awt.peer.*;

public class TextArea extends TextField implements TextAreaPeer {

public TextArea (java.awt.TextArea target) { super(target); }

void enter () { Text.insert(Caret++, '\n'); }

public boolean keyDown (Event e, int key) {
	if (key != Event.UP && key != Event.DOWN) return super.keyDown(e, key);
	int start = Text.lastIndexOf("\n", Caret - 1) + 1, next = Text.indexOf("\n", Caret) + 1, end = Text.indexOf("\n", next);
	if (key == Event.UP && start > 0) Caret = Math.min(Text.lastIndexOf("\n", start - 2) + 1 + Caret - start, start - 1);
	if (key == Event.DOWN && next > 0) Caret = Math.min(next + Caret - start, (end < 0) ? Text.length() : end);
	repaint();
	return true;
}

public void insert (String text, int pos) { replaceRange(text, pos, pos); }

public void replaceRange (String text, int start, int end) {
	Text.replace(start, end, text);
	repaint();
}
} /// End of biss.awt.TextArea
