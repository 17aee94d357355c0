/*
 * Collects the views of one product card under the names AbstractProductViewHolder reads. create
 * maps the generated content binding and the outer root view onto those names.
 */
package de.ralmetra.app.android.ui.promotion

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import de.ralmetra.app.android.databinding.PromotionListItemContentBinding
import de.ralmetra.app.android.databinding.SalePriceBeforeBinding
import de.ralmetra.app.android.databinding.SalePriceBinding
import de.ralmetra.app.android.ui.shared.view.RatingView

/**
 * The constructor is private, so create is the only way to build an instance.
 */
class ProductListItemBindings private constructor(
    val rootView: View,
    val itemLayout: View,
    val titleSpacer: View,
    val amountLabel: TextView,
    val brandLabel: TextView,
    val eegImage: ImageView,
    val favorite: ImageView,
    val ideenweltLabel: View,
    val labelPromoted: ImageView,
    val salePriceBeforeContainer: SalePriceBeforeBinding,
    val promotionImage: ImageView,
    val promotionLabel: TextView,
    val rating: RatingView,
    val salePriceContainer: SalePriceBinding,
    val superSparTippLabel: View,
    val firstFlag: TextView,
    val secondFlag: TextView
) {
    /**
     * The two price containers stay whole nested bindings because the holder passes several child
     * views of each to PriceViewController; every field except rootView comes from the content
     * binding.
     */
    companion object {
        /**
         * rootView is the outer layout passed to RecyclerView. itemLayout is the content layout
         * that receives item clicks. brandLabel is the subtitle, amountLabel the validity text.
         */
        fun create(binding: PromotionListItemContentBinding, rootLayout: View): ProductListItemBindings = ProductListItemBindings(
            rootView = rootLayout,
            itemLayout = binding.contentLayout,
            titleSpacer = binding.spacer,
            amountLabel = binding.validityText,
            brandLabel = binding.subtitleText,
            eegImage = binding.eegImage,
            favorite = binding.wishlistIcon,
            ideenweltLabel = binding.ideenweltLabel,
            labelPromoted = binding.badgeImage,
            salePriceBeforeContainer = binding.salePriceBefore,
            promotionImage = binding.productImage,
            promotionLabel = binding.titleText,
            rating = binding.ratingView,
            salePriceContainer = binding.salePrice,
            superSparTippLabel = binding.superSparTippLabel,
            firstFlag = binding.firstFlag,
            secondFlag = binding.secondFlag
        )
    }
}
