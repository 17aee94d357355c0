/*
 * Scrolls a filter sub-view's facet list back to its first row and makes the selection control in
 * each attached row clickable again. The binding supplies the RecyclerView, and the facet fragment
 * supplies the id used to find the control inside each row.
 */
package de.ralmetra.app.android.ui.search.filter;

import android.view.View;
import android.widget.CompoundButton;

import androidx.core.view.ViewGroupKt;
import androidx.recyclerview.widget.RecyclerView;

import de.ralmetra.app.android.databinding.FragmentProductsFilterSubViewBinding;

import java.util.Iterator;


public final class FacetCheckboxResetRunnable implements Runnable {
    public final FragmentProductsFilterSubViewBinding binding;
    public final ProductsFilterFacetFragment fragment;

    public FacetCheckboxResetRunnable(FragmentProductsFilterSubViewBinding fragmentProductsFilterSubViewBinding, ProductsFilterFacetFragment productsFilterFacetFragment) {
        this.binding = fragmentProductsFilterSubViewBinding;
        this.fragment = productsFilterFacetFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RecyclerView recyclerView = this.binding.recyclerView;
        // The scroll runs before the row walk, but the walk sees only rows attached now; a
        // scrolled list is not laid out again until the next layout pass.
        recyclerView.scrollToPosition(0);
        // getChildren yields the RecyclerView's attached child views only, not every adapter item,
        // so rows bound later are not changed here.
        Iterator<View> childIterator = ViewGroupKt.getChildren(recyclerView).iterator();
        while (true) {
            if (!childIterator.hasNext()) {
                return;
            }
            // The row's selection control: the facet fragment keeps its id in itemLayoutResId.
            CompoundButton compoundButton = (CompoundButton) childIterator.next().findViewById(this.fragment.getItemLayoutResId());
            // A row with no view of that id gives null and is skipped.
            if (compoundButton != null) {
                compoundButton.setClickable(true);
            }
        }
    }
}
