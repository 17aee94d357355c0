/*
 * Fills one row of a filter list, with [kind] choosing the row type: 0 for a facet summary on the
 * root page, 1 for a category entry, anything else for a sorting radio button. The caller passes
 * the row's view binding as the first argument and its model as the second. Each case casts both
 * of them and the fragment, so a mismatch throws ClassCastException. Rows pass user input on to
 * listener objects: FilterClickListener and FilterItemClickListener for taps, chip callbacks that
 * go to the view model, and FilterCheckedChangeListener for sorting choices.
 */
package de.ralmetra.app.android.ui.search.filter

import android.view.View
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ComponentProductsFilterCategoryBinding
import de.ralmetra.app.android.databinding.ComponentSearchFilterRadioButtonBinding
import de.ralmetra.app.android.databinding.ViewHolderProductsFilterBinding
import de.ralmetra.app.android.models.search.ProductsSearchResult.Facet
import de.ralmetra.app.android.models.search.ProductsSearchResult.Sorting
import de.ralmetra.app.android.models.search.collectSelectedItems
import de.ralmetra.app.android.ui.search.filter.ProductsFilterCategoryModel.SelectionState.CHILD_IS_SELECTED
import de.ralmetra.app.android.ui.search.filter.ProductsFilterCategoryModel.SelectionState.NOT_SELECTED
import de.ralmetra.app.android.ui.search.filter.ProductsFilterCategoryModel.SelectionState.SELECTED
import de.ralmetra.app.android.ui.shared.Colors
import de.ralmetra.app.android.ui.shared.forView
import de.ralmetra.toolbox.android.text.Strings
import de.ralmetra.app.android.ui.shared.view.addRemovableChip

/**
 * Binds the rows of the filter lists, selected by [kind].
 */
class ProductsFilterAdapterBinder(
    private val fragment: Fragment,
    private val kind: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                fragment as ProductsFilterRootFragment
                p1 as ViewHolderProductsFilterBinding
                p2 as Facet

                p1.titleText.text = p2.name

                // Tapping the row opens the facet page.
                p1.root.setOnClickListener(FilterClickListener(p2))

                // Removing a chip removes that facet item through the view model (applying a
                // selected item's url deselects it).
                p1.chipGroup.removeAllViews()
                // Old chips are cleared first because a recycled holder may still carry the chips
                // of another facet; one chip is then added for each item that collectSelectedItems
                // returns.
                collectSelectedItems(p2.items).forEach { item ->
                    p1.chipGroup.addRemovableChip(item.name) { fragment.viewModel.applyChange(item.url) }
                }
            }
            1 -> {
                fragment as ProductsFilterCategoriesFragment
                p1 as ComponentProductsFilterCategoryBinding
                p2 as ProductsFilterCategoryModel

                val view = p1.root
                val countText = p1.count
                val context = view.context

                // Set background color
                val colorRes = if (p2.selectionState == SELECTED)
                    R.attr.filterCategorySelectedBackgroundColor else
                    R.attr.contentBackgroundColor
                view.setBackgroundColor(Colors.resolveThemeColor(colorRes, context))
                // The selected category gets no click listener, so tapping it again does nothing;
                // passing null also clears a listener left on the recycled view by an earlier
                // bind.
                val onClickListener = if (p2.selectionState != SELECTED)
                    FilterItemClickListener(fragment, p2) else null
                view.setOnClickListener(onClickListener)

                val nameText = p1.name
                nameText.text = p2.name

                // Set text appearance
                val textAppearanceStyleRes = when (p2.selectionState) {
                    // Unselected rows use one text style; rows that are selected or have a
                    // selected child share the other.
                    NOT_SELECTED -> 2132083534
                    CHILD_IS_SELECTED, SELECTED ->
                        2132083493
                }
                nameText.setTextAppearance(textAppearanceStyleRes)

                // Set left padding
                nameText.updatePadding(
                    left = if (p2.showAsLeafInTree) nameText.forView().dpToPx(22) else 0
                )

                countText.text = Strings.formatNumber(p2.count)
                countText.visibility = View.VISIBLE

                // Reflect the selection on the count
                countText.applySelectedState(p2.selectionState == SELECTED)

                // Set separator visibility
                p1.separator.visibility = if (p2.showSeparator) View.VISIBLE else View.GONE
            }
            else -> {
                fragment as ProductsFilterSortingFragment
                p1 as ComponentSearchFilterRadioButtonBinding
                p2 as Sorting

                p1.radioButton.text = p2.name
                // The checked state is set before the new listener is attached. A listener from an
                // earlier bind may still fire here, but FilterCheckedChangeListener acts only
                // while the button is pressed.
                p1.radioButton.isChecked = p2.isSelected

                p1.radioButton.setOnCheckedChangeListener(
                    FilterCheckedChangeListener(
                        fragment = fragment,
                        binding = p1,
                        payload = p2,
                        kind = 2
                    )
                )

                // Sorting rows never show the label.
                p1.label.visibility = View.GONE
            }
        }
    }
}
