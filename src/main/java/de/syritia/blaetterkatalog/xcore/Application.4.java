package de.syritia.blaetterkatalog.xcore;

import androidx.compose.foundation.text.input.a_2;
import animation.CatalogModel;
import animation.Engine;
import animation.ImageCache;
import animation.LogControl;
import animation.ModelBase;
import animation.PageCurlRenderer;
import animation.PageRenderer;
import animation.Rect2;
import animation.RenderContext;
import animation.StringUtil2;
import animation.ValueConverter;
import animation.Vector2D;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;

public class Application extends ModelBase {
	private static ApplicationConfig config;
	private double renderTouchScaleX;
	private double renderTouchScaleY;
	private boolean endCurlRequested;
	private ImageCache imageCache;
	private PageRenderer[] pageRenderer;
	private int pendingPageIndex;
	private int setPageAfterZoomOutPageNr;
	private int setPageAfterZoomOutForceScroll;
	private int lastFrameTimeTicks;
	private int currentFrameStartTimeTicks;
	private int newLayout;
	private boolean destroyed = false;
	private double pageScrollPos = 0.0;
	private boolean isLongPress = false;
	private int lastTouchDownTimeForLongpress = 0;
	private int lastTouchTime = 0;
	private int lastPinchTime = 0;
	private int lastTapTime = 0;
	private int layout = 1;
	private int currentPageIndex = 0;
	private boolean doFirstFrameInit = true;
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
	private CatalogModel catalogModel;
	private double autoCurlRadiusScale;
	private PageCurlRenderer pageCurlRenderer;
	private boolean zoomActive;
	private double zoomTime;
	private double zoomTimeTarget;
	private boolean dragging;
	private boolean pinching;
	private boolean curling;
	private int autoCurlTouchCoordsCount;
	private boolean forcePageScroll;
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
	private boolean needChangeLayout;
	private Vector2D curlBase;
	private Vector2D baseViewport;
	private boolean shouldHandleMap;
	private boolean handleMap;
	private RenderContext renderContext;

