/*
 * A MenuPeer whose methods all do nothing; menus are drawn instead by BarMenu and MenuWindow.
 */
package biss.awt;

public class Menu implements java.awt.peer.MenuPeer {

public void addItem (java.awt.MenuItem item) {}
public void delItem (int index) {}
public void setLabel (String label) {}
public void setEnabled (boolean enabled) {}
public void dispose () {}
public void setFont (java.awt.Font f) {}
}
