package de.syritia.blaetterkatalog.xcore;
import animation.CatalogModel;
import animation.Filler;
import animation.GlShader;
import animation.ImageData;
import animation.MethodRef;
import animation.ModelBase;
import animation.PageCurlRenderer;
import animation.PageRenderer;
import animation.RasterfariPageScript;
import animation.Rect2;
import animation.SearchModel;
import animation.TocModel;
import animation.TouchHistory;
import animation.Vector2D;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.XCoreListenerArray;

/**
 * Every field listed below can be read by name through lookupProperty. Renaming a Java field does
 * not change its script name. Dropping its case hides it from scripts, or hands the name to the
 * superclass lookup.
 */
public class Application extends ModelBase {

	/**
	 * Fields with no initializer start as null, 0 or false. lookupProperty returns those defaults
	 * until something assigns them.
	 */
	private Filler testRect;
	private double renderTouchScaleX;
	private double renderTouchScaleY;
	private boolean mapHighlighted;
	private boolean endCurlRequested;
	private boolean isTap;
	private ImageData loadingImageImg;
	private RasterfariPageScript imageCache;
	private PageRenderer[] pageRenderer;
	private int autoCurlTouchCoordsCountMode;
	private int autoCurlTouchCoordsCountDebugPrev;
	private int autoCurlCurStepTime;
	private int autoCurlStepDuration;
	private int setPageAfterZoomOutPageNr;
	private int setPageAfterZoomOutForceScroll;
	private int lastFrameTimeTicks;
	private int currentFrameStartTimeTicks;
	private int newLayout;
	private boolean destroyed = false;
	private int visiblePagesFullyLoadedCount = 0;
	private int lastPageChangeDirection = 1;
	/**
	 * These index values and autoCurlTouchCoords are read under upper-case names such as
	 * AUTOCURL_TOUCH_COORDS_END_ANI_LTR. They are not final, so those names do not make them
	 * constants.
	 */
	private int autoCurlTouchCoordsEndAniLtr = 0;
	private int autoCurlTouchCoordsStartAniLtr = 13;
	private int autoCurlTouchCoordsEndAniRtl = 8;
	private int autoCurlTouchCoordsStartAniRtl = 19;
	/**
	 * Read as AUTOCURL_TOUCH_COORDS. The script name _autoCurlTouchCoords maps to the
	 * autoCurlTouchPoints array instead, so the two names must not be swapped.
	 */
	private int autoCurlTouchCoords = 32;
	/** Store the page scroll position for later use in page turn animation. */
	private double pageScrollPos = 0.0;
	private boolean isLongPressDelivered = false;
	private boolean isLongPress = false;
	private double touchMoveDistance = 0.0;
	/** store the time for the last touch down. */
	private int lastTouchDownTimeForLongpress = 0;
	private int tapDuration = 0;
	private int lastTouchTime = 0;
	private int lastPinchTime = 0;
	private int lastTapTime = 0;
	private int layout = 1;
	/**
	 * Read as _pageNr even though it holds an index, which starts at 0.
	 */
	private int currentPageIndex = 0;
	private double scaleFactor = 1.0;
	private SearchModel searchModel = null;
	private TocModel tocModel = null;
	private boolean authenticationFailedDispatched = false;
	private boolean doFirstFrameInit = true;
	/**
	 * The viewport size starts at -1, a value no real width or height takes, alongside
	 * needSetViewport set to true.
	 */
	private int currentViewportHeight = -1;
	private int currentViewportWidth = -1;
	private boolean needSetViewport = true;
	private boolean hasError = false;
	private int modelLoading = 0;
	private boolean currentlyStillLoading = false;
	private Vector2D lastRenderSize = null;
	private boolean flyInDone = false;
	private int renderSizeFrame = 0;
	private GL gl = null;
	private int debugEveryFewSec = 0;
	private int garbageCollectorDump = 0;
	private boolean fatalErrorLogged = false;
	private XCoreListenerArray listeners;
	private CatalogModel catalogModel;
	private int autoCurlAnimDurationMillis;
	private double autoCurlRadiusScale;
	private int lastSavedPage;
	private PageCurlRenderer pageCurlRenderer;
	private boolean zoomActive;
	private double zoomTime;
	private double zoomTimeTarget;
	private boolean isPageJump;
	private boolean dragging;
	private boolean pinching;
	private boolean curling;
	private boolean userMovesPage;
	private boolean canStartCurl;
	private int autoCurlTouchCoordsCount;
	/**
	 * Exposed as _autoCurlTouchCoords, not under its own field name.
	 */
	private Vector2D[] autoCurlTouchPoints;
	private boolean forcePageScroll;
	private boolean ignoreTouchMoveAfterPinchUp;
	/**
	 * Exposed to scripts only as _t.
	 */
	private Vector2D animTarget;
	private Vector2D doubleTapDestinationT;
	private Vector2D renderSize;
	private Vector2D pageSize;
	private Vector2D pageOrigin;
	private Rect2 pageRect;
	private Rect2 layoutDisplayRect0;
	private Rect2 layoutDisplayRect1;
	private Rect2 layoutDisplayRect2;
	private int renderTouchOffsetX;
	private int renderTouchOffsetY;
	private boolean setPageAfterZoomOut;
	private boolean needChangeLayout;
	private boolean dataError;
	private boolean catalogImageDataLoaded;
	private double maxOperationsDuration;
	private Vector2D touchDownPos;
	/**
	 * Exposed to scripts only as _st.
	 */
	private Vector2D curlBase;
	private Vector2D fd;
	private boolean annotationModeActive;
	private int annotationType;
	private boolean userInteraction;
	private Vector2D pinchDownPos1;
	private Vector2D pinchDownPos2;
	private Vector2D pinchPos1;
	private Vector2D pinchPos2;
	private Vector2D pinchMiddle;
	private TouchHistory touchMoveHistory;
	private TouchHistory touchMoveDirectionHistory;
	private Vector2D onTouchMoveCurXy;
	private Vector2D onTouchUpTouchPt;
	private Rect2 startAutoCurlTouchZone;
	private Rect2 leftCurlStartZone;
	private Rect2 rightCurlStartZone;
	private boolean shouldHandleMap;
	private boolean handleMap;
	private boolean shouldShutdown;
	private GlShader glShader;

