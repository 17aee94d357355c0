/*
 * Drives the bookmark indicators for the left and right pages of a two-page view. The constructor
 * builds one BookmarkIndicationController for each side and registers itself with the page-change
 * dispatcher. onPageListChanged stores the pages. onDisplayedPagesChanged then maps the displayed
 * page ids onto a left and a right Page and passes them to the two controllers. The page list must
 * arrive before any non-empty set of displayed ids, because the ids are used as indexes into it.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks;

import de.syritia.blaetterkatalog.android.codebase.app.bookmark.BookmarkProvider;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.android.ui.BookmarkIndicationController;
import de.syritia.blaetterkatalog.xcore.android.ui.PageChangeListener;
import de.syritia.blaetterkatalog.xcore.android.ui.PageChangeUpdateDispatcher;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;
import de.syritia.blaetterkatalog.xcore.binding.IntArray;
import de.syritia.blaetterkatalog.xcore.binding.Page;
import de.syritia.blaetterkatalog.xcore.binding.PageArray;

public class DualBookmarkIndicationController implements PageChangeListener {

  private final BookmarkIndicationController leftController;
  private final BookmarkIndicationController rightController;
  /**
   * Stays null until the dispatcher first reports a page list.
   */
  private PageArray pageList;

  public DualBookmarkIndicationController(BookmarkProvider bookmarkProvider, BookmarkIndicator left, BookmarkIndicator right, XCoreDataBundle xCoreDataBundle, XCoreAppSettings xCoreAppSettings, XCoreTranslator xCoreTranslator, PageChangeUpdateDispatcher dispatcher) {
    leftController = new BookmarkIndicationController(left, bookmarkProvider, xCoreDataBundle, xCoreAppSettings, xCoreTranslator);
    rightController = new BookmarkIndicationController(right, bookmarkProvider, xCoreDataBundle, xCoreAppSettings, xCoreTranslator);
    dispatcher.addListener(this);
  }

  @Override
  public void onDisplayedPagesChanged(IntArray displayedPageIds) {
    Page left = null;
    Page right = null;
    if (displayedPageIds != null) {
      // A single displayed page goes to the left only if it is the last page, and otherwise to the
      // right. With 10 pages, ids [9] give left page 9 and right null, while ids [0] give left
      // null and right page 0.
      if (displayedPageIds.size() == 1 && displayedPageIds.get(0) == pageList.size() - 1) {
        left = pageList.get(displayedPageIds.get(0));
      } else if (displayedPageIds.size() == 1) {
        right = pageList.get(displayedPageIds.get(0));
      }
      // Two ids fill both sides in order. Null ids, no ids or more than two ids leave both sides
      // null, which clears both indicators.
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
   * Recomputes both indicators for the pages they already hold, for example after bookmarks change
   * without a page change.
   */
  public void refreshIndicatorState() {
    leftController.updateIndicator();
    rightController.updateIndicator();
  }
}
