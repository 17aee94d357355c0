package de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction;

import android.content.Context;

/**
 * Handles what the viewer reports through XCoreDelegateListener.
 */
public interface XCoreJump2PageHandler {
    void handleJump2Page(int pageIndex, Context context);
}
