package biss.awt;

import java.awt.Font;
import java.awt.MenuItem;
import java.awt.peer.MenuPeer;

/**
 * The peer of a java.awt.Menu; its items are read from the menu when it is shown.
 */
public class Menu implements MenuPeer {

public void addItem (MenuItem item) {}
public void delItem (int index) {}
public void setLabel (String label) {}
public void setEnabled (boolean enabled) {}
public void dispose () {}
public void setFont (Font f) {}
} /// End of biss.awt.Menu
