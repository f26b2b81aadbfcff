/*
 * Stand-in for the phone's JPEG encoder (not the app's code): Robolectric's YuvImage writes
 * nothing. This one turns NV21 into RGB and lets the JDK's ImageIO encode the JPEG.
 */
package stubs;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(YuvImage.class)
public class ShadowNv21YuvImage {
	@RealObject
	private YuvImage image;

	@Implementation
	protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
		// Returns false for YUY2 as well, unlike Android, which encodes both NV21 and YUY2.
		if (image.getYuvFormat() != ImageFormat.NV21)
			return false;
		byte[] data = image.getYuvData();
		int width = image.getWidth();
		int height = image.getHeight();
		BufferedImage rgb = new BufferedImage(rect.width(), rect.height(), BufferedImage.TYPE_INT_RGB);
		for (int y = rect.top; y < rect.bottom; y++) {
			for (int x = rect.left; x < rect.right; x++) {
				int luma = data[y * width + x] & 0xff;
				// Rows are taken as width bytes apart; any strides the YuvImage was built with are
				// ignored, unlike Android.
				int chroma = width * height + (y / 2) * width + (x / 2) * 2;
				int v = (data[chroma] & 0xff) - 128;
				int u = (data[chroma + 1] & 0xff) - 128;
				int r = clamp(luma + 1.402 * v);
				int g = clamp(luma - 0.344 * u - 0.714 * v);
				int b = clamp(luma + 1.772 * u);
				rgb.setRGB(x - rect.left, y - rect.top, (r << 16) | (g << 8) | b);
			}
		}
		try {
			ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
			ImageWriteParam param = writer.getDefaultWriteParam();
			param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
			param.setCompressionQuality(quality / 100f);
			ImageOutputStream out = ImageIO.createImageOutputStream(stream);
			writer.setOutput(out);
			writer.write(null, new IIOImage(rgb, null, null), param);
			out.flush();
			writer.dispose();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	private static int clamp(double value) {
		return (int) Math.max(0, Math.min(255, Math.round(value)));
	}
}
