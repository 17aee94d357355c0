package de.syritia.blaetterkatalog.xcore;

import animation.AnnotationModel;
import animation.CachedResource;
import animation.CatalogModel;
import animation.LinkArea;
import animation.MapArea;
import animation.ModeConstants;
import animation.PageCurlRenderer;
import animation.PageRenderer;
import animation.RasterfariPageScript;
import animation.Rect2;
import animation.RenderContext;
import animation.SearchModel;
import animation.SimpleVideo;
import animation.StringUtil2;
import animation.ValueConverter;
import animation.Vector2D;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.StringMap;
import de.syritia.blaetterkatalog.xcore.binding.XCoreListenerArray;
import de.syritia.blaetterkatalog.xcore.model.Annotation;
import de.syritia.blaetterkatalog.xcore.model.PageModel;

// This file holds part of the Application class: annotation saving and selection,
// page navigation, curl animation handling and the dispatch of listener events.
// Members declared in other parts of the class that this part uses:
//   private void drawPageRange(GL gl, RenderContext context, int from, int to, int step)
//   private void loadPageAround(int animate)
//   private void curlForward(int animate)
//   private void startAutoCurl(int from, int to, int animate)
//   private void finishCurl(boolean forward, boolean immediate)
//   private void dispatchZoomChanged(boolean active)
//   private void dispatchCustomLinkClickBehaviour(LinkArea link)
//   public static ApplicationConfig getConfig()
//   private void selectVisiblePages()
//   private void resetPageModels()
//   private boolean isStartPageResolved()
//   private boolean isZoomAnimating()
//   private PageModel getCurrentAnnotationPage()
//   public void cancelDrawAnnotation()
//   public void dispatchOnAnnotationSave(int type, String pageId, String annotationId, String json, int centerX, int centerY, boolean notify)
//   public void dispatchOnAnnotationSaveSwitchPage(String pageId, String annotationId, int type, String newPageId, String newAnnotationId, String json, int centerX, int centerY, boolean notify)
//   public PageModel findAnnotationPageModelByPageId(String pageId)
public class Application extends animation.Object {
	private boolean curling;

	private double pageScrollPos = 0.0;

	private int autoCurlCurStepTime = 0;

	private int autoCurlStepDuration = 0;

	/** counts down during auto curling <br>
	 *   -1 = curl finished <br>
	 *   -2 = curl renderer done <br>
	 */
	private int autoCurlTouchCoordsCount;

	private int autoCurlTouchCoordsCountDebugPrev;

	private int autoCurlTouchCoordsCountMode = 0;

    private int idleFrames = 0;

	/**
	 * After a page change this is always -1 or +1.
	 */
	private int lastPageChangeDirection = +1;

	private boolean canStartCurl;

	private int autoCurlTouchCoordsEndAniLtr = 0;

	private int autoCurlTouchCoordsEndAniRtl = 8;

	private int autoCurlTouchCoords = 32;

	/** resource cache for page views */
	private RasterfariPageScript imageCache;

	/**
	 * 1 means single pages; any other value shows two-page spreads with even start indices.
	 */
	private int layout = 1;

	private int currentPageIndex = 0;

	/** holds current search if searching or null if not */
	private SearchModel searchModel = null;

	private boolean doFirstFrameInit = true;

	private boolean hasError = false;

	private int modelLoading = 0;

	private boolean flyInDone = false;

	/** list of event listeners to notify */
	private XCoreListenerArray listeners;

	private PageRenderer[] pageRenderer;

	private CatalogModel catalogModel;

	private double autoCurlRadiusScale;

	private PageCurlRenderer pageCurlRenderer;

	private boolean zoomActive;

	private double zoomTimeTarget;

	private double zoomTime;

	private boolean isPageJump;

	private boolean pinching;

	private boolean annotationDragging;

	private boolean forcePageScroll;

	private boolean ignoreTouchMoveAfterPinchUp;

	private Vector2D pageSize2;

	private boolean setPageAfterZoomOut;

	private Vector2D baseViewport;

	private int setPageAfterZoomOutForceScroll;

	private int setPageAfterZoomOutPageNr;

	/**
	 * Static, so every Application instance shares this point and the page id below.
	 */
	private static Vector2D annotationPoint;

	private static String annotationPageId;

	private boolean annotationModeActive;

	private int annotationType;

	private Rect2 leftCurlStartZone;

	private boolean handleMap;

	private boolean endCurlRequested;

	private Vector2D[] animPageViews;

