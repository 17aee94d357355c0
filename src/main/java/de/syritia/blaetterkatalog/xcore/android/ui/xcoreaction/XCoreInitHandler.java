package de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction;

import android.content.Context;
import de.syritia.blaetterkatalog.xcore.binding.PageArray;

/**
 * Handles what the viewer reports through XCoreDelegateListener.
 */
public interface XCoreInitHandler {
    void handleInit(PageArray pages, Context context);
}
