/*
 * Shows a shopping list in a RecyclerView as one flat list of mixed rows: positions (or an
 * empty-list fallback), a coupon headline with its coupons, a history headline with history items,
 * and history and clear-list buttons. Every change after construction goes through updateList,
 * which edits a copy of items, diffs it against the current list with DiffUtil, swaps the copy in,
 * dispatches the updates and reports row counts to the view control. Collapsing a headline moves
 * its child rows into collapsedItems and expanding puts them back after it; the expanded state is
 * kept in SharedPreferences per account and title. Inner view holders, one per view type, send
 * taps to the presenter or the view control. The first constructor serves the live list; the
 * second seeds history rows and has no history headline or fallback.
 */
package de.ralmetra.app.android.shopping

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.squareup.picasso.Picasso
import de.ralmetra.app.android.R
import de.ralmetra.app.android.account.AccountInfo
import de.ralmetra.app.android.core.DialogBuilder
import de.ralmetra.app.android.core.Injector
import de.ralmetra.app.android.core.NetworkMonitor
import de.ralmetra.app.android.core.java.Predicate
import de.ralmetra.app.android.util.ErrorHandler
import de.ralmetra.app.android.util.StringUtils
import io.reactivex.functions.Action
import java.util.Collections
import javax.inject.Inject

/**
 * The injected fields stay null until injectShoppingAdapter runs in a constructor, and several of
 * them are read with !! later.
 */
class ShoppingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    val viewControl: ShoppingListViewControl?
    @JvmField @Inject var preferences: SharedPreferences? = null
    @JvmField @Inject var accountInfo: AccountInfo? = null

    /**
     * Child rows hidden under a collapsed headline, keyed by that headline; an entry is removed
     * again when its rows are restored.
     */
    private val collapsedItems: MutableMap<ShoppingListHeadline, List<ShoppingListItem>> = HashMap()
    /**
     * The list the adapter shows; after construction it is only replaced inside updateList, so the
     * RecyclerView is always told about each change.
     */
    private val items: MutableList<ShoppingListItem> = ArrayList()
    private val context: Context
    private val config: Config
    /**
     * Null in the history constructor, so neither removeAndUpdateFallback nor buildList adds or
     * removes a history headline there.
     */
    private val historyHeadline: ShoppingListHeadline?
    private var hasNewPositions = false
    /**
     * True for the live-list constructor; it picks the LATEST_HISTORY mode for history rows, and
     * the other constructor picks FULL_HISTORY.
     */
    private val latestHistoryMode: Boolean
    /**
     * Stays null in the history constructor, so that screen never shows an empty-list fallback.
     */
    private var emptyFallback: ShoppingListFallback? = null
    @JvmField @Inject internal var picasso: Picasso? = null
    @JvmField @Inject internal var networkMonitor: NetworkMonitor? = null
    @JvmField internal val presenter: BaseShoppingPresenter

    constructor(context: Context,
                viewControl: ShoppingListViewControl?,
                config: Config,
                presenter: BaseShoppingPresenter) {
        // Injection runs before anything else, so preferences, accountInfo, picasso and
        // networkMonitor are set before any list build or view holder needs them.
        Injector.getAppComponent().injectShoppingAdapter(this)
        this.presenter = presenter
        this.config = config
        this.context = context
        this.viewControl = viewControl
        historyHeadline = ShoppingListHeadline(context.getString(R.string.shopping_list_bought_list_title))
        emptyFallback = ShoppingListFallback(context.getString(R.string.shopping_list_empty_list))
        latestHistoryMode = true
    }

    internal constructor(context: Context,
                         viewControl: ShoppingListViewControl?,
                         config: Config,
                         presenter: BaseShoppingPresenter,
                         historyItems: Iterable<ShoppingHistoryItemDisplay>) {
        Injector.getAppComponent().injectShoppingAdapter(this)

        // Rows are added straight to items, not through updateList, so no diff is dispatched and
        // hasNewPositions stays false.
        for (historyItem in historyItems) {
            items.add(historyItem)
        }
        this.presenter = presenter
        this.config = config
        this.context = context
        this.viewControl = viewControl
        latestHistoryMode = false
        historyHeadline = null
    }

    /**
     * Each flag set to true adds a category to the check, and the result is true if any chosen
     * category has a row; see hasItemsMatching.
     */
    fun hasVisibleItems(ignorePositions: Boolean,
                        ignoreHistoryItems: Boolean,
                        ignoreCoupons: Boolean): Boolean {
        return hasItemsMatching(items, ignorePositions, ignoreHistoryItems, ignoreCoupons)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    @JvmName("getHasNewPositions")
    fun hasNewPositions(): Boolean = hasNewPositions

    /**
     * Takes the headline.count rows that follow the headline and parks them in collapsedItems. For
     * example, a headline at index 3 with count 2 stores rows 4 and 5. items[childIndex] throws if
     * fewer than count rows follow, and a headline that is not in the list leaves everything
     * unchanged.
     */
    fun moveItemsToCollapsed(headline: ShoppingListHeadline, items: MutableList<ShoppingListItem>) {
        val headlineIndex = items.indexOf(headline)
        if (headlineIndex != -1) {
            val collapsedItemsForHeadline: MutableList<ShoppingListItem> = ArrayList()
            for (i in 1..headline.count) {
                val childIndex = headlineIndex + i
                collapsedItemsForHeadline.add(items[childIndex])
            }
            collapsedItems[headline] = collapsedItemsForHeadline
            // removeAll removes every element equal to one of the stored rows, wherever it sits in
            // the list.
            items.removeAll(collapsedItemsForHeadline)
        }
    }

    /**
     * Removes one row and then repairs the list around it. If no position rows are left but
     * history or coupon rows remain, the fallback goes to the top. For example, [position, history
     * headline, history item] minus index 0 becomes [fallback, history headline, history item]. A
     * history headline with no history items under it is dropped.
     */
    fun removeAndUpdateFallback(position: Int, items: MutableList<ShoppingListItem>) {
        items.removeAt(position)
        if (!hasItemsMatching(items, true, false, false)) {
            // Positions are empty, add fallback item to list
            if (hasItemsMatching(items, false, true, true)
                    && !containsItemOfType(ShoppingPositionItemDisplay::class.java, items)
                    && !containsItemOfType(ShoppingListFallback::class.java, items)) {
                val f = emptyFallback
                if (f != null) {
                    items.add(0, f)
                }
            }
        }
        if (!containsItemOfType(ShoppingHistoryItemDisplay::class.java, items)) {
            val h = historyHeadline
            if (h != null) {
                items.remove(h)
            }
        }
    }

    /**
     * Does nothing if the headline was never collapsed. If the headline is no longer in the list,
     * indexOf returns -1 and the rows are inserted at the start.
     */
    fun restoreCollapsedItems(headline: ShoppingListHeadline, items: MutableList<ShoppingListItem>) {
        val collapsedItemsForHeadline = collapsedItems.remove(headline)
        collapsedItemsForHeadline?.let {
            val index = items.indexOf(headline)
            items.addAll(index + 1, it)
        }
    }

    /**
     * Replaces the whole list in a fixed order: positions or the fallback, the coupon headline and
     * coupons, the history headline and items, the history button, then the clear button. It
     * clears the list it is given, which is the copy from updateList.
     */
    fun buildList(contents: ShoppingListContents, items: MutableList<ShoppingListItem>) {
        items.clear()

        val targetList: MutableList<ShoppingListItem> = ArrayList(contents.positions)
        if (targetList.size < 1) {
            // No active positions, add a fallback item to the list
            emptyFallback?.let { targetList.add(it) }
        }
        val activatedCoupons = contents.coupons
        if (!activatedCoupons.isEmpty()) {
            // A new headline object is made on each build, so collapsedItems gets an entry under
            // this instance when the coupons start out collapsed.
            val headline = ShoppingListHeadline(context.getString(R.string.shopping_list_activated_coupons_list_title))
            targetList.add(headline)
            // count drives both the toggle chevron and the "(n)" suffix on the headline, and
            // moveItemsToCollapsed takes this many rows.
            headline.count = activatedCoupons.size
            // A headline with no stored preference counts as expanded.
            val defaultExpanded = preferences!!.getBoolean(expandedPreferenceKey(headline.title), true)
            if (defaultExpanded) {
                targetList.addAll(activatedCoupons)
            } else {
                // The coupons are not shown but are kept, so expanding the headline later can
                // restore them.
                this.collapsedItems[headline] = activatedCoupons
            }
        }
        val historyItems = contents.historyItems
        if (!historyItems.isEmpty() && config.getShowHistory()) {
            historyHeadline?.let { targetList.add(it) }
            targetList.addAll(historyItems)
        }
        contents.historyButton?.let {
            if (config.getShowHistory()) {
                targetList.add(it)
            }
        }
        contents.clearButton?.let {
            // The clear button is shown only when coupons are shown in the config.
            if (config.getShowCoupons()) {
                targetList.add(it)
            }
        }
        items.addAll(targetList)
    }

    /**
     * The unchecked cast holds because onCreateViewHolder returns a ShoppingListViewHolder subtype
     * for each supported view type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ShoppingListViewHolder<ShoppingListItem>).bind(items[position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup,
                                    viewType: Int): RecyclerView.ViewHolder {
        // The view type comes from item.viewType and must be one of the VIEW_TYPE constants; any
        // other value throws.
        return when (viewType) {
            VIEW_TYPE_POSITION -> PositionViewHolder(viewGroup,
                    context,
                    config.getPositionClickable(),
                    config.getAllowQuantityChange())
            VIEW_TYPE_HEADLINE -> HeadlineViewHolder(viewGroup, context)
            VIEW_TYPE_HISTORY_ITEM -> HistoryListItemViewHolder(viewGroup, context)
            VIEW_TYPE_BUTTON_HISTORY -> HistoryButtonViewHolder(viewGroup, context)
            VIEW_TYPE_BUTTON_CLEAR_LIST -> ClearListButtonViewHolder(viewGroup, context)
            // picasso and networkMonitor must already be injected, because !! throws if either is
            // null.
            VIEW_TYPE_COUPON -> CouponViewHolder(viewGroup,
                    context,
                    picasso!!,
                    networkMonitor!!,
                    config.getPositionClickable())
            VIEW_TYPE_FALLBACK -> FallbackViewHolder(viewGroup, context)
            else -> throw UnsupportedOperationException("View type $viewType not supported")
        }
    }

    /**
     * Attach and detach are passed on to the holder; PositionViewHolder uses onAttached to flash
     * rows the view control does not yet know.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as ShoppingListViewHolder<*>).onAttached()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as ShoppingListViewHolder<*>).onDetached()
    }

    /**
     * Removes the first matching row. With ignorePrices it only checks position-like rows that are
     * not history items; without it, it only checks those that are not
     * ShoppingPositionItemDisplay. A non-empty EAN is matched against productInfos.ean. Otherwise
     * the title is compared ignoring case, and only for rows without productInfos.
     */
    fun removeMatchingPosition(ignorePrices: Boolean,
                               positionName: String?,
                               productEan: String?) {
        // Find position by searching for the first matching entry
        var i = 0
        // When the scan runs off the end, i is set to NOT_FOUND, so the removal below is skipped.
        while (true) {
            if (i >= items.size) {
                i = NOT_FOUND
                break
            }
            val item = items[i]
            if (item is BasicPositionItemDisplay
                    && (if (ignorePrices) item !is ShoppingHistoryItemDisplay else item !is ShoppingPositionItemDisplay)) {
                val positionDisplay = item
                if (StringUtils.isNotNullOrEmpty(productEan)) {
                    val productInfos = positionDisplay.productInfos
                    // A row with null productInfos yields null here, which never equals the
                    // non-empty EAN.
                    if (productEan == productInfos?.ean) {
                        break
                    }
                } else if (StringUtils.isNotNullOrEmpty(positionName)
                        && positionName.equals(positionDisplay.title, ignoreCase = true)
                        && positionDisplay.productInfos == null) {
                    break
                }
            }
            i++
        }
        if (i != NOT_FOUND) {
            val adjustedPosition = i
            updateList { list -> removeAndUpdateFallback(adjustedPosition, list) }
        }
        // This runs as a separate updateList even if nothing was removed, so the clear button goes
        // away whenever no position rows remain.
        updateList { list -> removeClearListButton(this, list) }
    }

    /**
     * Rebuilds the full list from the contents; the diff then animates only the rows that differ.
     */
    fun setContents(contents: ShoppingListContents) {
        updateList { list -> buildList(contents, list) }
    }

    /**
     * Subclasses of the type count as matches, because indexOfItemOfType uses isAssignableFrom.
     */
    private fun containsItemOfType(type: Class<out ShoppingListItem?>,
                                   items: Iterable<ShoppingListItem>): Boolean {
        return indexOfItemOfType(type, items) != NOT_FOUND
    }

    private fun countMatching(items: List<ShoppingListItem>,
                              predicate: Predicate<ShoppingListItem>): Int {
        var count = 0
        for (item in items) {
            if (predicate.test(item)) {
                count++
            }
        }
        return count
    }

    /**
     * The account id is prefixed so each account keeps its own state. For example, id "42" and
     * title "Coupons" give "42_shopping_list_Coupons_expanded". The title is the displayed string,
     * so the key follows the text shown.
     */
    private fun expandedPreferenceKey(title: String): String {
        return accountInfo!!.accountId + PREFERENCE_KEY_EXPANDED_SUFFIX.format(title)
    }

    /**
     * Returns the index of the first row whose class is the type or a subclass of it, or
     * NOT_FOUND.
     */
    private fun indexOfItemOfType(type: Class<out ShoppingListItem?>,
                                  items: Iterable<ShoppingListItem>): Int {
        var index = 0
        for (item in items) {
            if (type.isAssignableFrom(item.javaClass)) {
                return index
            }
            index++
        }
        return NOT_FOUND
    }

    /**
     * Each flag set to true includes a category, and the result is true if any included category
     * is present. History also covers the history button, and coupons also cover any headline, the
     * history headline included. For example, a list holding only the history headline gives true
     * for (false, false, true).
     */
    private fun hasItemsMatching(items: List<ShoppingListItem>,
                                 ignorePositions: Boolean,
                                 ignoreHistory: Boolean,
                                 ignoreCoupons: Boolean): Boolean {
        val hasPositions = containsItemOfType(ShoppingPositionItemDisplay::class.java, items)
        val hasHistoryItems = containsItemOfType(ShoppingHistoryItemDisplay::class.java,
                items) || containsItemOfType(ShoppingListHistoryButtonItem::class.java, items)
        val hasCoupons = containsItemOfType(ShoppingCouponItemDisplay::class.java,
                items) || containsItemOfType(ShoppingListHeadline::class.java, items)
        return (ignorePositions && hasPositions
                || ignoreHistory && hasHistoryItems
                || ignoreCoupons && hasCoupons)
    }

    /**
     * Builds the new list on a copy so DiffUtil can compare the old and new lists. The diff is
     * computed first, items is then replaced and only then are updates dispatched, so RecyclerView
     * reads the new data when it is notified.
     */
    private fun updateList(action: ModifyListAction) {
        val copy: MutableList<ShoppingListItem> = ArrayList(items)
        action.modify(copy)
        val old: MutableList<ShoppingListItem> = items
        var hasNew = false
        for (newItem in copy) {
            // contains compares by equals, so a position that equals one already shown does not
            // count as new.
            if (newItem is ShoppingPositionItemDisplay && !old.contains(newItem)) {
                hasNew = true
                break
            }
        }
        hasNewPositions = hasNew
        // The callback is given the live items list, so the diff must finish before items is
        // cleared on the next line.
        val result = DiffUtil.calculateDiff(ShoppingListDiffCallback(items, copy))
        items.clear()
        items.addAll(copy)
        result.dispatchUpdatesTo(AdapterListUpdateCallback(this))
        // After each change the view control gets the current counts of position rows and history
        // rows.
        viewControl?.let {
            val positionCount = countMatching(items, Predicate { item -> item is ShoppingPositionItemDisplay })
            val historyItemCount = countMatching(items, Predicate { item -> item is ShoppingHistoryItemDisplay })
            it.onPositionMoved(positionCount, historyItemCount)
        }
    }

    /**
     * A fun interface, so the lambdas passed to updateList serve as actions.
     */
    private fun interface ModifyListAction {

        fun modify(list: MutableList<ShoppingListItem>)
    }

    /**
     * Fixed display options chosen at construction; each of them is read when rows are built or
     * holders are created.
     */
    class Config(private val allowQuantityChange: Boolean,
                 private val showHistory: Boolean,
                 private val showCoupons: Boolean,
                 private val positionClickable: Boolean) {

        fun getPositionClickable(): Boolean {
            return positionClickable
        }

        fun getAllowQuantityChange(): Boolean {
            return allowQuantityChange
        }

        fun getShowCoupons(): Boolean {
            return showCoupons
        }

        fun getShowHistory(): Boolean {
            return showHistory
        }

        /**
         * Every option left unset by the builder stays false.
         */
        class Builder {
            private var positionClickable = false
            private var allowQuantityChange = false
            private var showCoupons = false
            private var showHistory = false
            fun setPositionClickable(positionClickable: Boolean): Builder {
                this.positionClickable = positionClickable
                return this
            }

            fun setAllowQuantityChange(allowQuantityChange: Boolean): Builder {
                this.allowQuantityChange = allowQuantityChange
                return this
            }

            fun setShowCoupons(showCoupons: Boolean): Builder {
                this.showCoupons = showCoupons
                return this
            }

            fun setShowHistory(showHistory: Boolean): Builder {
                this.showHistory = showHistory
                return this
            }

            fun build(): Config {
                return Config(allowQuantityChange, showHistory, showCoupons, positionClickable)
            }
        }
    }

    /**
     * Shows a confirmation dialog and calls viewControl.clearList only on the positive button.
     */
    inner class ClearListButtonViewHolder(viewGroup: ViewGroup, context: Context) :
            ShoppingListViewHolder<ShoppingListClearListButtonItem>(LayoutInflater.from(
                    context)
                    .inflate(LAYOUT_CLEAR_LIST_BUTTON_VIEW_HOLDER, viewGroup, false)) {
        private var dialog: AlertDialog? = null

        @OnClick(R.id.clearListButton)
        fun clearList() {
            // The check stops a second dialog from opening while one is already showing.
            if (dialog == null || dialog?.isShowing == false) {
                val confirm = DialogBuilder.confirm(context,
                        R.string.shopping_list_clear_list_message_text)
                confirm.setTitleRes(R.string.shopping_list_clear_list_message_title)
                confirm.setPositiveButtonRes(R.string.shopping_list_clear_button_text)
                confirm.setPositiveListener(DialogInterface.OnClickListener { _, _ -> viewControl?.clearList() })
                dialog = confirm.show()
            }
        }

        override fun isEditable(): Boolean = false

        override fun isDeletable(): Boolean = false

        override fun onBind(item: ShoppingListClearListButtonItem) {
            // Do nothing.
        }
    }

    /**
     * Shows the fallback text; tapping anywhere on the fallback view asks the presenter to
     * refresh.
     */
    inner class FallbackViewHolder(viewGroup: ViewGroup, context: Context) : ShoppingListViewHolder<ShoppingListTextItem>(
            LayoutInflater.from(context).inflate(R.layout.empty_shopping_list_view, viewGroup, false)) {
        @BindView(R.id.fallback_text) lateinit var fallbackText: TextView
        @BindView(R.id.fallback_view) lateinit var fallbackView: FrameLayout

        override fun onBind(item: ShoppingListTextItem) {
            fallbackText.setText(item.title)
            fallbackView.setOnClickListener { presenter.refresh() }
        }

        override fun isDeletable(): Boolean = false

        override fun isEditable(): Boolean = false
    }

    /**
     * Reads the expanded state from preferences on each bind. A tap collapses or expands through
     * updateList, flips the chevron and the flag, and stores the new state.
     */
    inner class HeadlineViewHolder(viewGroup: ViewGroup, context: Context) : ShoppingListViewHolder<ShoppingListHeadline>(
            LayoutInflater.from(context).inflate(R.layout.shopping_list_headline_view_holder, viewGroup, false)) {
        @BindView(R.id.headline) lateinit var headline: TextView
        @BindView(R.id.shopping_list_header_container) lateinit var root: View
        @BindView(R.id.toggle) lateinit var toggle: ImageView
        private var boundHeadline: ShoppingListHeadline? = null
        private var expanded = false
        override fun isEditable(): Boolean = false

        override fun isDeletable(): Boolean = false

        /**
         * The toggle and click handling are set up only when item.hasCount() is true; otherwise
         * clicks are cleared and the chevron is hidden but keeps its space.
         */
        override fun onBind(item: ShoppingListHeadline) {
            val title = item.title
            expanded = isHeadlineExpanded(this@ShoppingAdapter, title)
            if (item.hasCount()) {
                toggle.visibility = View.VISIBLE
                toggle.setImageDrawable(ContextCompat.getDrawable(context,
                        if (expanded) R.drawable.ic_chevron_up_grey else R.drawable.ic_chevron_down_grey
                ))
                root.setOnClickListener {
                    if (expanded) {
                        // The listener reads boundHeadline, not the captured item, so a reused
                        // holder acts on the headline it shows at the moment of the tap.
                        collapseHeadline(this@ShoppingAdapter, boundHeadline!!)
                    } else {
                        expandHeadline(this@ShoppingAdapter, boundHeadline!!)
                    }
                    // The chevron is set from the old value of expanded, just before the flag is
                    // flipped, so it shows the new state.
                    toggle.setImageDrawable(ContextCompat.getDrawable(context,
                            if (expanded) R.drawable.ic_chevron_down_grey else R.drawable.ic_chevron_up_grey))
                    expanded = !expanded

                    // Only write to shared preferences when this header has a view control.
                    if (viewControl != null) {
                        preferences!!.edit()
                                .putBoolean(expandedPreferenceKey(boundHeadline!!.title), expanded)
                                .apply()
                    }
                }
            } else {
                root.setOnClickListener(null)
                toggle.visibility = View.INVISIBLE
            }
            val count = item.count
            // For example, "Coupons" with count 3 is shown as "Coupons (3)"; a count of 0 shows
            // the title alone.
            headline.text = if (count > 0) "$title ($count)" else title
            boundHeadline = item
        }
    }

    /**
     * A button row that opens the full history screen.
     */
    inner class HistoryButtonViewHolder(viewGroup: ViewGroup, context: Context) :
            ShoppingListViewHolder<ShoppingListHistoryButtonItem>(LayoutInflater.from(
                    context)
                    .inflate(LAYOUT_HISTORY_BUTTON_VIEW_HOLDER, viewGroup, false)) {

        @OnClick(R.id.historyButton)
        fun openHistory() {
            val baseContext = itemView.context
            // The history screen is started only when the row's own context is an Activity;
            // otherwise an error toast is shown.
            if (baseContext is Activity) {
                val activity = baseContext
                activity.startActivity(Intent(activity, ShoppingHistoryActivity::class.java))
            } else {
                ErrorHandler.showToastError(baseContext)
            }
        }

        override fun isEditable(): Boolean = false

        override fun isDeletable(): Boolean = false

        override fun onBind(item: ShoppingListHistoryButtonItem) {
            // Do nothing
        }
    }

    /**
     * A history row whose plus icon adds the product back to the list through the presenter.
     */
    inner class HistoryListItemViewHolder(viewGroup: ViewGroup,
                                          context: Context) :
            BasicPositionViewHolder<ShoppingHistoryItemDisplay>(viewGroup,
                    context,
                    picasso!!,
                    if (latestHistoryMode) BasicPositionViewHolder.Mode.LATEST_HISTORY
                    else BasicPositionViewHolder.Mode.FULL_HISTORY) {
        @OnClick(R.id.plus)
        fun restoreHistoryItem() {
            val adapterPosition = adapterPosition
            // The row is read from the adapter list at the holder's current adapter position, so
            // that position must be a valid index into items.
            val historyItem = items[adapterPosition] as ShoppingHistoryItemDisplay
            // The action passed here switches the icon to SELECTED when the presenter runs it.
            presenter.addProduct(historyItem.title,
                    historyItem.productInfos,
                    Action { setIcon(BasicPositionViewHolder.Icon.SELECTED) })
        }

        override fun onBind(item: ShoppingHistoryItemDisplay) {
            super.onBind(item)
            val view = container
            setIcon(BasicPositionViewHolder.Icon.PLUS)
            view?.id = R.id.shopping_list_position_container_bought
            bindCoupons(item)
        }
    }

    /**
     * A position row that also acts as the edit contract. After the quantity dialog's apply
     * button, the presenter gets this holder and can read the quantity, id and title and report
     * save, cancel or error through the overrides below.
     */
    inner class PositionViewHolder(viewGroup: ViewGroup,
                                   context: Context,
                                   clickable: Boolean,
                                   allowQuantityChange: Boolean) :
            BasicPositionViewHolder<ShoppingPositionItemDisplay>(viewGroup,
                    context,
                    picasso!!,
                    BasicPositionViewHolder.Mode.POSITION), ShoppingEditPositionContract {
        @BindView(R.id.shopping_list_position_quantity_picker) lateinit var quantityPicker: View
        @BindView(R.id.shopping_list_position_quantity_picker_icon) lateinit var quantityPickerIcon: View
        @BindView(R.id.shopping_list_position_container) lateinit var container: View
        private var quantityDialog: AlertDialog? = null
        var selectedQuantity = 0
            private set

        init {
            // selectedQuantity follows every picker change, including changes forwarded from the
            // dialog picker by dispatchValueChange.
            setValueChangeListener { _, _, newValue -> selectedQuantity = newValue }
            // The config flags are applied once, when the holder is created, not on each bind.
            container.isClickable = clickable
            quantityPicker.isClickable = allowQuantityChange
            quantityPickerIcon.visibility = if (allowQuantityChange) View.VISIBLE else View.GONE
        }

        @OnClick(R.id.shopping_list_position_container)
        fun onPositionClick() {
            // Tapping a position only sets a filter when its product has an EAN; otherwise the tap
            // does nothing.
            val item = items[adapterPosition]
            val ean = if (item is ShoppingPositionItemDisplay) {
                item.productInfos?.ean
            } else null
            if (ean != null) {
                viewControl?.setFilter(ean)
            }
        }

        @SuppressLint("InflateParams")
        @OnClick(R.id.shopping_list_position_quantity_picker)
        fun openQuantityPicker() {
            // The check stops a second quantity dialog from opening while one is already showing.
            if (quantityDialog == null || quantityDialog?.isShowing == false) {
                val dialogContent = LayoutInflater.from(context)
                        .inflate(R.layout.shopping_list_change_quantity_dialog_layout, null)
                val quantityBinder = BasicPositionViewHolder.QuantityPickerBinder(dialogContent)
                val numbers: MutableList<Int> = ArrayList()
                // The picker offers the quantities 0 to 99, so minValue becomes 0 and maxValue 99.
                for (i in 0..99) {
                    numbers.add(i)
                }
                quantityBinder.picker.apply {
                    minValue = Collections.min(numbers)
                    maxValue = Collections.max(numbers)
                    wrapSelectorWheel = false
                    // The start value is parsed from the quantity text on the row; toInt throws if
                    // that text is not a whole number.
                    value = quantity.text.toString().toInt()
                    setOnValueChangedListener { changedPicker, oldVal, newVal ->
                        dispatchValueChange(this, changedPicker, oldVal, newVal)
                    }
                }
                quantityBinder.title.text = title.text
                val input = DialogBuilder.Input(context, dialogContent)
                input.setPositiveButtonRes(R.string.apply)
                input.setPositiveListener { _, _ -> presenter.attachEditPositionContract(this@PositionViewHolder) }
                quantityDialog = input.show()
            }
        }

        override fun onBind(item: ShoppingPositionItemDisplay) {
            super.onBind(item)
            // Each bind resets selectedQuantity to the quantity shown, so a picked value does not
            // carry over to a reused holder.
            selectedQuantity = quantity.text.toString().toInt()
            // A highlighted row shows IN_PROMOTION even when it is also pinned.
            if (item.isHighlighted) {
                setIcon(BasicPositionViewHolder.Icon.IN_PROMOTION)
            } else if (item.isPinned) {
                setIcon(BasicPositionViewHolder.Icon.IN_NEXT_PROMOTION)
            } else {
                setIcon(BasicPositionViewHolder.Icon.NONE)
            }
            bindCoupons(item)
        }

        override fun isEditable(): Boolean = true

        override fun getQuantity(): Long {
            return selectedQuantity.toLong()
        }

        /**
         * The id of the bound position; the holder is bound while its edit dialog is open.
         */
        override fun getPositionId(): Long = id!!

        override fun getTitle(): String? {
            return if (title.text != null) {
                title.text.toString()
            } else {
                null
            }
        }

        override fun onSaveClicked() {
            viewControl?.showMessage(context.getString(
                    R.string.shopping_list_update_state_success_message))
        }

        /**
         * Replaces the row at the holder's adapter position with a clone that carries
         * selectedQuantity. The object in the previous list keeps its old quantity, and updateList
         * re-renders the changed row.
         */
        override fun onCancelClicked() {
            val adapterPosition = adapterPosition
            updateList { list ->
                val position = list[adapterPosition] as ShoppingPositionItemDisplay
                val changed = position.clone()
                changed.quantity = selectedQuantity
                list[adapterPosition] = changed
            }
            viewControl?.showMessage(context.getString(
                    R.string.shopping_list_update_quantity_success_message))
        }

        override fun showError(throwable: Throwable) {
            viewControl?.showMessage(
                    context.getString(R.string.shopping_list_update_fail_message))
        }

        /**
         * If the view control does not yet know this row's id, the background fades from the
         * highlight color to white over 2200 ms after a 150 ms delay, and the presenter is told to
         * remove that id. Nothing happens without an id or a view control.
         */
        override fun onAttached() {
            val desiredId = id
            if (desiredId != null
                    && viewControl != null && !viewControl.hasPosition(desiredId)) {
                val initialColor = context.resources
                        .getColor(R.color.shopping_list_item_highlighted)
                val finalColor = context.resources
                        .getColor(R.color.white)
                val animator = ValueAnimator.ofObject(ArgbEvaluator(),
                        initialColor, finalColor)
                animator.duration = 2200
                animator.addUpdateListener { update -> itemView.setBackgroundColor(update.animatedValue as Int) }
                animator.startDelay = 150
                animator.start()

                presenter.removeItem(desiredId)
            }
        }
    }

    /**
     * Each VIEW_TYPE value has to match the viewType reported by a row, or onCreateViewHolder
     * throws.
     */
    companion object {
        private const val NOT_FOUND = -1
        private const val VIEW_TYPE_POSITION = 1
        private const val VIEW_TYPE_HEADLINE = 2
        private const val VIEW_TYPE_HISTORY_ITEM = 3
        private const val VIEW_TYPE_BUTTON_HISTORY = 4
        private const val VIEW_TYPE_BUTTON_CLEAR_LIST = 5
        private const val VIEW_TYPE_COUPON = 6
        private const val VIEW_TYPE_FALLBACK = 7
        private const val LAYOUT_HISTORY_BUTTON_VIEW_HOLDER = R.layout.shopping_list_history_button_view_holder
        private const val LAYOUT_CLEAR_LIST_BUTTON_VIEW_HOLDER = R.layout.shopping_list_clear_list_button_view_holder
        private const val PREFERENCE_KEY_EXPANDED_SUFFIX = "_shopping_list_%s_expanded"

        /**
         * Uses the same key as expandedPreferenceKey and counts a headline as expanded when no
         * value is stored.
         */
        @JvmStatic
        fun isHeadlineExpanded(adapter: ShoppingAdapter, title: String): Boolean {
            return adapter.preferences!!.getBoolean(adapter.expandedPreferenceKey(title),
                    true)
        }

        @JvmStatic
        fun collapseHeadline(adapter: ShoppingAdapter,
                             headline: ShoppingListHeadline) {
            adapter.updateList { list -> adapter.moveItemsToCollapsed(headline, list) }
        }

        @JvmStatic
        fun expandHeadline(adapter: ShoppingAdapter,
                           headline: ShoppingListHeadline) {
            adapter.updateList { list -> adapter.restoreCollapsedItems(headline, list) }
        }

        /**
         * NOT_FOUND is ignored, so a lookup that found no row changes nothing and dispatches no
         * diff.
         */
        @JvmStatic
        fun removeItemAt(adapter: ShoppingAdapter, position: Int) {
            if (position != NOT_FOUND) {
                adapter.updateList { list -> adapter.removeAndUpdateFallback(position, list) }
            }
        }

        /**
         * Removes only the first clear-button row, and only when the list has no position rows.
         */
        @JvmStatic
        fun removeClearListButton(adapter: ShoppingAdapter,
                                  list: MutableList<ShoppingListItem>) {

            // The clear list button should only be displayed if the shopping list contains
            // positions.
            if (!adapter.containsItemOfType(ShoppingPositionItemDisplay::class.java, list)) {
                val adjustedPosition =
                        adapter.indexOfItemOfType(ShoppingListClearListButtonItem::class.java, list)
                if (adjustedPosition != NOT_FOUND) {
                    list.removeAt(adjustedPosition)
                }
            }
        }
    }
}