	/**
	 * Saves an edited annotation and, when allowed, moves it to the neighbour page of a two-page
	 * spread. Returns the new page id only after such a move; every other path returns null, and
	 * every path except the early null checks ends annotation mode.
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
		Log.info("Application", "saveAnnotation - annotation was initially on page with INDEX " + pageModel.pageIndex + " is " + ValueConverter.format(dipPageWidth) + " at density " + ValueConverter.format(Application.getConfig().getDensity()));
		int saveOnNextPage;
		if (pageMoveAllowed) {
			if (!pageModel.isLeftPage()) {
				if (!pageModel.isRightPage()) {
					// A page that is neither left nor right cannot be saved or moved, so
					// annotation mode is dropped without notifying anyone.
					Log.error("Application", "saveAnnotation failed - no page is neither left or right");
					annotationModeActive = false;
					annotationPageId = null;
					return null;
				}
				// A right page looks back to its left neighbour. Only a negative x counts as
				// crossing, and the width stays positive so the move adds it: width 1000 at
				// density 2 gives 500, and x -40 becomes 460 on the left page.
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

					Log.info("Application", "saveAnnotation - annotation save check left to right move " + ValueConverter.format(annotationUnscaledDpi.position.x) + " vs " + ValueConverter.format(dipPageWidth));

					// A left page moves the annotation right only past its own width, so the shift
					// is negated: width 500 and x 620 become 120 on the right page.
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

		// A negative target, set whenever no move applies, means the annotation stays on its page.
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

		// The old ids are taken before the move, so the switch event can report both the old and
		// the new annotation.
		String oldPageId = pageModel.pageId;
		String oldAnnotationId = annotationUnscaledDpi.annotationId;

		Log.info("Application", "saveAnnotation switch from page " + pageModel.pageIndex + "/" + oldPageId + " (id: " + oldAnnotationId + ") to new page " + saveOnNextPage + "/" + nextPage.pageId);

		// The annotation is released from the old page before being added to the new one.
		pageModel.releaseAnnotation(oldAnnotationId);

		AnnotationModel newAnnotationModel = nextPage.annotationModel;

		if (newAnnotationModel == null) {
			Log.error("Application", "saveAnnotation switch from page " + pageModel.pageIndex + "/" + pageModel.pageId + " to new page " + saveOnNextPage + " but failed to get annotation model");
			this.annotationModeActive = false;
			annotationPageId = null;
			return null;
		}

		// Only the offset chosen above is applied; on every path that reaches here it is nonzero.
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

	public void saveDrawAnnotation() {
		Log.info("Application", "saveDrawAnnotation");

		if (null == catalogModel) { return; }

		if (!this.annotationModeActive) { return; }

		// Draw mode ends even when nothing gets saved.
		this.annotationModeActive = false;

		PageModel applicationPageModel = this.getCurrentAnnotationPage();
		if (applicationPageModel != null) {
			Annotation drawAnnotation = applicationPageModel.getDrawAnnotation();
			if (drawAnnotation == null) {
				Log.debug("Application", "no annotation to save or annotation not updated");
			}
			else {
				// Drawn annotations are saved with page moves disallowed, so they stay on their
				// page. The updated flag is cleared so a repeated call does not save twice.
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
		// Ends the previous search first, so its highlights go away and only one search model
		// exists at a time.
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

		// Selecting an annotation drops the zoom.
		this.zoomTimeTarget = 0;
		this.zoomActive = false;

		if (pageModel.annotationModel.selectAnnotation(annotationId)) {
			// The mode is set only when the annotation model accepts the selection.
			this.annotationType = ModeConstants.MODE_THIRD;
			this.annotationModeActive = true;
			annotationPageId = pageModel.pageId;
		}
	}

	public void setDrawAnnotationsActive(int type, boolean active) {
		Log.info("Application", "setDrawAnnotationsActive: " + type);
		if (null == catalogModel) { return; }
		// Switching to another annotation type cancels the pending annotation; the same type keeps
		// it.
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
		// Animate 2 requests a curl, and only when a curl renderer exists; 0 changes the page
		// directly.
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
			int pageIndex = catalogModel.pageIndexByPageId(pageId);
			// Unknown ids give a negative index and are ignored.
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
			// Renderer slots may be empty.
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
		// Undo works only in MODE_FIRST annotations.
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

		// Selection state is cleared before saving. Saving from here allows moving the annotation
		// to the neighbour page and passes false as the notify flag.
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

	private void animatePageTurn(int duration) {
		if (catalogModel == null) { return; }
		if (!this.isStartPageResolved()) { return; }
		if (pageCurlRenderer == null) {
			return;
		}
		// At -1 the steps are done; the count goes to -2 only once the renderer reports its curl
		// finished.
		if (autoCurlTouchCoordsCount == -1) {
			// curl already finished, wait until the renderer is done
			if (pageCurlRenderer.isCurlFinished()) {
				autoCurlTouchCoordsCount = -2;
			}
			return;
		}
		// Limits one call to at most four steps (shift by 2 is times 4). With a step of 20 ms, a
		// 100 ms frame is cut to 80 ms and advances exactly four steps.
		if (duration > autoCurlStepDuration << 2) {
			duration = autoCurlStepDuration << 2;
		}
		int endCountdown;
		// Mode 1 stops stepping at count 8, otherwise at 0. Starting from 32, that gives 24 or 32
		// steps.
		if (autoCurlTouchCoordsCountMode == 1) {
			endCountdown = autoCurlTouchCoordsEndAniRtl;
		}
		else {
			endCountdown = autoCurlTouchCoordsEndAniLtr;
		}
		// Time left over from one step feeds the next; a remainder shorter than a step stays in
		// autoCurlCurStepTime for the next call.
		while (duration > 0) {
			autoCurlCurStepTime += duration;
			if (autoCurlCurStepTime < autoCurlStepDuration) {
				// skip all tests if still waiting for next curl step
				break;
			}
			else {
				// divide this step into parts so curl will be correct
				if (autoCurlCurStepTime == autoCurlStepDuration) {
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
				// The countdown continues even while not curling; only the renderer update is
				// skipped.
				if (curling) {
					pageCurlRenderer.update(animPageViews[offset]);
				}
				autoCurlTouchCoordsCount--;
			}
			else if (autoCurlTouchCoordsCount == endCountdown) {
				// #### FINISH ANIMATION ####
				autoCurlTouchCoordsCount = -1;
				// The final frame always uses the last coordinate, so the RTL run jumps over its
				// skipped steps.
				pageCurlRenderer.update(animPageViews[autoCurlTouchCoords - 1]);

				canStartCurl = true;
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

	private void addToCart(LinkArea link, boolean locked) {
		if (catalogModel == null) { return; }
		this.dispatchCustomLinkClickBehaviour(link);
	}

	private void notifyAddedToCart(LinkArea p, boolean locked) {

		// One map is built and shared by all listeners.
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
		// Checks six renderer slots in order and returns the first match, so pageRenderer needs at
		// least six entries.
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
		drawPageRange(gl, renderContext, 0, 4, 1);
		if (!curling) {
			if (!pinching) {
				if (!this.annotationDragging) {
                    // Idle frames are counted only while nothing moves: no curl, pinch or drag,
                    // scroll within 1.0 and zoom within 0.1 of its target. Otherwise the count is
                    // left unchanged, not reset.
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
                                // The cap at 1024 keeps the counter from growing without bound.
                                this.idleFrames = (int) Math.min(this.idleFrames + 1, 1024d); // clamp
								}
						}
                    }
				}
			}
		}
	}

	private void turnPageBack(int animate) {
		int pageIndex = currentPageIndex;
		// Steps one page in single layout and a whole spread otherwise; showPage clamps a negative
		// result to 0.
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
		if (page == null) { return; }
		CachedResource pageView = imageCache.resourceFor(gl, page, mode);
		// No resource may be available yet, and then nothing is drawn.
		if (pageView != null) {
			pageView.render(gl, renderContext);
		}
	}

	/**
	 * show the page at the given index, remembers the request while still busy
	 */
	private void showPage(int pageNum, int animate) {
		if (hasError) { return; }
		if (catalogModel == null) { return; }
		// if doing a pageCurl and still running zoom could get confused
		if (animate != 0) {
			// While any of these hold, an animated request is only stored, replacing any earlier
			// one. The zoom is dropped so the stored request can run later.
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
		// Single layout allows 0 to pageCount-1. Two-page layout allows 0 to pageCount and then
		// forces an even index.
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
		// The curl path returns before currentPageIndex changes.
		if (animate != 0 && pageCurlRenderer != null && pageNum != currentPageIndex) {
			startAutoCurl(currentPageIndex, pageNum, animate);
			return;
		}
		// The scroll offset shifts one page width towards the new page. Requesting the current
		// page does nothing.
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
		// Reduced to -1 or +1.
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
		this.forcePageScroll = animate != 0 && pageCurlRenderer == null;
		// A zoom change is dispatched only if the view was zoomed before.
		if (oldZoomActive != zoomActive) {
			dispatchZoomChanged(zoomActive);
		}
		selectVisiblePages();
	}

	/**
	 * tell the listeners to play the video if the area is a video
	 */
	private void notifyYouTube(MapArea link) {
		// Only video areas are forwarded; other areas are ignored.
		if (StringUtil2.isInstance(link, SimpleVideo.class)) {
			SimpleVideo n = (SimpleVideo) link;
			int i = 0, ni = this.listeners.size();
			for (; i < ni; i++) {
				this.listeners.get(i).onYouTube(n.videoUrl);
			}
		}
	}

	private String getPageNameByIndex(int idx) {
		// An empty name is returned while no catalog is loaded.
		if (catalogModel == null) { return ""; }
		return catalogModel.pageNumberByIndex(idx);
	}
}
