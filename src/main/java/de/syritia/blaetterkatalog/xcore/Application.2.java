package de.syritia.blaetterkatalog.xcore;

import androidx.compose.foundation.text.input.a_2;

import animation.RasterfariImage;
import animation.RenderContext;
import animation.CatalogModel;
import animation.LinkArea;
import animation.MapArea;
import animation.SearchModel;
import animation.TocModel;
import animation.Engine;
import animation.Vector2D;
import animation.ModelBase;
import animation.StringUtil2;
import animation.PageCurlRenderer;
import animation.PageRenderer;
import animation.ModeConstants;
import animation.Anchor2;
import animation.RasterfariPageScript;

import de.syritia.blaetterkatalog.xcore.binding.FileLoader;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.LinkArray;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.XCoreListener;
import de.syritia.blaetterkatalog.xcore.binding.XCoreListenerArray;
import de.syritia.blaetterkatalog.xcore.model.Annotation;
import de.syritia.blaetterkatalog.xcore.model.PageModel;

public class Application extends ModelBase {

    private static final String TAG = "Application";
    private static final String TAG_SHUTDOWN = "SHUTDOWN";
    private static final String TAG_PINCH = "onPinchMove";
    private static final int APPINIT_ERR_NOCATALOG = 0;
    private static Anchor2 backgroundRenderer;
    private static String annotationPageId;
    private static Vector2D annotationPoint;
    private static ApplicationConfig config = null;
    private boolean endCurlRequested;
    private RasterfariPageScript imageCache;
    private PageRenderer[] pageRenderer;
    private int autoCurlStepDuration;
    private int newLayout;
    private boolean destroyed = false;
    private double pageScrollPos = 0;
    private int lastTouchDownTimeForLongpress = 0;
    private int lastTouchTime = 0;
    private int lastPinchTime = 0;
    private int layout = 1;
    private int currentPageIndex = 0;
    private SearchModel searchModel = null;
    private TocModel tocModel = null;
    private boolean authenticationFailedDispatched = false;
    private boolean doFirstFrameInit = true;
    private boolean needSetViewport = true;
    private boolean hasError = false;
    private boolean currentlyStillLoading = false;
    private GL gl = null;
    private XCoreListenerArray listeners;
    private CatalogModel catalogModel;
    private double autoCurlRadiusScale;
    private PageCurlRenderer pageCurlRenderer;
    private boolean zoomActive;
    private double zoomTime;
    private double zoomTimeTarget;
    private boolean pinching;
    private boolean curling;
    private boolean annotationDragging;
    private boolean ignoreTouchMoveAfterPinchUp;
    private Vector2D animTarget;
    private Vector2D pageSize2;
    private Vector2D pageSize;
    private Vector2D pageOrigin;
    private int offsetX;
    private int offsetY;
    private boolean needChangeLayout;
    private boolean annotationModeActive;
    private int annotationType;
    private boolean userInteraction;
    private Vector2D pinchDownPos1, pinchDownPos2;
    private Vector2D pinchPos1, pinchPos2;
    private Vector2D pinchMiddle;
    private boolean handleMap;
    private RenderContext renderContext;

    private void notifySearchFinished() {
        int i = 0;
        int j = listeners.size();
        while (i < j) {
            // With no search model, no listener is notified at all.
            if (searchModel != null) {
                listeners.get(i).onSearchFinished(searchModel.searchResult);
            }
            i++;
        }
    }

    private boolean isZoomAnimating() {
        boolean bool;
        // Counts as animating whenever zoomTime is non-zero, even after zoomActive was cleared. At
        // exactly 0 it follows zoomActive.
        if (zoomTime == 0.0D) {
            bool = zoomActive;
        } else {
            bool = true;
        }
        return bool;
    }

    private boolean hasSearchResult() {
        boolean bool;
        if (searchModel != null) {
            bool = true;
        } else {
            bool = false;
        }
        return bool;
    }

    public void addListener(XCoreListener listener) {
        listeners.add(listener);

        // A listener added after loadCatalog failed still receives the init error immediately, as
        // "XCINIT-0".
        if (hasError) {
            listener.onInitError("XCINIT-"+ APPINIT_ERR_NOCATALOG);
        }
    }

