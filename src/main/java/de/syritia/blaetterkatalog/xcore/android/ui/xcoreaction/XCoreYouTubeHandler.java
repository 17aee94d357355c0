package de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction;

/**
 * Handles what the viewer reports through XCoreDelegateListener.
 */
public interface XCoreYouTubeHandler {
    void handleYouTube(String videoUrl);
}
