/*
 * Resets the handler slots of an XCoreDelegateListener to null. Its sort order is the smallest
 * Integer, the opposite end from XCoreDelegateListenerSetupHook, which fills only slots that are
 * still null.
 */
package de.syritia.blaetterkatalog.xcore.android.ui;

import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreDelegateListener;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreDelegateListenerHook;

import javax.inject.Inject;

public class XCoreDelegateListenerCleanHook implements XCoreDelegateListenerHook {

    @Inject
    public XCoreDelegateListenerCleanHook() {

    }

    @Override
    public Integer getSortOrder() {
        return Integer.MIN_VALUE + 0;
    }

    @Override
    public void init(XCoreDelegateListener retval) {
        retval.setXCoreInitHandler(null);
        retval.setXCorePageHandler(null);
        retval.setXCoreInitErrorHandler(null);
        retval.setXCoreZoomChangedHandler(null);
        retval.setXCoreTocLoadedHandler(null);
        retval.setXCoreSearchFinishedHandler(null);
        retval.setXCoreGotoLinkHandler(null);
        retval.setXCoreJump2PageHandler(null);
        retval.setXCoreImageGalleryHandler(null);
        retval.setXCorePopupVideoHandler(null);
        retval.setXCoreCustomLinkClickBehaviourHandler(null);
        retval.setXCoreYouTubeHandler(null);
        retval.setXCoreArticleLinkHandler(null);
        retval.setXCoreAnnotationHandler(null);
    }
}
