package de.syritia.blaetterkatalog.xcore;

import androidx.compose.foundation.text.input.a_2;

import animation.Anchor2;
import animation.AnnotationModel;
import animation.BaseController;
import animation.CatalogModel;
import animation.ColorRectangle;
import animation.Convert;
import animation.ImageData;
import animation.ImageDescription;
import animation.LayoutMode;
import animation.MapModel;
import animation.ModeConstants;
import animation.OverlayImageDescription;
import animation.PageCurlRenderer;
import animation.PageRenderer;
import animation.RasterfariImage;
import animation.RasterfariPageScript;
import animation.Rect2;
import animation.RenderContext;
import animation.SearchModel;
import animation.StringUtil2;
import animation.TextureImage;
import animation.TocModel;
import animation.Vector2D;
import app.compose.ComposeHelpers;
import app.util.StringBuilderUtils;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.IntArray;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.Page;
import de.syritia.blaetterkatalog.xcore.binding.PageArray;
import de.syritia.blaetterkatalog.xcore.binding.XCoreListenerArray;
import de.syritia.blaetterkatalog.xcore.model.PageModel;

/**
 * Controller that loads the catalog, builds the page image cache and renderers on the first frame,
 * steps the TOC, search, link and annotation models, and reports init, page, TOC and search events
 * to listeners.
 */
public class Application extends BaseController {
	private static Anchor2 anchor;
	private static int sharedCounter;
	private int idleFrames = 0;
	private int lastPageChangeDirection = 1;
	private int autoCurlTouchCoordsEndAniLtr = 0, autoCurlTouchCoordsStartAniLtr = 13;
	private int autoCurlTouchCoordsEndAniRtl = 8, autoCurlTouchCoordsStartAniRtl = 19;
	private int autoCurlTouchCoords = 32;
	public static int LAYOUT_PORTRAIT = 1;
	public static int LAYOUT_LANDSCAPE;
	private static ApplicationConfig config;
	private int currentFrameStartTimeTicks;

	private double pageScrollPos = 0.0;
	private boolean isLongPressDelivered = false;
	private boolean isLongPress = false;
	private double touchMoveDistance = 0.0;
	private int lastTouchDownTimeForLongpress = 0, tapDuration = 0;
	private int lastTouchTime = 0;
	private int lastPinchTime = 0;
	private int lastTapTime = 0;
	private int layout = 1;
	private int currentPageIndex = 0;
	private double scaleFactor = 1.0;
	private SearchModel searchModel = null;
	private TocModel tocModel = null;
	private boolean authenticationFailedDispatched = false;

	private boolean doFirstFrameInit = true;
	private int currentViewportHeight = -1;
	private int currentViewportWidth = -1;
	private boolean needSetViewport = true;

	private boolean hasError = false;
	private int modelLoading = 0;
	private boolean currentlyStillLoading = false;
	private boolean destroyed = false;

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
	private boolean annotationDragging;
	private boolean canStartCurl;
	private int autoCurlTouchCoordsCount;
	private Vector2D[] animPageViews;
	private boolean forcePageScroll;
	private boolean ignoreTouchMoveAfterPinchUp;
	private Vector2D animTarget;
	private Vector2D doubleTapDestinationT;
	private Vector2D pageSize2;
	private Vector2D pageSize;
	private Vector2D pageOrigin;
	private Rect2 pageRect;
	private Rect2 layoutDisplayRect0;
	private Rect2 layoutDisplayRect1;
	private Rect2 layoutDisplayRect2;
	private int offsetX;
	private int offsetY;
	private boolean setPageAfterZoomOut;
	private int setPageAfterZoomOutPageNr;
	private int setPageAfterZoomOutForceScroll;
	private boolean needChangeLayout;
	private boolean dataError;
	private boolean catalogImageDataLoaded;
	private double maxOperationsDuration;
	// touch
	private Vector2D touchDownPos;

	private Vector2D curlBase;
	private Vector2D baseViewport;
	private boolean annotationModeActive;
	private static String annotationPageId;
	// annotation state
	private int annotationType;
	private static Vector2D annotationPoint;
	private boolean userInteraction;

