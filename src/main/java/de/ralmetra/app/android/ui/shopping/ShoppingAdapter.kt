/*
 * Binds the mixed rows of a shopping list to RecyclerView holders picked by an integer view type:
 * positions, history entries, headlines, buttons, store picker and fallback. The adapter keeps the
 * item list it inherits from GenericAdapter. modifyItems copies that list, lets a ModifyListAction
 * edit the copy, swaps the copy in, and records whether a new position row appeared. Inner holders
 * read adapter state directly: presenter, listControl, itemController, remote config and image
 * loader. The HistoryButton, Store and Onboarding holders are nested classes that get only what
 * their constructor is given. Window attach and detach callbacks are passed on to
 * ShoppingListViewHolder rows, and a position row's attach can start a background animation and
 * ask the presenter to remove that position.
 */
package de.ralmetra.app.android.ui.shopping

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.EmptyShoppingListViewBinding
import de.ralmetra.app.android.databinding.ShoppingListClearListButtonViewHolderBinding
import de.ralmetra.app.android.databinding.ShoppingListHeadlineViewHolderBinding
import de.ralmetra.app.android.databinding.ShoppingListHistoryButtonViewHolderBinding
import de.ralmetra.app.android.databinding.ShoppingListPositionViewHolderBinding
import de.ralmetra.app.android.databinding.ShoppingListStoreViewBinding
import de.ralmetra.app.android.databinding.ViewHolderShoppingListOnboardingBinding
import de.ralmetra.app.android.models.store.Store
import de.ralmetra.app.android.ui.product.StockDisplayStringFlavor
import de.ralmetra.app.android.ui.product.StockInStoreUiModel
import de.ralmetra.app.android.ui.product.getStockLabel
import de.ralmetra.app.android.ui.product.getStore
import de.ralmetra.app.android.ui.product.StockLights
import de.ralmetra.app.android.ui.shared.bindText
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.view.GenericAdapter
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import de.ralmetra.app.android.ui.shared.view.ListItem
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.app.core.remoteconfig.RemoteConfigRepository
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository
import de.ralmetra.toolbox.android.text.HtmlCompat
import de.ralmetra.toolbox.datetime.TimeProvider
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import de.ralmetra.tracking.Tracking

/**
 * The adapter has two constructors; whether a list is passed decides latestHistoryOnly, which in
 * turn picks the mode of every history row this adapter creates.
 */
class ShoppingAdapter : GenericAdapter<ListItem> {

    companion object {
        @JvmStatic
        fun Class<*>.containsItemOfType(list: Iterable<Any>?): Boolean {
            // indexOfFirst gives -1 when no element matches, and the elvis operator also turns a
            // null list into -1, so both cases return false. isAssignableFrom also counts
            // subclasses. For example, ShoppingListHeadline::class.java with a list whose first
            // entry is a headline gives index 0, so the result is true.
            return (list?.indexOfFirst { this.isAssignableFrom(it.javaClass) } ?: -1) != -1
        }
    }

    val presenter: BaseShoppingPresenter
    val config: Config
    val context: Context
    /**
     * May be null, so the holders check it before calling it. View type 1 casts it without a
     * check, so creating that row requires a non-null value, or the cast throws.
     */
    val listControl: ShoppingListViewControl?
    val world: World
    val tracking: Tracking
    val remoteConfigRepository: RemoteConfigRepository
    /**
     * Built by the constructor from the key-value store and the config; headline rows ask it which
     * sections are expanded.
     */
    val itemController: ShoppingListItemController
    val timeProvider: TimeProvider
    /**
     * True only when the primary constructor receives a null list, which is always the case
     * through the secondary constructor. It makes history rows use Mode.LATEST_HISTORY instead of
     * Mode.FULL_HISTORY.
     */
    val latestHistoryOnly: Boolean
    val imageLoader: ImageLoaderWithCoil

    /**
     * Rewritten by every modifyItems call and false until the first one.
     */
    var hasNewPositions = false

