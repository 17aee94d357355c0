package de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction;

import android.content.Context;
import de.syritia.blaetterkatalog.xcore.binding.StringMap;

/**
 * Handles what the viewer reports through XCoreDelegateListener.
 */
public interface XCoreCustomLinkClickBehaviourHandler {
    void handleCustomLinkClickBehaviour(String pageId, StringMap customParam, Context context);
}
