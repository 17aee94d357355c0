package de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction;

import android.content.Context;
import de.syritia.blaetterkatalog.xcore.binding.IntArray;

/**
 * Handles what the viewer reports through XCoreDelegateListener.
 */
public interface XCorePageHandler {
    void handlePageChanged(IntArray pageIndices, Context context);
}
