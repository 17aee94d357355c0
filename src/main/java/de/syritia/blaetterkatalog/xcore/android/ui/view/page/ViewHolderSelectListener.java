package de.syritia.blaetterkatalog.xcore.android.ui.view.page;

import androidx.recyclerview.widget.RecyclerView;

/** Told when a page of the overview is tapped. */
public interface ViewHolderSelectListener {

    void onSelect(RecyclerView.ViewHolder viewHolder);
}
