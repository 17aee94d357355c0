/*
 * Runs one of several small UI actions chosen by an integer code, so a single Runnable type can be
 * posted for each of them. The constructor stores the target and the code, and run() casts the
 * target to the type that code expects. Codes 0 and 1 call a no-argument Kotlin function, code 2
 * scrolls a categories list to its top, and any other code resets a sorting fragment's list.
 */
package de.ralmetra.app.android.ui.search.filter;

import android.view.View;
import android.widget.CompoundButton;

import androidx.core.view.ViewGroupKt;
import androidx.recyclerview.widget.RecyclerView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.databinding.FragmentProductsCategoriesBinding;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class FilterTaskRunnable implements Runnable {
    public final int taskType;
    public final Object target;

    public FilterTaskRunnable(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.taskType;
        Object obj = this.target;
        // A target of the wrong type for its code fails with ClassCastException only when run()
        // executes, not when the object is built.
        switch (i) {
            case 0:
                ((Function0) obj).invoke();
                return;
            case 1:
                // The delayed facet action of a checkbox row, like case 0 for a radio row.
                ((Function0) obj).invoke();
                return;
            case 2:
                FragmentProductsCategoriesBinding fragmentProductsCategoriesBinding = (FragmentProductsCategoriesBinding) obj;
                fragmentProductsCategoriesBinding.recyclerView.scrollToPosition(0);
                return;
            default:
                // Scroll the sorting list to the top and make every filter box clickable again
                ProductsFilterSortingFragment fragment = (ProductsFilterSortingFragment) obj;
                RecyclerView recyclerView = fragment.getBinding().recyclerView;
                recyclerView.scrollToPosition(0);
                // getChildren covers only the row views attached to the RecyclerView at this
                // moment, not every adapter item; a row without the radio button id gives null and
                // is skipped.
                Iterator<View> it = ViewGroupKt.getChildren(recyclerView).iterator();
                while (it.hasNext()) {
                    // The sorting rows' radio button (R.id.filter_box exists nowhere).
                    CompoundButton compoundButton = (CompoundButton) it.next().findViewById(R.id.component_search_filter_radiobutton);
                    if (compoundButton != null) {
                        compoundButton.setClickable(true);
                    }
                }
                return;
        }
    }
}
