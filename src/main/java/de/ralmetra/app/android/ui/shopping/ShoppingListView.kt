/*
 * Shows the shopping list as a RecyclerView and acts as the presenter's ShoppingDisplay, passing
 * most display calls to the ShoppingListViewControl that it takes from the adapter. initialize
 * must run before anything else: it wires up the adapter, presenter and control, sets a vertical
 * layout and attaches swipe handling. Models from the presenter rebuild the adapter's items
 * through a ShoppingListModifier, and position increments or decrements ask the presenter to
 * refresh. A left swipe deletes a position, any other swipe goes to editing, and every swipe marks
 * onboarding as shown.
 */
package de.ralmetra.app.android.ui.shopping

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.shopping.search.SearchResult
import de.ralmetra.app.android.ui.view.RalmetraSearchView
import timber.log.Timber
import java.util.function.Consumer

/**
 * This is the shopping list view.
 */
class ShoppingListView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs),
    ShoppingDisplay {
    /**
     * Set in initialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: ShoppingPresenter
    /**
     * Assigned in the init block, and its callbacks read presenter only once a swipe happens,
     * which is after initialize.
     */
    private val swipeCallback: ItemTouchHelper.Callback
    private lateinit var adapter: ShoppingAdapter

    /**
     * Listens on swiping events.
     */
    var swipingListener: Consumer<Boolean?>? = null
    /**
     * Null until initialize runs; while it is null, the forwarded display calls do nothing,
     * isEditMode returns false and getItems returns an empty list.
     */
    private var control: ShoppingListViewControl? = null
    /**
     * Filled by the first getItems call and returned unchanged after that.
     */
    private var items: List<ShoppingListItem>? = null

    fun initialize(presenter: ShoppingPresenter, adapter: ShoppingAdapter) {
        this.adapter = adapter
        setAdapter(adapter)
        presenter.display = this
        this.presenter = presenter
        // Calls such as showModel take their behaviour from this control, so they depend on
        // initialize having run.
        control = adapter.listControl

        layoutManager = LinearLayoutManager(context)
        ItemTouchHelper(swipeCallback).attachToRecyclerView(this)
    }

    override fun getItems(): List<ShoppingListItem> {
        // Only the first call asks the control; a null result becomes an empty mutable list, and
        // every later call returns that same cached list.
        if (items == null) {
            @Suppress("UNCHECKED_CAST")
            items = (control?.getItems() as List<ShoppingListItem>?) ?: mutableListOf()
        }
        return items!!
    }

    override fun showModel(model: ShoppingListModel) {
        // Without a control this is true, so the model is still applied; with a control, only an
        // explicit false skips the rebuild.
        var needsSync = control?.shouldShowModel(model) != false
        // Read before the rebuild and refresh, so it reflects the state at the moment the model
        // arrived. Without a control it is false and the initial load runs.
        val isInitialSyncDone = control?.canEdit() == true
        if (needsSync) {
            updateModel(model, false)
        }

        control?.onSwipeRefresh()

        if (!isInitialSyncDone) {
            presenter.loadInitialState()
        } else {
            Timber.d("Initial auto sync done, skip auto sync")
        }
    }

    override fun updateModel(model: ShoppingListModel, doScroll: Boolean) {
        // Kind 2 (any kind but the headline toggles) rebuilds the whole list from the model.
        adapter.modifyItems(ShoppingListModifier(adapter, model, 2))
        // A rebuild that added positions not shown before makes the control show the list.
        control?.setToolbarState(adapter.hasNewPositions, doScroll)
    }

    override fun getShareFooter(): String {
        return context.getString(R.string.share_list_share_footer)
    }

    override fun getShareHeadline(): String {
        return context.getString(R.string.share_list_share_headline)
    }

    override fun showMessage(msg: String) {
        // shareHeadline is read through getShareHeadline, so the message appears under the
        // localized share headline.
        control?.showDetails(shareHeadline, msg)
    }

    override fun setLoading(loading: Boolean) {
        control?.setLoading(loading)
    }

    override fun showError(e: Throwable) {
        control?.showError(e)
    }

    override fun showFilters(map: Map<*, *>?) {
        control?.showFilters(map)
    }

    override fun setSearchViewControl(control: RalmetraSearchView.RxOnTextChangedListener.Control<*>?) {
        this.control?.setSearchViewControl(presenter)
    }

    override fun showContent() {
        control?.showContent()
    }

    override fun onRefresh() {
        control?.onRefresh()
    }

    override fun hideContent() {
        // Passes false, which is the value that onPositionIncremented passes when animateChanges
        // is true.
        presenter.refreshList(false)
        smoothScrollToPosition(0)
        control?.onClearSearch()
    }

    override fun isEditMode(): Boolean {
        return control?.isEditMode() ?: false
    }

    override fun showRefreshing() {
        control?.showRefreshing()
    }

    override fun onPositionIncremented(
        selectItem: ShoppingListItem.ShoppingPositionItemDisplay,
        changeBehavior: ShoppingDisplay.ListChangeBehavior
    ) {
        // Nothing happens when refreshList is false. Otherwise the control gets the click first,
        // and then the presenter refreshes with the inverse of animateChanges: animateChanges true
        // gives refreshList(false).
        if (changeBehavior.refreshList) {
            control?.onItemClicked(selectItem)
            presenter.refreshList(!changeBehavior.animateChanges)
        }
    }

    override fun onPositionDecremented(
        selectItem: ShoppingListItem.ShoppingPositionItemDisplay,
        changeBehavior: ShoppingDisplay.ListChangeBehavior
    ) {
        // Same handling as an increment.
        if (changeBehavior.refreshList) {
            control?.onItemClicked(selectItem)
            presenter.refreshList(!changeBehavior.animateChanges)
        }
    }

    override fun hideLoading() {
        control?.onResume2()
    }

    override fun showEmptyState() {
        control?.onBackPressed()
    }

    override fun hideEmptyState() {
        // Without a control nothing happens; the hint is set as the query only when the control
        // allows searching.
        control?.let { control ->
            control.onScrollTop()
            if (control.canSearch()) {
                control.onQueryChanged(context.getString(R.string.shopping_list_hint))
            }
        }
    }

    /**
     * Set listener for handling swipe events.
     *
     * @param swipingListener is called when swipe state is changed.
     */
    fun setOnSwipingListener(swipingListener: Consumer<Boolean?>?) {
        // Replaces any earlier listener; with null, swipe states are no longer reported.
        this.swipingListener = swipingListener
    }

    init {
        swipeCallback = object : SwipeToDeleteCallback(context) {
            override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
                // Left swipes remove the item, other directions go to the edit handling.
                when (direction) {
                    ItemTouchHelper.LEFT -> {
                        presenter.handlePositionDeleteSwipe(viewHolder)
                    }
                    else -> {
                        // A non-left swipe requires the holder to implement
                        // ShoppingEditPositionContract; otherwise the cast throws
                        // ClassCastException.
                        presenter.handleEditPositionSwipe(viewHolder as ShoppingEditPositionContract)
                    }
                }

                // Runs after both branches, so every swipe, whether delete or edit, records
                // onboarding as shown in the presenter's key-value store.
                ShoppingPresenterHelper.setOnboardingShown(presenter.keyValueStore)
            }

            override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                // Only state 1 (ItemTouchHelper.ACTION_STATE_SWIPE) counts as swiping. Every
                // other state reports false.
                val isSwiping = actionState == 1
                // When a swipe ends, the state changes back to idle, so the listener gets false;
                // with no listener set, the state is dropped.
                swipingListener?.accept(isSwiping)
            }
        }
    }
}
