package de.syritia.blaetterkatalog.xcore;

import animation.ArticleLinkArea;
import animation.CachedResource;
import animation.CatalogModel;
import animation.LinkArea;
import animation.LoadableImage;
import animation.MapArea;
import animation.ModelBase;
import animation.PageRenderer;
import animation.RasterImage;
import animation.RasterfariPageScript;
import animation.Rect2;
import animation.RenderContext;
import animation.StatusLog;
import animation.TextureLoader;
import animation.TiledPdfImage;
import animation.ValueConverter;
import animation.Vector2D;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.IntArray;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.XCoreListener;
import de.syritia.blaetterkatalog.xcore.model.Annotation;
import de.syritia.blaetterkatalog.xcore.model.PageModel;

// ============================================================================
// Application holds the state structure of the application
// and defines how to render it
// ============================================================================
public class Application extends ModelBase {

    // image used by the load test, kept static across load test steps
    private static LoadableImage loadTestImage;

    // xcore configuration structure
    private static ApplicationConfig config;

    /**
     * Ongoing user input keeps isRenderingRequired true.
     */
    private boolean userInteraction;

    /**
     * Image cache queried by the page prefetch. It must be set before prefetching.
     */
    private RasterfariPageScript imageCache;

    private PageRenderer[] pageRenderer;

    private int frameCounter;

    /**
     * Once set, isRenderingRequired answers false whatever else is going on.
     */
    private boolean destroyed = false;

    /**
     * A magnitude above 1.0 counts as scrolling, both for animation and for rendering.
     */
    private double pageScrollPos = 0.0;

    private int lastTouchTime = 0;
    private int lastPinchTime = 0;
    private int lastTapTime = 0;

    // 1 shows a single page, otherwise a double page spread is shown
    private int layout = 1;

    /**
     * In a spread this page is shown together with the page before it.
     */
    private int currentPageIndex = 0;

    // tracker for first frame init
    private boolean doFirstFrameInit = true;
    // error flag
    private boolean hasError = false;
    /**
     * Rendering can settle into idle only after the fly-in is done and the first frame is
     * initialised.
     */
    private boolean flyInDone = false;

    // Main Catalog Model holding the application model (pages)
    private CatalogModel catalogModel;

    /**
     * zoomTime is considered settled once it is within 0.001 of zoomTimeTarget.
     */
    private double initialZoom;
    private double zoomTime;
    private double zoomTimeTarget;

    private boolean dragging;
    private boolean pinching;
    private boolean curling;
    private boolean endCurlRequested;

    /**
     * Kept between 0 and the length of autoCurlTouchCoords by updateAutoCurlPos.
     */
    private int autoCurlTouchCoordsCount;
    private Vector2D[] autoCurlTouchCoords;
    private boolean ignoreTouchMoveAfterPinchUp;
    private Vector2D pageSize;
    /**
     * An offset above 0.001 on either axis keeps frames rendering. It must be non-null once the
     * application is idle.
     */
    private Vector2D baseViewport;

    private boolean annotationDragging;
    private boolean pageChangePending;
    private boolean zoomChangePending;

