/*
 * Turns the displayed page indices into one page for a left and one for a right
 * Add2CartIndicationController. Both controllers are built here with their side label and share
 * the provider, translator and UI. The dispatcher drives both callbacks: onPageListChanged stores
 * the list that onDisplayedPagesChanged resolves indices against, so the list has to arrive before
 * the first displayed-pages call.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart;

import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.android.ui.PageChangeListener;
import de.syritia.blaetterkatalog.xcore.android.ui.PageChangeUpdateDispatcher;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreAndroidUi;
import de.syritia.blaetterkatalog.xcore.binding.IntArray;
import de.syritia.blaetterkatalog.xcore.binding.Page;
import de.syritia.blaetterkatalog.xcore.binding.PageArray;

/**
 * Drives a left and a right add-to-cart indicator for the displayed spread, as
 * DualBookmarkIndicationController does for bookmarks. It registers itself with the dispatcher on
 * construction.
 */
public class DualAdd2CartIndicationController implements PageChangeListener {

    private final Add2CartIndicationController leftController;
    private final Add2CartIndicationController rightController;
    /**
     * This is the last list received from the dispatcher, and it is null until the first
     * onPageListChanged call.
     */
    private PageArray pageList;

    public DualAdd2CartIndicationController(Add2CartListProvider provider, Add2CartIndicator left, Add2CartIndicator right,
                                            XCoreTranslator translator, XCoreAndroidUi xCoreAndroidUi,
                                            PageChangeUpdateDispatcher dispatcher) {
        leftController = new Add2CartIndicationController("left", left, provider, translator, xCoreAndroidUi);
        rightController = new Add2CartIndicationController("right", right, provider, translator, xCoreAndroidUi);
        dispatcher.addListener(this);
    }

    /** A single last page shows on the left, any other single page on the right. */
    @Override
    public void onDisplayedPagesChanged(IntArray displayedPageIds) {
        Page left = null;
        Page right = null;
        if (displayedPageIds != null) {
            // With ten pages, [9] puts page 9 on the left, [0] puts page 0 on the right, and [4,
            // 5] fills both sides. A null array, or any count other than one or two, passes null
            // to both controllers.
            if (displayedPageIds.size() == 1 && displayedPageIds.get(0) == pageList.size() - 1) {
                left = pageList.get(displayedPageIds.get(0));
            } else if (displayedPageIds.size() == 1) {
                right = pageList.get(displayedPageIds.get(0));
            }
            // A spread is always read in order: the first index goes to the left and the second to
            // the right.
            if (displayedPageIds.size() == 2) {
                left = pageList.get(displayedPageIds.get(0));
                right = pageList.get(displayedPageIds.get(1));
            }
        }
        leftController.setPage(left);
        rightController.setPage(right);
    }

    @Override
    public void onPageListChanged(PageArray pageList) {
        this.pageList = pageList;
    }

    /**
     * Lets a caller refresh both sides' indicators without a page change, the left one before the
     * right one.
     */
    public void refreshIndicatorState() {
        leftController.updateIndicator();
        rightController.updateIndicator();
    }
}
