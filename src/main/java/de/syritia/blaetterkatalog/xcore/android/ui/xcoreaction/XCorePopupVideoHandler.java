package de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction;

import android.content.Context;
import de.syritia.blaetterkatalog.xcore.binding.PopupVideo;

/**
 * Handles what the viewer reports through XCoreDelegateListener.
 */
public interface XCorePopupVideoHandler {
    void handlePopupVideo(PopupVideo video, Context context);
}
