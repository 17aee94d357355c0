package de.syritia.blaetterkatalog.xcore;
import animation.CatalogModel;
import animation.Engine;
import animation.ModeConstants;
import animation.ModelBase;
import animation.PageCurlRenderer;
import animation.PageRenderer;
import animation.Rect2;
import animation.StringUtil2;
import animation.TouchHistory;
import animation.Vector2D;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.XCoreListener;
import de.syritia.blaetterkatalog.xcore.binding.XCoreListenerArray;
import de.syritia.blaetterkatalog.xcore.model.PageModel;

/**
 * Main application class
 */
public class Application extends ModelBase {

    /**
     * Static, so it is shared by all Application instances.
     */
    private static Vector2D annotationPoint;
    private static ApplicationConfig config;
    private boolean mapHighlighted;
    private boolean endCurlRequested;
    private boolean isTap;
    private PageRenderer[] pageRenderer;
    private int targetPageIndex;
    private boolean destroyed = false;
    /**
     * horizontal movement of finger since last touch down
     */
    private double pageScrollPos = 0;
    private boolean isLongPressDelivered = false;
    private double touchMoveDistance = 0;
    /**
     * last touch down time: set to 0 once the finger moved away or was lifted
     */
    private int lastTouchDownTimeForLongpress = 0;
    private int lastTouchTime = 0;
    private int lastPinchTime = 0;
    private int lastTapTime = 0;

    /**
     * page layout, 1 = single page
     */
    private int layout = 1;

    private int currentPageIndex = 0;
    private XCoreListenerArray listeners;

	private CatalogModel catalogModel;
    private double curlProgress;
    private PageCurlRenderer pageCurlRenderer;
    private boolean zoomActive;
    private double zoomTimeTarget;
    private boolean dragging;
    private boolean pinching;
    private boolean curling;
    private boolean annotationDragging;
    private boolean canStartCurl;
    private boolean ignoreTouchMoveAfterPinchUp;
    private Vector2D animTarget;
    private Vector2D doubleTapDestinationT;
    private Vector2D pageSize2;
    private Vector2D pageSize;
    private Vector2D pageOrigin;
    private Rect2 pageRect;
    private int offsetX;
    private int offsetY;
    private Vector2D touchDownPos;
    private Vector2D curlBase;
    private Vector2D baseViewport;
    private boolean annotationModeActive;
    private int annotationType;
    private boolean userInteraction;
    private TouchHistory touchMoveHistory;
    private TouchHistory touchMoveDirectionHistory;
    private Vector2D onTouchMoveCurXy;
    private Vector2D onTouchUpTouchPt;
    private boolean shouldHandleMap;
    private boolean handleMap;

    /**
     * Touch handlers run down, move, up. Annotation phases 1, 2 and 3 follow the same order.
     */
    public void onTouchDown(double touchX, double touchY) {
        if (destroyed) return;
        userInteraction = true;
        if (isReadyToDraw()) return;
        // offsetX/offsetY convert view coordinates into content coordinates.
        double adjTouchX = touchX + offsetX	;
        double adjTouchY = touchY + offsetY;
        
		// ANNOTATION
        if ( isAnnotationTouchPossible() && drawAnnotationModeActive() && ( isAnnotationPlaceNoteActive() || isAnnotationSelectModeActive())) {
        	annotationPoint.set(adjTouchX,adjTouchY);
        	handleAnnotationTouchDown(annotationPoint, 1);
        	return;
        }
        doubleTapDestinationT.set (0,0);

        if ( ! drawAnnotationModeActive()) annotationDragging = true;
        // While the curl is finishing after release, new touches are ignored.
        if (curling && endCurlRequested) return; // ignore touch down if end curl is running
        lastTouchTime = GL.getTime();
        lastTouchDownTimeForLongpress = GL.getTime();
        touchDownPos.set(adjTouchX, adjTouchY);
        curlBase.set(adjTouchX, adjTouchY);
        baseViewport.set(0,0);
        touchMoveHistory.clear();
        touchMoveDirectionHistory.clear();
        pageScrollPos = 0;
        isTap = true; // set to false by touch move

        if( ! drawAnnotationModeActive()) dragging = true;
        pinching = false;
        ignoreTouchMoveAfterPinchUp = false;

        if (!drawAnnotationModeActive()) {
        	if (isReadyToDraw()) {
        		// nothing
        	} else {
        	// notify the overlay - we dont know yet if the handleMap will be triggered
        	mapHighlighted = handleAnnotationTap(curlBase, false, true, false);
        	}
        }
        annotationPoint.set(0,0);
    }

