/*
 * Makes a Toolkit of this package the AWT default by setting the private toolkit field of
 * java.awt.Toolkit, once only. main then runs the class named by the first argument with the
 * remaining arguments: "app.Main -x" calls app.Main.main with {"-x"}.
 */
package biss.awt.kernel;

import java.lang.reflect.Field;
import java.util.Arrays;

public class Kernel {

public static String Display;
public static boolean ShrinkFrame;
public static int BorderInset = 3;
public static int TitleInset = 20;
public static boolean HasNativePopUps = true;
public static String Courier, Helvetica, TimesRoman, Dialog, Symbol;
static Toolkit Tk;

public static synchronized Toolkit install () throws Exception {
	if (Tk == null) {
		Tk = new Toolkit();
		Field f = java.awt.Toolkit.class.getDeclaredField("toolkit");
		f.setAccessible(true);
		f.set(null, Tk);
	}
	return Tk;
}

public static void main (String[] args) throws Exception {
	install();
	Class.forName(args[0]).getMethod("main", String[].class)
		.invoke(null, (Object)Arrays.copyOfRange(args, 1, args.length));
}
} /// End of biss.awt.kernel.Kernel
