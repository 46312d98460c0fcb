/*
 * Default bodies for ComponentPeer methods, so a peer implements only the ones it uses: each query
 * answers false or null, and each command does nothing.
 */
package biss.awt.kernel;

import java.awt.*;
import java.awt.event.*;
import java.awt.image.VolatileImage;
import java.awt.peer.*;

/** The JDK 17 ComponentPeer methods that Peer and the widgets leave empty. */
public interface NativePeer extends ComponentPeer {

default boolean isObscured () { return false; }
default boolean canDetermineObscurity () { return false; }
default void handleEvent (AWTEvent e) {}
default void coalescePaintEvent (PaintEvent e) {}
default void updateCursorImmediately () {}
/**
 * Focus requests are always refused, and isFocusable reports false.
 */
default boolean requestFocus (Component c, boolean temporary, boolean windowChange, long time, FocusEvent.Cause cause) { return false; }
default boolean isFocusable () { return false; }
/**
 * No volatile images, graphics configuration or buffer flipping are offered; callers get null or
 * nothing.
 */
default VolatileImage createVolatileImage (int width, int height) { return null; }
default GraphicsConfiguration getGraphicsConfiguration () { return null; }
default boolean handlesWheelScrolling () { return false; }
default void createBuffers (int n, BufferCapabilities caps) {}
default java.awt.Image getBackBuffer () { return null; }
default void flip (int x1, int y1, int x2, int y2, BufferCapabilities.FlipContents action) {}
default void destroyBuffers () {}
default void reparent (ContainerPeer p) {}
default boolean isReparentSupported () { return false; }
default void layout () {}
/**
 * Shape and z-order changes are ignored.
 */
default void applyShape (sun.java2d.pipe.Region shape) {}
default void setZOrder (ComponentPeer above) {}
default boolean updateGraphicsData (GraphicsConfiguration gc) { return false; }
} /// End of biss.awt.kernel.NativePeer
