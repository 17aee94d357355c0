/*
 * Bitmap helpers: one fits a bitmap into a fixed-size ARGB_8888 canvas, downscaling it to fit and
 * centering it on any axis where it is smaller; the other samples a corner region of a bitmap and
 * judges whether its average luma is bright.
 */
package de.ralmetra.app.android.ui.shared;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;

import timber.log.Timber;

public class ImageUtils {

  public enum Alignment {
    TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT;
  }

  public static Bitmap resizeAndCenter(Bitmap bitmap, int targetWidth, int targetHeight) {
    // A non-positive target size returns the input itself, not a new bitmap.
    if (targetWidth <= 0 || targetHeight <= 0) {
      return bitmap;
    }
    Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(output);

    // The mode is fixed to RESIZE_INSIDE, so images are only ever shrunk, keeping their aspect
    // ratio, and never enlarged.
    RequestSizeOptions requestSize = RequestSizeOptions.RESIZE_INSIDE;

    Object[] args = {bitmap.isRecycled() ? "recycled bitmap" : "bitmap", targetWidth, targetHeight, requestSize};
    Timber.v("Trying to resize %s based on arguments: %dx%d with %s", args);

    try {
      if (targetWidth > 0 && targetHeight > 0) {
        Bitmap result = null;

        if (requestSize == RequestSizeOptions.RESIZE_EXACT) {
          result = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, false);
        } else {
          int bitmapWidth = bitmap.getWidth();
          int bitmapHeight = bitmap.getHeight();

          float widthRatio = bitmapWidth / (float) targetWidth;
          float heightRatio = bitmapHeight / (float) targetHeight;
          // The larger ratio wins so both sides fit: a 400x200 bitmap into 100x100 gives ratios 4
          // and 2, scale 4, and a 100x50 result.
          float scale = Math.max(widthRatio, heightRatio);

          if (scale > 1.0f || requestSize == RequestSizeOptions.RESIZE_FIT) {
            result = Bitmap.createScaledBitmap(bitmap, (int) (bitmapWidth / scale), (int) (bitmapHeight / scale), false);
          }
        }

        if (result != null) {
          bitmap = result;
        } else {
          Timber.d("Skipping resizing bitmap based on arguments: %dx%d with %s", targetWidth, targetHeight, requestSize);
        }

      } else {
        // no valid target size: skip resizing
        Timber.d("Skipping resizing bitmap based on arguments: %dx%d with %s", targetWidth, targetHeight, requestSize);
      }
    } catch (Exception e) {
      // If scaling throws, the unscaled bitmap is drawn below; where it is larger than the target
      // it is anchored at the top-left and cut off by the output's bounds.
      Object[] nothing = {};
      Timber.w(e, "Failed to resize cropped image, returning original bitmap.", nothing);
    }

    // Each axis is centered only when the bitmap is smaller than the target; the 100x50 example in
    // 100x100 gets left 0 and top 50 - 25 = 25.
    float left, top;

    if (targetWidth <= bitmap.getWidth()) {
      left = 0.0f;
    } else {
      left = targetWidth / 2.0f - bitmap.getWidth() / 2.0f;
    }

    if (targetHeight <= bitmap.getHeight()) {
      top = 0.0f;
    } else {
      top = targetHeight / 2.0f - bitmap.getHeight() / 2.0f;
    }

    canvas.drawBitmap(bitmap, left, top, null);

    return output;
  }

  public static boolean isBrightArea(Bitmap originalBitmap, int pixelWidth, int pixelHeight, Alignment alignment) {
    int bitmapWidth = originalBitmap.getWidth();
    int bitmapHeight = originalBitmap.getHeight();

    // The sampled region is capped at the bitmap size, and the alignment moves its origin to the
    // chosen corner, e.g. BOTTOM_RIGHT of a 200x100 bitmap with a 50x50 region starts at (150,
    // 50).
    int width = Math.min(pixelWidth, bitmapWidth);
    int height = Math.min(pixelHeight, bitmapHeight);

    int startX = 0, startY = 0;

    switch (alignment) {

      case TOP_LEFT:
        break;

      case BOTTOM_LEFT:
        startY = bitmapHeight - height;
        break;

      case TOP_RIGHT:
        startX = bitmapWidth - width;
        break;

      case BOTTOM_RIGHT:
        startX = bitmapWidth - width;
        startY = bitmapHeight - height;
        break;

    }

    width = Math.min(width, originalBitmap.getWidth());
    height = Math.min(height, originalBitmap.getHeight());

    int[] pixels = new int[width * height];

    // Bitmaps with this config are copied to ARGB_8888 before their pixels are read
    Bitmap bitmap;
    // Pixels of a HARDWARE bitmap cannot be read with getPixels, hence the software copy.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        && originalBitmap.getConfig() == Bitmap.Config.HARDWARE) {
      bitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, false);
    } else {
      bitmap = originalBitmap;
    }
    bitmap.getPixels(pixels, 0, width, startX, startY, width, height);

    double[] brightness = {0.0, 0.0, 0.0}; // R G B
    for (int pixel : pixels) {
      brightness[0] += Color.red(pixel) / 255.0;
      brightness[1] += Color.green(pixel) / 255.0;
      brightness[2] += Color.blue(pixel) / 255.0;
    }

    brightness[0] /= pixels.length;
    brightness[1] /= pixels.length;
    brightness[2] /= pixels.length;

    // The per-channel means in 0..1 are weighted 0.299, 0.587 and 0.114 for luma; an all-grey area
    // of value 128 gives about 0.502 and counts as bright, 127 gives about 0.498 and does not.
    // Alpha is ignored.
    double totalBrightness = brightness[0] * 299.0 + brightness[1] * 587.0 + brightness[2] * 114.0;
    totalBrightness /= 1000.0;

    return totalBrightness > 0.5;
  }

  public enum RequestSizeOptions {
    RESIZE_FIT,
    RESIZE_INSIDE,
    RESIZE_EXACT
  }
}
