/*
 * Binds one ProductListItem into a product card: product and energy-label images through Picasso,
 * text labels, favorite state, two price rows, rating, a promoted badge and two flag slots. The
 * constructor injects Picasso and builds two PriceViewControllers. One covers the plain sale price
 * container. The other covers the before-price container, which also owns the strike-through and
 * before-price views. bind stores the item, then sets every view from it and from the row's
 * ProductFlagsAbsentVisibilities; a null item returns early and leaves the views as they were.
 * Subclasses supply isAdditionalInfoShown, may override origin, and may add work in onBindExtras,
 * which runs after the prices and rating are set.
 */
package de.ralmetra.app.android.ui.promotion

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.squareup.picasso.Picasso
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.instance as remoteConfig
import de.ralmetra.app.android.business.persistence.promotion.PromotionV2
import de.ralmetra.app.android.models.product.HasLegalProperties
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.ui.shared.RatingModel
import de.ralmetra.app.android.ui.shared.Visibility
import de.ralmetra.app.android.ui.shared.view.RatingView
import de.ralmetra.app.android.ui.system.injector
import javax.inject.Inject

abstract class AbstractProductViewHolder(
    protected val bindings: ProductListItemBindings
) : PromotionOverviewAdapter.ViewHolder(bindings.rootView) {

    /**
     * Filled by the injector call in init, so it is set before bind can run.
     */
    @Inject protected lateinit var picasso: Picasso

    /**
     * Last item given to bind; it stays null until the first bind and becomes null again when bind
     * gets null.
     */
    var item: ProductListItem? = null

    private val salePriceController: PriceViewController
    private val salePriceBeforeController: PriceViewController

    init {
        injector.injectAbstractProductViewHolder(this)
        bindings.salePriceContainer.let { binding ->
            salePriceController =
                PriceViewController(
                    root = binding.root,
                    salePriceView = binding.salePrice,
                    salePriceCentView = binding.salePriceCent,
                    salePriceCurrencyView = binding.salePriceCurrency,
                    strikeThroughView = null,
                    salePriceBeforeView = null
                )
        }
        // Only this controller gets strike-through and before-price views, which makes
        // PriceViewController read salePrice instead of price and lets it show a promotion label
        // when there is no price.
        bindings.salePriceBeforeContainer.let { binding ->
            salePriceBeforeController =
                PriceViewController(
                    root = binding.root,
                    salePriceView = binding.salePrice,
                    salePriceCentView = binding.salePriceCent,
                    salePriceCurrencyView = binding.salePriceCurrency,
                    strikeThroughView = binding.strikeThrough,
                    salePriceBeforeView = binding.salePriceBefore
                )
        }

        // Both listeners wrap this holder and differ only in the second argument, 0 for the
        // favorite icon and 1 for the card layout.
        bindings.favorite.setOnClickListener(PromotionClickListener(this, 0))
        bindings.itemLayout.setOnClickListener(PromotionClickListener(this, 1))
    }

    /**
     * visibilities is the row data from the adapter's grid; when it is null both labels fall back
     * to GONE and both flags are hidden.
     */
    fun bind(item: ProductListItem?, visibilities: ProductFlagsAbsentVisibilities?) {
        this.item = item
        if (this.item == null) {
            return
        }

        val position = this.item!!.shoppingListPosition

        // image
        val imageUrl = position.imageUrl
        // A null or empty URL skips loading and clears the reused view.
        if (!TextUtils.isEmpty(imageUrl)) {
            bindings.promotionImage.apply{
                val size = context.resources.getDimension(R.dimen.promotions_big_column_image_size).toInt()
                // A target width of 0 with height size makes Picasso scale to that height and keep
                // the aspect ratio; the placeholder shows until loading ends.
                picasso.load(imageUrl).resize(0, size).placeholder(R.drawable.bg_placeholder).into(this)
            }
        } else {
            picasso.cancelRequest(bindings.promotionImage)
            bindings.promotionImage.setImageDrawable(null)
        }

        // The variant image wins; the plain image URL is used when the variant is null.
        val eegImageUrl = position.eegImageUrlProvider.let { it.variantImageUrl ?: it.imageUrl }
        if (!TextUtils.isEmpty(eegImageUrl)) {
            picasso.load(eegImageUrl).into(bindings.eegImage, null)
        } else {
            // Cancelling before clearing stops a pending load for an earlier item from filling
            // this recycled view afterwards.
            picasso.cancelRequest(bindings.eegImage)
            bindings.eegImage.setImageDrawable(null)
        }

        var labelsVisibility = Visibility.GONE
        visibilities?.let {
            labelsVisibility = it.visibility
        }
        val superSparTippLabel = bindings.superSparTippLabel
        val ideenweltLabel = bindings.ideenweltLabel

        // Highlighted takes precedence over isSuperSparTipp; only when neither holds do both
        // labels follow the row's shared visibility.
        if (this.item!!.isHighlighted) {
            superSparTippLabel.visibility = View.VISIBLE
            ideenweltLabel.visibility = View.GONE
        } else {
            if (this.item!!.isSuperSparTipp) {
                superSparTippLabel.visibility = View.GONE
                ideenweltLabel.visibility = View.VISIBLE
            } else {
                superSparTippLabel.visibility = labelsVisibility.intValue
                ideenweltLabel.visibility = labelsVisibility.intValue
            }
        }

        bindings.brandLabel.text = position.brand
        bindings.promotionLabel.text = position.title.trim()
        bindings.amountLabel.apply{
            text = this@AbstractProductViewHolder.item?.validity;
            visibility = if (TextUtils.isEmpty(this@AbstractProductViewHolder.item?.validity)) View.GONE else View.VISIBLE
        }

        // favorite state
        val favorite: ImageView = bindings.favorite
        if (this.item!!.isInShoppingList) {
            favorite.isSelected = true
            favorite.setImageResource(R.drawable.ic_favorite_dark)
        } else {
            favorite.isSelected = false
            favorite.setImageResource(R.drawable.ic_favorite_outline)
        }

        // Both controllers read the same item; which price field each shows depends on whether it
        // was given a strike-through view.
        salePriceController.bind(this.item!!)
        salePriceBeforeController.bind(this.item!!)

        val rating: RatingModel? = this.item!!.ratingModel
        val ratingView: RatingView = bindings.rating
        if (rating != null) {
            ratingView.bindRating(Product.Rating.Rateable(rating.average, rating.quantity))
            ratingView.visibility = View.VISIBLE
        } else {
            ratingView.visibility = View.GONE
        }
        onBindExtras()
        bindings.titleSpacer.visibility = if (isAdditionalInfoShown) View.VISIBLE else View.GONE
        // The badge needs an item in the catalog, an overriding origin other than PROMOTIONS and
        // searchProductEANLimit of -1; with a limit of 50 it stays hidden even for a catalog item.
        val isVisible = this.item!!.isInCatalog && origin != PromotionV2.Origin.PROMOTIONS
        // The EAN limit is on unless it is -1 (the value shrinkProductEanLists treats as no cap).
        val eanLimitEnabled = remoteConfig.searchProductEANLimit != -1L
        bindings.labelPromoted.visibility = if (isVisible && !eanLimitEnabled) View.VISIBLE else View.GONE

        if (visibilities != null) {
            val flag1Visibility = visibilities.firstFlag
            val flag2Visibility = visibilities.secondFlag

            // Items that do not implement HasLegalProperties get an empty property list and take
            // the else branch.
            val legalProperties = item as? HasLegalProperties
            when {
                // A BIOCIDE property fills both flags with fixed abbreviations and ignores the
                // row's flag visibilities.
                legalProperties?.legalProperties.orEmpty().any { it.type == Product.LegalProperty.Type.BIOCIDE } -> {
                    bindings.firstFlag.apply { setText(R.string.new_campaigns_biocide_abbreviation); visibility = View.VISIBLE }
                    bindings.secondFlag.apply { setText(R.string.new_campaigns_regulated_chemical_abbreviation); visibility = View.VISIBLE }
                }

                // Other legal properties use one slot for the biocide abbreviation: the second
                // slot when the row marks it INVISIBLE, otherwise the first; the remaining slot
                // keeps the row's visibility.
                !legalProperties?.legalProperties.isNullOrEmpty() -> {
                    if (flag2Visibility == Visibility.INVISIBLE) {
                        bindings.firstFlag.visibility = flag1Visibility.intValue
                        bindings.secondFlag.apply { setText(R.string.new_campaigns_biocide_abbreviation); visibility = View.VISIBLE }
                    }
                    else {
                        bindings.firstFlag.apply { setText(R.string.new_campaigns_biocide_abbreviation); visibility = View.VISIBLE }
                        bindings.secondFlag.apply { visibility = flag2Visibility.intValue }
                    }
                }

                else -> {
                    bindings.firstFlag.visibility = flag1Visibility.intValue
                    bindings.secondFlag.visibility = flag2Visibility.intValue
                }
            }
        } else {
            bindings.firstFlag.visibility = View.GONE
            bindings.secondFlag.visibility = View.GONE
        }
    }

    internal open fun onBindExtras() {}

    protected abstract val isAdditionalInfoShown: Boolean

    /**
     * With this default the promoted badge never shows; a subclass must override it for the badge
     * to appear.
     */
    protected open val origin: PromotionV2.Origin = PromotionV2.Origin.PROMOTIONS
}
