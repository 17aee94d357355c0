package de.syritia.blaetterkatalog.xcore;
import animation.CatalogModel;
import animation.CustomLink;
import animation.Filler;
import animation.ImageCache;
import animation.ImageData;
import animation.ObservableBase;
import animation.PageCurlRenderer;
import animation.PageRenderer;
import animation.PopupItem;
import animation.PopupVideoItem;
import animation.Rect2;
import animation.RenderContext;
import animation.SearchModel;
import animation.TocModel;
import animation.TouchHistory;
import animation.TypeUtil;
import animation.ValueConverter;
import animation.Vector2D;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.PopupVideo;
import de.syritia.blaetterkatalog.xcore.binding.StringMap;
import de.syritia.blaetterkatalog.xcore.binding.XCoreListenerArray;

/**
 * Application state whose fields can be set by name, and dispatching of events to the listeners.
 */ 
public class Application extends ObservableBase {

	private boolean destroyed = false;
	
	/** number of visible pages that are fully loaded */
	private int visiblePagesFullyLoadedCount = 0;
	
	/** direction of the last page change */
	private int lastPageChangeDirection = 1;

	/**
	 * These are the starting values for the AUTOCURL_TOUCH_COORDS* keys. Either setter can replace
	 * each of them by its upper-case key.
	 */
	private int autoCurlTouchCoordsEndAniLtr = 0;
	private int autoCurlTouchCoordsStartAniLtr = 13;
	private int autoCurlTouchCoordsEndAniRtl = 8;
	private int autoCurlTouchCoordsStartAniRtl = 19;
	private int autoCurlTouchCoords = 32;
	
	/** scroll position of the page */
	private double pageScrollPos = 0;
	
	// event handling
	/** whether the long press has already been delivered */
	private boolean isLongPressDelivered = false;

	/** true if a long tap is currently in progress */
	private boolean isLongPress = false;

	/** distance moved by touch move */
	private double touchMoveDistance = 0;

	private int lastTouchDownTimeForLongpress = 0;
	private int tapDuration = 0;
	private int lastTouchTime = 0;
	private int lastPinchTime = 0;
	private int lastTapTime = 0;
	private int layout = 1;
	
	/**
	 * This field is written through the key "_pageNr".
	 */
	private int currentPageIndex = 0;
	
	private double scaleFactor = 1;

	private SearchModel searchModel = null;
	private TocModel tocModel = null;
	private boolean authenticationFailedDispatched = false;
	
	private boolean doFirstFrameInit = true;
	/**
	 * Both start at -1 until "_currentViewportHeight" or "_currentViewportWidth" is set.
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
	
	/** OpenGL context */
	private GL gl = null;
	
	private int debugEveryFewSec = 0;
	private int garbageCollectorDump = 0;

	private boolean fatalErrorLogged = false;

	/**
	 * Scaling used for the translated touch events.
	 */
	private double renderTouchScaleX, renderTouchScaleY;
	private boolean mapHighlighted, endCurlRequested, isTap;
	private ImageData loadingImageImg;
	private ImageCache imageCache;
	private PageRenderer[] pageRenderer;
	/**
	 * These start at zero. A fractional double assigned through setDoubleProperty is truncated
	 * when stored.
	 */
	private int autoCurlTouchCoordsCountMode, autoCurlTouchCoordsCountDebugPrev, autoCurlCurStepTime, autoCurlStepDuration,
			setPageAfterZoomOutPageNr, setPageAfterZoomOutForceScroll, lastFrameTimeTicks,
			currentFrameStartTimeTicks, newLayout;
	private Filler testRect;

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
	 * This array is written through "_autoCurlTouchCoords" and is separate from the int
	 * autoCurlTouchCoords.
	 */
	private Vector2D[] autoCurlTouchPoints;
	private boolean forcePageScroll;
	private boolean ignoreTouchMoveAfterPinchUp;
	private Vector2D animTarget;
	private Vector2D doubleTapDestinationT;
	private Vector2D renderSize;
	private Vector2D pageSize;
	private Vector2D pageOrigin;
	private Rect2 pageRect;
	private Rect2 layoutDisplayRect0;
	private Rect2 layoutDisplayRect1;
	private Rect2 layoutDisplayRect2;
	/**
	 * These are written through "_renderTouchOffsetX" and "_renderTouchOffsetY".
	 */
	private int offsetX;
	private int offsetY;
	private boolean setPageAfterZoomOut;
	private boolean needChangeLayout;
	private boolean dataError;
	private boolean catalogImageDataLoaded;
	private double maxOperationsDuration;
	private Vector2D touchDownPos;
	private Vector2D curlBase;
	private Vector2D baseViewport;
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
	private RenderContext glShader;

	/**
	 * Every dispatch method reads the listener count once before looping, so a listener appended
	 * during dispatch is not called in that round. Listeners are called in index order, each with
	 * the same argument.
	 */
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

	private void dispatchCustomLinkClickBehaviour(CustomLink link)
	{
		// The link is converted to a StringMap only once, and that one map instance is passed to
		// every listener.
		StringMap parameters = link.toStringMap();
		int listenerCount = listeners.size();
		for(int i = 0; i < listenerCount ; i++)
			listeners.get(i).onCustomLinkClickBehaviour(link.customId, parameters);
	}

