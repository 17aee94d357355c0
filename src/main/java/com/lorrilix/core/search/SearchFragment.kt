/*
 * Shows the search screen: a query field, a content layout for categories and results, and a
 * category-detail panel that slides over it. Each text change is pushed to the activity-scoped
 * SearchViewModel, and the LiveData observed in onCreate (missing characters, categories, search
 * items) is rendered into the content layout. The content and category layouts call back into this
 * fragment, which forwards selections and shopping-list changes to the view model. Moving between
 * the category list and one category offsets one panel, then animates both with AdditiveAnimator
 * on the next frame. The back button goes through the view model so SearchController decides, and
 * canGoBack closes an open category first.
 */
package com.lorrilix.core.search

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider

import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import at.quaratro.common.R
import at.quaratro.common.databinding.ScFragmentSearchBinding

import com.lorrilix.core.networking.search.SearchType
import com.lorrilix.core.networking.search.response.results.ProductSearchResult
import com.lorrilix.core.search.category.Category
import com.lorrilix.core.search.category.CategoryLayout
import com.lorrilix.core.support.BaseFragment
import com.lorrilix.core.support.ui.helper.DpConverter
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import com.lorrilix.core.ui_datamodel.UIProduct
import com.lorrilix.core.ui_datamodel.UIProductWithQuantity
import com.lorrilix.util.animation.CommonAnimationStates
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.util.ViewUtils

