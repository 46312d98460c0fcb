/*
 * Drives the Example frame under the installed kernel toolkit by sending real X input through the
 * xdotool command. Results are checked through printed text, widget state and pixels read from
 * each peer's image. All tests share the one frame and the Out buffer, so text printed by earlier
 * tests stays visible until the menu test resets it.
 */
package biss.awt.kernel;

import java.awt.*;
import java.awt.image.*;
import java.io.*;
import org.junit.*;
import static org.junit.Assert.*;

/** The jobs, done with xdotool; pixels are read from the windows' images. */
public class ToolkitTest {

static Toolkit Tk;
static Frame Ex;
static ByteArrayOutputStream Out = new ByteArrayOutputStream();

@BeforeClass
public static void start () throws Exception {
	Tk = Kernel.install();
	System.setOut(new PrintStream(Out, true));
	// Example is in the unnamed package and cannot be imported from a named one, so it is loaded
	// by reflection.
	Ex = (Frame)Class.forName("Example").getConstructor(String.class).newInstance("src/test/resources/biss.gif");
	Thread.sleep(2000);
}

static String xdotool (String args) throws Exception {
	// The pauses give the toolkit time to handle earlier input and the command's effects.
	Thread.sleep(500);
	String out = new String(new ProcessBuilder(("xdotool " + args).split(" ")).start().getInputStream().readAllBytes());
	Thread.sleep(500);
	return out;
}

static void click (Component c, int y, int n) throws Exception {
	Point p = c.getLocationOnScreen();
	// Clicks 5 pixels in from the left edge at offset y with n presses of button 1; for example,
	// n=2 gives a double click.
	xdotool("mousemove " + (p.x + 5) + " " + (p.y + y) + " click --repeat " + n + " 1");
}

static Component ex (int i) { return Ex.getComponent(i); }
static Peer peer (Component c) {
	Object p = sun.awt.AWTAccessor.getComponentAccessor().getPeer(c);
	// If the peer is itself a Component, recurse until the widget's own peer is reached.
	return (p instanceof Component) ? peer((Component)p) : (Peer)p;  // a widget's own peer
}
/**
 * Masking drops alpha, so expected values are plain 0xRRGGBB.
 */
static int pixel (Component c, int x, int y) { return Tk.Lib.image(peer(c)).getRGB(x, y) & 0xffffff; }

@Test
public void startWindowsAndFonts () throws Exception {
	assertSame(Tk, java.awt.Toolkit.getDefaultToolkit());
	java.awt.FontMetrics fm = Tk.getFontMetrics(biss.awt.Awt.FixedFont);
	assertEquals(fm.charWidth('m'), fm.charWidth('i'));
	Ex.requestFocus();
	String id = xdotool("getwindowfocus").trim();
	assertTrue(xdotool("getwindowgeometry " + id).contains("Position: 0,0 (screen: 0)\n  Geometry: 460x260"));
	assertEquals("Example\n", xdotool("getwindowname " + id));
}

@Test
public void paintIsClippedToTheExposedArea () throws Exception {
	Component c = ex(8);
	Tk.Lib.image(peer(c)).createGraphics().clearRect(0, 0, 24, 16);
	// Only a 3x3 corner is repainted, so (1,1) is redrawn while (20,2) stays cleared until the
	// full repaint.
	Tk.Lib.repaintWindow(peer(c), 0, 0, 0, 3, 3);
	Thread.sleep(500);
	assertEquals(0xff0000, pixel(c, 1, 1));
	assertEquals(0, pixel(c, 20, 2));
	c.repaint();
	Thread.sleep(500);
	assertEquals(0xff, pixel(c, 20, 2));
}

@Test
public void widgetsGetInputAndSendActions () throws Exception {
	// Debug level 1 makes the button's mouse-down print, matched later as id 501 at (5,6).
	Tk.Lib.setDebugLevel(1);
	click(ex(0), 6, 1);
	Tk.Lib.setDebugLevel(0);
	click(ex(2), 5, 1);
	click(ex(4), 5, 1);
	xdotool("key Right BackSpace s Return");
	click(ex(5), 26, 1);
	xdotool("key z Return");
	click(ex(6), 20, 2);
	click(ex(7), 5, 1);
	// The second click falls below the choice and selects blue.
	click(ex(7), ex(7).getHeight() + 50, 1);
	assertTrue(Out.toString().contains("Event[id=501,x=5,y=6"));
	assertTrue(Out.toString().contains("action: Press\naction: true\naction: sext\naction: green\naction: blue\n"));
	// Clicking Two cleared One because they share a group.
	assertFalse(((Checkbox)ex(1)).getState());
	assertEquals("one\nz\ntwo", ((TextArea)ex(5)).getText());
	assertEquals(1, ((java.awt.List)ex(6)).getSelectedIndex());
	assertEquals("blue", ((Choice)ex(7)).getSelectedItem());
	assertEquals(0, pixel(ex(3), 5, 11));  // the label's N, left aligned
}

@Test
public void menuChoosesItemAndPopupsClose () throws Exception {
	assertEquals(Peer.TBHeight, Ex.insets().top);
	click(Ex, 10, 1);
	click(Ex, Peer.TBHeight + 30, 1);
	click(Ex, 10, 1);
	assertTrue(Out.toString().contains("action: File2\n") && biss.awt.GUIHandler.hasSingleInstWnd());
	click(Ex, 200, 1);
	assertFalse(biss.awt.GUIHandler.hasSingleInstWnd());
	Out.reset();
	Tk.dumpPeers();
	assertTrue(Out.toString().contains("biss.awt.BarMenu") && !Out.toString().contains("MenuWindow"));
}

@Test
public void imagesAndDecoration () throws Exception {
	java.awt.Image bad = Tk.getImage("none.gif"), off = new Image(Tk.Lib, 9, 9);
	Tk.prepareImage(bad, -1, -1, null);
	// A missing file must report ERROR together with ABORT.
	assertEquals(ImageObserver.ERROR | ImageObserver.ABORT, Tk.checkImage(bad, -1, -1, null));
	off.getGraphics().drawImage(Tk.createImage(new MemoryImageSource(1, 1, new int[] {-1}, 0, 1)), 0, 0, null);
	assertEquals(0xffffff, ((Image)off).Img.getRGB(0, 0) & 0xffffff);
	Component box = ex(9);
	assertEquals(0xff, pixel(Ex, box.getX() + 2, box.getY() + 2));
	box.hide();
	assertEquals(0xc0c0c0, pixel(Ex, box.getX() + 2, box.getY() + 2));
	// Adding the box to a new Panel removes it from the frame before it is shown and hidden again.
	new Panel().add(box);
	box.show();
	box.hide();
}

}