    /**
     * Returns false after destroy or on error, and then skips the codebook's begin call. endFrame
     * checks the same two flags, so begin and end stay paired.
     */
    public boolean beginFrame() {
        if (destroyed) {
            return false;
        }
        if (hasError) {
            return false;
        }
        RasterfariImage typedLayer = findTypedLayer();
        if (typedLayer != null) {
            typedLayer.codebook.onBeginFrame();
        }
        return true;
    }

    public void cancelDrawAnnotation() {
        Log.info(TAG, "cancelDrawAnnotation");
        if (catalogModel == null) {
            return;
        }
        if (!annotationModeActive) {
            return;
        }
        // The current annotation page is fetched after the mode is switched off but before
        // annotationPageId is cleared. annotationPoint is static and is reset in place.
        annotationModeActive = false;
        annotationPoint.set(0.0D, 0.0D);
        PageModel localMapModel = getCurrentAnnotationPage();
        if (localMapModel != null) {
            localMapModel.cancelAnnotationDrawing();
        }
        annotationPageId = null;
    }

    public void deleteAnnotation(String paramString1, String paramString2) {
        Log.info(TAG, "deleteAnnotation");
        if (catalogModel == null) {
            return;
        }
        // An unknown page is only logged; nothing is deleted.
        PageModel localMapModel = findAnnotationPageModelByPageId(paramString1);
        if (localMapModel == null) {
            a_2.o("findAnnotationByPageAndId illegal page miss ", paramString1, TAG);
            return;
        }
        localMapModel.deleteAnnotation(paramString2);
    }

    public void destroy(GL gl) {

        // Set first so that beginFrame, endFrame, layout changes and pinch handlers return early
        // from here on.
        destroyed = true;
        Log.info(TAG, "destroy app");
        // backgroundRenderer is static, so destroying one Application clears it for every
        // instance.
        if (backgroundRenderer != null) {
            backgroundRenderer.destroy(gl);
            backgroundRenderer = null;
        }

        Engine.getInstance().release(gl);

        if (pageRenderer != null) {
            Log.debug(TAG_SHUTDOWN, "Shutdown pagerenderer");
            for (PageRenderer pr : pageRenderer) {
                if (pr != null) {
                    pr.release(gl);
                    gl.checkGLError("destroy pagerenderer down");
                }
            }
        }
        gl.checkGLError("PageRenderer shutdown");
        pageRenderer = null;

        if (pageCurlRenderer != null) {
            pageCurlRenderer.shutdown(gl, true);
            pageCurlRenderer = null;
        }

        if (renderContext != null) {
            Log.debug(TAG_SHUTDOWN, "Shutdown shader");
            renderContext.destroy(gl);
            renderContext = null;
        }
        gl.checkGLError("destroy shader down");
        if (imageCache != null) {
            Log.debug(TAG_SHUTDOWN, "Shutdown image cache");
            imageCache.clear(gl);
            imageCache = null;
        }
        if (catalogModel != null) {
            catalogModel.shutdown(gl);
            catalogModel = null;
        }
        if (tocModel != null) {
            tocModel.shutdown();
            tocModel = null;
        }
        // After this, listeners is null. The dispatch methods below check for that before looping.
        if (listeners != null) {
            listeners.shutdown();
            listeners = null;
        }
        FileLoader.shutdown();
        // Only the field is cleared. The final GL check still uses the gl parameter.
        this.gl = null;
        gl.checkGLError("destroy done");
    }

    public void dispatchOnAnnotationSave(int annotationDrawType, String pageId, String annotationId, String data, int offsetX, int offsetY, boolean saved) {

        if (listeners != null) {
            // One missing string cancels the dispatch to every listener. Nothing is sent with
            // partial data.
            if (data == null || pageId == null || annotationId == null) {
                Log.error(TAG, "dispatchOnAnnotationSave failed: " + pageId + " " + annotationId);
                return;
            }
            for (int i = 0, j = listeners.size(); i < j; i++) {
                listeners.get(i).onAnnotationSave(annotationDrawType, pageId, annotationId, data, offsetX, offsetY, saved);
            }
        }
    }