class SearchFragment : BaseFragment(), SearchContentLayout.SearchContentListener,
    CategoryLayout.CategoryLayoutListener {

    /**
     * Holds the binding only between onCreateView and onDestroyView; reading binding outside that
     * window throws.
     */
    private var _binding: ScFragmentSearchBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the activity so SearchController observes the same instance for product details
     * and back presses.
     */
    private val viewModel: SearchViewModel by lazy {
        ViewModelProvider(requireActivity())[SearchViewModel::class.java]
    }

    private val lightStatusBarOnPrimary: Boolean by lazy {
        resources.getBoolean(R.bool.sc_needs_light_status_bar_on_primary_color)
    }

    private val lightStatusBarOnNeutral: Boolean by lazy {
        resources.getBoolean(R.bool.sc_needs_light_status_bar_on_neutral_color)
    }

    /**
     * Negative: the search list moves 40 dp to the left when a category opens, e.g. -80 px at a
     * density of 2.
     */
    private val categoryDetailsAnimationXTranslation: Float by lazy {
        -DpConverter.convertDpToPx(40f, requireContext()).toFloat()
    }

    /**
     * Exposed as plain View and read through binding, so these are valid only while the view
     * exists.
     */
    val backBtn: View get() = binding.fsBackBtn

    val editView: View get() = binding.fsSearchEdt

    val contentView: View get() = binding.fsSearchLyt

    override fun getRootView(): View = binding.fsRootLyt

    companion object {
        const val TAG = "SearchFragment"

        @JvmStatic
        fun newInstance(): SearchFragment = SearchFragment()
    }

    private fun hideKeyboard() {
        val systemService =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        systemService.hideSoftInputFromWindow(binding.fsSearchEdt.windowToken, 0)
    }

    /**
     * The category panel's width is read before posting, so it slides right by its own width, e.g.
     * 1080 px for a full-width panel.
     */
    private fun showCategories(animated: Boolean = true) {
        val categoriesWidth = binding.fsCategoryLyt.width.toFloat()
        binding.fsSearchLyt.visibility = View.VISIBLE
        binding.fsSearchLyt.translationX = categoryDetailsAnimationXTranslation
        if (lightStatusBarOnNeutral) {
            ViewUtils.setLightStatusBar(getRootView())
        }

        // Posting defers the animation until the visibility and offset changes above have been
        // laid out.
        binding.fsSearchLyt.post { showCategoriesAnimated(animated, categoriesWidth) }
    }

    private fun showCategoriesAnimated(animated: Boolean, categoriesWidth: Float) {
        // A duration of zero makes the initial call from onViewCreated jump straight to the end
        // state.
        AdditiveAnimator(if (animated) 350L else 0L)
            .target(binding.fsCategoryLyt)
            .state(CommonAnimationStates.gone(null, categoriesWidth, false))
            .target(binding.fsSearchLyt)
            .state(CommonAnimationStates.visible())
            .start()
    }

    private fun showCategory() {
        // The category panel starts one list-width to the right, then animates in while the list
        // moves to the -40 dp offset.
        val categoryWidth = binding.fsSearchLyt.width.toFloat()
        binding.fsCategoryLyt.visibility = View.VISIBLE
        binding.fsCategoryLyt.translationX = categoryWidth

        // Dark status-bar icons are restored only when the theme does not need light ones on the
        // primary colour.
        if (!lightStatusBarOnPrimary) {
            ViewUtils.clearLightStatusBar(getRootView())
        }

        binding.fsCategoryLyt.post { showCategoryAnimated() }
    }

    private fun showCategoryAnimated() {
        AdditiveAnimator(350L)
            .targets(binding.fsSearchLyt)
            .state(CommonAnimationStates.gone(null, categoryDetailsAnimationXTranslation, false))
            .target(binding.fsCategoryLyt)
            .state(CommonAnimationStates.visible())
            .start()
    }

    // Returns true when the back press was consumed by closing an open category.
    fun canGoBack(): Boolean {
        // An open category panel is closed instead of leaving the screen, and the press counts as
        // consumed.
        if (binding.fsCategoryLyt.visibility == View.VISIBLE) {
            showCategories()
            return true
        }

        // Otherwise the running search is cancelled and false lets the base controller handle the
        // back press.
        viewModel.cancelSearching()
        return false
    }


    private fun handleMissingSearchQueryChars(missingChars: Int) {
        binding.fsSearchContentLyt.showMissingChars(missingChars)
    }

    private fun handleCategoriesUpdate(response: Resource<List<Category>>) {
        binding.fsSearchContentLyt.updateCategories(response)
    }

    private fun handleAddToShoppingListResults(response: Resource<List<ProductSearchResult>>) {
        // The current field text is passed with the results so the layout can relate them to the
        // query.
        val query = binding.fsSearchEdt.text.toString()
        binding.fsSearchContentLyt.updateAddToShoppingListProductsResults(query, response)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observers are registered once per fragment instance, with the fragment itself as
        // lifecycle owner.
        viewModel.let {
            it.missingSearchQueryChars.observe(this) {
                handleMissingSearchQueryChars(it)
            }

            it.categories.observe(this) {
                handleCategoriesUpdate(it)
            }

            it.searchItems.observe(this) {
                handleAddToShoppingListResults(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here; the fragment manager adds the returned root to the container.
        _binding = ScFragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding drops the destroyed view hierarchy; any later binding access
        // throws.
        _binding = null
    }

    override fun onListsScroll() {
        hideKeyboard()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (backBtn as? ImageView)?.setLorrilixImage(LorrilixImage.BACK_ARROW_DARK)
        binding.fsClearSearchBtn.setLorrilixImage(LorrilixImage.CLOSE_DARK)

        // The toolbar's top margin equals the status-bar inset, e.g. 63 px; returning the insets
        // unconsumed lets other views receive them too.
        ViewCompat.setOnApplyWindowInsetsListener(binding.fsToolbar)
        { v, windowInsets ->
            val statusBarsHeight = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            (v.layoutParams as ViewGroup.MarginLayoutParams).topMargin = statusBarsHeight
            windowInsets
        }

        binding.fsBackBtn.setOnClickListener {
            hideKeyboard()
            // SearchController observes this signal and calls onBackPressed, which asks canGoBack
            // before default handling.
            viewModel.setBackPressed()
        }

        binding.fsSearchEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s?.toString() ?: ""
                // Empty text hides the clear button and returns the content to categories; the
                // empty query is still sent below.
                if (text.isEmpty()) {
                    binding.fsClearSearchBtn.visibility = View.GONE
                    binding.fsSearchContentLyt.showCategories()
                } else {
                    binding.fsClearSearchBtn.visibility = View.VISIBLE
                }

                viewModel.setQuery(text)
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        // Clearing the text fires onTextChanged, which hides this button and resets the query.
        binding.fsClearSearchBtn.setOnClickListener { binding.fsSearchEdt.setText("") }

        binding.fsSearchContentLyt.let {
           it.searchType = SearchContentLayout.SearchType.BASIC
           it.searchContentListener = this
        }

        binding.fsCategoryLyt.setCategoryLayoutListener(this)

        // Starts on the category list without animation; categories are requested each time the
        // view is created.
        showCategories(false)
        viewModel.loadCategories()

    }

    override fun onShowItemDetails(uiProductWithQuantity: UIProductWithQuantity) {
        hideKeyboard()
        // The view model publishes the chosen product, which SearchController turns into a details
        // screen on success.
        viewModel.selectedSearchItem(uiProductWithQuantity)
    }

    override fun onAddActionInputProductToCart(uiProductWithQuantity: UIProductWithQuantity) {}

    override fun onAddItemToCart(uiProductWithQuantity: UIProductWithQuantity, view: ImageView, ageVerificationBadgeView: View?, quantityView: View?) {}

    override fun onRemoveItemFromCart(uiProductWithQuantity: UIProductWithQuantity, view: ImageView) {}

    override fun onTrackScreen() {
        Track.screenView(TrackingEvent.ScreenView.Search(TrackingEvent.ScreenView.Search.Source.REGULAR))
    }

    override fun onTryAgain() {
        viewModel.startSearching(false)
    }

    override fun onShowItemDetails(item: ProductSearchResult) {
        // Only results of product type open details; taps on other result types do nothing.
        if (item.type == SearchType.PRODUCT) {
            hideKeyboard()
            viewModel.selectedSearchItem(item)
        }
    }

    override fun onAddToShoppingList(item: ProductSearchResult) {
        viewModel.addToShoppingList(item)
    }

    override fun onRemoveFromShoppingList(item: ProductSearchResult) {
        viewModel.removeFromShoppingList(item)
    }

    override fun onBackFromCategory() = showCategories()

    /**
     * The keyboard is hidden and the slide started before the panel gets its content and the
     * category data is requested.
     */
    override fun onShowCategory(category: Category) {
       hideKeyboard()
       showCategory()
       binding.fsCategoryLyt.content = category
       viewModel.loadCategory(category)
    }
}