	private Vector2D pinchDownPos1;
	private Vector2D pinchDownPos2;

	private Vector2D pinchPos1;
	private Vector2D pinchPos2;
	private Vector2D pinchMiddle;

	// swiping
	private LayoutMode touchMoveHistory;
	private LayoutMode touchMoveDirectionHistory;
	private Vector2D onTouchMoveCurXy;
	private Vector2D onTouchUpTouchPt;
	private Rect2 startAutoCurlTouchZone;
	private Rect2 leftCurlStartZone;
	private Rect2 rightCurlStartZone;
	private boolean shouldHandleMap;
	private boolean handleMap;
	private boolean shouldShutdown;
	private ImageData loadingImageImg;
	private RasterfariPageScript imageCache;
	private PageRenderer[] pageRenderer;
	private RenderContext renderContext;
	private boolean shouldDoRestoreFirstFrame;
	private ColorRectangle testRect;
	private double renderTouchScaleX;
	private double renderTouchScaleY;
	private int newLayout;
	private int lastFrameTimeTicks;
	private int frameCount;
	private int touchStartTicks;
	private int touchEndTicks;
	private int frameTicks;
	private boolean endCurlRequested;
	private boolean isTap;

	public Application(ApplicationConfig config_param) {
		layout = config_param.getInitialLayout();
		destroyed = false;
		listeners = XCoreListenerArray.create();
		// config is static, so every Application shares the one passed to the latest constructor;
		// getConfig and isConfigFlagSet read it.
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
		// -2 marks the start page as unresolved; isStartPageResolved is true for any larger value.
		autoCurlTouchCoordsCount = -2;
		// Field initializers run before this body, so autoCurlTouchCoords is already 32 here.
		animPageViews = new Vector2D[autoCurlTouchCoords];
		forcePageScroll = false;
		ignoreTouchMoveAfterPinchUp = false;
		animTarget = new Vector2D(0.0, 0.0);
		doubleTapDestinationT = new Vector2D(0.0, 0.0);
		pageSize2 = new Vector2D(320.0, 480.0);
		pageSize = new Vector2D(0.0, 0.0);
		pageOrigin = new Vector2D(0.0, 0.0);
		pageRect = new Rect2(null, null);
		layoutDisplayRect0 = new Rect2(new Vector2D(0.0, 0.0), new Vector2D(0.0, 0.0));
		layoutDisplayRect1 = new Rect2(new Vector2D(0.0, 0.0), new Vector2D(0.0, 0.0));
		layoutDisplayRect2 = new Rect2(new Vector2D(0.0, 0.0), new Vector2D(0.0, 0.0));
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
		// One frame at 60 frames per second, about 16.7 ms, given in seconds.
		maxOperationsDuration = 1.0 / 60.0;
		touchDownPos = new Vector2D(0.0, 0.0);
		curlBase = new Vector2D(0.0, 0.0);
		baseViewport = new Vector2D(0.0, 0.0);
		pageScrollPos = 0.0;
		annotationModeActive = false;
		// annotationPageId and annotationPoint are static too, so this constructor resets them for
		// all instances.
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
		touchMoveHistory = new LayoutMode();

		touchMoveDirectionHistory = new LayoutMode();
		onTouchMoveCurXy = new Vector2D(0, 0);
		onTouchUpTouchPt = new Vector2D(0, 0);
		startAutoCurlTouchZone = new Rect2(new Vector2D(0, 0), new Vector2D(0, 0));
		leftCurlStartZone = new Rect2(new Vector2D(0, 0), new Vector2D(0, 0));
		rightCurlStartZone = new Rect2(new Vector2D(0, 0), new Vector2D(0, 0));
		shouldHandleMap = false;
		handleMap = false;
		shouldShutdown = false;
		renderContext = new RenderContext();
	}