    public void dispatchOnAnnotationSaveSwitchPage(String oldAnnotationId, String newAnnotationId, int annotationDrawType, String oldPageId, String newPageId, String data, int offsetX, int offsetY, boolean saved) {
        if (listeners != null) {
            // All five ids and the data must be present, otherwise no listener hears of the move.
            if (oldAnnotationId == null || newAnnotationId == null || data == null || oldPageId == null || newPageId == null) {
                Log.error(TAG, "dispatchOnAnnotationSaveSwitchPage failed: " + oldPageId + " " + newPageId);
                return;
            }
            for (int i = 0, j = listeners.size(); i < j; i++) {
                listeners.get(i).onAnnotationMove(oldAnnotationId, newAnnotationId, annotationDrawType, oldPageId, newPageId, data, offsetX, offsetY, saved);
            }
        }
    }

    public void dispatchOnAnnotationStrokeFinished() {
        Log.debug(TAG, "dispatch STROKE FINISHED");
        if (listeners != null) {
            for (int i = 0, j = listeners.size(); i < j; i++) {
                listeners.get(i).onAnnotationStrokeFinished();
            }
        }
    }

    public void dispatchOnAnnotationStrokeStart() {
        Log.debug(TAG, "dispatch STROKE START");
        if (listeners != null) {
            for (int i = 0, j = listeners.size(); i < j; i++) {
                listeners.get(i).onAnnotationStrokeStart();
            }
        }
    }

    public boolean drawAnnotationModeActive() {
        return annotationModeActive;
    }

    public void endFrame() {
        if (!destroyed && !hasError) {
            RasterfariImage typedLayer = findTypedLayer();
            if (typedLayer != null) {
                typedLayer.codebook.onEndFrame(gl);
            }
        }
    }

    public Annotation findAnnotationByPageAndId(String pageId, String annotationId) {
        if (catalogModel == null) {
            return null;
        }
        PageModel model = findAnnotationPageModelByPageId(pageId);
        if (model == null) {
            a_2.o("findAnnotationByPageAndId illegal page miss ", pageId, TAG);
            return null;
        }
        return model.findAnnotation(annotationId);
    }

    /**
     * Returns null, after logging, for a missing catalog, a null id, an unknown id or an empty
     * page slot.
     */
    public PageModel findAnnotationPageModelByPageId(String pageId) {
        if (catalogModel == null) {
            Log.error(TAG, "findAnnotationPageModelByPage illegal state no catalog model");
            return null;
        }
        if (pageId == null) {
            a_2.o("findAnnotationPageModelByPage illegal param ", pageId, TAG);
            return null;
        }
        int index = catalogModel.pageIndexByPageId(pageId);
        if (index < 0) {
            Log.error(TAG, "findAnnotationPageModelByPage illegal state page not found " + pageId);
            return null;
        }
        PageModel model = catalogModel.page(index);
        if (model == null) {
            Log.error(TAG, "findAnnotationPageModelByPage illegal page miss " + pageId);
            return null;
        }
        return model;
    }

    public String getAdditionalContentUrl() {
        if (catalogModel == null) {
            return "";
        }
        String url = catalogModel.getAdditionalContentUrl();
        if (url == null) {
            return "";
        }
        return url;
    }

    public int getAnnotationDrawType() {
        return annotationType;
    }

    public String getArticleSummaryUrl() {
        if (catalogModel == null) {
            return "";
        }
        return this.catalogModel.articleSummaryUrl;
    }

    public String getArticleSummaryUrlJson() {
        if (catalogModel == null) {
            return "";
        }
        return this.catalogModel.articleSummaryUrlJson;
    }

    public String getChapterTitleForPageIndex(int pageIndex) {
        if (catalogModel == null) {
            Log.debug(TAG, "getChapterTitleForPageIndex - no cat");
            return "";
        }
        // A missing catalog gives "", but a missing TOC gives null. Callers have to handle both.
        if (tocModel == null) {
            Log.debug(TAG, "getChapterTitleForPageIndex - no toc");
            return null;
        }
        // The config decides whether TOC chapters are keyed by page id or by page name.
        String pageName = config.getTocUsesPageName() ? getPageId(pageIndex) : getPageNameByIndex(pageIndex);
        return tocModel.getChapterForPageName(pageName);
    }

    public String getCurrentPageName() {
        return getPageId(currentPageIndex);
    }

