package de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction;

import android.content.Context;

/**
 * Handles what the viewer reports through XCoreDelegateListener.
 */
public interface XCoreInitErrorHandler {
    void handleInitError(String errorCode, Context context);
}
