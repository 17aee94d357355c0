/*
 * Implements AddToCartProductLayout as a product row with an image, title, price, age badge and
 * cart quantity button. bindProduct resets every state-dependent view, then shows the ones that
 * match the product's resolution state; updatePrice and updateQuantity change parts of a row that
 * is already bound. Quantity button clicks go to the listener given to setCartQuantityListener.
 * After each click, quantity update or bind, the title and price padding is recomputed from the
 * button's current width.
 */
package com.lorrilix.core.views.list_items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible

import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutAddToCartItemBinding

import com.lorrilix.core.support.extensions.loadProductImage
import com.lorrilix.core.support.ui.helper.PriceFormatter
import com.lorrilix.core.ui_datamodel.ResolutionState
import com.lorrilix.core.views.quantity.CartQuantityLayout
import com.lorrilix.core.views.quantity.CartQuantityLayoutListener
import com.lorrilix.core.views.quantity.QuantityButton
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage

class DefaultAddToCartProductLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), AddToCartProductLayout {

    private val defaultPadding by lazy { resources.getDimensionPixelSize(R.dimen.sc_default_margin) }

    private val binding: ScLayoutAddToCartItemBinding
    /**
     * Stays null until setCartQuantityListener is called; clicks before that are not forwarded,
     * though the padding still updates.
     */
    private var cartQuantityLayoutListener: CartQuantityLayoutListener? = null

    override val view: View
        get() = this

    init {
        binding = ScLayoutAddToCartItemBinding.inflate(LayoutInflater.from(context), this)

        binding.laciAgeBadgeImg.setLorrilixImage(LorrilixImage.AGE_RESTRICTION_BADGE)

        clipChildren = false
        clipToPadding = false
        setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding)

        // Each click first notifies the listener and then re-pads the text to the button's current
        // width.
        binding.laciCartQuantityBtn.quantityButtonListener = (object : QuantityButton.QuantityButtonListener {
            override fun onIncreaseClick() {
                cartQuantityLayoutListener?.onIncreaseClick(
                    productImageView = binding.laciIconImg,
                    ageVerificationBadgeView = null,
                    quantityView = binding.laciCartQuantityBtn
                )
                updateBaseLayoutPadding()
            }

            override fun onDecreaseClick() {
                cartQuantityLayoutListener?.onDecreaseClick(productImageView = binding.laciIconImg)
                updateBaseLayoutPadding()
            }
        })

        binding.laciRemoveBtn.setOnClickListener {
            cartQuantityLayoutListener?.onRemove()
        }
    }

    // Keeps the title and price clear of the quantity button's current width.
    private fun updateBaseLayoutPadding(animated: Boolean = false) {
        // Right padding is the button's width truncated to an Int plus defaultPadding: a width of
        // 96.7 px with 16 px padding gives 112 px. A duration of 0 applies it at once; 300 ms is
        // used only when animated is true.
        AdditiveAnimator()
            .targets(binding.laciTitleTxt, binding.laciPriceTxt)
            .setDuration(if (animated) 300 else 0)
            .rightPadding(binding.laciCartQuantityBtn.currentWidth.toInt() + defaultPadding)
            .start()
    }

    override fun bindProduct(productData: AddToCartProductLayoutData) {
        val uiProducts = productData.uiProductWithQuantity

        binding.laciIconImg.loadProductImage(uiProducts.mainImage?.thumbnail)

        binding.laciTitleTxt.text = uiProducts.productName
        // Cleared so that only the RESOLVED branch, or a later updatePrice, shows a price; no
        // other state keeps the previous product's price.
        binding.laciPriceTxt.text = null

        binding.laciCartQuantityBtn.setup(uiProducts, animated = false, productData.quantityMode)

        // Everything state-dependent is hidden first, so a rebound row carries no visibility over
        // from its previous product.
        binding.laciCartQuantityBtn.isGone = true
        binding.laciRemoveBtn.isGone = true
        binding.laciLoadingProgress.isGone = true
        binding.laciOfflineInfo.isGone = true
        // The age badge follows ageRestricted alone, whatever the resolution state.
        binding.laciAgeBadgeImg.isVisible = productData.uiProductWithQuantity.ageRestricted

        // LOADING shows the button with progress, RESOLVED the button with a price, NOT_RESOLVED
        // the button with offline info, and ERROR only the remove button; any other state leaves
        // all four hidden.
        when (uiProducts.resolutionState) {
            ResolutionState.LOADING -> {
                binding.laciCartQuantityBtn.isVisible = true
                binding.laciLoadingProgress.isVisible = true
            }
            ResolutionState.RESOLVED -> {
                binding.laciCartQuantityBtn.isVisible = true
                // A missing price or base price is formatted as 0.0.
                binding.laciPriceTxt.text = PriceFormatter.formatPricesAndStyle(
                    discounted = uiProducts.price?.toDouble() ?: 0.0,
                    base = uiProducts.basePrice?.toDouble() ?: 0.0,
                    priceBold = productData.emphasizeSingleItemPrice
                )
            }
            ResolutionState.NOT_RESOLVED -> {
                binding.laciCartQuantityBtn.isVisible = true
                binding.laciOfflineInfo.isVisible = true
            }
            ResolutionState.ERROR -> {
                binding.laciRemoveBtn.isVisible = true
            }
            else -> {
                // no-op
            }
        }

        // Not animated, so the text padding matches the button as soon as binding ends.
        updateBaseLayoutPadding()
    }

    override val ageVerificationView: View?
        get() = binding.laciAgeBadgeImg

    override val productImageView: ImageView
        get() = binding.laciIconImg

    override val quantityLayout: CartQuantityLayout?
        get() = binding.laciCartQuantityBtn

    override fun updatePrice(
        discountedPrice: Double,
        basePrice: Double?,
        priceDescription: String?,
        pricePerUnit: String?,
        priceBold: Boolean
    ) {
        binding.laciPriceTxt.text = PriceFormatter.formatPricesAndStyle(
            discounted = discountedPrice,
            base = basePrice ?: 0.0,
            priceBold = priceBold,
        )
    }

    override fun updateQuantity(quantity: Int, animated: Boolean) {
        // The padding animates together with the quantity only when animated is true.
        binding.laciCartQuantityBtn.setQuantity(quantity, animated)
        updateBaseLayoutPadding(animated)
    }

    override fun setCartQuantityListener(layoutListener: CartQuantityLayoutListener) {
        this.cartQuantityLayoutListener = layoutListener
    }
}