    /**
     * Items are assigned only for a non-null list; otherwise the list stays as GenericAdapter
     * starts it. The diff callback is installed last, after items and every val are set.
     */
    constructor(context: Context,
                listControl: ShoppingListViewControl?,
                config: Config,
                presenter: BaseShoppingPresenter,
                store: KeyValueStore,
                world: World,
                tracking: Tracking,
                remoteConfigRepository: RemoteConfigRepository,
                list: List<ListItem>?,
                timeProvider: TimeProvider,
                imageLoader: ImageLoaderWithCoil) : super(0) {
        this.presenter = presenter
        this.config = config
        this.context = context
        this.listControl = listControl
        this.world = world
        this.tracking = tracking
        this.remoteConfigRepository = remoteConfigRepository
        this.itemController = ShoppingListItemController(store, config)
        this.timeProvider = timeProvider
        this.imageLoader = imageLoader

        if (list != null) {
            this.items = list
            this.latestHistoryOnly = false
        } else {
            this.latestHistoryOnly = true
        }

        itemCallback = ShoppingListDiffCallback()
    }

    /**
     * Takes the narrower fragment, presenter and repository types and always passes a null list,
     * so an adapter built this way has latestHistoryOnly set to true.
     */
    constructor(context: Context,
                listControl: ShoppingListFragment,
                config: Config,
                presenter: ShoppingPresenter,
                store: KeyValueStore,
                world: World,
                tracking: Tracking,
                remoteConfigRepository: RsmFamilyAndFriendsRepository,
                timeProvider: TimeProvider,
                imageLoader: ImageLoaderWithCoil) : this(
            context,
            listControl,
            config,
            presenter,
            store,
            world,
            tracking,
            remoteConfigRepository,
            null,
            timeProvider,
            imageLoader)

    /**
     * Maps each view type to its holder. Types 1, 5 and 6 share the position layout, and each
     * holder wires its own listeners. Any other view type throws UnsupportedOperationException.
     */
    override fun createViewHolder(viewType: Int,
                                  inflater: LayoutInflater,
                                  root: ViewGroup): GenericViewHolder<*> {
        return when (viewType) {
            1 -> CouponViewHolder(
                    ShoppingListPositionViewHolderBinding.inflate(inflater, root),
                    world,
                    tracking,
                    listControl as ShoppingListViewControl,
                    timeProvider,
                    imageLoader)

            2 -> {
                // The holder is built before its listener is attached because the listener is
                // given that holder.
                val binding = ShoppingListHistoryButtonViewHolderBinding
                        .inflate(inflater, root, false)
                val holder = HistoryButtonViewHolder(binding)
                binding.historyButton.setOnClickListener(ShoppingPayloadClickListener(1, holder, tracking))
                holder
            }

            3 -> ClearListButtonViewHolder(
                    ShoppingListClearListButtonViewHolderBinding
                            .inflate(inflater, root, false))

            4 -> FallbackViewHolder(
                    EmptyShoppingListViewBinding.inflate(inflater, root, false))

            5 -> PositionViewHolder(
                    ShoppingListPositionViewHolderBinding.inflate(inflater, root),
                    tracking)

            6 -> HistoryListItemViewHolder(
                    ShoppingListPositionViewHolderBinding.inflate(inflater, root))

            7 -> HeadlineViewHolder(
                    ShoppingListHeadlineViewHolderBinding
                            .inflate(inflater, root, false))

            8 -> OnboardingViewHolder(
                    ViewHolderShoppingListOnboardingBinding
                            .inflate(inflater, root, false))

            9 -> StoreViewHolder(
                    ShoppingListStoreViewBinding.inflate(inflater, root, false),
                    tracking
            )

            else -> throw UnsupportedOperationException("View type $viewType not supported")
        }
    }

