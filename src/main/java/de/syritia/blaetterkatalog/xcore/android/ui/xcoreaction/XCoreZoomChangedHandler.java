package de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction;

import android.content.Context;

/**
 * Handles what the viewer reports through XCoreDelegateListener.
 */
public interface XCoreZoomChangedHandler {
    void handleZoomChanged(boolean isZoomedNow, Context context);
}
