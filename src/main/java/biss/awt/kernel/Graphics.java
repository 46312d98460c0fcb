/*
 * A java.awt.Graphics that draws into a window's off-screen image through a Graphics2D and, on
 * dispose, sends the whole image to the window through NativeLib. Instances built for a window
 * open the buffer at once. Bare ones, used by create and by image graphics, have their Graphics2D
 * set by the caller and no window, so disposing them writes nothing to the screen. Images of this
 * package are drawn only once they are fully produced.
 */
package biss.awt.kernel;

import java.awt.*;
import java.awt.image.ImageObserver;

public class Graphics extends java.awt.Graphics {

NativeLib Lib;
Peer Wnd;
Rectangle ClipRect;
Graphics2D G;

Graphics (NativeLib lib) {
	Lib = lib;
}

Graphics (NativeLib lib, Peer wnd) {
	Lib = lib;
	Wnd = wnd;
	open();
}

void open () {
	// Lib.image reuses the window's buffer unless its size has changed; the background set here is
	// what clearRect paints.
	G = Lib.image(Wnd).createGraphics();
	G.setBackground(Wnd.Background);
	G.setColor(Wnd.Target.getForeground());
	// Goes through setFont so that logical font names are mapped.
	setFont(Wnd.Target.getFont());
}

public java.awt.Graphics create () {
	Graphics g = new Graphics(Lib);
	// The copy shares the window, so disposing the copy also pushes the buffer to the screen.
	g.Wnd = Wnd;
	g.G = (Graphics2D)G.create();
	return g;
}

public void dispose () {
	if (Wnd != null) Lib.putImage(Wnd);  // all of it: the clip is in translated coordinates
	G.dispose();
}

/**
 * The calls below pass straight to G, so translation, clip and color are all kept there.
 */
public void translate (int x, int y) { G.translate(x, y); }
public Color getColor () { return G.getColor(); }
public void setColor (Color c) { G.setColor(c); }
public void setPaintMode () { G.setPaintMode(); }
public void setXORMode (Color c) { G.setXORMode(c); }
public Font getFont () { return G.getFont(); }
public void setFont (Font f) { G.setFont(Lib.getFont(f)); }
public java.awt.FontMetrics getFontMetrics (Font f) { return new FontMetrics(Lib, f); }
public Rectangle getClipBounds () { return G.getClipBounds(); }
public void clipRect (int x, int y, int w, int h) { G.clipRect(x, y, w, h); }
public void setClip (int x, int y, int w, int h) { G.setClip(x, y, w, h); }
public Shape getClip () { return G.getClip(); }
public void setClip (Shape s) { G.setClip(s); }
public void copyArea (int x, int y, int w, int h, int dx, int dy) { G.copyArea(x, y, w, h, dx, dy); }
public void drawLine (int x1, int y1, int x2, int y2) { G.drawLine(x1, y1, x2, y2); }
public void fillRect (int x, int y, int w, int h) { G.fillRect(x, y, w, h); }
public void clearRect (int x, int y, int w, int h) { G.clearRect(x, y, w, h); }
public void drawRoundRect (int x, int y, int w, int h, int aw, int ah) { G.drawRoundRect(x, y, w, h, aw, ah); }
public void fillRoundRect (int x, int y, int w, int h, int aw, int ah) { G.fillRoundRect(x, y, w, h, aw, ah); }
public void drawOval (int x, int y, int w, int h) { G.drawOval(x, y, w, h); }
public void fillOval (int x, int y, int w, int h) { G.fillOval(x, y, w, h); }
public void drawArc (int x, int y, int w, int h, int a, int b) { G.drawArc(x, y, w, h, a, b); }
public void fillArc (int x, int y, int w, int h, int a, int b) { G.fillArc(x, y, w, h, a, b); }
public void drawPolyline (int[] x, int[] y, int n) { G.drawPolyline(x, y, n); }
public void drawPolygon (int[] x, int[] y, int n) { G.drawPolygon(x, y, n); }
public void fillPolygon (int[] x, int[] y, int n) { G.fillPolygon(x, y, n); }
public void drawString (String s, int x, int y) { G.drawString(s, x, y); }
public void drawString (java.text.AttributedCharacterIterator s, int x, int y) { G.drawString(s, x, y); }

/**
 * Starts production of a kernel Image if needed and returns its pixels only once all bits have
 * arrived, otherwise null. The Image keeps the observer, which is why G receives null. Other
 * images pass through unchanged.
 */
static java.awt.Image pixels (java.awt.Image img, ImageObserver ob) {
	if (!(img instanceof Image)) return img;
	((Image)img).queueProduction(ob);
	return ((((Image)img).State & ImageObserver.ALLBITS) != 0) ? ((Image)img).Img : null;
}

public boolean drawImage (java.awt.Image img, int x, int y, ImageObserver ob) {
	return G.drawImage(pixels(img, ob), x, y, null);
}

public boolean drawImage (java.awt.Image img, int x, int y, int w, int h, ImageObserver ob) {
	return G.drawImage(pixels(img, ob), x, y, w, h, null);
}

public boolean drawImage (java.awt.Image img, int x, int y, Color bg, ImageObserver ob) {
	return G.drawImage(pixels(img, ob), x, y, bg, null);
}

public boolean drawImage (java.awt.Image img, int x, int y, int w, int h, Color bg, ImageObserver ob) {
	return G.drawImage(pixels(img, ob), x, y, w, h, bg, null);
}

public boolean drawImage (java.awt.Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2,
                          ImageObserver ob) {
	return G.drawImage(pixels(img, ob), dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, null);
}

public boolean drawImage (java.awt.Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2,
                          Color bg, ImageObserver ob) {
	return G.drawImage(pixels(img, ob), dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, bg, null);
}
} /// End of biss.awt.kernel.Graphics