    /**
     * Returns true when any position row exists, or when a requested toggle has matching rows. For
     * example, items holding only a history button with isExpandHistoryToggle true gives true; the
     * same items with both toggles false give false.
     */
    fun shouldRefreshHeadlines(isExpandHistoryToggle: Boolean,
                               isExpandCouponsToggle: Boolean): Boolean {
        val hasPositions = ShoppingListItem.ShoppingPositionItemDisplay::class.java
                .containsItemOfType(items)
        // The history button counts as a history entry, so the history toggle can refresh even
        // when no history item is shown.
        val hasHistoryEntries = ShoppingListItem.ShoppingHistoryItemDisplay::class.java
                .containsItemOfType(items)
                || ShoppingListItem.ShoppingListHistoryButtonItem::class.java
                .containsItemOfType(items)
        // Coupon rows count as headlines here, next to real headline rows.
        val hasHeadlines = ShoppingListItem.ShoppingCouponItemDisplay::class.java
                .containsItemOfType(items)
                || ShoppingListItem.ShoppingListHeadline::class.java
                .containsItemOfType(items)
        return hasPositions
                || (isExpandHistoryToggle && hasHistoryEntries)
                || (isExpandCouponsToggle && hasHeadlines)
    }

    /**
     * The action edits a fresh ArrayList, so the old list stays unchanged for the comparison below
     * and is replaced only after the action returns.
     */
    fun modifyItems(action: ModifyListAction) {
        val currentItems = items
        val itemList = ArrayList<ListItem>(currentItems)
        action.modifyList(itemList)
        // remember whether the modification added a position that was not shown before
        hasNewPositions = itemList.any {
            it is ShoppingListItem.ShoppingPositionItemDisplay && !currentItems.contains(it)
        }
        items = itemList
        if (listControl != null) {
            for (item in itemList) {
                if (item !is ShoppingListItem.ShoppingPositionItemDisplay) {
                    val isHistoryItem = item is ShoppingListItem.ShoppingHistoryItemDisplay
                }
            }
            val coupons = itemController.getExpandedListOrEmpty(ShoppingListItem.ShoppingListHeadline.Type.COUPONS)
            for (item in itemList) {
            }
            coupons.size
        }
    }

