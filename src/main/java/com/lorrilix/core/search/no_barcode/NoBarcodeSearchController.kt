/*
 * Adds a search button and a search view for products without barcodes to an activity, then
 * connects the view, the activity-scoped ViewModel and the cart. The ViewModel's LiveData results
 * are passed on to the view, and the view's listener callbacks are turned into ViewModel, cart,
 * tutorial and navigation calls. Showing and hiding set isShowingNoBarcodeSearch, move focus
 * between the scanner and the search, and register or remove this controller as a back-stack
 * handler. Cart, overlay and scanner calls go through the optional Dependencies and are skipped
 * until injectDependencies supplies them.
 */
package com.lorrilix.core.search.no_barcode

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.lorrilix.core.IntentProvider
import com.lorrilix.core.R
import com.lorrilix.core.cart.CartItem
import com.lorrilix.core.cart.CartQuantityController
import com.lorrilix.core.main.ControllerCompatActivity
import com.lorrilix.core.main.FragmentBackStackHelper
import com.lorrilix.core.main.ScreenViewTracker
import com.lorrilix.core.main.ViewInserter
import com.lorrilix.core.overlay.OverlayController
import com.lorrilix.core.product.ProductDetailsPresentationContext
import com.lorrilix.core.scanning.ScanController
import com.lorrilix.core.search.category.Category
import com.lorrilix.core.search.no_barcode.special_input.AddToCartActionView
import com.lorrilix.core.support.FragmentBackStackManager
import com.lorrilix.core.tracking.ScreenViewTrackable
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import com.lorrilix.core.tutorial.TutorialCoordinator
import com.lorrilix.core.tutorial.TutorialEvent
import com.lorrilix.core.tutorial.TutorialEventInfoKey
import com.lorrilix.core.tutorial.TutorialSource
import com.lorrilix.core.ui_datamodel.UIProductWithQuantity
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImages
import com.lorrilix.util.thread.ThreadUtils

class NoBarcodeSearchController
/**
 * Java callers may omit fragmentBackStackHelper. It defaults to the activity's helper only when
 * the activity is a ControllerCompatActivity; otherwise it is null and back-stack registration is
 * skipped.
 */