	private void dispatchPopupVideo(PopupItem item)
	{
		// Items that are not PopupVideoItem are dropped without any log or listener call.
		if(TypeUtil.isInstanceOf(item, PopupVideoItem.class))
		{
			PopupVideoItem videoItem = (PopupVideoItem)item;
			String id = videoItem.id;
			String videoUri = videoItem.videoUri;
			// A single PopupVideo is built and the same instance is handed to all listeners, so a
			// change one listener makes to it is visible to the listeners called after it.
			PopupVideo video = PopupVideo.create();
			video.setVideoUri(videoUri);
			video.setId(id);
			int listenerCount = listeners.size();
			for(int i = 0; i < listenerCount ; i++)
				listeners.get(i).onPopupVideo(video);
		}
	}

	private void dispatchOnAnnotationTap(int annotationIndex, String annotationId, String annotationInfo, int x, int y)
	{
		// If no listener array has been set through "_listeners", the tap is dropped without
		// logging. The other dispatch methods have no such check and dereference listeners
		// directly.
		XCoreListenerArray currentListeners = listeners;
		if(currentListeners != null)
		{
			// A null id or null info is logged with both values and stops dispatch, so listeners
			// never receive a null string here.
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

	/**
	 * Numeric setter. Keys are matched exactly and case-sensitively against the switch labels, and
	 * a null key skips the switch. Unknown or null keys go to the superclass with force passed on.
	 * Matched keys ignore force and always assign.
	 */
	@Override
	public final double setDoubleProperty(String key, double value, boolean force) {
		if (key != null)
		switch (key)
		{
			case "_autoCurlStepDuration":
				// Int fields use Java's narrowing cast, which truncates toward zero: 2.9 becomes 2
				// and -2.9 becomes -2. NaN becomes 0, and values beyond the int range clamp to
				// Integer.MIN_VALUE or Integer.MAX_VALUE.
				autoCurlStepDuration = (int)value;
				// The return value is the argument as passed, not the truncated value stored, so
				// 2.9 returns 2.9 while the field holds 2.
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
			// The "_renderTouchOffsetX" and "_renderTouchOffsetY" keys write offsetX and offsetY.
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
			// The key "_pageNr" writes currentPageIndex.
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
		// Keys handled here must also be kept in setObjectProperty. Each case in both setters
		// writes the same field, so a rename has to change both.
		return super.setDoubleProperty(key, value, force);
	}
	/**
	 * Object setter. Boolean fields cast the value to Boolean before converting it, so any other
	 * type throws ClassCastException. Reference fields are cast directly, so a wrong type throws
	 * and null is stored as given. Numeric fields go through ValueConverter. Matched keys ignore
	 * force and return the value unchanged.
	 */
	@Override
	public final Object setObjectProperty(String key, Object value, boolean force) {
		if (key != null)
		switch (key)
		{
			case "_pageOrigin":
				// The object is stored by reference, so later changes made through the caller's
				// reference show up here.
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
				rightCurlStartZone = (Rect2)value;
				return value;
			case "_searchModel":
				searchModel = (SearchModel)value;
				return value;
			case "_testRect":
				testRect = (Filler)value;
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
				startAutoCurlTouchZone = (Rect2)value;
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
			// "_autoCurlTouchCoords" sets the Vector2D array autoCurlTouchPoints. The upper-case
			// "AUTOCURL_TOUCH_COORDS" instead sets the int autoCurlTouchCoords.
			case "_autoCurlTouchCoords":
				autoCurlTouchPoints = (Vector2D[])value;
				return value;
			case "_pageRenderer":
				pageRenderer = (PageRenderer[])value;
				return value;
			case "m_image_cache":
				imageCache = (ImageCache)value;
				return value;
			case "_lastFrameTimeTicks":
				lastFrameTimeTicks = ValueConverter.toInt(value);
				return value;
			// The keys "_t", "_fd" and "_st" write animTarget, baseViewport and curlBase.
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
			// "_zoom" writes zoomActive. It does not call dispatchZoomChanged, so setting it
			// notifies no listener.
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
				layoutDisplayRect0 = (Rect2)value;
				return value;
			case "_layoutDisplayRect1":
				layoutDisplayRect1 = (Rect2)value;
				return value;
			case "_layoutDisplayRect2":
				layoutDisplayRect2 = (Rect2)value;
				return value;
			// Setting "_destroyed" only stores the flag here.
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
				pageRect = (Rect2)value;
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
			// Replacing the array affects every dispatch started afterwards.
			case "_listeners":
				listeners = (XCoreListenerArray)value;
				return value;
			case "_layout":
				layout = ValueConverter.toInt(value);
				return value;
			// "_drawAnnotationModeActive" writes annotationModeActive.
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
				leftCurlStartZone = (Rect2)value;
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
		// Keys not matched above, including a null key, are passed to the superclass with force.
		return super.setObjectProperty(key, value, force);
	}
	
} // end of Application
