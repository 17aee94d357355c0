/*
 * Hosts the search screen's content area and switches it between a category list, a product
 * results list, a loading indicator, a missing-characters hint and an empty or error panel.
 * Callers push Resource updates into updateCategories or one of the two update…Results methods,
 * and each status maps to one private show method that hides the other views through
 * CommonAnimator. The view also acts as listener for both adapters and for the category list, and
 * passes every item action on to searchContentListener, so actions are dropped while that property
 * is null. searchType should be set before results arrive, since it decides which adapter the
 * results list uses.
 */
package com.lorrilix.core.search

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutCategorySearchBinding
import com.lorrilix.core.networking.search.response.results.ProductSearchResult
import com.lorrilix.core.search.category.AddToCartAdapter
import com.lorrilix.core.search.category.AddToShoppingListAdapter
import com.lorrilix.core.search.category.Category
import com.lorrilix.core.search.category.CategoryListLayout
import com.lorrilix.core.search.category.ShoppingListListener
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import com.lorrilix.core.ui_datamodel.UIProductWithQuantity
import com.lorrilix.util.animation.CommonAnimator
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceStatus

class SearchContentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ShoppingListListener,
    CategoryListLayout.CategoryListListener {

    /**
     * Callback contract for the host: it receives the forwarded item and category actions, plus
     * retry and list-touch events.
     */
    interface SearchContentListener : CategoryListLayout.CategoryListListener, ShoppingListListener {

        fun onTryAgain()

        /**
         * Fired on every touch event on either list (down, move, up), not only on an actual
         * scroll.
         */
        fun onListsScroll()
    }

    enum class SearchType {
        BASIC,
        NO_BARCODE
    }

    /**
     * Picks the results adapter: BASIC uses the shopping-list adapter, while NO_BARCODE and null
     * both fall through to the cart adapter.
     */
    var searchType: SearchType? = null
        set(value) {
            field = value
            when (value) {
                SearchType.BASIC -> binding.lcsSearchContentRV.adapter = addToShoppingListAdapter
                else -> binding.lcsSearchContentRV.adapter = addToCartAdapter
            }
        }

    private val binding: ScLayoutCategorySearchBinding

    /**
     * One listener instance is shared by the category list and the results list, so both report
     * touches the same way.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val onTouchListener = View.OnTouchListener(this::handleListsScroll)

    /**
     * Both adapters are created up front with this view as their listener; only the one chosen by
     * searchType is attached to the list.
     */
    private val addToShoppingListAdapter = AddToShoppingListAdapter(this)

    private val addToCartAdapter = AddToCartAdapter(this)

    var searchContentListener: SearchContentListener? = null

    /**
     * Optional external view shown together with categories or results; the loading, error and
     * empty states never hide it here.
     */
    var inputLyt: View? = null

    init {
        // Inflation must come before bind, because bind looks up the child views that were just
        // added to this layout.
        inflate(context, R.layout.sc_layout_category_search, this)
        binding = ScLayoutCategorySearchBinding.bind(this)
        binding.lcsTryAgain.ltaIconImg.setLorrilixImage(LorrilixImage.SEARCH_EMPTY)
        setBackgroundResource(R.color.sc_bg_main)
        // Category clicks come back through onShowCategory below and are then forwarded to
        // searchContentListener.
        binding.lcsCategoriesLyt.categoriesListener = this
        binding.lcsCategoriesLyt.setOnTouchListener(onTouchListener)
        binding.lcsSearchContentRV.setOnTouchListener(onTouchListener)
        binding.lcsTryAgain.ltaTryAgainBtn.setOnClickListener(this::handleTryAgain)
    }

    /**
     * The overrides below only relay adapter and category events to searchContentListener; none of
     * them changes this view's state.
     */
    override fun onAddActionInputProductToCart(uiProductWithQuantity: UIProductWithQuantity) {
        searchContentListener?.onAddActionInputProductToCart(uiProductWithQuantity)
    }

    override fun onAddItemToCart(
        uiProductWithQuantity: UIProductWithQuantity,
        view: ImageView,
        ageVerificationBadgeView: View?,
        quantityView: View?
    ) {
        searchContentListener?.onAddItemToCart(
            uiProductWithQuantity,
            view,
            ageVerificationBadgeView,
            quantityView
        )
    }

    override fun onAddToShoppingList(item: ProductSearchResult) {
        searchContentListener?.onAddToShoppingList(item)
    }

    override fun onRemoveFromShoppingList(item: ProductSearchResult) {
        searchContentListener?.onRemoveFromShoppingList(item)
    }

    override fun onRemoveItemFromCart(
        uiProductWithQuantity: UIProductWithQuantity,
        view: ImageView
    ) {
        searchContentListener?.onRemoveItemFromCart(uiProductWithQuantity, view)
    }

    override fun onShowCategory(category: Category) {
        searchContentListener?.onShowCategory(category)
    }

    override fun onShowItemDetails(item: ProductSearchResult) {
        searchContentListener?.onShowItemDetails(item)
    }

    override fun onShowItemDetails(uiProductWithQuantity: UIProductWithQuantity) {
        searchContentListener?.onShowItemDetails(uiProductWithQuantity)
    }

    fun reset() {
        // After this, showCategories sees an empty list and shows the "no products nearby" message
        // instead of categories.
        binding.lcsCategoriesLyt.categories = emptyList()
    }

    /**
     * The same inset is applied to both lists, so switching between them keeps content aligned.
     */
    fun setContentInset(inset: EdgeInsets) {
        binding.lcsCategoriesLyt.setPadding(inset.start, inset.top, inset.end, inset.bottom)
        binding.lcsSearchContentRV.setPadding(inset.start, inset.top, inset.end, inset.bottom)
    }

    fun showCategories() {
        if (binding.lcsCategoriesLyt.categories.isNotEmpty()) {
            // The animation is queued on the view's message queue, so it runs after any pending
            // layout, for example when categories were just assigned.
            binding.lcsCategoriesLyt.post(::animateShowCategories)
        } else {
            showNoContent(R.string.sc_no_products_nearby)
        }
    }

    fun showMissingChars(missingChar: Int) {
        // Zero leaves the current state untouched. For example, 3 formats the plural string with
        // the count 3 and then shows only the hint.
        if (missingChar == 0) { return }
        binding.lcsMissingCharTxt.text = resources.getQuantityString(
            R.plurals.sc_barcode_generation_tool_chars_missing,
            missingChar,
            missingChar
        )
        CommonAnimator().hideViews(binding.lcsTryAgain.ltaTryAgainLyt, binding.lcsLoadingPb, binding.lcsSearchContentRV, binding.lcsCategoriesLyt)
            .showViews(binding.lcsMissingCharTxt)
            .start()
    }

    /**
     * Handles search results for the cart flow; the list is then shown with inputLyt.
     */
    fun updateAddToCartProductsResults(
        searchTerm: String,
        resource: Resource<List<UIProductWithQuantity>>
    ) {
        when (resource.status) {
            ResourceStatus.SUCCESS -> {
                val products = resource.value ?: emptyList()
                // Tracking happens for every success, including empty or null results, which are
                // tracked as an empty list.
                Track.action(TrackingEvent.Action.Search(searchTerm, products))

                // A null or empty value keeps the adapter's previous products but hides the list
                // behind the "not found" panel.
                if (!resource.value.isNullOrEmpty()) {
                    addToCartAdapter.products = resource.value ?: emptyList()
                    showSearchResults()
                } else {
                    showNotFound()
                }
            }
            ResourceStatus.LOADING -> showLoading()
            ResourceStatus.ERROR -> showError()
            else -> Unit
        }
    }

    /**
     * Same flow as the cart variant, but it feeds the shopping-list adapter with raw search
     * results.
     */
    fun updateAddToShoppingListProductsResults(
        searchTerm: String,
        resource: Resource<List<ProductSearchResult>>
    ) {
        when (resource.status) {
            ResourceStatus.SUCCESS -> {
                Track.action(TrackingEvent.Action.Search(searchTerm, resource.value ?: emptyList()))

                if (!resource.value.isNullOrEmpty()) {
                    addToShoppingListAdapter.searchItems = resource.value ?: emptyList()
                    showSearchResults()
                } else {
                    showNotFound()
                }
            }
            ResourceStatus.LOADING -> showLoading()
            ResourceStatus.ERROR -> showError()
            else -> Unit
        }
    }

    /**
     * A successful non-empty list replaces the categories and shows them; no tracking happens
     * here.
     */
    fun updateCategories(resource: Resource<List<Category>>) {
        when (resource.status) {
            ResourceStatus.SUCCESS -> {
                if (!resource.value.isNullOrEmpty()) {
                    binding.lcsCategoriesLyt.categories = resource.value ?: emptyList()
                    showCategories()
                } else {
                    // The empty message depends on the mode: NO_BARCODE shows the empty-field
                    // hint, and BASIC or null show "no products nearby".
                    showNoContent(
                        if (searchType == SearchType.NO_BARCODE) {
                            R.string.sc_barcode_generation_tool_field_empty_message
                        } else {
                            R.string.sc_no_products_nearby
                        }
                    )
                }
            }
            ResourceStatus.LOADING -> showLoading()
            // Category errors reuse the no-content panel with retry disabled, unlike result
            // errors, which go through showError.
            ResourceStatus.ERROR -> {
                showNoContent(R.string.sc_no_products_nearby)
            }
            else -> Unit
        }
    }

    private fun animateShowCategories() {
        CommonAnimator().hideViews(
            binding.lcsSearchContentRV,
            binding.lcsLoadingPb,
            binding.lcsTryAgain.ltaTryAgainLyt,
            binding.lcsMissingCharTxt
        )
            .showViews(arrayListOf<View>().apply {
                // inputLyt goes before the categories in the list of views to show, and only when
                // it is set.
                inputLyt?.let { this.add(it) }
                this.add(binding.lcsCategoriesLyt)
            })
            .start()
    }

    private fun showError() {
        // This is the only state that enables the retry button and shows it, so only result
        // searches can be retried.
        binding.lcsTryAgain.ltaIconImg.setLorrilixImage(LorrilixImage.GENERIC_ERROR)
        binding.lcsTryAgain.messageText.setText(R.string.sc_generic_error_message)
        binding.lcsTryAgain.ltaTryAgainBtn.isEnabled = true
        CommonAnimator().hideViews(binding.lcsLoadingPb, binding.lcsCategoriesLyt, binding.lcsSearchContentRV)
            .showViews(binding.lcsTryAgain.ltaTryAgainBtn, binding.lcsTryAgain.ltaTryAgainLyt)
            .start()
    }

    private fun showLoading() {
        CommonAnimator().hideViews(
            binding.lcsCategoriesLyt,
            binding.lcsSearchContentRV,
            binding.lcsTryAgain.ltaTryAgainLyt,
            binding.lcsMissingCharTxt
        )
            .showViews(binding.lcsLoadingPb)
            .start()
    }

    private fun showNoContent(@StringRes message: Int) {
        // Shares the empty panel with showNotFound; the two differ only in icon and message.
        binding.lcsTryAgain.ltaIconImg.setLorrilixImage(LorrilixImage.SEARCH_EMPTY)
        binding.lcsTryAgain.messageText.setText(message)
        // The button is disabled as well as hidden, so a tap during the hide animation does
        // nothing.
        binding.lcsTryAgain.ltaTryAgainBtn.isEnabled = false
        showEmpty()
    }

    private fun showNotFound() {
        binding.lcsTryAgain.ltaIconImg.setLorrilixImage(LorrilixImage.GENERIC_ERROR)
        binding.lcsTryAgain.messageText.setText(R.string.sc_search_result_no_product_found)
        binding.lcsTryAgain.ltaTryAgainBtn.isEnabled = false
        showEmpty()
    }

    private fun showEmpty() {
        // The retry button is hidden here, so the panel shows only the icon and the message.
        CommonAnimator().hideViews(
            binding.lcsTryAgain.ltaTryAgainBtn,
            binding.lcsLoadingPb,
            binding.lcsSearchContentRV,
            binding.lcsCategoriesLyt,
            binding.lcsMissingCharTxt
        )
            .showViews(binding.lcsTryAgain.ltaTryAgainLyt)
            .start()
    }

    /**
     * The mirror of animateShowCategories, with the results list in place of the categories.
     */
    private fun showSearchResults() {
        CommonAnimator().hideViews(
            binding.lcsCategoriesLyt,
            binding.lcsLoadingPb,
            binding.lcsTryAgain.ltaTryAgainLyt,
            binding.lcsMissingCharTxt
        )
            .showViews(arrayListOf<View>().apply {
                inputLyt?.let { this.add(it) }
                this.add(binding.lcsSearchContentRV)
            })
            .start()
    }

    // Reports touches on the lists without consuming them
    private fun handleListsScroll(view: View, event: MotionEvent): Boolean {
        // Returning false afterwards lets the list still receive the event and scroll.
        searchContentListener?.onListsScroll()
        return false
    }

    private fun handleTryAgain(view: View) {
        // The button is enabled only in the error state, so this fires only after a failed result
        // search.
        searchContentListener?.onTryAgain()
    }
}
