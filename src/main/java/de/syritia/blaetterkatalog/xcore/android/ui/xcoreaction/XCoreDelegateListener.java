package de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction;

import android.content.Context;
import android.widget.Toast;

import de.syritia.blaetterkatalog.android.codebase.app.util.NetworkUtil;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.binding.ImageGalleryPictureArray;
import de.syritia.blaetterkatalog.xcore.binding.IntArray;
import de.syritia.blaetterkatalog.xcore.binding.PageArray;
import de.syritia.blaetterkatalog.xcore.binding.PopupVideo;
import de.syritia.blaetterkatalog.xcore.binding.SearchResult;
import de.syritia.blaetterkatalog.xcore.binding.StringMap;
import de.syritia.blaetterkatalog.xcore.binding.TocElement;
import de.syritia.blaetterkatalog.xcore.binding.XCoreListener;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Receives XCore events and forwards each one to a handler the consumer can set. For most events,
 * a missing handler means the event is logged and dropped. The annotation events instead need an
 * annotation handler set before XCore sends them, because they call it without checking.
 */
public class XCoreDelegateListener implements XCoreListener {
    private final XCoreTranslator xCoreTranslator;
    private final Context context;
    private final String add2cartTarget;
    /**
     * add2cart-handling
     */
    private XCoreCartHandler xCoreCartHandler;
    /**
     * All these Handlers can be set by the consumer
     */
    private XCoreAnnotationHandler xCoreAnnotationHandler;
    private XCoreArticleLinkHandler xCoreArticleLinkHandler;
    private XCoreCustomLinkClickBehaviourHandler xCoreCustomLinkClickBehaviourHandler;
    private XCoreGotoLinkHandler xCoreGotoLinkHandler;
    private XCoreImageGalleryHandler xCoreImageGalleryHandler;
    private XCoreInitErrorHandler xCoreInitErrorHandler;
    private XCoreInitHandler xCoreInitHandler;
    private XCoreJump2PageHandler xCoreJump2PageHandler;
    private XCorePageHandler xCorePageHandler;
    private XCorePopupVideoHandler xCorePopupVideoHandler;
    private XCoreSearchFinishedHandler xCoreSearchFinishedHandler;
    private XCoreTocLoadedHandler xCoreTocLoadedHandler;
    private XCoreYouTubeHandler xCoreYouTubeHandler;
    private XCoreZoomChangedHandler xCoreZoomChangedHandler;

    @Inject
    public XCoreDelegateListener(XCoreTranslator translator, Context context, XCoreAppSettings settings) {
        this.xCoreTranslator = translator;
        this.context = context;
        // Read once when the object is built, so later changes to the settings are not picked up
        // here.
        add2cartTarget = settings.getAdd2CartTarget();
    }

    /**
     * @param dataSet -> StringMap containing what received by XCore
     * @return boolean which is true if map is non-null and has keys, else false
     */
    private boolean dataSetValid(StringMap dataSet) {
        // Both a null map and a map with no keys count as invalid.
        return dataSet != null && dataSet.getKeys().size() > 0;
    }

    //********************************************************************
    //********************************************************************
    //* Getters
    //********************************************************************
    //********************************************************************

    /**
     * @return specific context of provided Delegate Listener
     */
    public Context getContext() {
        // This is the context passed to the constructor. Every handler that takes a context is
        // given this one.
        return context;
    }

    /**
     * The getters return null for any handler that has not been set.
     */
    public XCoreAnnotationHandler getXCoreAnnotationHandler() {
        return xCoreAnnotationHandler;
    }

    public XCoreArticleLinkHandler getXCoreArticleLinkHandler() {
        return xCoreArticleLinkHandler;
    }

    public XCoreCustomLinkClickBehaviourHandler getXCoreCustomLinkClickBehaviourHandler() {
        return xCoreCustomLinkClickBehaviourHandler;
    }

    public XCoreGotoLinkHandler getXCoreGotoLinkHandler() {
        return xCoreGotoLinkHandler;
    }

    public XCoreImageGalleryHandler getXCoreImageGalleryHandler() {
        return xCoreImageGalleryHandler;
    }

    public XCoreInitErrorHandler getXCoreInitErrorHandler() {
        return xCoreInitErrorHandler;
    }

    public XCoreInitHandler getXCoreInitHandler() {
        return xCoreInitHandler;
    }

    public XCoreJump2PageHandler getXCoreJump2PageHandler() {
        return xCoreJump2PageHandler;
    }

    public XCorePageHandler getXCorePageHandler() {
        return xCorePageHandler;
    }

    public XCorePopupVideoHandler getXCorePopupVideoHandler() {
        return xCorePopupVideoHandler;
    }