    public String getCurrentPageNumber() {
        return getPageNameByIndex(currentPageIndex);
    }

    public String getNewProductsUrl() {
        if (catalogModel == null) {
            return "";
        }
        return catalogModel.newProductsUri;
    }

    public LinkArray getPageLinks(int pageIndex) {
        if (catalogModel == null) {
            return null;
        }
        PageModel currentPageModel = catalogModel.page(pageIndex);
        if (currentPageModel == null) {
            return null;
        }
        if (!currentPageModel.hasLinkMap() ||
                !currentPageModel.linkMap.isReady() || currentPageModel.linkMap.isInvalid()) {
            return null;
        }
        if (currentPageModel.linkMap.areas == null) {
            return null;
        }
        // Capacity covers every map area, but only LinkArea entries are added, so the array may
        // hold fewer.
        LinkArray localLinkArray = LinkArray.create(currentPageModel.linkMap.areas.length);
        for (MapArea localMapArea : currentPageModel.linkMap.areas) {
            if (StringUtil2.isInstanceOf(localMapArea, LinkArea.class)) {
                LinkArea localLinkArea = (LinkArea) localMapArea;
                localLinkArray.add(localLinkArea.toStringMapComplete());
            }
        }
        return localLinkArray;
    }

    public boolean isAnnotationPlaceNoteActive() {
        return (annotationModeActive) && (annotationType == ModeConstants.MODE_SECOND);
    }

    public boolean isAnnotationRedoPossible() {
        Log.debug(TAG, "isAnnotationRedoPossible");
        if (catalogModel == null) {
            return false;
        }
        if (!annotationModeActive) {
            return false;
        }
        // Undo and redo only apply in MODE_FIRST. Other annotation modes report false.
        if (annotationType != ModeConstants.MODE_FIRST) {
            Log.debug(TAG, "isAnnotationRedoPossible: annotationMode no draw- ignore");
            return false;
        }
        PageModel localMapModel = getCurrentAnnotationPage();
        if (localMapModel != null) {
            return localMapModel.isAnnotationRedoPossible();
        }
        return false;
    }

    public boolean isAnnotationSelectModeActive() {
        return (annotationModeActive) && (annotationType == ModeConstants.MODE_THIRD);
    }

    public boolean isAnnotationTouchPossible() {
        // Annotation touches need a page that is not curling, has no curl end pending, and is
        // scrolled less than one unit either way.
        return !curling && !endCurlRequested && Math.abs(pageScrollPos) < 1.0D;
    }

    public boolean isAnnotationUndoPossible() {
        Log.debug(TAG, "isAnnotationUndoPossible");
        if (catalogModel == null) {
            return false;
        }
        if (!annotationModeActive) {
            Log.debug(TAG, "isAnnotationUndoPossible: annotationMode not active - ignore");
            return false;
        }
        if (annotationType != ModeConstants.MODE_FIRST) {
            Log.debug(TAG, "isAnnotationUndoPossible: annotationMode no draw- ignore");
            return false;
        }
        PageModel localMapModel = getCurrentAnnotationPage();
        if (localMapModel != null) {
            return localMapModel.isAnnotationUndoPossible();
        }
        return false;
    }

    public boolean isCurrentlyStillAnythingLoading() {
        return currentlyStillLoading;
    }

    public void loadCatalog(String catId) {
        // A null id sets hasError, and nothing shown here clears it again. All later loads, frames
        // and layout changes are refused.
        if (catId == null) {
            Log.error(TAG, "loadCatalog failed: no catalog url");
            hasError = true;
            return;
        }
        if (hasError) {
            return;
        }

        catalogModel = new CatalogModel();
        catalogModel.load(catId);

        // A new catalog gets a fresh first-frame init and may dispatch authentication failure
        // again.
        doFirstFrameInit = true;
        authenticationFailedDispatched = false;
    }

