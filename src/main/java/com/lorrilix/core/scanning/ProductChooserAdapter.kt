/*
 * Shows candidate products as selectable rows and tracks which one is chosen. Replacing the list
 * redraws every row. Each row's click handler moves selectedPosition and redraws only the old and
 * new rows. Binding then draws the chosen row with a visible checkmark and a different background.
 * getSelectedProduct reads the list at selectedPosition, so callers act on whatever row was last
 * tapped.
 */
package com.lorrilix.core.scanning

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutProductChooserItemBinding
import com.lorrilix.core.networking.image.CommonImageLoader
import com.lorrilix.core.product.detail.ProductDetail
import com.lorrilix.core.support.ui.helper.PriceFormatter
import com.lorrilix.core.ui_datamodel.UIProduct
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage
import com.lorrilix.util.util.ContextProvider

class ProductChooserAdapter() : RecyclerView.Adapter<ProductChooserAdapter.ProductViewHolder>() {

    /**
     * Setting the list calls notifyDataSetChanged so every row rebinds; selectedPosition is kept
     * as it is when the list changes.
     */
    var products: List<ProductDetail> = arrayListOf()
    set(value) {
        field = value
        notifyDataSetChanged()
    }

    /**
     * Index into products of the chosen row; starting at 0 preselects the first row.
     */
    var selectedPosition: Int = 0

    override fun getItemCount(): Int {
        return products.size
    }

    override fun getItemId(position: Int): Long {
        // Derived from the hash of productId, so the same product gets the same id across list
        // replacements.
        return products[position].productId.hashCode().toLong()
    }

    fun getSelectedProduct(): ProductDetail {
        // Throws if products is empty, since there is no row at index 0.
        return products[selectedPosition]
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = products[position]
        // The selected flag is recomputed on every bind, which is why notifyItemChanged on a row
        // is enough to redraw its selection state.
        holder.bindTo(product, position == selectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val itemBinding =
            ScLayoutProductChooserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductViewHolder(itemBinding)
    }

    inner class ProductViewHolder(val itemBinding: ScLayoutProductChooserItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        init {
            // Every row uses the same checkmark, so it is set once per holder; binding only
            // toggles its visibility.
            itemBinding.checkImageView.setLorrilixImage(LorrilixImage.CHECKMARK_DARK)
        }

        fun bindTo(product: UIProduct, selected: Boolean) {
            CommonImageLoader.loadProductImage(itemBinding.productImageView, product.mainImage?.thumbnail)

            itemBinding.productItemName.text = product.productName

            // Reads adapterPosition at click time rather than the bound position. Example: row 0
            // selected, tap row 2, positionToUpdate is 0, selectedPosition becomes 2, and rows 0
            // and 2 rebind. Tapping the already selected row changes nothing.
            itemBinding.root.setOnClickListener {
                // keep the current selected position, because it will change
                val positionToUpdate = selectedPosition

                if (selectedPosition != adapterPosition) {
                    selectedPosition = adapterPosition

                    // update previous and now selected item
                    notifyItemChanged(positionToUpdate)
                    notifyItemChanged(selectedPosition)
                }
            }

            // set selection state
            itemBinding.checkImageView.visibility = if (selected) View.VISIBLE else View.INVISIBLE
            // The colour is resolved through ContextProvider.context rather than the row's own
            // context.
            itemBinding.root.setBackgroundColor(ResourcesCompat.getColor(
                ContextProvider.context.resources,
                if (selected) R.color.ue_brown_green else R.color.ue_light_gray,
                null
            ))

            // unit, price and age badge
            itemBinding.productItemUnit.text = if (product.unit.isNullOrEmpty()) "" else  product.unit
            // The separator is appended only when both unit and price exist, so a unit such as
            // "500 g" shows as "500 g • " before the price.
            if (!product.unit.isNullOrEmpty() && product.price != null) {
                itemBinding.productItemUnit.text = itemBinding.productItemUnit.text.toString() + " • "
            }

            // A null price leaves the text null; a missing basePrice falls back to the price
            // itself.
            itemBinding.productItemPrice.text = product.price?.let { price -> PriceFormatter.formatPricesAndStyle(price, product.basePrice ?: price, true) }
            itemBinding.ageVerificationBadge.setLorrilixImage(LorrilixImage.AGE_RESTRICTION_BADGE)
            // GONE frees the badge's space, while the checkmark uses INVISIBLE so rows keep their
            // layout when selection toggles.
            itemBinding.ageVerificationBadge.visibility = if (product.ageRestricted) View.VISIBLE else View.GONE
        }
    }
}
