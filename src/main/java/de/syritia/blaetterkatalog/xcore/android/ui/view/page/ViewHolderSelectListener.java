package de.syritia.blaetterkatalog.xcore.android.ui.view.page;

import de.syritia.blaetterkatalog.xcore.android.ui.view.page.pagelist.PageViewHolder;

/** Told when a page of the overview is tapped. */
public interface ViewHolderSelectListener {

    void onSelect(PageViewHolder viewHolder);
}