    public void onLayoutChange(int layout) {
        if (destroyed || hasError || catalogModel == null) {
            return;
        }
        if (this.layout == layout) {
            return;
        }
        resetPageModels();
        // During a curl only the request is recorded. this.layout and currentPageIndex stay
        // unchanged, but resetPageModels() has already run.
        if (curling) {
            needChangeLayout = true;
            newLayout = layout;
            return;
        }
        // Any zoom is dropped on a layout change. Its target goes to 0 and zoomActive is cleared
        // without a zoom-changed dispatch.
        if (zoomActive) {
            Log.debug(TAG, "onLayoutChange - set zoomTarget = 0 to zoom out");
            zoomTimeTarget = 0.0D;
            zoomActive = false;
        }
        pageScrollPos = 0.0D;
        needSetViewport = true;
        needChangeLayout = false;
        if (pageCurlRenderer != null) {
            pageCurlRenderer.currentOrientation = layout;
        }
        this.layout = layout;
        // i is the last valid page index. Layout 0 allows one past it (pageCount) after rounding
        // up. Other layouts clamp to i itself.
        int i = catalogModel.pageCount() - 1;
        if (this.layout == 0) {
            // Layout 0 keeps currentPageIndex even, rounding odd values up. For example, with 10
            // pages, index 9 becomes 10, which the bound below still accepts. In layout 1, index 9
            // would stay 9.
            if ((0x1 & this.currentPageIndex) != 0) {
                this.currentPageIndex += 1;
            }
            if (this.currentPageIndex > i + 1) {
                this.currentPageIndex = (i + 1);
            } else if (this.currentPageIndex < 0) {
                this.currentPageIndex = 0;
            }
        } else if (this.currentPageIndex > i) {
            this.currentPageIndex = i;
        } else if (this.currentPageIndex < 0) {
            this.currentPageIndex = 0;
        }
        selectVisiblePages();
    }


    public void onPinchDown(double touchAX1, double touchAY1, double touchAX2, double touchAY2) {

        if (destroyed || this.catalogModel == null) {
            return;
        }
        userInteraction = true;
        touchAX1 = touchAX1 + (double) offsetX;
        touchAY1 = touchAY1 + (double) offsetY;
        touchAX2 = touchAX2 + (double) offsetX;
        touchAY2 = touchAY2 + (double) offsetY;
        lastTouchTime = GL.getTime();
        lastPinchTime = GL.getTime();
        lastTouchDownTimeForLongpress = 0;
        // The touch timestamps are updated even when the pinch is refused here.
        if (curling || isReadyToDraw()) {
            return;
        }
        pinching = true;
        pinchDownPos1.set(touchAX1, touchAY1);
        pinchDownPos2.set(touchAX2, touchAY2);
        // These are the same objects as the down positions until onPinchMove replaces them with
        // fresh vectors. Changing pinchPos1 in place here would also change pinchDownPos1.
        pinchPos1 = pinchDownPos1;
        pinchPos2 = pinchDownPos2;
        pinchMiddle.set(0.5D * (pinchDownPos1.x + pinchDownPos2.x), 0.5D * (pinchDownPos1.y + pinchDownPos2.y));


        // The zoom anchor is only set when a pinch starts from the unzoomed state. The pinch
        // middle is converted from screen units to page units via pageWidth / pageSize.x. Layout 1
        // centres on half the page width, while other layouts use the full pageSize.x.
        if (!zoomActive) {
            double pageWidth = this.catalogModel.pageWidth;
            double pageHeight = this.catalogModel.pageHeight;
            if (layout == 1) {
                this.animTarget.x = (this.pageSize.x * 0.5D + -(pinchMiddle.x - pageOrigin.x) * pageWidth / pageSize.x);
                this.animTarget.y = (this.pageSize.y * 0.5D + -(pinchMiddle.y - pageOrigin.y) * pageHeight / pageSize.y);
            } else {
                this.animTarget.x = (this.pageSize.x + -(pinchMiddle.x - pageOrigin.x) * pageWidth / pageSize.x);
                this.animTarget.y = (this.pageSize.y * 0.5D + -(pinchMiddle.y - pageOrigin.y) * pageHeight / pageSize.y);
            }
            zoomActive = true;
            dispatchZoomChanged(true);
        }
    }

