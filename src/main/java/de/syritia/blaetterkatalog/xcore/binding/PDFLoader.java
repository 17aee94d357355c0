/*
 * Renders rectangular tiles of the first page of a PDF file using Android's PdfRenderer. A caller
 * creates it with an ident, which appears only in log lines, and calls startDecodePdf to open the
 * file descriptor, the renderer and page 0. It then asks generateTileBitmap for tiles; each tile
 * is drawn on its own new thread into a Bitmap holder that is returned at once and filled later.
 * Finally cleanup or cancel closes everything. Rendering and closing both hold the lock on
 * PDFLoader.class, which is class-wide and shared by every instance.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import de.syritia.blaetterkatalog.android.codebase.app.util.IOUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import timber.log.Timber;

public class PDFLoader {
    private String ident = null;

    private File _pdfFile = null;
    /**
     * 0 until a failure is seen, 1 after FileNotFoundException, 2 after another IOException or a
     * SecurityException in startDecodePdf; nothing in this class resets it.
     */
    private int _error = 0;
    /**
     * Set when startDecodePdf begins; cleanup logs the time elapsed since then.
     */
    private long pdfStartTime;
    private ParcelFileDescriptor pfd = null;
    private PdfRenderer renderer = null;
    private PdfRenderer.Page page = null;

    public PDFLoader(String ident) {
        this.ident = ident;
    }

    /**
     * True only when startDecodePdf got as far as opening page 0 and cleanup has not run since; a
     * partial open leaves some fields set but still yields false.
     */
    public boolean available() {
        if (_pdfFile == null) {
            return false;
        }
        if (pfd == null) {
            return false;
        }
        if (renderer == null) {
            return false;
        }
        if (page == null) {
            return false;
        }

        return true;
    }

    public void cancel() {
        cleanup();
    }

    @TargetApi(21)
    public void cleanup() {
        // Closing holds the same class lock as page.render, so a close cannot run in the middle of
        // a render that already holds it; the fields are nulled so available() reports false
        // afterwards.
        synchronized (PDFLoader.class) {
            IOUtil.closeQuietly(pfd);
            pfd = null;

            if (page != null) {
                page.close();
                page = null;
            }
            if (renderer != null) {
                renderer.close();
                renderer = null;
            }
        }

        // The elapsed time is logged even when nothing was opened.
        final long pdfEndTime = System.currentTimeMillis();
        Timber.d("Finished rendering PDF FILE in " + (pdfEndTime - pdfStartTime) + " for " + ident, new Object[0]);
    }

    /**
     * Returns null when nothing is open, otherwise an empty Bitmap holder at once; the new thread
     * later calls setNativeBitmap, or setError on any Throwable. x and y are the tile's top-left
     * corner in output pixels of the page scaled to width by height.
     */
    @TargetApi(21)
    public Bitmap generateTileBitmap(final int x, final int y, final int tileSize, final int width, final int height) {
        if (!available()) {
            return null;
        }
        final Bitmap _targetBitmap = new Bitmap();
        Thread renderThread = new Thread() {
            @Override
            public void run() {
                try {
                    int origTileSize = tileSize;
                    int origLargeHeight = page.getHeight();
                    int origLargeWidth = page.getWidth();

                    // Example: a 500x700 page requested at width 1000 and height 1400 gives a
                    // scale of 2.0 on both axes; the two factors differ when the requested size
                    // does not keep the page's aspect ratio.
                    float scaleFactorWidth = (float) width / (float) origLargeWidth;
                    float scaleFactorHeight = (float) height / (float) origLargeHeight;

                    Matrix matrix = new Matrix();
                    matrix.setScale(scaleFactorWidth, scaleFactorHeight);

                    int _x0 = x;
                    int _y0 = y;
                    int _x1 = x;
                    int _y1 = y;

                    if (_x1 > width) {
                        Timber.d("_x1 > origLargeWidth", new Object[0]);
                    }
                    if (_y1 > height) {
                        Timber.d("_y1 > origLargeHeight", new Object[0]);
                    }

                    // Clips the last column and row to the scaled page: with width 1000, tileSize
                    // 256 and x 896, _w becomes 104 while _h stays 256 when y is 0.
                    int _w = origTileSize;
                    if (_x1 + origTileSize > width) {
                        _w = width - _x1;
                    }

                    int _h = origTileSize;
                    if (_y1 + origTileSize > height) {
                        _h = height - _y1;
                    }

                    int translateX = _x0;
                    int translateY = _y0;
                    // Translating after scaling moves scaled point (x, y) to the bitmap's (0, 0);
                    // in the example, page coordinate 448 scales to 896 and lands at 0.
                    matrix.postTranslate(-translateX, -translateY);

                    android.graphics.Bitmap retBitmap = android.graphics.Bitmap.createBitmap(_w, _h,
                            android.graphics.Bitmap.Config.ARGB_8888);

                    Paint paint = new Paint();
                    Canvas canvas = new Canvas(retBitmap);
                    paint.setColor(Color.WHITE);
                    paint.setStyle(Paint.Style.FILL);
                    // A new ARGB_8888 bitmap starts transparent, so the white fill makes areas
                    // where the page draws nothing come out white.
                    canvas.drawRect(0, 0, retBitmap.getWidth(), retBitmap.getHeight(), paint);
                    paint.reset();

                    // render the page section into the tile
                    synchronized (PDFLoader.class) {
                        // If cleanup has already nulled page, the resulting exception is caught
                        // below and the holder gets setError instead of a bitmap.
                        page.render(retBitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    }
                    _targetBitmap.setNativeBitmap(retBitmap);

                } catch (Throwable t) {
                    _targetBitmap.setError();
                }
            }
        };
        renderThread.start();

        return _targetBitmap;
    }

    public int getErrorCode() {
        return _error;
    }

    public String getIdent() {
        return ident;
    }

    public boolean hasError() {
        return (_error != 0);
    }

    public boolean isCancelled() {
        // Always false; cancel closes resources but does not change this.
        return false;
    }

    /**
     * Opens page 0 only. Error code 1 means the file was not found, and 2 means any other I/O
     * failure or a protected file. FileNotFoundException is an IOException, so its catch must come first. On failure,
     * whatever was already opened stays set until cleanup().
     */
    @TargetApi(21)
    public void startDecodePdf(File pdfFile) {
        _pdfFile = pdfFile;
        pdfStartTime = System.currentTimeMillis();
        try {
            pfd = ParcelFileDescriptor.open(_pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(pfd);
            page = renderer.openPage(0);
        } catch (FileNotFoundException e) {
            _error = 1;
            Timber.d(e, "FileNotFoundException for: " + ident, new Object[0]);
        } catch (IOException e) {
            _error = 2;
            Timber.d(e, "IOException for: " + ident, new Object[0]);
        } catch (SecurityException e) {
            _error = 2;
            Timber.d(e, "SecurityException for: " + ident, new Object[0]);
        }
    }
}
