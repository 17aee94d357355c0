/*
 * Builds the two row binders the facet list uses, one for checkbox rows and one for radio-button
 * rows. Both do the same work on their own binding type. Each shows the item's name and selection
 * on the button and attaches a FilterCheckedChangeListener carrying the fragment, binding and
 * item. Each also shows the item's count beside the button, styled by its selection.
 */
package de.ralmetra.app.android.ui.search.filter

import de.ralmetra.app.android.databinding.ComponentSearchFilterCheckboxBinding
import de.ralmetra.app.android.databinding.ComponentSearchFilterRadioButtonBinding
import de.ralmetra.app.android.models.search.ProductsSearchResult
import de.ralmetra.toolbox.android.text.Strings

/**
 * Generates item view-holder binders.
 */
internal class FacetItemBinder(
    private val fragment: ProductsFilterFacetFragment
) {

    val checkboxBinder: (ComponentSearchFilterCheckboxBinding, ProductsSearchResult.Facet.Item) -> Unit =
        { binding: ComponentSearchFilterCheckboxBinding,
                           item: ProductsSearchResult.Facet.Item ->
        binding.checkBox.apply {
            text = item.name
            isChecked = item.isSelected
            // The listener is created anew on every bind, so a recycled row acts on the item it
            // now shows; the checkbox variant passes kind 0.
            setOnCheckedChangeListener(
                FilterCheckedChangeListener(
                    fragment = fragment,
                    binding = binding,
                    payload = item,
                    kind = 0
                )
            )
        }
        binding.label.apply {
            // The count is formatted through Strings.formatNumber.
            text = Strings.formatNumber(item.count)
            applySelectedState(item.isSelected)
        }
    }

    val radioButtonBinder: (ComponentSearchFilterRadioButtonBinding, ProductsSearchResult.Facet.Item) -> Unit =
        { binding: ComponentSearchFilterRadioButtonBinding,
                              item: ProductsSearchResult.Facet.Item ->
        binding.radioButton.apply {
            text = item.name
            isChecked = item.isSelected
            // Same as the checkbox path except for the binding type and kind 1.
            setOnCheckedChangeListener(
                FilterCheckedChangeListener(
                    fragment = fragment,
                    binding = binding,
                    payload = item,
                    kind = 1
                )
            )
        }
        binding.label.apply {
            text = Strings.formatNumber(item.count)
            applySelectedState(item.isSelected)
        }
    }
}
