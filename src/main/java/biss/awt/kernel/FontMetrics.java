/*
 * Font metrics for a requested font, measured with NativeLib's Scratch graphics on the font that
 * NativeLib maps it to; the inherited getHeight sums the delegated ascent, descent and leading.
 */
package biss.awt.kernel;

import java.awt.Font;

public class FontMetrics extends java.awt.FontMetrics {

java.awt.FontMetrics M;

FontMetrics (NativeLib lib, Font font) {
	super(font);
	M = lib.Scratch.getFontMetrics(lib.getFont(font));
}

public int getAscent () { return M.getAscent(); }
public int getDescent () { return M.getDescent(); }
public int getLeading () { return M.getLeading(); }
public int charWidth (char c) { return M.charWidth(c); }
public int stringWidth (String s) { return M.stringWidth(s); }
} /// End of biss.awt.kernel.FontMetrics
