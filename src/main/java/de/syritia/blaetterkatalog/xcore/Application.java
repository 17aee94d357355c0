/*
 * Drives an interactive page-flipping catalog view on top of a GL binding. loadCatalog starts
 * loading a CatalogModel; while doFirstFrameInit is set, each renderFrame call only clears the
 * screen and retries handleFirstFrame, which builds the tiered image cache and six PageRenderer
 * slots once the catalog parses. After that, every renderFrame advances model loading, zoom
 * easing, scrolling and page curls, lays out the slots and draws them. Touch, pinch and annotation
 * callbacks only update shared gesture fields that the next frame consumes. Page changes go
 * through showPage, which clamps, queues or animates them and reports the visible pages to the
 * registered listeners.
 */
package de.syritia.blaetterkatalog.xcore;

import animation.PageImage;
import animation.PageLog;
import animation.AnnotationModel;
import animation.ArticleLinkArea;
import animation.BaseController;
import animation.CachedResource;
import animation.CatalogModel;
import animation.ColorRectangle;
import animation.ValueConverter;
import animation.Engine;
import animation.ImageData;
import animation.ImageDescription;
import animation.ImageGalleryArea;
import animation.LinkArea;
import animation.MapArea;
import animation.VideoItem;
import animation.MapModel;
import animation.MethodRef;
import animation.ModeConstants;
import animation.PageCurlRenderer;
import animation.PageRenderer;
import animation.PropertyWriter;
import animation.AppSettings;
import animation.RasterfariImage;
import animation.RasterfariPageScript;
import animation.Rect;
import animation.RenderContext;
import animation.SearchModel;
import animation.SimpleVideo;
import animation.StatusLog;
import animation.StringUtil2;
import animation.TemplateArea;
import animation.TextureImage;
import animation.PdfTiledPageImage;
import animation.TocModel;
import animation.TouchHistory;
import animation.StringUtil2;
import animation.ValueConverter;
import animation.Vector2D;
import app.util.StringBuilderUtils;
import de.syritia.blaetterkatalog.xcore.binding.FileLoader;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.IntArray;
import de.syritia.blaetterkatalog.xcore.binding.LinkArray;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.Page;
import de.syritia.blaetterkatalog.xcore.binding.PageArray;
import de.syritia.blaetterkatalog.xcore.binding.PopupVideo;
import de.syritia.blaetterkatalog.xcore.binding.StringMap;
import de.syritia.blaetterkatalog.xcore.binding.XCoreListener;
import de.syritia.blaetterkatalog.xcore.binding.XCoreListenerArray;
import de.syritia.blaetterkatalog.xcore.model.Annotation;
import de.syritia.blaetterkatalog.xcore.model.PageModel;

public class Application extends BaseController {
	private static PageImage anchor;
	private static int sharedCounter;
	/**
	 * Counts consecutive quiet frames in renderFrame2. It is reset to 0 while any slot is not
	 * fully loaded; otherwise it is incremented and capped at 1024.
	 */
	private int idleFrames = 0;
	/**
	 * Sign of the last page change, set to +1 or -1 by showPage. drawPageRange requests pages in
	 * this direction first, so the pages the reader is heading towards are requested before the
	 * ones left behind.
	 */
	private int lastPageChangeDirection = 1;
	/**
	 * Countdown bounds for an automatic curl whose target lies before the start page.
	 * startAutoCurl sets autoCurlTouchCoordsCount to the start value and animatePageTurn steps it
	 * down to the end value. With 32 points, start 13 and end 0 replay animPageViews[19] to [31]
	 * and then finish on [31].
	 */
	private int autoCurlTouchCoordsEndAniLtr = 0, autoCurlTouchCoordsStartAniLtr = 13;
	/**
	 * Bounds for an automatic curl towards a later page. Start 19 and end 8 replay
	 * animPageViews[13] to [23], one point per step, and then finish on animPageViews[31].
	 */
	private int autoCurlTouchCoordsEndAniRtl = 8, autoCurlTouchCoordsStartAniRtl = 19;
	/**
	 * Number of precomputed auto-curl touch points. It sizes animPageViews in the constructor and
	 * splits autoCurlAnimDurationMillis into steps, so 300 ms over 32 points gives an integer step
	 * of 9 ms.
	 */
	private int autoCurlTouchCoords = 32;
	/**
	 * Layout value for the single-page view; throughout this class layout 1 shows one page and
	 * layout 0 shows a two-page spread.
	 */
	public static int LAYOUT_PORTRAIT = 1;
	public static int LAYOUT_LANDSCAPE;
	/**
	 * Static, so every instance shares the configuration passed to the most recent constructor;
	 * getConfig and isConfigFlagSet read it from static context.
	 */
	private static ApplicationConfig config;
	/**
	 * Tick at which the previous renderFrame took its frame time. The difference to the current
	 * tick becomes lastFrameTimeTicks, which drives the auto-curl and the curl renderer.
	 */
	private int currentFrameStartTimeTicks;

	/**
	 * Horizontal offset of the page strip in render pixels. Dragging without a curl renderer sets
	 * it to the finger distance, and showPage adds or subtracts one render width. Once the finger
	 * is up, renderFrame clamps it to plus or minus that width and shrinks it by 20 percent per
	 * frame. A curl renderer forces it to 0 on every frame.
	 */
	private double pageScrollPos = 0.0;
	/**
	 * Set when an add-to-cart link has handled a long press, so the next touch up does not also
	 * queue the normal tap handling.
	 */
	private boolean isLongPressDelivered = false;
	private boolean isLongPress = false;
	private double touchMoveDistance = 0.0;
	/**
	 * Tick of the last touch down that can still become a long press. Real movement, a pinch or
	 * lifting the finger sets it to 0; renderFrame turns it into isLongPress once 500 ms pass
	 * without any of these. tapDuration is only read and written through the property methods.
	 */
	private int lastTouchDownTimeForLongpress = 0, tapDuration = 0;
	/**
	 * Tick of the latest touch or pinch event. After 2000 ms without one, renderFrame settles a
	 * small zoom and ends a running curl.
	 */
	private int lastTouchTime = 0;
	/**
	 * Refreshed on pinch events and on every frame of a running curl. onTouchUp ignores taps
	 * within 400 ms of it, so releasing a curl or a pinch is not read as a tap.
	 */
	private int lastPinchTime = 0;
	/**
	 * Tick of the previous tap. A second tap within 300 ms toggles zoom, and queued link handling
	 * waits until 320 ms have passed since it.
	 */
	private int lastTapTime = 0;
	private int layout = 1;
	/**
	 * Index of the displayed page. In layout 0 showPage keeps it even and it names the right page
	 * of the spread, with the left page at index - 1. It may equal pageCount, which leaves only
	 * the left page.
	 */
	private int currentPageIndex = 0;
	/**
	 * Copied into catalogModel.scaleFactor during handleFirstFrame when it is positive; it can be
	 * set through the property methods.
	 */
	private double scaleFactor = 1.0;
	private SearchModel searchModel = null;
	private TocModel tocModel = null;
	private boolean authenticationFailedDispatched = false;

	/**
	 * While this is true, renderFrame returns right after clearing and calls handleFirstFrame.
	 * Touch and pinch handlers ignore events through isReadyToDraw, and notifyPageChanged sends
	 * nothing.
	 */
	private boolean doFirstFrameInit = true;
	/**
	 * Last viewport size given to renderFrame. The -1 start value makes the first comparison
	 * differ, so glViewport is issued on the first frame.
	 */
	private int currentViewportHeight = -1;
	private int currentViewportWidth = -1;
	private boolean needSetViewport = true;

	/**
	 * Once set, renderFrame and beginFrame return false and loadCatalog ignores further calls.
	 * Listeners added afterwards receive an init error at once.
	 */
	private boolean hasError = false;
	/**
	 * Frames rendered since the last showPage. For the first 20 frames processModels is skipped
	 * and resources count as loading. When the value is 0, the image cache's needed-markers are
	 * cleared.
	 */
	private int modelLoading = 0;
	/**
	 * Result of the last frame's loading check: cache resources of the current spread are still
	 * missing, or model work is pending. isCurrentlyStillAnythingLoading returns it.
	 */
	private boolean currentlyStillLoading = false;
	/**
	 * Set first thing in destroy. renderFrame, beginFrame, endFrame and the touch and pinch
	 * handlers check it and do nothing afterwards.
	 */
	private boolean destroyed = false;

	private Vector2D lastRenderSize = null;
	/**
	 * False while renderSizeFrame counts through config.getFlyInTime(). Until it turns true,
	 * annotation overlays are not drawn, annotation touches are ignored and animated page changes
	 * are queued.
	 */
	private boolean flyInDone = false;
	/**
	 * Frame counter of the fly-in phase; it stops advancing once it passes the fly-in time.
	 */
	private int renderSizeFrame = 0;
	/**
	 * GL handle from the latest renderFrame, kept so endFrame can trim the codebook cache; destroy
	 * clears it.
	 */
	private GL gl = null;
	private int debugEveryFewSec = 0;
	private int garbageCollectorDump = 0;
	/**
	 * Makes reportFatalError log only once per instance, so a render loop that keeps failing does
	 * not flood the log.
	 */
	private boolean fatalErrorLogged = false;

	/**
	 * Receivers of all callbacks. destroy shuts the array down and sets it to null; the
	 * dispatchOnAnnotation methods and dispatchPageCurlEvent check for null before using it.
	 */
	private XCoreListenerArray listeners;
	private CatalogModel catalogModel;
	/**
	 * Total duration of an automatic curl in milliseconds, split evenly across autoCurlTouchCoords
	 * steps by startAutoCurl.
	 */
	private int autoCurlAnimDurationMillis;
	/**
	 * Vertical squash for the rotated auto-curl path: y offsets from the arc centre are multiplied
	 * by it, which flattens the circle into an ellipse.
	 */
	private double autoCurlRadiusScale;
	private int lastSavedPage;
	/**
	 * Created by renderFrame when config.pageCurlingEnabled is set and shut down when it is
	 * cleared. While it is null, page changes slide the strip through pageScrollPos instead of
	 * curling.
	 */
	private PageCurlRenderer pageCurlRenderer;
	/**
	 * Zoom state. zoomTime is the current amount (0 is fitted; pinching allows up to 2), and
	 * zoomTimeTarget is the value renderFrame eases towards. zoomActive is recomputed each frame
	 * as zoomTime being more than 0.001 away from 0.
	 */
	private boolean zoomActive;
	private double zoomTime;
	private double zoomTimeTarget;
	private boolean isPageJump;
	/**
	 * Set on touch down outside annotation mode and cleared on touch up. While it is false,
	 * renderFrame lets pageScrollPos decay.
	 */
	private boolean dragging;
	/**
	 * True from the start of a pinch until onPinchUp. It freezes zoom easing, so the finger
	 * distance sets zoomTime directly.
	 */
	private boolean pinching;
	/**
	 * True while the curl renderer animates a turn, from startTouchCurl until renderFrame sees
	 * isCurlFinished.
	 */
	private boolean curling;
	/**
	 * Raised on touch down outside annotation mode and on drag moves, and cleared on touch up.
	 * renderFrame2 does not count idle frames while it is set.
	 */
	private boolean annotationDragging;
	/**
	 * Allows one curl per gesture. It is cleared when a curl starts and restored on touch up after
	 * a drag and when an auto-curl finishes.
	 */
	private boolean canStartCurl;
	/**
	 * Auto-curl progress: -2 when idle, -1 after the last step while the curl renderer finishes,
	 * otherwise a countdown. Any value above -2 makes isStartPageResolved true, which blocks input
	 * and queues animated page changes.
	 */
	private int autoCurlTouchCoordsCount;
	/**
	 * Precomputed touch points of the auto-curl path. startAutoCurl fills it and animatePageTurn
	 * reads it at index autoCurlTouchCoords - countdown.
	 */
	private Vector2D[] animPageViews;
	/**
	 * Makes the strip translate by pageScrollPos even when a curl renderer exists. showPage sets
	 * it for animated changes made without a curl renderer, and it is dropped once pageScrollPos
	 * reaches 0.
	 */
	private boolean forcePageScroll;
	/**
	 * Set by onPinchUp so the finger still on screen after a pinch does not start dragging; the
	 * next touch down clears it.
	 */
	private boolean ignoreTouchMoveAfterPinchUp;
	/**
	 * Pan position used for the zoomed layout. A slot is shifted by (animTarget - pageRect.origin)
	 * * zoomTime, so changing it by d moves the zoomed page by d * zoomTime pixels.
	 */
	private Vector2D animTarget;
	/**
	 * Pan destination of a double-tap zoom. While both components are nonzero, renderFrame copies
	 * it into animTarget every frame; the touch handlers reset it to (0,0).
	 */
	private Vector2D doubleTapDestinationT;
	/**
	 * Full render area in pixels, updated from width and height on every renderFrame; 320x480 is
	 * the size before the first frame.
	 */
	private Vector2D pageSize2;
	/**
	 * Size of one page fitted into the render area; in layout 0 each page gets half the width.
	 */
	private Vector2D pageSize;
	/**
	 * Top-left corner of the centred single page or spread.
	 */
	private Vector2D pageOrigin;
	/**
	 * After renderFrame, its origin and size refer to the pageOrigin and pageSize objects
	 * themselves.
	 */
	private Rect pageRect;
	/**
	 * Scratch rectangles reused every frame to lay out the page slots before they are handed to
	 * setDisplayRect.
	 */
	private Rect layoutDisplayRect0;
	private Rect layoutDisplayRect1;
	private Rect layoutDisplayRect2;
	/**
	 * Negated render offsets from the last renderFrame. Every incoming touch coordinate is shifted
	 * by them so touches match render space.
	 */
	private int offsetX;
	private int offsetY;
	/**
	 * Holds one animated page change that showPage could not start yet. Once fly-in is done,
	 * renderFrame replays it each frame until showPage accepts it; a newer request overwrites the
	 * older one.
	 */
	private boolean setPageAfterZoomOut;
	private int setPageAfterZoomOutPageNr;
	private int setPageAfterZoomOutForceScroll;
	/**
	 * Set by onLayoutChange when a curl is running. renderFrame then calls
	 * onLayoutChange(newLayout) every frame until the change applies.
	 */
	private boolean needChangeLayout;
	private boolean dataError;
	private boolean catalogImageDataLoaded;
	/**
	 * Budget of 1/60 s, exposed through the property methods.
	 */
	private double maxOperationsDuration;
	// touch
	private Vector2D touchDownPos;

	/**
	 * Latest touch position, set on touch down and after every move. Tap zones, double-tap targets
	 * and link checks use it, and the zoomed pan adds each move's difference from it.
	 */
	private Vector2D curlBase;
	/**
	 * Fling velocity taken from the direction history at touch up. Each frame it is added to
	 * animTarget while zoomed and shrinks by 10 percent until it is below 0.001.
	 */
	private Vector2D baseViewport;
	/**
	 * True while an annotation tool or selection is active; the touch handlers then route input to
	 * handleAnnotationTouchDown instead of page navigation.
	 */
	private boolean annotationModeActive;
	/**
	 * Static id of the page the current annotation interaction is bound to.
	 * getCurrentAnnotationPage matches it against the visible pages; null means the next touch
	 * down picks a page.
	 */
	private static String annotationPageId;
	// annotation state
	private int annotationType;
	/**
	 * Static position of the current annotation touch. (0,0) means no touch has started, which
	 * makes the first drag move of a drawing create the touch down at touchDownPos. annotationType
	 * picks the tool: MODE_FIRST sends stroke start and finish and allows undo and redo,
	 * MODE_SECOND saves on release, and MODE_THIRD handles selection and moves.
	 */
	private static Vector2D annotationPoint;
	/**
	 * True between the start and the release of a touch or pinch; isRenderingRequired keeps frames
	 * coming while it is set.
	 */
	private boolean userInteraction;

	/**
	 * Finger positions at the start of a pinch. onPinchDown first makes pinchPos1 and pinchPos2
	 * refer to these same objects, and onPinchMove then replaces them with new vectors on each
	 * move.
	 */
	private Vector2D pinchDownPos1;
	private Vector2D pinchDownPos2;

	private Vector2D pinchPos1;
	private Vector2D pinchPos2;
	/**
	 * Midpoint of the two fingers at the start of a pinch, used to centre the zoom.
	 */
	private Vector2D pinchMiddle;

	// swiping
	private TouchHistory touchMoveHistory;
	/**
	 * Recent absolute touch positions and their offsets from curlBase. finishCurl derives fling
	 * momentum from them, and onTouchUp takes the pan fling from the direction history.
	 */
	private TouchHistory touchMoveDirectionHistory;
	/**
	 * Reused vectors that avoid allocating on every touch event.
	 */
	private Vector2D onTouchMoveCurXy;
	private Vector2D onTouchUpTouchPt;
	/**
	 * Rectangle the auto-curl path is built in; startAutoCurl derives it from the render area.
	 */
	private Rect startAutoCurlTouchZone;
	/**
	 * Left and right halves of the render area. The half that holds the start of the touch decides
	 * whether startTouchCurl turns backward or forward.
	 */
	private Rect leftCurlStartZone;
	private Rect rightCurlStartZone;
	/**
	 * A released tap sets shouldHandleMap, and renderFrame sets handleMap once 320 ms have passed
	 * since the tap and then runs the link check. A second tap within that time can clear both and
	 * become a double tap instead.
	 */
	private boolean shouldHandleMap;
	private boolean handleMap;
	private boolean shouldShutdown;
	private ImageData loadingImageImg;
	/**
	 * Tiered page image cache built in handleFirstFrame, with one level per catalog image
	 * description plus overlay levels. Page renderers and prefetching look resources up in it.
	 */
	private RasterfariPageScript imageCache;
	/**
	 * Six render slots. Layout 0 uses 0-1 for the previous spread, 2-3 for the current one and 4-5
	 * for the next; layout 1 uses 0, 1 and 2 for the previous, current and next page.
	 */
	private PageRenderer[] pageRenderer;
	private RenderContext renderContext;
	private boolean shouldDoRestoreFirstFrame;
	private ColorRectangle testRect;
	/**
	 * Ratio of render size to viewport size, stored each frame and exposed through the property
	 * methods.
	 */
	private double renderTouchScaleX;
	private double renderTouchScaleY;
	/**
	 * Layout requested while a curl was running; renderFrame applies it through onLayoutChange.
	 */
	private int newLayout;
	/**
	 * Milliseconds between the starts of the last two frames, fed to animatePageTurn and the curl
	 * renderer.
	 */
	private int lastFrameTimeTicks;
	private int frameCount;
	private int touchStartTicks;
	private int touchEndTicks;
	private int frameTicks;
	/**
	 * Set when the end of a curl has been triggered and cleared once curling stops. While it is
	 * set, touch downs during the curl are ignored and annotation touches are refused.
	 */
	private boolean endCurlRequested;
	/**
	 * True from touch down until the first move; onTouchUp treats the gesture as a tap or double
	 * tap only while it is still true.
	 */
	private boolean isTap;

	/**
	 * Sets every field to its idle value. config, annotationPageId and annotationPoint are static,
	 * so creating another instance replaces them for all instances.
	 */
	public Application(ApplicationConfig config_param) {
		layout = config_param.getInitialLayout();
		destroyed = false;
		listeners = XCoreListenerArray.create();
		config = config_param;
		catalogModel = null;
		currentlyStillLoading = true;
		renderSizeFrame = 0;
		needSetViewport = true;
		autoCurlAnimDurationMillis = 300;
		autoCurlRadiusScale = 0.25;
		lastSavedPage = Integer.MAX_VALUE;
		doFirstFrameInit = true;
		pageCurlRenderer = null;
		authenticationFailedDispatched = false;
		lastRenderSize = new Vector2D(0.0, 0.0);
		currentPageIndex = 0;
		zoomActive = false;
		zoomTime = 0.0;
		zoomTimeTarget = 0.0;
		modelLoading = 0;
		isPageJump = false;
		dragging = false;
		pinching = false;
		curling = false;
		annotationDragging = false;
		canStartCurl = true;
		// -2 marks that no automatic curl is running.
		autoCurlTouchCoordsCount = -2;
		// Sized once from autoCurlTouchCoords; the auto-curl code indexes it up to
		// autoCurlTouchCoords - 1.
		animPageViews = new Vector2D[autoCurlTouchCoords];
		forcePageScroll = false;
		ignoreTouchMoveAfterPinchUp = false;
		animTarget = new Vector2D(0.0, 0.0);
		doubleTapDestinationT = new Vector2D(0.0, 0.0);
		pageSize2 = new Vector2D(320.0, 480.0);
		pageSize = new Vector2D(0.0, 0.0);
		pageOrigin = new Vector2D(0.0, 0.0);
		// Origin and size stay null until the first laid-out frame assigns pageOrigin and
		// pageSize.
		pageRect = new Rect(null, null);
		layoutDisplayRect0 = new Rect(new Vector2D(0.0, 0.0), new Vector2D(0.0, 0.0));
		layoutDisplayRect1 = new Rect(new Vector2D(0.0, 0.0), new Vector2D(0.0, 0.0));
		layoutDisplayRect2 = new Rect(new Vector2D(0.0, 0.0), new Vector2D(0.0, 0.0));
		offsetX = 0;
		offsetY = 0;
		lastTapTime = 0;
		lastPinchTime = 0;
		lastTouchTime = 0;
		lastTouchDownTimeForLongpress = 0;
		isLongPress = false;
		isLongPressDelivered = false;
		touchMoveDistance = 0.0;
		setPageAfterZoomOut = false;
		needChangeLayout = false;
		dataError = false;
		catalogImageDataLoaded = false;
		maxOperationsDuration = 1.0 / 60.0;
		touchDownPos = new Vector2D(0.0, 0.0);
		curlBase = new Vector2D(0.0, 0.0);
		baseViewport = new Vector2D(0.0, 0.0);
		pageScrollPos = 0.0;
		annotationModeActive = false;
		annotationPageId = null;
		annotationType = ModeConstants.MODE_FIRST;
		annotationPoint = new Vector2D(0.0, 0.0);
		userInteraction = false;

		pinchDownPos1 = new Vector2D(0, 0);
		pinchDownPos2 = new Vector2D(0, 0);

		pinchPos1 = new Vector2D(0, 0);
		pinchPos2 = new Vector2D(0, 0);
		pinchMiddle = new Vector2D(0, 0);

		// swiping
		touchMoveHistory = new TouchHistory();

		touchMoveDirectionHistory = new TouchHistory();
		onTouchMoveCurXy = new Vector2D(0, 0);
		onTouchUpTouchPt = new Vector2D(0, 0);
		startAutoCurlTouchZone = new Rect(new Vector2D(0, 0), new Vector2D(0, 0));
		leftCurlStartZone = new Rect(new Vector2D(0, 0), new Vector2D(0, 0));
		rightCurlStartZone = new Rect(new Vector2D(0, 0), new Vector2D(0, 0));
		shouldHandleMap = false;
		handleMap = false;
		shouldShutdown = false;
		renderContext = new RenderContext();
	}

	/**
	 * Asks the image cache for the pages around the current one so their resources stay requested.
	 * Pages ahead in lastPageChangeDirection are visited first, then pages behind down to
	 * stopIndex. Example with layout 1, current page 10, direction +1, start 4 and range 1:
	 * minorPageIndex is 15 and stopIndex is 8, so pages 11 to 14 are visited and then page 9.
	 */
	private void drawPageRange(GL gl, RenderContext rc, int s, int start, int range) {

		// The spread shows two pages, so layout 0 includes one more page behind the current one.
		if (layout == 0) {
			range++;
		}
		int maxValidPageIndex = catalogModel.pageCount() - 1;

		int current = currentPageIndex;
		int doNotRenderIndex;
		// In layout 0 the left partner of the spread is excluded from the forward walk, as is the
		// current page.
		if (layout == 0) {
			doNotRenderIndex = current - 1;
			if (doNotRenderIndex < 0) {
				doNotRenderIndex = 0;
			}
		} else {
			doNotRenderIndex = current;
		}
		int direction = lastPageChangeDirection;
		// First index not visited ahead: start + 1 steps from the current page.
		int minorPageIndex = (start + 1) * direction + current;
		// The backward walk ends here, range + 1 steps behind the current page. In layout 0, with
		// range raised to 2, current page 10 and forward direction, pages 9 and 8 are visited and
		// 7 stops the walk.
		int stopIndex = current - (range + 1) * direction;

		// pages ahead of the current one in page change direction
		for (int loadedIndex = direction + current; loadedIndex >= 0 && loadedIndex <= maxValidPageIndex
				&& loadedIndex != doNotRenderIndex && loadedIndex != current && loadedIndex != minorPageIndex;
				loadedIndex += lastPageChangeDirection) {
			// The loop condition ends the walk at the first out-of-range or excluded index, so
			// later indices are not reached. Going backward in layout 0, the first index equals
			// the left partner and nothing ahead is visited.
			drawPageModel(gl, rc, catalogModel.page(loadedIndex), s);
		}

		// pages behind the current one, down to the stop index
		int behindIndex = currentPageIndex;
		int step = lastPageChangeDirection;
		// Steps away from the current page until it leaves the catalog or hits stopIndex; the
		// indices excluded from the forward walk are not checked here.
		while (true) {
			behindIndex -= step;
			if (behindIndex < 0 || behindIndex > maxValidPageIndex || behindIndex == stopIndex) {
				return;
			}
			drawPageModel(gl, rc, catalogModel.page(behindIndex), s);
			step = lastPageChangeDirection;
		}
	}

	/**
	 * Shows the last page. Layout 1 passes pageCount - 1; layout 0 passes pageCount and showPage
	 * turns it into the last valid spread. The argument is passed on as showPage's animate mode.
	 */
	private void loadPageAround(int destPageIdx) {
		int pages = catalogModel.pageCount();
		int lastIndex = pages - 1;
		if (layout == 1) {
			showPage(lastIndex, destPageIdx);
			return;
		}
		showPage(pages, destPageIdx);
	}

	/**
	 * Logs only the first fatal error. Later calls return at once until fatalErrorLogged is reset
	 * through the property methods.
	 */
	private void reportFatalError(String message) {
		if (fatalErrorLogged) {
			return;
		}
		StringBuilderUtils.logErrorMessage("FATAL XCore Error: ", message, "Application");

		fatalErrorLogged = true;
	}

	/**
	 * Returns the catalog's page name for the index, or an empty string before a catalog exists.
	 */
	private String getPageId(int pageIndex) {
		CatalogModel catalogModel = this.catalogModel;
		if (catalogModel == null) {
			return "";
		}
		return catalogModel.pageNameByIndex(pageIndex);
	}

