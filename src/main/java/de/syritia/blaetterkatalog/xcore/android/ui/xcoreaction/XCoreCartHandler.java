package de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction;

import de.syritia.blaetterkatalog.xcore.binding.StringMap;

/**
 * Handles what the viewer reports through XCoreDelegateListener.
 */
public interface XCoreCartHandler {
    void handleAdd2Cart(String add2cartCommand, StringMap params, boolean trackingEnabled);
}
