/*
 * A full-screen search overlay with two panes that slide over each other: one for the search
 * input, categories and results, and one for the details of a single category. Typed text goes to
 * the listener through onSearchTextChanged. The host then sends data back through
 * showSearchResults, showCategoriesResult and showCategoryResults, which hand it to the two child
 * layouts. show and hide animate the whole view's scale and alpha around the pivot set by
 * setPivot, while showCategories and showCategory slide the panes using one shared horizontal
 * offset. Every listener call uses a safe call, so events are dropped until setNoBarcodeListener
 * supplies a listener.
 */
package com.lorrilix.core.search.no_barcode

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutNoBarcodeSearchBinding
import com.lorrilix.core.networking.search.response.results.ProductSearchResult
import com.lorrilix.core.search.EdgeInsets
import com.lorrilix.core.search.SearchContentLayout
import com.lorrilix.core.search.category.CartItemListener
import com.lorrilix.core.search.category.Category
import com.lorrilix.core.search.category.CategoryLayout
import com.lorrilix.core.support.ui.helper.DpConverter
import com.lorrilix.core.ui_datamodel.UIProductWithQuantity
import com.lorrilix.util.animation.CommonAnimationStates
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.util.ViewUtils

public class NoBarcodeSearchView
  @JvmOverloads
  public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
  ) : ConstraintLayout(context, attrs, defStyleAttr),
    SearchContentLayout.SearchContentListener,
    CategoryLayout.CategoryLayoutListener {
    // It extends CartItemListener so that cart callbacks from the child layouts can be passed
    // straight to the host.
    public interface NoBarcodeSearchListener : CartItemListener {
      public fun onSearchTextChanged(newQuery: String)

      public fun repeatSearch()

      public fun onClose()

      public fun onShowCategory(category: Category)
    }

    private lateinit var binding: ScLayoutNoBarcodeSearchBinding

    // When this is null, all forwarded events and the search text notifications are dropped.
    private var noBarcodeListener: NoBarcodeSearchListener? = null
    private val smallPadding by
      lazy { resources.getDimensionPixelSize(R.dimen.sc_content_padding_small) }

    private val lightStatusBarOnPrimary by
      lazy { resources.getBoolean(R.bool.sc_primary_is_light_status_bar) }

    private val lightStatusBarOnNeutral by
      lazy { resources.getBoolean(R.bool.sc_neutral_is_light_status_bar) }

    // A negative pixel offset, set in init to minus the pixel value of 40 dp. The search pane
    // rests at this offset while the detail pane covers it, so it moves only partly rather than a
    // full screen width.
    private var categoryDetailsAnimationXTranslation: Float = 0f

    init {
      LayoutInflater.from(context)
        .inflate(
          R.layout.sc_layout_no_barcode_search,
          this,
        )

      // Binding happens after inflate because the layout's children are attached directly to this
      // view as their root.
      binding = ScLayoutNoBarcodeSearchBinding.bind(this)

      categoryDetailsAnimationXTranslation = -DpConverter.convertDpToPx(40f, context).toFloat()

      binding.searchIcon.setLorrilixImage(LorrilixImage.SEARCH)
      binding.clearSearchTextAction.setLorrilixImage(LorrilixImage.CLOSE_DARK)
      binding.closeAction.setLorrilixImage(LorrilixImage.CLOSE_ROUND_BACKGROUND)

      // keep the search bar below the status bar
      ViewCompat.setOnApplyWindowInsetsListener(binding.layoutSearch) { view, windowInsets ->
        val insets: Insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
        // Only the top padding is replaced, so the other paddings survive repeated inset passes.
        // The insets are returned unconsumed so that other views still receive them.
        view.setPadding(view.paddingLeft, insets.top, view.paddingRight, view.paddingBottom)
        windowInsets
      }
      binding.userInput.addTextChangedListener(
        object : TextWatcher {
          override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
          ) = Unit

          override fun onTextChanged(
            nullableQuery: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
          ) {
            // A null CharSequence is treated as empty, so the reset branch below still runs.
            val query = nullableQuery?.toString() ?: ""

            // An empty query hides the clear button and returns the content layout to the category
            // list. The listener is still notified with the empty string.
            if (query.isEmpty()) {
              binding.clearSearchTextAction.visibility = GONE
              binding.searchContentLayout.showCategories()
            } else {
              binding.clearSearchTextAction.visibility = VISIBLE
            }

            noBarcodeListener?.onSearchTextChanged(query)
          }

          override fun afterTextChanged(s: Editable?) = Unit
        },
      )

      // Clearing the text fires onTextChanged with an empty query, and that handler does the reset
      // and the listener notification.
      binding.clearSearchTextAction.setOnClickListener { binding.userInput.text?.clear() }

      binding.closeAction.setOnClickListener {
        // The keyboard is hidden before the listener runs, so it is gone whatever the host does on
        // close.
        hideKeyboard()
        noBarcodeListener?.onClose()
      }

      // This enlarges the tap area of the close button inside layoutSearch by the small padding
      // dimension.
      ViewUtils.expandTouchArea(
        binding.layoutSearch,
        binding.closeAction,
        smallPadding,
      )

      // The content layout gets a reference to the input field and the NO_BARCODE mode before its
      // listener is attached.
      binding.searchContentLayout.inputLyt = binding.userInput
      binding.searchContentLayout.searchType = SearchContentLayout.SearchType.NO_BARCODE

      // input and search results
      binding.searchContentLayout.searchContentListener = this
      // categories and category items
      binding.categoryDetailsLayout.setCategoryLayoutListener(this)
    }

    public fun setNoBarcodeListener(noBarcodeSearchListener: NoBarcodeSearchListener?) {
      noBarcodeListener = noBarcodeSearchListener
    }

    @JvmOverloads
    public fun show(animated: Boolean = true) {
      if (lightStatusBarOnNeutral) {
        ViewUtils.setLightStatusBar(this)
      }

      // A duration of 0 applies the end state at once. Otherwise the view grows to full scale and
      // opacity over 250 ms around the current pivot.
      AdditiveAnimator(if (animated) 250L else 0L)
        .target(this)
        .scale(1f)
        .alpha(1f)
        .start()
      // Clearing the input goes through the text watcher, so the host receives an empty query as
      // the view opens.
      binding.userInput.text?.clear()

      // The view always reopens on the category pane, without a slide.
      showCategories(false)
    }

    @JvmOverloads
    public fun hide(
      animated: Boolean = true,
      completion: Runnable? = null,
    ) {
      if (lightStatusBarOnNeutral) {
        ViewUtils.clearLightStatusBar(this)
      }

      // The content is reset before the shrink starts. The completion runs as an end action, only
      // after the view reaches scale 0.01 and alpha 0.
      binding.searchContentLayout.reset()

      AdditiveAnimator(if (animated) 400L else 0L)
        .target(this)
        .scale(0.01f)
        .alpha(0f)
        .addEndAction { completion?.run() }
        .start()
    }

    public fun setContentInset(inset: EdgeInsets) {
      binding.apply {
        searchContentLayout.setContentInset(inset)
        categoryDetailsLayout.setContentInset(inset)
      }
    }

    // Scrolling either list hides the keyboard.
    override fun onListsScroll() {
      hideKeyboard()
    }

    override fun onAddActionInputProductToCart(uiProductWithQuantity: UIProductWithQuantity) {
      noBarcodeListener?.onAddActionInputProductToCart(uiProductWithQuantity)
    }

    override fun onAddItemToCart(
      uiProductWithQuantity: UIProductWithQuantity,
      v: ImageView,
      ageVerificationBadgeView: View?,
      quantityView: View?,
    ) {
      noBarcodeListener?.onAddItemToCart(uiProductWithQuantity, v, ageVerificationBadgeView, quantityView)
    }

    override fun onRemoveItemFromCart(
      uiProductWithQuantity: UIProductWithQuantity,
      v: ImageView,
    ) {
      noBarcodeListener?.onRemoveItemFromCart(uiProductWithQuantity, v)
    }

    override fun onTryAgain() {
      noBarcodeListener?.repeatSearch()
    }

    // Callbacks that carry a ProductSearchResult are ignored. Only the UIProductWithQuantity
    // variant of item details reaches the listener.
    override fun onShowItemDetails(item: ProductSearchResult) = Unit

    override fun onShowItemDetails(uiProductWithQuantity: UIProductWithQuantity) {
      noBarcodeListener?.onShowItemDetails(uiProductWithQuantity)
    }

    override fun onAddToShoppingList(item: ProductSearchResult) = Unit

    override fun onRemoveFromShoppingList(item: ProductSearchResult) = Unit

    public fun showCategoriesResult(resource: Resource<List<Category>>) {
      binding.searchContentLayout.updateCategories(resource)
    }

    public fun showCategoryResults(itemsResource: Resource<List<UIProductWithQuantity>>) {
      binding
        .categoryDetailsLayout
        .updateCategoryItems(itemsResource)
    }

    public fun showSearchResults(itemsResource: Resource<List<UIProductWithQuantity>>) {
      binding
        .searchContentLayout
        .updateAddToCartProductsResults("${binding.userInput.text}", itemsResource)
    }

    // This is true while the category detail pane is visible.
    public fun canGoBack(): Boolean = binding.categoryDetailsLayout.visibility == VISIBLE

    override fun onBackFromCategory() {
      showCategories(true)
    }

    // The order is: hide the keyboard, start the slide, set the pane content, then notify the
    // host. The host's items later arrive through showCategoryResults.
    override fun onShowCategory(category: Category) {
      hideKeyboard()
      showCategory()

      binding.categoryDetailsLayout.content = category

      noBarcodeListener?.onShowCategory(category)
    }

    public fun showMissingChars(missingChar: Int) {
      binding.searchContentLayout.showMissingChars(missingChar)
    }

    public fun setPivot(
      x: Float,
      y: Float,
    ) {
      this.pivotX = x
      this.pivotY = y
    }

    public fun showCategories(animated: Boolean = true) {
      // The width is read now, before the post. The search pane is made visible at the negative
      // offset so the animation starts from there.
      val widthOfCategoryLayout = getWidthOfCategory()
      binding.searchContentLayout.visibility = VISIBLE
      binding.searchContentLayout.translationX = categoryDetailsAnimationXTranslation

      if (lightStatusBarOnNeutral) {
        ViewUtils.setLightStatusBar(this)
      }

      // Posting delays the animation until after the current message-queue work, such as a pending
      // layout pass.
      binding.searchContentLayout.post {
        animateShowCategories(
          animated,
          widthOfCategoryLayout,
        )
      }
    }

    private fun getWidthOfCategory(): Float = binding.categoryDetailsLayout.width.toFloat()

    private fun animateShowCategories(
      animated: Boolean,
      widthOfCategoryLayout: Float,
    ) {
      // The detail pane's own width goes to its gone state, which mirrors showCategory starting it
      // at the search pane's width. The input background fades to fully transparent.
      AdditiveAnimator(if (animated) 350L else 0L)
        .target(binding.categoryDetailsLayout)
        .state(CommonAnimationStates.gone(null, widthOfCategoryLayout, false))
        .target(binding.searchContentLayout)
        .state(CommonAnimationStates.visible())
        .target(binding.userInputBackground)
        .alpha(0f)
        .start()
    }

    private fun hideKeyboard() {
      val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

      // The window token comes from this view, and the flags are 0.
      imm.hideSoftInputFromWindow(this.windowToken, 0)
    }

    private fun showCategory() {
      // For example, with a search pane 1080 px wide, the detail pane starts at translationX 1080,
      // just past the right edge, and then slides in.
      val widthOfCategory = binding.searchContentLayout.width.toFloat()
      binding.categoryDetailsLayout.visibility = VISIBLE
      binding.categoryDetailsLayout.translationX = widthOfCategory

      // The light status bar is cleared only when the primary color does not call for one.
      if (!lightStatusBarOnPrimary) {
        ViewUtils.clearLightStatusBar(
          this,
        )
      }

      // animateDetailScreenOpen only builds a lambda, so the animation runs when the post
      // executes, not here.
      binding.categoryDetailsLayout.post(
        animateDetailScreenOpen(
          animated = true,
        ),
      )
    }

    // When run, the returned lambda moves the search pane to its gone state at the negative
    // offset, brings the detail pane to visible, and dims the input background to 0.4 alpha over
    // 350 ms.
    private fun animateDetailScreenOpen(
      animated: Boolean,
    ): () -> Unit =
      {
        AdditiveAnimator(if (animated) 350L else 0L)
          .target(binding.searchContentLayout)
          .state(CommonAnimationStates.gone(null, categoryDetailsAnimationXTranslation, false))
          .target(binding.categoryDetailsLayout)
          .state(CommonAnimationStates.visible())
          .target(binding.userInputBackground)
          .alpha(0.4f)
          .start()

        Unit
      }
  }
