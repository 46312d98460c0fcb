package biss.awt;

import java.awt.Color;
import java.awt.Font;

/**
 * The colours and fonts the toolkit gives its windows and widgets.
 */
public class Awt {

public static Color WindowBackClr = Color.lightGray;
public static Font SysFont = new Font("Helvetica", Font.PLAIN, 12);
public static Font FixedFont = new Font("Courier", Font.PLAIN, 12);
public static Font ButtonFont = SysFont;
public static Font StaticFont = SysFont;
public static Color StaticForeClr = Color.black;
public static Color StaticBackClr = WindowBackClr;
public static Color EntryForeClr = Color.black;
public static Color EntryBackClr = Color.white;
} /// End of biss.awt.Awt
