/*
 * Shows the shopping history as a swipeable list and keeps it in step with its presenter. The
 * injected presenter is handed out by createPresenter and drives the screen through the display
 * callbacks. showHistory builds a fresh ShoppingAdapter over the given entries, showMessage drops
 * one matching row, and an emptied list closes the activity. onCreate must run first because it
 * binds loadingView and recyclerView. showHistory must run before any call that reads adapter,
 * since all three are lateinit. A left swipe on a row goes to the presenter, and the
 * delete-history menu entry goes through a confirm dialog.
 */
package de.ralmetra.app.android.ui.shopping

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ShoppingHistoryActivityLayoutBinding
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.DialogBuilder
import de.ralmetra.app.android.ui.shared.view.ListItem
import de.ralmetra.app.android.ui.shared.view.showViewSnackbar
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.app.android.ui.view.LoadingView
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy
import de.ralmetra.app.android.ui.view.applyRespect
import de.ralmetra.app.android.ui.view.applyRespectWithOffset
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository
import de.ralmetra.designsystem.core.atom.highEmphasisInfoStyle
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import de.ralmetra.tracking.Tracking
import javax.inject.Inject

@AndroidEntryPoint
class ShoppingHistoryActivity: Hilt_ShoppingHistoryActivity<ShoppingHistoryPresenter>(), ShoppingHistoryDisplay, ShoppingListViewControl {

    @Inject
    lateinit var historyPresenter: ShoppingHistoryPresenter
    @Inject
    lateinit var keyValueStore: KeyValueStore
    @Inject
    lateinit var world: World
    @Inject
    lateinit var tracking: Tracking
    @Inject
    lateinit var familyAndFriendsRepository: RsmFamilyAndFriendsRepository
    @Inject
    internal lateinit var timeProvider: SystemTimeProvider

    /**
     * Set only by showHistory; showEmptyState and showMessage read it, so they throw if called
     * before the first history arrives.
     */
    lateinit var adapter: ShoppingAdapter
    lateinit var loadingView: LoadingView
    lateinit var recyclerView: RecyclerView
    @Inject
    lateinit var imageLoader: ImageLoaderWithCoil

    override fun canSearch() = false
    override fun onQueryChanged(query: String) {
        // The query text itself is shown as the snackbar message, anchored to
        // AnchorView.WalletFab; showRefreshing passes the history placeholder string through here.
        recyclerView.showViewSnackbar(highEmphasisInfoStyle, AnchorView.WalletFab) { query }
    }
    /**
     * Runs the base maintenance check first, then asks the presenter to reload the history.
     */
    override fun onMaintenanceCheck() { super.onMaintenanceCheck(); presenter.requestRefresh() }
    override fun createPresenter(): ShoppingHistoryPresenter = historyPresenter

    override fun setLoading(isLoading: Boolean) { loadingView.isLoading = isLoading }
    /**
     * Closes the screen only when nothing is left in the adapter; a non-empty list keeps it open.
     */
    override fun showEmptyState() { if (adapter.items.isEmpty()) finish() }
    override fun showMessage(title: String?, ean: String?) {
        // Match by EAN if one is given, otherwise by title among entries without product info
        val idx = adapter.items.indexOfFirst {
            // Position rows from the main list are skipped, so only history-type rows can match.
            // Example: with ean "123" the title is ignored and the first row whose product info
            // has that EAN wins; with no EAN and title "Milk", a row titled "milk" without product
            // info matches.
            it is ShoppingListItem.BasicPositionItemDisplay
                    && it !is ShoppingListItem.ShoppingPositionItemDisplay
                    && (if (!ean.isNullOrEmpty()) ean == it.productPositionInfo?.ean
                        else !title.isNullOrEmpty() && title.equals(it.title, ignoreCase = true) && it.productPositionInfo == null)
        }
        // Only the first match is removed; with no match the list stays as it was.
        if (idx != -1) adapter.modifyItems(object : ShoppingAdapter.ModifyListAction {
            override fun modifyList(itemList: ArrayList<ListItem>) {
                itemList.removeAt(idx)
            }
        })

        // Removing the last row ends the activity, as showEmptyState does.
        if (adapter.items.isEmpty()) finish()
    }

