/*
 * Shows the coupon list in a RecyclerView: a search header, banners, coupon rows, coupon sliders,
 * lottery bundles and an empty-state row. Each text from the search view goes to fetch, which
 * stores the text in couponSearchSettingsHolder and runs preprocessItems over allItems again;
 * onNext then passes the result to submitItems. transformItems keeps only the coupons that match
 * the search words or the product proposals and appends an empty-state item when no coupon
 * remains. After each submit, the header's result count and filter chips are rebuilt. The list is
 * only filtered once couponsFragment is set, and scrolling and row stretching need the
 * RecyclerView reference stored in onAttachedToRecyclerView.
 */
package de.ralmetra.app.android.ui.coupon

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.chip.ChipGroup
import de.ralmetra.android.ui.datetime.getValidityMessage
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.coupon.CouponManager
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.business.coupon.LotteryType
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.shared.navigateSafely
import androidx.navigation.Navigation
import de.ralmetra.app.android.databinding.BannersViewHolderBinding
import de.ralmetra.app.android.databinding.DorriliaGlueckstaschenCouponViewHolderBinding
import de.ralmetra.app.android.databinding.CouponListViewItemBinding
import de.ralmetra.app.android.databinding.LayoutRalmetraSearchViewBinding
import de.ralmetra.app.android.databinding.LotteryTicketBundleListViewItemBinding
import de.ralmetra.app.android.databinding.NoCouponsViewHolderBinding
import de.ralmetra.app.android.databinding.SearchCouponsViewHolderBinding
import de.ralmetra.app.android.databinding.ViewHolderCouponTabSliderBinding
import de.ralmetra.app.android.di.BannerViewControllerFactory
import de.ralmetra.app.android.models.coupon.CouponType
import de.ralmetra.app.android.ui.search.setupFilterChips
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.view.GenericAdapter
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import de.ralmetra.app.android.ui.shared.view.ListItem
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.app.android.ui.view.RalmetraSearchView
import de.ralmetra.app.business.repository.CouponSearchSettingsHolder
import de.ralmetra.app.business.repository.blockingGetProductProposals
import de.ralmetra.app.feature.coupon.ui.CouponTrackingBehavior
import de.ralmetra.app.persistence.util.SearchTextHelper
import de.ralmetra.designsystem.core.organsim.BannerGalleryTrackingBehavior
import de.ralmetra.toolbox.android.view.setThrottledClickListener
import de.ralmetra.toolbox.datetime.TimeProvider
import de.ralmetra.toolbox.datetime.toLocalDate
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.event.AdjustToken
import de.ralmetra.tracking.event.buildEvent
import de.ralmetra.tracking.event.trackAdjustToken
import de.ralmetra.tracking.models.EmptyTrackingContext
import de.ralmetra.app.android.ui.shared.view.Gallery
import io.reactivex.disposables.Disposable
import java.util.HashSet
import kotlin.time.Instant
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Works as the Control of the search view's text stream: fetch runs for each emitted text and
 * onNext receives its result. The nullable handlers and the reload runnable are optional; when one
 * is null, the action that uses it does nothing.
 */
