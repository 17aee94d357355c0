/*
 * Shows a list row that holds a gallery of product tiers inside the lottery status list. Each
 * holder creates one gallery adapter and attaches it to its gallery at construction. On every bind
 * it only replaces that adapter's items, and each product tier gets its own inflated row and
 * holder.
 */
package de.ralmetra.app.android.ui.lottery.status

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import de.ralmetra.app.android.databinding.LotteryStatusItemProductTierViewBinding
import de.ralmetra.app.android.databinding.ViewHolderLotteryStatusItemProductsBinding
import de.ralmetra.app.android.ui.lottery.status.items.LotteryStatusProductTierItemDisplayModel
import de.ralmetra.app.android.ui.lottery.status.items.LotteryStatusProductsDisplayModel
import de.ralmetra.app.android.ui.shared.view.Gallery
import de.ralmetra.app.android.ui.shared.view.GenericAdapter
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import de.ralmetra.app.android.ui.shared.view.ListItem

@StabilityInferred(parameters = 0)
internal class LotteryStatusItemProductsViewHolder(
    binding: ViewHolderLotteryStatusItemProductsBinding
) :
    GenericViewHolder<LotteryStatusProductsDisplayModel>(binding) {
    private val galleryAdapter: MGalleryAdapter = MGalleryAdapter(0)

    class MGalleryAdapter internal constructor(i: Int) :
        GenericAdapter<LotteryStatusProductTierItemDisplayModel>(i) {
        // Every view type gets the same product tier layout and holder, because viewType is not
        // read.
        override fun createViewHolder(
            viewType: Int,
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): GenericViewHolder<LotteryStatusProductTierItemDisplayModel> {
            val itemView = LotteryStatusItemProductTierViewBinding
                .inflate(layoutInflater, parent, false)
            return LotteryStatusItemProductTierViewHolder(itemView)
        }
    }

    init {
        // The unchecked cast lets this adapter, typed for product tier items, be set on the
        // gallery taken from the binding.
        @Suppress("UNCHECKED_CAST")
        (binding.productsGallery as Gallery<LotteryStatusProductTierItemDisplayModel>)
            .adapter = galleryAdapter
    }

    override fun bind(item: ListItem) {
        val product = item as LotteryStatusProductsDisplayModel

        // Replaces the gallery's whole content with this row's products, so nothing from the
        // previous bind remains.
        galleryAdapter.items = product.products
    }
}