    public XCoreSearchFinishedHandler getXCoreSearchFinishedHandler() {
        return xCoreSearchFinishedHandler;
    }

    public XCoreTocLoadedHandler getXCoreTocLoadedHandler() {
        return xCoreTocLoadedHandler;
    }

    public XCoreYouTubeHandler getXCoreYouTubeHandler() {
        return xCoreYouTubeHandler;
    }

    public XCoreZoomChangedHandler getXCoreZoomChangedHandler() {
        return xCoreZoomChangedHandler;
    }

    public XCoreCartHandler getxCoreCartHandler() {
        return xCoreCartHandler;
    }

    //********************************************************************
    //********************************************************************
    //* Listener
    //********************************************************************
    //********************************************************************

    /**
     * @param target             cart target
     * @param parameter          StringMap containing the parameters passed to the add2cart-handling
     * @param keepViewerAfterBuy flag passed on to the add2cart-handling
     */
    @Override
    public void onAdd2Cart(final String target, final StringMap parameter, final boolean keepViewerAfterBuy) {
        if (xCoreCartHandler != null) {
            xCoreCartHandler.handleAdd2Cart(target, parameter, keepViewerAfterBuy);
        } else {
            Timber.w("XCore issued 'onAdd2Cart'-Event but no handler is registered.");
        }
    }

    @Override
    public void onAnnotationMove(String aId, String data, int tap, String markerCaption, String content,
                                 String firstInList, int size, int maxSize, boolean showFixHead) {
        // Called without a null check, so an annotation handler must be registered before
        // annotation events arrive.
        xCoreAnnotationHandler.onAnnotationMove(aId, data, tap, markerCaption, content, firstInList, size, maxSize, showFixHead);
    }

    @Override
    public void onAnnotationSave(int tap, String markerCaption, String annotationId, String content, int size,
                                 int maxSize, boolean showFixHead) {
        xCoreAnnotationHandler.onAnnotationSave(tap, markerCaption, annotationId, content, size, maxSize, showFixHead);
    }

    @Override
    public void onAnnotationStrokeFinished() {
        xCoreAnnotationHandler.onAnnotationStrokeFinished();
    }

    @Override
    public void onAnnotationStrokeStart() {
        xCoreAnnotationHandler.onAnnotationStrokeStart();
    }

    @Override
    public void onAnnotationTap(int tap, String markerCaption, String markerCaption2, int numberOfAnnotations, int maxSize) {
        xCoreAnnotationHandler.onAnnotationTap(tap, markerCaption, markerCaption2, numberOfAnnotations, maxSize);
    }

    @Override
    public void onArticleLink(final String articleId, final String page, final String title, final String jsonLink) {
        if (xCoreArticleLinkHandler != null) {
            xCoreArticleLinkHandler.handleArticleLink(articleId, page, title, jsonLink);
        }
    }