	/**
	 * Draws one frame. Returns false and draws nothing when the app is destroyed, has an error,
	 * has no catalog or gets a size of zero or less. Otherwise returns true, including on the
	 * first frame, which only clears and initializes.
	 */
	public boolean renderFrame(GL gl, int viewportWidth, int viewportHeight,
							   int offsetX, int offsetY, int width, int height) {
		LogControl.updateLogThrottle();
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
		// Shaders are set up only for non-GL2 contexts. A failure sets hasError, so every later
		// call returns false at the hasError check.
		if (renderContext != null && !renderContext.isGl2 && !renderContext.initShaders(gl)) {
			Log.error("Application", "fatal error initializing shaders");
			hasError = true;
			return false;
		}
		double renderWidth = width;
		double renderHeight = height;
		// Checked before prepareFrame and before the touch scale below divides by viewportWidth
		// and viewportHeight.
		if (viewportWidth <= 0 || viewportHeight <= 0 || width <= 0 || height <= 0) {
			reportFatalError("renderFrame.illegal render size");
			return false;
		}
		Engine.getInstance().prepareFrame(gl, renderContext);
		// Offsets are stored negated; the render area below still gets the raw values.
		this.offsetX = -offsetX;
		this.offsetY = -offsetY;

		// Render pixels per viewport pixel, e.g. width 2048 over a 1024 viewport gives 2.0.
		renderTouchScaleX = renderWidth / viewportWidth;
		renderTouchScaleY = renderHeight / viewportHeight;
		this.gl = gl;
		Vector2D.resetInstanceCount();
		int renderFrameStartTime = GL.getTime();

		gl.allowNewGPUUpload();

		renderContext.setRenderArea(viewportWidth, viewportHeight, offsetX, offsetY, width, height);

		pageSize2.set(renderWidth, renderHeight);

		// The needed-marker reset runs only while modelLoading is 0.
		if (modelLoading == 0 && imageCache != null) {
			imageCache.resetCurrentlyNeededMarker();
		}

		boolean resourcesLoading;
		// For the first 20 frames models are not processed and the frame counts as loading. After
		// that, processModels decides.
		if (modelLoading < 20) {
			modelLoading++;
			resourcesLoading = true;
		} else {
			resourcesLoading = processModels();
		}

		// glViewport is issued only when the size changes or needSetViewport was raised.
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
		// The first frame stops after the clear, so no layout, curl or page drawing happens on it.
		if (doFirstFrameInit) {
			handleFirstFrame();
			return true;
		}

		// Counts frames up to getFlyInTime(). flyInDone gates the deferred showPage and the
		// annotation pass below.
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

		boolean pageCurlingEnabled = config.pageCurlingEnabled;
		// The curl renderer follows config on every frame: it is created when curling is enabled
		// and shut down when it is disabled.
		if (pageCurlRenderer == null && pageCurlingEnabled) {
			pageCurlRenderer = new PageCurlRenderer(layout, config, imageCache);
		} else if (pageCurlRenderer != null && !pageCurlingEnabled) {
			pageCurlRenderer.shutdown(gl, false);
			pageCurlRenderer = null;
		}
		if (pageCurlRenderer != null) {
			int nowtime = GL.getTime();
			double diffTime = nowtime - lastTouchTime;
			if (isStartPageResolved()) {
				lastTouchTime = nowtime;
			} else {
				// no touch for more than two seconds: settle zoom and end a running curl
				if (diffTime > 2000) {
					// After 2 s without touch, a zoom below 0.3 that is not near zero eases back
					// to 0. A zoom within ±0.001 is switched off at once and reported.
					if (zoomActive && zoomTime < 0.3 && (zoomTime > 0.001 || zoomTime < -0.001)) {
						Log.debug("Application", "set a zoom to 0 because zoom: " + StringUtil2.booleanToString(zoomActive) + " and zoomTime: " + ValueConverter.doubleToString(zoomTime));
						zoomTimeTarget = 0;
						pinching = false;
					} else if (zoomActive && zoomTime < 0.01 && (zoomTime > -0.01)) {
						Log.debug("Application", "set b zoom to 0 because zoom: " + StringUtil2.booleanToString(zoomActive) + " and zoomTime: " + ValueConverter.doubleToString(zoomTime));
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
					// Restarting the timer makes this block run at most once per 2 s of idle.
					lastTouchTime = nowtime;
				}
				if (!curling)
					endCurlRequested = false;
			}

		}

		// A touch held over 500 ms without curling becomes a long press. Zeroing the down time
		// makes it fire only once.
		if (lastTouchDownTimeForLongpress > 0 && !curling && GL.getTime() - lastTouchDownTimeForLongpress > 500) {
			isLongPress = true;
			lastTouchDownTimeForLongpress = 0;
		}
		// A tap is handled only 320 ms after the last tap, which leaves room for a double tap. A
		// long press is handled at once.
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

		// Ticks between the starts of this frame and the last one; this drives the page-turn and
		// curl animations.
		lastFrameTimeTicks = currentFrameTime - currentFrameStartTimeTicks;
		currentFrameStartTimeTicks = currentFrameTime;

		animatePageTurn(lastFrameTimeTicks);
		if (setPageAfterZoomOut && flyInDone)
			showPage(setPageAfterZoomOutPageNr, setPageAfterZoomOutForceScroll);


		// The viewport impulse decays by 0.9 per frame and moves animTarget only while zoomed.
		// From 10 it drops below 0.001 after about 88 frames and is then zeroed.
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

		// With the curl renderer, horizontal scrolling is off and turning is done by curling.
		if (pageCurlRenderer != null)
			pageScrollPos = 0.0;

		// Scroll is clamped to ±render width, which is the distance to a neighbour page.
		if (pageScrollPos > pageSize2.x) {
			pageScrollPos = pageSize2.x;
		}
		if (pageScrollPos < -pageSize2.x) {
			pageScrollPos = -pageSize2.x;
		}
		// When released, the scroll springs back by 0.8 per frame. From 100 it falls below 1 px
		// after 21 frames, snaps to 0 and sends event 2 once.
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
		if (layout == 1) { //draw single page
			// The page is fitted to the screen. For example, a 1000x1400 page on 800x1200 gives
			// scale 0.8, a size of 800x1120 and an origin of (0, 40). A scale above 1 means the
			// page is smaller than the screen, so zoom is reset.
			double scale = Math.min(renderWidth / orgPageWidth, renderHeight / orgPageHeight);

			if (scale > 1) {
				zoomTimeTarget = 0;
				zoomActive = false;
				zoomTime = 0;
			}

			pageSize.x = orgPageWidth * scale;
			pageSize.y = orgPageHeight * scale;

			pageOrigin.set((renderWidth - pageSize.x) * 0.5, (renderHeight - pageSize.y) * 0.5);
		} else { //draw dual page
			// Two pages share the width. For example, a 1000x1400 page on 1600x1200 gives scale
			// 0.8, each page 800x1120, and an origin of (0, 40).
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
		// Taken before easing, so the display-rect branch below uses this frame's starting zoom.
		boolean zoomNotNull = zoomTime < -0.001 || zoomTime > 0.001;
		if (!pinching) {
			if (zoomTime != zoomTimeTarget) {
				// Eases 20% per frame toward the target unless pinching, e.g. 0 toward 1 gives
				// 0.2, 0.36, 0.488, and it snaps once within 0.001.
				zoomTime += (zoomTimeTarget - zoomTime) * 0.2;
				if (Math.abs(zoomTime - zoomTimeTarget) < 0.001)
					zoomTime = zoomTimeTarget;
			}
		}


		if (animTarget.x == Double.NaN || !ValueConverter.isFinite(animTarget.x)) {
			animTarget.x = 0;
			animTarget.y = 0;
		}

		// zoomActive is rederived here from zoomTime, so earlier writes to it in this frame do not
		// outlast this line.
		if (zoomTime > 0.001 || zoomTime < -0.001) {
			zoomActive = true;
		} else
			zoomActive = false;

		// A double-tap destination applies only when both coordinates are nonzero, and animTarget
		// jumps to it fully.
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
			double orgPageWidth2 = catalogModel.pageWidth;
			double orgPageHeight2 = catalogModel.pageHeight;
			if (layout == 1) {
				//horizontal
				double overrideWidth = pageSize2.x;

				// Zoomed width is pageSize.x + marginLeft * zoomTime. For example, fitted 800 from
				// 1000 at zoom 0.5 gives 900 on an 800 screen, so spaceX is -100.
				double marginLeft = Math.max(0.0, orgPageWidth2 - pageSize.x);
				double spaceX = overrideWidth - (marginLeft * zoomTime + pageSize.x);
				double posLeft = spaceX / 2.0;
				double borderLeft = (posLeft - pageOrigin.x) / zoomTime + pageOrigin.x;
				double borderRight = (-pageOrigin.x) / zoomTime + pageOrigin.x;
				double borderLeftFull = (spaceX - pageOrigin.x) / zoomTime + pageOrigin.x;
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
				double w = marginLeft * zoomTime + pageSize.x;
				double h2 = overrideHeight - (marginTop * zoomTime + pageSize.y);
				double posTop = h2 / 2.0;
				double borderTop = (posTop - pageOrigin.y) / zoomTime + pageOrigin.y;
				double borderBottom = (-pageOrigin.y) / zoomTime + pageOrigin.y;
				double borderTopFull = (h2 - pageOrigin.y) / zoomTime + pageOrigin.y;

				//horizontal
				if (currentPageIndex == 0) {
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
					double w2 = overrideWidth - w;
					double posLeft1 = a_2.a(w, 2.0, overrideWidth, 2.0);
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


		// Java assigns references here, so pageRect shares the pageOrigin and pageSize objects
		// rather than copies.
		pageRect.origin = pageOrigin;
		pageRect.size = pageSize;

		// The scroll offset moves the pages only without a curl renderer or while forcePageScroll
		// is set. Otherwise the curl gets a range of two page widths.
		if (this.pageCurlRenderer == null || forcePageScroll) {
			pageRect.translate(pageScrollPos, 0.0);
		} else {
			if (this.pageCurlRenderer != null)
				this.pageCurlRenderer.range = pageSize.x * 2.0;
		}
		// forcePageScroll lasts only until the scroll has returned to 0.
		forcePageScroll = forcePageScroll && pageScrollPos != 0.0;
		// True once the zoom animation has reached its target.
		boolean zoomNotActive = zoomTime == zoomTimeTarget;

		// Renderers 0 and 1 hold the previous spread, 2 and 3 the current one (index-1 and index),
		// and 4 and 5 the next one. The right page is placed pageSize.x - 1 over, so the two pages
		// overlap by 1 px.
		if (layout == 0) {
			if (zoomNotNull) {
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
			if (this.pageCurlRenderer != null) {
				this.pageCurlRenderer.leftRect = pageRenderer[2].displayRect;
				this.pageCurlRenderer.rightRect = pageRenderer[3].displayRect;

				// During a curl every renderer is invalidated. The curl mode chooses which pages
				// the current spread shows: mode 2 sets the right page to the target, mode 3 sets
				// the left page to the target minus one.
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

			// Pages 2 and 3 are set here only when not curling, so the curl choice above is not
			// overwritten.
			if (this.pageCurlRenderer == null || !curling) {
				pageRenderer[2].setPage(catalogModel.page(currentPageIndex - 1), 0);
				pageRenderer[3].setPage(catalogModel.page(currentPageIndex), 1);
			}
		} else if (layout == 1) {
			// Renderers 0, 1 and 2 hold the previous, current and next page, each one render width
			// apart.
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

			if (this.pageCurlRenderer != null) {
				if (curling && this.pageCurlRenderer.mode == 0)
					pageRenderer[1].setPage(catalogModel.page(currentPageIndex + this.pageCurlRenderer.pageDist), 1);
				else
					pageRenderer[1].setPage(catalogModel.page(currentPageIndex), 1);

				// With curling, renderer 0 sits directly left of the current page at its zoomed
				// size, replacing the rect set above.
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

		// Neighbours are drawn only when the scroll reveals them: a positive scroll shows the
		// previous pages, a negative one the next.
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


		// Annotations are drawn after all pages and only once the fly-in is done. In single layout
		// they are drawn only when not scrolled.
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


		if (curling) {
			if (pageCurlRenderer != null) {
				pageCurlRenderer.render(gl, renderContext, lastFrameTimeTicks);
				// When the curl finishes, a turned page becomes current. While it runs,
				// lastPinchTime is kept fresh.
				if (pageCurlRenderer.isCurlFinished()) {
					curling = false;
					autoCurlTouchCoordsCount = -2;
					if (pageCurlRenderer.wasPageTurned) {
						showPage(currentPageIndex + this.pageCurlRenderer.pageDist, 0);
					}
				} else {
					lastPinchTime = GL.getTime();
				}
			}
		}

		// The layout change is applied only after this frame has drawn.
		if (needChangeLayout) {
			onLayoutChange(newLayout);
		}


		// The frame counts as loading if either the image cache or the model processing is still
		// loading.
		currentlyStillLoading =
			imageCache.removeResourcesWithAreStillNotLoadedAndGetLoadingStatus(gl, currentPageIndex - 1, currentPageIndex) || resourcesLoading;


		renderFrame2(gl, renderContext);
		// Stall time leaves out the glClear time, and only frames over 100 ms are logged.
		int renderFrameTime = GL.getTime() - renderFrameStartTime - clearTime;
		if (renderFrameTime > 100)
			Log.debug("Application", "RenderFrameTime end STALL-----------------------: " + renderFrameTime + " ms");
		return true;
	}

}
