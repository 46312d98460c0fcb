package biss.awt.kernel;

/** The debug level, from the system property biss.debug. */
public class Dbg {

public static int Level = Integer.getInteger("biss.debug", 0);
} /// End of biss.awt.kernel.Dbg
