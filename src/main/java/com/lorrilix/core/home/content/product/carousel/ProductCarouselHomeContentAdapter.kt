/*
 * Adapter that turns a list of UIProduct values into product cards and forwards card taps to the
 * listener given at construction. Assigning uiProducts swaps the whole list and redraws every row.
 * onBindViewHolder hands that listener to each holder, and bindTo fills in the image, name, price
 * and offer styling, then sets the click handler. Of the listener's methods, only onItemClick is
 * ever called from here.
 */
package com.lorrilix.core.home.content.product.carousel

import com.lorrilix.core.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import at.quaratro.common.databinding.ScLayoutHomeProductCardBinding
import com.lorrilix.core.home.content.product.HomeContentItemListener
import com.lorrilix.core.networking.image.CommonImageLoader
import com.lorrilix.core.support.ui.helper.PriceFormatter
import com.lorrilix.core.ui_datamodel.UIProduct
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage

internal class ProductCarouselHomeContentAdapter(
    private val homeContentItemListener: HomeContentItemListener
) : RecyclerView.Adapter<ProductCarouselHomeContentAdapter.ProductCarouselHolder>() {

    /**
     * Setting this replaces the data and calls notifyDataSetChanged, so every visible row is
     * rebound; there are no per-item change notifications.
     */
    var uiProducts : List<UIProduct> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return uiProducts.size
    }

    private fun getItem(position: Int): UIProduct {
        return uiProducts[position]
    }

    override fun onBindViewHolder(holder: ProductCarouselHolder, position: Int) {
        val uiProduct = getItem(position)
        holder.bindTo(uiProduct, homeContentItemListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductCarouselHolder {
        // attachToParent is false because the RecyclerView adds the holder's view itself.
        val binding = ScLayoutHomeProductCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductCarouselHolder(binding)
    }

    internal inner class ProductCarouselHolder(private val binding: ScLayoutHomeProductCardBinding)
            : RecyclerView.ViewHolder(binding.root) {

        private fun handleItemClick(
            homeContentItemListener: HomeContentItemListener,
            uiProduct: UIProduct,
            view: View
        ) {

            homeContentItemListener.onItemClick(uiProduct)
        }

        fun bindTo(item: UIProduct, listener: HomeContentItemListener) {
            binding.lhpcSpecialOfferBadgeImg.setLorrilixImage(LorrilixImage.OFFER_BADGE)

            CommonImageLoader.loadProductImage(binding.lhpcIconImg, item.mainImage?.thumbnail)

            binding.productNameText.text = item.productName

            // Holders are recycled, so the price is cleared first; otherwise a product with a null
            // price would show the previous row's price.
            binding.priceText.text = null
            item.price?.let {
                // A missing basePrice is passed on as 0.0.
                binding.priceText.text = PriceFormatter.formatPricesAndStyle(it, item.basePrice
                        ?: 0.0, false)
            }

            // Resource 0 removes the background, so a recycled card that is not an offer loses the
            // offer styling.
            binding.offerBackground.setBackgroundResource(if (item.offer) R.drawable.sc_background_my_lorrilix_offer else 0)

            binding.lhpcSpecialOfferBadgeImg.visibility = if (item.offer) View.VISIBLE else View.GONE

            // A new click listener is set on each bind and captures this row's item, so a recycled
            // card reports its current product.
            binding.cardView.setOnClickListener { this@ProductCarouselHolder.handleItemClick(listener, item, it)}
        }
    }
}