    override fun showHistory(historyEntries: List<*>) {
        @Suppress("UNCHECKED_CAST")
        val historyList = historyEntries as List<ShoppingListItem>
        // A new adapter is built on each call and replaces the old one, so it starts from
        // historyEntries alone. The presenter is cast to BaseShoppingPresenter, and the cast
        // throws if it is not one.
        adapter = ShoppingAdapter(this@ShoppingHistoryActivity, this, ShoppingAdapter.Config(),
            presenter as BaseShoppingPresenter, keyValueStore, world, tracking, familyAndFriendsRepository, historyList, timeProvider, imageLoader)
        recyclerView.adapter = adapter
    }
    override fun showRefreshing() { onQueryChanged(getString(R.string.and_shopping_list_mixed_history_placeholder)) }

    override fun hideRefreshing() {}

    override fun hideLoading() = setLoading(false)

    // The history has no filters.
    override fun onFilterChanged(filterName: String) {}

    // Both the activity and the list control declare a back press; the activity's is used.
    override fun onBackPressed() {
        super<Hilt_ShoppingHistoryActivity>.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window draws behind the system bars; the toolbar and
        // list add the insets back as padding.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        ShoppingHistoryActivityLayoutBinding.inflate(layoutInflater).also { binding ->
            loadingView = binding.loadingView
            recyclerView = binding.recyclerView
            setContentView(binding.root)

            binding.toolbar.toolbar.apply {
                title = getString(R.string.all_shared_history)
                setNavigationOnClickListener { finish() }
                applyRespect(RespectSafeSpaceStrategy.PaddingTop)
            }

            recyclerView.apply {
                layoutManager = LinearLayoutManager(this@ShoppingHistoryActivity)
                addItemDecoration(DividerItemDecoration(this@ShoppingHistoryActivity, DividerItemDecoration.VERTICAL))
                // Bottom padding is the safe-area inset plus 16, which keeps the last row clear of
                // the system bar.
                applyRespectWithOffset(RespectSafeSpaceStrategy.PaddingBottom, 16)

                object : SwipeToDeleteCallback(this@ShoppingHistoryActivity) {

                    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                        // Only a left swipe does anything; removal is requested from the presenter
                        // rather than done on the adapter here.
                        if (direction == ItemTouchHelper.LEFT) (presenter as ShoppingHistoryPresenter).run {
                            (viewHolder as ShoppingAdapter.HistoryListItemViewHolder).run {
                                // The row is identified by the position id it was bound with.
                                // The view holder must be a HistoryListItemViewHolder, or the
                                // cast throws.
                                currentPositionId?.let { removePosition(it) }
                            }
                        }
                    }

                }.let { helper -> ItemTouchHelper(helper).attachToRecyclerView(this) }
            }
        }
    }

    /**
     * Returns true so the inflated history menu is shown.
     */
    override fun onCreateOptionsMenu(menu: Menu) = true
        .also { menuInflater.inflate(R.menu.menu_shopping_history, menu) }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        // The dialog is only built here, and nothing is deleted until the user confirms; returning
        // true marks the menu event as handled.
        R.id.action_delete_history -> {
            DialogBuilder.Confirm(this, { it.getString(R.string.and_shopping_history_delete_dialog) }).apply {
                setMessageRes(R.string.and_shopping_history_delete_message)
                setTitleRes(R.string.and_shopping_history_delete_title)
                // The history is deleted only when the positive button is confirmed
                // (ShoppingDialogClickListener's history kind).
                positiveListener = ShoppingDialogClickListener(this@ShoppingHistoryActivity, 2)
            }.create()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }
}
