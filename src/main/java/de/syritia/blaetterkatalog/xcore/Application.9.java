package de.syritia.blaetterkatalog.xcore;
import animation.ModelBase;

/**
 * Holds the viewer's state as private fields. Other code reads them by name through
 * getDoubleProperty, so renaming a case string breaks those readers even if the field is renamed
 * consistently.
 */
public class Application extends ModelBase {
    private int m_visible_pages_fully_loaded_count = 0, m_last_page_change_direction = 1, _autoCurlTouchCoordsEndAniLTR = 0, _autoCurlTouchCoordsStartAniLTR = 13,
        _autoCurlTouchCoordsEndAniRTL = 8, _autoCurlTouchCoordsStartAniRTL = 19, _autoCurlTouchCoords = 32;
    private double _pageScrollPos = 0.0;
    private double _touchMoveDistance = 0.0;
    private int _lastTouchDownTimeForLongpress = 0, _tapDuration = 0, _lastTouchTime = 0, _lastPinchTime = 0, _lastTapTime = 0;
    private int _layout = 1;
    private int _pageNr = 0;
    private double _scaleFactor = 1;
    private int _currentViewportHeight = -1, _currentViewportWidth = -1;
    private int _modelLoading = 0;
    private int _renderSizeFrame = 0;
    private int _debugEveryFewSec = 0;
    private int garbageCollectorDump = 0;
    private int _autoCurlAnimDurationMillis;
    private int _autoCurlTouchCoordsCountMode, _autoCurlTouchCoordsCountDebugPrev;
    private int _autoCurlCurStepTime, _autoCurlStepDuration;
    private int _setPageAfterZoomOutPageNr, _setPageAfterZoomOutForceScroll;
    private int _lastFrameTimeTicks;
    private int _currentFrameStartTimeTicks;
    private int _newLayout;
    private double _auto_curl_radius_scale;
    private int _lastSavedPage;
    private double _zoomTime;
    private double _zoomTimeTarget;
    private int _autoCurlTouchCoordsCount;
    private double _renderTouchScaleX;
    private double _renderTouchScaleY;
    private int _renderTouchOffsetX;
    private int _renderTouchOffsetY;
    private double _max_operations_duration;
    private int _annotationType;

    // Looks up a model property by its name; unknown names are passed on to the base model.
    @Override
    public final double getDoubleProperty(String propertyName, boolean returnNullInErrorCase, boolean log) {
        // A switch on a null String throws NullPointerException, so this guard sends null names
        // straight to the base model instead of failing here.
        if (propertyName != null) {
            switch (propertyName) {
                // Every int field is widened to double on return. This is exact for any int value,
                // so callers can cast back without loss.
                case "_currentFrameStartTimeTicks": return _currentFrameStartTimeTicks;
                case "_auto_curl_anim_duration_millis": return _autoCurlAnimDurationMillis;
                // This key ends in upper-case MODE and does not match the field's spelling.
                // Lookups are exact, case-sensitive equals(), so callers must use this string as
                // written.
                case "_autoCurlTouchCoordsCountMODE": return _autoCurlTouchCoordsCountMode;
                case "_autoCurlTouchCoordsCountDebugPrev": return _autoCurlTouchCoordsCountDebugPrev;
                case "_autoCurlCurStepTime": return _autoCurlCurStepTime;
                case "_autoCurlStepDuration": return _autoCurlStepDuration;
                case "_setPageAfterZoomOutPageNr": return _setPageAfterZoomOutPageNr;
                case "_setPageAfterZoomOutForceScroll": return _setPageAfterZoomOutForceScroll;
                case "_lastFrameTimeTicks": return _lastFrameTimeTicks;
                case "_newLayout": return _newLayout;
                case "_auto_curl_radius_scale": return _auto_curl_radius_scale;
                case "_lastSavedPage": return _lastSavedPage;
                case "_zoomTime": return _zoomTime;
                case "_zoomTimeTarget": return _zoomTimeTarget;
                case "_autoCurlTouchCoordsCount": return _autoCurlTouchCoordsCount;
                case "_renderTouchScaleX": return _renderTouchScaleX;
                case "_renderTouchScaleY": return _renderTouchScaleY;
                case "_renderTouchOffsetX": return _renderTouchOffsetX;
                case "_renderTouchOffsetY": return _renderTouchOffsetY;
                case "_max_operations_duration": return _max_operations_duration;
                case "_annotationType": return _annotationType;
                case "m_last_page_change_direction": return m_last_page_change_direction;
                // These upper-case keys read plain instance fields, not constants. Their starting
                // values are 0, 13, 8, 19 and 32.
                case "AUTOCURL_TOUCH_COORDS_END_ANI_LTR": return _autoCurlTouchCoordsEndAniLTR;
                case "AUTOCURL_TOUCH_COORDS_START_ANI_LTR": return _autoCurlTouchCoordsStartAniLTR;
                case "AUTOCURL_TOUCH_COORDS_END_ANI_RTL": return _autoCurlTouchCoordsEndAniRTL;
                case "AUTOCURL_TOUCH_COORDS_START_ANI_RTL": return _autoCurlTouchCoordsStartAniRTL;
                case "AUTOCURL_TOUCH_COORDS": return _autoCurlTouchCoords;
                case "m_visible_pages_fully_loaded_count": return m_visible_pages_fully_loaded_count;
                case "_pageScrollPos": return _pageScrollPos;
                case "_touchMoveDistance": return _touchMoveDistance;
                case "_lastTouchDownTimeForLongpress": return _lastTouchDownTimeForLongpress;
                case "_tapDuration": return _tapDuration;
                case "_lastTouchTime": return _lastTouchTime;
                case "_lastPinchTime": return _lastPinchTime;
                case "_lastTapTime": return _lastTapTime;
                case "_layout": return _layout;
                case "_pageNr": return _pageNr;
                case "_scaleFactor": return _scaleFactor;
                case "_currentViewportHeight": return _currentViewportHeight;
                case "_currentViewportWidth": return _currentViewportWidth;
                case "_modelLoading": return _modelLoading;
                case "_renderSizeFrame": return _renderSizeFrame;
                case "_debugEveryFewSec": return _debugEveryFewSec;
                case "garbageCollectorDump": return garbageCollectorDump;
            }
        }
        // Unknown names, and null, fall through to the base model. A key added to the switch takes
        // precedence over any property of the same name in the base model.
        return super.getDoubleProperty(propertyName, returnNullInErrorCase, log);
    }
}