    /**
     * Editable list position in Mode.POSITION. Through ShoppingEditPositionContract it exposes the
     * shown title, the held quantity and the bound position id to the quantity picker.
     */
    inner class PositionViewHolder(binding: ShoppingListPositionViewHolderBinding,
                                   tracking: Tracking)
        : BasicPositionViewHolder<ShoppingListItem.ShoppingPositionItemDisplay>(
            binding,
            BasicPositionViewHolder.Mode.POSITION,
            remoteConfigRepository.getRemoteConfig(),
            imageLoader),
        ShoppingEditPositionContract {
        /**
         * Reads the title straight from the bound view, so before the first bind it reflects
         * whatever the layout holds.
         */
        override fun getTitle(): String? {
            val textView = titleView
            return if (textView.text == null) {
                null
            } else textView.text.toString()
        }

        /** The row's quantity: bound from the position, set by the quantity picker (PositionQuantityPickerListener). */
        @JvmField
        var quantity: Int = 0

        override fun getQuantity(): Int = quantity

        /**
         * Requires a bound position; the non-null assertion throws when currentPositionId is still
         * null.
         */
        override fun getPositionId(): Long = currentPositionId!!

        /** The adapter that holds this row (the compiled listeners reach it so). */
        @JvmField
        val adapter: ShoppingAdapter = this@ShoppingAdapter

        /**
         * Created once per holder and given this holder, so it always edits whichever position is
         * currently bound.
         */
        @JvmField
        val editContract: PositionQuantityPickerListener = PositionQuantityPickerListener(this)

        var dialog: AlertDialog? = null

        /**
         * Always true, so bind enables the row's children on every position row.
         */
        private val isSwipeable: Boolean
            get() = true

        override fun isSelectable(): Boolean = true

        /**
         * Both listeners are set once per holder and receive the holder itself rather than an
         * item, so they act on whatever is bound when clicked.
         */
        init {
            footerLayout.isClickable = true
            binding.deleteIcon.visibility = View.VISIBLE

            rootLayout.setOnClickListener(ShoppingPayloadClickListener(2, this, tracking))
            footerLayout.setOnClickListener(ShoppingClickListener(this, 4))
        }

        override fun bind(item: ListItem) { item as ShoppingListItem.ShoppingPositionItemDisplay
            super.bind(item)
            // Parsed from the text super.bind just wrote, so that text must be a plain integer;
            // toInt throws NumberFormatException otherwise.
            quantity = quantityView.text.toString().toInt()
            // A bought position takes the IN_PROMOTION icon even if it is also on the list; only
            // unbought positions check isOnList.
            if (item.isBought) {
                showIcon(BasicPositionViewHolder.Icon.IN_PROMOTION)
            } else if (item.isOnList) {
                showIcon(BasicPositionViewHolder.Icon.IN_NEXT_PROMOTION)
            } else {
                showIcon(BasicPositionViewHolder.Icon.NONE)
            }
            super.setDisruptors(item)
            setChildrenEnabled(isSwipeable)
            val stockInStore = item.stockInStore

            val iconContainerView = iconContainer

            // Without stock data the whole icon container is hidden, and the availability view is
            // left unbound.
            if (stockInStore == null) {
                iconContainerView.visibility = View.GONE
            } else {
                val availability = availabilityView
                availability.semaphore.backgroundTintList = StockLights.getLightTint(
                        availability.context,
                        stockInStore
                )
                val store = stockInStore.getStore()
                val storeAddress = if (store != null) Store.formatAddress(store) else null

                val titleString: String?
                val infoString: String?
                when (stockInStore) {
                    is StockInStoreUiModel.Hidden,
                    is StockInStoreUiModel.NoStore -> {
                        titleString = null
                        infoString = null
                    }
                    is StockInStoreUiModel.NotListed -> {
                        titleString = availability.context
                                .getString(R.string.availability_in_your_store_not_listed)
                        val availabilityContentDescription =
                                availability.context.getString(R.string.availability_icon_content_description_warning)

                        infoString = if (storeAddress != null) {
                            "$storeAddress\n$availabilityContentDescription"
                        } else {
                            availabilityContentDescription
                        }
                    }
                    is StockInStoreUiModel.Offline -> {
                        titleString = availability.context.getString(R.string.availability_offline)
                        infoString = null
                    }
                    is StockInStoreUiModel.Listed -> {
                        titleString = stockInStore.getStockLabel(
                                availability.context,
                                StockDisplayStringFlavor.YOUR_STORE
                        )

                        infoString = storeAddress
                    }
                    is StockInStoreUiModel.NoData -> {
                        titleString = availability.context
                                .getString(R.string.availability_in_your_store_state_unknown)
                        infoString = storeAddress
                    }
                }

                // The semaphore copies the title's visibility after binding, so the stock light
                // shows exactly when the title does.
                availability.title.bindText(HtmlCompat.fromHtml(titleString), false, null)
                availability.semaphore.visibility = availability.title.visibility
                // When store info is hidden, the store line and chevron are both hidden and no
                // click listener is set here.
                if (availability.hideStoreInfo) {
                    availability.store.visibility = View.GONE
                } else {
                    availability.store.bindText(HtmlCompat.fromHtml(infoString), false, null)
                }

                if (availability.hideStoreInfo) {
                    availability.chevron.visibility = View.GONE
                } else {
                    availability.chevron.visibility = View.VISIBLE
                    availability.setOnClickListener {
                        availability.showStoreDetails(stockInStore)
                    }
                }

                // Even with stock data, the container stays hidden unless the stock model resolves
                // to a store.
                iconContainerView.visibility = if (stockInStore.getStore() != null) View.VISIBLE else View.GONE
            }

            // A new flag handler is made per bind so flag clicks act on the item just bound.
            val flagHandler = ShoppingFlagHandler(this, item)
            flagsView.onFlagClickListener = flagHandler
        }

        /**
         * Each of these three callbacks posts a fixed string through listControl.onQueryChanged
         * and does nothing when listControl is null.
         */
        override fun onConfirm() {
            if (listControl != null) {
                listControl.onQueryChanged(context.getString(R.string.shopping_list_update_fail_message))
            }
        }

        override fun onDelete() {
            // Posts only when listControl exists and reports that it can search; the safe call
            // makes a null control count as false.
            if (listControl?.canSearch() == true) {
                listControl.onQueryChanged(context.getString(R.string.accessibility_delete_position_done))
            }
        }

        override fun onCancel() {
            if (listControl != null) {
                listControl.onQueryChanged(context.getString(R.string.shopping_list_update_quantity_success_message))
            }
        }

        /**
         * Runs only for a bound position that listControl reports as not selected. It then fades
         * the background between the two colours over 2200 ms after a 150 ms delay and asks the
         * presenter to remove that position. The animator update listener gets this holder to
         * apply each colour.
         */
        override fun onViewAttached() {
            val position = currentPositionId
            if (position != null && listControl != null
                    && !listControl.isItemSelected(position.toLong())) {
                val backgroundColorAnimator = ValueAnimator
                        .ofObject(ArgbEvaluator(),
                                context.getColor(R.color.positionListRemoveAnimationBackgroundColorStart),
                                context.getColor(R.color.positionListRemoveAnimationBackgroundColorEnd))
                backgroundColorAnimator.duration = 2200
                backgroundColorAnimator
                        .addUpdateListener(PositionBackgroundAnimator(this))
                backgroundColorAnimator
                        .startDelay = 150
                backgroundColorAnimator.start()

                val buyPositionId = currentPositionId
                if (buyPositionId != null && listControl != null) {
                    presenter.removePosition(buyPositionId)
                }
            }
        }
    }

