/*
 * A vertical scroll container that builds one CategoryPreviewItemLayout per category and passes
 * each preview's cart and navigation callbacks on to categoriesListener. Assigning categories
 * clears and rebuilds all preview views. Each preview reports back to this layout, which forwards
 * the call if a listener is set, and it also records a category-details screen view when a
 * category is opened.
 */
package com.lorrilix.core.search.category

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import at.quaratro.common.databinding.ScLayoutCategoriesBinding
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import com.lorrilix.core.ui_datamodel.UIProductWithQuantity

class CategoryListLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr), CategoryPreviewItemLayout.CategoryPreviewItemListener {

    /**
     * Inflated with this as parent, so the binding's root becomes the scroll view's child.
     */
    private val binding = ScLayoutCategoriesBinding.inflate(LayoutInflater.from(context), this)

    var categoriesListener: CategoryListListener? = null
    var categories: List<Category> = emptyList()
        set(value) {
            field = value
            // Old previews are removed before new ones are added, so reassigning does not append
            // duplicates.
            binding.categoriesLayout.removeAllViews()

            value.forEach { category ->
                binding.categoriesLayout.addView(
                    CategoryPreviewItemLayout(context).apply {
                        // Previews report to this layout rather than to categoriesListener
                        // directly, so tracking happens here and the listener can be replaced
                        // after the previews exist.
                        categoryPreviewListener = this@CategoryListLayout
                        setContent(category)
                    }
                )
            }
        }

    init {
        // Lets children draw outside their bounds and into the padding instead of being cut off.
        clipChildren = false
        clipToPadding = false
    }

    override fun onAddActionInputProductToCart(uiProductWithQuantity: UIProductWithQuantity) {
        // With no listener set, cart actions are dropped.
        categoriesListener?.onAddActionInputProductToCart(uiProductWithQuantity)
    }

    override fun onAddItemToCart(
        uiProductWithQuantity: UIProductWithQuantity,
        view: ImageView,
        ageVerificationBadgeView: View?,
        quantityView: View?
    ) {
        categoriesListener?.onAddItemToCart(uiProductWithQuantity, view, ageVerificationBadgeView, quantityView)
    }

    override fun onRemoveItemFromCart(uiProductWithQuantity: UIProductWithQuantity, view: ImageView) {
        categoriesListener?.onRemoveItemFromCart(uiProductWithQuantity, view)
    }

    override fun onShowCategory(category: Category) {
        categoriesListener?.onShowCategory(category)
        // The screen view is tracked even when no listener is set.
        Track.screenView(TrackingEvent.ScreenView.CategoryDetails(category.title, category.id))
    }

    override fun onShowItemDetails(uiProductWithQuantity: UIProductWithQuantity) {
        categoriesListener?.onShowItemDetails(uiProductWithQuantity)
    }

    /**
     * Adds category navigation to the cart callbacks.
     */
    interface CategoryListListener : CartItemListener {
        fun onShowCategory(category: Category)
    }
}
