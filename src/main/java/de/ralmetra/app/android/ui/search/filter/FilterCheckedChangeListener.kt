/*
 * Handles a user's check change on a filter row, with [kind] choosing the case: 0 for a facet item
 * shown as a checkbox, 1 for a facet item shown as a radio button, anything else for a sorting
 * option. Each case acts only while the button is pressed, so checks set from code during binding
 * are ignored. It then makes every visible row of the fragment's list unclickable and unchecks the
 * other radio buttons in the radio cases. Last, it posts a FilterTaskRunnable wrapping the action
 * to the row's root view, to run 250 ms later.
 */
package de.ralmetra.app.android.ui.search.filter

import android.os.Parcelable
import android.widget.CompoundButton
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ComponentSearchFilterCheckboxBinding
import de.ralmetra.app.android.databinding.ComponentSearchFilterRadioButtonBinding
import de.ralmetra.app.android.models.search.ProductsSearchResult.Facet
import de.ralmetra.app.android.models.search.ProductsSearchResult.Sorting

/**
 * @see ProductsFilterAdapterBinder
 */
class FilterCheckedChangeListener(
    private val fragment: Fragment,
    private val binding: ViewBinding,
    private val payload: Parcelable,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                // These casts throw ClassCastException when a caller pairs this kind with another
                // fragment, binding or payload type; ProductsFilterAdapterBinder passes kind 2,
                // which lands in the sorting branch, with a sorting fragment, radio binding and
                // Sorting.
                this.fragment as ProductsFilterFacetFragment
                this.binding as ComponentSearchFilterCheckboxBinding
                this.payload as Facet.Item
                if (buttonView.isPressed) {
                    // Only rows attached to the RecyclerView right now are touched; the lookup
                    // uses the fragment's itemLayoutResId, and the safe call skips rows without
                    // such a view.
                    this.fragment.binding.recyclerView.children.forEach { holderView ->
                        holderView.findViewById<CompoundButton>(this.fragment.itemLayoutResId)
                            ?.apply { isClickable = false }
                    }

                    val action = FacetItemClickAction(
                        item = this.payload,
                        selected = isChecked,
                        fragment = this.fragment,
                    )

                    this.binding.root.postDelayed(FilterTaskRunnable(action, 1), 250L)
                }
            }
            1 -> {
                this.fragment as ProductsFilterFacetFragment
                this.binding as ComponentSearchFilterRadioButtonBinding
                this.payload as Facet.Item
                if (buttonView.isPressed) {
                    this.fragment.binding.recyclerView.children.forEach { holderView ->
                        holderView.findViewById<CompoundButton>(this.fragment.itemLayoutResId)?.apply {
                            isClickable = false
                            // Keeps a single choice: every other visible button is unchecked,
                            // while the tapped one keeps the state that fired this callback.
                            if (this != buttonView) {
                                this.isChecked = false
                            }
                        }
                    }

                    val action = FacetItemClickAction(
                        item = this.payload,
                        selected = isChecked,
                        fragment = this.fragment,
                    )

                    this.binding.root.postDelayed(FilterTaskRunnable(action, 0), 250L)
                }
            }
            else -> {
                this.fragment as ProductsFilterSortingFragment
                this.binding as ComponentSearchFilterRadioButtonBinding
                this.payload as Sorting
                if (buttonView.isPressed) {
                    // Sorting rows are found by the fixed radio root id rather than the fragment's
                    // itemLayoutResId.
                    this.fragment.binding.recyclerView.children.forEach { holderView ->
                        holderView.findViewById<CompoundButton>(R.id.componentSearchFilterRadioButtonRoot)
                            ?.apply {
                                isClickable = false
                                if (this != buttonView) this.isChecked = false
                            }
                    }

                    val action = SortingSelectAction(this.fragment, this.payload)
                    this.binding.root.postDelayed(FilterTaskRunnable(action, 0), 250L)
                }
            }
        }
    }
}