	private void drawPageRange(GL gl, RenderContext rc, int s, int start, int range) {

		// Landscape draws one page further back than portrait for the same range.
		if (layout == 0) {
			range++;
		}
		int maxValidPageIndex = catalogModel.pageCount() - 1;

		int current = currentPageIndex;
		int doNotRenderIndex;
		// In landscape the spread is current-1 (left) and current (right), so the left page is
		// excluded; at index 0 it clamps to 0.
		if (layout == 0) {
			doNotRenderIndex = current - 1;
			if (doNotRenderIndex < 0) {
				doNotRenderIndex = 0;
			}
		} else {
			doNotRenderIndex = current;
		}
		int direction = lastPageChangeDirection;
		int minorPageIndex = a_2.b(start, 1, direction, current);
		// Pages behind the current one stop just before this index. Example: current 10, range 2,
		// direction 1 gives stopIndex 7, so the loop below draws 9 and 8.
		int stopIndex = current - (range + 1) * direction;

		// pages ahead of the current one in page change direction
		for (int loadedIndex = direction + current; loadedIndex >= 0 && loadedIndex <= maxValidPageIndex
				&& loadedIndex != doNotRenderIndex && loadedIndex != current && loadedIndex != minorPageIndex;
				loadedIndex += lastPageChangeDirection) {
			drawPageModel(gl, rc, catalogModel.page(loadedIndex), s);
		}

		// pages behind the current one, down to the stop index
		int behindIndex = currentPageIndex;
		int step = lastPageChangeDirection;
		while (true) {
			behindIndex -= step;
			if (behindIndex < 0 || behindIndex > maxValidPageIndex || behindIndex == stopIndex) {
				return;
			}
			drawPageModel(gl, rc, catalogModel.page(behindIndex), s);
			// The step is read again from the field on every pass, not held fixed.
			step = lastPageChangeDirection;
		}
	}

	private void loadPageAround(int destPageIdx) {
		int pages = catalogModel.pageCount();
		int lastIndex = pages - 1;
		// Portrait passes the last valid index, landscape the page count, one past it.
		if (layout == 1) {
			showPage(lastIndex, destPageIdx);
			return;
		}
		showPage(pages, destPageIdx);
	}

	private void reportFatalError(String message) {
		// Only the first fatal error per instance is logged; later ones are dropped.
		if (fatalErrorLogged) {
			return;
		}
		StringBuilderUtils.logErrorMessage("FATAL XCore Error: ", message, "Application");

		fatalErrorLogged = true;
	}

	private String getPageId(int pageIndex) {
		CatalogModel catalogModel = this.catalogModel;
		// With no catalog loaded the page id is the empty string.
		if (catalogModel == null) {
			return "";
		}
		return catalogModel.pageNameByIndex(pageIndex);
	}

	private void setupToc() {
		if (catalogModel.isTocEnabled() == true) {
			tocModel = new TocModel(catalogModel);
			tocModel.load(catalogModel.tocUri);
		}
		// Listeners learn of initialisation before the TOC. Without a TOC model, onTocLoaded fires
		// at once with null; otherwise processModels fires it once the TOC parses or fails.
		notifyInitialized();
		if (tocModel == null) {
			notifyTocLoaded();
		}
	}

	private static boolean isConfigFlagSet() {
		return config.pageScrollerDisabled;
	}

	private boolean isReadyToDraw() {
		// Drawing is also allowed while first-frame setup is still pending.
		if ((doFirstFrameInit == true) || (isStartPageResolved() == true) || (setPageAfterZoomOut == true)) {
			return true;
		}
		return false;
	}

	public static ApplicationConfig getConfig() {
		return config;
	}

