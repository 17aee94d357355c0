package de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction;

import android.content.Context;
import de.syritia.blaetterkatalog.xcore.binding.SearchResult;

/**
 * Handles what the viewer reports through XCoreDelegateListener.
 */
public interface XCoreSearchFinishedHandler {
    void handleSearchFinished(SearchResult searchResponse, Context context);
}
