/*
 * Bitmap and image-URL helpers. cropCentered shrinks a bitmap to fit a target box and centers it
 * on a new canvas of that size. isBrightRegion averages the colour of one corner region into a
 * luma value, with Alignment choosing the corner. buildResizedUrl adds size hints to an image URL,
 * either by filling a template token or by appending query parameters.
 */
package de.ralmetra.app.android.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.net.MalformedURLException;
import java.net.URL;

import timber.log.Timber;

public class ImageUtils {
	/**
	 * Returns a new ARGB_8888 bitmap of exactly targetWidth by targetHeight, or the input itself
	 * when either target is zero or negative. The input may be recycled during scaling, so callers
	 * must use only the returned bitmap.
	 */
	public static Bitmap cropCentered(int targetWidth, int targetHeight, Bitmap imageBitmap) {
		if (targetWidth <= 0 || targetHeight <= 0) {
			return imageBitmap;
		}
		Bitmap outputBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(outputBitmap);

		if (targetWidth > 0 && targetHeight > 0) {
			try {
				// Scale is the larger of the two overshoot ratios, so the shrunk image fits in
				// both dimensions. Fitting 800x400 into 200x200 gives max(4, 2) = 4 and a 200x100
				// image. An image already inside the box (scale at most 1) keeps its size.
				int width = imageBitmap.getWidth();
				int height = imageBitmap.getHeight();
				// calculate scale factor for the image
				float scale = Math.max((float) width / targetWidth, (float) height / targetHeight);
				//create resized image for images that are larger than expected
				Bitmap resizedBitmap = scale > 1 ? Bitmap.createScaledBitmap(imageBitmap, (int) (width / scale), (int) (height / scale), false) : null;
				//recycle the source only if scaling produced a new bitmap
				if (resizedBitmap != null) {
					// createScaledBitmap may return the same instance, and that one must not be
					// recycled because it is drawn below.
					if (resizedBitmap != imageBitmap) {
						imageBitmap.recycle();
					}
					imageBitmap = resizedBitmap;
				}
			} catch (Exception e) {
				// If scaling fails, the unscaled bitmap is drawn instead, so an oversized image
				// shows only its top-left part.
				Timber.e(e, "Failed to resize cropped image, return bitmap before resize: %s", e.getMessage());
			}
		}
		//calculate position of bitmap on canvas
		float x = 0;
		float y = 0;
		// Only a dimension smaller than the target is centered. In the example, y = 100 - 50 = 50
		// and x stays 0, which leaves transparent bands above and below.
		if (targetWidth > imageBitmap.getWidth()) {
			x = targetWidth / 2f - imageBitmap.getWidth() / 2f;
		}
		if (targetHeight > imageBitmap.getHeight()) {
			y = targetHeight / 2f - imageBitmap.getHeight() / 2f;
		}

		canvas.drawBitmap(imageBitmap, x, y, null);
		return outputBitmap;
	}

	/**
	 * The region size is clamped to the bitmap, and the chosen corner fixes its origin. Each
	 * channel is averaged over the region as a fraction of 255 and weighted 0.299, 0.587 and
	 * 0.114. An all-yellow region gives (299 + 587) / 1000 = 0.886, which counts as bright because
	 * the test is strictly above 0.5.
	 */
	public static boolean isBrightRegion(@NonNull Bitmap source, int regionWidth, int regionHeight, @NonNull Alignment alignment) {
		int width = source.getWidth();
		int height = source.getHeight();
		regionWidth = Math.min(regionWidth, width);
		regionHeight = Math.min(regionHeight, height);

		int startX = 0;
		int startY = 0;

		switch (alignment) {
			case TOP_RIGHT:
				startX = width - regionWidth;
				break;
			case BOTTOM_LEFT:
				startY = height - regionHeight;
				break;
			case BOTTOM_RIGHT:
				startX = width - regionWidth;
				startY = height - regionHeight;
				break;
			// TOP_LEFT takes this branch and keeps the origin at 0, 0.
			default:
				break;
		}

		int actualWidth = Math.min(regionWidth, source.getWidth());
		int actualHeight = Math.min(regionHeight, source.getHeight());
		int[] pixels = new int[actualWidth * actualHeight];
		source.getPixels(pixels, 0, actualWidth, startX, startY, actualWidth, actualHeight);
		double r = 0, g = 0, b = 0;
		for (int pixel : pixels) {
			r += (double) Color.red(pixel) / 255.0;
			g += (double) Color.green(pixel) / 255.0;
			b += (double) Color.blue(pixel) / 255.0;
		}
		double[] c = {r / pixels.length, g / pixels.length, b / pixels.length};
		double brightness = (299 * c[0] + 587 * c[1] + 114 * c[2]) / 1000;

		return brightness > 0.5;
	}

	/**
	 * Null or empty input returns null.
	 */
	public static String buildResizedUrl(String baseUrl, int width, int height) {
		if (TextUtils.isEmpty(baseUrl)) {
			return null;
		}
		// For a template URL, width 300 and height 0 fill the token as "300_0_100", and no query
		// parameters are added.
		if (baseUrl.contains("WIDTH_HEIGHT_QUALITY")) {
			return baseUrl.replace("WIDTH_HEIGHT_QUALITY", width + "_" + height + "_100");
		}
		// Otherwise only positive sizes become parameters, and "enable=upscale" is always
		// appended. For example, "img.jpg" with width 300 and height 0 gains
		// "?width=300&enable=upscale".
		Uri.Builder ub = Uri.parse(baseUrl).buildUpon();
		if (height > 0) {
			ub.appendQueryParameter("height", Integer.toString(height));
		}
		if (width > 0) {
			ub.appendQueryParameter("width", Integer.toString(width));
		}
		// "fit=bounds" is added only when both sizes are given.
		if ((height > 0) && (width > 0)) {
			ub.appendQueryParameter("fit", "bounds");
		}
		ub.appendQueryParameter("enable", "upscale");
		Uri uri = ub.build();
		String seoUrl = baseUrl;
		// The URL round trip can reject the result; in that case the unchanged baseUrl is
		// returned.
		try {
			seoUrl = new URL(uri.toString()).toString();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		return seoUrl;
	}

	public enum RequestSizeOptions {
		RESIZE_FIT, RESIZE_INSIDE, RESIZE_EXACT
	}

	/**
	 * Selects which corner of the bitmap isBrightRegion samples.
	 */
	public enum Alignment {
		TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
	}
}
