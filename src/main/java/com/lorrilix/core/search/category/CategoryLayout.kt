package com.lorrilix.core.search.category

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import at.quaratro.common.databinding.ScLayoutCategoryBinding
import com.lorrilix.core.search.EdgeInsets
import com.lorrilix.core.ui_datamodel.UIProductWithQuantity
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceStatus

/**
 * Details of one category: a toolbar with its title and a back arrow, and all of its items in a
 * grid. Cart and detail events of the items and the back click go to the listener.
 */
class CategoryLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CategoryItemAdapter.CategoryItemListener {

    private val binding = ScLayoutCategoryBinding.inflate(LayoutInflater.from(context), this, true)
    private val categoryItemAdapter = CategoryItemAdapter(this).apply { hasShowAll = false }
    private var categoryLayoutListener: CategoryLayoutListener? = null

    /**
     * The category on show; its items stay until updateCategoryItems brings the loaded ones.
     */
    var content: Category? = null
        set(value) {
            field = value
            binding.categoryToolbar.title = value?.title
            categoryItemAdapter.allowAddingToCart = value?.allowAddingToCart ?: true
            categoryItemAdapter.categoryItems = value?.items ?: emptyList()
        }

    init {
        binding.categoryToolbar.setNavigationOnClickListener { categoryLayoutListener?.onBackFromCategory() }
        binding.categoryList.layoutManager = GridLayoutManager(context, SPAN_COUNT)
        binding.categoryList.adapter = categoryItemAdapter
    }

    fun setContentInset(inset: EdgeInsets) {
        binding.categoryList.setPadding(inset.start, inset.top, inset.end, inset.bottom)
    }

    fun setCategoryLayoutListener(listener: CategoryLayoutListener?) {
        categoryLayoutListener = listener
    }

    fun updateCategoryItems(itemsResource: Resource<List<UIProductWithQuantity>>) {
        if (itemsResource.status == ResourceStatus.SUCCESS) {
            val items = itemsResource.value ?: emptyList()
            content?.items = items
            categoryItemAdapter.categoryItems = items
        }
    }

    override fun onAddActionInputProductToCart(uiProductWithQuantity: UIProductWithQuantity) {
        categoryLayoutListener?.onAddActionInputProductToCart(uiProductWithQuantity)
    }

    override fun onAddItemToCart(uiProductWithQuantity: UIProductWithQuantity, view: ImageView, ageVerificationBadgeView: View?, quantityView: View?) {
        categoryLayoutListener?.onAddItemToCart(uiProductWithQuantity, view, ageVerificationBadgeView, quantityView)
    }

    override fun onRemoveItemFromCart(uiProductWithQuantity: UIProductWithQuantity, view: ImageView) {
        categoryLayoutListener?.onRemoveItemFromCart(uiProductWithQuantity, view)
    }

    override fun onShowItemDetails(uiProductWithQuantity: UIProductWithQuantity) {
        categoryLayoutListener?.onShowItemDetails(uiProductWithQuantity)
    }

    // The grid holds every item, so there is no show-all cell to open the category again.
    override fun onShowCategory() = Unit

    interface CategoryLayoutListener : CartItemListener {
        fun onBackFromCategory()
    }

    companion object {
        private const val SPAN_COUNT = 2
    }
}
