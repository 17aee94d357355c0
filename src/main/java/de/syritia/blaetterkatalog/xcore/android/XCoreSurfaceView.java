/*
 * Hosts the catalog's OpenGL ES 2 rendering and turns touch input into renderer calls. init
 * creates an XCoreRenderer and starts continuous rendering. onTouchEvent then sorts gestures into
 * one-finger touches or two-finger pinches, using the _touch, _pinch and _move flags, and posts
 * each callback through queueEvent so it runs on the GL thread. Search and page-navigation calls
 * go to the Application held by the renderer, so they need init to have run first.
 */
package de.syritia.blaetterkatalog.xcore.android;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.ApplicationConfig;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchQueryProcessor;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.XCoreListener;

import timber.log.Timber;

/**
 * A view container where OpenGL ES graphics can be drawn on screen.
 * This view can also be used to capture touch events, such as a user
 * interacting with drawn objects.
 */
public class XCoreSurfaceView extends GLSurfaceView implements SearchQueryProcessor {

    /**
     * Stays null until init or setUpRenderer runs; onTouchEvent, getXCore and destroy check for
     * that case.
     */
    private XCoreRenderer mRenderer;

    /**
     * Last position accepted by onTouchEvent; the touch-slop test for the first move measures its
     * distance from here.
     */
    private float mPreviousX;
    private float mPreviousY;

    /**
     * Gesture state: _touch is a one-finger gesture, _pinch a two-finger gesture, _move means the
     * slop was exceeded; ACTION_UP and ACTION_CANCEL clear all three.
     */
    private boolean _touch = false;
    private boolean _pinch = false;
    private boolean _move = false;

    /**
     * Static, so every instance shares it; each setup call overwrites it with the device's scaled
     * touch slop in pixels.
     */
    static float MIN_MOVE_DIST = 5;

    public XCoreSurfaceView(Context context) {
        super(context);
        setup(context, null, -1, 0, null);
    }