    public void onPinchMove(double touchAX1, double touchAY1, double touchAX2, double touchAY2) {

        if (destroyed || this.catalogModel == null) {
            return;
        }
        userInteraction = true;
        touchAX1 = touchAX1 + (double) offsetX;
        touchAY1 = touchAY1 + (double) offsetY;
        touchAX2 = touchAX2 + (double) offsetX;
        touchAY2 = touchAY2 + (double) offsetY;
        lastTouchTime = GL.getTime();
        lastPinchTime = GL.getTime();
        // While curling, a pinch move is handled as a single-finger move using the first touch.
        if (curling) {
            onTouchMove(touchAX1, touchAY1);
            return;
        }
        if (isReadyToDraw()) {
            return;
        }
        // A move without a preceding down starts the pinch here, so pinchPos1 and pinchPos2 are
        // set before the deltas below.
        if (!pinching) {
            onPinchDown(touchAX1, touchAY1, touchAX2, touchAY2);
        }

        Vector2D touch1 = new Vector2D(touchAX1, touchAY1);
        Vector2D touch2 = new Vector2D(touchAX2, touchAY2);

        if ((this.pinchPos1 == null) || (this.pinchPos2 == null)) {
            Log.error(TAG_PINCH, "impossible - this was initialized in onPinchDown()");
            return;
        }

        Vector2D p1Delta = touch1.subtract(this.pinchPos1);
        Vector2D p2Delta = touch2.subtract(this.pinchPos2);


        double h1 = this.pinchPos2.x - this.pinchPos1.x;
        double h2 = this.pinchPos2.y - this.pinchPos1.y;
        double h3 = touch2.x - touch1.x;
        double h4 = touch2.y - touch1.y;

        double sSum = Math.sqrt(h4 * h4 + h3 * h3);
        double sDif = Math.sqrt(h2 * h2 + h1 * h1);

        // The zoom level grows by how much the finger distance changed since the last move event,
        // relative to the previous distance. For example, fingers going from 100 to 110 pixels
        // apart add 110/100 - 1 = 0.1 to zoomTime, and closing back to 100 subtracts about 0.09.
        this.zoomTime = sSum / sDif - 1.0D + this.zoomTime;
        // clamp to the maximum zoom
        getConfig();
        // zoomTime is kept within [-0.1, 2.0]. The target is clamped to [0, 2.0] below, so it
        // never follows zoomTime below zero.
        if (this.zoomTime > 2.0D) {
            getConfig();
            this.zoomTime = 2.0D;
        }
        if (this.zoomTime < -0.1D) {
            this.zoomTime = -0.1D;
        }
        this.zoomTimeTarget = this.zoomTime;
        getConfig();
        if (this.zoomTimeTarget > 2.0D) {
            getConfig();
            this.zoomTimeTarget = 2.0D;
        }
        if (this.zoomTimeTarget < 0.0D) {
            this.zoomTimeTarget = 0.0D;
        }

        Vector2D localVector2D2 = this.animTarget;
        // The anim target moves by the average movement of both fingers, scaled by the current
        // interpolated scale.
        localVector2D2.offset(0.5D * (p1Delta.x + p2Delta.x) * computeInterpolatedScale(), 0.5D * (p1Delta.y + p2Delta.y) * computeInterpolatedScale());

        // The current positions become the reference for the next move's distance ratio and
        // deltas.
        this.pinchPos1 = touch1;
        this.pinchPos2 = touch2;
        handleAnnotationTap(touch1, false, false, true);
    }

    public void onPinchUp() {

        if (destroyed || this.catalogModel == null) {
            return;
        }
        userInteraction = false;
        lastTouchTime = GL.getTime();
        lastPinchTime = GL.getTime();
        lastTouchDownTimeForLongpress = 0;
        // A pinch that ends during a curl finishes the curl, with -1 as the position.
        if (curling) {
            onTouchUp(-1.0D, -1.0D);
            return;
        }
        if (isReadyToDraw()) {
            return;
        }
        if (!pinching) {
            return;
        }
        boolean zoom = zoomActive;
        // Zoom stays active after release only if the target exceeds 0.05. Anything smaller snaps
        // back to 0.
        zoomActive = zoomTimeTarget > 0.05D;
        if (!zoomActive) {
            zoomTimeTarget = 0.0D;
        }
        // Listeners are told only when the zoom state actually flipped during this pinch.
        if (zoom != zoomActive) {
            dispatchZoomChanged(zoomActive);
        }
        pinching = false;
        ignoreTouchMoveAfterPinchUp = true;
    }

}
