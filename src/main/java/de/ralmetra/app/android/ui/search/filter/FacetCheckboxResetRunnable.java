package de.ralmetra.app.android.ui.search.filter;

import android.view.View;
import android.widget.CompoundButton;

import androidx.core.view.ViewGroupKt$children$1;
import androidx.core.view.ViewGroupKt$iterator$1;
import androidx.recyclerview.widget.RecyclerView;

import de.ralmetra.app.android.databinding.FragmentProductsFilterSubViewBinding;

import java.util.Iterator;

import kotlin.reflect.KProperty;

/**
 * Scrolls the facet list back to the top and makes the checkbox in each attached row clickable
 * again.
 */
public final class FacetCheckboxResetRunnable implements Runnable {
    public final FragmentProductsFilterSubViewBinding binding;
    public final ProductsFilterFacetFragment fragment;

    public FacetCheckboxResetRunnable(FragmentProductsFilterSubViewBinding fragmentProductsFilterSubViewBinding, ProductsFilterFacetFragment productsFilterFacetFragment) {
        this.binding = fragmentProductsFilterSubViewBinding;
        this.fragment = productsFilterFacetFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        KProperty<Object>[] kPropertyArr = ProductsFilterFacetFragment.delegatedProperties;
        RecyclerView recyclerView = this.binding.recyclerView;
        recyclerView.scrollToPosition(0);
        // Only children attached to the RecyclerView at this moment are visited. Detached or
        // recycled rows are not touched.
        Iterator it = new ViewGroupKt$children$1(recyclerView).iterator();
        while (true) {
            ViewGroupKt$iterator$1 childIterator = (ViewGroupKt$iterator$1) it;
            if (!childIterator.hasNext()) {
                return;
            }
            CompoundButton compoundButton = (CompoundButton) ((View) childIterator.next()).findViewById(this.fragment.checkBoxId);
            // Rows with no view carrying checkBoxId are skipped.
            if (compoundButton != null) {
                compoundButton.setClickable(true);
            }
        }
    }
}
