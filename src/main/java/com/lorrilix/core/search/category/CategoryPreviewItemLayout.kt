/*
 * A compound view that previews one category: an optional title, a show-all control and a
 * horizontal row of items from CategoryItemAdapter. The view registers itself as the adapter's
 * listener and forwards each item event to categoryPreviewListener. Show-category requests, from
 * the button or the adapter, are turned into calls carrying the category last passed to
 * setContent.
 */
package com.lorrilix.core.search.category

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutCategoryPreviewBinding

import com.lorrilix.core.support.ui.recyclerview_decorations.ItemSpacingDecoration
import com.lorrilix.core.ui_datamodel.UIProductWithQuantity
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImages

class CategoryPreviewItemLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), CategoryItemAdapter.CategoryItemListener {
    private val binding: ScLayoutCategoryPreviewBinding
    private val categoryItemAdapter: CategoryItemAdapter
    /**
     * While this is null, every forwarded event is silently dropped.
     */
    var categoryPreviewListener: CategoryPreviewItemListener? = null
    /**
     * Stays null until setContent runs, so show-all taps before then do nothing.
     */
    private var currentCategory: Category? = null

    init {
        // Inflating with this view as root attaches the layout's children directly, which
        // bind(this) then looks up.
        LayoutInflater.from(context).inflate(R.layout.sc_layout_category_preview, this)
        binding = ScLayoutCategoryPreviewBinding.bind(this)
        categoryItemAdapter = CategoryItemAdapter(this)

        // Both flags off let children draw past this view's bounds and padding.
        clipChildren = false
        clipToPadding = false

        binding.showAllView.setLorrilixImages(end = LorrilixImage.CHEVRON_COLORED)
        binding.showAllView.setOnClickListener { showThisCategory() }

        // Spacing is added by the decoration rather than by item margins.
        binding.itemsRecyclerView.addItemDecoration(ItemSpacingDecoration(context, 0, ItemSpacingDecoration.Spacing.MEDIUM))
        binding.itemsRecyclerView.layoutManager = LinearLayoutManager(binding.itemsRecyclerView.context, RecyclerView.HORIZONTAL, false)
        binding.itemsRecyclerView.adapter = categoryItemAdapter
    }

    /**
     * Needs both a category and a listener; if either is missing, the request is ignored.
     */
    private fun showThisCategory() {
        currentCategory?.let {
            categoryPreviewListener?.onShowCategory(it)
        }
    }

    override fun onAddActionInputProductToCart(uiProductWithQuantity: UIProductWithQuantity) {
        categoryPreviewListener?.onAddActionInputProductToCart(uiProductWithQuantity)
    }

    override fun onAddItemToCart(uiProductWithQuantity: UIProductWithQuantity, view: ImageView, ageVerificationBadgeView: View?, quantityView: View?) {
        categoryPreviewListener?.onAddItemToCart(uiProductWithQuantity, view, ageVerificationBadgeView, quantityView)
    }

    override fun onRemoveItemFromCart(uiProductWithQuantity: UIProductWithQuantity, view: ImageView) {
        categoryPreviewListener?.onRemoveItemFromCart(uiProductWithQuantity, view)
    }

    /**
     * The adapter's request carries no category, so it is resolved to currentCategory, just like
     * the show-all button.
     */
    override fun onShowCategory() {
        showThisCategory()
    }

    override fun onShowItemDetails(uiProductWithQuantity: UIProductWithQuantity) {
        categoryPreviewListener?.onShowItemDetails(uiProductWithQuantity)
    }

    /**
     * Replaces all shown content; calling it again with another category also retargets show-all.
     */
    fun setContent(category: Category) {
        currentCategory = category

        binding.subtitleTextView.text = category.title
        binding.subtitleTextView.visibility = if (category.showTitle) View.VISIBLE else View.GONE

        binding.showAllView.visibility = if (category.expandable) View.VISIBLE else View.GONE

        categoryItemAdapter.allowAddingToCart = category.allowAddingToCart
        // Mirrors the show-all button's visibility, so the adapter and the header both follow
        // expandable.
        categoryItemAdapter.hasShowAll = category.expandable
        categoryItemAdapter.categoryItems = category.items
    }

    /**
     * Adds a category-level callback to the cart callbacks inherited from CartItemListener.
     */
    interface CategoryPreviewItemListener : CartItemListener {
        fun onShowCategory(category: Category)
    }
}