	private void handleFirstFrame() {
		if (hasError == true) {
			reportFatalError("firstFrameInit.hasError");
			return;
		}

		if (catalogModel != null) {
			if (catalogModel.hasError() == true) {
				Log.error("Application", "fatal error loading catalog.xml");
				// With hasError set, every later call logs one fatal error and returns, so the
				// init error reaches listeners only once.
				hasError = true;
				// Checks run in a fixed order: auth, HTTP, timeout; any other catalog error is
				// reported as XCINIT-5.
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
				if (catalogModel.available() == true) {
					String parseResult = catalogModel.parse(pageSize2);
					// A non-null result is the parse error text.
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
					int levelCount = pageImageDescs.length;
					int levelIndex = 0;
					while (levelIndex < levelCount) {
						int minpreloadlimit;
						// Preload thresholds grow with the level: 0, 5, 20, then 25 for every
						// level from 3 on.
						if (levelIndex == 0) {
							minpreloadlimit = 0;
						} else if (levelIndex == 1) {
							minpreloadlimit = 5;
						} else if (levelIndex == 2) {
							minpreloadlimit = 20;
						} else {
							minpreloadlimit = 25;
						}
						// Example with three levels: level 0 gives round(6^2.5) = 88, level 1
						// gives 4^2.5 = 32, level 2 gives round(2^2.5) = 6.
						int cacheSize = (int) Math.round(Math.pow((pageImageDescs.length - levelIndex) << 1, 2.5));
						String src = StringUtil2.nameOf(pageImageDescs[levelIndex]);

						StringBuilder sb24 = ComposeHelpers.buildMixed(levelIndex, cacheSize, "Level ", " with cachesize ", "  load_threshold: ");
						sb24.append(minpreloadlimit).append("   src: ").append(src);
						Log.debug("ResoureCacheSetup", sb24.toString());

						// Resident limits shrink with the level: 16 for level 0, 8 for level 1, 6
						// for all others.
						int minresidentlimit = 6;
						if (levelIndex == 0) {
							minresidentlimit = 16;
						} else if (levelIndex == 1) {
							minresidentlimit = 8;
						}
						imageCache.addImageDescriptionLevel(pageImageDescs[levelIndex], minpreloadlimit, minresidentlimit);
						levelIndex++;
					}

					int overlayIndex = 0;
					while (overlayIndex < pageOverlayDescs.length) {
						ImageDescription overlayDesc = pageOverlayDescs[overlayIndex];
						overlayIndex++;
						imageCache.addOverlayDescriptionLevel((OverlayImageDescription) overlayDesc, 25, 10);
					}
					if (scaleFactor > 0.0) {
						catalogModel.scaleFactor = scaleFactor;
					}
					// All six renderers start on page 0.
					pageRenderer = new PageRenderer[6];
					pageRenderer[0] = new PageRenderer(imageCache, catalogModel.page(0), 1);
					pageRenderer[1] = new PageRenderer(imageCache, catalogModel.page(0), 1);
					pageRenderer[2] = new PageRenderer(imageCache, catalogModel.page(0), 1);
					pageRenderer[3] = new PageRenderer(imageCache, catalogModel.page(0), 1);
					pageRenderer[4] = new PageRenderer(imageCache, catalogModel.page(0), 1);
					pageRenderer[5] = new PageRenderer(imageCache, catalogModel.page(0), 1);
					// Portrait pulls an index one past the last page back to the last page;
					// landscape keeps it, and selectVisiblePages clamps it later.
					if ((currentPageIndex == catalogModel.pageCount()) && (layout == 1)) {
						currentPageIndex--;
					}
					if (loadingImageImg != null) {
						Log.implement("Application", "LoadingImage");
					}
					int firstPageIndex = getConfig().getStartPageIndex();
					// A start page id that resolves overrides the start index; an unknown id falls
					// back to the index.
					if (getConfig().getStartPageId() != null) {
						Page firstPage = catalogModel.getExternalPageById(getConfig().getStartPageId());
						if (firstPage != null) {
							firstPageIndex = firstPage.getPageIndex();
						}
					}
					// Start index 0 needs no page change, so the visible pages are reported
					// directly.
					if (firstPageIndex != 0) {
						showPage(firstPageIndex, 0);
					} else {
						selectVisiblePages();
					}
					setupToc();
					// Cleared only on this success path; when the catalog is missing or has no
					// page image levels the method returns without clearing it and runs again on
					// the next call.
					doFirstFrameInit = false;
					return;
				}
			}
		}
	}

