package biss.awt.kernel;

public class Dbg {

public static int Level = Integer.getInteger("biss.debug", 0);
} /// End of biss.awt.kernel.Dbg
