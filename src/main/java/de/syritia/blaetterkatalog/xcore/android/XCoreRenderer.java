/*
 * Drives the catalog engine from a GLSurfaceView and relays the engine's events to an outer
 * listener. onSurfaceCreated creates the engine through XCoreStartup.startup and registers this
 * object as its listener. Each frame is drawn at the size that onSurfaceChanged stores in the
 * shared display configuration, and size or two-page changes come back through
 * onConfigurationChanged as engine layout changes. Most engine callbacks are reposted to a Handler
 * so the outer listener runs on that handler's thread, while touch and pinch input goes straight
 * to the engine. destroy() shuts the engine down and clears its references, after which frames and
 * input are ignored.
 */
package de.syritia.blaetterkatalog.xcore.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.ApplicationConfig;
import de.syritia.blaetterkatalog.xcore.binding.FileLoader;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.ImageGalleryPictureArray;
import de.syritia.blaetterkatalog.xcore.binding.IntArray;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.PageArray;
import de.syritia.blaetterkatalog.xcore.binding.PopupVideo;
import de.syritia.blaetterkatalog.xcore.binding.SearchResult;
import de.syritia.blaetterkatalog.xcore.binding.StringMap;
import de.syritia.blaetterkatalog.xcore.binding.TocElement;
import de.syritia.blaetterkatalog.xcore.binding.XCoreListener;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import timber.log.Timber;

public class XCoreRenderer implements GLSurfaceView.Renderer, XCoreListener, CatalogDisplayConfiguration.OnConfigurationChangeListener {
    /**
     * A single context is shared by all instances: each constructor overwrites it, destroy()
     * clears it, and getCurrentXCoreContext() exposes it statically.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;
    /**
     * Frame counter that advances only when SLOW_FRAME is positive; onDrawFrame uses it to skip
     * frames.
     */
    int slow = 0;
    /**
     * When positive, only every SLOW_FRAME-th onDrawFrame call renders; at zero or below, every
     * call renders.
     */
    int SLOW_FRAME = 0;
    /**
     * Frame-time logging threshold in milliseconds; any negative value turns the timing log off.
     */
    int SHOW_FRAME_TIME = -1;
    private String baseUrl;
    private final CatalogDisplayConfiguration displayConfig;
    private XCoreListener xCoreListener;
    private Application xCore;
    private ApplicationConfig applicationConfig;
    /**
     * Created in the constructor, so it posts to the looper of the thread that built the renderer.
     */
    private Handler handler;
    /**
     * Created in onSurfaceCreated, then passed to every render call and to engine shutdown.
     */
    private GL glWrapper;

    /**
     * Registers itself as the configuration's listener and stores the shared context before
     * detectDisplayMode runs, so the initial layout already reflects the two-page flag and the
     * current orientation. Annotations are switched on, with marker overlap off, in the config
     * that later starts the engine.
     */
    public XCoreRenderer(CatalogDisplayConfiguration config, Context context, String baseUrl, XCoreListener xCoreListener, ApplicationConfig applicationConfig) {
        this.displayConfig = config;

        config.setOnConfigurationChangeListener(this);
        XCoreRenderer.mContext = context;
        this.baseUrl = baseUrl;
        this.xCoreListener = xCoreListener;
        applicationConfig.setShowAnnotations(true);
        applicationConfig.setAnnotationsMarkerOverlap(false);
        this.applicationConfig = applicationConfig;
        applicationConfig.setInitialLayout(detectDisplayMode(mContext));
        // new Handler() needs a Looper on the constructing thread; Android throws an exception if
        // there is none.
        this.handler = new Handler();

        this.onConfigurationChanged(config, mContext);
    }