    /**
     * Section header. It shows a localized title with the item count and, when there are entries,
     * a chevron that reflects the expanded state stored in itemController.
     */
    inner class HeadlineViewHolder(binding: ShoppingListHeadlineViewHolderBinding)
        : ShoppingListViewHolder<ShoppingListItem.ShoppingListHeadline>(binding) {
        /** The adapter that holds this row (the compiled listeners reach it so). */
        @JvmField
        val adapter: ShoppingAdapter = this@ShoppingAdapter

        val titleView: TextView = binding.headline
        val container: ConstraintLayout = binding.container
        val iconView: ImageView = binding.icon
        var headline: ShoppingListItem.ShoppingListHeadline? = null

        var expanded: Boolean = false

        override fun bind(item: ListItem) { item as ShoppingListItem.ShoppingListHeadline
            val countInfo = item.count
            // Types without a string here get an empty title; with a count the title then reads
            // just " (n)".
            val headlineTitle = when (item.type) {
                ShoppingListItem.ShoppingListHeadline.Type.POSITIONS ->
                    context.getString(R.string.text_shopping_headline_positions)

                ShoppingListItem.ShoppingListHeadline.Type.BOUGHT ->
                    context.getString(R.string.text_shopping_headline_bought)

                ShoppingListItem.ShoppingListHeadline.Type.COUPONS ->
                    context.getString(R.string.text_shopping_headline_coupons)

                else -> ""
            }
            // Read from itemController on every bind, so the chevron follows the stored state
            // rather than any state in the holder.
            expanded = itemController.isExpanded(item.type)

            // A count of 3 shows the chevron, sets a click listener and the title "Title (3)". A
            // count of 0 clears the listener and makes the icon INVISIBLE, which keeps its space
            // in the layout, and shows the title without a count.
            if (countInfo > 0) {
                iconView.visibility = View.VISIBLE
                iconView.setImageDrawable(
                        context.getDrawable(
                                if (expanded)
                                    R.drawable.ic_chevron_up
                                else
                                    R.drawable.ic_chevron_down
                        )
                )

                container.setOnClickListener(ShoppingPayloadClickListener(0, this, item))
            } else {
                container.setOnClickListener(null)
                iconView.visibility = View.INVISIBLE
            }

            val title = if (countInfo > 0) "$headlineTitle ($countInfo)" else headlineTitle
            titleView.text = title
            // Kept so code working with the holder can read the headline bound last.
            headline = item
        }

        override fun isSelectable(): Boolean = false

        override fun isDeletable(): Boolean = false
    }