    @Override
    public final Object invokeMethod(String method, Object[] arguments) {
        // A switch on a null String throws NullPointerException, so a null method name goes
        // straight to the base class.
        if (method == null) {
            return super.invokeMethod(method, arguments);
        }
        switch (method) {
            case "cancelDrawAnnotation":
                cancelDrawAnnotation();
                break;
            case "isPageVisible":
            {
                PageModel page = (PageModel) arguments[0];
                // Example: with currentPageIndex 4, a single page shows only page 4, while a
                // spread shows pages 3 and 4. At index 0 a spread shows only page 0, since no page
                // has index -1.
                if (layout == 1) {
                    return page.pageIndex == currentPageIndex;
                }
                // a double page spread shows the current and the preceding page
                return page.pageIndex == currentPageIndex - 1 || page.pageIndex == currentPageIndex;
            }
            case "isAnnotationUndoPossible":
                return isAnnotationUndoPossible();
            case "dispatchOnApplicationReady":
                notifyInitialized();
                break;
            case "getArticleSummaryUrlJson":
                return getArticleSummaryUrlJson();
            case "updateAutoCurl":
                updateAutoCurl(ValueConverter.toInt(arguments[0]));
                break;
            case "isPageCurlEnabled":
                // Reads the static config, which must be set before this call.
                return config.pageCurlEnabled;
            case "showInstanceCounters":
                break;
            case "isAutoCurling":
                return isAutoCurling();
            case "renderFrame":
                return renderFrame((GL) arguments[0],
                    ValueConverter.toInt(arguments[1]),
                    ValueConverter.toInt(arguments[2]),
                    ValueConverter.toInt(arguments[3]),
                    ValueConverter.toInt(arguments[4]),
                    ValueConverter.toInt(arguments[5]),
                    ValueConverter.toInt(arguments[6]));
            case "getCurrentPageName":
                return getCurrentPageName();
            case "logFatalErrorOnce":
                reportFatalError(ValueConverter.toStringValue(arguments[0]));
                break;
            case "_setNextPage":
                showNextPage(ValueConverter.toInt(arguments[0]));
                break;
            case "handleModels":
                return processModels();
            case "setPageById":
                setPageById(ValueConverter.toStringValue(arguments[0]));
                break;
            case "enterGcFreeZone":
                // Always answers FALSE. The argument must still be a Boolean, or the cast throws.
                ValueConverter.toBoolean((Boolean) arguments[0]);
                return Boolean.FALSE;
            case "getPageNumberByIndex":
                return getPageNumberByIndex(ValueConverter.toInt(arguments[0]));
            case "updateAutoCurlPos":
            {
                int delta = ValueConverter.toInt(arguments[0]);
                // Updates are applied only while a catalog exists and the count is positive. Once
                // a negative delta drives the count to 0, later calls here change nothing. With 10
                // recorded coordinates and a count of 8, a delta of +5 gives 13, which is clamped
                // to 10. A delta of -20 gives -12, which is clamped to 0.
                if (this.catalogModel != null && this.autoCurlTouchCoordsCount > 0) {
                    // keep the count within the recorded touch coordinates
                    this.autoCurlTouchCoordsCount += delta;
                    if (this.autoCurlTouchCoordsCount < 0) {
                        this.autoCurlTouchCoordsCount = 0;
                    }
                    if (this.autoCurlTouchCoordsCount > this.autoCurlTouchCoords.length) {
                        this.autoCurlTouchCoordsCount = this.autoCurlTouchCoords.length;
                    }
                }
                break;
            }
            case "dispatchOnCatalogImageDataLoaded":
                notifyCatalogImageDataLoaded();
                break;
            case "stopSearch":
                stopSearch();
                break;
            case "getNewProductsUrl":
                return getNewProductsUrl();
            case "isCurrentlyStillAnythingLoading":
                return isCurrentlyStillAnythingLoading();
            case "selectAnnotation":
                selectAnnotation(ValueConverter.toStringValue(arguments[0]), ValueConverter.toStringValue(arguments[1]));
                break;
            case "dispatchOnSearchLoaded":
                notifySearchFinished();
                break;
            case "onToggleThumbs":
                return Boolean.FALSE;
            case "undoLastAnnotationStroke":
                undoLastAnnotationStroke();
                break;
            case "saveDrawAnnotation":
                saveDrawAnnotation();
                break;
            case "resetInstanceCounters":
                Vector2D.resetInstanceCounters();
                break;
            case "dispatchOnAnnotationTap":
                dispatchAnnotationTap(ValueConverter.toInt(arguments[0]),
                        ValueConverter.toStringValue(arguments[1]),
                        ValueConverter.toStringValue(arguments[2]),
                        ValueConverter.toInt(arguments[3]),
                        ValueConverter.toInt(arguments[4]));
                break;
            // Clears drag and pinch state and the touch timers. Curl and annotation state are left
            // untouched.
            case "resetUserInputStatus":
                dragging = false;
                pinching = false;
                lastTapTime = 0;
                lastPinchTime = 0;
                lastTouchTime = 0;
                ignoreTouchMoveAfterPinchUp = false;
                break;
            case "getRasterfariImageDescription":
                return getRasterfariImage();
            case "render":
            {
                GL gl = (GL) arguments[0];
                RenderContext rc = (RenderContext) arguments[1];
                int x = ValueConverter.toInt(arguments[2]);
                int y = ValueConverter.toInt(arguments[3]);
                int width = ValueConverter.toInt(arguments[4]);
                int height = ValueConverter.toInt(arguments[5]);
                ValueConverter.toInt(arguments[6]);
                ValueConverter.toInt(arguments[7]);
                renderPage(gl, rc, x, y, width, height,
                    ValueConverter.toBoolean((Boolean) arguments[8]),
                    ValueConverter.toBoolean((Boolean) arguments[9]),
                    (PageRenderer) arguments[10],
                    (Rect2) arguments[11],
                    ValueConverter.toBoolean((Boolean) arguments[12]));
                break;
            }
            case "isRenderSlow":
                // Always reports 0.
                return 0;
            case "onLayoutChange":
                onLayoutChange(ValueConverter.toInt(arguments[0]));
                break;
            case "search":
                search(ValueConverter.toStringValue(arguments[0]), ValueConverter.toStringValue(arguments[1]),
                        ValueConverter.toBoolean((Boolean) arguments[2]));
                break;
            case "setNextPage":
                setNextPage();
                break;
            case "dispatchOnPageChanged":
                notifyPageChanged((IntArray) arguments[0]);
                break;
            case "checkPageMap":
                return checkPageMap((PageModel) arguments[0], (Vector2D) arguments[1],
                        ValueConverter.toBoolean((Boolean) arguments[2]),
                        ValueConverter.toBoolean((Boolean) arguments[3]),
                        ValueConverter.toBoolean((Boolean) arguments[4]));
            case "updateAnnotationNoteText":
                updateAnnotationNoteText(ValueConverter.toStringValue(arguments[0]),
                        ValueConverter.toStringValue(arguments[1]),
                        ValueConverter.toStringValue(arguments[2]));
                break;
            case "onCustomLinkArea":
                addToCart((LinkArea) arguments[0], ValueConverter.toBoolean((Boolean) arguments[1]));
                break;
            case "pageRendererForPage":
                return findPageView((PageModel) arguments[0]);
            case "getCurrentPageNumber":
                return getCurrentPageNumber();
            case "loadImageTestStart":
                break;
            case "getAnnotationDrawType":
                return getAnnotationDrawType();
            case "dispatchOnImageGallery":
                dispatchImageGallery((MapArea) arguments[0]);
                break;
            case "endPageCurl":
                finishCurl(ValueConverter.toBoolean((Boolean) arguments[0]), ValueConverter.toBoolean((Boolean) arguments[1]));
                break;
            case "dispatchOnZoomChanged":
                dispatchZoomChanged(ValueConverter.toBoolean((Boolean) arguments[0]));
                break;
            case "onPinchDown":
                onPinchDown(ValueConverter.toDouble(arguments[0]),
                        ValueConverter.toDouble(arguments[1]),
                        ValueConverter.toDouble(arguments[2]),
                        ValueConverter.toDouble(arguments[3]));
                break;
            case "onPinchMove":
                onPinchMove(ValueConverter.toDouble(arguments[0]),
                        ValueConverter.toDouble(arguments[1]),
                        ValueConverter.toDouble(arguments[2]),
                        ValueConverter.toDouble(arguments[3]));
                break;
            case "isInZoom":
                return isInZoom();
            case "dispatchOnAnnotationSave":
                dispatchOnAnnotationSave(ValueConverter.toInt(arguments[0]),
                        ValueConverter.toStringValue(arguments[1]),
                        ValueConverter.toStringValue(arguments[2]),
                        ValueConverter.toStringValue(arguments[3]),
                        ValueConverter.toInt(arguments[4]),
                        ValueConverter.toInt(arguments[5]),
                        ValueConverter.toBoolean((Boolean) arguments[6]));
                break;
            case "_setFirstPage":
                // Showing the first page is showPage with page index 0.
                showPage(0, ValueConverter.toInt(arguments[0]));
                break;
            case "dispatchOnAnnotationStrokeFinished":
                dispatchOnAnnotationStrokeFinished();
                break;
            case "updatePageNameDisplay":
                updatePageNameDisplay();
                break;
            case "removeListener":
                return removeListener((XCoreListener) arguments[0]);
            case "handlePageMap":
                return handleAnnotationTap((Vector2D) arguments[0],
                        ValueConverter.toBoolean((Boolean) arguments[1]),
                        ValueConverter.toBoolean((Boolean) arguments[2]),
                        ValueConverter.toBoolean((Boolean) arguments[3]));
            case "isIgnoreUserInput":
                return isIgnoringUserInput();
            case "shutdown":
                // Shutdown and destroy run the same teardown.
                destroy((GL) arguments[0]);
                break;
            case "getPageNameByPageId":
            {
                String pageId = ValueConverter.toStringValue(arguments[0]);
                // This lookup and the other name and id lookups require a loaded catalogModel, and
                // throw NullPointerException without one.
                return this.catalogModel.getPageNameByPageId(pageId);
            }
            case "setDrawAnnotationsActive":
                setDrawAnnotationsActive(ValueConverter.toInt(arguments[0]), ValueConverter.toBoolean((Boolean) arguments[1]));
                break;
            case "_setLastPage":
                showLastPage(ValueConverter.toInt(arguments[0]));
                break;
            case "loadTestStart":
            {
                int mode = ValueConverter.toInt(arguments[0]);
                GL gl = (GL) arguments[1];
                String path = ValueConverter.toStringValue(arguments[2]);
                Log.info("Application", "load test start");
                // Mode 1 replaces this application's catalogModel with a fresh one loading from
                // path. Modes 2 and 3 replace the shared static image. Any other mode only logs.
                if (mode == 1) {
                    (this.catalogModel = new CatalogModel()).load(path);
                    break;
                }
                if (mode == 2) {
                    // The texture loader is initialised only when no load test image exists yet.
                    // Later image tests reuse that initialisation.
                    if (loadTestImage == null) {
                        TextureLoader.init(gl);
                    }
                    loadTestImage = new RasterImage(ValueConverter.toStringValue("loadtest"), 0, 0, 0,
                            ValueConverter.toStringValue(path), ValueConverter.toStringValue("jpg"), null, 0, 1);
                    break;
                }
                if (mode == 3) {
                    if (loadTestImage == null) {
                        TextureLoader.init(gl);
                    }
                    loadTestImage = new TiledPdfImage(ValueConverter.toStringValue("loadtest"),
                            ValueConverter.toStringValue("pdfloaderx"), 0, 2048, 2888, 1024,
                            ValueConverter.toBoolean(Boolean.TRUE), ValueConverter.toStringValue(path),
                            ValueConverter.toStringValue("pdf"), null, 1);
                }
                break;
            }
            case "getCurrentTime":
                return GL.getTime();
            case "getPageIdByPageName":
            {
                String pageName = ValueConverter.toStringValue(arguments[0]);
                return this.catalogModel.getPageIdByPageName(pageName);
            }
            case "trackCurrentZoomPosition":
                break;
            case "loadCatalog":
                loadCatalog(ValueConverter.toStringValue(arguments[0]));
                break;
            case "_setPage":
                showPage(ValueConverter.toInt(arguments[0]), ValueConverter.toInt(arguments[1]));
                break;
            case "pause":
                pause();
                break;
            // Page maps are released before their references are dropped, first in the model, then
            // in each renderer. A missing model, a missing renderer array or null entries are
            // skipped.
            case "clearPageMaps":
            {
                CatalogModel model = this.catalogModel;
                if (model != null) {
                    int count = model.getPageCount();
                    for (int index = 0; index < count; index++) {
                        PageModel page = this.catalogModel.getPage(index);
                        if (page != null && page.hasPageMap()) {
                            page.pageMap.release();
                            page.pageMap = null;
                        }
                    }
                }
                PageRenderer[] renderers = this.pageRenderer;
                if (renderers != null) {
                    for (PageRenderer renderer : renderers) {
                        if (renderer != null) {
                            renderer.clearPageMap();
                        }
                    }
                }
                break;
            }
            case "_setPreviousPage":
                turnPageBack(ValueConverter.toInt(arguments[0]));
                break;
            case "onTouchUp":
                onTouchUp(ValueConverter.toDouble(arguments[0]), ValueConverter.toDouble(arguments[1]));
                break;
            case "decreaseZoom":
                // Only the target moves, in steps of 0.1 with no bounds applied here. Rendering
                // continues until zoomTime comes within 0.001 of it. Two decreases from 1.0 give
                // 0.8.
                zoomTimeTarget -= 0.1;
                break;
            case "prefetchPageImages":
                drawPageRange((GL) arguments[0],
                        (RenderContext) arguments[1],
                        ValueConverter.toInt(arguments[2]),
                        ValueConverter.toInt(arguments[3]),
                        ValueConverter.toInt(arguments[4]));
                break;
            case "dispatchOnPageCurlEvent":
                dispatchPageCurlEvent(ValueConverter.toInt(arguments[0]));
                break;
            case "onTouchDown":
                onTouchDown(ValueConverter.toDouble(arguments[0]), ValueConverter.toDouble(arguments[1]));
                break;
            case "onTouchMove":
                onTouchMove(ValueConverter.toDouble(arguments[0]), ValueConverter.toDouble(arguments[1]));
                break;
            case "ticksToMicros":
                // Ticks, micros and millis share one unit here: the value comes back unchanged, so
                // 250 stays 250.
                return ValueConverter.toInt(arguments[0]);
            case "ticksToMillis":
                return ValueConverter.toInt(arguments[0]);
            case "dispatchOnArticleLink":
                dispatchArticleLink((ArticleLinkArea) arguments[0]);
                break;
            case "addListener":
                addListener((XCoreListener) arguments[0]);
                break;
            case "getChapterTitleForPageIndex":
                return getChapterTitleForPageIndex(ValueConverter.toInt(arguments[0]));
            case "setLastPage":
                setLastPage();
                break;
            case "prefetchImages":
                prefetchImages((GL) arguments[0], (RenderContext) arguments[1]);
                break;
            case "onJump2Page":
                jumpToPageByName(ValueConverter.toStringValue(arguments[0]), ValueConverter.toBoolean((Boolean) arguments[1]));
                break;
            case "isAnnotationPlaceNoteActive":
                return isAnnotationPlaceNoteActive();
            case "redoLastAnnotationStroke":
                redoLastAnnotationStroke();
                break;
            case "unselectAllAnnotations":
                unselectAllAnnotations();
                break;
            case "dispatchOnJump2Page":
            {
                int pageIndex = ValueConverter.toInt(arguments[0]);
                ValueConverter.toBoolean((Boolean) arguments[1]);
                notifyJumpToPage(pageIndex);
                break;
            }
            case "onGotoLink":
                openLink(ValueConverter.toStringValue(arguments[0]), ValueConverter.toStringValue(arguments[1]),
                        ValueConverter.toBoolean((Boolean) arguments[2]));
                break;
            case "handleLinkHit":
                // The map area is taken from index 1 and the flag from index 2. Index 0 is not
                // read.
                handleInteraction((MapArea) arguments[1], ValueConverter.toBoolean((Boolean) arguments[2]));
                break;
            case "millisToTicks":
                return ValueConverter.toInt(arguments[0]);
            case "onPinchUp":
                onPinchUp();
                break;
            case "handleAnnotationPageTouchEvent":
                return applyAnnotationTouch((PageModel) arguments[0], (Vector2D) arguments[1],
                        ValueConverter.toInt(arguments[2]), ValueConverter.toBoolean((Boolean) arguments[3]));
            case "isAnnotationRedoPossible":
                return isAnnotationRedoPossible();
            case "getPageLinks":
                return getPageLinks(ValueConverter.toInt(arguments[0]));
            case "getPageIndexByPageName":
            {
                String pageName = ValueConverter.toStringValue(arguments[0]);
                return this.catalogModel.getPageIndexByPageName(pageName);
            }
            case "pageScale":
                return getPageScale();
            case "_prefetchPageImage":
            {
                GL gl = (GL) arguments[0];
                RenderContext rc = (RenderContext) arguments[1];
                PageModel page = (PageModel) arguments[2];
                int targetScale = ValueConverter.toInt(arguments[3]);

                // Layer choice by targetScale: layer 0 is fetched up to a scale of 20, while
                // layers 1 and 2 are fetched only at 0 or below, and layers from 3 upward are
                // never fetched here. A scale of 10 loads only layer 0, a scale of 0 loads layers
                // 0 to 2, and a scale of 25 loads nothing. A null page is skipped, as is a null
                // resource from the cache.
                if (page != null) {
                    int count = page.imageLevels.length;
                    for (int layer = 0; layer < count; layer++) {
                        // only download the layers we really need
                        if ((layer == 0 && targetScale <= 20) ||
                                (layer == 1 && targetScale <= 0) ||
                                (layer == 2 && targetScale <= 0)) {
                            // The cache must be set before prefetching. A null resource means
                            // nothing is available to load for this layer.
                            CachedResource item = this.imageCache.getResource(gl, page, layer);
                            if (item != null) {
                                Log.debug("Application.prefetch",
                                        "ask for page " + page.pageIndex +
                                                " an level " + layer + " and got " +
                                                item.toString());
                                item.load(gl, rc);
                            }
                        }
                    }
                }
                break;
            }
            case "isAnnotationTouchPossible":
                return isAnnotationTouchPossible();
            case "unselectAnnotation":
                unselectAnnotation(ValueConverter.toStringValue(arguments[0]), ValueConverter.toStringValue(arguments[1]));
                break;
            case "isAnythingAnimated":
                // Only page scrolling beyond 1.0 in either direction counts here. Zoom, curl and
                // viewport motion are not considered.
                return Math.abs(pageScrollPos) > 1.0;
            case "dispatchOnPopupVideo":
                dispatchPopupVideo((MapArea) arguments[0]);
                break;
            case "saveAnnotation":
                return saveAnnotation((PageModel) arguments[0], (Annotation) arguments[1],
                        ValueConverter.toBoolean((Boolean) arguments[2]),
                        ValueConverter.toBoolean((Boolean) arguments[3]));
            case "startPageCurl":
                return startTouchCurl((Vector2D) arguments[0], ValueConverter.toInt(arguments[1]));
            case "findAnnotationPageModelByPageId":
                return findAnnotationPageModelByPageId(ValueConverter.toStringValue(arguments[0]));
            case "dispatchOnTocLoaded":
                notifyTocLoaded();
                break;
            case "setPageByIndex":
                setPageByIndex(ValueConverter.toInt(arguments[0]));
                break;
            case "beginFrame":
                return beginFrame();
            case "prefetchPageImage":
                drawPageModel((GL) arguments[0],
                        (RenderContext) arguments[1],
                        (PageModel) arguments[2],
                        ValueConverter.toInt(arguments[3]));
                break;
            case "dispatchOnStartupError":
                notifyInitError(ValueConverter.toStringValue(arguments[0]));
                break;
            case "isAnnotationSelectModeActive":
                return isAnnotationSelectModeActive();
            case "curling":
                return curling;
            case "dispatchOnGotoLink":
            {
                String href = ValueConverter.toStringValue(arguments[0]);
                String target = ValueConverter.toStringValue(arguments[1]);
                ValueConverter.toBoolean((Boolean) arguments[2]);
                dispatchGotoLink(href, target);
                break;
            }
            case "handleAnnotationTouchEvent":
                handleAnnotationTouchDown((Vector2D) arguments[0], ValueConverter.toInt(arguments[1]));
                break;
            case "exitGcFreeZone":
                ValueConverter.toBoolean((Boolean) arguments[0]);
                break;
            case "deleteAnnotation":
                deleteAnnotation(ValueConverter.toStringValue(arguments[0]), ValueConverter.toStringValue(arguments[1]));
                break;
            case "getPageNameByIndex":
                return getPageNameByIndex(ValueConverter.toInt(arguments[0]));
            case "setPageByName":
                setPageByName(ValueConverter.toStringValue(arguments[0]));
                break;
            case "onArticleLink":
                handleArticleLink((ArticleLinkArea) arguments[0]);
                break;
            case "getArticleSummaryUrl":
                return getArticleSummaryUrl();
            case "getPageNameByPageIndex":
            {
                int pageIndex = ValueConverter.toInt(arguments[0]);
                return this.catalogModel.getPageNameByPageIndex(pageIndex);
            }
            case "onCatalogModelLoaded":
                handleCatalogModelLoaded();
                break;
            case "setPreviousPage":
                setPreviousPage();
                break;
            case "drawAnnotationModeActive":
                return drawAnnotationModeActive();
            case "onAdd2Cart":
                handleAddToCart((LinkArea) arguments[0], ValueConverter.toBoolean((Boolean) arguments[1]));
                break;
            case "destroy":
                destroy((GL) arguments[0]);
                break;
            case "startAutoCurl":
                startAutoCurl(ValueConverter.toInt(arguments[0]), ValueConverter.toInt(arguments[1]),
                        ValueConverter.toInt(arguments[2]));
                break;
            case "dispatchOnAnnotationStrokeStart":
                dispatchOnAnnotationStrokeStart();
                break;
            case "setFirstPage":
                setFirstPage();
                break;
            case "getAdditionalContentUrl":
                return getAdditionalContentUrl();
            case "endFrame":
                endFrame();
                break;
            case "findAnnotationByPageAndId":
                return findAnnotationByPageAndId(ValueConverter.toStringValue(arguments[0]),
                        ValueConverter.toStringValue(arguments[1]));
            case "firstFrameInit":
                handleFirstFrame();
                break;
            case "dispatchOnYouTube":
                notifyYouTube((MapArea) arguments[0]);
                break;
            case "dispatchOnAnnotationSaveSwitchPage":
                dispatchOnAnnotationSaveSwitchPage(ValueConverter.toStringValue(arguments[0]),
                        ValueConverter.toStringValue(arguments[1]),
                        ValueConverter.toInt(arguments[2]),
                        ValueConverter.toStringValue(arguments[3]),
                        ValueConverter.toStringValue(arguments[4]),
                        ValueConverter.toStringValue(arguments[5]),
                        ValueConverter.toInt(arguments[6]),
                        ValueConverter.toInt(arguments[7]),
                        ValueConverter.toBoolean((Boolean) arguments[8]));
                break;
            case "dispatchOnAdd2Cart":
                notifyAddedToCart((LinkArea) arguments[0], ValueConverter.toBoolean((Boolean) arguments[1]));
                break;
            case "increaseZoom":
                // Mirrors decreaseZoom: two increases from 1.0 give a target of 1.2, again with no
                // bounds applied here.
                zoomTimeTarget += 0.1;
                break;
            case "loadTestProceed":
            {
                int mode = ValueConverter.toInt(arguments[0]);
                GL gl = (GL) arguments[1];
                // 1: done, 0: still loading, -1: failed
                int status = 1;
                // In mode 1 the checks run in a fixed order: a load error is reported before the
                // "still loading" check, so a failed load never reads as pending. The parse result
                // is checked only once loading is complete. catalogModel must be non-null here, as
                // loadTestStart mode 1 leaves it.
                if (mode == 1) {
                    if (this.catalogModel.hasError()) {
                        Log.error("Application", "load test error");
                        status = -1;
                    } else if (!this.catalogModel.isLoaded()) {
                        status = 0;
                    } else if (this.catalogModel.getParseError(pageSize) == null) {
                        StatusLog.log("Application", "load test done");
                    } else {
                        Log.error("Application", "load test parse error");
                        status = -1;
                    }
                } else if (mode != 2 && mode != 3) {
                    StatusLog.log("Application", "load test done");
                } else {
                    // loadTestImage is static, so this result reflects whichever instance last
                    // started an image load test.
                    LoadableImage image = loadTestImage;
                    if (image == null) {
                        Log.error("Application", "load test error unexpected null");
                        status = -1;
                    } else if (!image.hasError()) {
                        if (!loadTestImage.isComplete()) {
                            // A false result means the image is still loading (status 0). A true
                            // result means it finished during this step, so its GL resources are
                            // released before reporting done.
                            if (!loadTestImage.update(gl, null, null, 0.0, 0.0, false, 0.0)) {
                                status = 0;
                            } else {
                                loadTestImage.release(gl);
                                StatusLog.log("Application", "load test done");
                            }
                        } else {
                            StatusLog.log("Application", "load test done");
                        }
                    } else {
                        Log.error("Application", "load test image error");
                        status = -1;
                    }
                }
                return status;
            }
            case "dispatchOnCustomLinkClickBehaviour":
            {
                LinkArea link = (LinkArea) arguments[0];
                ValueConverter.toBoolean((Boolean) arguments[1]);
                dispatchCustomLinkClickBehaviour(link);
                break;
            }
            case "showHighlights":
                return shouldShowHighlights();
            case "getCurrentAnnotationPage":
                return getCurrentAnnotationPage();
            case "isRenderingRequired":
                // no rendering when destroyed, failed or without a catalog, nor when idle after the first frame
                return !(destroyed || hasError || this.catalogModel == null
                        || !doFirstFrameInit && flyInDone && !annotationDragging && !curling && !pinching
                        && !userInteraction && !endCurlRequested
                        && !(Math.abs(pageScrollPos) > 1.0)
                        && !(Math.abs(zoomTimeTarget - zoomTime) > 0.001)
                        && !(Math.abs(baseViewport.x) > 0.001)
                        && !(Math.abs(baseViewport.y) > 0.001));
            case "isPageScrollerDisabled":
                return isPageScrollerDisabled();
            default:
                return super.invokeMethod(method, arguments);
        }
        // Reached by every command that breaks out of the switch.
        return null;
    }

}