    /**
     * Returns landscape only when two-page mode is on and the stored context reports a
     * non-portrait orientation; every other case, including no context at all, yields portrait.
     * The static context takes priority, and the argument is used only when the static one is
     * null. For example, two pages on with a landscape device gives LAYOUT_LANDSCAPE, and two
     * pages off gives LAYOUT_PORTRAIT on any device.
     */
    private int detectDisplayMode(Context context) {
        if (mContext != null
                || context != null) {
            if (displayConfig.isShowTwoPages()) {
                if (mContext == null) {
                    mContext = context;
                }

                if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    return Application.LAYOUT_PORTRAIT;
                } else {
                    return Application.LAYOUT_LANDSCAPE;
                }
            }
        }

        return Application.LAYOUT_PORTRAIT;
    }

    /**
     * Returns the context last passed to any constructor, or null after destroy().
     */
    public static Context getCurrentXCoreContext() {
        return mContext;
    }

    /**
     * Only logs; the event that found no listener is dropped.
     */
    private void handleXCoreListenerIsNull(String functionName) {
        Timber.e("Trying to access XCoreListener in XCoreRender from method '%s' while it's null.", functionName);
    }

    /**
     * The order matters here. The GL wrapper is prepared for shutdown before the engine is
     * destroyed with it, and temporary PDF files are deleted while the context is still set.
     * Clearing xCore turns later frames, touches and pause calls into no-ops.
     */
    public void destroy() {
        Timber.i("xcore.destroy %s", this.xCore);
        if (xCore != null) {
            glWrapper.prepareShutdown();
            xCore.destroy(glWrapper);
        }

        if (mContext != null) {
            FileLoader.deleteAllTempPDFFiles(mContext);
        }

        xCore = null;
        xCoreListener = null;
        glWrapper = null;
        mContext = null;
        handler = null;
        applicationConfig = null;
        baseUrl = null;
    }

    public Application getXCore() {
        return xCore;
    }

    @Override
    public void onAdd2Cart(final String artno, final StringMap query, final boolean longPress) {
        // The listener is checked when the posted task runs, not when it is posted, because
        // destroy() may have cleared it in between; the final parameters are captured for that
        // later run.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (xCoreListener != null) {
                    xCoreListener.onAdd2Cart(artno, query, longPress);
                } else {
                    handleXCoreListenerIsNull("onAdd2Cart");
                }
            }
        });
    }

    @Override
    public void onAnnotationMove(String id, String annotationId, int color, String text, String name, String linecolor,
                                 int fontsize, int note, boolean moving) {
        // Forwarded immediately on the calling thread, with no handler hop, unlike the posted
        // callbacks here.
        xCoreListener.onAnnotationMove(id, annotationId, color, text, name, linecolor, fontsize, note, moving);
        Timber.e("onAnnotationMove");
    }

    @Override
    public void onAnnotationSave(final int annotationType, final String pageId, final String annotationId, final String data,
                                 final int x, final int y, final boolean showNoteTextDialog) {
        // Posts through a fresh main-looper Handler rather than the stored one, so this reaches
        // the main thread even if the renderer was built on another thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (xCoreListener != null) {
                    xCoreListener.onAnnotationSave(annotationType, pageId, annotationId, data, x, y, showNoteTextDialog);
                    Timber.e("onAnnotationSave");
                } else {
                    handleXCoreListenerIsNull("onAnnotationSave");
                }
            }
        });
    }

    @Override
    public void onAnnotationStrokeFinished() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (xCoreListener != null) {
                    xCoreListener.onAnnotationStrokeFinished();
                    Timber.e("onAnnotationStrokeFinished");
                } else {
                    handleXCoreListenerIsNull("onAnnotationStrokeFinished");
                }
            }
        });
    }

    @Override
    public void onAnnotationStrokeStart() {
        // Like onAnnotationMove and onAnnotationTap, this is forwarded synchronously on the thread
        // the engine calls from.
        xCoreListener.onAnnotationStrokeStart();
        Timber.e("onAnnotationStrokeStart");
    }

    @Override
    public void onAnnotationTap(int linecolor, String id, String annotationId, int width, int height) {
        xCoreListener.onAnnotationTap(linecolor, id, annotationId, width, height);
        Timber.e("onAnnotationTap");
    }

    @Override
    public void onArticleLink(final String id, final String url, final String jsonUrl, final String dataUrl) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (xCoreListener != null) {
                    xCoreListener.onArticleLink(id, url, jsonUrl, dataUrl);
                } else {
                    handleXCoreListenerIsNull("onArticleLink");
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(CatalogDisplayConfiguration config, Context context) {
        // Before onSurfaceCreated there is no engine to notify, so changes at that stage are not
        // forwarded. A null context from setSize makes detectDisplayMode fall back to the stored
        // static context.
        if (this.xCore != null) {
            this.xCore.onLayoutChange(detectDisplayMode(context));
        }
    }

    @Override
    public void onCustomLinkClickBehaviour(final String clickBehaviour, final StringMap customData) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (xCoreListener != null) {
                    xCoreListener.onCustomLinkClickBehaviour(clickBehaviour, customData);
                } else {
                    handleXCoreListenerIsNull("onCustomLinkClickBehaviour");
                }
            }
        });
    }

    @Override
    public void onDrawFrame(GL10 gl10) {
        // Nothing is drawn before the engine exists, after destroy(), or after a failed startup.
        if (xCore == null) return;

        // Example with SLOW_FRAME = 3: calls one and two skip, call three renders because 3 % 3 ==
        // 0, and then calls six, nine and so on render.
        if (SLOW_FRAME > 0) slow++;

        if (SLOW_FRAME <= 0 || slow % SLOW_FRAME == 0) {
            // The slow counter stays at zero when throttling is off, so this log appears only in
            // slow mode.
            if (slow > 0) Log.debug("SLOW", "render frame " + slow);

            long t0 = System.currentTimeMillis();
            xCore.beginFrame();
            // Draws into a viewport covering the whole surface, using the size last stored by
            // onSurfaceChanged; before any size is stored, both dimensions are zero.
            xCore.renderFrame(glWrapper, displayConfig.getWidth(), displayConfig.getHeight(), 0, 0, displayConfig.getWidth(), displayConfig.getHeight());
            xCore.endFrame();

            // Example with SHOW_FRAME_TIME = 16: a frame taking 20 ms is logged, and one taking 10
            // ms is not.
            if (SHOW_FRAME_TIME >= 0) {
                long dt = System.currentTimeMillis() - t0;
                if (dt >= SHOW_FRAME_TIME) {
                    Log.debug("FPS", "FrameTime " + dt);
                }
            }
        }
    }

    @Override
    public void onGotoLink(final String url, final String type) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (xCoreListener != null) {
                    xCoreListener.onGotoLink(url, type);
                } else {
                    handleXCoreListenerIsNull("onGotoLink");
                }
            }
        });
    }

    @Override
    public void onImageGallery(final ImageGalleryPictureArray pictures, final int width, final int height, final String tooltip) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (xCoreListener != null) {
                    xCoreListener.onImageGallery(pictures, width, height, tooltip);
                } else {
                    handleXCoreListenerIsNull("onImageGallery");
                }
            }
        });
    }

    @Override
    public void onInitError(final String errorCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (xCoreListener != null) {
                    xCoreListener.onInitError(errorCode);
                } else {
                    handleXCoreListenerIsNull("onInitError");
                }
            }
        });
    }

    @Override
    public void onInitialized(final PageArray pageList) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (xCoreListener != null) {
                    xCoreListener.onInitialized(pageList);
                } else {
                    handleXCoreListenerIsNull("onInitialized");
                }
            }
        });
    }

    @Override
    public void onJump2Page(final int pageIndex) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (xCoreListener != null) {
                    xCoreListener.onJump2Page(pageIndex);
                } else {
                    handleXCoreListenerIsNull("onJump2Page");
                }
            }
        });
    }

    @Override
    public void onPageChanged(final IntArray pageIndex) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (xCoreListener != null) {
                    xCoreListener.onPageChanged(pageIndex);
                } else {
                    handleXCoreListenerIsNull("onPageChanged");
                }
            }
        });
    }

    @Override
    public void onPageCurlEvent(int pageIndex) {
        // Forwarded synchronously, like the annotation move, tap and stroke-start events.
        xCoreListener.onPageCurlEvent(pageIndex);
        Timber.e("onPageCurlEvent");
    }

    /**
     * Pinch and touch input goes straight to the engine on the caller's thread. It is dropped
     * while no engine exists, before onSurfaceCreated produced one or after destroy().
     */
    public void onPinchDown(float x1, float y1, float x2, float y2) {
        if (xCore != null) xCore.onPinchDown(x1, y1, x2, y2);
    }

    public void onPinchMove(float x1, float y1, float x2, float y2) {
        if (xCore != null) xCore.onPinchMove(x1, y1, x2, y2);
    }

    public void onPinchUp() {
        if (xCore != null) xCore.onPinchUp();
    }

    @Override
    public void onPopupVideo(final PopupVideo popupVideo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (xCoreListener != null) {
                    xCoreListener.onPopupVideo(popupVideo);
                } else {
                    handleXCoreListenerIsNull("onPopupVideo");
                }
            }
        });
    }

    @Override
    public void onSearchFinished(final SearchResult results) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (xCoreListener != null) {
                    xCoreListener.onSearchFinished(results);
                } else {
                    handleXCoreListenerIsNull("onSearchFinished");
                }
            }
        });
    }

    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height) {
        // Zero or negative sizes are logged and ignored, so a valid stored size is not
        // overwritten. A valid size causes a configuration change only if it differs from the
        // stored one.
        if (width > 0 && height > 0) {
            Timber.i("onSurfaceChanged to %d x %d", width, height);
            displayConfig.setSize(width, height);
        } else {
            Timber.i("IGNORE INVALID onSurfaceChanged width: %d; height: %d", width, height);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
        Timber.i("onSurfaceCreated");
        // Startup uses the baseUrl and config prepared in the constructor. A null result leaves no
        // listener and no GL wrapper, so frames keep being skipped.
        xCore = XCoreStartup.startup(baseUrl, applicationConfig);
        if (xCore == null)
            return;

        // Registering this object routes the engine's events through the relay methods in this
        // class.
        xCore.addListener(this);
        glWrapper = new GL();
    }

    @Override
    public void onTocLoaded(final TocElement toc) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (xCoreListener != null) {
                    xCoreListener.onTocLoaded(toc);
                } else {
                    handleXCoreListenerIsNull("onTocLoaded");
                }
            }
        });
    }

    public void onTouchDown(float x, float y) {
        if (xCore != null) xCore.onTouchDown(x, y);
    }

    public void onTouchMove(float x, float y) {
        if (xCore != null) xCore.onTouchMove(x, y);
    }

    public void onTouchUp(float x, float y) {
        if (xCore != null) xCore.onTouchUp(x, y);
    }

    @Override
    public void onYouTube(final String videoUrl) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (xCoreListener != null) {
                    xCoreListener.onYouTube(videoUrl);
                } else {
                    handleXCoreListenerIsNull("onYouTube");
                }
            }
        });
    }

    @Override
    public void onZoomChanged(final boolean zoom) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (xCoreListener != null) {
                    xCoreListener.onZoomChanged(zoom);
                } else {
                    handleXCoreListenerIsNull("onZoomChanged");
                }
            }
        });
    }

    public void pause() {
        // Only forwards to the engine; with no engine, before startup or after destroy(), it just
        // logs.
        Timber.i("xcore.pause %s", this.xCore);
        if (xCore != null) {
            xCore.pause();
        }
    }

}