    /**
     * History row, with the mode fixed when the holder is created from the adapter's
     * latestHistoryOnly.
     */
    inner class HistoryListItemViewHolder(binding: ShoppingListPositionViewHolderBinding)
        : BasicPositionViewHolder<ShoppingListItem.ShoppingHistoryItemDisplay>(
            binding,
            if (latestHistoryOnly)
                BasicPositionViewHolder.Mode.LATEST_HISTORY
            else
                BasicPositionViewHolder.Mode.FULL_HISTORY,
            remoteConfigRepository.getRemoteConfig(),
            imageLoader
    ) {
        /** The adapter that holds this row (the compiled listeners reach it so). */
        @JvmField
        val adapter: ShoppingAdapter = this@ShoppingAdapter

        init {
            // Set once in init with the holder, so the info icon acts on the current item.
            binding.infoIcon.setOnClickListener(ShoppingClickListener(this, 3))
        }

        /**
         * Every history row shows the plus icon, gets the shopping_history_item_info id on its
         * root, and has its children disabled, so unlike position rows it cannot be edited.
         */
        override fun bind(item: ListItem) { item as ShoppingListItem.ShoppingHistoryItemDisplay
            super.bind(item)
            showIcon(BasicPositionViewHolder.Icon.PLUS)
            rootLayout.id = R.id.shopping_history_item_info
            super.setDisruptors(item)
            setChildrenEnabled(false)
        }
    }

    /**
     * Static button row; bind has nothing to set because the click listener is attached once in
     * init.
     */
    inner class ClearListButtonViewHolder(binding: ShoppingListClearListButtonViewHolderBinding)
        : ShoppingListViewHolder<ShoppingListItem.ShoppingListClearListButtonItem>(binding) {

        /** The adapter that holds this row (the compiled listeners reach it so). */
        @JvmField
        val adapter: ShoppingAdapter = this@ShoppingAdapter

        var dialog: AlertDialog? = null

        init {
            binding.clearButton.setOnClickListener(ShoppingClickListener(this, 1))
        }

        override fun bind(item: ListItem) { item as ShoppingListItem.ShoppingListClearListButtonItem
        }

        override fun isSelectable(): Boolean = false

        override fun isDeletable(): Boolean = false
    }

    /**
     * Nested class without adapter access; its click listener is attached in createViewHolder, not
     * here.
     */
    class HistoryButtonViewHolder(binding: ViewBinding)
        : ShoppingListViewHolder<ShoppingListItem.ShoppingListHistoryButtonItem>(binding) {

        override fun bind(item: ListItem) { item as ShoppingListItem.ShoppingListHistoryButtonItem
        }

        override fun isSelectable(): Boolean = false

        override fun isDeletable(): Boolean = false
    }

    /**
     * Implementations edit the list in place. They receive a copy, and modifyItems stores that
     * copy as the new item list after the action returns.
     */
    interface ModifyListAction {
        fun modifyList(itemList: ArrayList<ListItem>)
    }

