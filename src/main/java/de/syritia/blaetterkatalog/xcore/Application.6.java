package de.syritia.blaetterkatalog.xcore;
import animation.ArticleLinkArea;
import animation.CatalogModel;
import animation.ImageGalleryArea;
import animation.LayoutMode;
import animation.LinkArea;
import animation.MapArea;
import animation.ModeConstants;
import animation.ModelBase;
import animation.PageCurlRenderer;
import animation.PageRenderer;
import animation.Rect2;
import animation.StringUtil2;
import animation.TemplateArea;
import animation.ValueConverter;
import animation.Vector2D;
import de.syritia.blaetterkatalog.xcore.binding.IntArray;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.XCoreListenerArray;
import de.syritia.blaetterkatalog.xcore.model.Annotation;
import de.syritia.blaetterkatalog.xcore.model.PageModel;

public class Application extends ModelBase
{
    /**
     * Static, so shared by all instances. null means no page is locked for the current annotation
     * gesture.
     */
    private static String annotationPageId;
    private static int annotationStep;
    private boolean isTap;
    private int autoCurlTouchCoordsCountMode;
    private int autoCurlCurStepTime;
    private int autoCurlStepDuration;
    private int autoCurlTouchCoordsStartAniLtr = 13;
    private int autoCurlTouchCoordsStartAniRtl = 19;
    private int autoCurlTouchCoords = 32;
    private boolean isLongPressDelivered = false;
    /**
     * 1 is the single-page layout and 0 the two-page spread (see isEven).
     */
    private int layout = 1;
    private int currentPageIndex = 0;
    private boolean doFirstFrameInit = true;
    private boolean flyInDone = false;
    private XCoreListenerArray listeners;
    private CatalogModel catalogModel;
    private int autoCurlAnimDurationMillis;
    private double autoCurlRadiusScale;
    private PageCurlRenderer pageCurlRenderer;
    private boolean pinching;
    private boolean curling;
    private boolean touchHandled;
    private boolean canStartCurl;
    private int autoCurlTouchCoordsCount;
    private Vector2D[] animPageViews;
    private Vector2D pageSize2;
    private boolean annotationModeActive;
    private int annotationType;
    private LayoutMode touchMoveHistory;
    private LayoutMode touchMoveDirectionHistory;
    private Rect2 startAutoCurlTouchZone;
    private Rect2 leftCurlStartZone;
    private Rect2 rightCurlStartZone;
    private boolean shouldHandleMap;
    private boolean handleMap;
    private boolean mapTouchActive;

    private boolean startTouchCurl(Vector2D startTouchPoint, int turnSteps)
    {
        // A curl that is still running and has already turned the page is committed first, so
        // currentPageIndex is up to date before the new curl picks its pages. Modes 0 and 2 are
        // the forward directions set below, and 1 and 3 are the back directions.
        if (curling)
        {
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
            // The left zone is the left half of the page. The right zone is aligned from it at an
            // x offset of the remaining width.
            leftCurlStartZone.setBounds(0, 0, pageSize2.x * 0.5, pageSize2.y);
            leftCurlStartZone.alignTo(rightCurlStartZone, pageSize2.x - leftCurlStartZone.size.x, 0);

            int curPageIndex    = currentPageIndex;
            int pageCount       = catalogModel.pageCount();

            // A forward turn is not possible on the last page and a back turn is not possible on
            // the first.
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
                // turnSteps is negative here, so with the default of -1 this is the previous page.
                leftPage    = catalogModel.page(curPageIndex + turnSteps);
                rightPage   = null;
            }
        }
        else
        {
            leftCurlStartZone.setBounds(0, 0, pageSize2.x * 0.5, pageSize2.y);
            leftCurlStartZone.alignTo(rightCurlStartZone, pageSize2.x - leftCurlStartZone.size.x, 0);

            int curPageIndex = currentPageIndex;
            int pageCount = catalogModel.pageCount();

            // In the two-page layout an odd page count is rounded down, so forward curls are
            // allowed while the index is below the last even count. For example, 7 pages allow
            // forward turns while the index is below 6.
            if (pageCount % 2 != 0)
            {
                pageCount--;
            }

            if (rightCurlStartZone.contains(startTouchPoint) && curPageIndex < pageCount)
            {
                direction = 2; // forward
                turnSteps = turnSteps == 0 ? 2 : turnSteps;
                leftPage = catalogModel.page(curPageIndex);
                // currentPageIndex is the right page of the spread. With the default of 2 steps
                // this takes page cur + 1.
                rightPage = catalogModel.page(currentPageIndex + turnSteps - 1);
            }
            else if (leftCurlStartZone.contains(startTouchPoint) && curPageIndex > 0)
            {
                direction = 3; // back
                turnSteps = turnSteps == 0 ? -2 : turnSteps;
                leftPage = catalogModel.page(curPageIndex - 1);
                rightPage = catalogModel.page(currentPageIndex + turnSteps);
            }
        }