    public void onTouchMove(double touchX, double touchY) {
        if (destroyed) return;
        if (catalogModel == null) return;
        userInteraction = true;
        double adjTouchX = touchX + offsetX;
        double adjTouchY = touchY + offsetY;
        // ANY TOUCH EVENT -> WILL START DRAWING when in DRAW MODE and no note -> SELECTOR POSTION for NEW NOTE is either ACTIVE (selected or selecting)
        if (isAnnotationTouchPossible() && drawAnnotationModeActive() && !isAnnotationPlaceNoteActive() && !isAnnotationSelectModeActive()) {
        	// annotationPoint at (0,0) marks that no stroke was started since touch down, which
        	// resets it. The stroke is opened at the touch-down position before this move extends
        	// it.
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
        // After a pinch is released, moves are ignored until the next touch down clears the flag.
        if (ignoreTouchMoveAfterPinchUp || isReadyToDraw()) {
            Log.debug("Application", "ignore: " + StringUtil2.boolToString(ignoreTouchMoveAfterPinchUp) + " || " + StringUtil2.boolToString(isReadyToDraw()));
            return;
        }
        
        annotationDragging = true;
  	
        onTouchMoveCurXy.set(adjTouchX, adjTouchY);
        touchMoveHistory.add(new Vector2D(onTouchMoveCurXy.x, onTouchMoveCurXy.y));
        // Must run before curlBase is moved to this point at the end, so the history holds
        // per-event deltas.
        touchMoveDirectionHistory.add(onTouchMoveCurXy.subtract(curlBase));
        if (pageCurlRenderer != null && canStartCurl && !zoomActive) {
			touchMoveDistance = Math.sqrt(
					(adjTouchY - touchDownPos.y) * (adjTouchY - touchDownPos.y)
					+ (adjTouchX - touchDownPos.x) * (adjTouchX - touchDownPos.x));

            // A curl only starts once the finger is farther than the configured distance from
            // touch down. If startTouchCurl returns false, canStartCurl stays true and later moves
            // try again.
            if (touchMoveDistance > ((ApplicationConfig) config).getMinStartCurlDistance()) {
                // the user seriously moved -> do not handle longpress
                lastTouchDownTimeForLongpress = 0;
                curling = startTouchCurl(touchDownPos, 0);
                canStartCurl = !curling;
            }
        } else if (curling && pageCurlRenderer != null) {
            pageCurlRenderer.update(onTouchMoveCurXy);
        }
        if (!zoomActive) {
            pageScrollPos = adjTouchX - touchDownPos.x;
            // Any horizontal move from the touch-down point cancels the long press and reports a
            // drag.
            if (Math.abs(pageScrollPos) > 0.1) {
                // the user seriously moved -> do not handle longpress
                lastTouchDownTimeForLongpress = 0;
                dispatchPageCurlEvent(1);
            }
        } else { // SCROLL IN ZOOMED MODE
			touchMoveDistance = Math.sqrt(
					(adjTouchY - touchDownPos.y) * (adjTouchY - touchDownPos.y)
					+ (adjTouchX - touchDownPos.x) * (adjTouchX - touchDownPos.x));
            if (touchMoveDistance > ((ApplicationConfig) config).getMaxZoomedLongpressDistance()) {
                // the user seriously moved -> do not handle longpress
                lastTouchDownTimeForLongpress = 0;
            }
            // In zoom mode, each move pans by this event's delta times the current scale. curlBase
            // is moved afterwards, so the next delta starts here.
            animTarget.add (
            		new Vector2D(
            		(onTouchMoveCurXy.x-curlBase.x) * computeInterpolatedScale(),
            		(onTouchMoveCurXy.y-curlBase.y) * computeInterpolatedScale()));
        }
        curlBase.set(onTouchMoveCurXy.x, onTouchMoveCurXy.y);

        handleAnnotationTap(curlBase, false, false, true);
           	isTap=false;
            pinching = false;
    }

    public void onTouchUp(double touchX, double touchY) {
        if (destroyed) return;
        if (catalogModel == null) return;
        userInteraction = false;
        if (isReadyToDraw()) return;

        if (isAnnotationTouchPossible() && drawAnnotationModeActive() && (isAnnotationPlaceNoteActive()|| isAnnotationSelectModeActive())) {
        	annotationPoint.set(touchX, touchY);
        	handleAnnotationTouchDown(annotationPoint, 3);
        	return;
        }

        double adjTouchX = touchX + offsetX;
        double adjTouchY = touchY + offsetY;

        doubleTapDestinationT.set (0,0);
        annotationDragging = false;

        lastTouchTime = GL.getTime();
        // A lifted finger can no longer produce a long press.
        lastTouchDownTimeForLongpress = 0;
        if(!drawAnnotationModeActive()){
	        if (curling && pageCurlRenderer != null) {
	            // Set before finishCurl so touch downs arriving while the curl finishes are
	            // rejected.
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
            baseViewport = touchMoveDirectionHistory.nearest(250);
           
            if(!drawAnnotationModeActive()){
	            if (pageCurlRenderer == null ) {
                    // Swipe threshold when there is no curl renderer: a quarter of the width,
                    // capped at 100. For example, width 1024 gives 100 and width 320 gives 80.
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
            int dTapTime = time - lastTapTime;

            // Taps that end within 400 ms of the last pinch are dropped entirely, including the
            // lastTapTime update below. This keeps a pinch release from counting as a tap or as
            // the first half of a double tap.
            if (time - lastPinchTime > 400.0) {
                boolean resetCurlEnd = false;
                // tap zones at the page edges turn the page
                if (!drawAnnotationModeActive() && !mapHighlighted && pageCurlRenderer != null && !isPageTurnLocked()) {
                // Tap zones scale with the larger side of the page rect. For example, 800x600
                // gives boxSize 100 and side strips 50 wide.
                final double boxSize = Math.max(pageRect.size.x,pageRect.size.y)  *0.125;
                final double boxSize2 = boxSize * 0.5;
                Rect2[] turnPageBackRect = new Rect2[3];
                Rect2[] curlForwardRect = new Rect2[3];
                {
                    final double offX = pageRect.position.x;
                    final double offY = pageRect.position.y;
                    // The corner boxes start at the screen edge, so their extent adds the page
                    // offset to reach boxSize into the page.
                    final Vector2D ext1 = new Vector2D(boxSize+offX,boxSize+offY);
                    turnPageBackRect[0] = new Rect2(new Vector2D(0,0),ext1);
                    turnPageBackRect[1] = new Rect2(new Vector2D(0,pageSize2.y-offY-boxSize),ext1);
                    curlForwardRect[0] = new Rect2(new Vector2D(pageSize2.x-offX-boxSize,0),ext1);
                    curlForwardRect[1] = new Rect2(new Vector2D(pageSize2.x-offX-boxSize,pageSize2.y-offY-boxSize),ext1);

                    // With the flag set, the side strips are collapsed to zero size and only the
                    // four corner boxes act as turn zones.
                    if (isConfigFlagSet()) {
                        turnPageBackRect[2] = new Rect2(new Vector2D(0,0),new Vector2D(0,0));
                        curlForwardRect[2] = new Rect2(new Vector2D(0,0),new Vector2D(0,0));
                    } else {
                        // The side strip runs between the top and bottom corner boxes. Its height
                        // is the screen height minus both corner boxes and both offsets.
                        turnPageBackRect[2] = new Rect2(new Vector2D(0,boxSize+offY),new Vector2D(boxSize2+offX,pageSize2.y-2.0*(boxSize+offY)));
                        curlForwardRect[2] = new Rect2(new Vector2D(pageSize2.x-offX-boxSize2,boxSize+offY),new Vector2D(boxSize2+offX,pageSize2.y-2.0*(boxSize+offY)));
                    }
                }

                // Tells the turn call whether the tap was in the lower half (2) or the upper half
                // (1).
                int position = curlBase.y > pageSize2.y*0.5 ? 2 : 1;
                // ------- here curl backward -----------
                if (turnPageBackRect[0].contains(curlBase)) {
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
                    // A second tap within 300 ms toggles zoom. This is only checked when no edge
                    // zone turned the page.
                    if (dTapTime < 300) {
                        shouldHandleMap = false;
                        handleMap = false;
                        zoomActive = !zoomActive;
                        if (zoomActive) {
                            final double pageWidth = catalogModel.pageWidth;
                            final double pageHeight = catalogModel.pageHeight;
                            if (layout == 1) {
                            // Zoom target that centres the tapped point. The point relative to
                            // pageOrigin is scaled from screen to catalog units and negated, then
                            // half the page size is added. For example, pageSize (500,700),
                            // catalog 1000x1400 and a tap at (250,350) give (-250,-350).
                            doubleTapDestinationT.x = (-(curlBase.x-pageOrigin.x) * pageWidth) / pageSize.x + pageSize.x*0.5;
                            doubleTapDestinationT.y = (-(curlBase.y-pageOrigin.y) * pageHeight) / pageSize.y+ pageSize.y*0.5;
 
                            } else {
                            // A two-page spread is twice as wide, so the full pageSize.x is added
                            // instead of half.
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
                        	annotationPoint.set(adjTouchX, adjTouchY);
                        	handleAnnotationTouchDown(annotationPoint, 3);
                        }
                    	///
                    	
                    if(!drawAnnotationModeActive()){
	                        // A delivered long press suppresses map handling for this tap. The
	                        // flag is then reset for the next gesture.
	                        if (!isLongPressDelivered) {
	                            shouldHandleMap = true;
	                        }
                        isLongPressDelivered = false;

                        // Taps with negative adjusted coordinates reach no page. Every page whose
                        // display rect holds the point gets the tap in its own local coordinates.
                        if (adjTouchX >= 0 && adjTouchY >= 0) {
                            onTouchUpTouchPt.set(adjTouchX, adjTouchY);

                            for (PageRenderer pageRenderer : this.pageRenderer) {
                                if (pageRenderer == null) continue;
                                final Rect2 displayRect = pageRenderer.displayRect;
                                if (displayRect == null) continue;
                                if (displayRect.contains(onTouchUpTouchPt)) {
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
        // Reports the final touch state to the overlay after map flags are settled.
        if (!drawAnnotationModeActive()) {
		handleAnnotationTap(curlBase, false, true, true);
        }
        dragging = false;
        pinching = false;
}

    public void pause() {
        Log.info("Application", "pause");
		Engine.pause();
    }
    
    public void redoLastAnnotationStroke(){
    	Log.debug("Application", "redoLastAnnotationStroke");
    	if(catalogModel==null) return;
    	
    	if((annotationModeActive==false))
    		{
    		Log.debug("Application", "redoLastAnnotationStroke: annotationMode not active - ignore invalid call"); 
    		return;
    		}

    	// Redo only applies in the drawing annotation type.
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
}
