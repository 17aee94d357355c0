/*
 * Wraps an Android bitmap as a Picasso load target and as a pixel surface that callers fill, copy
 * and write. A URL-based instance starts empty and gets its pixels in onBitmapLoaded, or an error
 * code in onBitmapFailed, where the code comes from the shared FileLoader when it reports one.
 * After cancel, a late load result is dropped. Pixel writes through setPixel are batched into one
 * row run held in _nativeBitmapRow, so a caller must end a sequence with setPixel(-1, -1, ...) to
 * flush the last run.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.nio.Buffer;

import timber.log.Timber;

/**
 * Only the constructor taking an android bitmap allocates _nativeBitmapRow, so setPixel and the
 * partial path of fill need an instance built that way.
 */
public class Bitmap implements Target {
    private static final int ERROR_UNKNOWN = -1;

    Buffer copyBuffer = null;
    android.graphics.Bitmap _nativeBitmap;
    int _width, _height;
    int [] _nativeBitmapRow;
    int _nativeBitmapRowCount;
    int _nativeBitmapRowX;
    int _nativeBitmapRowY;
    FileLoader _fileLoader;
    boolean _error;
    int _errorCode;
    String _url;
    boolean _cancelled;

    private boolean canDetermineError() {
        return _url != null && _fileLoader != null && _fileLoader.getErrorCodeForUrl(_url) != 0;
    }

    /**
     * ARGB_8888 stores 4 bytes per pixel, the size that copy assumes when it sizes its buffer.
     */
    public static Bitmap create(int width, int height) {
        android.graphics.Bitmap nativeBitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        Bitmap bitmap = new Bitmap(nativeBitmap);
        return bitmap;
    }

    public Bitmap() {
        _nativeBitmap = null;
        _error = false;
        _cancelled = false;
        _errorCode = 0;
    }

    public Bitmap(String url) {
        _nativeBitmap = null;
        _error = false;
        _cancelled = false;
        _errorCode = 0;
        _url = url;
    }

    public Bitmap(String url, FileLoader fileLoader) {
        _nativeBitmap = null;
        _error = false;
        _cancelled = false;
        _errorCode = 0;
        _url = url;
        _fileLoader = fileLoader;
    }

    public Bitmap(android.graphics.Bitmap bitmap) {
        _errorCode = 0;
        _nativeBitmap = bitmap;
        _width = bitmap.getWidth();
        _height = bitmap.getHeight();
        _nativeBitmapRow = new int[_width];
        _nativeBitmapRowCount = -1;
        _nativeBitmapRowX = -1;
        _nativeBitmapRowY = -1;
    }

    public boolean available() {
        return _nativeBitmap != null;
    }

    public void cancel() {
        _cancelled = true;
    }

    public void clear() {
        if (_nativeBitmap == null) {
            Timber.w("Bitmap.clear() - bitmap missing");
            return;
        }
        _nativeBitmap.eraseColor(android.graphics.Color.TRANSPARENT);
    }

    public void copy(Bitmap dstBitmap) {
        long t1, t2;

        android.graphics.Bitmap nativeBitmap;

        if (_nativeBitmap == null) {
            Timber.w("Bitmap.copy() - bitmap missing");
            return;
        }
        if (dstBitmap == null) {
            Timber.w("Bitmap.copy() - dst bitmap missing");
            return;
        }
        // The buffer is allocated once from this bitmap's size at the first copy and reused
        // afterwards. For 100 x 50 it holds 100 * 50 * 4 = 20000 bytes.
        if (copyBuffer == null) {
            copyBuffer = java.nio.ByteBuffer.allocateDirect(_width * _height * 4);
        }
        t1 = System.currentTimeMillis();
        nativeBitmap = dstBitmap.getNativeBitmap();
        // The buffer is rewound before the export so each copy starts at byte 0. It is reset to 0
        // again before the import so the destination reads from the start.
        copyBuffer.rewind();
        _nativeBitmap.copyPixelsToBuffer(copyBuffer);
        copyBuffer.position(0);
        Log.debug("Bitmap.copy", "copyBuffer " + copyBuffer.remaining());
        nativeBitmap.copyPixelsFromBuffer(copyBuffer);
        t2 = System.currentTimeMillis();
        Log.debug("Bitmap.copy", "took " + (t2 - t1) + " ms");
    }

