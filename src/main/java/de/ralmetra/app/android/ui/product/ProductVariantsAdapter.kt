/*
 * Lists product variants with a single view type and reports taps through clickCallback. Each
 * VariantItem carries a variant and whether it is the selected one. Binding builds a
 * ProductVariantView over the row's nested binding, picks the label style and row background from
 * that flag, and parses the variant's colour string. The click listener is set on every bind, so a
 * recycled row always reports the variant it currently shows.
 */
package de.ralmetra.app.android.ui.product

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ViewHolderProductDetailsVariantBinding
import de.ralmetra.app.android.models.product.VariantModel
import de.ralmetra.app.android.ui.shared.view.GenericAdapter
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import de.ralmetra.app.android.ui.shared.view.ListItem
import timber.log.Timber

/**
 * Adapter that displays a list of variants and reports clicks on them.
 *
 * @param clickCallback the callback for click event
 */
class ProductVariantsAdapter(
    internal val clickCallback: (VariantModel) -> Unit,
) : GenericAdapter<ProductVariantsAdapter.VariantItem>(0) {

    override fun createViewHolder(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): GenericViewHolder<VariantItem> {
        return VariantViewHolder(
            ViewHolderProductDetailsVariantBinding.inflate(inflater, parent, false))
    }

    private inner class VariantViewHolder(
        private val binding: ViewHolderProductDetailsVariantBinding,
    ) : GenericViewHolder<VariantItem>(binding) {

        /**
         * The cast throws ClassCastException for any ListItem that is not a VariantItem.
         */
        override fun bind(item: ListItem) { item as VariantItem
            val context = binding.root.context
            val shellBinding = binding.root
            val variantLabelBinding = binding.variantBinding

            ProductVariantView(variantLabelBinding).apply {
                // Set and format variant label
                val shadesOfBlack by lazy {
                    ProductVariantView.Style(
                        R.style.TextAppearance_Ralmetra_Body3,
                        24f)
                }
                val style = if (item.isSelected) {
                    shadesOfBlack
                } else {
                    ProductVariantView.Style.DEFAULT
                }

                // A null colour stays null, and a malformed string is logged and gives null, which
                // is then passed to bindVariant.
                val color = item.variant.color?.let {
                    try {
                        Color.parseColor(it)
                    } catch (ex: IllegalArgumentException) {
                        Timber.e(ex)
                        null
                    }
                }

                bindVariant(item.variant.text, color, item.isSelected, style)
            }

            // Handle user interaction
            shellBinding.apply {
                // The background is set in both branches, so a recycled row never keeps the
                // highlight of a previously selected item.
                setBackgroundColor(if (item.isSelected) {
                    // color resource for the selected row background
                    context.getColor(R.color.product_variant_selected_background)
                } else {
                    Color.TRANSPARENT
                })
                setOnClickListener { clickCallback(item.variant) }
            }
        }
    }

    data class VariantItem(
        val variant: VariantModel,
        val isSelected: Boolean
    ) : ListItem {
        override val viewType: Int get() = VIEW_TYPE
    }

    companion object {
        private const val VIEW_TYPE = 0
    }
}