	/**
	 * Resolves a script-visible name to the current value of the matching field,
	 * or to a reference on the matching method.
	 */
	@Override
	public final Object lookupProperty(String itemName, boolean requireExistingItem, boolean requireExistingList, boolean isOuter) {
		// Switching on a null String throws NullPointerException, so a null name goes straight to
		// the superclass lookup.
		if (itemName != null) {
			// String cases match with equals, so names are case-sensitive and exact. Java rejects
			// duplicate labels, so each name resolves to one entry. Primitive fields come back
			// boxed: the caller gets the value at lookup time and does not see later changes.
			// Object fields come back as the field's reference itself.
			switch (itemName) {
			// Method entries build a new MethodRef on every lookup, so two lookups of one name
			// give distinct objects. Nothing here checks that the named method exists.
			case "cancelDrawAnnotation": return new MethodRef(this, "cancelDrawAnnotation");
			case "isPageVisible": return new MethodRef(this, "isPageVisible");
			case "isAnnotationUndoPossible": return new MethodRef(this, "isAnnotationUndoPossible");
			// Underscore-prefixed names mostly return field values, while plain names mostly
			// return method references; the exceptions are noted at their cases.
			case "_pageOrigin": return this.pageOrigin;
			case "_userMovesPage": return this.userMovesPage;
			case "_renderSize": return this.renderSize;
			case "dispatchOnApplicationReady": return new MethodRef(this, "dispatchOnApplicationReady");
			case "getArticleSummaryUrlJson": return new MethodRef(this, "getArticleSummaryUrlJson");
			case "updateAutoCurl": return new MethodRef(this, "updateAutoCurl");
			case "_pinchPos1": return this.pinchPos1;
			case "_pinchPos2": return this.pinchPos2;
			case "_autoCurlStepDuration": return this.autoCurlStepDuration;
			case "_auto_curl_anim_duration_millis": return this.autoCurlAnimDurationMillis;
			case "isPageCurlEnabled": return new MethodRef(this, "isPageCurlEnabled");
			case "_needChangeLayout": return this.needChangeLayout;
			case "_modelLoading": return this.modelLoading;
			case "_touchDownPos": return this.touchDownPos;
			case "_scaleFactor": return this.scaleFactor;
			case "_userInteraction": return this.userInteraction;
			case "showInstanceCounters": return new MethodRef(this, "showInstanceCounters");
			case "_do_first_frame_init": return this.doFirstFrameInit;
			case "_catalogImageDataLoaded": return this.catalogImageDataLoaded;
			case "isAutoCurling": return new MethodRef(this, "isAutoCurling");
			case "renderFrame": return new MethodRef(this, "renderFrame");
			case "getCurrentPageName": return new MethodRef(this, "getCurrentPageName");
			case "_currentFrameStartTimeTicks": return this.currentFrameStartTimeTicks;
			case "_data_error": return this.dataError;
			case "logFatalErrorOnce": return new MethodRef(this, "logFatalErrorOnce");
			// _setNextPage and setNextPage are two different method names, each passed to
			// MethodRef as written.
			case "_setNextPage": return new MethodRef(this, "_setNextPage");
			case "_isTap": return this.isTap;
			case "handleModels": return new MethodRef(this, "handleModels");
			case "setPageById": return new MethodRef(this, "setPageById");
			case "_touchMoveDistance": return this.touchMoveDistance;
			case "enterGcFreeZone": return new MethodRef(this, "enterGcFreeZone");
			case "_needSetViewport": return this.needSetViewport;
			case "getPageNumberByIndex": return new MethodRef(this, "getPageNumberByIndex");
			case "_handleMap": return this.handleMap;
			case "_lastRenderSize": return this.lastRenderSize;
			case "updateAutoCurlPos": return new MethodRef(this, "updateAutoCurlPos");
			case "_doubleTapDestinationT": return this.doubleTapDestinationT;
			case "dispatchOnCatalogImageDataLoaded": return new MethodRef(this, "dispatchOnCatalogImageDataLoaded");
			case "_annotationType": return this.annotationType;
			case "stopSearch": return new MethodRef(this, "stopSearch");
			case "_endCurlRequested": return this.endCurlRequested;
			case "getNewProductsUrl": return new MethodRef(this, "getNewProductsUrl");
			case "_tocModel": return this.tocModel;
			case "_glShader": return this.glShader;
			case "isCurrentlyStillAnythingLoading": return new MethodRef(this, "isCurrentlyStillAnythingLoading");
			case "selectAnnotation": return new MethodRef(this, "selectAnnotation");
			case "dispatchOnSearchLoaded": return new MethodRef(this, "dispatchOnSearchLoaded");
			case "_right_curl_start_zone": return this.rightCurlStartZone;
			case "onToggleThumbs": return new MethodRef(this, "onToggleThumbs");
			case "undoLastAnnotationStroke": return new MethodRef(this, "undoLastAnnotationStroke");
			case "_searchModel": return this.searchModel;
			case "saveDrawAnnotation": return new MethodRef(this, "saveDrawAnnotation");
			case "resetInstanceCounters": return new MethodRef(this, "resetInstanceCounters");
			case "_testRect": return this.testRect;
			case "dispatchOnAnnotationTap": return new MethodRef(this, "dispatchOnAnnotationTap");
			case "resetUserInputStatus": return new MethodRef(this, "resetUserInputStatus");
			case "getRasterfariImageDescription": return new MethodRef(this, "getRasterfariImageDescription");
			case "render": return new MethodRef(this, "render");
			case "isRenderSlow": return new MethodRef(this, "isRenderSlow");
			case "_zoomTimeTarget": return this.zoomTimeTarget;
			case "onLayoutChange": return new MethodRef(this, "onLayoutChange");
			case "search": return new MethodRef(this, "search");
			case "setNextPage": return new MethodRef(this, "setNextPage");
			case "dispatchOnPageChanged": return new MethodRef(this, "dispatchOnPageChanged");
			case "_touchMoveDirectionHistory": return this.touchMoveDirectionHistory;
			case "checkPageMap": return new MethodRef(this, "checkPageMap");
			case "updateAnnotationNoteText": return new MethodRef(this, "updateAnnotationNoteText");
			case "onCustomLinkArea": return new MethodRef(this, "onCustomLinkArea");
			case "pageRendererForPage": return new MethodRef(this, "pageRendererForPage");
			case "_autoCurlTouchCoordsCountDebugPrev": return this.autoCurlTouchCoordsCountDebugPrev;
			// _curling returns the boolean field, while plain curling returns a method reference.
			case "_curling": return this.curling;
			case "getCurrentPageNumber": return new MethodRef(this, "getCurrentPageNumber");
			case "_authenticationFailedDispatched": return this.authenticationFailedDispatched;
			case "loadImageTestStart": return new MethodRef(this, "loadImageTestStart");
			case "_dragging": return this.dragging;
			case "getAnnotationDrawType": return new MethodRef(this, "getAnnotationDrawType");
			case "dispatchOnImageGallery": return new MethodRef(this, "dispatchOnImageGallery");
			// The upper-case MODE suffix is part of the matched name;
			// _autoCurlTouchCoordsCountMode would not match.
			case "_autoCurlTouchCoordsCountMODE": return this.autoCurlTouchCoordsCountMode;
			case "_canStartCurl": return this.canStartCurl;
			case "endPageCurl": return new MethodRef(this, "endPageCurl");
			case "dispatchOnZoomChanged": return new MethodRef(this, "dispatchOnZoomChanged");
			case "onPinchDown": return new MethodRef(this, "onPinchDown");
			case "onPinchMove": return new MethodRef(this, "onPinchMove");
			case "isInZoom": return new MethodRef(this, "isInZoom");
			case "dispatchOnAnnotationSave": return new MethodRef(this, "dispatchOnAnnotationSave");
			case "_fatalErrorLogged": return this.fatalErrorLogged;
			case "_setFirstPage": return new MethodRef(this, "_setFirstPage");
			case "dispatchOnAnnotationStrokeFinished": return new MethodRef(this, "dispatchOnAnnotationStrokeFinished");
			case "_startAutoCurl_touch_zone": return this.startAutoCurlTouchZone;
			case "_pinching": return this.pinching;
			case "_onTouchUp_touch_pt": return this.onTouchUpTouchPt;
			case "_pageScrollPos": return this.pageScrollPos;
			case "_lastTapTime": return this.lastTapTime;
			case "updatePageNameDisplay": return new MethodRef(this, "updatePageNameDisplay");
			case "_pageCurlRenderer": return this.pageCurlRenderer;
			case "removeListener": return new MethodRef(this, "removeListener");
			case "handlePageMap": return new MethodRef(this, "handlePageMap");
			case "AUTOCURL_TOUCH_COORDS_START_ANI_LTR": return this.autoCurlTouchCoordsStartAniLtr;
			case "AUTOCURL_TOUCH_COORDS_START_ANI_RTL": return this.autoCurlTouchCoordsStartAniRtl;
			// This returns the Vector2D array, not the int read as AUTOCURL_TOUCH_COORDS.
			case "_autoCurlTouchCoords": return this.autoCurlTouchPoints;
			case "isIgnoreUserInput": return new MethodRef(this, "isIgnoreUserInput");
			case "shutdown": return new MethodRef(this, "shutdown");
			case "getPageNameByPageId": return new MethodRef(this, "getPageNameByPageId");
			case "_pageRenderer": return this.pageRenderer;
			case "setDrawAnnotationsActive": return new MethodRef(this, "setDrawAnnotationsActive");
			case "_setLastPage": return new MethodRef(this, "_setLastPage");
			case "loadTestStart": return new MethodRef(this, "loadTestStart");
			case "getCurrentTime": return new MethodRef(this, "getCurrentTime");
			// Read with an m_ prefix rather than an underscore, like the other two m_ names.
			case "m_image_cache": return this.imageCache;
			case "_lastFrameTimeTicks": return this.lastFrameTimeTicks;
			case "getPageIdByPageName": return new MethodRef(this, "getPageIdByPageName");
			// Single-letter script name for animTarget.
			case "_t": return this.animTarget;
			case "_fd": return this.fd;
			case "_gl": return this.gl;
			// Single-letter-pair script name for curlBase.
			case "_st": return this.curlBase;
			case "m_last_page_change_direction": return this.lastPageChangeDirection;
			case "_renderTouchScaleX": return this.renderTouchScaleX;
			case "_renderTouchScaleY": return this.renderTouchScaleY;
			case "trackCurrentZoomPosition": return new MethodRef(this, "trackCurrentZoomPosition");
			case "loadCatalog": return new MethodRef(this, "loadCatalog");
			case "_setPage": return new MethodRef(this, "_setPage");
			// _zoom returns the zoomActive flag, not zoomTime or zoomTimeTarget.
			case "_zoom": return this.zoomActive;
			case "pause": return new MethodRef(this, "pause");
			case "_lastTouchDownTimeForLongpress": return this.lastTouchDownTimeForLongpress;
			case "clearPageMaps": return new MethodRef(this, "clearPageMaps");
			case "_setPreviousPage": return new MethodRef(this, "_setPreviousPage");
			case "_shouldShutdown": return this.shouldShutdown;
			case "_debugEveryFewSec": return this.debugEveryFewSec;
			case "onTouchUp": return new MethodRef(this, "onTouchUp");
			case "_hasError": return this.hasError;
			case "_setPageAfterZoomOut": return this.setPageAfterZoomOut;
			case "decreaseZoom": return new MethodRef(this, "decreaseZoom");
			case "prefetchPageImages": return new MethodRef(this, "prefetchPageImages");
			case "_flyInDone": return this.flyInDone;
			case "_setPageAfterZoomOutPageNr": return this.setPageAfterZoomOutPageNr;
			case "dispatchOnPageCurlEvent": return new MethodRef(this, "dispatchOnPageCurlEvent");
			case "onTouchDown": return new MethodRef(this, "onTouchDown");
			case "onTouchMove": return new MethodRef(this, "onTouchMove");
			case "ticksToMicros": return new MethodRef(this, "ticksToMicros");
			case "ticksToMillis": return new MethodRef(this, "ticksToMillis");
			case "dispatchOnArticleLink": return new MethodRef(this, "dispatchOnArticleLink");
			case "addListener": return new MethodRef(this, "addListener");
			case "_currentViewportHeight": return this.currentViewportHeight;
			case "_pinchMiddle": return this.pinchMiddle;
			case "_layoutDisplayRect0": return this.layoutDisplayRect0;
			case "_layoutDisplayRect1": return this.layoutDisplayRect1;
			case "_layoutDisplayRect2": return this.layoutDisplayRect2;
			case "getChapterTitleForPageIndex": return new MethodRef(this, "getChapterTitleForPageIndex");
			case "_destroyed": return this.destroyed;
			case "setLastPage": return new MethodRef(this, "setLastPage");
			case "prefetchImages": return new MethodRef(this, "prefetchImages");
			case "_onTouchMove_cur_xy": return this.onTouchMoveCurXy;
			case "_forcePageScroll": return this.forcePageScroll;
			case "onJump2Page": return new MethodRef(this, "onJump2Page");
			case "_ignoreTouchMoveAfterPinchUp": return this.ignoreTouchMoveAfterPinchUp;
			case "_isLongPress": return this.isLongPress;
			case "isAnnotationPlaceNoteActive": return new MethodRef(this, "isAnnotationPlaceNoteActive");
			case "redoLastAnnotationStroke": return new MethodRef(this, "redoLastAnnotationStroke");
			case "unselectAllAnnotations": return new MethodRef(this, "unselectAllAnnotations");
			case "dispatchOnJump2Page": return new MethodRef(this, "dispatchOnJump2Page");
			case "onGotoLink": return new MethodRef(this, "onGotoLink");
			case "handleLinkHit": return new MethodRef(this, "handleLinkHit");
			case "millisToTicks": return new MethodRef(this, "millisToTicks");
			case "onPinchUp": return new MethodRef(this, "onPinchUp");
			case "handleAnnotationPageTouchEvent": return new MethodRef(this, "handleAnnotationPageTouchEvent");
			case "isAnnotationRedoPossible": return new MethodRef(this, "isAnnotationRedoPossible");
			case "getPageLinks": return new MethodRef(this, "getPageLinks");
			case "getPageIndexByPageName": return new MethodRef(this, "getPageIndexByPageName");
			case "pageScale": return new MethodRef(this, "pageScale");
			case "_prefetchPageImage": return new MethodRef(this, "_prefetchPageImage");
			case "isAnnotationTouchPossible": return new MethodRef(this, "isAnnotationTouchPossible");
			case "unselectAnnotation": return new MethodRef(this, "unselectAnnotation");
			case "_max_operations_duration": return this.maxOperationsDuration;
			case "_pageRect": return this.pageRect;
			case "_pageSize": return this.pageSize;
			case "_mapHighlighted": return this.mapHighlighted;
			case "isAnythingAnimated": return new MethodRef(this, "isAnythingAnimated");
			case "_zoomTime": return this.zoomTime;
			case "dispatchOnPopupVideo": return new MethodRef(this, "dispatchOnPopupVideo");
			case "saveAnnotation": return new MethodRef(this, "saveAnnotation");
			case "startPageCurl": return new MethodRef(this, "startPageCurl");
			case "findAnnotationPageModelByPageId": return new MethodRef(this, "findAnnotationPageModelByPageId");
			case "dispatchOnTocLoaded": return new MethodRef(this, "dispatchOnTocLoaded");
			case "_catalogModel": return this.catalogModel;
			case "setPageByIndex": return new MethodRef(this, "setPageByIndex");
			case "beginFrame": return new MethodRef(this, "beginFrame");
			case "prefetchPageImage": return new MethodRef(this, "prefetchPageImage");
			case "dispatchOnStartupError": return new MethodRef(this, "dispatchOnStartupError");
			case "_currentlyStillLoading": return this.currentlyStillLoading;
			case "isAnnotationSelectModeActive": return new MethodRef(this, "isAnnotationSelectModeActive");
			// Plain curling maps to a method reference, unlike _curling, which reads the field.
			case "curling": return new MethodRef(this, "curling");
			case "_isPageJump": return this.isPageJump;
			case "_autoCurlCurStepTime": return this.autoCurlCurStepTime;
			case "dispatchOnGotoLink": return new MethodRef(this, "dispatchOnGotoLink");
			case "handleAnnotationTouchEvent": return new MethodRef(this, "handleAnnotationTouchEvent");
			case "exitGcFreeZone": return new MethodRef(this, "exitGcFreeZone");
			case "deleteAnnotation": return new MethodRef(this, "deleteAnnotation");
			case "_lastPinchTime": return this.lastPinchTime;
			case "getPageNameByIndex": return new MethodRef(this, "getPageNameByIndex");
			case "setPageByName": return new MethodRef(this, "setPageByName");
			case "onArticleLink": return new MethodRef(this, "onArticleLink");
			case "_tapDuration": return this.tapDuration;
			// The int count, 32 unless changed. Contrast _autoCurlTouchCoords, which returns the
			// point array.
			case "AUTOCURL_TOUCH_COORDS": return this.autoCurlTouchCoords;
			// Has no underscore, yet returns the field value rather than a method reference.
			case "garbageCollectorDump": return this.garbageCollectorDump;
			case "getArticleSummaryUrl": return new MethodRef(this, "getArticleSummaryUrl");
			case "getPageNameByPageIndex": return new MethodRef(this, "getPageNameByPageIndex");
			case "_renderTouchOffsetX": return this.renderTouchOffsetX;
			case "_renderTouchOffsetY": return this.renderTouchOffsetY;
			case "onCatalogModelLoaded": return new MethodRef(this, "onCatalogModelLoaded");
			case "setPreviousPage": return new MethodRef(this, "setPreviousPage");
			case "_touchMoveHistory": return this.touchMoveHistory;
			// drawAnnotationModeActive maps to a method; the underscore form maps to the
			// annotationModeActive field.
			case "drawAnnotationModeActive": return new MethodRef(this, "drawAnnotationModeActive");
			case "_isLongPressDelivered": return this.isLongPressDelivered;
			case "onAdd2Cart": return new MethodRef(this, "onAdd2Cart");
			case "_pinchDownPos1": return this.pinchDownPos1;
			case "_pinchDownPos2": return this.pinchDownPos2;
			case "destroy": return new MethodRef(this, "destroy");
			case "AUTOCURL_TOUCH_COORDS_END_ANI_LTR": return this.autoCurlTouchCoordsEndAniLtr;
			case "AUTOCURL_TOUCH_COORDS_END_ANI_RTL": return this.autoCurlTouchCoordsEndAniRtl;
			case "startAutoCurl": return new MethodRef(this, "startAutoCurl");
			case "_listeners": return this.listeners;
			case "_layout": return this.layout;
			case "dispatchOnAnnotationStrokeStart": return new MethodRef(this, "dispatchOnAnnotationStrokeStart");
			case "setFirstPage": return new MethodRef(this, "setFirstPage");
			case "getAdditionalContentUrl": return new MethodRef(this, "getAdditionalContentUrl");
			case "endFrame": return new MethodRef(this, "endFrame");
			// Returns annotationModeActive, whose field name lacks the draw prefix.
			case "_drawAnnotationModeActive": return this.annotationModeActive;
			// The script name says page number, but the value is currentPageIndex.
			case "_pageNr": return this.currentPageIndex;
			case "findAnnotationByPageAndId": return new MethodRef(this, "findAnnotationByPageAndId");
			case "_auto_curl_radius_scale": return this.autoCurlRadiusScale;
			case "firstFrameInit": return new MethodRef(this, "firstFrameInit");
			case "m_visible_pages_fully_loaded_count": return this.visiblePagesFullyLoadedCount;
			case "_renderSizeFrame": return this.renderSizeFrame;
			case "_loadingImageImg": return this.loadingImageImg;
			case "_left_curl_start_zone": return this.leftCurlStartZone;
			case "dispatchOnYouTube": return new MethodRef(this, "dispatchOnYouTube");
			case "_setPageAfterZoomOutForceScroll": return this.setPageAfterZoomOutForceScroll;
			case "dispatchOnAnnotationSaveSwitchPage": return new MethodRef(this, "dispatchOnAnnotationSaveSwitchPage");
			case "_lastSavedPage": return this.lastSavedPage;
			case "dispatchOnAdd2Cart": return new MethodRef(this, "dispatchOnAdd2Cart");
			case "increaseZoom": return new MethodRef(this, "increaseZoom");
			case "loadTestProceed": return new MethodRef(this, "loadTestProceed");
			case "dispatchOnCustomLinkClickBehaviour": return new MethodRef(this, "dispatchOnCustomLinkClickBehaviour");
			case "showHighlights": return new MethodRef(this, "showHighlights");
			case "_newLayout": return this.newLayout;
			case "getCurrentAnnotationPage": return new MethodRef(this, "getCurrentAnnotationPage");
			case "isRenderingRequired": return new MethodRef(this, "isRenderingRequired");
			case "isPageScrollerDisabled": return new MethodRef(this, "isPageScrollerDisabled");
			case "_lastTouchTime": return this.lastTouchTime;
			case "_shouldHandleMap": return this.shouldHandleMap;
			case "_currentViewportWidth": return this.currentViewportWidth;
			case "_autoCurlTouchCoordsCount": return this.autoCurlTouchCoordsCount;
			default: break;
			}
		}
		// Unknown names and null are passed on with all flags unchanged. A name handled above
		// shadows any entry of the same name in the superclass.
		return super.lookupProperty(itemName, requireExistingItem, requireExistingList, isOuter);
	}
}
