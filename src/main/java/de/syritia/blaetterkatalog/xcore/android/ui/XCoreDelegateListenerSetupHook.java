/*
 * Fills every handler slot of an XCoreDelegateListener that is still null with one shared
 * XCoreDefaultHandler. Handlers already set by other hooks are left untouched. Its sort order is
 * the largest Integer, the opposite end from XCoreDelegateListenerCleanHook. Unlike that hook, its
 * constructor has no @Inject, so it must be built by explicit code.
 */
package de.syritia.blaetterkatalog.xcore.android.ui;

import android.content.Context;

import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreDelegateListener;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreDelegateListenerHook;

public class XCoreDelegateListenerSetupHook implements XCoreDelegateListenerHook {

    private final Context context;
    /**
     * One object serves as every default handler, so it must implement each handler type the
     * setters below accept.
     */
    private final XCoreDefaultHandler xCoreDefaultHandler;

    public XCoreDelegateListenerSetupHook(final Context context,
                                          final XCoreDefaultHandler xCoreDefaultHandler) {
        this.context = context;
        this.xCoreDefaultHandler = xCoreDefaultHandler;
    }

    @Override
    public Integer getSortOrder() {
        // Integer.MAX_VALUE minus zero is the largest possible value, so no hook can have a larger
        // sort order.
        return Integer.MAX_VALUE - 0;
    }

    @Override
    public void init(XCoreDelegateListener retval) {

        if (retval.getXCoreCustomLinkClickBehaviourHandler() == null) {
            retval.setXCoreCustomLinkClickBehaviourHandler(xCoreDefaultHandler);
        }

        if (retval.getXCoreGotoLinkHandler() == null) {
            retval.setXCoreGotoLinkHandler(xCoreDefaultHandler);
        }

        if (retval.getXCoreInitErrorHandler() == null) {
            retval.setXCoreInitErrorHandler(xCoreDefaultHandler);
        }

        if (retval.getXCoreInitHandler() == null) {
            retval.setXCoreInitHandler(xCoreDefaultHandler);
        }

        if (retval.getXCoreJump2PageHandler() == null) {
            retval.setXCoreJump2PageHandler(xCoreDefaultHandler);
        }

        if (retval.getXCorePageHandler() == null) {
            retval.setXCorePageHandler(xCoreDefaultHandler);
        }

        if (retval.getXCoreSearchFinishedHandler() == null) {
            retval.setXCoreSearchFinishedHandler(xCoreDefaultHandler);
        }

        if (retval.getXCoreTocLoadedHandler() == null) {
            retval.setXCoreTocLoadedHandler(xCoreDefaultHandler);
        }

        if (retval.getXCoreZoomChangedHandler() == null) {
            retval.setXCoreZoomChangedHandler(xCoreDefaultHandler);
        }

        if (retval.getXCoreImageGalleryHandler() == null) {
            retval.setXCoreImageGalleryHandler(xCoreDefaultHandler);
        }

        if (retval.getXCorePopupVideoHandler() == null) {
            retval.setXCorePopupVideoHandler(xCoreDefaultHandler);
        }

        if (retval.getXCoreYouTubeHandler() == null) {
            retval.setXCoreYouTubeHandler(xCoreDefaultHandler);
        }

        if (retval.getXCoreArticleLinkHandler() == null) {
            retval.setXCoreArticleLinkHandler(xCoreDefaultHandler);
        }

        if (retval.getXCoreAnnotationHandler() == null) {
            retval.setXCoreAnnotationHandler(xCoreDefaultHandler);
        }

        if (retval.getxCoreCartHandler() == null) {
            retval.setXCoreCartHandler(xCoreDefaultHandler);
        }
    }
}
