package biss.awt;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.awt.image.BufferedImage;
import java.awt.image.ImageConsumer;
import java.awt.image.ImageProducer;
import javax.imageio.ImageIO;

/**
 * Produces the image of a GIF file or URL: decoded when production starts, then served through
 * the decoded image's source.
 */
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
			BufferedImage img = ImageIO.read(in);
			if (img != null) Decoded = img.getSource();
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
	return decoded() != null && Decoded.isConsumer(ic);
}

public void removeConsumer (ImageConsumer ic) {
	if (Decoded != null) Decoded.removeConsumer(ic);
}

public void requestTopDownLeftRightResend (ImageConsumer ic) {
	if (Decoded != null) Decoded.requestTopDownLeftRightResend(ic);
}
} /// End of biss.awt.GifProducer