	/**
	 * Scale runs linearly from pageWidth/pageSize.x at zoomTime 0 to 1 at zoomTime 1, then falls
	 * as 1/zoomTime. Example: pageWidth 800 and pageSize.x 400 give 1.5 at zoomTime 0.5 and 0.5 at
	 * zoomTime 2. A zero pageSize.x gives an infinite or NaN scale, not an exception.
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
	 * Steps the TOC, search, link map, annotation and highlight models and returns true while any
	 * of them still has work. After each stage, and after each renderer, it returns early once 50
	 * ms have passed and work is pending. The budget is checked only between steps, so a single
	 * step can run past it.
	 */
	private boolean processModels() {
		boolean shouldSkipModels = false;
		int maxModelExecutionTimeBeforeSkipMs = 50;
		int startTicks = GL.getTime();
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
				// Stays set until the search model reports done, so search counts as pending even
				// after the finished notice.
				shouldSkipModels = true;
			}
		}
		if (GL.getTime() - startTicks > maxModelExecutionTimeBeforeSkipMs) {
			if (shouldSkipModels) {
				Log.debug("Application", "handleModels: skip models for now 2");
				return true;
			}
		}

		if (pageRenderer == null) {
			return shouldSkipModels;
		}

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

		if (getConfig().showAnnotations) {
			for (PageRenderer tmp : pageRenderer) {
				if ((tmp != null)) {
					if (tmp.displayedPage != null) {
						PageModel p10 = tmp.displayedPage;
						GL.getTime();

						if (p10.hasAnnotationModel() == false) {
							AnnotationModel annotationModel = new AnnotationModel
								(Convert.convertString(p10.pageId),
									Convert.convertBoolean(Boolean.valueOf(p10.annotationFlag())), catalogModel.pageWidth, catalogModel.pageHeight);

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

		if (searchModel != null) {
			if (searchModel.hasError() == false) {
				for (PageRenderer tmp : pageRenderer) {
					// Highlights are not updated while a page curl is in progress.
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
	 * Returns the first page image level that is a RasterfariImage, or null when there is none or
	 * no levels at all.
	 */
	private RasterfariImage findTypedLayer() {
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

	private void selectVisiblePages() {
		IntArray pageIds;
		if (destroyed) {
			return;
		}
		if (catalogModel == null) {
			return;
		}
		// The index is clamped into range, so an empty catalog still reports page 0.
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
			// Landscape shows pages in pairs (i-1, i). The last page stands alone when the page
			// count is even, and index 0 always stands alone. Example: 10 pages at index 9 give
			// [9]; 11 pages at index 10 give [9, 10].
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

	private PageModel getCurrentAnnotationPage() {
		if (annotationPageId == null) {
			Log.warn("Application", "getCurrentAnnotationPage illegal state - start page unknown");
			return null;
		}
		if (layout == 1) {
			PageModel page = catalogModel.page(currentPageIndex);
			if (page != null) {
				if (Convert.areEqual((Object) annotationPageId, (Object) page.pageId) == true) {
					return page;
				}
				Log.warn("Application", "getCurrentAnnotationPage: portrait but page mismatch " + annotationPageId + " <> " + page.pageId);
			}
			return null;
		}
		// In landscape the left page is current-1 and the right page is current; either may match.
		PageModel leftPage = catalogModel.page(currentPageIndex - 1);
		if ((leftPage != null) && (Convert.areEqual((Object) annotationPageId, (Object) leftPage.pageId) == true)) {
			return leftPage;
		}
		PageModel rightPage = catalogModel.page(currentPageIndex);
		if ((rightPage != null) && (Convert.areEqual((Object) annotationPageId, (Object) rightPage.pageId) == true)) {
			return rightPage;
		}
		String expected = annotationPageId;
		String left = leftPage != null ? leftPage.pageId : "N";
		String right = rightPage != null ? rightPage.pageId : "N";
		Log.warn("Application", androidx.concurrent.futures.a_2.v("getCurrentAnnotationPage: landscape but page mismatch ", expected, " <> ",
				left, " x ").append(right).toString());
		// Only a landscape mismatch resets the page models; a portrait mismatch just returns null.
		resetPageModels();
		return null;

	}

	private void resetPageModels() {
		// Without annotations shown this is a no-op.
		if (!getConfig().showAnnotations) {
			return;
		}
		// An ongoing annotation draw is cancelled first, except in MODE_THIRD.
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
		// pageRenderer must already exist here, so this must not run before the first frame has
		// been set up.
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

	private boolean isStartPageResolved() {
		if (autoCurlTouchCoordsCount > -2) {
			return true;
		}
		return false;
	}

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
	 * Each listener gets the TOC root, or null when no TOC model exists.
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
}
