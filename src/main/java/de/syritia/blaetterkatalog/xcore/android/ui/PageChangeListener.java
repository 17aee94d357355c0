package de.syritia.blaetterkatalog.xcore.android.ui;

import de.syritia.blaetterkatalog.xcore.binding.IntArray;
import de.syritia.blaetterkatalog.xcore.binding.PageArray;

/** Told when the viewer shows other pages or when the catalog's page list changes. */
public interface PageChangeListener {

    /** The indices of the pages now shown (one, or two for a spread). */
    void onDisplayedPagesChanged(IntArray displayedPageIndices);

    void onPageListChanged(PageArray pageList);
}
