/*
 * Declares the callbacks through which the engine reports viewer events to the UI, one method per
 * event. They cover cart, annotations, article and custom links, galleries, initialization and its
 * error, page jumps and changes, page curl, popup and YouTube videos, search, the table of
 * contents and zoom.
 */
package de.syritia.blaetterkatalog.xcore.binding;

/**
 * What the engine reports to the UI (page changes, links, search, annotations).
 */
public interface XCoreListener {
    void onAdd2Cart(String target, StringMap parameter, boolean keepViewerAfterBuy);
    void onAnnotationMove(String aId, String data, int tap, String markerCaption, String content, String firstInList, int size, int maxSize, boolean showFixHead);
    void onAnnotationSave(int tap, String markerCaption, String annotationId, String content, int size, int maxSize, boolean showFixHead);
    void onAnnotationStrokeFinished();
    void onAnnotationStrokeStart();
    void onAnnotationTap(int tap, String markerCaption, String markerCaption2, int numberOfAnnotations, int maxSize);
    void onArticleLink(String articleId, String page, String title, String jsonLink);
    void onCustomLinkClickBehaviour(String parameter, StringMap dataSet);
    void onGotoLink(String parameter, String path);
    void onImageGallery(ImageGalleryPictureArray imgSet, int num, int pages, String title);
    void onInitError(String errorMsg);
    void onInitialized(PageArray pageArray);
    void onJump2Page(int index);
    /**
     * The shown pages arrive as an IntArray of page indexes, the same type that
     * XCorePageHandler.handlePageChanged takes.
     */
    void onPageChanged(IntArray pagePair);
    void onPageCurlEvent(int type);
    void onPopupVideo(PopupVideo video);
    void onSearchFinished(SearchResult result);
    void onTocLoaded(TocElement tocElement);
    void onYouTube(String parameter);
    void onZoomChanged(boolean isZoomed);
}
