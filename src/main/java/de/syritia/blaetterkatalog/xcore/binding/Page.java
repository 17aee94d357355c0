/*
 * Holds one catalog page's index, id, name and thumbnail URL as public mutable fields with
 * matching accessors, built through the create factories or the constructor. Equality and hash
 * code depend on pageId alone, so pages that differ only in index, name or URL count as the same
 * in sets and maps.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import de.syritia.blaetterkatalog.android.codebase.app.bookmark.BookmarkedPage;

/**
 * "Binding" class for thumbnails.
 */
public class Page implements BookmarkedPage {

    /**
     * pageId feeds equals and hashCode, so changing it on a Page already stored in a hash-based
     * collection leaves it filed under the old hash.
     */
    public int pageIndex;
    public String pageId;
    public String pageName;
    public String thumbUrl;

    private Page() {}

    public Page(int pageIndex, String pageId, String pageName, String thumbUrl) {
        setPageIndex(pageIndex);
        setPageId(pageId);
        setPageName(pageName);
        setThumbUrl(thumbUrl);
    }

    /**
     *
     * @return create new empty thumbnail
     */

    public static Page create() {
        // The result has index 0 and null id, name and URL.
        return new Page();
    }

    public static Page create(int pageIndex, String pageId, String pageName, String thumbUrl) {
        return new Page(pageIndex, pageId, pageName, thumbUrl);
    }

    @Override
    public boolean equals(Object obj) {

        // Null ids on both sides count as equal, while null on only one side does not; ids "12"
        // and "12" are equal whatever the names.
        if (obj == this) return true;

        if (obj instanceof Page) {
            Page p2 = (Page) obj;
            if (pageId != null) {
               return (pageId.equals(p2.pageId));
            }

            if (p2.pageId == null) {
               return true;
            }

            return false;

        }
        return false;
    }

    public String getPageId() {
        return pageId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public String getPageName() {
        return pageName;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    @Override
    public int hashCode() {
        // Returning 0 for a null id keeps this consistent with equals, which treats two null ids
        // as equal.
        if (pageId != null) {
            return pageId.hashCode();
        }
        return 0;
    }

    /**
     * Assigns all four fields directly, with the same effect as calling the four setters.
     */
    public void set(int pageIndex, String pageId, String pageName, String thumbUrl) {
        this.pageIndex = pageIndex;
        this.pageId = pageId;
        this.pageName = pageName;
        this.thumbUrl = thumbUrl;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    @Override
    public String toString() {
        return "Page " + getPageIndex() +
                "  pageId: " + getPageId() +
                "  pageName: " + getPageName() +
                "   url: " + getThumbUrl() +
                "  uri: " + getThumbUrl();
    }
}
