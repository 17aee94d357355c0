package de.syritia.blaetterkatalog.xcore.android.ui.view.page;

import de.syritia.blaetterkatalog.xcore.binding.IntArray;
import de.syritia.blaetterkatalog.xcore.binding.PageArray;

/** Texts for the pages shown: "3" for one page, "2 - 3" for a spread. */
public final class PageUtils {

    private static final String SEPARATOR = " - ";

    private PageUtils() {
    }

    /** The 1-based numbers of the displayed pages; empty without pages. */
    public static String getPageIndexDisplayText(PageArray pageList, IntArray displayedPages) {
        if (pageList == null || displayedPages == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < displayedPages.size(); i++) {
            int pageIndex = displayedPages.get(i);
            if (pageIndex < 0 || pageIndex >= pageList.size()) {
                continue;
            }
            if (text.length() > 0) {
                text.append(SEPARATOR);
            }
            text.append(pageList.get(pageIndex).getPageIndex() + 1);
        }
        return text.toString();
    }

    /** The names of the displayed pages, as printed on them; empty without pages. */
    public static String getPageNameDisplayText(PageArray pageList, IntArray displayedPages) {
        if (pageList == null || displayedPages == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < displayedPages.size(); i++) {
            int pageIndex = displayedPages.get(i);
            if (pageIndex < 0 || pageIndex >= pageList.size()) {
                continue;
            }
            if (text.length() > 0) {
                text.append(SEPARATOR);
            }
            text.append(pageList.get(pageIndex).getPageName());
        }
        return text.toString();
    }
}
