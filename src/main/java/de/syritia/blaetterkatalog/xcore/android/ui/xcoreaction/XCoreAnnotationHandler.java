/*
 * Receives the viewer's annotation callbacks: a stroke starting and finishing, a tap, a save, a
 * move from one page and id to another, and a page curl given by the curled page's index.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction;

/**
 * Handles what the viewer reports through XCoreDelegateListener.
 */
public interface XCoreAnnotationHandler {
    void onAnnotationMove(String oldPageId, String oldAnnotationId, int handlerId, String pageId, String annotationId, String type, int x, int y, boolean restoreUndo);
    void onAnnotationSave(int handlerId, String pageId, String annotationId, String type, int x, int y, boolean extendedSave);
    void onAnnotationStrokeFinished();
    void onAnnotationStrokeStart();
    void onAnnotationTap(int handlerId, String pageId, String annotationId, int x, int y);
    void onPageCurlEvent(int curledPageIndex);
}
