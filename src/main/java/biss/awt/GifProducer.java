package biss.awt;

import java.awt.image.*;
import java.io.*;
import java.net.URL;

/** Produces a GIF file's or URL's image, decoded when production starts. */
public class GifProducer implements ImageProducer {

Object Src;
ImageProducer Decoded;

public GifProducer (File file) {
	Src = file;
}

public GifProducer (URL url) {
	Src = url;
}

ImageProducer decoded () {
	if (Decoded == null) {
		try (InputStream in = (Src instanceof File) ? new FileInputStream((File)Src) : ((URL)Src).openStream()) {
			Decoded = javax.imageio.ImageIO.read(in).getSource();
		} catch (Exception e) {}
	}
	return Decoded;
}

public void startProduction (ImageConsumer ic) {
	if (decoded() != null) Decoded.startProduction(ic);
	else ic.imageComplete(ImageConsumer.IMAGEERROR);
}

public void addConsumer (ImageConsumer ic) {
	if (decoded() != null) Decoded.addConsumer(ic);
}

public boolean isConsumer (ImageConsumer ic) {
	return Decoded != null && Decoded.isConsumer(ic);
}

public void removeConsumer (ImageConsumer ic) {
	if (Decoded != null) Decoded.removeConsumer(ic);
}

public void requestTopDownLeftRightResend (ImageConsumer ic) {
	if (Decoded != null) Decoded.requestTopDownLeftRightResend(ic);
}
} /// End of biss.awt.GifProducer