    public void fill(int x, int y, int width, int height, int color) {
        int i, ax;
        // A call covering the whole bitmap erases it in one call. Any other rectangle is written
        // row by row.
        if (x == 0 && y == 0 && width == _width && height == _height) {
            _nativeBitmap.eraseColor(color);
        } else {
            // Each row gets width - x pixels starting at column x, and rows y up to height - 1 are
            // written. For x=2, y=1, width=10, height=4, that is 8 pixels in rows 1, 2 and 3.
            width -= x;
            for (i = 0; i < width; i++) {
                _nativeBitmapRow[i] = color;
            }
            ax = width;
            while (y < height) {
                _nativeBitmap.setPixels(_nativeBitmapRow, 0, ax, x, y, width, 1);
                y++;
            }
        }
    }

    public void free() {
        if (_nativeBitmap != null) {
            _nativeBitmap = null;
        }
        _nativeBitmapRow = null;
    }

    public int getErrorCode() {
        return _errorCode;
    }

    public int getHeight() {
        return _height;
    }

    public android.graphics.Bitmap getNativeBitmap() {
        return _nativeBitmap;
    }

    public int getWidth() {
        return _width;
    }

    public boolean hasError() {
        return _error;
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        _error = true;
        // A nonzero loader code for the URL is taken as the error code. Otherwise the code is
        // ERROR_UNKNOWN (-1).
        if (canDetermineError()) {
            _errorCode = _fileLoader.getErrorCodeForUrl(_url);
        } else {
            _errorCode = ERROR_UNKNOWN;
        }
    }

    @Override
    public void onBitmapLoaded(android.graphics.Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        setNativeBitmap(bitmap);
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
    }

    public void setError() {
        _error = true;
        _errorCode = ERROR_UNKNOWN;
    }

    public void setErrorCode(int value) {
        _errorCode = value;
    }

    /**
     * Only the reported width and height change; the native bitmap is left as it is.
     */
    public void setMockSize(int width, int height) {
        _width = width;
        _height = height;
    }

    public void setNativeBitmap(android.graphics.Bitmap bitmap) {
        // Once cancel has been called, a bitmap delivered afterwards is not attached, and
        // available stays false.
        if (_cancelled) {
            return;
        }

        _nativeBitmap = bitmap;
        _width = bitmap.getWidth();
        _height = bitmap.getHeight();
    }

    // Collects consecutive pixels of a row and writes them in one call; x and y both negative flush the row.
    public void setPixel(int x, int y, int color) {
        // With no run pending, this pixel starts a new run.
        if (_nativeBitmapRowX < 0) {
            _nativeBitmapRowX = x;
            _nativeBitmapRowY = y;
            _nativeBitmapRow[0] = color;
            _nativeBitmapRowCount = 1;
            return;
        }
        if (x < 0 && y < 0) {
            if (_nativeBitmapRowCount > 0) {
                _nativeBitmap.setPixels(_nativeBitmapRow, 0, _nativeBitmapRowCount, _nativeBitmapRowX, _nativeBitmapRowY, _nativeBitmapRowCount, 1);
            }
            _nativeBitmapRowX = -1;
            _nativeBitmapRowY = -1;
            _nativeBitmapRowCount = 0;
        } else if (_nativeBitmapRowY == y && _nativeBitmapRowX + _nativeBitmapRowCount == x) {
            _nativeBitmapRow[_nativeBitmapRowCount] = color;
            _nativeBitmapRowCount++;
        } else {
            // Any other position writes the pending run first, then starts a new run. So (0,3)
            // after the run above writes 2 pixels at (5,2) and begins a run at (0,3).
            _nativeBitmap.setPixels(_nativeBitmapRow, 0, _nativeBitmapRowCount, _nativeBitmapRowX, _nativeBitmapRowY, _nativeBitmapRowCount, 1);
            _nativeBitmapRowX = x;
            _nativeBitmapRowY = y;
            _nativeBitmapRow[0] = color;
            _nativeBitmapRowCount = 1;
        }
    }

    public void setPixelPos(int x, int y) {
        Timber.w("Bitmap.setPixelPos() - unimplemented");
    }

}