    public XCoreSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, null, -1, 0, null);
    }

    /**
     * Static accessor used by the queued Runnables to reach the renderer from the GL thread.
     */
    public static XCoreRenderer getRenderer(XCoreSurfaceView view) {
        return view.mRenderer;
    }

    /**
     * Asks for an OpenGL ES 2 context, keeps the EGL context across pauses, and picks an RGBA
     * 8-8-8-8 config with a 16-bit depth buffer and no stencil. It must run before setRenderer is
     * called.
     */
    private void setup(Context context, String base, int firstPage, int firstPageLayer, XCoreListener listener) {
        setEGLContextClientVersion(2);
        setPreserveEGLContextOnPause(true);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);

        MIN_MOVE_DIST = ViewConfiguration.get(context).getScaledTouchSlop();

        Timber.d("use scale touch slop of %f", new Object[]{MIN_MOVE_DIST});

    }

    @Override
    public void cancelSearch() {
        getXCore().stopSearch();
    }

    public void destroy() {
        Timber.d("destroy", new Object[0]);

        if (mRenderer != null) {
            mRenderer.destroy();
        }
    }

    @Override
    public void doSearch(String query, String searchPages, boolean caseSensitive) {
        getXCore().search(query, searchPages, caseSensitive);
    }

    public Application getXCore() {
        return mRenderer != null ? mRenderer.getXCore() : null;
    }

    public void init(CatalogDisplayConfiguration catalogDisplayConfiguration, String base, ApplicationConfig config, XCoreListener listener) {
        setUpRenderer(catalogDisplayConfiguration, base, config, listener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Timber.d("onDetachedFromWindow", new Object[0]);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.debug("XCoreSurfaceView", "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.debug("XCoreSurfaceView", "onResume");
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent e) {
        // With no renderer the event is not consumed, so it falls through to other handlers.
        if (mRenderer == null) {
            return false;
        }

        boolean lastEventWasMove = false;
        boolean handled = true;
        float x = e.getX();
        float y = e.getY();

        int pC = e.getPointerCount();

        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (pC == 1) {
                    // x and y are captured at event time, and the Runnable runs later on the GL
                    // thread, where renderer state is touched.
                    queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            getRenderer(XCoreSurfaceView.this).onTouchDown(x, y);
                        }
                    });

                    _touch = true;
                    _pinch = false;
                    _move = false;
                }
                else if (pC == 2) {
                    _touch = false;
                    _pinch = true;
                    _move = false;

                    final float x2 = e.getX(1);
                    final float y2 = e.getY(1);

                    queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            getRenderer(XCoreSurfaceView.this).onPinchDown(x, y, x2, y2);
                        }
                    });
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Before the first real move, a movement within the slop in both axes is ignored.
                // mPreviousX/Y then stay at the down point. Example: with a slop of 8 and a down
                // at x=100, a move to 105 is dropped, and a move to 110 starts _move.
                if (!_pinch && !_move && !(Math.abs(x - mPreviousX) > MIN_MOVE_DIST) && !(Math.abs(y - mPreviousY) > MIN_MOVE_DIST)) {
                    lastEventWasMove = true;
                    break;
                }

                // Once set, later moves skip the slop test until the gesture ends.
                _move = true;

                if (pC == 1) {
                    if (_touch) {
                        queueEvent(new Runnable() {
                            @Override
                            public void run() {
                                getRenderer(XCoreSurfaceView.this).onTouchMove(x, y);
                            }
                        });
                    }
                }
                else if (pC == 2) {
                    // A second finger during a one-finger gesture turns it into a pinch without
                    // sending onTouchUp; from then on only pinch moves are forwarded.
                    if (_touch) {
                        _touch = false;
                        _pinch = true;
                    }

                    if (_pinch) {
                        final float x2 = e.getX(1);
                        final float y2 = e.getY(1);

                        queueEvent(new Runnable() {
                            @Override
                            public void run() {
                                getRenderer(XCoreSurfaceView.this).onPinchMove(x, y, x2, y2);
                            }
                        });
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A pinch ends with onPinchUp and no coordinates; a one-finger gesture ends with
                // onTouchUp at the release point. Returning false here tells the framework the up
                // event was not consumed.
                if (_pinch) {
                    queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            getRenderer(XCoreSurfaceView.this).onPinchUp();
                        }
                    });
                }
                else if (_touch) {
                    queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            getRenderer(XCoreSurfaceView.this).onTouchUp(x, y);
                        }
                    });
                }

                _pinch = false;
                _touch = false;
                _move = false;
                handled = false;
                break;
            default:
                break;
        }

        // Ignored sub-slop moves leave the reference point unchanged, so small moves add up until
        // the slop is passed.
        if (!lastEventWasMove) {
            mPreviousX = x;
            mPreviousY = y;
        }
        return handled;
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        // The renderer is paused whenever the window stops being visible; becoming visible again
        // does not resume it here.
        if (visibility != VISIBLE) {
            if (mRenderer != null) {
                mRenderer.pause();
            }
            Timber.d("onWindowVisibilityChanged to %d", new Object[]{visibility});
        }
    }

    public void setUpRenderer(CatalogDisplayConfiguration catalogDisplayConfiguration, String base, ApplicationConfig config, XCoreListener listener) {
        // GLSurfaceView allows setRenderer only once per view and throws otherwise, so this method
        // and init must run a single time.
        mRenderer = new XCoreRenderer(catalogDisplayConfiguration, getContext(), base, listener, config);
        setRenderer(mRenderer);
        // Continuous mode redraws every frame rather than only on requestRender.
        setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }

    public void showFirstPage() {
        getXCore().setFirstPage();
    }

    public void showLastPage() {
        getXCore().setLastPage();
    }

    public void showNextPage() {
        getXCore().setNextPage();
    }

    public void showPageWithId(String pageId) {
        getXCore().setPageById(pageId);
    }

    public void showPageWithIndex(int pageIndex) {
        getXCore().setPageByIndex(pageIndex);
    }

    public void showPreviousPage() {
        getXCore().setPreviousPage();
    }
}
