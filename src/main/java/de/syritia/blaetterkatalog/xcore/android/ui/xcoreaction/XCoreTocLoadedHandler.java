package de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction;

import android.content.Context;
import de.syritia.blaetterkatalog.xcore.binding.TocElement;

/**
 * Handles what the viewer reports through XCoreDelegateListener.
 */
public interface XCoreTocLoadedHandler {
    void handleTocLoaded(TocElement tocRootElement, Context context);
}
