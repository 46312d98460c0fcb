/*
 * Toolkit bound to one display through a NativeLib, with a single event thread started by the
 * constructor. Native peers for canvases, panels, frames and windows go through createPeer. When
 * the library has kernel threads and the caller is another thread, the peer is queued for the
 * event thread and the caller blocks until the window exists. Widget peers come from biss.awt
 * classes, and their targets first receive default fonts and colors. The run loop polls NativeLib:
 * it dispatches events to the peer whose table index is the returned handle, paints on expose, and
 * does housekeeping when no event is pending. Several factory methods return null or throw
 * AbstractMethodError.
 */
package biss.awt.kernel;

import biss.Queue;
import biss.awt.Awt;
import biss.awt.GifProducer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.image.ImageObserver;
import java.awt.image.ImageProducer;
import java.io.File;
import java.net.URL;

public class Toolkit extends java.awt.Toolkit
    implements Runnable, sun.awt.ComponentFactory, sun.awt.KeyboardFocusManagerPeerProvider
{

NativeLib Lib;
Queue  CreateQueue;
/**
 * One Graphics reused by run for every expose event; Wnd and ClipRect are reset before each use.
 */
Graphics PaintGraphics;
/**
 * Shared with NativeLib and indexed directly by the handles getNextEvent returns; slots holding
 * Lib.RecycledPeer are skipped by dumpPeers.
 */
Peer[] PeerTable;

String Name;
Thread EventThread;
java.awt.datatransfer.Clipboard Clipboard = new java.awt.datatransfer.Clipboard("system");

static final int PSEUDO_CLR = 3;

Toolkit()
{
    this(Kernel.Display);
}

Toolkit(String display) 
{
    PeerTable = new Peer[509];
    Lib = new NativeLib(this, display, PeerTable, new Peer());
    if (Dbg.Level > 0) Lib.setDebugLevel(Dbg.Level);

    Name = display;
    PaintGraphics = new Graphics(Lib);

    // initStdColors and initStdFonts call into the library, so they come after initialize.
    Lib.initialize();
    initStdColors();
    initStdFonts();

    if (Lib.HasKernelThreads) {
        // Created only with kernel threads; createPeer and run touch it only under the same
        // condition.
        CreateQueue = new Queue(50);
    }

    EventThread = new Thread(this);
    EventThread.setPriority(9);
    // The thread's run reads Lib, PeerTable, PaintGraphics and CreateQueue, all assigned above.
    EventThread.start(); // start at last
}

public int checkImage (java.awt.Image img, int  width,  int  height,  ImageObserver  observer)  {
    // Only this package's Image is accepted; any other Image subclass fails the cast with
    // ClassCastException.
    return ((biss.awt.kernel.Image)img).State;
}

public java.awt.peer.ButtonPeer createButton (java.awt.Button b) {
    // The default font is applied only when the target has no font of its own.
    if (Lib.getTargetFont(b) == null) b.setFont(Awt.ButtonFont);
    return new biss.awt.Button(b);
}

public java.awt.peer.CanvasPeer createCanvas (java.awt.Canvas canvas) {

    Peer p = new Peer(Lib, canvas, Peer.CANVAS);
    createPeer(p);
    return p;
}

public java.awt.peer.CheckboxPeer createCheckbox (java.awt.Checkbox cb) {
    if (Lib.getTargetFont(cb) == null) cb.setFont(Awt.ButtonFont);
    return new biss.awt.Checkbox(cb);
}

public java.awt.peer.CheckboxMenuItemPeer createCheckboxMenuItem (java.awt.CheckboxMenuItem cmi) {
    return null;
}

public java.awt.peer.ChoicePeer createChoice (java.awt.Choice c) {
    return new biss.awt.Choice(c);
}

public java.awt.peer.DialogPeer createDialog (java.awt.Dialog dialog) {
    return null;
}

public java.awt.peer.FileDialogPeer createFileDialog (java.awt.FileDialog fd) {
    return null;
}

public java.awt.peer.FramePeer createFrame (java.awt.Frame frame) {

    Peer p = new Peer(Lib, frame, Peer.FRAME);

    createPeer(p);
    return p;
}

public java.awt.Image createImage (ImageProducer producer) {
    return new Image(Lib, producer);
}

public java.awt.peer.LabelPeer createLabel (java.awt.Label label) {
    if (Lib.getTargetFont(label) == null)
        label.setFont(Awt.StaticFont);
    if (Lib.getTargetForeground(label) == null)
        label.setForeground(Awt.StaticForeClr);
    if (Lib.getTargetBackground(label) == null)
        label.setBackground(Awt.StaticBackClr);
    return new biss.awt.Label(label);
}

public java.awt.peer.ListPeer createList (java.awt.List l) {
    return new biss.awt.List(l);
}

public java.awt.peer.MenuPeer createMenu (java.awt.Menu menu) {
    return new biss.awt.Menu();
}

public java.awt.peer.MenuBarPeer createMenuBar (java.awt.MenuBar menuBar) {
    return null;
}

public java.awt.peer.MenuItemPeer createMenuItem (java.awt.MenuItem item) {
    return null;
}

public java.awt.peer.PanelPeer createPanel (java.awt.Panel panel) {
    Peer p = new Peer(Lib, panel, Peer.PANEL);
    createPeer(p);
    return p;
}

void createPeer(Peer p) {

    //--- if there are kernel threads and we're in the wrong thread, we
    //--- have to create the native window from the other thread and have
    //--- to sync here

    if (Lib.HasKernelThreads && Thread.currentThread() != EventThread) {
        // An interrupt does not end the wait, because the peer would be returned without a window;
        // the interrupt is recorded and reasserted after the loop.
        boolean interrupted = false;

        synchronized (this) {
            CreateQueue.append(p);

            // run calls notifyAll after each creation, so a waiter for another peer wakes too;
            // rechecking PData sends it back to waiting.
            while (p.PData == 0) {
                try { wait(); } catch (InterruptedException e) { interrupted = true; }
            }
        }
        if (interrupted) Thread.currentThread().interrupt();

    } else {
        Lib.createWindow(p);
    }
}

public java.awt.peer.ScrollbarPeer createScrollbar (java.awt.Scrollbar scrollbar) {
    return null;
}

public java.awt.peer.TextAreaPeer createTextArea (java.awt.TextArea textArea) {
    if (Lib.getTargetFont(textArea) == null)
        textArea.setFont(Awt.FixedFont);
    if (Lib.getTargetForeground(textArea) == null)
        textArea.setForeground(Awt.EntryForeClr);
    if (Lib.getTargetBackground(textArea) == null)
        textArea.setBackground(Awt.EntryBackClr);
    return new biss.awt.TextArea(textArea);
}

public java.awt.peer.TextFieldPeer createTextField (java.awt.TextField textField) {
    if (Lib.getTargetFont(textField) == null)
        textField.setFont(Awt.SysFont);
    if (Lib.getTargetForeground(textField) == null)
        textField.setForeground(Awt.EntryForeClr);
    if (Lib.getTargetBackground(textField) == null)
        textField.setBackground(Awt.EntryBackClr);
    return new biss.awt.TextField(textField);
}

public java.awt.peer.WindowPeer createWindow (java.awt.Window window) {
    // POPUP is added only when native pop-ups are enabled and the window is a ChoiceWindow, or a
    // MenuWindow while GUIHandler reports no single-instance window.
    int type = Peer.WINDOW;

    if (Kernel.HasNativePopUps) {
        if (window instanceof biss.awt.ChoiceWindow
            || (window instanceof biss.awt.MenuWindow && ! biss.awt.GUIHandler.hasSingleInstWnd())) {

            type |= Peer.POPUP;
        }
    }

    Peer p = new Peer(Lib, window, type);
    createPeer(p);

    return p;
}

void dumpPeers () {
    // Debug listing of each live slot as "[index] " plus the peer's toString.
    for (int i = 0; i < PeerTable.length; i++) {
        if (PeerTable[i] != null && PeerTable[i] != Lib.RecycledPeer) {
            System.out.println("[" + i + "] " + PeerTable[i]);
        }
    }
}

public java.awt.image.ColorModel getColorModel () {
    return null;
}

public String[] getFontList () {
    // Fixed list of four names; initStdFonts configures five slots, including Dialog.
    String[] rslt = new String[4];
    rslt[0] = "Helvetica";
    rslt[1] = "TimesRoman";
    rslt[2] = "Courier";
    rslt[3] = "Symbol";
    return rslt;
}

public java.awt.FontMetrics getFontMetrics (java.awt.Font font) {
    return new FontMetrics(Lib, font);
}

public java.awt.Image getImage (String filename) {
    GifProducer gp = new GifProducer(new File(filename));
    return new Image(Lib, gp);
}

public java.awt.Image getImage (URL url) {
    GifProducer gp = new GifProducer(url);
    return new Image(Lib, gp);
}

public int getScreenResolution () {
    return Lib.Resolution;
}

public Dimension getScreenSize () {
    return new Dimension(Lib.Width, Lib.Height);
}

void initStdColors () {

    Lib.initStdColor(Color.white);
    Lib.initStdColor(Color.lightGray);
    Lib.initStdColor(Color.gray);
    Lib.initStdColor(Color.darkGray);
    Lib.initStdColor(Color.black);
    Lib.initStdColor(Color.red);
    Lib.initStdColor(Color.pink);
    Lib.initStdColor(Color.orange);
    Lib.initStdColor(Color.yellow);
    Lib.initStdColor(Color.green);
    Lib.initStdColor(Color.magenta);
    Lib.initStdColor(Color.cyan);
    Lib.initStdColor(Color.blue);
}

void initStdFonts () {

    // Slots 0 to 4 are Courier, Helvetica, TimesRoman, Dialog and Symbol; a null Kernel spec
    // leaves that slot as NativeLib set it.
    if (Kernel.Courier != null)
        Lib.setStdFontSpec(0, Kernel.Courier);
    if (Kernel.Helvetica != null)
        Lib.setStdFontSpec(1, Kernel.Helvetica);
    if (Kernel.TimesRoman != null)
        Lib.setStdFontSpec(2, Kernel.TimesRoman);
    if (Kernel.Dialog != null)
        Lib.setStdFontSpec(3, Kernel.Dialog);
    if (Kernel.Symbol != null)
        Lib.setStdFontSpec(4, Kernel.Symbol);
}

public boolean prepareImage (java.awt.Image img, int width, int height, ImageObserver ob) {
    Image myImg = (Image)img;
    // Production is queued with the observer, and true is returned even before the image is ready.
    myImg.queueProduction(ob);
    return true;
}

public void run() {

    int handle;
    Peer sendTo;

    while (true) {
        try {
            // A negative handle means no event is pending; the branch then flushes buffered
            // output, closes the single-instance window on request, and builds queued windows.
            if ((handle = Lib.getNextEvent()) < 0) {

                //--- send buffered data
                if (Lib.SyncHint) {
                    Lib.sync(); Lib.SyncHint = false;
                }

                if (Lib.PopDownHint) {
                    biss.awt.GUIHandler.disposeSingleInstWnd(null);
                    Lib.PopDownHint = false;
                }

                //--- windows requested from other threads are created here
                if (Lib.HasKernelThreads) {
                    while (! CreateQueue.empty()) {
                        Peer p = (Peer)CreateQueue.getNext();

                        // notifyAll runs under the same lock that createPeer waits on, after each
                        // window, so waiters see the new PData.
                        Lib.createWindow(p);
                        synchronized (this) {
                            notifyAll();
                        }
                    }
                }

                if (! Lib.AttentionHint) {
                    // Polling interval of 30 ms, skipped while NativeLib signals that more work is
                    // pending.
                    Thread.sleep(30L);
                }
                continue;
            }

            sendTo = PeerTable[handle];

            // An expose is painted through the shared PaintGraphics with no clip, wrapped in
            // initPaintGraphics and releasePaintGraphics, and is then still dispatched to
            // handleEvent.
            if (Lib.NextEvent.id == java.awt.Event.WINDOW_EXPOSE) {
                PaintGraphics.Wnd = sendTo;
                PaintGraphics.ClipRect = null;
                Lib.initPaintGraphics(PaintGraphics);

                sendTo.Target.paint(PaintGraphics);

                Lib.releasePaintGraphics(PaintGraphics);
            }

            sendTo.handleEvent(Lib.NextEvent);

        }
        catch (Exception e) {
            // Every exception is printed and the loop goes on, so a failing handler does not stop
            // event delivery.
            e.printStackTrace();
        }

    } // loop forever
}

public void sync() {
    Lib.sync();
}

/**
 * These factory methods are not supported here and always throw AbstractMethodError; the event
 * queue is the AppContext's.
 */
public java.awt.peer.DesktopPeer createDesktopPeer(java.awt.Desktop target) { throw new AbstractMethodError(); };
public java.awt.peer.PopupMenuPeer createPopupMenu(java.awt.PopupMenu target) { throw new AbstractMethodError(); };
public java.awt.peer.ScrollPanePeer createScrollPane(java.awt.ScrollPane target) { throw new AbstractMethodError(); };
public java.awt.peer.FontPeer getFontPeer(String name, int style) { throw new AbstractMethodError(); };
protected EventQueue getSystemEventQueueImpl() { return sun.awt.SunToolkit.getSystemEventQueueImplPP(sun.awt.AppContext.getAppContext()); };

/**
 * NativeLib also serves as the keyboard focus manager peer.
 */
public java.awt.peer.KeyboardFocusManagerPeer getKeyboardFocusManagerPeer () { return Lib; }
public java.awt.Image createImage (String filename) { return getImage(filename); }
public java.awt.Image createImage (URL url) { return getImage(url); }
public void beep () { Lib.beep(); }
public java.awt.datatransfer.Clipboard getSystemClipboard () { return Clipboard; }
public java.awt.PrintJob getPrintJob (java.awt.Frame frame, String title, java.util.Properties props) { return null; }
public boolean isModalityTypeSupported (java.awt.Dialog.ModalityType type) { return false; }
public boolean isModalExclusionTypeSupported (java.awt.Dialog.ModalExclusionType type) { return false; }
public java.util.Map<java.awt.font.TextAttribute,?> mapInputMethodHighlight (java.awt.im.InputMethodHighlight h) { return null; }

public java.awt.Image createImage (byte[] data, int offset, int length) {
    try {
        // ImageIO.read returns null when no reader recognizes the bytes; the resulting
        // NullPointerException, like any read error, is caught and null is returned.
        return createImage(javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(data, offset, length)).getSource());
    } catch (Exception e) {
        return null;
    }
}
} /// End of biss.awt.kernel.Toolkit