	/**
	 * Called once the catalog is ready. It starts the table-of-contents load when enabled and then
	 * reports initialization. Without a toc model, listeners get onTocLoaded(null) right away;
	 * otherwise processModels reports the toc after parsing or on error.
	 */
	private void setupToc() {
		if (catalogModel.isTocEnabled() == true) {
			tocModel = new TocModel(catalogModel);
			tocModel.load(catalogModel.tocUri);
		}
		notifyInitialized();
		if (tocModel == null) {
			notifyTocLoaded();
		}
	}

	/**
	 * Returns config.pageScrollerDisabled. When it is set, onTouchUp makes the side tap strips
	 * empty and leaves only the corner tap zones.
	 */
	private static boolean isConfigFlagSet() {
		return config.pageScrollerDisabled;
	}

	/**
	 * True while first-frame init is pending, an automatic curl is running, or an animated page
	 * change is queued. The touch and pinch handlers return early when it is true, and
	 * invokeMethod exposes it as isIgnoreUserInput.
	 */
	private boolean isReadyToDraw() {
		if ((doFirstFrameInit == true) || (isStartPageResolved() == true) || (setPageAfterZoomOut == true)) {
			return true;
		}
		return false;
	}

	public static ApplicationConfig getConfig() {
		return config;
	}

	/**
	 * Turns a loaded catalog into a renderable state. While there is no catalog, it is not yet
	 * available, or it has no image descriptions, the method returns with doFirstFrameInit still
	 * set, so renderFrame retries it next frame. A catalog error sets hasError and reports one
	 * init code, checked in this order: auth, HTTP, timeout, then no internet. On success it
	 * builds the cache levels and the six slots, resolves the start page, sets up the toc and
	 * clears doFirstFrameInit.
	 */
	private void handleFirstFrame() {
		// An earlier failure is logged once through reportFatalError, and init is not retried.
		if (hasError == true) {
			reportFatalError("firstFrameInit.hasError");
			return;
		}

		if (catalogModel != null) {
			if (catalogModel.hasError() == true) {
				Log.error("Application", "fatal error loading catalog.xml");
				hasError = true;
				if (catalogModel.isAuthError() == true) {
					Log.error("Application", "Dispatching auth error.");
					notifyInitError("XCINIT-3");
					return;
				}
				if (catalogModel.isHttpError() == true) {
					Log.error("Application", "Dispatching http error.");
					notifyInitError("XCINIT-1");
					return;
				}
				if (catalogModel.isReaderTimedOut() == true) {
					Log.error("Application", "Dispatching timeout error.");
					notifyInitError("XCINIT-4");
					return;
				}
				Log.error("Application", "Dispatching no-internet error.");
				notifyInitError("XCINIT-5");
				return;
			} else {
				// Parsing is attempted only once the data is available; a non-null result is the
				// error text.
				if (catalogModel.available() == true) {
					String parseResult = catalogModel.parse(pageSize2);
					if (parseResult != null) {
						Log.error("Application", "fatal error loading catalog.xml (" + parseResult + ")");
						hasError = true;
						notifyInitError("XCINIT-2");
						return;
					}
				}
				TextureImage.prepare();
				ImageDescription[] pageImageDescs = catalogModel.pageImageDescriptions;
				ImageDescription[] pageOverlayDescs = catalogModel.pageOverlayDescriptions;
				if (pageImageDescs != null && pageImageDescs.length != 0) {
					ensureListeners();
					imageCache = new RasterfariPageScript();
					// One cache level per image description, from level 0 upward.
					int levelCount = pageImageDescs.length;
					int levelIndex = 0;
					while (levelIndex < levelCount) {
						int minpreloadlimit;
						// Preload threshold per level: 0, 5, 20, then 25 for every deeper level.
						if (levelIndex == 0) {
							minpreloadlimit = 0;
						} else if (levelIndex == 1) {
							minpreloadlimit = 5;
						} else if (levelIndex == 2) {
							minpreloadlimit = 20;
						} else {
							minpreloadlimit = 25;
						}
						// Used only for the debug log: round(((levels - level) * 2)^2.5). With 3
						// levels this gives 88, 32 and 6.
						int cacheSize = (int) Math.round(Math.pow((pageImageDescs.length - levelIndex) << 1, 2.5));
						String src = ValueConverter.asString(pageImageDescs[levelIndex]);

						StringBuilder sb24 = new StringBuilder("Level ").append(levelIndex).append(" with cachesize ").append(cacheSize).append("  load_threshold: ");
						sb24.append(minpreloadlimit).append("   src: ").append(src);
						Log.debug("ResoureCacheSetup", sb24.toString());

						// Resident limit per level: 16 for level 0, 8 for level 1 and 6 for every
						// other level.
						int minresidentlimit = 6;
						if (levelIndex == 0) {
							minresidentlimit = 16;
						} else if (levelIndex == 1) {
							minresidentlimit = 8;
						}
						imageCache.addImageDescriptionLevel(pageImageDescs[levelIndex], minpreloadlimit, minresidentlimit);
						levelIndex++;
					}

					// Overlay descriptions become extra levels with fixed thresholds of 25 and 10.
					int overlayIndex = 0;
					while (overlayIndex < pageOverlayDescs.length) {
						ImageDescription overlayDesc = pageOverlayDescs[overlayIndex];
						overlayIndex++;
						imageCache.addImageDescriptionLevel(overlayDesc, 25, 10);
					}
					if (scaleFactor > 0.0) {
						catalogModel.scaleFactor = scaleFactor;
					}
					// All six slots start on page 0; renderFrame assigns the real pages every
					// frame.
					pageRenderer = new PageRenderer[6];
					pageRenderer[0] = new PageRenderer(imageCache, catalogModel.page(0), 1);
					pageRenderer[1] = new PageRenderer(imageCache, catalogModel.page(0), 1);
					pageRenderer[2] = new PageRenderer(imageCache, catalogModel.page(0), 1);
					pageRenderer[3] = new PageRenderer(imageCache, catalogModel.page(0), 1);
					pageRenderer[4] = new PageRenderer(imageCache, catalogModel.page(0), 1);
					pageRenderer[5] = new PageRenderer(imageCache, catalogModel.page(0), 1);
					// In layout 1, an index equal to pageCount (valid only for a spread) is pulled
					// back to the last page.
					if ((currentPageIndex == catalogModel.pageCount()) && (layout == 1)) {
						currentPageIndex--;
					}
					if (loadingImageImg != null) {
						Log.implement("Application", "LoadingImage");
					}
					// The start page comes from the configured index, overridden by the configured
					// id when the catalog knows that page.
					int firstPageIndex = getConfig().getStartPageIndex();
					if (getConfig().getStartPageId() != null) {
						Page firstPage = catalogModel.getExternalPageById(getConfig().getStartPageId());
						if (firstPage != null) {
							firstPageIndex = firstPage.getPageIndex();
						}
					}
					// A non-animated showPage moves currentPageIndex at once without queueing,
					// even though doFirstFrameInit is still set. Its listener notification is
					// suppressed, as is the one from selectVisiblePages in the else branch.
					if (firstPageIndex != 0) {
						showPage(firstPageIndex, 0);
					} else {
						selectVisiblePages();
					}
					setupToc();
					doFirstFrameInit = false;
					// Page changes are held back during init, so the visible pages are reported now.
					selectVisiblePages();
					return;
				}
			}
		}
	}

	/**
	 * Factor that converts finger movement into animTarget units for the current zoom. Below
	 * zoomTime 1 it blends linearly from pageWidth / pageSize.x at 0 down to 1; at or above 1 it
	 * is 1 / zoomTime. Example: a 1000-wide catalog page shown 500 px wide gives 2 at zoom 0, 1.5
	 * at 0.5, 1 at 1 and 0.5 at 2.
	 */
	private double computeInterpolatedScale() {
		double max3 = catalogModel.pageWidth / pageSize.x;
		double f5 = zoomTime;
		double scale;
		if (f5 >= 1.0) {
			scale = 1.0 / f5;
		} else {
			scale = ((1.0 - max3) * f5) + max3;
		}
		return scale;

	}

	/**
	 * Advances the asynchronous models by one slice: table of contents, search results, then link
	 * maps, annotations and search highlights of the pages in the render slots. It returns true
	 * when any of them still needs work. After each stage, and after each slot in the per-page
	 * loops, it stops early if more than 50 ms have passed since entry and some work is already
	 * pending, leaving the rest for the next frame.
	 */
	private boolean processModels() {
		boolean shouldSkipModels = false;
		int maxModelExecutionTimeBeforeSkipMs = 50;
		int startTicks = GL.getTime();
		// A finished toc is parsed and reported, and a failed one is reported too. One still
		// loading marks work as pending.
		if ((tocModel != null) && (tocModel.done == false)) {
			if (tocModel.available() == true) {
				tocModel.parse();
				notifyTocLoaded();
			} else {
				if (tocModel.hasError() == true) {
					notifyTocLoaded();
				} else {
					shouldSkipModels = true;
				}
			}
		}
		if (GL.getTime() - startTicks > maxModelExecutionTimeBeforeSkipMs) {
			if (shouldSkipModels) {
				Log.debug("Application", "handleModels: skip models for now 1");
				return true;
			}
		}

		// Results are parsed from the online answer or, failing that, by an offline attempt, and
		// listeners are told in both cases. An unfinished search marks the frame as busy.
		if (searchModel != null) {
			if (searchModel.isDone() == false) {
				if (searchModel.availableOrOnlineError() == true) {
					if (searchModel.parseOnlineOrTryOffline() == true) {
						Log.debug("Application", "search result loading succeeded");
					} else {
						Log.debug("Application", "search result loading/parsing failed");
					}
					notifySearchFinished();
				}
				shouldSkipModels = true;
			}
		}
		if (GL.getTime() - startTicks > maxModelExecutionTimeBeforeSkipMs) {
			if (shouldSkipModels) {
				Log.debug("Application", "handleModels: skip models for now 2");
				return true;
			}
		}

		// Before handleFirstFrame has built the slots there are no pages to process.
		if (pageRenderer == null) {
			return shouldSkipModels;
		}

		// A map model is created lazily for each displayed page and then updated until
		// isMapModelUpdated reports true. clearPageMaps drops these models so they are rebuilt
		// here.
		if (getConfig().linksEnabled) {
			for (PageRenderer tmp : pageRenderer) {
				if ((tmp != null)) {
					if (tmp.displayedPage != null) {
						PageModel p = tmp.displayedPage;
						if (p.hasMapModel() == false) {
							MapModel mm = new MapModel(catalogModel, p.mapSource);
							mm.load();
							p.mapModel = mm;
						}
						if (p.isMapModelUpdated() == false) {
							p.updateMapModel();
							shouldSkipModels = true;
						}
					}
				}
				if (GL.getTime() - startTicks > maxModelExecutionTimeBeforeSkipMs) {
					if (shouldSkipModels) {
						Log.debug("Application", "handleModels: skip models for now 3");
						return true;
					}
				}
			}
		}

		// Annotation models follow the same create-then-update pattern, keyed by page id and sized
		// to the catalog page.
		if (getConfig().showAnnotations) {
			for (PageRenderer tmp : pageRenderer) {
				if ((tmp != null)) {
					if (tmp.displayedPage != null) {
						PageModel p10 = tmp.displayedPage;
						GL.getTime();

						if (p10.hasAnnotationModel() == false) {
							AnnotationModel annotationModel = new AnnotationModel
								(p10.pageId,
									p10.annotationFlag(), catalogModel.pageWidth, catalogModel.pageHeight);

							annotationModel.load();

							p10.annotationModel = annotationModel;
						}

						if (p10.isAnnotationModelUpdated() == false) {
							p10.updateAnnotationModel();
							shouldSkipModels = true;
						}

						GL.getTime();
					}
				}
				if (GL.getTime() - startTicks > maxModelExecutionTimeBeforeSkipMs) {

					if (shouldSkipModels) {
						Log.debug("Application", "handleModels: skip models for now 4");
						return true;
					}
				}
			}
		}

		// Highlights are fetched per slot only while no curl runs and the renderer asks for them;
		// each such slot marks work as pending.
		if (searchModel != null) {
			if (searchModel.hasError() == false) {
				for (PageRenderer tmp : pageRenderer) {
					if ((tmp != null) && (curling == false) && (hasSearchResult() == true) && (tmp.needsHighlights() == true)) {
						if (searchModel.handleHighlightsForPage(tmp.displayedPage) == true) {
							tmp.setHighlights(searchModel.getHighlightsForPage(tmp.displayedPage));
						}
						shouldSkipModels = true;
					}
					if (GL.getTime() - startTicks > maxModelExecutionTimeBeforeSkipMs) {
						if (shouldSkipModels) {
							Log.debug("Application", "handleModels: skip models for now 5");
							return true;
						}
					}
				}
			}
		}
		return shouldSkipModels;
	}

	/**
	 * Returns the first catalog image description that is a RasterfariImage, or null. beginFrame
	 * and endFrame use its codebook.
	 */
	private RasterfariImage findTypedLayer() {
		if (catalogModel == null) {
			return null;
		}
		ImageDescription[] pageImageDescs = catalogModel.pageImageDescriptions;
		if ((pageImageDescs != null) && (pageImageDescs.length != 0)) {
			int loopLast9 = pageImageDescs.length;
			int loopIndex9 = 0;
			while (loopIndex9 < loopLast9) {
				int index = loopIndex9++;
				if (StringUtil2.isInstanceOf(pageImageDescs[index], RasterfariImage.class) == true) {
					return (RasterfariImage) pageImageDescs[index];
				}
			}
			return null;
		}

		return null;
	}

	/**
	 * Reports the visible page indices to listeners. The index is clamped to the catalog. Layout 1
	 * reports one page; layout 0 reports [i-1, i], except [0] for the cover and [i] when i is the
	 * last page of an even-length catalog. Example with 10 pages: index 10 is clamped to 9, which
	 * is the last page with an even count, so only [9] is sent. With 11 pages, index 10 reports
	 * [9, 10].
	 */
	private void selectVisiblePages() {
		IntArray pageIds;
		if (destroyed) {
			return;
		}
		if (catalogModel == null) {
			return;
		}
		int i = currentPageIndex;
		if (i > catalogModel.pageCount() - 1) {
			i = catalogModel.pageCount() - 1;
		}
		if (i < 0) {
			i = 0;
		}
		if (layout == 1) {
			pageIds = IntArray.create(1);
			pageIds.set(0, i);
		} else {
			catalogModel.pageCount();
			if (i != catalogModel.pageCount() - 1 || catalogModel.pageCount() % 2 != 0) {
				int leftIndex = i - 1;
				if (leftIndex < 0) {
					leftIndex = 0;
				}
				if (leftIndex != i) {
					pageIds = IntArray.create(2);
					pageIds.set(0, leftIndex);
					pageIds.set(1, i);
				} else {
					pageIds = IntArray.create(1);
					pageIds.set(0, i);
				}
			} else {
				pageIds = IntArray.create(1);
				pageIds.set(0, i);
			}
		}
		notifyPageChanged(pageIds);
	}

	/**
	 * Returns the visible page whose id equals annotationPageId, or null. Layout 1 checks only the
	 * current page. Layout 0 checks the left and then the right page of the spread; when neither
	 * matches, it resets all page models through resetPageModels.
	 */
	private PageModel getCurrentAnnotationPage() {
		if (annotationPageId == null) {
			Log.warn("Application", "getCurrentAnnotationPage illegal state - start page unknown");
			return null;
		}
		if (layout == 1) {
			PageModel page = catalogModel.page(currentPageIndex);
			if (page != null) {
				if (ValueConverter.areEqual((Object) annotationPageId, (Object) page.pageId) == true) {
					return page;
				}
				Log.warn("Application", "getCurrentAnnotationPage: portrait but page mismatch " + annotationPageId + " <> " + page.pageId);
			}
			return null;
		}
		PageModel leftPage = catalogModel.page(currentPageIndex - 1);
		if ((leftPage != null) && (ValueConverter.areEqual((Object) annotationPageId, (Object) leftPage.pageId) == true)) {
			return leftPage;
		}
		PageModel rightPage = catalogModel.page(currentPageIndex);
		if ((rightPage != null) && (ValueConverter.areEqual((Object) annotationPageId, (Object) rightPage.pageId) == true)) {
			return rightPage;
		}
		String expected = annotationPageId;
		String left = leftPage != null ? leftPage.pageId : "N";
		String right = rightPage != null ? rightPage.pageId : "N";
		Log.warn("Application", new StringBuilder("getCurrentAnnotationPage: landscape but page mismatch ").append(expected).append(" <> ").append(left).append(" x ").append(right).toString());
		// cancelDrawAnnotation clears annotationModeActive before it calls back here, so the
		// nested resetPageModels does not cancel a second time.
		resetPageModels();
		return null;

	}

	/**
	 * Discards per-page annotation state when annotations are shown. A non-select annotation
	 * interaction is cancelled first, every page model is reset, and every slot loses its
	 * selection and annotation renderer. It reads pageRenderer, which exists once handleFirstFrame
	 * has run.
	 */
	private void resetPageModels() {
		if (!getConfig().showAnnotations) {
			return;
		}
		if (drawAnnotationModeActive() && annotationType != ModeConstants.MODE_THIRD) {
			cancelDrawAnnotation();
		}
		int numPages = catalogModel.pageCount();
		for (int j = 0; j < numPages; j++) {
			PageModel page = catalogModel.page(j);
			if (page != null) {
				page.resetModels();
			}
		}
		int cnt2 = 0;
		int c2 = pageRenderer.length;
		while (cnt2 < c2) {
			PageRenderer r = pageRenderer[cnt2];
			cnt2 ++;

			if (r != null) {
				if (r.displayedPage != null) {
					AnnotationModel annotationModel = r.displayedPage.annotationModel;
					if (annotationModel != null) {
						annotationModel.unselectAnnotation(null, true);
					}
				}
				r.resetAnnotationRenderer();
			}
		}

	}

	/**
	 * True while an automatic curl sequence is in progress, meaning autoCurlTouchCoordsCount is
	 * above its idle value of -2.
	 */
	private boolean isStartPageResolved() {
		if (autoCurlTouchCoordsCount > -2) {
			return true;
		}
		return false;
	}

	/**
	 * Hands the catalog's external page list to every listener.
	 */
	private void notifyInitialized() {
		PageArray pages = catalogModel.externalPageModel;
		int numl = listeners.size();
		int i = 0;
		while (i < numl) {
			listeners.get(i).onInitialized(pages);
			i ++;
		}
	}

	private void ensureListeners() {
		listeners.size();
	}

	/**
	 * Reports the toc root, or null when no toc model exists.
	 */
	private void notifyTocLoaded() {
		int numl = listeners.size();
		for (int i = 0; i < numl; i ++) {
			if (tocModel != null) {
				listeners.get(i).onTocLoaded(tocModel.rootElement);
			} else {
				listeners.get(i).onTocLoaded(null);
			}
		}
	}


    private static final String TAG = "Application";
    private static final String TAG_SHUTDOWN = "SHUTDOWN";
    private static final String TAG_PINCH = "onPinchMove";
    /**
     * Code suffix sent to listeners that register after an error.
     */
    private static final int APPINIT_ERR_NOCATALOG = 0;
    /**
     * Static, so one background renderer is shared by all instances and destroy releases it for
     * all of them.
     */
    private static PageImage backgroundRenderer;
    /**
     * Milliseconds per auto-curl step, set by startAutoCurl to autoCurlAnimDurationMillis /
     * autoCurlTouchCoords. animatePageTurn caps one frame's advance at four steps.
     */
    private int autoCurlStepDuration;

    /**
     * Delivers the search result to each listener; nothing is sent once the search model has been
     * cleared.
     */
    private void notifySearchFinished() {
        int i = 0;
        int j = listeners.size();
        while (i < j) {
            if (searchModel != null) {
                listeners.get(i).onSearchFinished(searchModel.searchResult);
            }
            i++;
        }
    }

    /**
     * True while zoomed or while zoomTime is still nonzero, for example during the ease back to 0;
     * showPage queues animated page changes during that time.
     */
    private boolean isZoomAnimating() {
        boolean bool;
        if (zoomTime == 0.0D) {
            bool = zoomActive;
        } else {
            bool = true;
        }
        return bool;
    }

    /**
     * True whenever a search model exists, whether or not it found anything.
     */
    private boolean hasSearchResult() {
        boolean bool;
        if (searchModel != null) {
            bool = true;
        } else {
            bool = false;
        }
        return bool;
    }

    /**
     * A listener added after a failure gets onInitError with code XCINIT-0 at once, since the
     * original error was dispatched before it registered.
     */
    public void addListener(XCoreListener listener) {
        listeners.add(listener);

        if (hasError) {
            listener.onInitError("XCINIT-"+ APPINIT_ERR_NOCATALOG);
        }
    }

    /**
     * Start-of-frame hook. It returns false when destroyed or failed; otherwise it resets the used
     * marks of the RasterfariImage codebook. It pairs with endFrame, which calls trimCache on the
     * same codebook.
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
            typedLayer.codebook.resetUsedMarks();
        }
        return true;
    }

    /**
     * Leaves annotation mode without saving. The flag is cleared first, then the bound page
     * cancels its drawing and the page binding is dropped.
     */
    public void cancelDrawAnnotation() {
        Log.info(TAG, "cancelDrawAnnotation");
        if (catalogModel == null) {
            return;
        }
        if (!annotationModeActive) {
            return;
        }
        annotationModeActive = false;
        annotationPoint.set(0.0D, 0.0D);
        PageModel localMapModel = getCurrentAnnotationPage();
        if (localMapModel != null) {
            localMapModel.cancelAnnotationDrawing();
        }
        annotationPageId = null;
    }

    /**
     * Deletes an annotation on the page with the given id; an unknown page is logged and ignored.
     */
    public void deleteAnnotation(String paramString1, String paramString2) {
        Log.info(TAG, "deleteAnnotation");
        if (catalogModel == null) {
            return;
        }
        PageModel localMapModel = findAnnotationPageModelByPageId(paramString1);
        if (localMapModel == null) {
            Log.error(TAG, "findAnnotationByPageAndId illegal page miss " + paramString1);
            return;
        }
        localMapModel.deleteAnnotation(paramString2);
    }

    /**
     * Releases GL and model resources in a fixed order: background renderer, engine, render slots,
     * curl renderer, shaders, image cache, catalog, toc, listeners, then the file loader.
     * destroyed is set first so frame and input calls stop. Afterwards catalogModel is null, so
     * most public methods return early.
     */
    public void destroy(GL gl) {

        destroyed = true;
        Log.info(TAG, "destroy app");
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
            imageCache.discard_all(gl);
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
        if (listeners != null) {
            listeners.shutdown();
            listeners = null;
        }
        FileLoader.shutdown();
        this.gl = null;
        // Uses the parameter; the field was cleared on the line before.
        gl.checkGLError("destroy done");
    }

    /**
     * Forwards a saved annotation to the listeners. A null page id, annotation id or data is
     * logged and nothing is sent.
     */
    public void dispatchOnAnnotationSave(int annotationDrawType, String pageId, String annotationId, String data, int offsetX, int offsetY, boolean saved) {

        if (listeners != null) {
            if (data == null || pageId == null || annotationId == null) {
                Log.error(TAG, "dispatchOnAnnotationSave failed: " + pageId + " " + annotationId);
                return;
            }
            for (int i = 0, j = listeners.size(); i < j; i++) {
                listeners.get(i).onAnnotationSave(annotationDrawType, pageId, annotationId, data, offsetX, offsetY, saved);
            }
        }
    }

