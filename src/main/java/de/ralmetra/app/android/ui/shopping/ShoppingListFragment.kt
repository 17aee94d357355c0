/*
 * A Hilt-injected fragment that shows a shopping list and, over it, a product search whose results
 * are added to the list as positions. Its view switches among three Content states (list, search
 * results, search fallback) through showContent, and isEditMode is derived from that state. The
 * injected presenter drives the list view, receives the fragment's callbacks and reports back
 * through the ShoppingListViewControl methods. The flags showShoppingListOnly, auditTrailPending
 * and syncDonePending decide, respectively, whether the next list display is forced, and whether
 * onPause pushes a sync. Result launchers are registered in onCreate. register() runs in onResume
 * and unregister() in onPause, and the @Subscribe handlers below react to bus events.
 */
package de.ralmetra.app.android.ui.shopping

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RawRes
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import de.ralmetra.app.android.ui.main.MainNavigationController.Companion.navigateToProductDetails
import de.ralmetra.app.android.ui.shared.navigateSafely
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.coupon.event.WalletChangedEvent
import de.ralmetra.app.android.business.shopping.ShoppingAuditTrailWrittenEvent
import de.ralmetra.app.android.databinding.FragmentShoppingListBinding
import de.ralmetra.app.android.domain.account.SetStoreInProfile
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.promotion.ShoppingListAction
import de.ralmetra.app.android.ui.promotion.TogglePromotionOnShoppingListEvent
import de.ralmetra.app.android.ui.shared.PlaceholderViewController
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.forContext
import de.ralmetra.app.android.ui.shared.register
import de.ralmetra.app.android.ui.shared.setOnToolbarClickListener
import de.ralmetra.app.android.ui.shared.unregister
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.showSnackbar
import de.ralmetra.app.android.ui.shopping.search.SearchResult
import de.ralmetra.app.android.ui.shopping.search.SearchResultReference
import de.ralmetra.app.android.ui.stores.StorePickerFragment
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.app.android.ui.view.RalmetraSearchView
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository
import de.ralmetra.app.persistence.util.SearchTextHelper
import de.ralmetra.app.persistence.util.concatenated
import de.ralmetra.designsystem.core.atom.infoStyle
import de.ralmetra.designsystem.core.atom.errorStyle
import de.ralmetra.toolbox.android.fragment.FragmentResultMediator
import de.ralmetra.toolbox.android.fragment.viewBinding
import de.ralmetra.toolbox.android.view.InputUtils
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import de.ralmetra.toolbox.storage.kvs.put
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.event.buildEvent

import io.reactivex.functions.Action

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

