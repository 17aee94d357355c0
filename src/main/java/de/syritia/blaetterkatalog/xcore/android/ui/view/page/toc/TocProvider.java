/*
 * Flattens a table-of-contents tree into an indented list of rows and finds the row that covers a
 * page. init walks the tree depth-first, then copies page names and indexes onto the rows by
 * matching page ids; the other public methods only read that list, so init must run first.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc;


import android.content.Context;

import de.syritia.blaetterkatalog.xcore.binding.Page;
import de.syritia.blaetterkatalog.xcore.binding.PageArray;
import de.syritia.blaetterkatalog.xcore.binding.TocElement;

import java.util.ArrayList;

public class TocProvider {


    private ArrayList<TocListItem> tocListItems;

    /**
     * Pre-order walk: each child's row is followed by its descendants at level + 1. The element
     * passed in gets no row, and null comes back when it has no children.
     */
    private ArrayList<TocListItem> buildTocItemList(TocElement element, int level, Context context) {
        if (element.getChildren() != null) {
            ArrayList<TocListItem> tocList = new ArrayList<>();
            for(int num = 0; num < element.getChildren().getCapacity(); num++) {
                TocElement itemInList = element.getChildren().get(num);
                TocListItem item = TocListItem.createFromTocElementWithIndent(itemInList, level, context);
                tocList.add(item);
                if(hasTocElementChildren(itemInList)) {
                    tocList.addAll(buildTocItemList(itemInList, level + 1, context));
                }

            }
            return  tocList;
        }
        return null;
    }

    /**
     * Updates rows in place; rows whose pageId matches no page keep their old values.
     */
    private ArrayList<TocListItem> expandTocItemsWithPageInformation(ArrayList<TocListItem> tocList, PageArray pageArray) {
        Page page;
        for(TocListItem tocItem: tocList) {
            page = findPageByPageId(tocItem.pageId, pageArray);
            if(page != null) {
                tocItem.pageName = page.pageName;
                tocItem.pageIndex = page.pageIndex;
            }
        }
        return tocList;
    }

    private Page findPageByPageId(String pageId, PageArray pages) {
        for(int num =0; num < pages.size(); num++) {
            Page page = pages.get(num);
            if(page.getPageId().equals(pageId)) {
                return page;
            }
        }
        return null;
    }

    private boolean hasTocElementChildren(TocElement tocElement) {
        return ( (tocElement.getChildren() != null) && (tocElement.getChildren().getCapacity() > 0) );
    }

    /**
     * Treats the list as ordered by pageIndex and returns the last row starting at or before the
     * page: for row indexes 0, 4, 4, 10 and page 4, rows 0 and 1 fail the page < next test, so row
     * 2 is returned. Returns -1 for a null page or empty list.
     */
    public int getTocIndexForPage(Page page) {
        if(page != null && isTocAvailable()) {
            if(page.pageIndex <= tocListItems.get(0).pageIndex) {
                return 0;
            }

            if(page.pageIndex >= ((TocListItem) tocListItems.get(tocListItems.size() - 1)).pageIndex) {
                return tocListItems.size() -1;
            }

            for(int tocIndex = 0; tocIndex < tocListItems.size(); tocIndex++) {
                if(tocIndex + 1 == tocListItems.size()) {
                    return tocIndex;
                }

                if(page.pageIndex >= tocListItems.get(tocIndex).pageIndex && page.pageIndex < tocListItems.get(tocIndex + 1).pageIndex){
                    return tocIndex;
                }
            }

        }
        return -1;
    }

    public ArrayList<TocListItem> getTocList() {
        return this.tocListItems;
    }

    public void init(TocElement tocElement, PageArray pageArray, Context context) {
        // Reset first so a null tree leaves no list from an earlier call.
        tocListItems = null;
        if(tocElement != null) {
            tocListItems = buildTocItemList(tocElement, 0, context);
            if(tocListItems != null && pageArray != null && pageArray.size() > 0) {
                tocListItems = expandTocItemsWithPageInformation(tocListItems, pageArray);
            }
        }
    }

    public boolean isTocAvailable() {
        return tocListItems != null && tocListItems.size() > 0;
    }

}