    /**
     * Your-store button. NoStore and WithStore show it with different title and summary, Hide
     * makes it GONE, and each bind sets a fresh click listener.
     */
    class StoreViewHolder(
        val binding: ShoppingListStoreViewBinding,
        val tracking: Tracking,
    ) : ShoppingListViewHolder<ShoppingListItem.StoreItem>(binding) {
        override fun isSelectable(): Boolean = false

        override fun isDeletable(): Boolean = false

        override fun bind(item: ListItem) { item as ShoppingListItem.StoreItem
            val upsertButton = binding.upsertButton
            val buttonBinding = upsertButton.mBinding

            when (item) {
                is ShoppingListItem.StoreItem.NoStore -> {
                    buttonBinding.rootLayout.visibility = View.VISIBLE
                    buttonBinding.title.bindText(upsertButton.context.getString(R.string.your_store_upsert_button_title))
                    val description = buttonBinding.description
                    description.bindText(
                        description.context.getString(R.string.your_store_upsert_button_default_summary),
                        false,
                        null
                    )
                }

                is ShoppingListItem.StoreItem.WithStore -> {
                    // The lambda ignores the context and always formats the item's store address.
                    val summary: (Context) -> String = { _ -> Store.formatAddress(item.store) }
                    buttonBinding.rootLayout.visibility = View.VISIBLE
                    buttonBinding.title.bindText(upsertButton.context.getString(R.string.your_store_upsert_button_change_store_title))
                    val description = buttonBinding.description
                    description.bindText(summary(description.context), false, null)
                }

                is ShoppingListItem.StoreItem.Hide -> {
                    buttonBinding.rootLayout.visibility = View.GONE
                }
            }

            // Only WithStore passes its store to the picker as the preselected store; NoStore and
            // Hide open the picker with none.
            val action =
                if (item !is ShoppingListItem.StoreItem.WithStore)
                    ShoppingListFragmentDirections.toStorePicker()
                else
                    ShoppingListFragmentDirections.toStorePicker().setSelectedStore(
                        item.store,
                    )

            // The listener is replaced on each bind so the click carries the current item and
            // navigation action.
            // The compiled UpsertStoreClickListener is ShoppingItemClickListener's store kind.
            binding.upsertButton.setOnClickListener(ShoppingItemClickListener(
                this,
                item,
                action,
                1,
            ))
        }
    }

    /**
     * Onboarding row with static content; bind only checks the item type.
     */
    class OnboardingViewHolder(binding: ViewBinding)
        : ShoppingListViewHolder<ShoppingListItem.ShoppingOnboardingItem>(binding) {

        override fun bind(item: ListItem) { item as ShoppingListItem.ShoppingOnboardingItem

        }

        override fun isSelectable(): Boolean = false

        override fun isDeletable(): Boolean = false
    }

    /**
     * Empty-list row whose container click is handled by a ShoppingClickListener given this
     * holder.
     */
    inner class FallbackViewHolder(binding: EmptyShoppingListViewBinding)
        : ShoppingListViewHolder<ShoppingListItem.ShoppingListFallback>(binding) {

        /** The adapter that holds this row (the compiled listeners reach it so). */
        @JvmField
        val adapter: ShoppingAdapter = this@ShoppingAdapter

        val contentContainer: FrameLayout = binding.contentContainer

        override fun bind(item: ListItem) { item as ShoppingListItem.ShoppingListFallback
            // A new listener is made and set on every bind.
            val onClickListener = ShoppingClickListener(this, 2)
            contentContainer.setOnClickListener(onClickListener)
        }

        override fun isSelectable(): Boolean = false

        override fun isDeletable(): Boolean = false
    }

    /**
     * Only ShoppingListViewHolder rows receive the attach hook; other holders are ignored.
     */
    override fun onViewAttachedToWindow(holder: GenericViewHolder<*>) {
        if (holder is ShoppingListViewHolder<*>) {
            holder.onViewAttached()
        }
    }

    /**
     * Detaching calls onViewRecycled, so a row's cleanup runs whenever it leaves the window, not
     * only when the RecyclerView recycles it.
     */
    override fun onViewDetachedFromWindow(holder: GenericViewHolder<*>) {
        if (holder is ShoppingListViewHolder<*>) {
            holder.onViewRecycled()
        }
    }

    /**
     * Has no state; create() returns a new instance each time, and Builder has no members.
     */
    class Config {

        class Builder

        companion object {

            @JvmStatic
            fun create(): Config {
                return Config()
            }
        }
    }
}
