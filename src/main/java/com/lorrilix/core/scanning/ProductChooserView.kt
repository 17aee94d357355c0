/*
 * An overlay that lists candidate products and lets the user pick one to add to the cart, or
 * cancel. It inflates its own layout, hosts a ProductChooserAdapter in a vertical list and
 * forwards products to it. The close button and the back key report a cancel to the listener. The
 * add button first checks the cart limit, then reports the selected product together with that
 * row's image view. With no listener set, these events are dropped.
 */
package com.lorrilix.core.scanning

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutProductChooserBinding
import com.lorrilix.core.product.detail.ProductDetail
import com.lorrilix.core.support.ui.tooltip.Tooltip
import com.lorrilix.util.animation.CommonAnimator
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage

class ProductChooserView : ConstraintLayout {

    /**
     * Stored for callers; nothing in this view reads it.
     */
    var scannedCode: String? = null
    private val binding: ScLayoutProductChooserBinding
    private val adapter: ProductChooserAdapter
    var listener: ProductChooserViewListener? = null

    var products: List<ProductDetail> = arrayListOf()
    set(value) {
        // Forwarded to the adapter before storing, and the adapter redraws all rows on set.
        adapter.products = value
        field = value
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflated without attaching so the returned view is the layout root itself, then added
        // explicitly and bound below.
        val layoutView = LayoutInflater.from(context).inflate(R.layout.sc_layout_product_chooser, this, false)
        addView(layoutView)

        binding = ScLayoutProductChooserBinding.bind(layoutView)
        binding.buttonClose.setLorrilixImage(LorrilixImage.CLOSE_ROUND_BACKGROUND)
        binding.productsRecycler.layoutManager = LinearLayoutManager(context)
        // With no item animator, selection changes swap row states instantly instead of
        // cross-fading.
        binding.productsRecycler.itemAnimator = null
        adapter = ProductChooserAdapter()
        binding.productsRecycler.adapter = adapter
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // The custom divider is used only if the drawable resolves; otherwise the decoration keeps
        // its default.
        ContextCompat.getDrawable(context, R.drawable.divider_product_chooser_item)?.let { dividerItemDecoration.setDrawable(it) }
        binding.productsRecycler.addItemDecoration(dividerItemDecoration)

        // raise the chooser above the views behind it
        elevation = 1000F

        binding.buttonClose.setOnClickListener { listener?.onCancelSelectingProduct(this) }
        binding.addToCartButton.setOnClickListener { addSelectedProductToCart() }

        // take focus so the back key cancels the selection
        isFocusableInTouchMode = true
        // Focus is needed for the key listener below to receive the back key.
        requestFocus()
        setOnKeyListener { view, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only the release of back is consumed, so the cancel fires once per press; the
                // press-down falls through as unhandled.
                if (event.action == KeyEvent.ACTION_UP) {
                    listener?.onCancelSelectingProduct(this@ProductChooserView)
                    return@setOnKeyListener true
                }
            }

            false
        }
    }

    /**
     * Returns the inner container from the layout rather than this view.
     */
    fun getContentContainerView(): ConstraintLayout {
        return binding.contentContainerLayout
    }

    private fun addSelectedProductToCart() {
        // Example: quantityInCart 5 with maxQuantity 5 shakes the button, may show a tooltip, and
        // returns without notifying the listener.
        if (adapter.getSelectedProduct().quantityInCart >= adapter.getSelectedProduct().maxQuantity) {
            val animator = CommonAnimator()
            animator.failureShake(binding.addToCartButton).start()

            (context as? Activity)?.let { activity ->
                val maxProductsInCartMessage = context.resources.getQuantityString(
                    R.plurals.last_scan_view_text_is_gt_max_number_in_cart,
                    adapter.getSelectedProduct().maxQuantity,
                    adapter.getSelectedProduct().maxQuantity
                )
                // Anchored above the add button with the pluralised limit message, and dismissed
                // by any touch.
                val toolTip = Tooltip.Builder(activity)
                    .anchorView(binding.addToCartButton)
                    .position(Tooltip.Position.ABOVE)
                    .text(maxProductsInCartMessage)
                    .showDuration(-1L)
                    .touchDismissalMode(Tooltip.TouchDismissalMode.ALL_TOUCHES)
                    .hover(false)
                    .build()
                toolTip.show()
            }

            return
        }

        // A holder is needed because the listener receives the row's image view.
        val viewHolder = binding.productsRecycler.findViewHolderForAdapterPosition(adapter.selectedPosition)
        if (viewHolder == null) {
            // An off-screen row has no holder yet, so it is scrolled into view and looked up after layout.
            binding.productsRecycler.scrollToPosition(adapter.selectedPosition)
            // Runs after the scroll's layout pass; if the holder is still missing then, no
            // selection is reported.
            binding.productsRecycler.post {
                val laidOutHolder = binding.productsRecycler.findViewHolderForAdapterPosition(adapter.selectedPosition)
                (laidOutHolder as? ProductChooserAdapter.ProductViewHolder)?.let {
                    // The product is read again here, at the moment the posted block runs.
                    listener?.onProductSelected(adapter.getSelectedProduct(), this, it.itemBinding.productImageView)
                }
            }
            return
        }
        // The adapter only creates ProductViewHolder instances, so this cast holds.
        val imageView = (viewHolder as ProductChooserAdapter.ProductViewHolder).itemBinding.productImageView
        listener?.onProductSelected(adapter.getSelectedProduct(), this, imageView)
    }
}
