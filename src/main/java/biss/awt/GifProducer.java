/*
 * An ImageProducer that decodes the whole file or URL with ImageIO each time production starts,
 * whether directly or through addConsumer. It then hands the consumer to the decoded image's own
 * producer. Any exception while opening or decoding reports IMAGEERROR to the consumer instead.
 * Consumers are not tracked, so isConsumer is always false.
 */
package biss.awt;

import java.awt.image.*;
import java.io.*;
import java.net.URL;

public class GifProducer implements ImageProducer {

Object Src;

public GifProducer (File file) { Src = file; }
public GifProducer (URL url) { Src = url; }

public void startProduction (ImageConsumer ic) {
	ImageProducer decoded;
	try (InputStream in = (Src instanceof File) ? new FileInputStream((File)Src) : ((URL)Src).openStream()) {
		decoded = javax.imageio.ImageIO.read(in).getSource();
	} catch (Exception e) {
		ic.imageComplete(ImageConsumer.IMAGEERROR);
		return;
	}
	decoded.startProduction(ic);
}

public void addConsumer (ImageConsumer ic) { startProduction(ic); }
public boolean isConsumer (ImageConsumer ic) { return false; }
public void removeConsumer (ImageConsumer ic) {}
public void requestTopDownLeftRightResend (ImageConsumer ic) {}
}
