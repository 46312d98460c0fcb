/*
 * Default window color and fonts shared by the widgets. The aliases copy their values at class
 * initialization, so later reassigning SysFont or WindowBackClr leaves ButtonFont, StaticFont and
 * StaticBackClr unchanged.
 */
package biss.awt;

import java.awt.Color;
import java.awt.Font;

public class Awt {

public static Color WindowBackClr = Color.lightGray;
public static Font SysFont = new Font("Helvetica", Font.PLAIN, 12);
public static Font FixedFont = new Font("Courier", Font.PLAIN, 12);
public static Font ButtonFont = SysFont, StaticFont = SysFont;
public static Color StaticForeClr = Color.black, StaticBackClr = WindowBackClr;
public static Color EntryForeClr = Color.black, EntryBackClr = Color.white;
}