@JvmOverloads
constructor(
        private val activity: AppCompatActivity,
        private val noBarcodeSearchViewInserter: NoBarcodeSearchViewInserter,
        noBarcodeSearchViewButtonInserter: NoBarcodeSearchViewButtonInserter,
        private val fullScreenViewInserter: ViewInserter,
        private val screenViewTracker: ScreenViewTracker,
        private val fragmentBackStackHelper: FragmentBackStackHelper? = (activity as? ControllerCompatActivity)?.getBackStackHelper()
)
    : NoBarcodeSearchView.NoBarcodeSearchListener,
        FragmentBackStackManager.BackStackHandler,
        ScreenViewTrackable,
        TutorialSource {

    // Scoped to the activity, so the ViewModel outlives configuration changes and is shared with
    // any other code that requests it from the same activity.
    private val viewModel = ViewModelProvider(activity).get(NoBarcodeSearchViewModel::class.java)

    // Set only while a quantity input overlay is open; both goBack and onBackPressed close it
    // before doing anything else.
    private var addToCartActionView: AddToCartActionView? = null
    private val startSearchButton: AppCompatButton =
            LayoutInflater.from(activity).inflate(R.layout.lorrilix_core_content_search_start_btn, null, false) as AppCompatButton
    private val searchLyt: NoBarcodeSearchView

    // Guard flag checked by showNoBarcodeSearch and hideNoBarcodeSearch, so repeated show or hide
    // calls do nothing.
    private val mutableIsShowingNoBarcodeSearch: MutableLiveData<Boolean>
    private var dependencies: Dependencies? = null
    val isShowingNoBarcodeSearch: LiveData<Boolean>
        get() = mutableIsShowingNoBarcodeSearch

    init {
        startSearchButton.setLorrilixImages(LorrilixImage.SEARCH_COLORED)
        noBarcodeSearchViewButtonInserter.addShowNoBarcodeSearchButton(startSearchButton)
        startSearchButton.setOnClickListener { view ->
            Track.screenView(TrackingEvent.ScreenView.Search(TrackingEvent.ScreenView.Search.Source.NO_BARCODE_SEARCH))
            // Disabled so repeated taps cannot start a second show; hideNoBarcodeSearch enables it
            // again.
            startSearchButton.isEnabled = false
            dependencies?.overlayController?.onHide()
            showNoBarcodeSearch()
        }

        searchLyt = NoBarcodeSearchView(activity)
        searchLyt.id = View.generateViewId()
        noBarcodeSearchViewInserter.addNoBarcodeSearchView(searchLyt)
        // Hidden without animation right after insertion, so the first show starts from a hidden
        // state.
        searchLyt.hide(false)

        searchLyt.setNoBarcodeListener(this)

        // Must be assigned before the observers below, because an observer can fire right away and
        // onSearchAvailabilityChanged reads this flag through hideNoBarcodeSearch.
        mutableIsShowingNoBarcodeSearch = MutableLiveData(false)

        viewModel.categories.observe(activity) { resource -> searchLyt.showCategoriesResult(resource) }
        viewModel.category.observe(activity) { listResource -> searchLyt.showCategoryResults(listResource) }
        viewModel.noBarcodeSearchItems.observe(activity) { listResource -> searchLyt.showSearchResults(listResource) }
        viewModel.missingSearchQueryChars.observe(activity) { showMissingChars(it) }
        viewModel.noBarcodeSearchAvailable.observe(activity) { onSearchAvailabilityChanged(it) }
        // Delivers the product that getAddToCartActionProduct resolves; it is dropped when no
        // input overlay is open.
        viewModel.addToCartActionProduct.observe(activity) { weightProduct -> addToCartActionView?.showResolution(weightProduct) }
    }

    // Closes an open input overlay first, then goes from a category page back to the category
    // list, and otherwise hides the search. Unlike onBackPressed it does not check visibility and
    // returns nothing.
    fun goBack() {
        addToCartActionView?.hide {
            addToCartActionView = null
        } ?: run {
            when {
                searchLyt.canGoBack() -> searchLyt.showCategories()
                else -> hideNoBarcodeSearch()
            }
        }
    }

    /**
     * Hides NoBarcodeSearch and cancels searching. When [animated] is set to `true`,
     * hiding will be performed with an animation.
     */
    @JvmOverloads
    fun hideNoBarcodeSearch(animated: Boolean = true) {
        // If we're already hidden, we don't need to do anything
        if (isShowingNoBarcodeSearch.value == false) return

        // Cleared before anything else, so a delayed show runnable still pending from
        // showNoBarcodeSearch sees false and does not show the view.
        mutableIsShowingNoBarcodeSearch.value = false
        viewModel.cancelSearching()
        startSearchButton.isEnabled = true
        // The pivot is the button's horizontal center and top edge, so the view animates toward
        // the button that opened it.
        searchLyt.setPivot(startSearchButton.x + startSearchButton.width / 2, startSearchButton.y)
        // Scan focus comes back only after the hide has finished.
        searchLyt.hide(animated) { regainScanFocus() }

        // Removed so later back presses are no longer routed to this controller.
        fragmentBackStackHelper?.removeBackStackListener(this)
    }

    @JvmOverloads
    fun showNoBarcodeSearch(animated: Boolean = true) {
        if ( isShowingNoBarcodeSearch.value == true ) return

        // Set before the delayed runnable runs, so a hide that arrives within those 100 ms cancels
        // the show.
        mutableIsShowingNoBarcodeSearch.setValue(true)
        viewModel.loadCategories()
        searchLyt.setPivot(startSearchButton.x + startSearchButton.width / 2, startSearchButton.y)

        // The scanner gives up focus while the search view covers it; regainScanFocus gives it
        // back after hiding.
        dependencies?.scanController?.onFocusLost()

        val runnable = Runnable {
            if (isShowingNoBarcodeSearch.value != true) return@Runnable
            searchLyt.show(animated)
            fragmentBackStackHelper?.moveBackStackHandlerToTop(this)
        }

        // When animated, the view appears after a 100 ms delay on the UI thread; otherwise it
        // appears right away.
        if ( animated ) ThreadUtils.delayedOnUiThread(100, runnable)
        else runnable.run()
    }

    // Each call builds a new input overlay. Confirming a value asks the ViewModel to resolve the
    // product, and the addToCartActionProduct observer passes the result to showResolution. Once
    // the overlay reports success, the product is added to the cart and remembered as recently
    // added.
    override fun onAddActionInputProductToCart(uiProductWithQuantity: UIProductWithQuantity) {
        addToCartActionView = AddToCartActionView(activity)
        val product = uiProductWithQuantity
        addToCartActionView?.setProductDetails(product)
        addToCartActionView?.addToCartActionListener = (object: AddToCartActionView.AddToCartActionListener{
                override fun onConfirmInput(value: Int) {
                    viewModel.getAddToCartActionProduct(product, value)
                }

                override fun onSuccessShown(productId: String) {
                    viewModel.addWeightProductToCart(productId)
                    viewModel.saveRecentlyAddedProduct(uiProductWithQuantity)
                    addToCartActionView = null
                }

                override fun onCancel() {
                    addToCartActionView = null
                }
            })

        // Inserted into the full-screen container before show is called.
        fullScreenViewInserter.insertView(addToCartActionView!!)
        addToCartActionView?.show()
    }

    override fun onAddItemToCart(uiProductWithQuantity: UIProductWithQuantity, view: ImageView, ageVerificationBadgeView: View?, quantityView: View?) {
        // Skipped when no dependencies are injected; the recently-added save and the tutorial
        // event below still run in that case.
        dependencies?.cartQuantityController?.addToCart(uiProductWithQuantity.productId, CartItem.Source.SEARCH, null, false, view, null, null)

        viewModel.saveRecentlyAddedProduct(uiProductWithQuantity)

        // The quantity button is included whenever it is given; the age badge is included only for
        // age-restricted products.
        val tutorialActionViews = mutableMapOf<TutorialEventInfoKey, View>()
        quantityView?.let { tutorialActionViews[TutorialEventInfoKey.QUANTITY_BUTTON] = it }
        if (uiProductWithQuantity.ageRestricted) {
            ageVerificationBadgeView?.let { tutorialActionViews[TutorialEventInfoKey.AGE_VERIFICATION_BADGE] = it }
        }
        TutorialCoordinator.instance.handleEvent(this, TutorialEvent.INCREASED_QUANTITY, tutorialActionViews)
    }

    // Returns true when the press was handled. With an overlay open, it closes the overlay and
    // returns true. On a category page, it shows the categories and returns true. With the search
    // visible, it hides it and returns true. When the search is hidden, it returns false so other
    // handlers can act.
    override fun onBackPressed(): Boolean {
        return addToCartActionView?.let {
            addToCartActionView?.hide {
                addToCartActionView = null
            }
            true
        } ?: run {
            when {
                searchLyt.canGoBack() -> {
                    searchLyt.showCategories()
                    true
                }
                searchLyt.isVisible -> {
                    hideNoBarcodeSearch()
                    true
                }
                else -> false
            }
        }
    }

    override fun onClose() {
        hideNoBarcodeSearch()
    }

    fun onPaymentDone() {
        // Checked against view visibility so the hide runs only when the search is on screen.
        if (searchLyt.isVisible) hideNoBarcodeSearch()
    }

    override fun onRemoveItemFromCart(uiProductWithQuantity: UIProductWithQuantity, view: ImageView) {
        dependencies?.cartQuantityController?.removeFromCart(uiProductWithQuantity.productId, view)
    }

    fun onResume() {
        // A screen view is recorded only while the search is showing and the tracker allows
        // tracking for this controller.
        if ( screenViewTracker.shouldTrack(this) && isShowingNoBarcodeSearch.value == true ) {
            onTrackScreen()
        }
    }

    override fun onSearchTextChanged(newQuery: String) {
        viewModel.setQuery(newQuery)
    }

    override fun onShowCategory(category: Category) {
        viewModel.loadCategory(category)
    }

    override fun onShowItemDetails(uiProductWithQuantity: UIProductWithQuantity) {
        val intentFactory = IntentProvider.productIntentFactory
        val presentationContext = ProductDetailsPresentationContext.SEARCH
        // Nothing starts when the factory refuses the search context or createIntent returns null.
        if (intentFactory.allowProductDetailsPresentation(presentationContext)) {
            val intent = IntentProvider.productIntentFactory.createIntent(activity, uiProductWithQuantity.productId, CartItem.Source.SEARCH, presentationContext, null) ?: return
            activity.startActivity(intent)
        }
    }

    override fun onTrackScreen() {
        Track.screenView(TrackingEvent.ScreenView.Search(TrackingEvent.ScreenView.Search.Source.NO_BARCODE_SEARCH))
    }

    fun reloadQuantityOfSearchItems() {
        // Quantities are reloaded only while the search view is visible.
        if (searchLyt.isVisible) viewModel.reloadQuantityOfSearchItems()
    }

    override fun repeatSearch() {
        viewModel.startSearching(false)
    }

    fun setSearchButtonClickable(clickable: Boolean) {
        // Changes only clickability; the enabled state set by show and hide stays as it is.
        startSearchButton.isClickable = clickable
    }

    fun getNoBarcodeSearchView(): NoBarcodeSearchView {
        return searchLyt
    }

    fun injectDependencies(dependencies: Dependencies?) {
        this.dependencies = dependencies
    }

    // Declared as fun interfaces so hosts can pass lambdas that place the button and the view in
    // their own layouts.
    fun interface NoBarcodeSearchViewButtonInserter {
        fun addShowNoBarcodeSearchButton(button: View)
    }

    fun interface NoBarcodeSearchViewInserter {
        fun addNoBarcodeSearchView(view: NoBarcodeSearchView)
    }

    private fun showMissingChars(chars: Int) {
        searchLyt.showMissingChars(chars)
    }

    private fun onSearchAvailabilityChanged(isAvailable: Boolean) {
        // The button is removed from the layout entirely when search is unavailable. Any open
        // search is then hidden; hideNoBarcodeSearch does nothing if the search is already hidden.
        startSearchButton.visibility = if ( isAvailable ) View.VISIBLE else View.GONE
        if (!isAvailable) {
            hideNoBarcodeSearch()
        }
    }

    private fun regainScanFocus() {
        dependencies?.scanController?.onRegainFocus()
    }

    // Collaborators supplied later through injectDependencies rather than through the constructor.
    class Dependencies(
        val cartQuantityController: CartQuantityController,
        val overlayController: OverlayController,
        val scanController: ScanController
    )
}