    /**
     * Forwards an annotation that moved to another page, with its old and new ids; any null id or
     * null data drops the event.
     */
    public void dispatchOnAnnotationSaveSwitchPage(String oldPageId, String oldAnnotationId, int annotationDrawType, String newPageId, String newAnnotationId, String data, int offsetX, int offsetY, boolean saved) {
        if (listeners != null) {
            if (oldAnnotationId == null || newAnnotationId == null || data == null || oldPageId == null || newPageId == null) {
                Log.error(TAG, "dispatchOnAnnotationSaveSwitchPage failed: " + oldPageId + " " + newPageId);
                return;
            }
            for (int i = 0, j = listeners.size(); i < j; i++) {
                listeners.get(i).onAnnotationMove(oldPageId, oldAnnotationId, annotationDrawType, newPageId, newAnnotationId, data, offsetX, offsetY, saved);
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

    /**
     * End-of-frame hook: trims the RasterfariImage codebook cache using the GL handle stored by
     * renderFrame.
     */
    public void endFrame() {
        if (!destroyed && !hasError) {
            RasterfariImage typedLayer = findTypedLayer();
            if (typedLayer != null) {
                typedLayer.codebook.trimCache(gl);
            }
        }
    }

    public Annotation findAnnotationByPageAndId(String pageId, String annotationId) {
        if (catalogModel == null) {
            return null;
        }
        PageModel model = findAnnotationPageModelByPageId(pageId);
        if (model == null) {
            Log.error(TAG, "findAnnotationByPageAndId illegal page miss " + pageId);
            return null;
        }
        return model.findAnnotation(annotationId);
    }

    /**
     * Resolves a page id to its page model. Each failure is logged and returns null: no catalog, a
     * null id, an unknown id or a missing model.
     */
    public PageModel findAnnotationPageModelByPageId(String pageId) {
        if (catalogModel == null) {
            Log.error(TAG, "findAnnotationPageModelByPage illegal state no catalog model");
            return null;
        }
        if (pageId == null) {
            Log.error(TAG, "findAnnotationPageModelByPage illegal param " + pageId);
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

    /**
     * Returns an empty string instead of null.
     */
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

    /**
     * Returns an empty string when there is no catalog, but null when there is no toc. When
     * config.getTocUsesPageName() is true the lookup key comes from catalogModel.pageNameByIndex;
     * otherwise it comes from pageNumberByIndex.
     */
    public String getChapterTitleForPageIndex(int pageIndex) {
        if (catalogModel == null) {
            Log.debug(TAG, "getChapterTitleForPageIndex - no cat");
            return "";
        }
        if (tocModel == null) {
            Log.debug(TAG, "getChapterTitleForPageIndex - no toc");
            return null;
        }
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

    /**
     * Returns the link areas of a page, or null while its map model is missing, unfinished or
     * failed. The array is created with room for all areas but receives only LinkArea entries.
     */
    public LinkArray getPageLinks(int pageIndex) {
        if (catalogModel == null) {
            return null;
        }
        PageModel currentPageModel = catalogModel.page(pageIndex);
        if (currentPageModel == null) {
            return null;
        }
        if (!currentPageModel.hasMapModel() ||
                !currentPageModel.mapModel.isDone() || currentPageModel.mapModel.hasError()) {
            return null;
        }
        if (currentPageModel.mapModel.mapAreas == null) {
            return null;
        }
        LinkArray localLinkArray = LinkArray.create(currentPageModel.mapModel.mapAreas.length);
        for (MapArea localMapArea : currentPageModel.mapModel.mapAreas) {
            if (StringUtil2.isInstanceOf(localMapArea, LinkArea.class)) {
                LinkArea localLinkArea = (LinkArea) localMapArea;
                localLinkArray.add(localLinkArea.toStringMapComplete());
            }
        }
        return localLinkArray;
    }

    /**
     * True while annotation mode is active with the MODE_SECOND tool.
     */
    public boolean isAnnotationPlaceNoteActive() {
        return (annotationModeActive) && (annotationType == ModeConstants.MODE_SECOND);
    }

    /**
     * Redo is offered only in annotation mode with the MODE_FIRST tool and a matching visible
     * page.
     */
    public boolean isAnnotationRedoPossible() {
        Log.debug(TAG, "isAnnotationRedoPossible");
        if (catalogModel == null) {
            return false;
        }
        if (!annotationModeActive) {
            return false;
        }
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

    /**
     * Annotation touches are refused during a curl, while a curl is ending, and while the page
     * strip is more than 1 pixel away from rest.
     */
    public boolean isAnnotationTouchPossible() {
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

    /**
     * Starts loading the catalog. A null id marks a permanent error, and once hasError is set
     * later calls do nothing. Setting doFirstFrameInit makes the next frames rebuild the cache and
     * slots through handleFirstFrame.
     */
    public void loadCatalog(String catId) {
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

        doFirstFrameInit = true;
        authenticationFailedDispatched = false;
    }

    /**
     * Switches between layout 1 and layout 0. Page models are reset first, zoom is dropped, the
     * viewport is reissued and the index is adjusted. Going to layout 0, an odd index moves up by
     * one so it names a right page, clamped to pageCount. Going to layout 1, the index is clamped
     * to pageCount - 1. Example: index 3 becomes 4, showing pages 3 and 4.
     */
    public void onLayoutChange(int layout) {
        if (destroyed || hasError || catalogModel == null) {
            return;
        }
        // Requesting the current layout also cancels a pending switch.
        if (this.layout == layout) {
            needChangeLayout = false;
            return;
        }
        resetPageModels();
        // During a curl the switch waits; renderFrame retries it after each frame.
        if (curling) {
            needChangeLayout = true;
            newLayout = layout;
            return;
        }
        // Zoom is switched off at once, and zoomTime eases back to 0 in renderFrame.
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
        int i = catalogModel.pageCount() - 1;
        if (this.layout == 0) {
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


    /**
     * Begins a pinch. Coordinates are shifted by the render offsets. While curling or while input
     * is blocked, only the times are updated. If not yet zoomed, animTarget is set so the pinch
     * midpoint becomes the zoom centre, and listeners are told that zoom started.
     */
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
        // A pinch cancels any pending long press.
        lastTouchDownTimeForLongpress = 0;
        if (curling || isReadyToDraw()) {
            return;
        }
        pinching = true;
        pinchDownPos1.set(touchAX1, touchAY1);
        pinchDownPos2.set(touchAX2, touchAY2);
        // pinchPos1 and pinchPos2 refer to the same objects as the down positions until
        // onPinchMove replaces them.
        pinchPos1 = pinchDownPos1;
        pinchPos2 = pinchDownPos2;
        pinchMiddle.set(0.5D * (pinchDownPos1.x + pinchDownPos2.x), 0.5D * (pinchDownPos1.y + pinchDownPos2.y));


        if (!zoomActive) {
            double pageWidth = this.catalogModel.pageWidth;
            double pageHeight = this.catalogModel.pageHeight;
            if (layout == 1) {
                // Maps the midpoint into animTarget units around the page centre. Example: a page
                // shown 500 px wide for a 1000-wide catalog page, origin x 100, midpoint x 350
                // gives 250 - 250 * 2 = -250. Layout 0 uses a full page width instead of half
                // because the spread is two pages wide.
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

    /**
     * Updates zoom and pan from two fingers. During a curl, the first finger keeps driving the
     * curl instead. A move that arrives without a prior down starts the pinch implicitly.
     */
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
        if (curling) {
            onTouchMove(touchAX1, touchAY1);
            return;
        }
        if (isReadyToDraw()) {
            return;
        }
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

        // Zoom grows by the relative change in finger distance: fingers going from 100 to 120 px
        // apart add 0.2. zoomTime may go as low as -0.1, while the eased target is kept within 0
        // to 2.
        this.zoomTime = sSum / sDif - 1.0D + this.zoomTime;
        // clamp to the maximum zoom
        getConfig();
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
        // Pans by the average finger movement, converted with the current zoom factor.
        localVector2D2.offset(0.5D * (p1Delta.x + p2Delta.x) * computeInterpolatedScale(), 0.5D * (p1Delta.y + p2Delta.y) * computeInterpolatedScale());

        this.pinchPos1 = touch1;
        this.pinchPos2 = touch2;
        // Refreshes the link highlight state under the first finger.
        handleAnnotationTap(touch1, false, false, true);
    }

    /**
     * Ends a pinch. During a curl it acts as a touch up at (-1,-1) plus the offsets. Zoom survives
     * only if its target exceeds 0.05; otherwise it eases back to 0. Listeners hear about any
     * change in the zoom state.
     */
    public void onPinchUp() {

        if (destroyed || this.catalogModel == null) {
            return;
        }
        userInteraction = false;
        lastTouchTime = GL.getTime();
        lastPinchTime = GL.getTime();
        lastTouchDownTimeForLongpress = 0;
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
        zoomActive = zoomTimeTarget > 0.05D;
        if (!zoomActive) {
            zoomTimeTarget = 0.0D;
        }
        if (zoom != zoomActive) {
            dispatchZoomChanged(zoomActive);
        }
        pinching = false;
        // The finger left on screen must not start a drag until it is lifted and pressed again.
        ignoreTouchMoveAfterPinchUp = true;
    }

    /**
     * Result of the link check on touch down: true when the finger landed on a link area, which
     * stops onTouchUp from treating that tap as a page-edge turn.
     */
    private boolean mapHighlighted;
    private int targetPageIndex;
    private double curlProgress;

    /**
     * Starts a touch. In annotation place or select mode the touch goes straight to the annotation
     * handler. Otherwise it records positions and times for tap, long-press, drag and curl
     * detection, and highlights any link under the finger.
     */
    public void onTouchDown(double touchX, double touchY) {
        if (destroyed) return;
        userInteraction = true;
        if (isReadyToDraw()) return;
        double adjTouchX = touchX + offsetX	;
        double adjTouchY = touchY + offsetY;
        
		// ANNOTATION
        if ( isAnnotationTouchPossible() && drawAnnotationModeActive() && ( isAnnotationPlaceNoteActive() || isAnnotationSelectModeActive())) {
        	// Action 1 is a touch down for handleAnnotationTouchDown.
        	annotationPoint.set(adjTouchX,adjTouchY);
        	handleAnnotationTouchDown(annotationPoint, 1);
        	return;
        }
        doubleTapDestinationT.set (0,0);

        if ( ! drawAnnotationModeActive()) annotationDragging = true;
        // A touch arriving while a curl is finishing is ignored, so it cannot restart the curl.
        if (curling && endCurlRequested) return; // ignore touch down if end curl is running
        lastTouchTime = GL.getTime();
        lastTouchDownTimeForLongpress = GL.getTime();
        touchDownPos.set(adjTouchX, adjTouchY);
        curlBase.set(adjTouchX, adjTouchY);
        baseViewport.set(0,0);
        // The histories start fresh, so momentum and fling reflect only this gesture.
        touchMoveHistory.clear();
        touchMoveDirectionHistory.clear();
        pageScrollPos = 0;
        isTap = true; // set to false by touch move

        if( ! drawAnnotationModeActive()) dragging = true;
        pinching = false;
        ignoreTouchMoveAfterPinchUp = false;

        if (!drawAnnotationModeActive()) {
        	// With isTouching true and no map check, this only highlights the area under the
        	// finger.
        	if (isReadyToDraw()) {
        		// nothing
        	} else {
        	// notify the overlay - we dont know yet if the handleMap will be triggered
        	mapHighlighted = handleAnnotationTap(curlBase, false, true, false);
        	}
        }
        // Reset so that a drawing tool's first move creates its own touch down at touchDownPos.
        annotationPoint.set(0,0);
    }

    /**
     * Handles a drag. In annotation mode the move is consumed as action 2. Otherwise the move is
     * recorded, and a curl starts once the finger has moved beyond the configured distance, or a
     * running curl follows the finger. Unzoomed, the strip follows the horizontal distance;
     * zoomed, the pan follows the move.
     */
    public void onTouchMove(double touchX, double touchY) {
        if (destroyed) return;
        if (catalogModel == null) return;
        userInteraction = true;
        double adjTouchX = touchX + offsetX;
        double adjTouchY = touchY + offsetY;
        // ANY TOUCH EVENT -> WILL START DRAWING when in DRAW MODE and no note -> SELECTOR POSTION for NEW NOTE is either ACTIVE (selected or selecting)
        if (isAnnotationTouchPossible() && drawAnnotationModeActive() && !isAnnotationPlaceNoteActive() && !isAnnotationSelectModeActive()) {
        	// First move of a drawing with no touch down yet: send action 1 at the original press
        	// position.
        	if (annotationPoint.x==0 && annotationPoint.y==0) {
        		annotationPoint.set(this.touchDownPos.x, this.touchDownPos.y);
        		handleAnnotationTouchDown(annotationPoint, 1);
        	}
        }
        if (isAnnotationTouchPossible() && drawAnnotationModeActive()) {
        	annotationPoint.set(adjTouchX,adjTouchY);
        	handleAnnotationTouchDown(annotationPoint, 2);
           	isTap=false;
            pinching = false;
        	return;
        }
        doubleTapDestinationT.set (0,0);
        lastTouchTime = GL.getTime();
        // Blocked after a pinch release and while isReadyToDraw holds input back.
        if (ignoreTouchMoveAfterPinchUp || isReadyToDraw()) {
            Log.debug("Application", "ignore: " + ValueConverter.asString(ignoreTouchMoveAfterPinchUp) + " || " + ValueConverter.asString(isReadyToDraw()));
            return;
        }
        
        annotationDragging = true;
  	
        onTouchMoveCurXy.set(adjTouchX, adjTouchY);
        touchMoveHistory.add(new Vector2D(onTouchMoveCurXy.x, onTouchMoveCurXy.y));
        touchMoveDirectionHistory.add(onTouchMoveCurXy.subtract(curlBase));
        // A curl can start once per gesture and never while zoomed.
        if (pageCurlRenderer != null && canStartCurl && !zoomActive) {
			touchMoveDistance = Math.sqrt(
					(adjTouchY - touchDownPos.y) * (adjTouchY - touchDownPos.y)
					+ (adjTouchX - touchDownPos.x) * (adjTouchX - touchDownPos.x));

            if (touchMoveDistance > ((ApplicationConfig) config).getMinStartCurlDistance()) {
                // the user seriously moved -> do not handle longpress
                lastTouchDownTimeForLongpress = 0;
                // startTouchCurl picks a direction from the half of the screen where the touch
                // began. A false result leaves canStartCurl set, so later moves try again.
                curling = startTouchCurl(touchDownPos, 0);
                canStartCurl = !curling;
            }
        } else if (curling && pageCurlRenderer != null) {
            pageCurlRenderer.update(onTouchMoveCurXy);
        }
        if (!zoomActive) {
            // The strip follows the finger; renderFrame overrides this to 0 when a curl renderer
            // exists.
            pageScrollPos = adjTouchX - touchDownPos.x;
            if (Math.abs(pageScrollPos) > 0.1) {
                // the user seriously moved -> do not handle longpress
                lastTouchDownTimeForLongpress = 0;
                // Curl event 1 is sent once per gesture, because dispatchPageCurlEvent drops
                // repeats.
                dispatchPageCurlEvent(1);
            }
        } else { // SCROLL IN ZOOMED MODE
			touchMoveDistance = Math.sqrt(
					(adjTouchY - touchDownPos.y) * (adjTouchY - touchDownPos.y)
					+ (adjTouchX - touchDownPos.x) * (adjTouchX - touchDownPos.x));
            // While zoomed, a long press survives small movements up to
            // getMaxZoomedLongpressDistance.
            if (touchMoveDistance > ((ApplicationConfig) config).getMaxZoomedLongpressDistance()) {
                // the user seriously moved -> do not handle longpress
                lastTouchDownTimeForLongpress = 0;
            }
            // Pans by this move's difference from the previous position, scaled into animTarget
            // units.
            animTarget.add (
            		new Vector2D(
            		(onTouchMoveCurXy.x-curlBase.x) * computeInterpolatedScale(),
            		(onTouchMoveCurXy.y-curlBase.y) * computeInterpolatedScale()));
        }
        // curlBase becomes the previous position for the next move's difference.
        curlBase.set(onTouchMoveCurXy.x, onTouchMoveCurXy.y);

        // With doMapCheck set, every link area's highlight is refreshed; isTap is still true here
        // on the first move.
        handleAnnotationTap(curlBase, false, false, true);
           	isTap=false;
            pinching = false;
    }

    /**
     * Ends a touch and decides what the gesture was. A running curl is finished with momentum.
     * After a drag, the zoomed fling is captured; without a curl renderer, a drag beyond
     * min(width/4, 100) px turns the page. A tap within 400 ms of a pinch or curl is ignored.
     * Otherwise the page-edge zones are tried first, then a double tap within 300 ms toggles zoom,
     * and a single tap queues link handling and forwards the tap to the slots under it.
     */
    public void onTouchUp(double touchX, double touchY) {
        if (destroyed) return;
        if (catalogModel == null) return;
        userInteraction = false;
        if (isReadyToDraw()) return;

        // The place and select tools take the release as action 3.
        if (isAnnotationTouchPossible() && drawAnnotationModeActive() && (isAnnotationPlaceNoteActive()|| isAnnotationSelectModeActive())) {
        	annotationPoint.set(touchX + offsetX, touchY + offsetY);
        	handleAnnotationTouchDown(annotationPoint, 3);
        	return;
        }

        double adjTouchX = touchX + offsetX;
        double adjTouchY = touchY + offsetY;

        doubleTapDestinationT.set (0,0);
        annotationDragging = false;

        lastTouchTime = GL.getTime();
        lastTouchDownTimeForLongpress = 0;
        if(!drawAnnotationModeActive()){
	        if (curling && pageCurlRenderer != null) {
	            // endCurlRequested blocks new touch downs until the curl renderer finishes.
	            endCurlRequested = true;
	            finishCurl(true,true);
	        }
        }
        
        shouldHandleMap = false;

        if (!isTap) {
    		if ( drawAnnotationModeActive() && isAnnotationTouchPossible()) {
            	annotationPoint.set(adjTouchX, adjTouchY);
            	handleAnnotationTouchDown(annotationPoint, 3);
            	return;
            }
            GL.getTime();
            canStartCurl = true;
            // The direction history's nearest(250) value becomes the fling velocity that
            // renderFrame applies while zoomed and then decays.
            baseViewport = touchMoveDirectionHistory.nearest(250);
           
            if(!drawAnnotationModeActive()){
	            if (pageCurlRenderer == null ) {
                    // Example: a render width of 320 gives an 80 px threshold. A drag of 90 px to
                    // the left leaves pageScrollPos at -90 and turns forward.
                    final double border = Math.min(pageSize2.x * 0.25, 100);
	                if (pageScrollPos < -border) {
	                    curlForward(0);
	                } else if (pageScrollPos > border) {
	                    turnPageBack(0);
	                }
	            }
            }
            
            
        } else {
            //
            // Check for double tap
            //
            int time = GL.getTime();
            // Once a tap passes the pinch check, lastTapTime is set to this time at the end of the
            // branch, even when a zone turned the page, so the next double-tap test measures from
            // this tap.
            int dTapTime = time - lastTapTime;

            if (time - lastPinchTime > 400.0) {
                boolean resetCurlEnd = false;
                // tap zones at the page edges turn the page
                if (!drawAnnotationModeActive() && !mapHighlighted && pageCurlRenderer != null && !zoomActive) {
                // Corner boxes measure one eighth of the larger side of the page rectangle,
                // extended by the page origin so the margin around the page counts too. Example: a
                // 400 x 600 page gives 75 px corners and 37.5 px side strips.
                final double boxSize = Math.max(pageRect.size.x,pageRect.size.y)  *0.125;
                final double boxSize2 = boxSize * 0.5;
                Rect[] turnPageBackRect = new Rect[3];
                Rect[] curlForwardRect = new Rect[3];
                {
                    final double offX = pageRect.origin.x;
                    final double offY = pageRect.origin.y;
                    final Vector2D ext1 = new Vector2D(boxSize+offX,boxSize+offY);
                    turnPageBackRect[0] = new Rect(new Vector2D(0,0),ext1);
                    turnPageBackRect[1] = new Rect(new Vector2D(0,pageSize2.y-offY-boxSize),ext1);
                    curlForwardRect[0] = new Rect(new Vector2D(pageSize2.x-offX-boxSize,0),ext1);
                    curlForwardRect[1] = new Rect(new Vector2D(pageSize2.x-offX-boxSize,pageSize2.y-offY-boxSize),ext1);

                    if (isConfigFlagSet()) {
                        turnPageBackRect[2] = new Rect(new Vector2D(0,0),new Vector2D(0,0));
                        curlForwardRect[2] = new Rect(new Vector2D(0,0),new Vector2D(0,0));
                    } else {
                        turnPageBackRect[2] = new Rect(new Vector2D(0,boxSize+offY),new Vector2D(boxSize2+offX,pageSize2.y-2.0*(boxSize+offY)));
                        curlForwardRect[2] = new Rect(new Vector2D(pageSize2.x-offX-boxSize2,boxSize+offY),new Vector2D(boxSize2+offX,pageSize2.y-2.0*(boxSize+offY)));
                    }
                }

                // Position 2 when y is more than half the render height, otherwise 1. It is passed
                // as showPage's animate mode, where 1 makes startAutoCurl mirror the curl path
                // vertically.
                int position = curlBase.y > pageSize2.y*0.5 ? 2 : 1;
                // ------- here curl backward -----------
                if (turnPageBackRect[0].contains(curlBase)) {
                		// Each matching zone turns the page and cancels link handling for this
                		// tap.
                		turnPageBack(position);
                		shouldHandleMap = false;
                		handleMap = false;
                		resetCurlEnd = true;
                }
                // ----------- here curl forward--------------
                if (curlForwardRect[0].contains(curlBase)) {
                		curlForward(position); 
                		handleMap = false;
                		shouldHandleMap = false;
                		resetCurlEnd = true;
                }
                // -------------- here curl backward (cancel page pulled out, top page backward)-------------------
                if (turnPageBackRect[1].contains(curlBase)) {
                		turnPageBack(position);
                		shouldHandleMap = false;
                		handleMap = false;
                		resetCurlEnd = true;
                }
                // ------------ here curl forward (cancel page pulled out, bottom page forward---------------
                if (curlForwardRect[1].contains(curlBase)) {
                		curlForward(position); 
                		handleMap = false;
                		shouldHandleMap = false;
                		resetCurlEnd = true;
                }
                // -------------- here curl backward (cancel current page)--------------------------------------
                if (turnPageBackRect[2].contains(curlBase)) {
                		turnPageBack(position);
                		shouldHandleMap = false;
                		handleMap = false;
                		resetCurlEnd = true;
                }
                // --------------- here curl forward (cancel current page)-----------------
                if (curlForwardRect[2].contains(curlBase)) {
            			curlForward(position);
                		handleMap = false;
                		shouldHandleMap = false;
                		resetCurlEnd = true;
                }
                }
                
                /// arriving here means no tap zone turned the page
                /// CHECK FOR "DOUBLE TAP" - ZOOM IN
        		if (!resetCurlEnd) {
                    // Second tap within 300 ms: toggle zoom. Zooming in aims the pan at the tap
                    // point, as a pinch start does, and targets zoomTime 1.
                    if (dTapTime < 300) {
                        shouldHandleMap = false;
                        handleMap = false;
                        zoomActive = !zoomActive;
                        if (zoomActive) {
                            final double pageWidth = catalogModel.pageWidth;
                            final double pageHeight = catalogModel.pageHeight;
                            if (layout == 1) {
                            doubleTapDestinationT.x = (-(curlBase.x-pageOrigin.x) * pageWidth) / pageSize.x + pageSize.x*0.5;
                            doubleTapDestinationT.y = (-(curlBase.y-pageOrigin.y) * pageHeight) / pageSize.y+ pageSize.y*0.5;
 
                            } else {
                            doubleTapDestinationT.x = (-(curlBase.x-pageOrigin.x) * pageWidth) / pageSize.x + pageSize.x;
                            doubleTapDestinationT.y = (-(curlBase.y-pageOrigin.y) * pageHeight) / pageSize.y+ pageSize.y*0.5;
        
                            }
                            getConfig();
                            zoomTimeTarget = 1.0;
                           
                        } else {
                            zoomTimeTarget = 0;
                    		
                        }
                		dispatchZoomChanged(zoomActive);

                    } else {
                    	/// ANNOTATION
                        if (drawAnnotationModeActive() && isAnnotationTouchPossible()) {
                        	// Action 3 completes a drawing tool's stroke on a plain tap.
                        	annotationPoint.set(adjTouchX, adjTouchY);
                        	handleAnnotationTouchDown(annotationPoint, 3);
                        }
                    	///
                    	
                    if(!drawAnnotationModeActive()){
	                        // A long press already delivered to an add-to-cart link suppresses the
	                        // normal tap; the flag is consumed here.
	                        if (!isLongPressDelivered) {
	                            shouldHandleMap = true;
	                        }
                        isLongPressDelivered = false;

                        // Taps at negative coordinates are not forwarded to the slots.
                        if (adjTouchX >= 0 && adjTouchY >= 0) {
                            onTouchUpTouchPt.set(adjTouchX, adjTouchY);

                            for (PageRenderer pageRenderer : this.pageRenderer) {
                                if (pageRenderer == null) continue;
                                final Rect displayRect = pageRenderer.displayRect;
                                if (displayRect == null) continue;
                                if (displayRect.contains(onTouchUpTouchPt)) {
                                    // Slots receive the tap in their own coordinates, relative to
                                    // the origin of their display rectangle.
                                    final Vector2D pt = onTouchUpTouchPt.subtract(displayRect.getOrigin());
                                    pageRenderer.onTap(pt.x, pt.y);
                                }
                            }
                        }
                    	}
                    }
                }
                // remember the time stamp even if the page has been turned
                lastTapTime = time;
            }
        }
        if (!drawAnnotationModeActive()) {
		// A final map check with isTouching set clears the touch highlight of every link area.
		handleAnnotationTap(curlBase, false, true, true);
        }
        dragging = false;
        pinching = false;
}

    public void pause() {
        Log.info("Application", "pause");
		Engine.pause();
    }
    
    /**
     * Redo applies only in annotation mode with MODE_FIRST, on the page the annotation is bound
     * to.
     */
    public void redoLastAnnotationStroke(){
    	Log.debug("Application", "redoLastAnnotationStroke");
    	if(catalogModel==null) return;
    	
    	if((annotationModeActive==false))
    		{
    		Log.debug("Application", "redoLastAnnotationStroke: annotationMode not active - ignore invalid call"); 
    		return;
    		}

    	if((annotationType!=ModeConstants.MODE_FIRST))
			{
    		Log.info("Application", "redoLastAnnotationStroke: annotationMode no draw- ignore");
    		return;
			}
    	PageModel pageModel = getCurrentAnnotationPage();
    	if((pageModel!=null)){
    		pageModel.redoLastStroke();
    	}
    }
    
    public boolean removeListener(XCoreListener listener) {
        return listeners.remove(listener);
    }

	private int pendingPageIndex;

	/**
	 * Renders one frame and advances all time-based state. It returns false after destroy, on
	 * error, without a catalog, on shader failure or for a non-positive size. During init it only
	 * clears and calls handleFirstFrame. Otherwise it processes models, handles idle timeouts,
	 * long presses and queued page changes, and animates curl, fling, scroll and zoom. It then
	 * clamps the zoomed pan, lays out and draws the slots and overlays, runs the curl renderer and
	 * updates the loading status.
	 */
	public boolean renderFrame(GL gl, int viewportWidth, int viewportHeight,
							   int offsetX, int offsetY, int width, int height) {
		PageLog.updateLogThrottle();
		if (destroyed) {
			reportFatalError("renderFrame.destroyed");
			return false;
		}
		if (hasError) {
			reportFatalError("renderFrame.hasError");
			return false;
		}
		if (catalogModel == null) {
			reportFatalError("renderFrame.noCatalog");
			return false;
		}
		// Shader setup is attempted on each frame while isGl2 is false; a failure marks the
		// application as failed for good.
		if (renderContext != null && !renderContext.isGl2 && !renderContext.initShaders(gl)) {
			Log.error("Application", "fatal error initializing shaders");
			hasError = true;
			return false;
		}
		double renderWidth = width;
		double renderHeight = height;
		if (viewportWidth <= 0 || viewportHeight <= 0 || width <= 0 || height <= 0) {
			reportFatalError("renderFrame.illegal render size");
			return false;
		}
		Engine.getInstance().prepareFrame(gl, renderContext);
		// Stored negated; the touch handlers add these to incoming coordinates.
		this.offsetX = -offsetX;
		this.offsetY = -offsetY;

		renderTouchScaleX = renderWidth / viewportWidth;
		renderTouchScaleY = renderHeight / viewportHeight;
		this.gl = gl;
		// Per-frame vector counting starts over.
		Vector2D.resetInstanceCount();
		int renderFrameStartTime = GL.getTime();

		gl.allowNewGPUUpload();

		renderContext.setRenderArea(viewportWidth, viewportHeight, offsetX, offsetY, width, height);

		pageSize2.set(renderWidth, renderHeight);

		// On the first frame after a page change, the cache's markers of needed resources are
		// cleared.
		if (modelLoading == 0 && imageCache != null) {
			imageCache.resetCurrentlyNeededMarker();
		}

		boolean resourcesLoading;
		// Model processing waits 20 frames after each page change, and until then the frame counts
		// as still loading.
		if (modelLoading < 20) {
			modelLoading++;
			resourcesLoading = true;
		} else {
			resourcesLoading = processModels();
		}

		// A change of viewport size is applied once with glViewport.
		if (currentViewportWidth != viewportWidth || currentViewportHeight != viewportHeight) {
			needSetViewport = true;
			currentViewportWidth = viewportWidth;
			currentViewportHeight = viewportHeight;
		}

		if (needSetViewport) {
			gl.glViewport(0, 0, viewportWidth, viewportHeight);
			needSetViewport = false;
		}

		gl.checkGLErrorDebugOnly("Application.renderframe.start");

		gl.checkGLErrorDebugOnly("Application.renderFrame.startdraw");

		config.updateCurrentBackgroundColor();

		gl.glClearColor(config.getDestinationBackgroundColorR(), config.getDestinationBackgroundColorG(),
			config.getDestinationBackgroundColorB(), config.getDestinationBackgroundColorA());
		gl.glClearDepthf(1.0);

		int clearStartTime = GL.getTime();
		gl.glClear(GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT);

		int clearTime = GL.getTime() - clearStartTime;

		gl.glLoadIdentity();
		// Init frames draw nothing but the cleared background.
		if (doFirstFrameInit) {
			handleFirstFrame();
			return true;
		}

		// renderSizeFrame counts frames up to the fly-in time, and flyInDone turns true on the
		// frame after it passes it. Example: a fly-in time of 30 keeps flyInDone false for 31
		// frames.
		if (config.getFlyInTime() > 0) {
			if (renderSizeFrame <= config.getFlyInTime()) {
				double radGrad = (renderSizeFrame / config.getFlyInTime()) * 3.14159265359;
				double f = Math.cos(radGrad);
				double lastWidth = lastRenderSize.x;
				if (lastWidth < 1) {
					double lastHeight = lastRenderSize.y;
				}
				renderSizeFrame++;
				if (renderSizeFrame >= config.getFlyInTime()) {
					lastRenderSize.x = renderWidth;
					lastRenderSize.y = renderHeight;
				}
				flyInDone = false;
			} else {
				flyInDone = true;
			}
		} else {
			flyInDone = true;
		}

		// The curl renderer follows config.pageCurlingEnabled at run time.
		boolean pageCurlingEnabled = config.pageCurlingEnabled;
		if (pageCurlRenderer == null && pageCurlingEnabled) {
			pageCurlRenderer = new PageCurlRenderer(layout, config, imageCache);
		} else if (pageCurlRenderer != null && !pageCurlingEnabled) {
			pageCurlRenderer.shutdown(gl, false);
			pageCurlRenderer = null;
		}
		if (pageCurlRenderer != null) {
			int nowtime = GL.getTime();
			double diffTime = nowtime - lastTouchTime;
			// While an automatic curl runs, the idle timer is kept fresh so the timeout below
			// cannot end it.
			if (isStartPageResolved()) {
				lastTouchTime = nowtime;
			} else {
				// no touch for more than two seconds: settle zoom and end a running curl
				if (diffTime > 2000) {
					// After 2 s without a touch, a small leftover zoom (below 0.3) eases out, a
					// near-zero one is switched off at once, and a running curl is ended without
					// momentum.
					if (zoomActive && zoomTime < 0.3 && (zoomTime > 0.001 || zoomTime < -0.001)) {
						Log.debug("Application", "set a zoom to 0 because zoom: " + ValueConverter.asString(zoomActive) + " and zoomTime: " + ValueConverter.asString(zoomTime));
						zoomTimeTarget = 0;
						pinching = false;
					} else if (zoomActive && zoomTime < 0.01 && (zoomTime > -0.01)) {
						Log.debug("Application", "set b zoom to 0 because zoom: " + ValueConverter.asString(zoomActive) + " and zoomTime: " + ValueConverter.asString(zoomTime));
						zoomActive = false;
						zoomTime = 0;
						zoomTimeTarget = 0;
						dispatchZoomChanged(false);
					}
					if (curling) {
						Log.debug("Application", "PageCurl will end - last touch is > 2 sek away");
						endCurlRequested = true;
						finishCurl(false, true);
					}
					lastTouchTime = nowtime;
				}
				// Once no curl is running, a pending end request is cleared.
				if (!curling)
					endCurlRequested = false;
			}

		}

		// A press held for 500 ms without movement and without a curl becomes a long press.
		if (lastTouchDownTimeForLongpress > 0 && !curling && GL.getTime() - lastTouchDownTimeForLongpress > 500) {
			isLongPress = true;
			lastTouchDownTimeForLongpress = 0;
		}
		// Queued link handling waits 320 ms after the tap; a long press is handled at once, in
		// preview mode.
		if (shouldHandleMap || isLongPress) {
			if (GL.getTime() - lastTapTime > 320)
				handleMap = true;
			if (handleMap || isLongPress) {
				handleAnnotationTap(curlBase, isLongPress, false, false);
				isLongPress = false;
				handleMap = false;
				shouldHandleMap = false;
			}
		}

		int currentFrameTime = GL.getTime();

		// Frame duration in ticks, measured from start to start.
		lastFrameTimeTicks = currentFrameTime - currentFrameStartTimeTicks;
		currentFrameStartTimeTicks = currentFrameTime;

		animatePageTurn(lastFrameTimeTicks);
		// Replays the queued animated page change; showPage may queue it again if it is still
		// busy.
		if (setPageAfterZoomOut && flyInDone)
			showPage(setPageAfterZoomOutPageNr, setPageAfterZoomOutForceScroll);


		// Fling: while zoomed, the velocity moves the pan and decays by 10 percent per frame. A
		// value of 10 takes 88 frames to drop below 0.001.
		if (baseViewport.x != 0) {
			if (zoomActive)
				this.animTarget.x += baseViewport.x;
			baseViewport.x *= 0.9;
			if (Math.abs(baseViewport.x) < 0.001)
				baseViewport.x = 0;

		}

		if (baseViewport.y != 0) {
			if (zoomActive)
				this.animTarget.y += baseViewport.y;
			baseViewport.y *= 0.9;
			if (Math.abs(baseViewport.y) < 0.001)
				baseViewport.y = 0;

		}

		if (pageScrollPos == Double.NaN)
			pageScrollPos = 0.0;

		// With a curl renderer, page turns are curls, so the strip does not scroll.
		if (pageCurlRenderer != null)
			pageScrollPos = 0.0;

		// Limited to one render width in either direction.
		if (pageScrollPos > pageSize2.x) {
			pageScrollPos = pageSize2.x;
		}
		if (pageScrollPos < -pageSize2.x) {
			pageScrollPos = -pageSize2.x;
		}
		// After release the strip settles by 20 percent per frame and snaps to 0 below 1 px,
		// sending curl event 2. From 100 px this takes 21 frames.
		if (!dragging) {
			pageScrollPos *= 0.8;
			if (Math.abs(pageScrollPos) > 0.0 && Math.abs(pageScrollPos) < 1.0) {
				pageScrollPos = 0.0;
				dispatchPageCurlEvent(2);
			}
		}

		catalogModel.page(currentPageIndex);
		double orgPageWidth = catalogModel.pageWidth;
		double orgPageHeight = catalogModel.pageHeight;
		// Fits one page into the render area. Example: an 800 x 600 area and a 1000 x 1400 catalog
		// page give scale min(0.8, 0.43) = 0.43, a page of about 429 x 600 and an origin x of
		// about 186.
		if (layout == 1) { //draw single page
			double scale = Math.min(renderWidth / orgPageWidth, renderHeight / orgPageHeight);

			// A scale above 1 means the fitted page is already larger than the catalog page, so
			// zoom is reset on every such frame.
			if (scale > 1) {
				zoomTimeTarget = 0;
				zoomActive = false;
				zoomTime = 0;
			}

			pageSize.x = orgPageWidth * scale;
			pageSize.y = orgPageHeight * scale;

			pageOrigin.set((renderWidth - pageSize.x) * 0.5, (renderHeight - pageSize.y) * 0.5);
		} else { //draw dual page
			// Two pages side by side, each with half the width. The same 800 x 600 area gives
			// min(0.4, 0.43) = 0.4, pages of 400 x 560 and origin (0, 20).
			double scale = Math.min((renderWidth / 2.0) / orgPageWidth, renderHeight / orgPageHeight);

			if (scale > 1) {
				zoomTimeTarget = 0;
				zoomActive = false;
				zoomTime = 0;
			}

			pageSize.x = orgPageWidth * scale;
			pageSize.y = orgPageHeight * scale;
			pageOrigin.set((renderWidth - pageSize.x * 2) * 0.5, (renderHeight - pageSize.y) * 0.5);
		}
		// Taken before easing; the slot layout below uses it to choose between zoomed and plain
		// placement.
		boolean zoomNotNull = zoomTime < -0.001 || zoomTime > 0.001;
		// Without fingers, zoom eases by 20 percent of the remaining gap per frame and snaps
		// within 0.001. Going from 0 to 1 it passes 0.2, 0.36 and 0.49 on the first frames.
		if (!pinching) {
			if (zoomTime != zoomTimeTarget) {
				zoomTime += (zoomTimeTarget - zoomTime) * 0.2;
				if (Math.abs(zoomTime - zoomTimeTarget) < 0.001)
					zoomTime = zoomTimeTarget;
			}
		}


		// A non-finite pan resets to the origin.
		if (animTarget.x == Double.NaN || !ValueConverter.isFinite(animTarget.x)) {
			animTarget.x = 0;
			animTarget.y = 0;
		}

		if (zoomTime > 0.001 || zoomTime < -0.001) {
			zoomActive = true;
		} else
			zoomActive = false;

		// Both components must be nonzero. The pending double-tap destination replaces the pan
		// each frame until a touch clears it.
		if (doubleTapDestinationT.x != 0 && doubleTapDestinationT.y != 0) {
			double x = doubleTapDestinationT.x;
			double y = doubleTapDestinationT.y;
			double diffx = x - animTarget.x;
			double diffy = y - animTarget.y;
			animTarget.x += diffx;
			animTarget.y += diffy;
		}
		// keep the zoomed page inside the visible area
		if (zoomActive && zoomTime != 0.0) {
			// Keeps the zoomed page within reach. A slot's left edge lands at origin + (animTarget
			// - origin) * zoomTime, so a wanted screen edge e maps to animTarget = (e - origin) /
			// zoomTime + origin; every border below is formed this way.
			double orgPageWidth2 = catalogModel.pageWidth;
			double orgPageHeight2 = catalogModel.pageHeight;
			if (layout == 1) {
				//horizontal
				double overrideWidth = pageSize2.x;

				// Extra width the page gains at zoom 1, so the zoomed width is pageSize.x +
				// marginLeft * zoomTime; spaceX is the screen width left over.
				double marginLeft = Math.max(0.0, orgPageWidth2 - pageSize.x);
				double spaceX = overrideWidth - (marginLeft * zoomTime + pageSize.x);
				double posLeft = spaceX / 2.0;
				double borderLeft = (posLeft - pageOrigin.x) / zoomTime + pageOrigin.x;
				double borderRight = (-pageOrigin.x) / zoomTime + pageOrigin.x;
				double borderLeftFull = (spaceX - pageOrigin.x) / zoomTime + pageOrigin.x;
				// A zoomed page narrower than the screen is pinned centred. A wider one may move
				// between having its right edge at the screen's right (borderLeftFull) and its
				// left edge at 0. Example: 800 px screen, 428.6 px page at origin 185.7, 1000-wide
				// catalog page, zoom 1: spaceX is -200, so animTarget stays between -200 and 0.
				if (posLeft > 0) {
					borderRight = borderLeft;
				} else {
					borderLeft = borderLeftFull;
				}

				if (animTarget.x < borderLeft) {
					animTarget.x = borderLeft;
				}
				if (animTarget.x > borderRight) {
					animTarget.x = borderRight;
				}

				//vertical
				double overrideHeight = pageSize2.y;

				// Vertical bounds follow the same rule using heights.
				double marginTop = Math.max(0.0, orgPageHeight2 - pageSize.y);
				double spaceY = overrideHeight - (marginTop * zoomTime + pageSize.y);
				double posTop = spaceY / 2.0;
				double borderTop = (posTop - pageOrigin.y) / zoomTime + pageOrigin.y;
				double borderBottom = (-pageOrigin.y) / zoomTime + pageOrigin.y;
				double borderTopFull = (spaceY - pageOrigin.y) / zoomTime + pageOrigin.y;
				if (posTop > 0.0) {
					borderBottom = borderTop;
				} else {
					borderTop = borderTopFull;
				}

				if (animTarget.y < borderTop) animTarget.y = borderTop;
				if (animTarget.y > borderBottom) animTarget.y = borderBottom;


			} else {
				double overrideWidth = pageSize2.x;
				double overrideHeight = pageSize2.y;

				double marginLeft = Math.max(0.0, orgPageWidth2 - pageSize.x);
				double marginTop = Math.max(0.0, orgPageHeight2 - pageSize.y);
				// w is the width of one zoomed page; the vertical bounds are computed as in layout
				// 1.
				double w = marginLeft * zoomTime + pageSize.x;
				double h2 = overrideHeight - (marginTop * zoomTime + pageSize.y);
				double posTop = h2 / 2.0;
				double borderTop = (posTop - pageOrigin.y) / zoomTime + pageOrigin.y;
				double borderBottom = (-pageOrigin.y) / zoomTime + pageOrigin.y;
				double borderTopFull = (h2 - pageOrigin.y) / zoomTime + pageOrigin.y;

				//horizontal
				if (currentPageIndex == 0) {
					// Cover spread, where only the right page exists. The left limit shifts by
					// half a page as zoom grows to 0.5, and the right limit puts the missing left
					// page just off screen at -w. A single page narrower than the screen is
					// pinned.
					double margin1 = overrideWidth - w * 2.0;
					double posLeft1 = margin1 / 2.0 - Math.min(1.0, zoomTime * 2) * (w / 2.0);
					double borderLeft = (posLeft1 - pageOrigin.x) / zoomTime + pageOrigin.x;
					double borderRight = (-w - pageOrigin.x) / zoomTime + pageOrigin.x;
					double borderLeftFull = (margin1 - pageOrigin.x) / zoomTime + pageOrigin.x;
					if (((overrideWidth - w) / 2.0) > 0) {
						borderRight = borderLeft;
					} else {
						borderLeft = borderLeftFull;
					}

					if (animTarget.x < borderLeft) {
						animTarget.x = borderLeft;
					}
					if (animTarget.x > borderRight) {
						animTarget.x = borderRight;
					}
				} else if (currentPageIndex == catalogModel.pageCount()) {
					// Past the last page, only the left page exists. Its limits put the spread's
					// left edge at 0 or the left page's right edge at the screen's right, with a
					// zoom-dependent shift when the page is narrower than the screen.
					double w2 = overrideWidth - w;
					double posLeft1 = w / 2.0 - overrideWidth / 2.0;
					posLeft1 += Math.min(1.0, zoomTime * 2) * (w / 2.0);
					double borderLeft = (posLeft1 - pageOrigin.x) / zoomTime + pageOrigin.x;
					double borderRight = (0 - pageOrigin.x) / zoomTime + pageOrigin.x;
					double borderLeftFull = (w2 - pageOrigin.x) / zoomTime + pageOrigin.x;
					if (w2 / 2.0 > 0) {
						borderRight = borderLeft;
					} else {
						borderLeft = borderLeftFull;
					}

					if (animTarget.x < borderLeft) {
						animTarget.x = borderLeft;
					}
					if (animTarget.x > borderRight) {
						animTarget.x = borderRight;
					}
				} else {

					// Full spread: both pages together are 2w wide. They are centred if they fit;
					// otherwise they may move between their two screen-filling positions.
					double margin1 = overrideWidth - w * 2.0;
					double posLeft1 = margin1 / 2.0;
					double borderLeft = (posLeft1 - pageOrigin.x) / zoomTime + pageOrigin.x;
					double borderRight = (0 - pageOrigin.x) / zoomTime + pageOrigin.x;
					double borderLeftFull = (margin1 - pageOrigin.x) / zoomTime + pageOrigin.x;
					if (posLeft1 > 0) {
						borderRight = borderLeft;
					} else {
						borderLeft = borderLeftFull;
					}
					if (animTarget.x < borderLeft) {
						animTarget.x = borderLeft;
					}
					if (animTarget.x > borderRight) {
						animTarget.x = borderRight;
					}
				}

				//vertical
				if (posTop > 0.0) {
					// Vertical clamp as in layout 1.
					borderBottom = borderTop;
				} else {
					borderTop = borderTopFull;
				}

				if (animTarget.y < borderTop) {
					animTarget.y = borderTop;
				}
				if (animTarget.y > borderBottom) {
					animTarget.y = borderBottom;
				}
			}

		}


		pageRect.origin = pageOrigin;
		pageRect.size = pageSize;

		// The strip is translated by pageScrollPos only when there is no curl renderer or while
		// the scroll is forced. Otherwise the curl renderer gets the width of a spread as its drag
		// range.
		if (this.pageCurlRenderer == null || forcePageScroll) {
			pageRect.translate(pageScrollPos, 0.0);
		} else {
			if (this.pageCurlRenderer != null)
				this.pageCurlRenderer.range = pageSize.x * 2.0;
		}
		// A forced scroll ends once the strip is back at rest.
		forcePageScroll = forcePageScroll && pageScrollPos != 0.0;
		// True when zoom is not animating; it is passed to every slot together with its rectangle.
		boolean zoomNotActive = zoomTime == zoomTimeTarget;

		// Layout 0 placement: slots 2 and 3 form the current spread with a 1 px overlap, slots 4
		// and 5 the next spread one render width to the right, and slots 0 and 1 the previous
		// spread one render width to the left.
		if (layout == 0) {
			if (zoomNotNull) {
				// When zoomed, the left page moves by the pan scaled by zoomTime and grows by its
				// extra size times zoomTime. The right page also shifts by the left page's growth,
				// so the two stay joined.
				layoutDisplayRect2.setTo(pageRect);

				layoutDisplayRect2.translate((animTarget.x - pageRect.origin.x) * zoomTime, (animTarget.y - pageRect.origin.y) * zoomTime);
				layoutDisplayRect2.enlarge(Math.max(0.0, orgPageWidth - pageRect.size.x) * zoomTime, Math.max(0.0, orgPageHeight - pageRect.size.y) * zoomTime);

				pageRenderer[2].setDisplayRect(layoutDisplayRect2, zoomNotActive);

				layoutDisplayRect0.setTo(pageRect);
				layoutDisplayRect0.translate(pageSize.x - 1.0, 0.0);
				layoutDisplayRect0.translate((animTarget.x - pageRect.origin.x + orgPageWidth - pageSize.x) * zoomTime, (animTarget.y - pageRect.origin.y) * zoomTime);
				layoutDisplayRect0.enlarge(Math.max(0.0, orgPageWidth - pageRect.size.x) * zoomTime, Math.max(0.0, orgPageHeight - pageRect.size.y) * zoomTime);

				pageRenderer[3].setDisplayRect(layoutDisplayRect0, zoomNotActive);
			} else {
				pageRenderer[2].setDisplayRect(pageRect, zoomNotActive);
				layoutDisplayRect0.setTo(pageRect);
				layoutDisplayRect0.translate(pageSize.x - 1.0, 0.0);
				pageRenderer[3].setDisplayRect(layoutDisplayRect0, zoomNotActive);
			}

			layoutDisplayRect1.setTo(pageRect);
			layoutDisplayRect1.translate(renderWidth, 0.0);

			pageRenderer[4].setPage(catalogModel.page(currentPageIndex + 1), 1);
			pageRenderer[4].setDisplayRect(layoutDisplayRect1, zoomNotActive);

			layoutDisplayRect2.setTo(pageRect);
			layoutDisplayRect2.translate(renderWidth + pageSize.x - 1.0, 0.0);

			pageRenderer[5].setPage(catalogModel.page(currentPageIndex + 2), 1);
			pageRenderer[5].setDisplayRect(layoutDisplayRect2, zoomNotActive);
			// During a curl, all slots are invalidated and the spread slots show the pages the
			// curl reveals. In mode 2 the right slot shows the destination page; in mode 3 the
			// left slot shows the page before the destination.
			if (this.pageCurlRenderer != null) {
				this.pageCurlRenderer.leftRect = pageRenderer[2].displayRect;
				this.pageCurlRenderer.rightRect = pageRenderer[3].displayRect;

				if (curling) {
					pageRenderer[0].invalidate();
					pageRenderer[1].invalidate();
					pageRenderer[2].invalidate();
					pageRenderer[3].invalidate();
					pageRenderer[4].invalidate();
					pageRenderer[5].invalidate();

					if (this.pageCurlRenderer.mode == 2)
						pageRenderer[3].setPage(catalogModel.page(currentPageIndex + this.pageCurlRenderer.pageDist), 1);
					else
						pageRenderer[3].setPage(catalogModel.page(currentPageIndex), 1);

					if (this.pageCurlRenderer.mode == 3) {
						pageRenderer[2].setPage(catalogModel.page(currentPageIndex + this.pageCurlRenderer.pageDist - 1), 0);
					} else
						pageRenderer[2].setPage(catalogModel.page(currentPageIndex - 1), 0);
				}
			}

			layoutDisplayRect0.setTo(pageRect);
			layoutDisplayRect0.translate(-renderWidth, 0.0);

			pageRenderer[0].setPage(catalogModel.page(currentPageIndex - 3), 0);
			pageRenderer[0].setDisplayRect(layoutDisplayRect0, zoomNotActive);

			layoutDisplayRect1.setTo(pageRect);
			layoutDisplayRect1.translate(-renderWidth + pageSize.x - 1.0, 0.0);

			pageRenderer[1].setPage(catalogModel.page(currentPageIndex - 2), 0);
			pageRenderer[1].setDisplayRect(layoutDisplayRect1, zoomNotActive);

			// Without a curl, the spread slots show the current left and right pages.
			if (this.pageCurlRenderer == null || !curling) {
				pageRenderer[2].setPage(catalogModel.page(currentPageIndex - 1), 0);
				pageRenderer[3].setPage(catalogModel.page(currentPageIndex), 1);
			}
		} else if (layout == 1) {
			// Layout 1: slot 0 sits one render width to the left, slot 1 holds the current page
			// (zoomed like layout 0's left page), and slot 2 sits one render width to the right.
			pageRect.copyTranslatedTo(layoutDisplayRect0, -width, 0.0);
			pageRenderer[0].setDisplayRect(layoutDisplayRect0, zoomNotActive);

			if (zoomNotNull) {
				layoutDisplayRect1.setTo(pageRect);
				layoutDisplayRect1.translate((animTarget.x - pageRect.origin.x) * zoomTime, (animTarget.y - pageRect.origin.y) * zoomTime);
				layoutDisplayRect1.enlarge(Math.max(0.0, orgPageWidth - pageRect.size.x) * zoomTime, Math.max(0.0, orgPageHeight - pageRect.size.y) * zoomTime);

				pageRenderer[1].setDisplayRect(layoutDisplayRect1, zoomNotActive);
			} else {
				pageRenderer[1].setDisplayRect(pageRect, zoomNotActive);
			}

			layoutDisplayRect2.setTo(pageRect);
			layoutDisplayRect2.translate(renderWidth, 0.0);
			pageRenderer[2].setDisplayRect(layoutDisplayRect2, zoomNotActive);

			// With a curl renderer, a forward curl (mode 0) shows the destination page in slot 1.
			// Slot 0 is placed directly left of slot 1's actual rectangle, and the curl renderer
			// gets both rectangles.
			if (this.pageCurlRenderer != null) {
				if (curling && this.pageCurlRenderer.mode == 0)
					pageRenderer[1].setPage(catalogModel.page(currentPageIndex + this.pageCurlRenderer.pageDist), 1);
				else
					pageRenderer[1].setPage(catalogModel.page(currentPageIndex), 1);

				layoutDisplayRect0.setTo(pageRenderer[1].displayRect);
				layoutDisplayRect0.translate(-layoutDisplayRect0.size.x, 0.0);
				pageRenderer[0].setDisplayRect(layoutDisplayRect0, zoomNotActive);

				this.pageCurlRenderer.leftRect = pageRenderer[0].displayRect;
				this.pageCurlRenderer.rightRect = pageRenderer[1].displayRect;
			} else {
				pageRenderer[0].setPage(catalogModel.page(currentPageIndex - 1), 0);
				pageRenderer[1].setPage(catalogModel.page(currentPageIndex), 1);
				pageRenderer[2].setPage(catalogModel.page(currentPageIndex + 1), 1);
			}

		}
		gl.checkGLErrorDebugOnly("application.renderframe.start draw");

		// Neighbour slots are drawn only when the strip is scrolled towards them: a positive
		// scroll reveals the previous pages, a negative one the next pages.
		if (layout == 0) {
			if (pageScrollPos > 0.0) {
				renderPage(gl, renderContext, viewportWidth, viewportHeight, offsetX, offsetY, false, false, pageRenderer[0], pageRenderer[0].displayRect, false);
				renderPage(gl, renderContext, viewportWidth, viewportHeight, offsetX, offsetY, false, false, pageRenderer[1], pageRenderer[1].displayRect, false);
			}
			renderPage(gl, renderContext, viewportWidth, viewportHeight, offsetX, offsetY, false, false, pageRenderer[2], pageRenderer[2].displayRect, false);
			renderPage(gl, renderContext, viewportWidth, viewportHeight, offsetX, offsetY, false, false, pageRenderer[3], pageRenderer[3].displayRect, false);

			if (pageScrollPos < 0.0) {
				renderPage(gl, renderContext, viewportWidth, viewportHeight, offsetX, offsetY, false, false, pageRenderer[4], pageRenderer[4].displayRect, false);
				renderPage(gl, renderContext, viewportWidth, viewportHeight, offsetX, offsetY, false, false, pageRenderer[5], pageRenderer[5].displayRect, false);
			}

		} else if (layout == 1) {
			if (pageScrollPos > 0.0) {
				renderPage(gl, renderContext, viewportWidth, viewportHeight, offsetX, offsetY, false, false, pageRenderer[0], pageRenderer[0].displayRect, false);
			}
			renderPage(gl, renderContext, viewportWidth, viewportHeight, offsetX, offsetY, false, false, pageRenderer[1], pageRenderer[1].displayRect, false);
			if (pageScrollPos < 0.0) {
				renderPage(gl, renderContext, viewportWidth, viewportHeight, offsetX, offsetY, false, false, pageRenderer[2], pageRenderer[2].displayRect, false);
			}
		}

		gl.checkGLErrorDebugOnly("application.renderframe.render done");


		// A second pass with standby set runs once fly-in is done. renderPage skips it during a
		// curl, and layout 1 draws it only while the strip is at rest.
		if (getConfig().showAnnotations && flyInDone) {
			if (layout == 0) {
				if (pageScrollPos > 0.0) {

					renderPage(gl, renderContext, viewportWidth, viewportHeight, offsetX, offsetY, false, true, pageRenderer[0], pageRenderer[0].displayRect, true);
					renderPage(gl, renderContext, viewportWidth, viewportHeight, offsetX, offsetY, false, true, pageRenderer[1], pageRenderer[1].displayRect, true);

				}
				renderPage(gl, renderContext, viewportWidth, viewportHeight, offsetX, offsetY, false, true, pageRenderer[2], pageRenderer[2].displayRect, true);
				renderPage(gl, renderContext, viewportWidth, viewportHeight, offsetX, offsetY, false, true, pageRenderer[3], pageRenderer[3].displayRect, true);

				if (pageScrollPos < 0.0) {
					renderPage(gl, renderContext, viewportWidth, viewportHeight, offsetX, offsetY, false, true, pageRenderer[4], pageRenderer[4].displayRect, true);
					renderPage(gl, renderContext, viewportWidth, viewportHeight, offsetX, offsetY, false, true, pageRenderer[5], pageRenderer[5].displayRect, true);
				}

			} else if (layout == 1) {
				if (pageScrollPos == 0.0) {
					renderPage(gl, renderContext, viewportWidth, viewportHeight, offsetX, offsetY, false, true, pageRenderer[1], pageRenderer[1].displayRect, false);
				}
			}
		}


		// When the curl renderer reports completion, curling and the auto-curl countdown are
		// reset, and a completed turn moves the index by pageDist without animation.
		if (curling) {
			if (pageCurlRenderer != null) {
				pageCurlRenderer.render(gl, renderContext, lastFrameTimeTicks);
				if (pageCurlRenderer.isCurlFinished()) {
					curling = false;
					autoCurlTouchCoordsCount = -2;
					if (pageCurlRenderer.wasPageTurned) {
						showPage(currentPageIndex + this.pageCurlRenderer.pageDist, 0);
					}
				} else {
					// Kept current while curling, so taps within 400 ms of the end of the curl are
					// ignored.
					lastPinchTime = GL.getTime();
				}
			}
		}

		// Retries a layout change that a curl deferred.
		if (needChangeLayout) {
			onLayoutChange(newLayout);
		}


		// The loading status combines the image cache's report for indices currentPageIndex - 1
		// and currentPageIndex with pending model work.
		currentlyStillLoading =
			imageCache.removeResourcesWithAreStillNotLoadedAndGetLoadingStatus(gl, currentPageIndex - 1, currentPageIndex) || resourcesLoading;


		// Requests the surrounding pages from the cache and updates the idle frame count.
		renderFrame2(gl, renderContext);
		// The stall log leaves out the time spent clearing.
		int renderFrameTime = GL.getTime() - renderFrameStartTime - clearTime;
		if (renderFrameTime > 100)
			Log.debug("Application", "RenderFrameTime end STALL-----------------------: " + renderFrameTime + " ms");
		return true;
	}


	/**
	 * Time accumulated towards the next auto-curl step.
	 */
	private int autoCurlCurStepTime = 0;

	private int autoCurlTouchCoordsCountDebugPrev;

	/**
	 * 0 for a path built towards an earlier page, 1 towards a later page; it picks the LTR or RTL
	 * end value in animatePageTurn.
	 */
	private int autoCurlTouchCoordsCountMode = 0;

	/**
	 * Finishes an annotation change. The annotation stays on its page or, in layout 0 with
	 * forceSwitchAllowed, moves to the neighbour page of the spread when it was dragged across the
	 * gutter. Returns the new page id after a move, null otherwise. Positions are in
	 * density-independent units, so the page width is divided by the density. Saving or moving
	 * leaves annotation mode and drops the page binding.
	 */
	public String saveAnnotation(PageModel pageModel, Annotation annotationUnscaledDpi, boolean internal, boolean forceSwitchAllowed) {
		if (null == catalogModel) { return null; }

		if (pageModel == null) {
			Log.error("Application", "saveAnnotation failed - no page");
			return null;
		}

		if (annotationUnscaledDpi == null) {
			Log.error("Application", "saveAnnotation failed - no annotation");
			return null;
		}

		// in the single page layout an annotation never moves to the neighbour page
		boolean pageMoveAllowed = forceSwitchAllowed && layout == 1 ? false : forceSwitchAllowed;
		Log.debug("Application", "saveAnnotation " + annotationUnscaledDpi.annotationId);
		// page width in density independent pixels
		double dipPageWidth = this.catalogModel.pageWidth / Application.getConfig().getDensity();
		Log.info("Application", "saveAnnotation - annotation was initially on page with INDEX " + pageModel.pageIndex + " is " + ValueConverter.asString(dipPageWidth) + " at density " + ValueConverter.asString(Application.getConfig().getDensity()));
		int saveOnNextPage;
		// On a right page, a negative x lies on the left neighbour and the offset stays +width. On
		// a left page, an x beyond one page width lies on the right neighbour, with offset -width.
		// Example: density 2 and a 1000 px page give 500; an annotation on the left page at x 620
		// goes to the right page and move receives -500.
		if (pageMoveAllowed) {
			if (!pageModel.isLeftPage()) {
				if (!pageModel.isRightPage()) {
					// A page that is neither left nor right cannot move its annotation; annotation
					// mode ends and nothing is saved.
					Log.error("Application", "saveAnnotation failed - no page is neither left or right");
					annotationModeActive = false;
					annotationPageId = null;
					return null;
				}
				PageModel leftPage = this.catalogModel.page(pageModel.pageIndex - 1);
				if (leftPage != null) {
					Log.info("Application", "saveAnnotation - annotation was initially on page with INDEX " + pageModel.pageIndex + " is a RIGHT page - check left with index " + pageModel.pageIndex + "1 exists");
					if (annotationUnscaledDpi.position.x < 0.0) {
						saveOnNextPage = leftPage.pageIndex;
					}
					else {
						dipPageWidth = 0.0;
						saveOnNextPage = -1;
					}
				}
				else {
					dipPageWidth = 0.0;
					saveOnNextPage = -1;
				}
			}
			else {

				Log.info("Application", "saveAnnotation - annotation was initially on page with INDEX " + pageModel.pageIndex + " is a LEFT page - check right with index " + (pageModel.pageIndex + 1));

				PageModel rightPage = this.catalogModel.page(pageModel.pageIndex + 1);

				if (rightPage != null) {
					Log.info("Application", "saveAnnotation - annotation was initially on page with INDEX " + pageModel.pageIndex + " is a LEFT page - check right with index " + (pageModel.pageIndex + 1) + " exists");

					Log.info("Application", "saveAnnotation - annotation save check left to right move " + ValueConverter.asString(annotationUnscaledDpi.position.x) + " vs " + ValueConverter.asString(dipPageWidth));

					if (annotationUnscaledDpi.position.x > dipPageWidth) {
						saveOnNextPage = rightPage.pageIndex;
						dipPageWidth = -dipPageWidth;
					}
					else {
						dipPageWidth = 0.0;
						saveOnNextPage = -1;
					}
				}
				else {
					dipPageWidth = 0.0;
					saveOnNextPage = -1;
				}
			}
		}
		else {
			Log.info("Application", "saveAnnotation page move not allowed");
			dipPageWidth = 0.0;
			saveOnNextPage = -1;
		}

		Log.info("Application", "saveAnnotation save or move ? " + saveOnNextPage);

		// Stay: deselect the annotation and report a save with its centre.
		if (saveOnNextPage < 0) {
			Log.info("Application", "saveAnnotation STAY ON SAME PAGE");
			// current page
			if (pageModel.annotationModel != null) {
				pageModel.annotationModel.unselectAnnotation(annotationUnscaledDpi.annotationId, true);
			}
			this.dispatchOnAnnotationSave(
					annotationUnscaledDpi.type,
					pageModel.pageId,
					annotationUnscaledDpi.annotationId,
					annotationUnscaledDpi.getJson(),
					annotationUnscaledDpi.getCenterX(),
					annotationUnscaledDpi.getCenterY(),
					internal);

			this.annotationModeActive = false;
			annotationPageId = null;

			return null;
		}

		PageModel nextPage = this.catalogModel.page(saveOnNextPage);
		if (nextPage == null) {
			Log.error("Application", "saveAnnotation switch from page " + pageModel.pageIndex + "/" + pageModel.pageId + " to new page " + saveOnNextPage + " but failed to get page");
			this.annotationModeActive = false;
			annotationPageId = null;
			return null;
		}

		String oldPageId = pageModel.pageId;
		String oldAnnotationId = annotationUnscaledDpi.annotationId;

		Log.info("Application", "saveAnnotation switch from page " + pageModel.pageIndex + "/" + oldPageId + " (id: " + oldAnnotationId + ") to new page " + saveOnNextPage + "/" + nextPage.pageId);

		// The old page gives up the annotation before the new page adds it.
		pageModel.releaseAnnotation(oldAnnotationId);

		AnnotationModel newAnnotationModel = nextPage.annotationModel;

		// The target page must already have its annotation model loaded.
		if (newAnnotationModel == null) {
			Log.error("Application", "saveAnnotation switch from page " + pageModel.pageIndex + "/" + pageModel.pageId + " to new page " + saveOnNextPage + " but failed to get annotation model");
			this.annotationModeActive = false;
			annotationPageId = null;
			return null;
		}

		annotationUnscaledDpi.move(dipPageWidth);

		newAnnotationModel.addAnnotation(annotationUnscaledDpi);
		String newPageId = nextPage.pageId;
		this.dispatchOnAnnotationSaveSwitchPage(
				oldPageId,
				oldAnnotationId,
				annotationUnscaledDpi.type,
				newPageId,
				annotationUnscaledDpi.annotationId,
				annotationUnscaledDpi.getJson(),
				annotationUnscaledDpi.getCenterX(),
				annotationUnscaledDpi.getCenterY(),
				internal);
		this.annotationModeActive = false;
		annotationPageId = null;
		annotationPoint.set(0, 0);
		return newPageId;
	}

	/**
	 * Saves the annotation drawn on the bound page if it changed, as an internal save without page
	 * moves, and then leaves annotation mode.
	 */
	public void saveDrawAnnotation() {
		Log.info("Application", "saveDrawAnnotation");

		if (null == catalogModel) { return; }

		if (!this.annotationModeActive) { return; }

		// The mode is cleared before the save; getCurrentAnnotationPage does not depend on it.
		this.annotationModeActive = false;

		PageModel applicationPageModel = this.getCurrentAnnotationPage();
		if (applicationPageModel != null) {
			Annotation drawAnnotation = applicationPageModel.getDrawAnnotation();
			if (drawAnnotation == null) {
				Log.debug("Application", "no annotation to save or annotation not updated");
			}
			else {
				if (drawAnnotation.updated) {
					this.saveAnnotation(applicationPageModel, drawAnnotation, true, false);
					drawAnnotation.updated = false;
				}
				else {
					Log.debug("Application", "dont save annotation - not updated");
				}
			}
		}

		annotationPageId = null;
		annotationPoint.set(0, 0);
	}

	/**
	 * start a search
	 */
	public void search(String searchText, String searchScope, boolean exactMatch) {
		if (null == catalogModel) { return; }
		// Any running search is shut down and its highlights removed before the new one loads.
		stopSearch();
		this.searchModel = new SearchModel(this.catalogModel);
		this.searchModel.load(searchText, searchScope, exactMatch);
	}

	/**
	 * select an existing annotation
	 */
	public void selectAnnotation(String pageId, String annotationId) {
		Log.info("Application", "selectAnnotation:   pageId: " + pageId + "   annotationId: " + annotationId);

		if (null == catalogModel) { return; }

		PageModel pageModel = this.findAnnotationPageModelByPageId(pageId);

		if (pageModel == null) {
			Log.error("Application", "selectAnnotation page model not found/loaded");
			return;
		}

		if (pageModel.annotationModel == null) {
			Log.error("Application", "selectAnnotation annotation model not found/loaded");
			return;
		}

		// Selecting resets zoom: zoomActive is cleared and zoomTime eases back to 0 in
		// renderFrame.
		this.zoomTimeTarget = 0;
		this.zoomActive = false;

		// Select mode starts only when the model found and selected the annotation.
		if (pageModel.annotationModel.selectAnnotation(annotationId)) {
			this.annotationType = ModeConstants.MODE_THIRD;
			this.annotationModeActive = true;
			annotationPageId = pageModel.pageId;
		}
	}

	/**
	 * Switching to a different tool while annotation mode is active cancels the current
	 * interaction first.
	 */
	public void setDrawAnnotationsActive(int type, boolean active) {
		Log.info("Application", "setDrawAnnotationsActive: " + type);
		if (null == catalogModel) { return; }
		if (this.annotationModeActive && type != annotationType) {
			this.cancelDrawAnnotation();
		}
		this.annotationType = type;
		this.annotationModeActive = active;
		annotationPoint.set(0, 0);
	}

	/** display first page */
	public void setFirstPage() {
		if (null == catalogModel) { return; }
		// With a curl renderer, animate mode 2 curls without mirroring; without one, mode 0 jumps
		// straight to the page and the strip slides in.
		showPage(0, pageCurlRenderer != null ? 2 : 0);
	}

	/** display last page */
	public void setLastPage() {
		if (null == catalogModel) { return; }
		loadPageAround(pageCurlRenderer != null ? 2 : 0);
	}

	/** display next page, do animation */
	public void setNextPage() {
		if (null == catalogModel) { return; }
		curlForward(pageCurlRenderer != null ? 2 : 0);
	}

	/** display page with id, do animation */
	public void setPageById(String pageId) {
		if (catalogModel != null) {
			int animate = pageCurlRenderer != null ? 2 : 0;
			// Unknown ids give a negative index and are ignored.
			int pageIndex = catalogModel.pageIndexByPageId(pageId);
			if (pageIndex >= 0) {
				showPage(pageIndex, animate);
			}
		}
	}

	/** display page at index, do animation */
	public void setPageByIndex(int pageIndex) {
		if (null == catalogModel) { return; }
		showPage(pageIndex, pageCurlRenderer != null ? 2 : 0);
	}

	/** display page with name, do animation */
	public void setPageByName(String pageName) {
		if (catalogModel != null) {
			int animate = pageCurlRenderer != null ? 2 : 0;
			int pageIndex = catalogModel.pageIndexByName(pageName);
			if (pageIndex >= 0) {
				showPage(pageIndex, animate);
			}
		}
	}

	/** display previous page, do animation */
	public void setPreviousPage() {
		if (null == catalogModel) { return; }
		turnPageBack(pageCurlRenderer != null ? 2 : 0);
	}

	/**
	 * finish a search and remove the highlights of its results
	 */
	public void stopSearch() {
		if (null == catalogModel) { return; }
		if (searchModel != null) {
			searchModel.shutdown();
			// Highlights are cleared in every slot.
			for (final PageRenderer pa : pageRenderer) {
				if (pa != null) {
					pa.resetHighlights();
				}
			}
		}
		searchModel = null;
	}

	public void undoLastAnnotationStroke() {
		Log.debug("Application", "undoLastAnnotationStroke");
		if (null == catalogModel) { return; }
		if (!this.annotationModeActive) { return; }
		if (annotationType != ModeConstants.MODE_FIRST) {
			Log.debug("Application", "undoLastAnnotationStroke: annotationMode no draw- ignore");
			return;
		}
		PageModel pageModel = this.getCurrentAnnotationPage();
		if (pageModel == null) {
			return;
		}
		pageModel.undoLastDrawStroke();
	}

	/**
	 * Deselects an annotation and saves it if it changed, allowing a move to the neighbour page;
	 * the save is not internal.
	 */
	public void unselectAnnotation(String pageId, String annotationId) {
		Log.info("Application", "unselectAnnotation:   pageId: " + pageId + "   annotationId: " + annotationId);

		if (catalogModel == null) { return; }

		PageModel pageModel = this.findAnnotationPageModelByPageId(pageId);

		if (pageModel == null) {
			Log.error("Application", "unselectAnnotation page model not found/loaded");
			return;
		}

		if (pageModel.annotationModel == null) {
			Log.error("Application", "unselectAnnotation annotation model not found/loaded");
			return;
		}

		this.annotationModeActive = false;

		annotationPoint.set(0, 0);

		annotationPageId = null;

		Annotation annotation = pageModel.annotationModel.unselectAnnotation(annotationId, false);

		if (annotation != null) {
			if (annotation.updated) {
				this.saveAnnotation(pageModel, annotation, false, true);
				annotation.updated = false;
			}
			else {
				Log.debug("Application", "unselectAnnotation - dont save - was not updated");
			}
		}
	}

	public void updateAnnotationNoteText(String pageId, String annotationId, String text) {
		Log.info("Application", "updateAnnotationNoteText pageId: " + pageId + "  annotationId:" + annotationId);
		if (catalogModel == null) { return; }
		PageModel pageModel = findAnnotationPageModelByPageId(pageId);
		if (pageModel == null) {
			Log.error("Application", "updateAnnotationNoteText illegal page miss " + pageId);
			return;
		}
		Annotation annotation = pageModel.findAnnotation(annotationId);
		if (annotation == null) {
			Log.info("Annotation", "updateAnnotationNoteText annotation not found " + pageId + " - " + annotationId);
			return;
		}
		annotation.updateNoteText(text);
	}

	/**
	 * Advances the automatic curl by elapsed time in whole steps. Each frame's time, capped at
	 * four steps, is added to autoCurlCurStepTime. Every full step feeds the next precomputed
	 * point to the curl renderer and counts down, carrying the remainder. Example with 9 ms steps
	 * and a 20 ms frame: two steps run and 2 ms carry over. At the end value it sends the last
	 * point and ends the curl.
	 */
	private void animatePageTurn(int duration) {
		if (catalogModel == null) { return; }
		if (!this.isStartPageResolved()) { return; }
		if (pageCurlRenderer == null) {
			return;
		}
		// -1 means all points have been played: wait for the renderer, then return to idle (-2).
		if (autoCurlTouchCoordsCount == -1) {
			// curl already finished, wait until the renderer is done
			if (pageCurlRenderer.isCurlFinished()) {
				autoCurlTouchCoordsCount = -2;
			}
			return;
		}
		// Caps a long frame at four steps, so a stalled frame does not jump far along the path.
		if (duration > autoCurlStepDuration << 2) {
			duration = autoCurlStepDuration << 2;
		}
		int endCountdown;
		if (autoCurlTouchCoordsCountMode == 1) {
			endCountdown = autoCurlTouchCoordsEndAniRtl;
		}
		else {
			endCountdown = autoCurlTouchCoordsEndAniLtr;
		}
		while (duration > 0) {
			autoCurlCurStepTime += duration;
			if (autoCurlCurStepTime < autoCurlStepDuration) {
				// skip all tests if still waiting for next curl step
				break;
			}
			else {
				// divide this step into parts so curl will be correct
				if (autoCurlCurStepTime == autoCurlStepDuration) {
					// An exact step leaves no remainder and ends the loop after this step.
					duration = 0;
				}
				else {
					duration = autoCurlCurStepTime - autoCurlStepDuration;
				}
				autoCurlCurStepTime = 0;
			}
			if (autoCurlTouchCoordsCount != autoCurlTouchCoordsCountDebugPrev) {
				autoCurlTouchCoordsCountDebugPrev = autoCurlTouchCoordsCount;
			}
			if (autoCurlTouchCoordsCount > endCountdown) {
				// #### ANIMATION UP TO PAGECURL ####
				int offset = autoCurlTouchCoords - autoCurlTouchCoordsCount;
				// offset runs upward from autoCurlTouchCoords minus the start value as the count
				// falls.
				if (curling) {
					pageCurlRenderer.update(animPageViews[offset]);
				}
				autoCurlTouchCoordsCount--;
			}
			else if (autoCurlTouchCoordsCount == endCountdown) {
				// #### FINISH ANIMATION ####
				autoCurlTouchCoordsCount = -1;
				// The final point is the last stored one, regardless of where the countdown
				// stopped.
				pageCurlRenderer.update(animPageViews[autoCurlTouchCoords - 1]);

				canStartCurl = true;
				// Ends the curl at the current curl point without momentum; renderFrame commits
				// the turn when the renderer finishes.
				this.finishCurl(true, false);
				this.endCurlRequested = true;

				break;
			}
		}
	}

	private void notifyJumpToPage(int pageNum) {
		int i = 0, n = this.listeners.size();
		for (; i < n; i++) {
			this.listeners.get(i).onJump2Page(pageNum);
		}
	}

	private void notifyInitError(String errorMessage) {
		int i = 0, n = this.listeners.size();
		for (; i < n; i++) {
			this.listeners.get(i).onInitError(errorMessage);
		}
	}

	/**
	 * Sends the link's click behaviour and parameters to the listeners through
	 * onCustomLinkClickBehaviour.
	 */
	private void addToCart(LinkArea link, boolean locked) {
		if (catalogModel == null) { return; }
		this.dispatchCustomLinkClickBehaviour(link);
	}

	/**
	 * Sends the article number and link parameters; callers pass their preview flag as locked.
	 */
	private void notifyAddedToCart(LinkArea p, boolean locked) {

		StringMap additionalData = p.toStringMap();
		int i = 0, n = this.listeners.size();
		for (; i < n; i++) {
			this.listeners.get(i).onAdd2Cart(p.artNr, additionalData, locked);
		}
	}

	/**
	 * find the page renderer that currently displays the given page
	 */
	private PageRenderer findPageView(PageModel page) {
		// Checks slots 0 to 5 in order and returns the first one whose displayed page the model
		// recognises.
		if (page == null) { return null; }
		if (pageRenderer[0] != null) {
			if (page.displaysPage(pageRenderer[0].displayedPage)) { return pageRenderer[0]; }
		}
		if (pageRenderer[1] != null) {
			if (page.displaysPage(pageRenderer[1].displayedPage)) { return pageRenderer[1]; }
		}
		if (pageRenderer[2] != null) {
			if (page.displaysPage(pageRenderer[2].displayedPage)) { return pageRenderer[2]; }
		}
		if (pageRenderer[3] != null) {
			if (page.displaysPage(pageRenderer[3].displayedPage)) { return pageRenderer[3]; }
		}
		if (pageRenderer[4] != null) {
			if (page.displaysPage(pageRenderer[4].displayedPage)) { return pageRenderer[4]; }
		}
		if (pageRenderer[5] != null) {
			if (page.displaysPage(pageRenderer[5].displayedPage)) { return pageRenderer[5]; }
		}
		return null;
	}

	/**
	 * draws the pages and counts the idle frames while nothing moves and all pages are loaded
	 */
	private void renderFrame2(GL gl, RenderContext renderContext) {
		// Requests four pages ahead and one behind from the cache (two behind in layout 0).
		drawPageRange(gl, renderContext, 0, 4, 1);
		// Idle frames are counted only when there is no curl, no pinch, no drag, no scroll over 1
		// px and no zoom more than 0.1 from its target.
		if (!curling) {
			if (!pinching) {
				if (!this.annotationDragging) {
                    if (!(Math.abs(this.pageScrollPos) > 1.0)) {
						if (!(Math.abs(this.zoomTimeTarget - this.zoomTime) > 0.1)) {
								boolean allPagesFullyLoaded = true;
								for (PageRenderer pageRenderer : this.pageRenderer) {
									if (pageRenderer != null && !pageRenderer.fullyLoaded()) {
										allPagesFullyLoaded = false;
										break;
									}
								}

								// reset timer
								if (!allPagesFullyLoaded) {
										this.idleFrames = 0;
								}
								else {
                                this.idleFrames = (int) Math.min(this.idleFrames + 1, 1024d); // clamp
								}
						}
                    }
				}
			}
		}
	}

	/** unselects the selected annotation of every page */
	private void unselectAllAnnotations() {
		// Clears the selection on every page and leaves annotation mode.
		if (catalogModel == null) { return; }
		for (int i = 0; i < catalogModel.pageCount(); i++) {
			PageModel page = catalogModel.page(i);
			if (page != null && page.annotationModel != null) {
				page.annotationModel.unselectAnnotation(null, false);
			}
		}
		annotationModeActive = false;
		annotationPageId = null;
	}

	/** prefetches the images of the current page (all levels) and of two pages either side (level 0) */
	private void prefetchImages(GL gl, RenderContext rc) {
		// Skipped until the cache exists.
		if (catalogModel == null || imageCache == null) { return; }
		for (int i = currentPageIndex - 2; i <= currentPageIndex + 2; i++) {
			PageModel page = catalogModel.page(i);
			if (page != null) {
				// Target 0 for the current page loads layers 0 to 2; target 20 for neighbours
				// loads only layer 0.
				invokeMethod("_prefetchPageImage", new Object[] {gl, rc, page, i == currentPageIndex ? 0 : 20});
			}
		}
	}

	/**
	 * Goes back one page in layout 1 or one spread in layout 0; showPage clamps the result.
	 */
	private void turnPageBack(int animate) {
		int pageIndex = currentPageIndex;
		if (layout == 1) {
			pageIndex--;
		}
		else {
			pageIndex -= 2;
		}
		showPage(pageIndex, animate);
	}

	/**
	 * get a page and render it
	 *
	 * @param renderContext
	 *            the context to render with.
	 * @param page
	 *            the page model to render.
	 */
	private void drawPageModel(GL gl, RenderContext renderContext, PageModel page, int mode) {
		// Looks the page up in the cache at the given level and renders it when present.
		if (page == null) { return; }
		CachedResource pageView = imageCache.lookup(gl, page, mode);
		if (pageView != null) {
			pageView.render(gl, renderContext);
		}
	}

	/**
	 * show the page at the given index, remembers the request while still busy
	 */
	private void showPage(int pageNum, int animate) {
		// Central page change. Animated requests are queued while zoom, an auto-curl, init or
		// fly-in is busy, with zoom set to ease out. The index is clamped: in layout 1 to
		// 0..pageCount-1, in layout 0 to 0..pageCount and made even. With a curl renderer and
		// animation, a curl starts and the index changes when it completes. Otherwise the index
		// changes now, the strip is offset by one render width to slide in, models are reset and
		// the visible pages are reported.
		if (hasError) { return; }
		if (catalogModel == null) { return; }
		// if doing a pageCurl and still running zoom could get confused
		if (animate != 0) {
			// Non-animated requests bypass the queue.
			if (this.isZoomAnimating() || this.isStartPageResolved() || doFirstFrameInit || !flyInDone) {
				this.setPageAfterZoomOut = true;
				this.setPageAfterZoomOutPageNr = pageNum;
				this.setPageAfterZoomOutForceScroll = animate;
				Log.debug("Application", "remember setPage to " + pageNum + " (still busy)");
				this.zoomTimeTarget = 0;
				this.zoomActive = false;
				return;
			}
			this.setPageAfterZoomOut = false;
		}
		this.modelLoading = 0;
		if (layout == 1) {
			if (pageNum > catalogModel.pageCount() - 1) {
				pageNum = catalogModel.pageCount() - 1;
			}
			else if (pageNum < 0) {
				pageNum = 0;
			}
		}
		else {
			if (pageNum > catalogModel.pageCount()) {
				pageNum = catalogModel.pageCount();
			}
			else if (pageNum < 0) {
				pageNum = 0;
			}
			// current page to show must be even
			if ((pageNum&1) != 0) {
				// An odd index moves to the even right page of its spread. Example with 10 pages:
				// 7 becomes 8 and 9 becomes 10. With 11 pages, 11 becomes 10, since a spread at 12
				// would be empty.
				if (pageNum == catalogModel.pageCount()) {
					if (catalogModel.pageCount() % 2 != 0) {
						pageNum--;
					} else {
						pageNum++;
					}
				} else {
					pageNum++;
				}
			}
		}
		// The curl starts from the current index; renderFrame applies the new index once the curl
		// renderer reports a completed turn.
		if (animate != 0 && pageCurlRenderer != null && pageNum != currentPageIndex) {
			startAutoCurl(currentPageIndex, pageNum, animate);
			return;
		}
		// Same page: nothing changes and nothing is reported.
		if (pageNum < currentPageIndex) {
			pageScrollPos -= pageSize2.x;
		}
		else if (pageNum > currentPageIndex) {
			pageScrollPos += pageSize2.x;
		}
		else {
			return;
		}
		boolean oldZoomActive = zoomActive;
		lastPageChangeDirection = pageNum - currentPageIndex;
		if (lastPageChangeDirection < 0) {
			lastPageChangeDirection = -1;
		}
		else if (lastPageChangeDirection > 0) {
			lastPageChangeDirection = 1;
		}
		currentPageIndex = pageNum;
		resetPageModels();
		zoomActive = false;
		zoomTimeTarget = 0;
		baseViewport.set(0, 0);
		// Without a curl renderer, an animated change keeps the strip translating until it
		// settles.
		this.forcePageScroll = animate != 0 && pageCurlRenderer == null;
		if (oldZoomActive != zoomActive) {
			dispatchZoomChanged(zoomActive);
		}
		selectVisiblePages();
	}

	/**
	 * tell the listeners to play the video if the area is a video
	 */
	private void notifyYouTube(MapArea link) {
		// Only SimpleVideo areas are forwarded.
		if (StringUtil2.isInstanceOf(link, SimpleVideo.class)) {
			SimpleVideo n = (SimpleVideo) link;
			int i = 0, ni = this.listeners.size();
			for (; i < ni; i++) {
				this.listeners.get(i).onYouTube(n.videoUrl);
			}
		}
	}

	private String getPageNameByIndex(int idx) {
		// Uses the catalog's page number for the index.
		if (catalogModel == null) { return ""; }
		return catalogModel.pageNumberByIndex(idx);
	}

    /**
     * Static: the last curl event sent, shared by all instances and used to drop repeats.
     */
    private static int annotationStep;
    private boolean touchHandled;
    private boolean mapTouchActive;

    /**
     * Starts an interactive or automatic curl from a touch point. A running curl whose page has
     * already turned is committed first. The screen half holding the point and the page position
     * choose the mode: 0 forward and 1 back in layout 1, 2 forward and 3 back in layout 0, with
     * default steps of ±1 or ±2. Returns true and sends curl event 1 when a curl began.
     */
    private boolean startTouchCurl(Vector2D startTouchPoint, int turnSteps)
    {
        if (curling)
        {
            // Commits the previous turn without animation: modes 0 and 2 go forward, modes 1 and 3
            // go back.
            if(pageCurlRenderer.wasPageTurned)
            {
                switch(pageCurlRenderer.mode)
                {
                    case 0:
                        curlForward(0);
                        break;
                    case 1:
                        turnPageBack(0);
                        break;
                    case 2:
                        curlForward(0);
                        break;
                    case 3:
                        turnPageBack(0);
                        break;
                }
            }
        }

        int direction = -1;
        PageModel leftPage = null;
        PageModel rightPage = null;

        if (layout == 1)
        {
            leftCurlStartZone.setBounds(0, 0, pageSize2.x * 0.5, pageSize2.y);
            leftCurlStartZone.copyTranslatedTo(rightCurlStartZone, pageSize2.x - leftCurlStartZone.size.x, 0);

            int curPageIndex    = currentPageIndex;
            int pageCount       = catalogModel.pageCount();

            if (rightCurlStartZone.contains(startTouchPoint) && curPageIndex < pageCount - 1)
            {
                direction = 0; // forward
                turnSteps = turnSteps == 0 ? 1 : turnSteps;
                leftPage    = catalogModel.page(curPageIndex);
                rightPage   = null;
            }
            else if (leftCurlStartZone.contains(startTouchPoint) && curPageIndex > 0)
            {
                direction = 1; // back
                turnSteps = turnSteps == 0 ? -1 : turnSteps;
                leftPage    = catalogModel.page(curPageIndex + turnSteps);
                rightPage   = null;
            }
        }
        else
        {
            leftCurlStartZone.setBounds(0, 0, pageSize2.x * 0.5, pageSize2.y);
            leftCurlStartZone.copyTranslatedTo(rightCurlStartZone, pageSize2.x - leftCurlStartZone.size.x, 0);

            int curPageIndex = currentPageIndex;
            int pageCount = catalogModel.pageCount();

            // In layout 0 a forward curl needs a spread after the current one. An odd count is
            // reduced by one, so the largest even number not above pageCount is the limit.
            if (pageCount % 2 != 0)
            {
                pageCount--;
            }

            if (rightCurlStartZone.contains(startTouchPoint) && curPageIndex < pageCount)
            {
                direction = 2; // forward
                turnSteps = turnSteps == 0 ? 2 : turnSteps;
                leftPage = catalogModel.page(curPageIndex);
                // Example: current page 4 with steps 2 passes pages 4 and 5.
                rightPage = catalogModel.page(currentPageIndex + turnSteps - 1);
            }
            else if (leftCurlStartZone.contains(startTouchPoint) && curPageIndex > 0)
            {
                direction = 3; // back
                turnSteps = turnSteps == 0 ? -2 : turnSteps;
                leftPage = catalogModel.page(curPageIndex - 1);
                // Example: current page 4 with steps -2 passes pages 3 and 2.
                rightPage = catalogModel.page(currentPageIndex + turnSteps);
            }
        }

        if (direction != -1)
        {
            pageCurlRenderer.beginCurl(startTouchPoint, direction, turnSteps, leftPage, rightPage);
            dispatchPageCurlEvent(1);
            return true;
        }

        return false;
    }

    /**
     * Forward by one page or one spread; the argument is showPage's animate mode.
     */
    private void curlForward(int turnSteps)
    {
        final int curPageIndex = currentPageIndex;
        if (layout == 1)
        {
            showPage(curPageIndex + 1, turnSteps);
        }
        else
        {
            showPage(curPageIndex + 2, turnSteps);
        }
    }

    /**
     * Checks links and annotation notes under a point on the visible pages. It runs for taps, map
     * checks or previews, and does nothing when links are disabled, which also skips the note
     * check. In layout 0 the left page is tried first. A hit returns at once unless this is a map
     * check, where both pages are swept to refresh all highlights.
     */
    private boolean handleAnnotationTap(Vector2D point, boolean isPreview, boolean isTouching, boolean doMapCheck)
    {
        if (isTap || doMapCheck || isPreview)
        {
            if (getConfig().linksEnabled == false)
            {
                return false;
            }

            if (layout == 1)
            {
                PageModel pm = catalogModel.page(currentPageIndex);
                return tapAnnotationOnPage(pm, point, isTouching, isPreview, doMapCheck);
            }
            else
            {
                PageModel pmLeft = catalogModel.page(currentPageIndex - 1);

                boolean result = tapAnnotationOnPage(pmLeft, point, isTouching, isPreview, doMapCheck);
                if (result && !doMapCheck)
                {
                    return result;
                }

                PageModel pmRight = catalogModel.page(currentPageIndex);
                return tapAnnotationOnPage(pmRight, point, isTouching, isPreview, doMapCheck);
            }
        }
        return false;
    }


    /**
     * Hit-tests one page in catalog coordinates. The point relative to the slot is divided by the
     * page's scale times mapScaleFactor. Example: slot origin (100, 0), scale 0.5, map factor 1
     * and touch (300, 200) give (400, 400). Notes are checked when not touching, then link areas.
     * A map check updates every area's highlight and returns false; a touch highlights the hit
     * area; a release triggers it.
     */
    private boolean tapAnnotationOnPage(PageModel pm, Vector2D point, boolean isTouching, boolean isPreview, boolean doMapCheck)
    {
        if (pm == null)
        {
            return false;
        }

        PageRenderer pr = findPageView(pm);

        if (pr == null)
        {
            return false;
        }

        Rect pageFrame     = pr.displayRect;

        // A point outside the slot horizontally misses, except in map checks, which must reach
        // every area to clear it.
        if (point.x < pageFrame.origin.x && !doMapCheck)
        {
            return false;
        }

        if (point.x > pageFrame.origin.x + pageFrame.size.x && !doMapCheck)
        {
            return false;
        }

        double pageScale    = pm.getScaleFor(pageFrame) * catalogModel.mapScaleFactor;
        Vector2D localPoint =  point.subtract(pageFrame.origin);
        localPoint.divideBy(pageScale);

        if (doMapCheck == false)
        {
            // check annotation notes tap
            if (isTouching == false && pm.hasAnnotationNotes())
            {
                Log.info("Application", "check tap on annotation note ");

                Annotation annotation = pm.getAnnotationAt(localPoint);

                if (annotation != null)
                {
                    Log.info("Application", "tap on annotation note " + annotation.annotationId);
                    dispatchOnAnnotationTap(annotation.type, pm.pageId, annotation.annotationId, (int) localPoint.x, (int) localPoint.y);
                    return true;
                }
            }
        }

        if (!pm.hasMapModel() || !pm.mapModel.isDone() || pm.mapModel.hasError())
        {
            return false;
        }

        if (pm.mapModel.mapAreas == null)
        {
            return false;
        }

        // In map checks a hit keeps scanning so every area gets its state; otherwise the first hit
        // ends the scan.
        for(MapArea ma : pm.mapModel.mapAreas)
        {
            if (ma.containsPoint(localPoint))
            {
                if (doMapCheck)
                {
                    ma.touchActive = isTap && !isTouching && !pinching;

                    if (getConfig().showLinksOnTapOnly)
                    {
                        ma.visible = isTap && !isTouching;
                    }
                    continue;
                }
                else
                {
                    if (isTouching)
                    {
                        if (getConfig().showLinksOnTapOnly)
                        {
                            ma.visible = true;
                        }

                        ma.touchActive = true;
                    }
                    else
                    {
                        // A triggered area cancels the queued link handling so it does not run
                        // twice.
                        shouldHandleMap = false;
                        handleMap = false;

                        if (getConfig().showLinksOnTapOnly)
                        {
                            ma.visible = false;
                        }

                        ma.touchActive = false;

                        handleInteraction(ma, isPreview);
                    }

                    return true;
                }
            }
            else
            {
                if (doMapCheck)
                {
                    ma.touchActive = false;
                    if (getConfig().showLinksOnTapOnly)
                    {
                        ma.visible = false;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Sends curl events only when the value changes: 1 when a drag or curl starts, 2 when it ends.
     * Repeats during one gesture are dropped.
     */
    private void dispatchPageCurlEvent(int stepped)
    {
        if(listeners != null)
        {
            if (annotationStep != stepped)
            {
                annotationStep = stepped;

                int count
                = listeners.size();

                for(int i = 0; i < count; i++)
                {
                    listeners.get(i).onPageCurlEvent(stepped);
                }
            }
        }
    }

    private void dispatchArticleLink(ArticleLinkArea area)
    {
        int count = listeners.size();
        for(int i = 0; i < count; i++)
        {
            listeners.get(i).onArticleLink(
                                    area.articleId,
                                    area.url,
                                    area.title,
                                    area.subtitle);
        }
    }

    /**
     * Areas that are not galleries are ignored; the images are passed as null.
     */
    private void dispatchImageGallery(MapArea area)
    {
        if (!StringUtil2.isInstanceOf(area, ImageGalleryArea.class))
        {
            return;
        }

        ImageGalleryArea imageGalleryArea = (ImageGalleryArea)area;

        int count = listeners.size();
        for(int i = 0; i < count; i++)
        {
            listeners.get(i).onImageGallery(
                    imageGalleryArea.galleryId,
                    imageGalleryArea.startIndex,
                    imageGalleryArea.imageCount,
                    null);
        }
    }

    /**
     * Dispatches an activated link area by its type. Article links, goto links, page jumps and
     * custom behaviours act only on a real tap. Add-to-cart also acts on a long-press preview and
     * passes the preview flag as locked. Template areas open popup videos, image galleries or
     * YouTube videos by name.
     */
    private void handleInteraction (MapArea area, boolean isPreview)
    {
        if (StringUtil2.isInstanceOf(area, ArticleLinkArea.class))
        {
            if (!isPreview)
            {
                handleArticleLink((ArticleLinkArea)area);
            }
        }
        else if (StringUtil2.isInstanceOf(area, LinkArea.class))
        {
            LinkArea link = (LinkArea)area;

            if (ValueConverter.areEqual((Object)link.clickBehaviour, (Object)"gotolink"))
            {
                if (!isPreview)
                {
                    openLink(link.url, "fullscreen", isPreview);
                }
            }
            else if (ValueConverter.areEqual((Object)link.clickBehaviour, (Object)"jump2page"))
            {
                if (!isPreview)
                {
                    jumpToPageByName(link.page, isPreview);
                }
            }
            else if (ValueConverter.areEqual((Object)link.clickBehaviour, (Object)"add2cart"))
            {
                // Marks the long press as delivered, so the following touch up does not also run
                // the tap handling.
                if (isPreview)
                {
                    isLongPressDelivered = true;
                }

                handleAddToCart(link, isPreview);
            }
            else if (!isPreview)
            {
                addToCart(link, isPreview);
            }
        }
        else if (StringUtil2.isInstanceOf(area, TemplateArea.class))
        {
            if (!isPreview)
            {
                TemplateArea temp = (TemplateArea)area;
                if (ValueConverter.areEqual((Object)temp.name, (Object)"popup_video"))
                {
                    dispatchPopupVideo(area);
                }
                else if (ValueConverter.areEqual((Object)temp.name, (Object)"popup_image_gallery"))
                {
                    dispatchImageGallery(area);
                }
                else if (ValueConverter.areEqual((Object)temp.name, (Object)"youtube_video"))
                {
                    notifyYouTube(area);
                }
            }
        }
    }

    /**
     * Routes an annotation action (1 down, 2 move, 3 up) to a page; nothing happens before fly-in
     * is done. A new touch down binds a page: the current one in layout 1. In layout 0 it binds
     * the first page whose slot contains the point, or else the page on that side of the left
     * page's right edge, without border checks. Later actions go to the bound page.
     */
    private void handleAnnotationTouchDown(Vector2D point, int action)
    {
        if (!flyInDone)
        {
            return;
        }

        if (annotationPageId == null && action == 1)
        {
            PageModel page = null;
            PageModel leftPage = null;

            boolean result = false;

            if (layout == 1)
            {
                page = catalogModel.page(currentPageIndex);
                if (action == 1)
                {
                    annotationPageId = page.pageId;
                }

                applyAnnotationTouch(page, point, action, false);
            }
            else
            {
                leftPage = catalogModel.page(currentPageIndex - 1);

                if (leftPage != null)
                {
                    result = applyAnnotationTouch(leftPage, point, action, true);
                }

                if (result)
                {
                    annotationPageId = leftPage.pageId;
                }
                else
                {
                    page = catalogModel.page(currentPageIndex);
                    if (page != null)
                    {
                        result = applyAnnotationTouch(page, point, action, true);
                    }

                    if (result)
                    {
                        annotationPageId = page.pageId;
                    }
                    else
                    {
                        Log.debug("Annotation", "annotation touchdown outside - detect page");

                        // Outside both slots, the left page's right edge splits the screen, and
                        // the touch is clamped onto the chosen page.
                        if (leftPage != null && page != null)
                        {
                            PageRenderer renderer = findPageView(leftPage);
                            if (renderer == null)
                            {
                                Log.error("Application", "Annotation touchdown - invalid renderer");
                                return;
                            }

                            Rect pageFrame = renderer.displayRect;
                            if (point.x < pageFrame.origin.x + pageFrame.size.x)
                            {
                                Log.debug("Application", "Annotation touchdown starts on left page");
                                result = applyAnnotationTouch(leftPage, point, action, false);

                                if (result)
                                {
                                    annotationPageId = leftPage.pageId;
                                }
                            }
                            else
                            {
                                Log.debug("Application", "Annotation touchdown starts on right page");
                                result = applyAnnotationTouch(page, point, action, false);

                                if (result)
                                {
                                    annotationPageId = page.pageId;
                                }
                            }
                        }
                        else if (leftPage != null)
                        {
                            Log.debug("Application", "Annotation touchdown starts on left page forced");
                            result = applyAnnotationTouch(leftPage, point, action, false);

                            if (result)
                            {
                                annotationPageId = leftPage.pageId;
                            }
                        }
                        else if (page != null)
                        {
                            Log.debug("Application", "Annotation touchdown starts on right page forced");
                            result = applyAnnotationTouch(page, point, action, false);

                            if (result)
                            {
                                annotationPageId = page.pageId;
                            }
                        }
                    }
                }
            }
        }
        else
        {
            PageModel page = getCurrentAnnotationPage();
            if (page != null)
            {
                applyAnnotationTouch(page, point, action, false);
            }
        }
    }

    /**
     * Applies an annotation action to one page. With checkBorders set, a point outside the slot
     * horizontally is rejected. Except for a select-mode touch down, the point is clamped in place
     * to the page minus a safe margin, which changes the caller's vector. It is then converted to
     * page coordinates and handed to the page model, followed by mode-specific saves and stroke
     * events.
     */
    private boolean applyAnnotationTouch(PageModel pageModel, Vector2D point, int mode, boolean checkBorders)
    {
        if (pageModel == null)
        {
            return false;
        }

        PageRenderer renderer = findPageView(pageModel);
        if (renderer == null)
        {
            return false;
        }

        Rect pageFrame = renderer.displayRect;

        if (checkBorders && point.x < pageFrame.origin.x)
        {
            return false;
        }

        if (checkBorders && point.x > pageFrame.origin.x + pageFrame.size.x)
        {
            return false;
        }

        if (annotationType != ModeConstants.MODE_THIRD || mode != 1)
        {
            // check points
            double borderSpace = getConfig().getAnnotationConfigPageBorderSafeArea();
            // Safe margin in pixels is the border setting times the density; for example, 10 x 2 =
            // 20 px.
            double borderSpacePx = getConfig().getDensity() * borderSpace;


            Rect leftPageFrame = null;
            Rect rightPageFrame = null;

            // In layout 0 the horizontal limits use the spread's outer edges, so strokes can cross
            // the gutter between the two pages.
            if (layout == 0)
            {
                PageModel leftPage = catalogModel.page(currentPageIndex - 1);
                PageModel rightPage = catalogModel.page(currentPageIndex);

                if (leftPage != null)
                {
                    renderer = findPageView(leftPage);
                    if (renderer != null)
                    {
                        leftPageFrame = renderer.displayRect;
                    }
                }

                if (rightPage != null)
                {
                    renderer = findPageView(rightPage);
                    if (renderer != null)
                    {
                        rightPageFrame = renderer.displayRect;
                    }
                }
            }

            if (point.x < pageFrame.origin.x + borderSpacePx)
            {
                if (layout == 0)
                {
                    if (leftPageFrame != null)
                    {
                        if (point.x < leftPageFrame.origin.x + borderSpacePx)
                        {
                            point.x = leftPageFrame.origin.x + borderSpacePx;
                        }
                    }
                    else
                    {
                        point.x = pageFrame.origin.x + borderSpacePx;
                    }
                }
                else
                {
                    point.x = pageFrame.origin.x + borderSpacePx;
                }
            }

            if (point.x > pageFrame.origin.x + pageFrame.size.x - borderSpacePx)
            {
                if (layout == 0)
                {
                    if (rightPageFrame != null)
                    {
                        if (point.x > rightPageFrame.origin.x + rightPageFrame.size.x - borderSpacePx)
                        {
                            point.x = rightPageFrame.origin.x + rightPageFrame.size.x - borderSpacePx;
                        }
                    }
                    else
                    {
                        point.x = pageFrame.origin.x + pageFrame.size.x - borderSpacePx;
                    }
                }
                else
                {
                    point.x = pageFrame.origin.x + pageFrame.size.x - borderSpacePx;
                }
            }

            // The vertical limits use this page's slot in both layouts.
            if (point.y < pageFrame.origin.y + borderSpacePx)
            {
                point.y = pageFrame.origin.y + borderSpacePx;
            }

            if (point.y > pageFrame.origin.y + pageFrame.size.y - borderSpacePx)
            {
                point.y = pageFrame.origin.y + pageFrame.size.y - borderSpacePx;
            }
        }

        double pageScale    = pageModel.getScaleFor(pageFrame) * catalogModel.mapScaleFactor;
        Vector2D localPoint =  point.subtract(pageFrame.origin);
        localPoint.divideBy(pageScale);

        Annotation annotation = null;
        // A select-mode touch down outside the selected annotation deselects it and leaves
        // annotation mode.
        if (annotationType == ModeConstants.MODE_THIRD && mode == 1)
        {
            if (pageModel.annotationModel == null)
            {
                return false;
            }

            if (pageModel.annotationModel.isAnnotationSelectedAndContainsPoint(localPoint) == false)
            {
                Log.debug("Application", "select annotation touch down/move ignore outside");
                pageModel.annotationModel.unselectAnnotation(null, true);
                annotationModeActive = false;
                return false;
            }
        }

        // Tells the page model whether the spread layout is active.
        boolean isEven = layout == 0;
        pageModel.handleTouch(annotationType, localPoint,  mode, isEven);

        // Select-mode release: a changed annotation is saved with page moves allowed, and a new
        // page id returned by the save becomes the binding.
        if (annotationType == ModeConstants.MODE_THIRD && mode == 3)
        {
            Log.debug("Application", "SELECT TouchUP");
            annotation = pageModel.getCurrentAnnotation();
            if (annotation != null)
            {
                if (annotation.updated)
                {
                    String newAnnotationId = saveAnnotation(pageModel, annotation, false, true);
                    if (newAnnotationId != null)
                    {
                        annotationPageId = newAnnotationId;
                    }

                    annotation.updated = false;
                }
                else
                {
                    Log.debug("Application", "no annotation to save - not updated");
                }
            }
            else
            {
                Log.debug("Application", "no annotation to save");
            }
        }

        // A note-placement release saves through saveDrawAnnotation.
        if (annotationType == ModeConstants.MODE_SECOND && mode == 3)
        {
            saveDrawAnnotation();
        }

        // Drawing tool: stroke start on down, stroke finish on up.
        if (annotationType == ModeConstants.MODE_FIRST && mode == 1)
        {
            dispatchOnAnnotationStrokeStart();
        }

        if (annotationType == ModeConstants.MODE_FIRST && mode == 3)
        {
            dispatchOnAnnotationStrokeFinished();
        }

        return true;
    }

    private void openLink(String url, String title, boolean isPreview)
    {
        if(catalogModel == null)
        {
            return;
        }
        dispatchGotoLink(url, title);
    }

    /**
     * Jumps to a named page and then notifies listeners of the index, which is negative when the
     * name is unknown.
     */
    private void jumpToPageByName(String page, boolean isPreview)
    {
        CatalogModel catalogModel = this.catalogModel;
        if(catalogModel == null)
        {
            return;
        }

        int pageIndex = catalogModel.pageIndexByName(page);
        if(pageIndex >= 0)
        {
            setPageByIndex(pageIndex);
        }
        else
        {
            Log.warn("Application", "ignore jump to invalid page name " + page);
        }

        notifyJumpToPage(pageIndex);
    }

    private void handleAddToCart(LinkArea area, boolean isPreview)
    {
        if(catalogModel == null)
        {
            return;
        }
        notifyAddedToCart(area, isPreview);
    }

    private void handleArticleLink(ArticleLinkArea area)
    {
        if(catalogModel == null)
        {
            return;
        }
        dispatchArticleLink(area);
    }

    /**
     * Ends a curl, optionally first throwing the curl point further along the finger's recent
     * motion. Speed is the distance between the last two touches; the average direction is divided
     * by it, and the throw length is 0.75 * speed^3, so a speed of 4 px throws 48 px. The thrown
     * point is clamped to the render area, and curl event 2 follows.
     */
    private void finishCurl(boolean useCurrentCurlPoint, boolean useMomentum)
    {
        if(useMomentum)
        {
            // momentum - "force" at end of curl

            Vector2D dir = touchMoveDirectionHistory.averageDirection();
            Vector2D zero = new Vector2D(0, 0);

            double vel = touchMoveHistory.getTouchAt(zero, 0).point.distance(touchMoveHistory.getTouchAt(zero, -1).point);
            if(vel != 0)
            {
                dir.divideBy(vel);
                vel = vel * 0.5 * (1.5 * vel * vel);
            }
            else
            {
                dir = zero;
            }

            Vector2D p = touchMoveHistory.getTouchAt(zero, 0).point;
            p.addScaled(dir, vel);

            Rect pageFrame = new Rect(zero, pageSize2);
            if(p.x < pageFrame.getMin().x)
            {
                p.x = pageFrame.getMin().x;
            }
            else if(p.x > pageFrame.getMax().x)
            {
                p.x = pageFrame.getMax().x;
            }

            if(p.y < pageFrame.getMin().y)
            {
                p.y = pageFrame.getMin().y;
            }
            else if(p.y > pageFrame.getMax().y)
            {
                p.y = pageFrame.getMax().y;
            }

            pageCurlRenderer.update(p);
        }

        pageCurlRenderer.endCurl(useCurrentCurlPoint);
        dispatchPageCurlEvent(2);
    }

    /**
     * Builds the path of an automatic curl and starts it. If a curl is still running, it is ended
     * instead and this request is dropped. The path rotates a zone corner around a centre at half
     * of p2's x and the zone's maximum y, in equal steps, flattened by autoCurlRadiusScale; with
     * 32 points each step is about 0.0561 rad. The countdown start and mode depend on the
     * direction, and startTouchCurl receives the first point and the page distance as steps.
     */
    private void startAutoCurl(int startTouchZone, int endTouchZone, int updated)
    {
        if (pageCurlRenderer == null)
        {
            return;
        }

        if(curling)
        {
            Log.debug(
                    "PageCurl",
                    "do not execute startAutoCurl as the page is still curling - call endPageCurl to finish current curling");

            finishCurl(false, false);
            return;
        }

        startAutoCurlTouchZone.setBounds(0, 0, pageSize2.x, pageSize2.y);                         // init all with page frame
        startAutoCurlTouchZone.inflate(-32, -32);                // inflate 32 pts each
        startAutoCurlTouchZone.expand(16, 16);                 // add 16 pts

        Vector2D p1;
        Vector2D p2;
        // Towards an earlier page the corner at minimum x and maximum y is rotated; towards a
        // later page the corner at maximum x and maximum y.
        if (endTouchZone < startTouchZone)
        {
            p1 = startAutoCurlTouchZone.getMinXMaxY();
            p2 = startAutoCurlTouchZone.getMax();
        }
        else
        {
            p1 = startAutoCurlTouchZone.getMax();
            p2 = startAutoCurlTouchZone.getMinXMaxY();
        }

        Vector2D mp = new Vector2D(p2.x * 0.5, p1.y);
        int num = autoCurlTouchCoords;
        // 300 ms over 32 points gives 9 ms per step after truncation.
        autoCurlStepDuration = (int)((double) autoCurlAnimDurationMillis / num);

        if (p1.x < p2.x)
        {
            autoCurlTouchCoordsCountMode = 0;
            autoCurlTouchCoordsCount = autoCurlTouchCoordsStartAniLtr;
        }
        else
        {
            autoCurlTouchCoordsCountMode = 1;
            autoCurlTouchCoordsCount = autoCurlTouchCoordsStartAniRtl;
        }

        // full sweep angle of the auto curl in rad, split into equal steps
        double angleStep = 1.7951958020514287 / num * (p1.x < p2.x ? -1.0 : 1.0);
        double wantedAngle = angleStep;

        for (int i = 0; i < num; i++)
        {
            Vector2D mpp = p1.subtract(mp);
            mpp = mpp.rotated(wantedAngle);

            mpp.y *= autoCurlRadiusScale;

            animPageViews[i] = new Vector2D(mpp.x + mp.x, mpp.y + mp.y);

            wantedAngle += angleStep;

            if (mpp.x < startAutoCurlTouchZone.origin.x)
            {
                mpp.x = startAutoCurlTouchZone.origin.x;

            }
            else if (mpp.x > startAutoCurlTouchZone.getMaxX())
            {
                mpp.x = startAutoCurlTouchZone.getMaxX();
            }

            if (mpp.y < startAutoCurlTouchZone.origin.y)
            {
                mpp.y = startAutoCurlTouchZone.origin.y;

            }
            else if (mpp.y > startAutoCurlTouchZone.getMaxY())
            {
                mpp.y = startAutoCurlTouchZone.getMaxY();
            }
        }


        // Animate mode 1, which onTouchUp passes for taps in the upper half, flips the path
        // vertically inside the zone.
        if (updated == 1)
        {
            // mirror the touch points vertically inside the touch zone
            for (int i = 0; i < num; i++)
            {
                Vector2D mpp = animPageViews[i];
                mpp.y = startAutoCurlTouchZone.size.y - mpp.y + startAutoCurlTouchZone.origin.y;
            }
        }

        // Example: going from index 4 to 10 in layout 0 asks the curl to turn 6 pages at once.
        curling = startTouchCurl(animPageViews[0], endTouchZone - startTouchZone);

        canStartCurl = !curling;
        autoCurlCurStepTime = 0;
    }

    /**
     * Suppressed during first-frame init; handleFirstFrame reports the start pages once init ends.
     */
    private void notifyPageChanged(IntArray ps)
    {
        if(!doFirstFrameInit)
        {
            int count
            = listeners.size();

            for(int i = 0; i < count; i++)
            {
                listeners.get(i).onPageChanged(ps);
            }
        }
    }

	
	/** number of visible pages that are fully loaded */
	private int visiblePagesFullyLoadedCount = 0;
	private boolean userMovesPage;
	private Vector2D[] autoCurlTouchPoints;
	private Vector2D renderSize;
	private RenderContext glShader;

	private void dispatchZoomChanged(boolean zoomed)
	{
		int listenerCount = listeners.size();
		for(int i = 0; i < listenerCount ; i++)
			listeners.get(i).onZoomChanged(zoomed);
	}

	private void dispatchGotoLink(String link, String target)
	{
		int listenerCount = listeners.size();
		for(int i = 0; i < listenerCount ; i++)
			listeners.get(i).onGotoLink(link, target);
	}

	private void dispatchCustomLinkClickBehaviour(LinkArea link)
	{
		StringMap parameters = link.toStringMap();
		int listenerCount = listeners.size();
		for(int i = 0; i < listenerCount ; i++)
			listeners.get(i).onCustomLinkClickBehaviour(link.clickBehaviour, parameters);
	}

	private void dispatchPopupVideo(MapArea item)
	{
		// Items that are not VideoItem are dropped without any log or listener call.
		if(StringUtil2.isInstanceOf(item, VideoItem.class))
		{
			VideoItem videoItem = (VideoItem)item;
			String id = videoItem.id;
			String videoUri = videoItem.videoUrl;
			PopupVideo video = PopupVideo.create();
			video.setVideoUri(videoUri);
			video.setId(id);
			int listenerCount = listeners.size();
			for(int i = 0; i < listenerCount ; i++)
				listeners.get(i).onPopupVideo(video);
		}
	}

	/**
	 * tapAnnotationOnPage passes the annotation type, the page id and the annotation id, in that
	 * order.
	 */
	private void dispatchOnAnnotationTap(int annotationIndex, String annotationId, String annotationInfo, int x, int y)
	{
		XCoreListenerArray currentListeners = listeners;
		if(currentListeners != null)
		{
			if(annotationId == null || annotationInfo == null)
			{
				Log.error("Application", "dispatchOnAnnotationTap failed: " + annotationId + " " + annotationInfo);
				return;
			}
			int listenerCount = currentListeners.size();
			for(int i = 0; i < listenerCount ; i++)
				listeners.get(i).onAnnotationTap(annotationIndex, annotationId, annotationInfo, x, y);
		}
	}

	@Override
	public final double setNumberProperty(String key, double value, boolean force) {
		if (key != null)
		switch (key)
		{
			case "_autoCurlStepDuration":
				autoCurlStepDuration = (int)value;
				return value;
			case "_auto_curl_anim_duration_millis":
				autoCurlAnimDurationMillis = (int)value;
				return value;
			case "_modelLoading":
				modelLoading = (int)value;
				return value;
			case "_scaleFactor":
				scaleFactor = value;
				return value;
			case "_currentFrameStartTimeTicks":
				currentFrameStartTimeTicks = (int)value;
				return value;
			case "_touchMoveDistance":
				touchMoveDistance = value;
				return value;
			case "_annotationType":
				annotationType = (int)value;
				return value;
			case "_zoomTimeTarget":
				zoomTimeTarget = value;
				return value;
			case "_autoCurlTouchCoordsCountDebugPrev":
				autoCurlTouchCoordsCountDebugPrev = (int)value;
				return value;
			case "_autoCurlTouchCoordsCountMODE":
				autoCurlTouchCoordsCountMode = (int)value;
				return value;
			case "_pageScrollPos":
				pageScrollPos = value;
				return value;
			case "_lastTapTime":
				lastTapTime = (int)value;
				return value;
			case "AUTOCURL_TOUCH_COORDS_START_ANI_LTR":
				autoCurlTouchCoordsStartAniLtr = (int)value;
				return value;
			case "AUTOCURL_TOUCH_COORDS_START_ANI_RTL":
				autoCurlTouchCoordsStartAniRtl = (int)value;
				return value;
			case "_lastFrameTimeTicks":
				lastFrameTimeTicks = (int)value;
				return value;
			case "m_last_page_change_direction":
				lastPageChangeDirection = (int)value;
				return value;
			case "_renderTouchScaleX":
				renderTouchScaleX = value;
				return value;
			case "_renderTouchScaleY":
				renderTouchScaleY = value;
				return value;
			case "_lastTouchDownTimeForLongpress":
				lastTouchDownTimeForLongpress = (int)value;
				return value;
			case "_debugEveryFewSec":
				debugEveryFewSec = (int)value;
				return value;
			case "_setPageAfterZoomOutPageNr":
				setPageAfterZoomOutPageNr = (int)value;
				return value;
			case "_currentViewportHeight":
				currentViewportHeight = (int)value;
				return value;
			case "_max_operations_duration":
				maxOperationsDuration = value;
				return value;
			case "_zoomTime":
				zoomTime = value;
				return value;
			case "_autoCurlCurStepTime":
				autoCurlCurStepTime = (int)value;
				return value;
			case "_lastPinchTime":
				lastPinchTime = (int)value;
				return value;
			case "_tapDuration":
				tapDuration = (int)value;
				return value;
			case "AUTOCURL_TOUCH_COORDS":
				autoCurlTouchCoords = (int)value;
				return value;
			case "garbageCollectorDump":
				garbageCollectorDump = (int)value;
				return value;
			// _renderTouchOffsetX and _renderTouchOffsetY are overwritten by the next renderFrame.
			case "_renderTouchOffsetX":
				offsetX = (int)value;
				return value;
			case "_renderTouchOffsetY":
				offsetY = (int)value;
				return value;
			case "AUTOCURL_TOUCH_COORDS_END_ANI_LTR":
				autoCurlTouchCoordsEndAniLtr = (int)value;
				return value;
			case "AUTOCURL_TOUCH_COORDS_END_ANI_RTL":
				autoCurlTouchCoordsEndAniRtl = (int)value;
				return value;
			case "_layout":
				layout = (int)value;
				return value;
			case "_pageNr":
				currentPageIndex = (int)value;
				return value;
			case "_auto_curl_radius_scale":
				autoCurlRadiusScale = value;
				return value;
			case "m_visible_pages_fully_loaded_count":
				visiblePagesFullyLoadedCount = (int)value;
				return value;
			case "_renderSizeFrame":
				renderSizeFrame = (int)value;
				return value;
			case "_setPageAfterZoomOutForceScroll":
				setPageAfterZoomOutForceScroll = (int)value;
				return value;
			case "_lastSavedPage":
				lastSavedPage = (int)value;
				return value;
			case "_newLayout":
				newLayout = (int)value;
				return value;
			case "_lastTouchTime":
				lastTouchTime = (int)value;
				return value;
			case "_currentViewportWidth":
				currentViewportWidth = (int)value;
				return value;
			case "_autoCurlTouchCoordsCount":
				autoCurlTouchCoordsCount = (int)value;
				return value;
			default:
				break;
		}
		return super.setNumberProperty(key, value, force);
	}
	/**
	 * Object property setter with the same keys plus object-valued fields. Boolean values are
	 * unboxed, other numbers go through ValueConverter, and references such as vectors and
	 * rectangles are stored as given.
	 */
	@Override
	public final Object setProperty(String key, Object value, boolean force) {
		if (key != null)
		switch (key)
		{
			case "_pageOrigin":
				pageOrigin = (Vector2D)value;
				return value;
			case "_userMovesPage":
				userMovesPage = ValueConverter.toBoolean((Boolean)value);
				return value;
			case "_renderSize":
				renderSize = (Vector2D)value;
				return value;
			case "_pinchPos1":
				pinchPos1 = (Vector2D)value;
				return value;
			case "_pinchPos2":
				pinchPos2 = (Vector2D)value;
				return value;
			case "_autoCurlStepDuration":
				autoCurlStepDuration = ValueConverter.toInt(value);
				return value;
			case "_auto_curl_anim_duration_millis":
				autoCurlAnimDurationMillis = ValueConverter.toInt(value);
				return value;
			case "_needChangeLayout":
				needChangeLayout = ValueConverter.toBoolean((Boolean)value);
				return value;
			case "_modelLoading":
				modelLoading = ValueConverter.toInt(value);
				return value;
			case "_touchDownPos":
				touchDownPos = (Vector2D)value;
				return value;
			case "_scaleFactor":
				scaleFactor = ValueConverter.toDouble(value);
				return value;
			case "_userInteraction":
				userInteraction = ValueConverter.toBoolean((Boolean)value);
				return value;
			case "_do_first_frame_init":
				doFirstFrameInit = ValueConverter.toBoolean((Boolean)value);
				return value;
			case "_catalogImageDataLoaded":
				catalogImageDataLoaded = ValueConverter.toBoolean((Boolean)value);
				return value;
			case "_currentFrameStartTimeTicks":
				currentFrameStartTimeTicks = ValueConverter.toInt(value);
				return value;
			case "_data_error":
				dataError = ValueConverter.toBoolean((Boolean)value);
				return value;
			case "_isTap":
				isTap = ValueConverter.toBoolean((Boolean)value);
				return value;
			case "_touchMoveDistance":
				touchMoveDistance = ValueConverter.toDouble(value);
				return value;
			case "_needSetViewport":
				needSetViewport = ValueConverter.toBoolean((Boolean)value);
				return value;
			case "_handleMap":
				handleMap = ValueConverter.toBoolean((Boolean)value);
				return value;
			case "_lastRenderSize":
				lastRenderSize = (Vector2D)value;
				return value;
			case "_doubleTapDestinationT":
				doubleTapDestinationT = (Vector2D)value;
				return value;
			case "_annotationType":
				annotationType = ValueConverter.toInt(value);
				return value;
			case "_endCurlRequested":
				endCurlRequested = ValueConverter.toBoolean((Boolean)value);
				return value;
			case "_tocModel":
				tocModel = (TocModel)value;
				return value;
			case "_glShader":
				glShader = (RenderContext)value;
				return value;
			case "_right_curl_start_zone":
				rightCurlStartZone = (Rect)value;
				return value;
			case "_searchModel":
				searchModel = (SearchModel)value;
				return value;
			case "_testRect":
				testRect = (ColorRectangle)value;
				return value;
			case "_zoomTimeTarget":
				zoomTimeTarget = ValueConverter.toDouble(value);
				return value;
			case "_touchMoveDirectionHistory":
				touchMoveDirectionHistory = (TouchHistory)value;
				return value;
			case "_autoCurlTouchCoordsCountDebugPrev":
				autoCurlTouchCoordsCountDebugPrev = ValueConverter.toInt(value);
				return value;
			case "_curling":
				curling = ValueConverter.toBoolean((Boolean)value);
				return value;
			case "_authenticationFailedDispatched":
				authenticationFailedDispatched = ValueConverter.toBoolean((Boolean)value);
				return value;
			case "_dragging":
				dragging = ValueConverter.toBoolean((Boolean)value);
				return value;
			case "_autoCurlTouchCoordsCountMODE":
				autoCurlTouchCoordsCountMode = ValueConverter.toInt(value);
				return value;
			case "_canStartCurl":
				canStartCurl = ValueConverter.toBoolean((Boolean)value);
				return value;
			case "_fatalErrorLogged":
				fatalErrorLogged = ValueConverter.toBoolean((Boolean)value);
				return value;
			case "_startAutoCurl_touch_zone":
				startAutoCurlTouchZone = (Rect)value;
				return value;
			case "_pinching":
				pinching = ValueConverter.toBoolean((Boolean)value);
				return value;
			case "_onTouchUp_touch_pt":
				onTouchUpTouchPt = (Vector2D)value;
				return value;
			case "_pageScrollPos":
				pageScrollPos = ValueConverter.toDouble(value);
				return value;
			case "_lastTapTime":
				lastTapTime = ValueConverter.toInt(value);
				return value;
			case "_pageCurlRenderer":
				pageCurlRenderer = (PageCurlRenderer)value;
				return value;
			case "AUTOCURL_TOUCH_COORDS_START_ANI_LTR":
				autoCurlTouchCoordsStartAniLtr = ValueConverter.toInt(value);
				return value;
			case "AUTOCURL_TOUCH_COORDS_START_ANI_RTL":
				autoCurlTouchCoordsStartAniRtl = ValueConverter.toInt(value);
				return value;
			// This key holds autoCurlTouchPoints, the bound used by updateAutoCurlPos, not the
			// animPageViews path.
			case "_autoCurlTouchCoords":
				autoCurlTouchPoints = (Vector2D[])value;
				return value;
			case "_pageRenderer":
				pageRenderer = (PageRenderer[])value;
				return value;
			case "m_image_cache":
				imageCache = (RasterfariPageScript)value;
				return value;
			case "_lastFrameTimeTicks":
				lastFrameTimeTicks = ValueConverter.toInt(value);
				return value;
			case "_t":
				animTarget = (Vector2D)value;
				return value;
			case "_fd":
				baseViewport = (Vector2D)value;
				return value;
			case "_gl":
				gl = (GL)value;
				return value;
			case "_st":
				curlBase = (Vector2D)value;
				return value;
			case "m_last_page_change_direction":
				lastPageChangeDirection = ValueConverter.toInt(value);
				return value;
			case "_renderTouchScaleX":
				renderTouchScaleX = ValueConverter.toDouble(value);
				return value;
			case "_renderTouchScaleY":
				renderTouchScaleY = ValueConverter.toDouble(value);
				return value;
			case "_zoom":
				zoomActive = ValueConverter.toBoolean((Boolean)value);
				return value;
			case "_lastTouchDownTimeForLongpress":
				lastTouchDownTimeForLongpress = ValueConverter.toInt(value);
				return value;
			case "_shouldShutdown":
				shouldShutdown = ValueConverter.toBoolean((Boolean)value);
				return value;
			case "_debugEveryFewSec":
				debugEveryFewSec = ValueConverter.toInt(value);
				return value;
			case "_hasError":
				hasError = ValueConverter.toBoolean((Boolean)value);
				return value;
			case "_setPageAfterZoomOut":
				setPageAfterZoomOut = ValueConverter.toBoolean((Boolean)value);
				return value;
			case "_flyInDone":
				flyInDone = ValueConverter.toBoolean((Boolean)value);
				return value;
			case "_setPageAfterZoomOutPageNr":
				setPageAfterZoomOutPageNr = ValueConverter.toInt(value);
				return value;
			case "_currentViewportHeight":
				currentViewportHeight = ValueConverter.toInt(value);
				return value;
			case "_pinchMiddle":
				pinchMiddle = (Vector2D)value;
				return value;
			case "_layoutDisplayRect0":
				layoutDisplayRect0 = (Rect)value;
				return value;
			case "_layoutDisplayRect1":
				layoutDisplayRect1 = (Rect)value;
				return value;
			case "_layoutDisplayRect2":
				layoutDisplayRect2 = (Rect)value;
				return value;
			case "_destroyed":
				destroyed = ValueConverter.toBoolean((Boolean)value);
				return value;
			case "_onTouchMove_cur_xy":
				onTouchMoveCurXy = (Vector2D)value;
				return value;
			case "_forcePageScroll":
				forcePageScroll = ValueConverter.toBoolean((Boolean)value);
				return value;
			case "_ignoreTouchMoveAfterPinchUp":
				ignoreTouchMoveAfterPinchUp = ValueConverter.toBoolean((Boolean)value);
				return value;
			case "_isLongPress":
				isLongPress = ValueConverter.toBoolean((Boolean)value);
				return value;
			case "_max_operations_duration":
				maxOperationsDuration = ValueConverter.toDouble(value);
				return value;
			case "_pageRect":
				pageRect = (Rect)value;
				return value;
			case "_pageSize":
				pageSize = (Vector2D)value;
				return value;
			case "_mapHighlighted":
				mapHighlighted = ValueConverter.toBoolean((Boolean)value);
				return value;
			case "_zoomTime":
				zoomTime = ValueConverter.toDouble(value);
				return value;
			case "_catalogModel":
				catalogModel = (CatalogModel)value;
				return value;
			case "_currentlyStillLoading":
				currentlyStillLoading = ValueConverter.toBoolean((Boolean)value);
				return value;
			case "_isPageJump":
				isPageJump = ValueConverter.toBoolean((Boolean)value);
				return value;
			case "_autoCurlCurStepTime":
				autoCurlCurStepTime = ValueConverter.toInt(value);
				return value;
			case "_lastPinchTime":
				lastPinchTime = ValueConverter.toInt(value);
				return value;
			case "_tapDuration":
				tapDuration = ValueConverter.toInt(value);
				return value;
			case "AUTOCURL_TOUCH_COORDS":
				autoCurlTouchCoords = ValueConverter.toInt(value);
				return value;
			case "garbageCollectorDump":
				garbageCollectorDump = ValueConverter.toInt(value);
				return value;
			case "_renderTouchOffsetX":
				offsetX = ValueConverter.toInt(value);
				return value;
			case "_renderTouchOffsetY":
				offsetY = ValueConverter.toInt(value);
				return value;
			case "_touchMoveHistory":
				touchMoveHistory = (TouchHistory)value;
				return value;
			case "_isLongPressDelivered":
				isLongPressDelivered = ValueConverter.toBoolean((Boolean)value);
				return value;
			case "_pinchDownPos1":
				pinchDownPos1 = (Vector2D)value;
				return value;
			case "_pinchDownPos2":
				pinchDownPos2 = (Vector2D)value;
				return value;
			case "AUTOCURL_TOUCH_COORDS_END_ANI_LTR":
				autoCurlTouchCoordsEndAniLtr = ValueConverter.toInt(value);
				return value;
			case "AUTOCURL_TOUCH_COORDS_END_ANI_RTL":
				autoCurlTouchCoordsEndAniRtl = ValueConverter.toInt(value);
				return value;
			case "_listeners":
				listeners = (XCoreListenerArray)value;
				return value;
			case "_layout":
				layout = ValueConverter.toInt(value);
				return value;
			case "_drawAnnotationModeActive":
				annotationModeActive = ValueConverter.toBoolean((Boolean)value);
				return value;
			case "_pageNr":
				currentPageIndex = ValueConverter.toInt(value);
				return value;
			case "_auto_curl_radius_scale":
				autoCurlRadiusScale = ValueConverter.toDouble(value);
				return value;
			case "m_visible_pages_fully_loaded_count":
				visiblePagesFullyLoadedCount = ValueConverter.toInt(value);
				return value;
			case "_renderSizeFrame":
				renderSizeFrame = ValueConverter.toInt(value);
				return value;
			case "_loadingImageImg":
				loadingImageImg = (ImageData)value;
				return value;
			case "_left_curl_start_zone":
				leftCurlStartZone = (Rect)value;
				return value;
			case "_setPageAfterZoomOutForceScroll":
				setPageAfterZoomOutForceScroll = ValueConverter.toInt(value);
				return value;
			case "_lastSavedPage":
				lastSavedPage = ValueConverter.toInt(value);
				return value;
			case "_newLayout":
				newLayout = ValueConverter.toInt(value);
				return value;
			case "_lastTouchTime":
				lastTouchTime = ValueConverter.toInt(value);
				return value;
			case "_shouldHandleMap":
				shouldHandleMap = ValueConverter.toBoolean((Boolean)value);
				return value;
			case "_currentViewportWidth":
				currentViewportWidth = ValueConverter.toInt(value);
				return value;
			case "_autoCurlTouchCoordsCount":
				autoCurlTouchCoordsCount = ValueConverter.toInt(value);
				return value;
			default:
				break;
		}
		return super.setProperty(key, value, force);
	}

	/**
	 * Resolves a script-visible name to the current value of the matching field,
	 * or to a reference on the matching method.
	 */
	@Override
	public final Object getProperty(String itemName, boolean requireExistingItem, boolean requireExistingList, boolean isOuter) {
		if (itemName != null) {
			switch (itemName) {
			// Method names yield a MethodRef bound to this instance; field names yield the current
			// value, boxed for primitives.
			case "cancelDrawAnnotation": return new MethodRef(this, "cancelDrawAnnotation");
			case "isPageVisible": return new MethodRef(this, "isPageVisible");
			case "isAnnotationUndoPossible": return new MethodRef(this, "isAnnotationUndoPossible");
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
			case "_curling": return this.curling;
			case "getCurrentPageNumber": return new MethodRef(this, "getCurrentPageNumber");
			case "_authenticationFailedDispatched": return this.authenticationFailedDispatched;
			case "loadImageTestStart": return new MethodRef(this, "loadImageTestStart");
			case "_dragging": return this.dragging;
			case "getAnnotationDrawType": return new MethodRef(this, "getAnnotationDrawType");
			case "dispatchOnImageGallery": return new MethodRef(this, "dispatchOnImageGallery");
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
			case "_autoCurlTouchCoords": return this.autoCurlTouchPoints;
			case "isIgnoreUserInput": return new MethodRef(this, "isIgnoreUserInput");
			case "shutdown": return new MethodRef(this, "shutdown");
			case "getPageNameByPageId": return new MethodRef(this, "getPageNameByPageId");
			case "_pageRenderer": return this.pageRenderer;
			case "setDrawAnnotationsActive": return new MethodRef(this, "setDrawAnnotationsActive");
			case "_setLastPage": return new MethodRef(this, "_setLastPage");
			case "loadTestStart": return new MethodRef(this, "loadTestStart");
			case "getCurrentTime": return new MethodRef(this, "getCurrentTime");
			case "m_image_cache": return this.imageCache;
			case "_lastFrameTimeTicks": return this.lastFrameTimeTicks;
			case "getPageIdByPageName": return new MethodRef(this, "getPageIdByPageName");
			case "_t": return this.animTarget;
			case "_fd": return this.baseViewport;
			case "_gl": return this.gl;
			case "_st": return this.curlBase;
			case "m_last_page_change_direction": return this.lastPageChangeDirection;
			case "_renderTouchScaleX": return this.renderTouchScaleX;
			case "_renderTouchScaleY": return this.renderTouchScaleY;
			case "trackCurrentZoomPosition": return new MethodRef(this, "trackCurrentZoomPosition");
			case "loadCatalog": return new MethodRef(this, "loadCatalog");
			case "_setPage": return new MethodRef(this, "_setPage");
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
			case "AUTOCURL_TOUCH_COORDS": return this.autoCurlTouchCoords;
			case "garbageCollectorDump": return this.garbageCollectorDump;
			case "getArticleSummaryUrl": return new MethodRef(this, "getArticleSummaryUrl");
			case "getPageNameByPageIndex": return new MethodRef(this, "getPageNameByPageIndex");
			case "_renderTouchOffsetX": return this.offsetX;
			case "_renderTouchOffsetY": return this.offsetY;
			case "onCatalogModelLoaded": return new MethodRef(this, "onCatalogModelLoaded");
			case "setPreviousPage": return new MethodRef(this, "setPreviousPage");
			case "_touchMoveHistory": return this.touchMoveHistory;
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
			case "_drawAnnotationModeActive": return this.annotationModeActive;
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
		return super.getProperty(itemName, requireExistingItem, requireExistingList, isOuter);
	}


    // Looks up a model property by its name; unknown names are passed on to the base model.
    @Override
    public final double getNumberProperty(String propertyName, boolean returnNullInErrorCase, boolean log) {
        // Numeric fields only; booleans, vectors and models are read through getProperty.
        if (propertyName != null) {
            switch (propertyName) {
                case "_currentFrameStartTimeTicks": return currentFrameStartTimeTicks;
                case "_auto_curl_anim_duration_millis": return autoCurlAnimDurationMillis;
                case "_autoCurlTouchCoordsCountMODE": return autoCurlTouchCoordsCountMode;
                case "_autoCurlTouchCoordsCountDebugPrev": return autoCurlTouchCoordsCountDebugPrev;
                case "_autoCurlCurStepTime": return autoCurlCurStepTime;
                case "_autoCurlStepDuration": return autoCurlStepDuration;
                case "_setPageAfterZoomOutPageNr": return setPageAfterZoomOutPageNr;
                case "_setPageAfterZoomOutForceScroll": return setPageAfterZoomOutForceScroll;
                case "_lastFrameTimeTicks": return lastFrameTimeTicks;
                case "_newLayout": return newLayout;
                case "_auto_curl_radius_scale": return autoCurlRadiusScale;
                case "_lastSavedPage": return lastSavedPage;
                case "_zoomTime": return zoomTime;
                case "_zoomTimeTarget": return zoomTimeTarget;
                case "_autoCurlTouchCoordsCount": return autoCurlTouchCoordsCount;
                case "_renderTouchScaleX": return renderTouchScaleX;
                case "_renderTouchScaleY": return renderTouchScaleY;
                case "_renderTouchOffsetX": return offsetX;
                case "_renderTouchOffsetY": return offsetY;
                case "_max_operations_duration": return maxOperationsDuration;
                case "_annotationType": return annotationType;
                case "m_last_page_change_direction": return lastPageChangeDirection;
                case "AUTOCURL_TOUCH_COORDS_END_ANI_LTR": return autoCurlTouchCoordsEndAniLtr;
                case "AUTOCURL_TOUCH_COORDS_START_ANI_LTR": return autoCurlTouchCoordsStartAniLtr;
                case "AUTOCURL_TOUCH_COORDS_END_ANI_RTL": return autoCurlTouchCoordsEndAniRtl;
                case "AUTOCURL_TOUCH_COORDS_START_ANI_RTL": return autoCurlTouchCoordsStartAniRtl;
                case "AUTOCURL_TOUCH_COORDS": return autoCurlTouchCoords;
                case "m_visible_pages_fully_loaded_count": return visiblePagesFullyLoadedCount;
                case "_pageScrollPos": return pageScrollPos;
                case "_touchMoveDistance": return touchMoveDistance;
                case "_lastTouchDownTimeForLongpress": return lastTouchDownTimeForLongpress;
                case "_tapDuration": return tapDuration;
                case "_lastTouchTime": return lastTouchTime;
                case "_lastPinchTime": return lastPinchTime;
                case "_lastTapTime": return lastTapTime;
                case "_layout": return layout;
                case "_pageNr": return currentPageIndex;
                case "_scaleFactor": return scaleFactor;
                case "_currentViewportHeight": return currentViewportHeight;
                case "_currentViewportWidth": return currentViewportWidth;
                case "_modelLoading": return modelLoading;
                case "_renderSizeFrame": return renderSizeFrame;
                case "_debugEveryFewSec": return debugEveryFewSec;
                case "garbageCollectorDump": return garbageCollectorDump;
            }
        }
        return super.getNumberProperty(propertyName, returnNullInErrorCase, log);
    }


    // image used by the load test, kept static across load test steps
    private static PageImage loadTestImage;

    private int frameCounter;

    private double initialZoom;
    private boolean pageChangePending;
    private boolean zoomChangePending;

    /**
     * Script entry point that dispatches by name and unpacks positional arguments with
     * ValueConverter. Cases that produce nothing break out and return null; unknown names go to
     * the base class.
     */
    @Override
    public final Object invokeMethod(String method, Object[] arguments) {
        if (method == null) {
            return super.invokeMethod(method, arguments);
        }
        switch (method) {
            case "cancelDrawAnnotation":
                cancelDrawAnnotation();
                break;
            case "isPageVisible":
            {
                // Visibility follows the layout: the current page, or the two indices of the
                // current spread.
                PageModel page = (PageModel) arguments[0];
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
                animatePageTurn(ValueConverter.toInt(arguments[0]));
                break;
            case "isPageCurlEnabled":
                return config.pageCurlingEnabled;
            case "showInstanceCounters":
                break;
            case "isAutoCurling":
                // Reports whether an automatic curl is running.
                return isStartPageResolved();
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
                reportFatalError(ValueConverter.asString(arguments[0]));
                break;
            case "_setNextPage":
                curlForward(ValueConverter.toInt(arguments[0]));
                break;
            case "handleModels":
                return processModels();
            case "setPageById":
                setPageById(ValueConverter.asString(arguments[0]));
                break;
            case "enterGcFreeZone":
                ValueConverter.toBoolean((Boolean) arguments[0]);
                // Always answers false.
                return Boolean.FALSE;
            case "getPageNumberByIndex":
                return getPageNameByIndex(ValueConverter.toInt(arguments[0]));
            case "updateAutoCurlPos":
            {
                int delta = ValueConverter.toInt(arguments[0]);
                // Shifts the auto-curl countdown by delta while it is positive, clamped to 0 and
                // to the length of autoCurlTouchPoints.
                if (this.catalogModel != null && this.autoCurlTouchCoordsCount > 0) {
                    // keep the count within the recorded touch coordinates
                    this.autoCurlTouchCoordsCount += delta;
                    if (this.autoCurlTouchCoordsCount < 0) {
                        this.autoCurlTouchCoordsCount = 0;
                    }
                    if (this.autoCurlTouchCoordsCount > this.autoCurlTouchPoints.length) {
                        this.autoCurlTouchCoordsCount = this.autoCurlTouchPoints.length;
                    }
                }
                break;
            }
            case "dispatchOnCatalogImageDataLoaded":
                catalogImageDataLoaded = true;
                break;
            case "stopSearch":
                stopSearch();
                break;
            case "getNewProductsUrl":
                return getNewProductsUrl();
            case "isCurrentlyStillAnythingLoading":
                return isCurrentlyStillAnythingLoading();
            case "selectAnnotation":
                selectAnnotation(ValueConverter.asString(arguments[0]), ValueConverter.asString(arguments[1]));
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
                break;
            case "dispatchOnAnnotationTap":
                dispatchOnAnnotationTap(ValueConverter.toInt(arguments[0]),
                        ValueConverter.asString(arguments[1]),
                        ValueConverter.asString(arguments[2]),
                        ValueConverter.toInt(arguments[3]),
                        ValueConverter.toInt(arguments[4]));
                break;
            case "resetUserInputStatus":
                dragging = false;
                pinching = false;
                lastTapTime = 0;
                lastPinchTime = 0;
                lastTouchTime = 0;
                ignoreTouchMoveAfterPinchUp = false;
                break;
            case "getRasterfariImageDescription":
                return findTypedLayer();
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
                // Arguments 2 to 5 fill renderPage's w, h, scroll_x and scroll_y in that order;
                // arguments 6 and 7 are converted and discarded.
                renderPage(gl, rc, x, y, width, height,
                    ValueConverter.toBoolean((Boolean) arguments[8]),
                    ValueConverter.toBoolean((Boolean) arguments[9]),
                    (PageRenderer) arguments[10],
                    (Rect) arguments[11],
                    ValueConverter.toBoolean((Boolean) arguments[12]));
                break;
            }
            case "isRenderSlow":
                return 0;
            case "onLayoutChange":
                onLayoutChange(ValueConverter.toInt(arguments[0]));
                break;
            case "search":
                search(ValueConverter.asString(arguments[0]), ValueConverter.asString(arguments[1]),
                        ValueConverter.toBoolean((Boolean) arguments[2]));
                break;
            case "setNextPage":
                setNextPage();
                break;
            case "dispatchOnPageChanged":
                notifyPageChanged((IntArray) arguments[0]);
                break;
            case "checkPageMap":
                // Argument order: page, point, isTouching, isPreview, doMapCheck.
                return tapAnnotationOnPage((PageModel) arguments[0], (Vector2D) arguments[1],
                        ValueConverter.toBoolean((Boolean) arguments[2]),
                        ValueConverter.toBoolean((Boolean) arguments[3]),
                        ValueConverter.toBoolean((Boolean) arguments[4]));
            case "updateAnnotationNoteText":
                updateAnnotationNoteText(ValueConverter.asString(arguments[0]),
                        ValueConverter.asString(arguments[1]),
                        ValueConverter.asString(arguments[2]));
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
                // Numeric property setter. Each known key stores the value in its field, truncated
                // for int fields, and echoes the value back; null or unknown keys go to the base
                // class. Setting AUTOCURL_TOUCH_COORDS changes the step timing and indexing, while
                // animPageViews keeps the length it got in the constructor.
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
                return isZoomAnimating();
            case "dispatchOnAnnotationSave":
                dispatchOnAnnotationSave(ValueConverter.toInt(arguments[0]),
                        ValueConverter.asString(arguments[1]),
                        ValueConverter.asString(arguments[2]),
                        ValueConverter.asString(arguments[3]),
                        ValueConverter.toInt(arguments[4]),
                        ValueConverter.toInt(arguments[5]),
                        ValueConverter.toBoolean((Boolean) arguments[6]));
                break;
            case "_setFirstPage":
                showPage(0, ValueConverter.toInt(arguments[0]));
                break;
            case "dispatchOnAnnotationStrokeFinished":
                dispatchOnAnnotationStrokeFinished();
                break;
            case "updatePageNameDisplay":
                selectVisiblePages();
                break;
            case "removeListener":
                return removeListener((XCoreListener) arguments[0]);
            case "handlePageMap":
                return handleAnnotationTap((Vector2D) arguments[0],
                        ValueConverter.toBoolean((Boolean) arguments[1]),
                        ValueConverter.toBoolean((Boolean) arguments[2]),
                        ValueConverter.toBoolean((Boolean) arguments[3]));
            case "isIgnoreUserInput":
                return isReadyToDraw();
            case "shutdown":
                destroy((GL) arguments[0]);
                break;
            case "getPageNameByPageId":
            {
                String pageId = ValueConverter.asString(arguments[0]);
                return this.catalogModel.pageNameById(pageId);
            }
            case "setDrawAnnotationsActive":
                setDrawAnnotationsActive(ValueConverter.toInt(arguments[0]), ValueConverter.toBoolean((Boolean) arguments[1]));
                break;
            case "_setLastPage":
                loadPageAround(ValueConverter.toInt(arguments[0]));
                break;
            case "loadTestStart":
            {
                // Load test setup: mode 1 loads a catalog from the path, and modes 2 and 3 create
                // a test image from it, checking the maximum texture size before the first image.
                int mode = ValueConverter.toInt(arguments[0]);
                GL gl = (GL) arguments[1];
                String path = ValueConverter.asString(arguments[2]);
                Log.info("Application", "load test start");
                if (mode == 1) {
                    (this.catalogModel = new CatalogModel()).load(path);
                    break;
                }
                if (mode == 2) {
                    if (loadTestImage == null) {
                        TextureImage.checkMaxTextureSize(gl);
                    }
                    loadTestImage = new AppSettings(ValueConverter.asString("loadtest"), 0, 0, 0,
                            ValueConverter.asString(path), ValueConverter.asString("jpg"), null, 0, 1);
                    break;
                }
                if (mode == 3) {
                    if (loadTestImage == null) {
                        TextureImage.checkMaxTextureSize(gl);
                    }
                    loadTestImage = new PdfTiledPageImage(ValueConverter.asString("loadtest"),
                            ValueConverter.asString("pdfloaderx"), 0, 2048, 2888, 1024,
                            ValueConverter.toBoolean(Boolean.TRUE), ValueConverter.asString(path),
                            ValueConverter.asString("pdf"), null, 1);
                }
                break;
            }
            case "getCurrentTime":
                return GL.getTime();
            case "getPageIdByPageName":
            {
                String pageName = ValueConverter.asString(arguments[0]);
                return this.catalogModel.pageIdByName(pageName);
            }
            case "trackCurrentZoomPosition":
                break;
            case "loadCatalog":
                loadCatalog(ValueConverter.asString(arguments[0]));
                break;
            case "_setPage":
                showPage(ValueConverter.toInt(arguments[0]), ValueConverter.toInt(arguments[1]));
                break;
            case "pause":
                pause();
                break;
            case "clearPageMaps":
            {
                CatalogModel model = this.catalogModel;
                if (model != null) {
                    int count = model.pageCount();
                    for (int index = 0; index < count; index++) {
                        PageModel page = this.catalogModel.page(index);
                        if (page != null && page.hasMapModel()) {
                            // processModels recreates and reloads dropped map models on the
                            // following frames.
                            page.mapModel.shutdown();
                            page.mapModel = null;
                        }
                    }
                }
                PageRenderer[] renderers = this.pageRenderer;
                if (renderers != null) {
                    for (PageRenderer renderer : renderers) {
                        if (renderer != null) {
                            renderer.resetLinkAreaRenderer();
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
            // Lowers the zoom target by 0.1 without clamping; renderFrame eases zoomTime towards
            // it.
            case "decreaseZoom":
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
                jumpToPageByName(ValueConverter.asString(arguments[0]), ValueConverter.toBoolean((Boolean) arguments[1]));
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
                openLink(ValueConverter.asString(arguments[0]), ValueConverter.asString(arguments[1]),
                        ValueConverter.toBoolean((Boolean) arguments[2]));
                break;
            case "handleLinkHit":
                // Argument 0 is not used; argument 1 is the area and argument 2 the preview flag.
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
                String pageName = ValueConverter.asString(arguments[0]);
                return this.catalogModel.pageIndexByName(pageName);
            }
            case "pageScale":
                return computeInterpolatedScale();
            case "_prefetchPageImage":
            {
                GL gl = (GL) arguments[0];
                RenderContext rc = (RenderContext) arguments[1];
                PageModel page = (PageModel) arguments[2];
                int targetScale = ValueConverter.toInt(arguments[3]);

                if (page != null) {
                    int count = page.images.length;
                    for (int layer = 0; layer < count; layer++) {
                        // only download the layers we really need
                        if ((layer == 0 && targetScale <= 20) ||
                                (layer == 1 && targetScale <= 0) ||
                                (layer == 2 && targetScale <= 0)) {
                            // Example: targetScale 0 loads layers 0 to 2, 20 loads only layer 0,
                            // and values above 20 load nothing.
                            CachedResource item = this.imageCache.lookup_no_lod(gl, page, layer);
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
                unselectAnnotation(ValueConverter.asString(arguments[0]), ValueConverter.asString(arguments[1]));
                break;
            case "isAnythingAnimated":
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
                return findAnnotationPageModelByPageId(ValueConverter.asString(arguments[0]));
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
                notifyInitError(ValueConverter.asString(arguments[0]));
                break;
            case "isAnnotationSelectModeActive":
                return isAnnotationSelectModeActive();
            case "curling":
                return curling;
            case "dispatchOnGotoLink":
            {
                String href = ValueConverter.asString(arguments[0]);
                String target = ValueConverter.asString(arguments[1]);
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
                deleteAnnotation(ValueConverter.asString(arguments[0]), ValueConverter.asString(arguments[1]));
                break;
            case "getPageNameByIndex":
                return getPageNameByIndex(ValueConverter.toInt(arguments[0]));
            case "setPageByName":
                setPageByName(ValueConverter.asString(arguments[0]));
                break;
            case "onArticleLink":
                handleArticleLink((ArticleLinkArea) arguments[0]);
                break;
            case "getArticleSummaryUrl":
                return getArticleSummaryUrl();
            case "getPageNameByPageIndex":
            {
                int pageIndex = ValueConverter.toInt(arguments[0]);
                return this.catalogModel.pageNameByIndex(pageIndex);
            }
            case "onCatalogModelLoaded":
                setupToc();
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
                return findAnnotationByPageAndId(ValueConverter.asString(arguments[0]),
                        ValueConverter.asString(arguments[1]));
            case "firstFrameInit":
                handleFirstFrame();
                break;
            case "dispatchOnYouTube":
                notifyYouTube((MapArea) arguments[0]);
                break;
            case "dispatchOnAnnotationSaveSwitchPage":
                dispatchOnAnnotationSaveSwitchPage(ValueConverter.asString(arguments[0]),
                        ValueConverter.asString(arguments[1]),
                        ValueConverter.toInt(arguments[2]),
                        ValueConverter.asString(arguments[3]),
                        ValueConverter.asString(arguments[4]),
                        ValueConverter.asString(arguments[5]),
                        ValueConverter.toInt(arguments[6]),
                        ValueConverter.toInt(arguments[7]),
                        ValueConverter.toBoolean((Boolean) arguments[8]));
                break;
            case "dispatchOnAdd2Cart":
                notifyAddedToCart((LinkArea) arguments[0], ValueConverter.toBoolean((Boolean) arguments[1]));
                break;
            // Raises the zoom target by 0.1 without clamping; renderFrame eases zoomTime towards
            // it.
            case "increaseZoom":
                zoomTimeTarget += 0.1;
                break;
            case "loadTestProceed":
            {
                // Polls the load test started by loadTestStart. Mode 1 checks and parses the
                // catalog. Modes 2 and 3 render the test image until it reports done and then
                // destroy it. Other modes count as done.
                int mode = ValueConverter.toInt(arguments[0]);
                GL gl = (GL) arguments[1];
                // 1: done, 0: still loading, -1: failed
                int status = 1;
                if (mode == 1) {
                    if (this.catalogModel.hasError()) {
                        Log.error("Application", "load test error");
                        status = -1;
                    } else if (!this.catalogModel.available()) {
                        status = 0;
                    } else if (this.catalogModel.parse(pageSize) == null) {
                        StatusLog.log("Application", "load test done");
                    } else {
                        Log.error("Application", "load test parse error");
                        status = -1;
                    }
                } else if (mode != 2 && mode != 3) {
                    StatusLog.log("Application", "load test done");
                } else {
                    PageImage image = loadTestImage;
                    if (image == null) {
                        Log.error("Application", "load test error unexpected null");
                        status = -1;
                    } else if (!image.hasError()) {
                        if (!loadTestImage.isLoaded()) {
                            if (!loadTestImage.render(gl, null, null, 0.0, 0.0, false, 0.0)) {
                                status = 0;
                            } else {
                                loadTestImage.destroy(gl);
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
                return hasSearchResult();
            case "getCurrentAnnotationPage":
                return getCurrentAnnotationPage();
            // Example: after init, with everything at rest and no finger down, this answers false;
            // a fling still decaying or a zoom gap above 0.001 makes it answer true.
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
                return isConfigFlagSet();
            default:
                return super.invokeMethod(method, arguments);
        }
        return null;
    }

    private double zoom;
    

    /**
     * Lists all script-visible field names, four per call, before the base class adds its own.
     */
    @Override
    public final void addPropertyNames(PropertyWriter prop) {
        StringBuilderUtils.writeFourStrings(prop, "_destroyed", "_pinchMiddle", "_pinchPos2", "_pinchPos1");
        StringBuilderUtils.writeFourStrings(prop, "_pinchDownPos2", "_pinchDownPos1", "_touchMoveDirectionHistory", "_touchMoveHistory");
        StringBuilderUtils.writeFourStrings(prop, "m_visible_pages_fully_loaded_count", "m_last_page_change_direction", "_autoCurlStepDuration", "_autoCurlTouchCoords");
        StringBuilderUtils.writeFourStrings(prop, "_autoCurlCurStepTime", "_autoCurlTouchCoordsCount", "_autoCurlTouchCoordsCountDebugPrev", "_autoCurlTouchCoordsCountMODE");
        StringBuilderUtils.writeFourStrings(prop, "AUTOCURL_TOUCH_COORDS_END_ANI_LTR", "AUTOCURL_TOUCH_COORDS_START_ANI_LTR", "AUTOCURL_TOUCH_COORDS_END_ANI_RTL", "AUTOCURL_TOUCH_COORDS_START_ANI_RTL");
        StringBuilderUtils.writeFourStrings(prop, "AUTOCURL_TOUCH_COORDS", "_max_operations_duration", "_newLayout", "_pageScrollPos");
        StringBuilderUtils.writeFourStrings(prop, "_currentFrameStartTimeTicks", "_lastFrameTimeTicks", "_catalogImageDataLoaded", "_data_error");
        StringBuilderUtils.writeFourStrings(prop, "_needChangeLayout", "_setPageAfterZoomOutForceScroll", "_setPageAfterZoomOutPageNr", "_setPageAfterZoomOut");
        StringBuilderUtils.writeFourStrings(prop, "_zoomTimeTarget", "_zoomTime", "_zoom", "_lastSavedPage");
        StringBuilderUtils.writeFourStrings(prop, "_auto_curl_radius_scale", "_auto_curl_anim_duration_millis", "_renderSize", "_fd");
        StringBuilderUtils.writeFourStrings(prop, "_onTouchUp_touch_pt", "_onTouchMove_cur_xy", "_doubleTapDestinationT", "_t");
        StringBuilderUtils.writeFourStrings(prop, "_st", "_touchDownPos", "_isLongPressDelivered", "_isLongPress");
        StringBuilderUtils.writeFourStrings(prop, "_touchMoveDistance", "_lastTouchDownTimeForLongpress", "_tapDuration", "_lastTouchTime");
        StringBuilderUtils.writeFourStrings(prop, "_lastPinchTime", "_lastTapTime", "_ignoreTouchMoveAfterPinchUp", "_forcePageScroll");
        StringBuilderUtils.writeFourStrings(prop, "_pinching", "_dragging", "_isTap", "_isPageJump");
        StringBuilderUtils.writeFourStrings(prop, "_endCurlRequested", "_canStartCurl", "_userMovesPage", "_curling");
        StringBuilderUtils.writeFourStrings(prop, "_shouldShutdown", "_handleMap", "_shouldHandleMap", "_mapHighlighted");
        StringBuilderUtils.writeFourStrings(prop, "_right_curl_start_zone", "_left_curl_start_zone", "_startAutoCurl_touch_zone", "_pageCurlRenderer");
        StringBuilderUtils.writeFourStrings(prop, "_layout", "_pageNr", "_pageRenderer", "_scaleFactor");
        StringBuilderUtils.writeFourStrings(prop, "m_image_cache", "_searchModel", "_tocModel", "_catalogModel");
        StringBuilderUtils.writeFourStrings(prop, "_loadingImageImg", "_layoutDisplayRect2", "_layoutDisplayRect1", "_layoutDisplayRect0");
        StringBuilderUtils.writeFourStrings(prop, "_pageRect", "_pageOrigin", "_pageSize", "_authenticationFailedDispatched");
        StringBuilderUtils.writeFourStrings(prop, "_do_first_frame_init", "_currentViewportHeight", "_currentViewportWidth", "_needSetViewport");
        StringBuilderUtils.writeFourStrings(prop, "_listeners", "_hasError", "_modelLoading", "_currentlyStillLoading");
        StringBuilderUtils.writeFourStrings(prop, "_lastRenderSize", "_flyInDone", "_renderSizeFrame", "_renderTouchScaleY");
        StringBuilderUtils.writeFourStrings(prop, "_renderTouchScaleX", "_renderTouchOffsetY", "_renderTouchOffsetX", "_gl");
        StringBuilderUtils.writeFourStrings(prop, "_testRect", "_glShader", "_debugEveryFewSec", "_userInteraction");
        StringBuilderUtils.writeFourStrings(prop, "_annotationType", "_drawAnnotationModeActive", "garbageCollectorDump", "_fatalErrorLogged");
        super.addPropertyNames(prop);
    }

    /**
     * Draws one slot, optionally clipped to its rectangle; the standby pass is skipped during a
     * curl. The rectangle is converted to GL scissor coordinates, whose y axis starts at the
     * bottom, and clamped to the viewport. Scissoring is enabled only for a non-empty box and
     * disabled after drawing. A 403 result from a regular pass reports an auth error once.
     */
    private void renderPage(GL gl, RenderContext rc, int w, int h, int scroll_x, int scroll_y, boolean inbg, boolean standby, PageRenderer page_renderer, Rect linkArea, boolean right_half_page) {
        if (standby && curling)
            return;

        boolean scissored = false;
        if (linkArea != null) {
            // GL scissor coordinates have their origin at the bottom, so y is flipped
            double reverted_y0 = (h - linkArea.origin.y - linkArea.getHeight() - scroll_y);
            // Example: height 600, rectangle y 20 and height 560, no scroll: scissor y runs from
            // 20 to 580.
            double reverted_y1 = (h - linkArea.origin.y - scroll_y);
            int _x0 = (int)Math.floor(linkArea.origin.x + scroll_x);
            int _y0 = (int)Math.floor(reverted_y0);
            int _x1 = (int)Math.ceil(linkArea.origin.x + linkArea.getWidth() + scroll_x);
            int _y1 = (int)Math.ceil(reverted_y1);
            // Half-page mode widens the box to the full spread: a left page's box doubles to the
            // right, and a right page's box extends left by its own width.
            if (right_half_page) {
                if (page_renderer.isLeftPage()) {
                    _x1 = ((_x1 - _x0) * 2 + _x0);
                } else if (page_renderer.isRightPage()) {
                    _x0 -= _x1 - _x0;
                }
            }
            if (_x0 < 0) {
                _x0 = 0;
            }
            if (_x1 > w) {
                _x1 = w;
            }
            if (_y1 > h) {
                _y1 = h;
            }
            if (_y0 < 0) {
                _y0 = 0;
            }
            if (_x1 > _x0 && _y1 > _y0) {
                // 3089 = GL_SCISSOR_TEST
                gl.glEnable(3089);
                gl.glScissor(_x0, _y0, _x1 - _x0, _y1 - _y0);
                scissored = true;
            }
        }

        gl.checkGLErrorDebugOnly("application.renderframe.pagerender");
        // errorCode is checked after the scissor state has been restored.
        int errorCode = page_renderer.render(gl, rc, inbg, curling, hasSearchResult(), standby, catalogModel.mapScaleFactor);
        if (scissored) {
            gl.glDisable(3089);
        }
        // 403: access to the catalog was denied
        if (!standby && errorCode == 403 && !authenticationFailedDispatched) {
            notifyInitError("XCINIT-3");
            authenticationFailedDispatched = true;
        }
    }
}