import javax.inject.Inject

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class ShoppingListFragment :
    Hilt_ShoppingListFragment(),
    ShoppingListViewControl,
    SearchResultsAdapter.SearchListCallback {

    @Inject
    lateinit var mPresenter: ShoppingPresenter

    /**
     * Assigned only in onViewCreated. showContent and updateMenuVisibility read it, so calling
     * either before the view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var shoppingAdapter: ShoppingAdapter
    /**
     * Null until the first showContent call. isEditMode treats null as not editing, so back
     * navigates up and swipe refresh stays enabled.
     */
    private var content: Content? = null
    /**
     * Registered with ShoppingActivityResultCallback kind 1, while scanProductLauncher uses kind 0
     * of the same callback class.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /** Starts the product scanner (ScannerActivity) from the search bar's scan button. */
    lateinit var scanProductLauncher: ActivityResultLauncher<Intent>

    @Inject
    lateinit var kvs: KeyValueStore

    @Inject
    lateinit var world: World

    @Inject
    lateinit var tracking: Tracking

    @Inject
    lateinit var remoteConfigHolder: RsmFamilyAndFriendsRepository

    @Inject
    internal lateinit var timeProvider: SystemTimeProvider

    @Inject
    lateinit var imageLoaderWithCoil: ImageLoaderWithCoil

    @Inject
    lateinit var setStoreInProfile: SetStoreInProfile

    /**
     * Written by the audit-trail handler on a background thread and read on the main thread in
     * onPause, so it is volatile.
     */
    @Volatile
    private var auditTrailPending = false

    /**
     * A one-shot request: the next SHOPPING_LIST showContent shows the list unconditionally,
     * scrolls it to the top if asked, and then clears the flag.
     */
    private var showShoppingListOnly: Boolean = false

    /**
     * Set by shouldShowModel. onPause only pushes a sync once a model has been offered to the
     * view.
     */
    private var syncDonePending = false

    /**
     * Bound to the fragment's view, so it is usable only while the view exists; callbacks and the
     * delayed post all go through it.
     */
    val mBinding: FragmentShoppingListBinding by viewBinding(FragmentShoppingListBinding::bind) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Result launchers must be registered before the fragment reaches STARTED, which is why
        // this happens in onCreate and not after the view exists.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ShoppingActivityResultCallback(this, 1))
        scanProductLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ShoppingActivityResultCallback(this, 0))
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter after the fragment itself is torn down; onViewCreated may have
        // attached it to a view many times before that.
        mPresenter.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity: FragmentActivity? = activity
        activity?.let {
            // The callback is bound to viewLifecycleOwner, so it is removed with each view and
            // added again when the view is recreated.
            activity.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                OnViewCreatedBackCallback(this@ShoppingListFragment)
            )
        }
        val binding = mBinding
        val toolbar = binding.toolbar
        val placeholder = binding.placeholder
        val searchView = binding.searchView
        toolbar.setTitle(R.string.shopping_list)
        toolbar.setNavigationOnClickListener {
            // Sends the toolbar arrow through the dispatcher, so it takes the same path as system
            // back and closes the search first when one is open.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // The menu must be inflated before updateMenuVisibility looks up the print item; before
        // this point findItem returns null.
        toolbar.inflateMenu(R.menu.menu_shopping_list)
        // The print item builds the list's text and shares it (the compiled ShoppingListMenuListener).
        toolbar.setOnMenuItemClickListener(ShoppingListMenuListener(this))
        toolbar.setOnToolbarClickListener {
            mBinding.shoppingList.smoothScrollToPosition(0)
        }
        toolbar.applyRespectWithDefaults()

        val shopInnovationPresenter = mPresenter
        val shoppingListView = binding.shoppingList
        // The presenter gets the list view as its display before the adapter is built with the
        // presenter, and both are then handed to the view in initialize.
        shopInnovationPresenter.display = shoppingListView
        mPresenter.setLifecycleOwner(viewLifecycleOwner)
        val context: Context = requireContext()
        shoppingAdapter =
            ShoppingAdapter(
                context,
                this,
                ShoppingAdapter.Config.create(),
                shopInnovationPresenter,
                this.kvs,
                this.world,
                this.tracking,
                this.remoteConfigHolder,
                this.timeProvider,
                this.imageLoaderWithCoil
            )

        shoppingListView.initialize(
            shopInnovationPresenter,
            shoppingAdapter
        )

        searchView.setHintText(R.string.add_search)
        searchView.setHintTextFocussed(R.string.add_search_hint)
        // Closing the search shows the list again, reloaded with what was added while searching.
        searchView.setAfterSearchClosedListener {
            onScrollTop()
            mPresenter.refreshList(false)
        }
        searchView.setOnQuerySubmitListener { binding.searchView.clearFocus() }
        val searchFocusListener = SearchFocusChangeListener(this, binding)
        searchView.setOnFocusChangeListener { view, hasFocus ->
            // Focus opens the search results (or their fallback) over the list.
            searchFocusListener.onFocusChange(view, hasFocus)
            // Pull-to-refresh is disabled while the field has focus or results are showing, so a
            // swipe over the results cannot reload the list.
            binding.swipeRefreshLayout.isEnabled = !hasFocus && !isEditMode()
        }
        // The search bar's button scans a product (ShoppingListClickListener kinds from 2).
        searchView.addButton(null, ShoppingListClickListener(this, 2))

        // The same listener class serves both the menu item and the pull-to-refresh gesture.
        binding.swipeRefreshLayout.setOnRefreshListener(ShoppingListMenuListener(this))

        setupPlaceholder(requireContext(), placeholder.root)
        // An empty list's placeholder acts as a shortcut into the search field.
        placeholder.root.setOnClickListener { focusSearchView() }

        val scroller = binding.emptyContainer
        // Stops the empty-state scroller from passing nested scroll events up to the swipe refresh
        // layout.
        scroller.isNestedScrollingEnabled = false

        // A picked store is stored in the profile, then the list reloads so its store row and contents
        // match it.
        FragmentResultMediator.setResultListener(this, StorePickerFragment.StoreSelected) { store ->
            viewLifecycleOwner.lifecycleScope.launch {
                // Runs in the view's lifecycle scope, so it is cancelled if the view is destroyed
                // before the store is saved; promotions load only after setStore returns.
                setStoreInProfile.setStore(store.id.value)
                mPresenter.loadPromotions()
            }
        }
    }

    /**
     * The control is wrapped in a new RxOnTextChangedListener and set on the search field. onPause
     * later disposes that listener's subscriptions.
     */
    override fun setSearchViewControl(control: RalmetraSearchView.RxOnTextChangedListener.Control<*>?) {
        @Suppress("UNCHECKED_CAST")
        mBinding.searchView
            .setOnTextChangedListener(RalmetraSearchView.RxOnTextChangedListener(control as RalmetraSearchView.RxOnTextChangedListener.Control<Any>))
    }

    override fun isItemSelected(id: Long): Boolean {
        // An id counts as selected exactly when the presenter already holds a position with it.
        return mPresenter.hasPosition(id)
    }

    override fun onResume() {
        super.onResume()
        mPresenter.resume()
        register()
        val binding = mBinding

        // A search left open with an empty query is closed on return, so the user comes back to
        // the list and not to a blank result page.
        if (isEditMode() && TextUtils.isEmpty(binding.searchView.getQuery())) {
            binding.searchView.closeSearch()
        }
        binding.searchResultsView.setSearchListCallback(this)
        mPresenter.loadPromotions()
    }

    /**
     * Runs 5000 ms after the first audit-trail event, reopening the window in which onPause may
     * sync.
     */
    override fun onResume2() {
        auditTrailPending = false
    }

    override fun onPause() {
        super.onPause()
        mPresenter.pause()
        unregister()
        val binding = mBinding

        // Sync happens only if a model was shown and no audit trail was written in the last 5 s.
        // For example, an event at 0 s followed by a pause at 3 s skips the sync, while a pause at
        // 6 s performs it.
        if (!auditTrailPending && syncDonePending) {
            // The presenter's push of local changes (its success logs "Changes pushed to server").
            mPresenter.syncShoppingList()
        }

        val searchView = binding.searchView
        (searchView.textChangedListener as? RalmetraSearchView.RxOnTextChangedListener<*>)?.disposables?.dispose()
        InputUtils.hideSoftInput(searchView.queryInput)
    }

    /**
     * Sends the text as EXTRA_TEXT and the header as EXTRA_SUBJECT through a chooser. The share is
     * tracked right after the chooser starts, whichever target the user picks.
     */
    fun shareShoppingList(shareHeader: String, shareString: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, shareString)
        intent.putExtra(Intent.EXTRA_SUBJECT, shareHeader)
        intent.type = "text/plain"
        startActivity(Intent.createChooser(intent, getString(R.string.share_shopping_list)))
        tracking.track(buildEvent("shoppingList_shoppingListShared", null))
    }

    // Posted so the search view is attached and laid out before it takes focus
    fun focusSearchView() {
        val searchView = mBinding.searchView
        searchView.post { searchView.requestFocus() }
    }

    override fun showContent() {
        // Shows the sync error message as an error snackbar anchored at AnchorView.WalletFab; it
        // switches no content.
        showSnackbar(errorStyle, AnchorView.WalletFab) { it.getString(R.string.shopping_list_sync_error) }
    }

    fun onSynced() {
        // Blocks the calling thread until the flag is written. The key string must match
        // isSyncOnInitDone and resetState exactly, misspelling included.
        runBlocking {
            kvs.put("inital auto sync done", true)
        }
    }

    override fun showError(error: Throwable?) {
        showSnackbar(errorStyle, AnchorView.WalletFab) { it.getString(R.string.shopping_list_error) }
    }

    override fun setLoading(isLoading: Boolean) {
        mBinding.swipeRefreshLayout.setRefreshing(isLoading)
    }

    /**
     * The coupon id is the only argument; navigateSafely performs the navigation.
     */
    override fun onSearchQuery(couponId: String) {
        // Coupon details read the coupon id under "id" (CouponDetailsViewModel).
        NavHostFragment.findNavController(this).navigateSafely(R.id.to_couponDetails, bundleOf("id" to couponId))
    }

    override fun showFilters(model: Map<*, *>?) {
        // The presenter's search results, grouped by result set.
        @Suppress("UNCHECKED_CAST")
        val searchResultSets = model.orEmpty() as Map<SearchResultSet, List<SearchResult>>
        // Any non-empty map shows the result sets; an empty one shows the fallback. Either way the
        // results view is then initialized with the map, even when it is empty.
        if (searchResultSets.isNotEmpty()) {
            showContent(Content.SEARCH_RESULTS, false)
        } else {
            showContent(Content.SEARCH_FALLBACK, false)
        }
        mBinding.searchResultsView.init(searchResultSets)
    }

    override fun setToolbarState(
        isFilterSelected: Boolean,
        returnTop: Boolean
    ) {
        // The menu is refreshed first. The flag must be set before showContent, which reads it and
        // then clears it. For example, (true, false) shows the list and scrolls it to position 0.
        updateMenuVisibility()
        showShoppingListOnly = isFilterSelected
        showContent(Content.SHOPPING_LIST, returnTop)
    }

    /**
     * A result row asks to search again with its product id: the id becomes the search field's
     * query, which runs the search.
     */
    override fun onQueryChange(query: String) {
        mBinding.searchView.setQuery(query)
    }

    override fun onItemClick(
        text: String,
        searchResultSet: SearchResultSet,
        info: ShoppingList.ProductPositionInfo?,
        action: Action?
    ) {
        // A missing callback becomes a no-op Action, so the presenter always receives a non-null
        // one.
        mPresenter.addPosition(text, searchResultSet, info, action ?: Action {})
    }

    override fun onResultClick(searchResult: SearchResult, addPositionCallback: Action?) {
        // The tapped result is added as a position of its result set, with its product info.
        mPresenter.addPosition(searchResult.title, searchResult.set, searchResult.info, addPositionCallback ?: Action {})
    }

    override fun onTagClick(
        ean: String,
        textTag: Product.Text.Tag
    ) {
        // Opens product details for the EAN with the tapped tag; onFilterChanged uses the same
        // call with no tag.
        NavHostFragment.findNavController(this@ShoppingListFragment).navigateToProductDetails(ean, false, textTag)
    }

    override fun onSwipeRefresh() {
        // Redraws the result rows' add buttons with a null argument, as the bus handlers below
        // also do.
        mBinding.searchResultsView.toggleAddButtons(null)
    }

    override fun onScrollTop() {
        // Clearing the flag means showContent picks between the list and the empty container by
        // adapter state, and it sets no scroll target.
        showShoppingListOnly = false
        updateMenuVisibility()
        showContent(Content.SHOPPING_LIST, false)
    }

    fun requestShoppingListOnly() {
        // Only records the request; nothing changes on screen until the next SHOPPING_LIST
        // showContent.
        showShoppingListOnly = true
    }

    override fun onQueryChanged(message: String) {
        // The presenter's message text is shown as-is in an info snackbar.
        showSnackbar(infoStyle, AnchorView.WalletFab) { message }
    }

    override fun onFilterChanged(ean: String) {
        NavHostFragment.findNavController(this@ShoppingListFragment).navigateToProductDetails(ean, false, null)
    }

    fun onProductSelected(ean: String) {
        // Same navigation as onFilterChanged.
        onFilterChanged(ean)
    }

    override fun onClearSearch() {
        // Scrolls whichever view is on screen, results in edit mode and the list otherwise, to the
        // top, then confirms the added position.
        if (isEditMode()) {
            val shoppingListSearchResultsView = mBinding.searchResultsView
            shoppingListSearchResultsView.smoothScrollToPosition(0)
        } else {
            val shoppingListView = mBinding.shoppingList
            shoppingListView.smoothScrollToPosition(0)
        }

        showSnackbar(infoStyle, AnchorView.WalletFab) { it.getString(R.string.shopping_list_position_added) }
    }

    override fun canSearch(): Boolean {
        // Always false, whatever the fragment's state.
        return false
    }

    fun isSyncOnInitDone(): Boolean {
        return runBlocking {
            // Blocks until the store emits its first value; an absent key reads as the default
            // false.
            kvs.booleanFlow("inital auto sync done", false).first()
        }
    }

    override fun onItemClicked(display: ShoppingListItem.ShoppingPositionItemDisplay) {
        // Tapping a position can change whether the print item applies, so the menu is
        // re-evaluated.
        updateMenuVisibility()
    }

    override fun shouldShowModel(model: ShoppingListModel): Boolean {
        // Called for each model the presenter offers. It arms the pause sync every time, and
        // rejects the model while search results cover the list.
        syncDonePending = true
        return !isEditMode()
    }

    override fun getItems(): List<GroupProposal> {
        val result = ArrayList<GroupProposal>()
        try {
            val indications = ArrayList<String>()
            // Both raw files are read in full before any item is built, so an IOException in
            // either one leaves the result empty.
            indications.addAll(readLinesFromRaw(R.raw.indications))
            indications.addAll(readLinesFromRaw(R.raw.indications_more))
            // Lines keep their file order, the main file first and the extra file after it.
            // Duplicates and blank lines become items too.
            for (indication in indications) {
                // The indication's normalized search text (the helper's plain, non-regex form).
                val processedSearchTerm = SearchTextHelper().normalize(indication)
                // A null from normalize gives a null search text, but the indication is still
                // added as an item.
                val searchText = processedSearchTerm?.concatenated(false)
                val groupProposal =
                    GroupProposal(indication, searchText)
                result.add(groupProposal)
            }
        } catch (ex: IOException) {
            // A load failure shows a short toast and returns the empty list, with no exception
            // passed on.
            Toast.makeText(context, R.string.indications_load_error, Toast.LENGTH_SHORT).show()
        }

        return result
    }

    @Throws(IOException::class)
    private fun readLinesFromRaw(@RawRes res: Int): ArrayList<String> {
        val result = ArrayList<String>()
        // use closes the raw stream even if reading fails midway. The reader is decoded with the
        // platform default charset.
        resources.openRawResource(res)
            .use { inputStream ->
                val bufferedReader =
                    BufferedReader(InputStreamReader(inputStream))
                while (true) {
                    // readLine returns null at the end of the stream, which ends the loop. Line
                    // terminators are dropped and empty lines are kept.
                    val line: String = bufferedReader.readLine() ?: break
                    result.add(line)
                }
            }
        return result
    }

    /**
     * True in both search states. A null content, before any showContent call, counts as not
     * editing.
     */
    override fun isEditMode(): Boolean =
        content === Content.SEARCH_RESULTS || content === Content.SEARCH_FALLBACK

    /**
     * Sets the visibility of list, empty container, results and fallback for the chosen state. It
     * scrolls to position 0 only when returnTop is false and a scroll target was chosen, which
     * happens in list-only mode and for search results.
     */
    internal fun showContent(nextContent: Content, returnTop: Boolean) {
        var scrollTarget: RecyclerView? = null
        val binding = mBinding
        when (nextContent) {
            Content.SHOPPING_LIST -> {
                val searchResultsView = binding.searchResultsView
                val emptyContainer = binding.emptyContainer
                val shoppingListView = binding.shoppingList
                searchResultsView.visibility = View.GONE
                binding.searchFallbackContainer.visibility = View.GONE
                if (showShoppingListOnly) {
                    emptyContainer.visibility = View.GONE
                    shoppingListView.visibility = View.VISIBLE
                    scrollTarget = shoppingListView
                } else if (shoppingAdapter.shouldRefreshHeadlines(true, true)) {
                    emptyContainer.visibility = View.GONE
                    shoppingListView.visibility = View.VISIBLE
                } else {
                    emptyContainer.visibility = View.VISIBLE
                    shoppingListView.visibility = View.GONE
                }
                this.showShoppingListOnly = false
            }

            Content.SEARCH_RESULTS -> {
                binding.emptyContainer.visibility = View.GONE
                binding.shoppingList.visibility = View.GONE
                scrollTarget = binding.searchResultsView
                this.showShoppingListOnly = false
                binding.searchResultsView.visibility = View.VISIBLE
                binding.searchFallbackContainer.visibility = View.GONE
            }

            Content.SEARCH_FALLBACK -> {
                binding.searchResultsView.visibility = View.GONE
                binding.emptyContainer.visibility = View.GONE
                // Results are hidden, but the list stays visible behind the fallback when the
                // adapter passes the same check. This state neither clears the list-only flag nor
                // scrolls.
                binding.shoppingList.visibility =
                    if (shoppingAdapter.shouldRefreshHeadlines(
                            true,
                            true
                        )
                    ) View.VISIBLE else View.GONE
                binding.searchFallbackContainer.visibility = View.VISIBLE
            }
        }

        if (!returnTop && scrollTarget != null) {
            scrollTarget.scrollToPosition(0)
        }
        // Recorded last, so isEditMode reflects the new state only after every visibility change
        // is done.
        content = nextContent
    }

    fun updateMenuVisibility() {
        val item = mBinding.toolbar.getMenu().findItem(R.id.menu_item_shopping_list_print)
        if (item != null) {
            // The print item follows the adapter's check with both arguments false; a null item,
            // before the menu is inflated, is skipped.
            item.setVisible(shoppingAdapter.shouldRefreshHeadlines(false, false))
        }
    }

    @Subscribe
    fun onEvent(walletChangedEvent: WalletChangedEvent) {
        // A wallet change redraws the result rows' add buttons.
        mBinding.searchResultsView.toggleAddButtons(null)
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    fun onEvent(event: ShoppingAuditTrailWrittenEvent) {
        // Only the first event opens the window. Events arriving within the next 5 s neither
        // extend it nor post a second reset.
        if (!auditTrailPending) {
            auditTrailPending = true
            // Posted on the root view, so onResume2 runs on the main thread.
            mBinding.root.postDelayed({ onResume2() }, 5000L)
        }
    }

    @Subscribe
    fun onEvent(event: TogglePromotionOnShoppingListEvent) {
        val actionTakesPromotion: Boolean
        val action: ShoppingListAction = event.action
        if (action != ShoppingListAction.ADDED) {
            if (action != ShoppingListAction.ADDED_AGAIN) {
                actionTakesPromotion = false
            } else {
                actionTakesPromotion = true
            }
        } else {
            actionTakesPromotion = true
        }
        // The event carries only the action (no product), so the results are redrawn as they are.
        mBinding.searchResultsView.toggleAddButtons(null)
    }

    /**
     * The three screens the fragment can show. The two search states together make up edit mode.
     */
    enum class Content {
        SHOPPING_LIST, SEARCH_RESULTS, SEARCH_FALLBACK
    }

    /**
     * Enabled from construction. In edit mode back only closes the search; otherwise it pops this
     * destination.
     */
    private class OnViewCreatedBackCallback(private val fragment: ShoppingListFragment) :
        OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (this.fragment.isEditMode()) {
                this.fragment.mBinding.searchView.closeSearch()
            } else {
                this.fragment.findNavController().navigateUp()
            }
        }
    }

    companion object {
        /**
         * Fills the shopping list placeholder (image, headline, description) in placeholderView.
         */
        fun setupPlaceholder(placeholderContext: Context, placeholderView: View) {
            // Converts the 221 by 119 dp image size to pixels for the given context.
            val pixelConverter = placeholderContext.forContext()
            val builder = PlaceholderViewController.Config.Builder()
            val placeholderConfig = builder.apply {
                setImageResId(R.drawable.ic_placeholder)
                setImageSize(pixelConverter.dpToPx(221), pixelConverter.dpToPx(119))
                setTitle(placeholderContext.getString(R.string.placeholder_headline))
                setMessage(placeholderContext.getString(R.string.placeholder_description))
            }.build()
            // Constructing the controller applies the config to the view; the controller itself is
            // not kept.
            PlaceholderViewController(placeholderView, placeholderConfig)
        }

        /**
         * Lets the list sync automatically again after the next app start.
         */
        suspend fun resetState(kvs: KeyValueStore) {
            // Uses the same key string as onSynced and isSyncOnInitDone. After this,
            // isSyncOnInitDone reads false until onSynced runs again.
            kvs.putBoolean("inital auto sync done", false)
        }
    }
}
