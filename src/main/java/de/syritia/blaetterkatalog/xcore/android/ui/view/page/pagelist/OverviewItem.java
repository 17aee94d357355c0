package de.syritia.blaetterkatalog.xcore.android.ui.view.page.pagelist;

/** One page of the page overview: index, name, thumbnail and whether it is the current page. */
public class OverviewItem {
    public final int pageIndex;
    public final String pageName;
    public final String thumbUrl;
    public boolean isSelected;

    public OverviewItem(int pageIndex, String pageName, String thumbUrl, boolean isSelected) {
        this.pageIndex = pageIndex;
        this.pageName = pageName;
        this.thumbUrl = thumbUrl;
        this.isSelected = isSelected;
    }
}
