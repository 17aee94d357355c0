/*
 * Picasso transformation that scales each bitmap so that its longer side becomes 2048 pixels while
 * keeping its aspect ratio. Smaller images are scaled up as well. The source bitmap is recycled
 * whenever a new one is produced.
 */
package de.syritia.blaetterkatalog.android.codebase.app.commonview.imagegallery;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class BitmapMaxDimensionTransformer implements Transformation {

    public final static int maxImageWidth = 2048;
    public final static int maxImageHeight = 2048;

    @Override
    public final Bitmap transform(Bitmap image) {

        int targetWidth = maxImageWidth;
        int targetHeight = maxImageHeight;

        if (image.getWidth() > image.getHeight()) {
            // Landscape images keep the full width and get a proportional height. For example,
            // 4000x3000 becomes 2048x1536. Square and portrait images take the else branch, so a
            // square image becomes 2048x2048.
            targetHeight = (int) (maxImageHeight * ((double) image.getHeight() / (double) image.getWidth()));

        } else {
            targetWidth = (int) (maxImageWidth * ((double) image.getWidth() / (double) image.getHeight()));
        }

        Bitmap result = Bitmap.createScaledBitmap(image, targetWidth, targetHeight, false);
        if (result != image) {
            // Same bitmap is returned if sizes are the same
            image.recycle();
        }
        return result;
    }

    @Override
    public final String key() {
        // The key depends only on the two limits, so Picasso's cache treats every use of this
        // transformation on the same source as identical.
        return maxImageWidth + "x" + maxImageHeight;
    }

}