        // true only when a curl began, and then listeners get a start event.
        if (direction != -1)
        {
            pageCurlRenderer.beginCurl(startTouchPoint, direction, turnSteps, leftPage, rightPage);
            dispatchPageCurlEvent(1);
            return true;
        }

        return false;
    }

    private void curlForward(int turnSteps)
    {
        final int curPageIndex = currentPageIndex;
        if (layout == 1)
        {
            // Single-page layout advances one page and the spread layout advances two.
            showPage(curPageIndex + 1, turnSteps);
        }
        else
        {
            showPage(curPageIndex + 2, turnSteps);
        }
    }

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
                // In the two-page layout the left page is currentPageIndex - 1 and the right page
                // is currentPageIndex.
                PageModel pmLeft = catalogModel.page(currentPageIndex - 1);

                boolean result = tapAnnotationOnPage(pmLeft, point, isTouching, isPreview, doMapCheck);
                // During a map check both pages are processed even after a hit, so the areas on
                // both pages get updated.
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

        Rect2 pageFrame     = pr.displayRect;

        // Outside a map check, points beyond the page's horizontal extent are not for this page. A
        // map check goes on regardless, because every area's active and visible state must be
        // refreshed.
        if (point.x < pageFrame.origin.x && !doMapCheck)
        {
            return false;
        }

        if (point.x > pageFrame.origin.x + pageFrame.size.x && !doMapCheck)
        {
            return false;
        }

        // This converts a view point into map coordinates, e.g. origin x 100, touch x 300,
        // combined scale 0.5 gives local x 400.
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
                    dispatchAnnotationTap(annotation.type, pm.pageId, annotation.annotationId, (int) localPoint.x, (int) localPoint.y);
                    return true;
                }
            }
        }

        if (!pm.hasMap() || !pm.mapModel.isDone() || pm.mapModel.hasError())
        {
            return false;
        }

        if (pm.mapModel.mapAreas == null)
        {
            return false;
        }

        // In a map check every area is visited and the method returns false. Otherwise the first
        // area containing the point wins: a touch down marks it active, and a release clears the
        // map flags and runs the interaction.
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

    private void dispatchPageCurlEvent(int stepped)
    {
        if(listeners != null)
        {
            // annotationStep is static and remembers the last event, so a repeated start (1) or
            // end (2) is sent only once across all instances. Without listeners the value is not
            // updated.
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

    private void dispatchImageGallery(MapArea area)
    {
        // Areas that are not image galleries are ignored.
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

    private void handleInteraction (MapArea area, boolean isPreview)
    {
        // In preview only add-to-cart links act, and they mark the long press as delivered. Any
        // other click behaviour outside preview falls through to addToCart. Template names other
        // than the three listed are ignored.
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

    private void handleAnnotationTouchDown(Vector2D point, int action)
    {
        // Annotation touches are ignored until the fly-in has finished.
        if (!flyInDone)
        {
            return;
        }

        // A touch down only locks a page when none is locked yet. All later actions go to the page
        // from getCurrentAnnotationPage. In the single-page layout the current page is locked
        // without a border check.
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
                    // The first passes reject points outside each page's horizontal extent. If
                    // neither page takes the point, the page is chosen by which side of the left
                    // page's right edge it falls on, and the touch is applied without borders so
                    // it gets clamped.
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

                        if (leftPage != null && page != null)
                        {
                            PageRenderer renderer = findPageView(leftPage);
                            if (renderer == null)
                            {
                                Log.error("Application", "Annotation touchdown - invalid renderer");
                                return;
                            }

                            Rect2 pageFrame = renderer.displayRect;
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

        Rect2 pageFrame = renderer.displayRect;

        if (checkBorders && point.x < pageFrame.origin.x)
        {
            return false;
        }

        if (checkBorders && point.x > pageFrame.origin.x + pageFrame.size.x)
        {
            return false;
        }

        // Points are clamped into the page inset by the safe area, which is the config value times
        // the density (e.g. 8 * 2.0 = 16 px). The clamp writes into the caller's point. Only a
        // select-mode touch down skips it, because it must hit the selected annotation as is.
        if (annotationType != ModeConstants.MODE_THIRD || mode != 1)
        {
            // check points
            double borderSpace = getConfig().getAnnotationConfigPageBorderSafeArea();
            double borderSpacePx = getConfig().getDensity() * borderSpace;


            Rect2 leftPageFrame = null;
            Rect2 rightPageFrame = null;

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

            // In the two-page layout the left and right clamps use the outer edges of the spread,
            // so a stroke may cross the gutter onto the other page.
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
        // A select-mode touch down must start inside the selected annotation. Otherwise the
        // selection is dropped, annotation mode ends, and false lets the caller try the other
        // page.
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

        boolean isEven = layout == 0;
        pageModel.handleTouch(annotationType, localPoint,  mode, isEven);

        if (annotationType == ModeConstants.MODE_THIRD && mode == 3)
        {
            Log.debug("Application", "SELECT TouchUP");
            annotation = pageModel.getCurrentAnnotation();
            if (annotation != null)
            {
                if (annotation.updated)
                {
                    // A non-null id returned by the save is stored in annotationPageId. The
                    // updated flag is cleared so the same annotation is not saved again on the
                    // next touch up.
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

        if (annotationType == ModeConstants.MODE_SECOND && mode == 3)
        {
            saveDrawAnnotation();
        }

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

        // Listeners are notified even when the name is not found, and then they get the negative
        // index.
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

    private void finishCurl(boolean useCurrentCurlPoint, boolean useMomentum)
    {
        if(useMomentum)
        {
            // momentum - "force" at end of curl

            Vector2D dir = touchMoveDirectionHistory.averageDirection();
            Vector2D zero = new Vector2D(0, 0);

            // The speed is the distance between the newest and the previous touch. It is cubed and
            // scaled (0.5 * 1.5 = 0.75), so a 4-pt move pushes 48 pts. Zero speed skips the
            // division and adds no push.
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

            // The projected end point is clamped to the page rectangle from (0, 0) to pageSize2
            // before the renderer sees it.
            Rect2 pageFrame = new Rect2(zero, pageSize2);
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

    private void startAutoCurl(int startTouchZone, int endTouchZone, int updated)
    {
        if (pageCurlRenderer == null)
        {
            return;
        }

        // An auto curl never starts over a running curl. The running curl is ended without
        // momentum and this call does nothing else.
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
        // When the end zone is below the start zone, the sweep begins at the bottom-left corner of
        // the zone and runs toward the bottom-right.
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

        // The points circle around mp, which sits at half of p2.x on p1's row, starting from p1.
        // Because wantedAngle starts at angleStep rather than zero, even the first stored point is
        // one step past p1. The sign makes left-to-right sweeps turn negatively.
        Vector2D mp = new Vector2D(p2.x * 0.5, p1.y);
        int num = autoCurlTouchCoords;
        // Integer split of the whole animation over the touch points, e.g. 800 ms over 32 points
        // gives 25 ms per step. animPageViews must hold at least autoCurlTouchCoords entries.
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

            // Scaling y flattens the circle into an ellipse. The stored point is taken before the
            // zone clamps below.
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


        if (updated == 1)
        {
            // mirror the touch points vertically inside the touch zone
            for (int i = 0; i < num; i++)
            {
                Vector2D mpp = animPageViews[i];
                // Reflects y inside the touch zone: origin 16, height 700 and y 600 give 116.
                mpp.y = startAutoCurlTouchZone.size.y - mpp.y + startAutoCurlTouchZone.origin.y;
            }
        }

        // The zone difference becomes turnSteps. A difference of zero lets startTouchCurl use its
        // default step.
        curling = startTouchCurl(animPageViews[0], endTouchZone - startTouchZone);

        // A new curl may only be started when this one did not begin.
        canStartCurl = !curling;
        autoCurlCurStepTime = 0;
    }

    private void notifyPageChanged(IntArray ps)
    {
        // Page changes are not reported during the first frame init.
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

  
}
