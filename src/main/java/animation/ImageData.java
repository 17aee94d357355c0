package animation;

import de.syritia.blaetterkatalog.xcore.binding.Bitmap;

/**
 * An image being loaded and decoded for a texture: it wraps the binding Bitmap that the file loader
 * fills in the background and reports its state (ready, error, HTTP error code, size).
 */
public final class ImageData {
    public Bitmap bitmap;

    public boolean isReady() {
        return bitmap != null && bitmap.available();
    }

    public boolean hasError() {
        return bitmap != null && bitmap.hasError();
    }

    /** The HTTP status the load failed with (e.g. 403), 0 when there is none. */
    public int httpError() {
        return bitmap != null ? bitmap.getErrorCode() : 0;
    }

    /** The decoded size, null while nothing is decoded. */
    public Point2D getSize() {
        return isReady() ? new Point2D(bitmap.getWidth(), bitmap.getHeight()) : null;
    }

    public Point2D getBitmapSize() {
        return getSize();
    }

    /** Stops a load still running. */
    public void cancel() {
        if (bitmap != null) {
            bitmap.cancel();
        }
    }

    /** Frees the decoded pixels. */
    public void release() {
        if (bitmap != null) {
            bitmap.free();
            bitmap = null;
        }
    }
}
