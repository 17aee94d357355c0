package de.syritia.blaetterkatalog.xcore.android.ui.view.page.search;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One page of the search results: the page, its number of hits and the text around them.
 * Parcelable, so SearchResultFragment keeps the results in its arguments.
 */
public class SearchResultListItem implements Parcelable {
    public final int pageIndex;
    public final String pageName;
    public final String thumbUrl;
    public final int hitsPerPage;
    public final String htmlText;

    public SearchResultListItem(int pageIndex, String pageName, String thumbUrl, int hitsPerPage, String htmlText) {
        this.pageIndex = pageIndex;
        this.pageName = pageName;
        this.thumbUrl = thumbUrl;
        this.hitsPerPage = hitsPerPage;
        this.htmlText = htmlText;
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected SearchResultListItem(Parcel in) {
        this(in.readInt(), in.readString(), in.readString(), in.readInt(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pageIndex);
        dest.writeString(pageName);
        dest.writeString(thumbUrl);
        dest.writeInt(hitsPerPage);
        dest.writeString(htmlText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchResultListItem> CREATOR = new Creator<SearchResultListItem>() {
        @Override
        public SearchResultListItem createFromParcel(Parcel in) {
            return new SearchResultListItem(in);
        }

        @Override
        public SearchResultListItem[] newArray(int size) {
            return new SearchResultListItem[size];
        }
    };
}
