package de.syritia.blaetterkatalog.xcore;

import app.compose.ComposeHelpers;
import animation.CatalogModel;
import animation.ModelBase;
import animation.PageLayout;
import animation.PageRenderer;
import animation.PropertyWriter;
import animation.Rect2;
import animation.RenderContext;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import props.PropertyNames;

public class Application extends ModelBase {

    private int renderSize;
    private int currentPageIndex = 0;
    private boolean authenticationFailedDispatched = false;
    private boolean flyInDone = false;
    private CatalogModel catalogModel;
    private double zoom;
    private boolean curling;
    private PageLayout layout;

    @Override
    public final void registerProperties(PropertyWriter prop) {
        PropertyNames.register(prop, "_destroyed", "_pinchMiddle", "_pinchPos2", "_pinchPos1");
        PropertyNames.register(prop, "_pinchDownPos2", "_pinchDownPos1", "_touchMoveDirectionHistory", "_touchMoveHistory");
        PropertyNames.register(prop, "m_visible_pages_fully_loaded_count", "m_last_page_change_direction", "_autoCurlStepDuration",
                "_autoCurlTouchCoords");
        PropertyNames.register(prop, "_autoCurlCurStepTime", "_autoCurlTouchCoordsCount", "_autoCurlTouchCoordsCountDebugPrev",
                "_autoCurlTouchCoordsCountMODE");
        PropertyNames.register(prop, "AUTOCURL_TOUCH_COORDS_END_ANI_LTR", "AUTOCURL_TOUCH_COORDS_START_ANI_LTR",
                "AUTOCURL_TOUCH_COORDS_END_ANI_RTL", "AUTOCURL_TOUCH_COORDS_START_ANI_RTL");
        PropertyNames.register(prop, "AUTOCURL_TOUCH_COORDS", "_max_operations_duration", "_newLayout", "_pageScrollPos");
        PropertyNames.register(prop, "_currentFrameStartTimeTicks", "_lastFrameTimeTicks", "_catalogImageDataLoaded", "_data_error");
        PropertyNames.register(prop, "_needChangeLayout", "_setPageAfterZoomOutForceScroll", "_setPageAfterZoomOutPageNr",
                "_setPageAfterZoomOut");
        PropertyNames.register(prop, "_zoomTimeTarget", "_zoomTime", "_zoom", "_lastSavedPage");
        PropertyNames.register(prop, "_auto_curl_radius_scale", "_auto_curl_anim_duration_millis", "_renderSize", "_fd");
        PropertyNames.register(prop, "_onTouchUp_touch_pt", "_onTouchMove_cur_xy", "_doubleTapDestinationT", "_t");
        PropertyNames.register(prop, "_st", "_touchDownPos", "_isLongPressDelivered", "_isLongPress");
        PropertyNames.register(prop, "_touchMoveDistance", "_lastTouchDownTimeForLongpress", "_tapDuration", "_lastTouchTime");
        PropertyNames.register(prop, "_lastPinchTime", "_lastTapTime", "_ignoreTouchMoveAfterPinchUp", "_forcePageScroll");
        PropertyNames.register(prop, "_pinching", "_dragging", "_isTap", "_isPageJump");
        PropertyNames.register(prop, "_endCurlRequested", "_canStartCurl", "_userMovesPage", "_curling");
        PropertyNames.register(prop, "_shouldShutdown", "_handleMap", "_shouldHandleMap", "_mapHighlighted");
        PropertyNames.register(prop, "_right_curl_start_zone", "_left_curl_start_zone", "_startAutoCurl_touch_zone", "_pageCurlRenderer");
        PropertyNames.register(prop, "_layout", "_pageNr", "_pageRenderer", "_scaleFactor");
        PropertyNames.register(prop, "m_image_cache", "_searchModel", "_tocModel", "_catalogModel");
        PropertyNames.register(prop, "_loadingImageImg", "_layoutDisplayRect2", "_layoutDisplayRect1", "_layoutDisplayRect0");
        PropertyNames.register(prop, "_pageRect", "_pageOrigin", "_pageSize", "_authenticationFailedDispatched");
        PropertyNames.register(prop, "_do_first_frame_init", "_currentViewportHeight", "_currentViewportWidth", "_needSetViewport");
        PropertyNames.register(prop, "_listeners", "_hasError", "_modelLoading", "_currentlyStillLoading");
        PropertyNames.register(prop, "_lastRenderSize", "_flyInDone", "_renderSizeFrame", "_renderTouchScaleY");
        PropertyNames.register(prop, "_renderTouchScaleX", "_renderTouchOffsetY", "_renderTouchOffsetX", "_gl");
        PropertyNames.register(prop, "_testRect", "_glShader", "_debugEveryFewSec", "_userInteraction");
        PropertyNames.register(prop, "_annotationType", "_drawAnnotationModeActive", "garbageCollectorDump", "_fatalErrorLogged");
        super.registerProperties(prop);
    }

    /**
     * Draws one page, clipped to linkArea with a GL scissor box when linkArea is given; otherwise
     * the page is drawn unclipped.
     */
    private void renderPage(GL gl, RenderContext rc, int w, int h, int scroll_x, int scroll_y, boolean inbg, boolean standby, PageRenderer page_renderer, Rect2 linkArea, boolean right_half_page) {
        // In standby nothing is drawn while a curl is running.
        if (standby && curling)
            return;

        boolean scissored = false;
        if (linkArea != null) {
            // GL scissor coordinates have their origin at the bottom, so y is flipped
            double reverted_y0 = (h - linkArea.getHeight() - scroll_y);
            // Example: h = 800, position.y = 100, scroll_y = 0 gives a top edge of 700 in GL
            // coordinates.
            double reverted_y1 = (h - linkArea.position.y - scroll_y);
            int _x0 = (int)Math.floor(linkArea.position.x + scroll_x);
            int _y0 = (int)Math.floor(reverted_y0);
            int _x1 = (int)Math.ceil(linkArea.getWidth() + scroll_x);
            int _y1 = (int)Math.ceil(reverted_y1);
            if (right_half_page) {
                if (page_renderer.isLeftPage()) {
                    _x1 = ComposeHelpers.scaledOffset(_x1, _x0, 2, _x0);
                } else if (page_renderer.isRightPage()) {
                    // On a right page the box grows leftwards by its own width, e.g. _x0 = 100,
                    // _x1 = 300 gives _x0 = -100, which is then clamped to 0.
                    _x0 -= _x1 - _x0;
                }
            }
            // Clamp the box to the w by h viewport so the scissor never reaches outside it.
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
            // An empty or inverted box is skipped, because glScissor rejects a negative width or
            // height; the page is then drawn unclipped.
            if (_x1 > _x0 && _y1 > _y0) {
                // 3089 = GL_SCISSOR_TEST
                gl.glEnable(3089);
                gl.glScissor(_x0, _y0, _x1 - _x0, _y1 - _y0);
                // Records that the scissor test was turned on here, so it is turned off after
                // rendering and does not clip later draws.
                scissored = true;
            }
        }

        gl.checkGLErrorDebugOnly("application.renderframe.pagerender");
        // The returned code is only checked for the access-denied case below.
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
