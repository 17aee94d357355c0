package de.syritia.blaetterkatalog.xcore.android.ui.view.page;

import android.content.Intent;
import android.os.Parcelable;

import de.syritia.blaetterkatalog.android.codebase.app.bookmark.Bookmark;

/** The result of the bookmark list: the chosen bookmark, carried as a Parcelable extra. */
public class BookmarkResult {
    public static final String EXTRA_BOOKMARK = "bookmark";

    private final Bookmark bookmark;

    public BookmarkResult(Bookmark bookmark) {
        this.bookmark = bookmark;
    }

    public Intent toIntent() {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_BOOKMARK, (Parcelable) bookmark);
        return intent;
    }
}