class LegacyCouponsAdapter(
    activity: FragmentActivity,
    parentView: RecyclerView,
    searchListener: CouponsClickHandler?,
    val couponTrackingBehaviour: CouponTrackingBehavior?,
    fragmentCallbacks: CouponsFragmentCallbacks?,
    bannerTrackingBehavior: BannerGalleryTrackingBehavior?,
    couponManager: CouponManager,
    world: World,
    timeProvider: TimeProvider,
    val tracking: Tracking,
    val bannerViewControllerFactory: BannerViewControllerFactory,
    val presenterFactory: CouponPresenterFactory,
    val couponSearchSettingsHolder: CouponSearchSettingsHolder,
    val reloadCouponsRunnable: Runnable?,
    savedStateSupplier: (() -> Bundle)?,
    val imageLoader: ImageLoaderWithCoil
) : BaseCouponsAdapter(
    activity, parentView, fragmentCallbacks, bannerTrackingBehavior,
    couponManager, world, timeProvider, savedStateSupplier
), RalmetraSearchView.RxOnTextChangedListener.Control<List<BaseCouponsAdapter.CouponListItem>> {
    /**
     * Built once in init and returned for every view type 444, so the search view keeps its query
     * across rebinds, and submitItems can update its count and chips even before it is bound.
     */
    val searchViewHolder: SearchCouponsViewHolder
    /**
     * While this is null, transformItems returns its input unchanged, so no search filtering and
     * no empty-state row take place.
     */
    var couponsFragment: CouponsFragment? = null
    var control: Control? = null
    /**
     * Shared by every slider holder; each CouponSliderViewHolder attaches it to its own gallery
     * list.
     */
    val legacyBadgeController = BadgeController(couponManager, timeProvider, null)
    /**
     * Replaced on each bind of the search holder with a runnable that focuses that holder's search
     * view, so it always refers to the latest binding.
     */
    var mSearchRunnable: Runnable? = null
    var disposable: Disposable? = null
    /**
     * Written by the search view's logger callback whenever it reports a text.
     */
    var lastSearchText: String? = null
    /**
     * Null until onAttachedToRecyclerView; scrollToSearchCoupons and the last-row stretch
     * listeners dereference it.
     */
    var recyclerView: RecyclerView? = null
    /**
     * The search holder adds a runnable here that clears its query, so code holding the adapter
     * can reset the search.
     */
    val searchViewCallbacks = HashSet<Runnable>()
    val context: Context = activity

    init {
        // Inflated against parentView for its layout params but not attached; the RecyclerView
        // attaches it when position 444 is laid out.
        searchViewHolder = SearchCouponsViewHolder(
            SearchCouponsViewHolderBinding.inflate(inflater, parentView, false),
            searchListener
        )
    }

    /**
     * The text is stored before preprocessing because transformItems reads the search text from
     * the holder's state and not from an argument. Filtering always starts from allItems, so
     * narrowing "milk" to "milka" and widening back to "milk" brings back the coupons dropped in
     * between.
     */
    override fun fetch(searchText: String): List<BaseCouponsAdapter.CouponListItem> {
        couponSearchSettingsHolder.setSearchText(searchText)
        return preprocessItems(allItems)
    }

    /**
     * The filtered list that fetch returned for the typed text is shown.
     */
    override fun onNext(items: List<BaseCouponsAdapter.CouponListItem>) {
        // submitItems also refreshes the result count and the filter chips of the search header.
        submitItems(items)
    }

    override fun onSubscribe(disposable: Disposable) {
        Timber.d("Subscribed to RalmetraSearchView")
        this.disposable = disposable
    }

    override fun onError(e: Throwable) {
        // Under the Rx contract no further texts arrive after onError, so the list stays as it was
        // last submitted.
        Timber.e(e, "Emitting TextChangedEvent failed")
    }

    override fun onComplete() {
        Timber.d("TextChangedEvent stream completed")
    }

    /**
     * Filters the list by the stored search text and adds a NoCouponsDisplayModel when no coupon
     * is left. Its state is FILTER_ACTIVE when any category or redemption-channel filter is set,
     * and NO_FILTER_ACTIVE otherwise.
     */
    override fun transformItems(list: List<BaseCouponsAdapter.CouponListItem>): List<BaseCouponsAdapter.CouponListItem> {
        val fragment = couponsFragment
        if (fragment == null) {
            return list
        }
        val searchText = couponSearchSettingsHolder.state.value.searchText
        val state = couponSearchSettingsHolder.state.value
        val categoryFiltersActive = !state.categoryFilters.isEmpty()
        val filterChannelsActive =
            !state.redemptionChannels.isEmpty()
        // Texts shorter than two characters do not filter: "a" keeps the full list, and only an
        // empty-state row may be appended.
        if (searchText.length < 2) {
            val transformedItems = ArrayList(list)

            // If we have no items at all in the list, show a variant of the EmptyView
            if (list.all { it !is CouponDisplayModel && it !is CouponSliderItem }) {
                transformedItems.add(
                    NoCouponsDisplayModel(
                        if (!categoryFiltersActive && !filterChannelsActive) NoCouponsDisplayModel.State.NO_FILTER_ACTIVE
                        else NoCouponsDisplayModel.State.FILTER_ACTIVE
                    )
                )
            }

            return transformedItems
        }

        val searchWords = SearchTextHelper.splitWords(searchText)
        // runBlocking holds the calling thread until the proposals arrive. Their EANs let a coupon
        // match through a proposed product even when its own text does not contain the words.
        val proposedEans = ArrayList(runBlocking { couponManager.searchDataRepository.getProductProposals(searchWords) }.map { it.ean })

        val transformedCoupons = ArrayList<BaseCouponsAdapter.CouponListItem>()
        // Counts single coupons, not rows: a slider with three matching coupons adds three.
        var matchedCouponsCount = 0
        for (item in list) {
            // A slider is rebuilt with only its matching coupons and dropped when none match; for
            // example, coupons A, B, C where only B matches become a slider with just B.
            if (item is CouponSliderItem) {
                val transformedList = ArrayList<CouponDisplayModel>()
                for (coupon in item.coupons) {
                    if (CouponManager.matchesSearchTexts(coupon, searchWords, proposedEans)) {
                        transformedList.add(coupon)
                        ++matchedCouponsCount
                    }
                }
                if (transformedList.isNotEmpty()) {
                    transformedCoupons.add(CouponSliderItem(transformedList))
                }
                continue
            }
            // Items that are neither coupons nor sliders, such as banners or the search header,
            // fall through and are always kept.
            if (item is CouponDisplayModel) {
                if (!CouponManager.matchesSearchTexts(item, searchWords, proposedEans)) {
                    continue
                }
                ++matchedCouponsCount
            }
            transformedCoupons.add(item)
        }
        // The empty state is judged by matched coupons, so a list left with only banners and the
        // header still gets it.
        if (matchedCouponsCount == 0) {
            transformedCoupons.add(
                NoCouponsDisplayModel(
                    if (!categoryFiltersActive && !filterChannelsActive) NoCouponsDisplayModel.State.NO_FILTER_ACTIVE
                    else NoCouponsDisplayModel.State.FILTER_ACTIVE
                )
            )
        }
        return transformedCoupons
    }

    /**
     * When the class check finds a coupon or slider item, filtering goes through transformItems.
     * Otherwise the list is treated as having no loaded coupons, and the NO_COUPONS_LOADED state
     * is used instead of NO_FILTER_ACTIVE.
     */
    override fun preprocessItems(list: List<BaseCouponsAdapter.CouponListItem>): List<BaseCouponsAdapter.CouponListItem> {
        if (list.any { it.javaClass.isAssignableFrom(CouponDisplayModel::class.java) || it.javaClass.isAssignableFrom(CouponSliderItem::class.java) }) {
            return transformItems(list)
        }

        // Without any coupons an extra `NoCouponsDisplayModel` item is shown
        val fragment = couponsFragment ?: return transformItems(list)
        val transformedList = ArrayList(list)
        // Filters are read from the fragment's settings holder here, while transformItems reads
        // the adapter's own holder.
        val searchSettings = fragment.couponSearchSettingsHolder.state.value
        val filterCategoryActive = !searchSettings.categoryFilters.isEmpty()
        val filterChannelActive = !searchSettings.redemptionChannels.isEmpty()

        transformedList.add(
            NoCouponsDisplayModel(
                if (!filterCategoryActive && !filterChannelActive) NoCouponsDisplayModel.State.NO_COUPONS_LOADED
                else NoCouponsDisplayModel.State.FILTER_ACTIVE
            )
        )

        return transformedList
    }

    /**
     * Fixed view type numbers select the header, banner, empty-state, DorriLia and slider holders.
     * Any other value goes through CouponType.fromValue: lottery types get a bundle row, and every
     * other type gets a standard coupon row with the stretch listener turned on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCouponsAdapter.ViewHolder<*> {
        val inflater = inflater
        return when (viewType) {
            666 -> BannersViewHolder(
                this,
                BannersViewHolderBinding.inflate(inflater, parent, false),
                bannerViewControllerFactory
            )
            // Returns the prebuilt instance instead of inflating a new one.
            444 -> searchViewHolder
            555 -> NoCouponsViewHolder(NoCouponsViewHolderBinding.inflate(inflater, parent))
            7612 -> DorriLiaViewHolder(DorriliaGlueckstaschenCouponViewHolderBinding.inflate(inflater, parent, false))
            7613 -> CouponSliderViewHolder(ViewHolderCouponTabSliderBinding.inflate(inflater, recyclerView, false), presenterFactory)
            else -> {
                if (CouponType.Lottery == CouponType.fromValue(viewType)) {
                    LotteryTicketBundleViewHolder(LotteryTicketBundleListViewItemBinding.inflate(inflater, parent), timeProvider, imageLoader)
                } else {
                    ViewHolder(CouponListViewItemBinding.inflate(inflater, parent), true, presenterFactory)
                }
            }
        }
    }

    /**
     * The base bind runs first; afterwards a search holder also gets a runnable that can move
     * focus into its search view.
     */
    override fun onBindViewHolder(holder: BaseCouponsAdapter.ViewHolder<*>, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is SearchCouponsViewHolder) {
            val searchView = holder.searchView
            mSearchRunnable = Runnable { searchView.requestFocus() }
        }
    }

    override fun submitItems(list: List<BaseCouponsAdapter.CouponListItem>) {
        super.submitItems(list)
        // Reads items after the base submit, so the count matches what is shown: one slider of 4
        // coupons plus 2 plain coupons gives 7.
        val resultCount = items.fold(0) { acc, item ->
            when (item) {
                is CouponSliderItem -> acc + item.coupons.size
                is CouponDisplayModel -> acc + 1
                else -> acc
            }
        }
        // The plural form is chosen by resultCount, and the same number fills the format argument.
        searchViewHolder.resultCount.text =
            context.resources.getQuantityString(R.plurals.coupon_count, resultCount, resultCount)
        // Chips are rebuilt from the current settings on every submit; each of the three chip
        // callbacks reloads the coupons, and does nothing when no reload runnable was given.
        searchViewHolder.chipGroup.setupFilterChips(
            couponSearchSettingsHolder.state.value,
            { this.reloadCouponsRunnable?.run() },
            { this.reloadCouponsRunnable?.run() },
            { this.reloadCouponsRunnable?.run() }
        )
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept for the smooth scroll to the search header and for measuring the stretched last
        // row.
        this.recyclerView = recyclerView
    }

    /**
     * Header row holding the search view, the result count and the filter chips. Its init wires
     * tracking, focus scrolling, the optional scanner button and query clearing.
     */
    inner class SearchCouponsViewHolder(
        binding: SearchCouponsViewHolderBinding,
        listener: View.OnClickListener?
    ) : BaseCouponsAdapter.ViewHolder<SearchCouponsDisplayModel?>(binding) {
        val resultCount: TextView = binding.resultCountText
        val chipGroup: ChipGroup = binding.chipGroup
        val searchView: RalmetraSearchView = binding.searchView
        /**
         * Ensures the model's query is applied only on the first bind, so later rebinds, such as
         * those after each submit, do not overwrite what the user has typed.
         */
        var queryApplied = false

        init {
            // The inner input of the search view is reached through its layout binding; a tap on
            // it requests focus for the whole search view.
            val searchInput = LayoutRalmetraSearchViewBinding.bind(searchView).searchInput
            searchView.setTrackingBehavior(
                CouponsTrackingBehavior(
                    tracking
                )
            )
            searchView.setBackSupportEnabled(false)
            searchView.setHintText(R.string.ralmetra_search_view_hint_coupons)
            searchView.setLogger { searchText: String ->
                lastSearchText = searchText
            }

            // Gaining focus scrolls the header to the top of the list, where the stretched last
            // row keeps it even when few results remain.
            searchView.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    scrollToSearchCoupons(this@LegacyCouponsAdapter)
                }
            }
            // The scanner button is added only when a click handler was given; that handler
            // receives the button's clicks.
            if (listener != null) {
                searchView.addButton(this@LegacyCouponsAdapter.context.getString(R.string.scanner_title_coupons), listener)
            }
            searchViewCallbacks.add(Runnable { searchView.setQuery(null) })

            searchInput.setOnClickListener { searchView.requestFocus() }
        }

        /**
         * The cast requires the bound item at this position to be a SearchCouponsDisplayModel.
         */
        override fun bind(item: ListItem) {
            if (queryApplied) {
                return
            }
            searchView.setQuery((item as SearchCouponsDisplayModel).query)
            queryApplied = true
        }
    }

    // region Adapter View Holder Definitions

    inner class CouponSliderViewHolder(
        binding: ViewHolderCouponTabSliderBinding,
        presenterFactory: CouponPresenterFactory
    ) : BaseCouponsAdapter.ViewHolder<CouponSliderItem?>(
        binding
    ), BadgeController.WithBadge {
        /**
         * Row with a horizontal gallery of coupons; its nested adapter creates standard coupon
         * rows in a compact form.
         */
        val gallery = binding.gallery
        val adapter: GenericAdapter<BaseCouponsAdapter.CouponListItem>

        init {
            // One column, so each gallery page shows a single coupon.
            gallery.columnCount = 1
            adapter = object : GenericAdapter<BaseCouponsAdapter.CouponListItem>(0) {
                override fun createViewHolder(
                    viewType: Int,
                    inflater: LayoutInflater,
                    parent: ViewGroup
                ): GenericViewHolder<*> {
                    // false turns off the stretch listener, because it compares positions with the
                    // outer list's items, which do not line up with positions inside the gallery.
                    val holder = ViewHolder(
                        CouponListViewItemBinding.inflate(
                            inflater, parent
                        ),
                        false,
                        presenterFactory
                    )
                    // Converted to pixels once per created row and applied as the card's
                    // elevation.
                    val elevation =
                        this@LegacyCouponsAdapter.context.resources.getDimensionPixelSize(R.dimen.dimen4dp)
                    // The cast holds because ViewHolder.createBindings always returns
                    // CouponViewHolderBindings.
                    val itemView = (holder.bindings as BaseCouponViewHolderBindings.CouponViewHolderBindings).itemView
                    // In a horizontal list (the gallery), rows are compact, unpadded, elevated and
                    // fill the gallery height.
                    val orientation = ((parent as? RecyclerView)?.layoutManager as? LinearLayoutManager)?.orientation
                    if (RecyclerView.HORIZONTAL == orientation) {
                        itemView.compact = true
                        itemView.setPadding(0, 0, 0, 0)
                        itemView.bindings.itemView.elevation = elevation.toFloat()
                        val params = itemView.layoutParams
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT
                        itemView.layoutParams = params
                    }
                    return holder
                }
            }
            // The gallery's generic item type is not known here, so the adapter is assigned
            // through an unchecked cast.
            @Suppress("UNCHECKED_CAST")
            (gallery as Gallery<BaseCouponsAdapter.CouponListItem>).adapter = adapter
            // The items are read from the adapter on each call, so they follow later setItems
            // calls.
            legacyBadgeController.attach(gallery.list, { adapter.items })
        }

        /**
         * Forwards the badge to the first gallery row; if that row is not laid out yet, no holder
         * is found and nothing happens.
         */
        override fun onBadgeShown() {
            val holder = gallery.list.findViewHolderForAdapterPosition(0)
            if (holder is BadgeController.WithBadge) {
                (holder as BadgeController.WithBadge).onBadgeShown()
            }
        }

        /**
         * The cast requires a CouponSliderItem. The first coupon is selected only when there is
         * one, since selecting position 0 of an empty gallery has no target.
         */
        override fun bind(item: ListItem) {
            val coupons = (item as CouponSliderItem).coupons
            adapter.items = coupons
            if (!coupons.isEmpty()) {
                gallery.selectPosition(0)
            }
            // Only the bottom margin is kept; it depends on whether a single coupon is shown
            val lp = gallery.layoutParams as ViewGroup.MarginLayoutParams
            // A single coupon gets a 4dp bottom margin and several get 1dp; the other three
            // margins are reset to 0.
            lp.setMargins(
                0,
                0,
                0,
                if (coupons.size == 1) this@LegacyCouponsAdapter.context.resources.getDimensionPixelSize(
                    R.dimen.dimen4dp
                ) else this@LegacyCouponsAdapter.context.resources.getDimensionPixelSize(R.dimen.dimen1dp)
            )

            // Posted to the view's queue so the refresh of all gallery rows runs after the current
            // bind and layout pass instead of during it.
            itemView.post { adapter.notifyItemRangeChanged(0, coupons.size) }
        }
    }

    /**
     * The screen showing the list; it can bring the list back to its top.
     */
    interface Control {
        fun scrollListToTop()
    }

    /**
     * Empty-state row. Its button reloads the coupons and is visible only when filters are active.
     */
    inner class NoCouponsViewHolder(binding: NoCouponsViewHolderBinding) : BaseCouponsAdapter.ViewHolder<NoCouponsDisplayModel?>(binding) {
        val button: Button = binding.resetFiltersButton

        init {
            button.setOnClickListener { reloadCouponsRunnable?.run() }
            // Stretch the last item so that the search bar can be scrolled to the top
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Only the last row is stretched. Its minimum height becomes the list height
                    // minus the header height, for example 1800 - 300 = 1500 px, so the header can
                    // sit at the top.
                    val isLastItem = (items.size - 1) == bindingAdapterPosition
                    var height = 0
                    if (isLastItem && null != recyclerView && null != recyclerView!!.layoutManager) {
                        val layoutManager = (recyclerView!!.layoutManager as LinearLayoutManager?)!!
                        val searchItemIndex = items.indexOfFirst { it is SearchCouponsDisplayModel }
                        // Stretching applies only while the search header is the first fully
                        // visible row; in every other case the height stays 0.
                        if (layoutManager.findFirstCompletelyVisibleItemPosition() == searchItemIndex) {
                            height = recyclerView!!.height - searchViewHolder.itemView.height
                        }
                    }
                    itemView.minimumHeight = height
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // Reset on detach so a recycled view does not keep the stretched height at
                    // another position.
                    itemView.minimumHeight = 0
                }
            })
        }

        override fun bind(item: ListItem) {
            val state = (item as NoCouponsDisplayModel).state
            // The reset button is shown only for FILTER_ACTIVE; NO_FILTER_ACTIVE and
            // NO_COUPONS_LOADED hide it.
            if (state == NoCouponsDisplayModel.State.FILTER_ACTIVE) {
                button.visibility = View.VISIBLE
            } else {
                button.visibility = View.GONE
            }
        }
    }

    /**
     * Card for a DorriLia coupon: a tap opens the DorriLia screen for the coupon's id, and the
     * count line shows its number of lottery tickets as a plural text. A new click listener is set
     * on each bind, so the tap always uses the coupon bound last.
     */
    class DorriLiaViewHolder(
        val couponBinding: DorriliaGlueckstaschenCouponViewHolderBinding
    ) : BaseCouponsAdapter.ViewHolder<CouponDisplayModel?>(
        couponBinding
    ) {
        override fun bind(item: ListItem) {
            val couponDisplayModel = item as CouponDisplayModel

            val unopenedBinding = couponBinding.unopenedViewstub

            // The display model has no click of its own: the card opens the DorriLia screen of its
            // coupon (as the campaign list's DorriLia card does).
            couponBinding.unopenedViewstub.root.setOnClickListener {
                MainNavigationController.postDirections(MainNavDirections.toDorrilia().setDorriLiaId(couponDisplayModel.couponId))
            }
            unopenedBinding.count.setText(
                itemView.resources.getQuantityString(
                    R.plurals.dorrilia_glueckstaschen_long,
                    couponDisplayModel.lotteryTickets,
                    couponDisplayModel.lotteryTickets
                )
            )
        }
    }

    /**
     * Standard coupon row. It adds optional last-row stretching, coupon tracking and long validity
     * texts to the base coupon holder.
     */
    inner class ViewHolder(binding: CouponListViewItemBinding, withAttachListener: Boolean, presenterFactory: CouponPresenterFactory) : BaseCouponsAdapter.BaseCouponViewHolder<BaseCouponViewHolderBindings.CouponViewHolderBindings, CouponListViewItemBinding>(binding, presenterFactory) {
        /**
         * The toggle is force-unwrapped, so the item layout must contain it, or creating the
         * bindings throws.
         */
        override fun createBindings(binding: CouponListViewItemBinding): BaseCouponViewHolderBindings.CouponViewHolderBindings {
            val itemView = binding.item
            // The same slots as the wallet's activated coupons: toggle button, title, validity.
            return BaseCouponViewHolderBindings.CouponViewHolderBindings(
                itemView, itemView.bindings.babyworldCouponToggle!!, itemView.bindings.couponTitle,
                itemView.bindings.validity
            )
        }

        init {
            // Only rows of the outer list get the stretch listener, which works the same way as in
            // NoCouponsViewHolder.
            if (withAttachListener) {
                // Stretch the last item so that the search bar can be scrolled to the top
                itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        val isLastItem = (items.size - 1) == bindingAdapterPosition
                        var height = 0
                        if (isLastItem && null != recyclerView && null != recyclerView!!.layoutManager) {
                            val layoutManager = (recyclerView!!.layoutManager as LinearLayoutManager?)!!
                            val searchItemIndex = items.indexOfFirst { it is SearchCouponsDisplayModel }
                            if (layoutManager.findFirstCompletelyVisibleItemPosition() == searchItemIndex) {
                                height = recyclerView!!.height - searchViewHolder.itemView.height
                            }
                        }
                        itemView.minimumHeight = height
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        itemView.minimumHeight = 0
                    }
                })
            }
            // May be null, in which case the row tracks nothing through this behaviour.
            binding.item.trackingBehaviour = couponTrackingBehaviour
        }

        override fun onReset() {
            // A reset is reported as an activation of the bound model.
            couponTrackingBehaviour?.trackCouponActivated(model, EmptyTrackingContext.EMPTY)
        }

        override fun onHidden() {
            // Hiding is reported as the coupon having been seen.
            couponTrackingBehaviour?.trackCouponSeen(model, EmptyTrackingContext.EMPTY)
        }

        override fun bind(displayModel: CouponDisplayModel) {
            // Set before the base bind, so the base binding reads the long validity text.
            displayModel.setIsShortValidityText(false)
            super.bind(displayModel)
        }
    }

    /**
     * Sends search events: closing the search and gaining focus each emit a named event, and focus
     * also sends an Adjust token. Losing focus sends nothing.
     */
    class CouponsTrackingBehavior(
        val tracking: Tracking
    ) : RalmetraSearchView.TrackingBehavior {
        override fun onSearchClosed() {
            tracking.track(buildEvent("coupons_search_barcode", null))
        }

        override fun onFocusChanged(hasFocus: Boolean) {
            if (hasFocus) {
                tracking.track(buildEvent("coupons_search_textField", null))
                tracking.trackAdjustToken(AdjustToken.CouponsSearchTextField)
            }
        }
    }

    /**
     * Row for a lottery ticket bundle: brand logo, product image sized to its container, a title
     * and subtitle chosen by lottery type, and a validity range.
     */
    class LotteryTicketBundleViewHolder(
        binding: LotteryTicketBundleListViewItemBinding,
        val timeProvider: TimeProvider,
        val mImageLoader: ImageLoaderWithCoil
    ) : BaseCouponsAdapter.ViewHolder<CouponDisplayModel?>(binding) {
        /**
         * Set in bind; the click listener reads it at click time, so a tap before the first bind
         * would throw UninitializedPropertyAccessException.
         */
        lateinit var model: CouponDisplayModel
        val image = binding.productImage
        val container = binding.imageContainer
        val titleText = binding.title
        val icon = binding.brandLogo
        val subtitleText = binding.subtitle
        val priceText = binding.validity

        init {
            // A tap on the bundle opens the lottery's claim for the bound coupon.
            val listener = View.OnClickListener {
                Navigation.findNavController(it).navigateSafely(MainNavDirections.ToLotteryClaim().setLotteryId(model.couponId), null)
            }
            // Both the info button and the info area use the same throttled listener, so they open
            // the same claim screen.
            binding.infoButton.setThrottledClickListener(listener)
            binding.infoArea.setThrottledClickListener(listener)
        }

        override fun bind(displayModel: ListItem) { displayModel as CouponDisplayModel
            model = displayModel

            val couponDisplayModel = model
            // The logo is requested at the dimen52dp height.
            mImageLoader.builderForUrlSized(couponDisplayModel.brandImageUrl, 0, context.resources.getDimensionPixelSize(R.dimen.dimen52dp)).into(icon)

            // Wait for the container to be drawn to access its height
            container.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val height = container.height

                    // Did not reach dimensions yet.
                    if (height == 0) {
                        return true
                    }

                    // Removed once a real height is known, so the image is requested once per bind
                    // at the container's measured height; returning true lets the frame draw.
                    container.viewTreeObserver.removeOnPreDrawListener(this)

                    val productImageUrl = couponDisplayModel.productImageUrl
                    // The same fallback drawable serves as both placeholder and error image, and
                    // it differs only for the LotteryType.Lego type.
                    val placeholder =
                        if (LotteryType.Lego == couponDisplayModel.lotteryType) R.drawable.fallback_sammelaktion_coupon_copy else R.drawable.fallback_dorrilia_coupon
                    mImageLoader.builderForUrlSized(productImageUrl, 0, height)
                        .placeholder(placeholder)
                        .error(placeholder)
                        .into(image)
                    return true
                }
            })
            val bundleSize = couponDisplayModel.lotteryTickets
            if (LotteryType.Lego.value == couponDisplayModel.lotteryType.value) {
                // For that type the subtitle puts the bundle size into the age text as a string;
                // other types get a plural bag title chosen by the ticket count.
                subtitleText.text = context.resources.getString(R.string.coupons_lego_voucher_age_description, bundleSize.toString())
                titleText.setText(R.string.coupons_lego_voucher)
            } else {
                subtitleText.text = context.resources.getQuantityString(R.plurals.lottery_coupon_bag_title, bundleSize, bundleSize)
                titleText.setText(R.string.coupons_additional_bonus)
            }

            val from = couponDisplayModel.showFrom
            val to = couponDisplayModel.showTo
            // The validity text is set only when both dates exist; otherwise the text view is
            // cleared.
            if (from != null && to != null) {
                val start = Instant.fromEpochMilliseconds(from.time)
                val end = Instant.fromEpochMilliseconds(to.time)
                // Both dates are converted to local dates in the provider's time zone, and the
                // resulting range is turned into the validity text.
                priceText.setText((start.toLocalDate(timeProvider.timeZone)..end.toLocalDate(timeProvider.timeZone)).getValidityMessage(context))
            } else {
                priceText.text = null
            }
        }
    }

    // endregion
    companion object {
        /**
         * Smooth-scrolls the list so the search header's top lines up with the top of the list. It
         * does nothing when no header item exists (index -1), and it throws if the adapter has no
         * attached RecyclerView or layout manager.
         */
        fun scrollToSearchCoupons(adapter: LegacyCouponsAdapter) {
            val position = adapter.items.indexOfFirst { it is SearchCouponsDisplayModel }
            if (position > -1) {
                val scroller: LinearSmoothScroller = object : LinearSmoothScroller(adapter.context) {
                    override fun getVerticalSnapPreference(): Int {
                        return SNAP_TO_START
                    }
                }
                scroller.targetPosition = position
                adapter.recyclerView!!.layoutManager!!.startSmoothScroll(scroller)
            }
        }
    }
}
