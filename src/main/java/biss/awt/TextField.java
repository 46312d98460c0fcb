/*
 * Peer for a text component that keeps the text in its own StringBuffer, with a caret index into
 * it. paint splits the buffer at newlines and draws the caret on the line that holds it. A press
 * places the caret, and keys move it, delete before it or insert at it. TextArea reuses all of
 * this and changes only what enter does.
 */
package biss.awt;

import java.awt.*;
import java.awt.peer.*;

public class TextField extends Widget implements TextFieldPeer {

StringBuffer Text;
int Caret;

public TextField (TextComponent target) { super(target); }

void init () {
	Text = new StringBuffer(((TextComponent)Target).getText());
}

String[] lines () { return Text.toString().split("\n", -1); }

public void paint (Graphics g) {
	clear(g, true);
	var fm = g.getFontMetrics();
	int y = 4, c = Caret;
	for (String line : lines()) {
		g.drawString(line, 4, y + fm.getAscent());
		// c is the caret offset within the current line. For "ab\ncd" with caret 4, the first line
		// leaves c at 4, which is past its end; c then becomes 1, and the caret is drawn after the
		// first character of the second line.
		if (c >= 0 && c <= line.length()) g.fillRect(4 + fm.stringWidth(line.substring(0, c)), y, 1, fm.getHeight());
		c -= line.length() + 1;
		y += fm.getHeight();
	}
}

public boolean mouseDown (Event e, int x, int y) {
	var fm = getFontMetrics(getFont());
	String[] lines = lines();
	int l = Math.max(0, Math.min((y - 4) / fm.getHeight(), lines.length - 1)), c = 0;
	for (int i = 0; i < l; i++) c += lines[i].length() + 1;
	// Advances the caret while the width up to and including the next character stays left of the
	// press.
	for (Caret = c; Caret < c + lines[l].length() && fm.stringWidth(lines[l].substring(0, Caret - c + 1)) < x - 4; Caret++);
	repaint();
	return true;
}

public boolean keyDown (Event e, int key) {
	switch (key) {
	case Event.LEFT: if (Caret > 0) Caret--; break;
	case Event.RIGHT: if (Caret < Text.length()) Caret++; break;
	case '\b': if (Caret > 0) Text.deleteCharAt(--Caret); break;
	case '\n': enter(); break;
	default:
		// Other control keys, and any event other than KEY_PRESS such as a key release, go
		// unhandled.
		if (key < ' ' || e.id != Event.KEY_PRESS) return false;
		Text.insert(Caret++, (char)key);
	}
	repaint();
	return true;
}

void enter () {
	post(Event.ACTION_EVENT, getText());
}

public Dimension preferredSize () {
	// One row, with as many columns as the text has characters plus one, each as wide as an m.
	return getPreferredSize(1, Text.length() + 1);
}

public Dimension getPreferredSize (int rows, int columns) {
	var fm = getFontMetrics(getFont());
	return new Dimension(columns * fm.charWidth('m') + 8, rows * fm.getHeight() + 8);
}

public Dimension getMinimumSize (int rows, int columns) { return getPreferredSize(rows, columns); }
public Dimension getPreferredSize (int columns) { return getPreferredSize(1, columns); }
public Dimension getMinimumSize (int columns) { return getPreferredSize(1, columns); }
public String getText () { return Text.toString(); }

public void setText (String text) {
	Text = new StringBuffer(text);
	setCaretPosition(text.length());
}

public void setCaretPosition (int pos) {
	Caret = Math.min(pos, Text.length());
	repaint();
}

public int getCaretPosition () { return Caret; }
public int getSelectionStart () { return Caret; }
public int getSelectionEnd () { return Caret; }
public void select (int start, int end) {}
public void setEditable (boolean editable) {}
public void setEchoChar (char c) { repaint(); }
public java.awt.im.InputMethodRequests getInputMethodRequests () { return null; }
}
