/*
 * An Image that is either a blank RGB picture of a given size, complete at once, or filled from an
 * ImageProducer by acting as its consumer. Production starts on the first request for size or
 * pixels. State collects ImageObserver flags, and imageComplete tells the stored observer the
 * outcome.
 */
package biss.awt.kernel;

import java.awt.image.*;
import static java.awt.image.ImageObserver.*;

public class Image extends java.awt.Image implements ImageConsumer {

NativeLib Lib;
ImageProducer Producer;
BufferedImage Img;
int State;
ImageObserver Observer;  // told when production ends

Image (NativeLib lib, ImageProducer producer) {
	Lib = lib;
	Producer = producer;
}

Image (NativeLib lib, int width, int height) {
	Lib = lib;
	Img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
	Producer = Img.getSource();
	State = WIDTH | HEIGHT | ALLBITS;
}

void queueProduction (ImageObserver ob) {
	if ((State & (ALLBITS | ERROR)) != 0) return;
	if (ob != null) Observer = ob;
	// Only a State of 0 means production has not started; once dimensions arrive, further calls no
	// longer restart the producer.
	if (State == 0) Producer.startProduction(this);
}

public int getWidth (ImageObserver ob) {
	queueProduction(ob);
	// Returns -1 until setDimensions has created the pixels.
	return (Img != null) ? Img.getWidth(ob) : -1;
}

public int getHeight (ImageObserver ob) {
	queueProduction(ob);
	return (Img != null) ? Img.getHeight(ob) : -1;
}

public ImageProducer getSource () { return Producer; }

/**
 * Needs Img, so it works only on a blank image or on one whose dimensions have arrived.
 */
public java.awt.Graphics getGraphics () {
	Graphics g = new Graphics(Lib);
	g.G = Img.createGraphics();
	return g;
}

public Object getProperty (String name, ImageObserver ob) { return UndefinedProperty; }

public void setDimensions (int width, int height) {
	Img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
	State = WIDTH | HEIGHT;
}

public void setProperties (java.util.Hashtable<?,?> props) {}
public void setColorModel (ColorModel model) {}
public void setHints (int hints) {}

public void setPixels (int x, int y, int w, int h, ColorModel model, byte[] pixels, int off, int scan) {
	for (int j = 0; j < h; j++)
		for (int i = 0; i < w; i++) Img.setRGB(x + i, y + j, model.getRGB(pixels[off + j * scan + i] & 0xff));
}

public void setPixels (int x, int y, int w, int h, ColorModel model, int[] pixels, int off, int scan) {
	for (int j = 0; j < h; j++)
		for (int i = 0; i < w; i++) Img.setRGB(x + i, y + j, model.getRGB(pixels[off + j * scan + i]));
}

public void imageComplete (int status) {
	Producer.removeConsumer(this);
	State |= (status == IMAGEERROR || status == IMAGEABORTED) ? ERROR | ABORT : ALLBITS;
	if (Observer != null) Observer.imageUpdate(this, State, 0, 0, getWidth(null), getHeight(null));
}
} /// End of biss.awt.kernel.Image