    @Override
    public void onCustomLinkClickBehaviour(final String parameter, final StringMap dataSet) {
        // Offline, the handler is never called. The user gets a translated "no internet" toast
        // instead, whether or not a handler is registered.
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            if (xCoreCustomLinkClickBehaviourHandler != null) {
                xCoreCustomLinkClickBehaviourHandler.handleCustomLinkClickBehaviour(parameter, dataSet, getContext());
            } else {
                Timber.w("XCore issued 'onCustomLinkClickBehaviour'-Event but no handler is registered.");
            }
        } else {
            Toast.makeText(getContext(), xCoreTranslator.translate("download_error_no_internet"), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGotoLink(final String parameter, final String path) {
        // Same network gate as onCustomLinkClickBehaviour: offline, the handler is skipped and a
        // toast is shown.
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            if (xCoreGotoLinkHandler != null) {
                xCoreGotoLinkHandler.handleGotoLink(parameter, path, getContext());
            } else {
                Timber.w("XCore issued 'onGotoLink'-Event but no handler is registered.");
            }
        } else {
            Toast.makeText(getContext(), xCoreTranslator.translate("download_error_no_internet"), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onImageGallery(final ImageGalleryPictureArray imgSet, final int num, final int pages, final String title) {
        if (xCoreImageGalleryHandler != null) {
            xCoreImageGalleryHandler.handleImageGallery(imgSet, num, pages, title, getContext());
        } else {
            Timber.w("XCore issued 'onImageGallery'-Event but no handler is registered.");
        }
    }

    @Override
    public void onInitError(final String errorMsg) {
        if (xCoreInitErrorHandler != null) {
            xCoreInitErrorHandler.handleInitError(errorMsg, getContext());
        } else {
            Timber.w("XCore issued 'onInitError'-Event but no handler is registered.");
        }
    }

    @Override
    public void onInitialized(final PageArray pageArray) {
        if (xCoreInitHandler != null) {
            xCoreInitHandler.handleInit(pageArray, getContext());
        } else {
            Timber.w("XCore issues 'onInitialized'-Event but no handler is registered.");
        }
    }

    @Override
    public void onJump2Page(final int index) {
        if (xCoreJump2PageHandler != null) {
            xCoreJump2PageHandler.handleJump2Page(index, getContext());
        } else {
            Timber.w("XCore issued 'onJump2Page'-Event but no handler is registered.");
        }
    }

    @Override
    public void onPageChanged(final IntArray pagePair) {
        if (xCorePageHandler != null) {
            xCorePageHandler.handlePageChanged(pagePair, getContext());
        } else {
            Timber.w("XCore issues 'onPageChanged'-Event but no handler is registered.");
        }
    }

    @Override
    public void onPageCurlEvent(final int type) {
        // Page curl events are routed to the annotation handler when one is registered.
        if (xCoreAnnotationHandler != null) {
            xCoreAnnotationHandler.onPageCurlEvent(type);
        } else {
            Timber.w("XCore issued 'onPageCurlEvent'-Event but no handler is registered.");
        }
    }

    @Override
    public void onPopupVideo(final PopupVideo video) {
        if (xCorePopupVideoHandler != null) {
            xCorePopupVideoHandler.handlePopupVideo(video, getContext());
        } else {
            Timber.w("XCore issued 'onPopupVideo'-Event but no handler is registered.");
        }
    }

    /**
     * Called when a search is finished.
     *
     * @param result search's result
     */
    @Override
    public void onSearchFinished(final SearchResult result) {
        if (xCoreSearchFinishedHandler != null) {
            xCoreSearchFinishedHandler.handleSearchFinished(result, getContext());
        } else {
            Timber.w("XCore issued 'onSearchFinished'-Event but no handler is registered.");
        }
    }

    @Override
    public void onTocLoaded(final TocElement tocElement) {
        // A null toc is logged and never reaches the handler, so handleTocLoaded always gets a
        // non-null element.
        if (tocElement != null) {
            if (xCoreTocLoadedHandler != null) {
                xCoreTocLoadedHandler.handleTocLoaded(tocElement, getContext());
            } else {
                Timber.w("XCore issued 'onTocLoaded'-Event but no handler is registered.");
            }
        } else {
            Timber.w("XCore issued 'onTocLoaded'-Event with null.");
        }
    }

    @Override
    public void onYouTube(final String parameter) {
        if (xCoreYouTubeHandler != null) {
            xCoreYouTubeHandler.handleYouTube(parameter);
        } else {
            Timber.w("XCore issue 'onYouTube'-Event but no handler is registered.");
        }
    }

    @Override
    public void onZoomChanged(final boolean isZoomed) {
        if (xCoreZoomChangedHandler != null) {
            xCoreZoomChangedHandler.handleZoomChanged(isZoomed, getContext());
        } else {
            Timber.w("XCore issued 'onZoomChanged'-Event but no handler is registered.");
        }
    }

    //********************************************************************
    //********************************************************************
    //* Setter
    //********************************************************************
    //********************************************************************

    /**
     * @param xCoreAnnotationHandler custom annotation handling to be set
     * @return instance of XCoreDelegateListener to be further customized
     */
    public XCoreDelegateListener setXCoreAnnotationHandler(XCoreAnnotationHandler xCoreAnnotationHandler) {
        // The setters return this so calls can be chained. Passing null removes a handler, and
        // later events of that kind are then logged and dropped, except for annotation events.
        this.xCoreAnnotationHandler = xCoreAnnotationHandler;
        return this;
    }

    /**
     * @param xCoreArticleLinkHandler custom articleLink handling to be set
     * @return instance of XCoreDelegateListener to be further customized
     */
    public XCoreDelegateListener setXCoreArticleLinkHandler(XCoreArticleLinkHandler xCoreArticleLinkHandler) {
        this.xCoreArticleLinkHandler = xCoreArticleLinkHandler;
        return this;
    }

    /**
     * @param xCoreCartHandler custom add2cart handling to be set
     * @return instance of XCoreDelegateListener to be further customized
     */
    public XCoreDelegateListener setXCoreCartHandler(XCoreCartHandler xCoreCartHandler) {
        // Replaces any cart handler set before. Only one handler per event type is kept.
        this.xCoreCartHandler = xCoreCartHandler;
        return this;
    }

    /**
     * @param xCoreCustomLinkClickBehaviourHandler custom XCORE-specific link handling to be set
     * @return instance of XCoreDelegateListener to be further customized
     */
    public XCoreDelegateListener setXCoreCustomLinkClickBehaviourHandler(XCoreCustomLinkClickBehaviourHandler xCoreCustomLinkClickBehaviourHandler) {
        // This handler is only reached when a network is available.
        this.xCoreCustomLinkClickBehaviourHandler = xCoreCustomLinkClickBehaviourHandler;
        return this;
    }

    /**
     * @param xCoreGotoLinkHandler custom gotoLink handling to be set
     * @return instance of XCoreDelegateListener to be further customized
     */
    public XCoreDelegateListener setXCoreGotoLinkHandler(XCoreGotoLinkHandler xCoreGotoLinkHandler) {
        // This handler is only reached when a network is available.
        this.xCoreGotoLinkHandler = xCoreGotoLinkHandler;
        return this;
    }

    /**
     * @param xCoreImageGalleryHandler custom image gallery handling to be set
     * @return instance of XCoreDelegateListener to be further customized
     */
    public XCoreDelegateListener setXCoreImageGalleryHandler(XCoreImageGalleryHandler xCoreImageGalleryHandler) {
        this.xCoreImageGalleryHandler = xCoreImageGalleryHandler;
        return this;
    }

    /**
     * @param xCoreInitErrorHandler custom initialisation error handling to be set
     * @return instance of XCoreDelegateListener to be further customized
     */
    public XCoreDelegateListener setXCoreInitErrorHandler(XCoreInitErrorHandler xCoreInitErrorHandler) {
        this.xCoreInitErrorHandler = xCoreInitErrorHandler;
        return this;
    }

    /**
     * @param xCoreInitHandler custom initialisation handling to be set
     * @return instance of XCoreDelegateListener to be further customized
     */
    public XCoreDelegateListener setXCoreInitHandler(XCoreInitHandler xCoreInitHandler) {
        this.xCoreInitHandler = xCoreInitHandler;
        return this;
    }

    /**
     * @param xCoreJump2PageHandler custom jump2page handling to be set
     * @return instance of XCoreDelegateListener to be further customized
     */
    public XCoreDelegateListener setXCoreJump2PageHandler(XCoreJump2PageHandler xCoreJump2PageHandler) {
        this.xCoreJump2PageHandler = xCoreJump2PageHandler;
        return this;
    }

    /**
     * @param xCorePageHandler custom page changed handling to be set
     * @return instance of XCoreDelegateListener to be further customized
     */
    public XCoreDelegateListener setXCorePageHandler(XCorePageHandler xCorePageHandler) {
        this.xCorePageHandler = xCorePageHandler;
        return this;
    }

    /**
     * @param xCorePopupVideoHandler custom video handling to be set
     * @return instance of XCoreDelegateListener to be further customized
     */
    public XCoreDelegateListener setXCorePopupVideoHandler(XCorePopupVideoHandler xCorePopupVideoHandler) {
        this.xCorePopupVideoHandler = xCorePopupVideoHandler;
        return this;
    }

    /**
     * @param xCoreSearchFinishedHandler custom search finished handling to be set
     * @return instance of XCoreDelegateListener to be further customized
     */
    public XCoreDelegateListener setXCoreSearchFinishedHandler(XCoreSearchFinishedHandler xCoreSearchFinishedHandler) {
        this.xCoreSearchFinishedHandler = xCoreSearchFinishedHandler;
        return this;
    }

    /**
     * @param xCoreTocLoadedHandler custom Table Of Contents handling to be set
     * @return instance of XCoreDelegateListener to be further customized
     */
    public XCoreDelegateListener setXCoreTocLoadedHandler(XCoreTocLoadedHandler xCoreTocLoadedHandler) {
        // This handler only ever receives non-null toc elements.
        this.xCoreTocLoadedHandler = xCoreTocLoadedHandler;
        return this;
    }

    /**
     * @param xCoreYouTubeHandler customYouTube handling to be set
     * @return instance of XCoreDelegateListener to be further customized
     */
    public XCoreDelegateListener setXCoreYouTubeHandler(XCoreYouTubeHandler xCoreYouTubeHandler) {
        this.xCoreYouTubeHandler = xCoreYouTubeHandler;
        return this;
    }

    /**
     * @param xCoreZoomChangedHandler custom zoom change handling to be set
     * @return instance of XCoreDelegateListener to be further customized
     */
    public XCoreDelegateListener setXCoreZoomChangedHandler(XCoreZoomChangedHandler xCoreZoomChangedHandler) {
        this.xCoreZoomChangedHandler = xCoreZoomChangedHandler;
        return this;
    }
}
