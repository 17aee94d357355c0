package com.fentavio.peltedor.zentabex.group

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import com.fentavio.peltedor.R
import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.StoryGroupType
import com.fentavio.peltedor.StoryType
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.analytics.PeltedorTracker
import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.data.StoryItem
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.data.managers.product.STRWishlistEventResult
import com.fentavio.peltedor.databinding.StoryGroupBinding
import com.fentavio.peltedor.localization.LocalizedResources
import com.fentavio.peltedor.storylypresenter.cart.CartBadgeView
import com.fentavio.peltedor.storylypresenter.cart.sheet.CartBottomSheet
import com.fentavio.peltedor.storylypresenter.cart.sheet.CartFailedSheet
import com.fentavio.peltedor.storylypresenter.product.productdetail.ProductDetailSheet
import com.fentavio.peltedor.storylypresenter.share.StoryShareType
import com.fentavio.peltedor.storylypresenter.storylycenter.PeltedorCenterView
import com.fentavio.peltedor.util.ContextUtils
import com.fentavio.peltedor.util.ScreenUtils
import com.fentavio.peltedor.util.getOrNullAt
import com.fentavio.peltedor.util.share.ShareHelper
import com.fentavio.peltedor.util.ui.LoadingSpinner
import com.fentavio.peltedor.zentabex.config.PeltedorZentaBexConfig
import com.fentavio.peltedor.zentabex.core.ZentaBexVisibility
import com.fentavio.peltedor.zentabex.group.footer.FooterView
import com.fentavio.peltedor.zentabex.group.footer.SegmentProgressBar
import com.fentavio.peltedor.zentabex.layer.LayerMapBroadcaster
import com.fentavio.peltedor.zentabex.layer.LayerMapDispatcher
import com.fentavio.peltedor.zentabex.layer.LayerTimeUpdateBroadcaster
import com.fentavio.peltedor.zentabex.layer.ReelsLayerContainerRecyclerView
import com.fentavio.peltedor.zentabex.util.ReelsTouchManager
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * A view representing a group of reels.
 *
 * @param context The context of the view.
 * @param peltedorTracker The [PeltedorTracker] instance responsible for analytics.
 * @param config The [PeltedorZentaBexConfig] instance to handle feed configuration.
 * @param localizationManager The [LocalizedResources] instance used for localized texts.
 */
@SuppressLint("ViewConstructor", "ClickableViewAccessibility")
internal class ReelsGroupView(
    context: Context,
    internal val peltedorTracker: PeltedorTracker,
    internal val config: PeltedorZentaBexConfig,
    internal val localizationManager: LocalizedResources
) : RelativeLayout(context) {
    /**
     * Inflated without a parent; init adds its root as this view's first child, and the cart and
     * product sheets are later added on top of it.
     */
    internal val binding = StoryGroupBinding.inflate(LayoutInflater.from(context))

    /**
     * The current state of the group.
     */
    internal var currentState = PlaybackState.Idle

    /**
     * The flag indicating whether an impression is ready.
     */
    private var isImpressionReady: Boolean = false

    /**
     * Story items waiting to be inserted into the group, keyed by their position.
     */
    internal val pendingItems = LinkedHashMap<Int, StoryItem>()

    /**
     * The group item.
     */
    internal var peltedorGroupItem: PeltedorGroupItem? by ItemsChangedObserver(this)

    /**
     * The index of the current story in the group.
     */
    internal var peltedorCurrentIndex: Int? by CurrentIndexObserver(this)

    /**
     * The item of the group.
     */
    internal var peltedorItem: StoryItem? by CurrentItemObserver(this)

    /**
     * The ReelsTouchManager instance.
     */
    internal val actionManager: ReelsTouchManager by lazy(FeedCallbacksProvider(this))

    /**
     * The header view of the story group.
     */
    internal val peltedorHeaderView: GroupItemView by lazy(FooterViewProvider(this))

    /**
     * The side bar view of a story.
     */
    private val reelsSidebarView: GroupItemViewHolder by lazy(ItemProgressProvider(context, this))

    /**
     * Footer view of the reels layout.
     */
    internal val reelsFooterView: FooterView by lazy(FooterCallbacksProvider(this))

    /**
     * The reels cart view.
     */
    private val peltedorCartView: CartBadgeView by lazy(CartViewHolderProvider(this))

    private val peltedorCenterView: PeltedorCenterView by lazy(CenterViewHolderProvider(this))

    private val reelsGroupPlayIconView: FeedGroupHolder by lazy(ProgressBarProvider(this))

    private val reelsGroupVideoDurationView: MessageOverlayView by lazy(SeekBarProvider(this))

    internal val reelsLayerContainerView: ReelsLayerContainerRecyclerView by lazy(LayerViewProvider(context, this))

    private val impressionHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Assigned in init because it needs binding.stackWidgetContainer, which exists only after
     * inflation.
     */
    internal val loadingView: LoadingSpinner

    /**
     * The existing group items.
     */
    internal var peltedorGroupItems: List<PeltedorGroupItem>? = null

    /**
     * The current (temporary) group items.
     */
    internal var tempPeltedorGroupItem: PeltedorGroupItem? = null

    /**
     * The cart associated with the group.
     */
    internal var cart: STRCart? = null
        set(value) {
            // Every cart assignment refreshes the badge; a null cart, or one without items, passes
            // a null count.
            field = value
            setCartView(value?.items?.size)
        }

    /**
     * The callback function to handle when a bottom sheet is dragged.
     */
    internal lateinit var onBottomSheetDrag: () -> Unit

    /**
     * The callback function to handle when the group is closed.
     */
    internal lateinit var onClosed: () -> Unit

    /**
     * The callback function to handle when the group is dismissed.
     */
    internal lateinit var onDismissed: () -> Unit

    /**
     * The callback function to handle action click for a story.
     */
    internal lateinit var onPeltedorActionClicked: (Story) -> Unit

    /**
     * The callback function to handle when a group starts in vertical feed.
     */
    internal var onPeltedorGroupStart: ((PeltedorGroupItem) -> Unit)? = null

    /**
     * The callback function to check if a story meets certain conditions.
     */
    internal lateinit var onStoryConditionCheck: (StoryItem) -> Boolean

    /**
     * The callback function to handle when a story layer interaction occurs.
     */
    internal lateinit var onStoryLayerInteraction: (StoryGroup, Story, StoryComponent) -> Unit

    /**
     * The callback function to handle wishlist events.
     * It is invoked when a wishlist event occurs for a story product.
     */
    internal var onWishlistUpdate: ((
        PeltedorEvent,
        STRProductItem,
        updateUI: (STRProductItem) -> Unit,
        callback: (STRWishlistEventResult) -> Unit
    ) -> Unit)? = null

    /**
     * The callback function to handle product requests for a story.
     * It is invoked when product data is requested for a story item.
     */
    internal var onProductsRequested: ((PeltedorGroupItem, StoryItem) -> Unit)? = null

    init {
        addView(binding.root)
        // Reading reelsLayerContainerView here forces its lazy creation, so the container is
        // attached before any playback call looks up layer views.
        binding.groupLayerContainer.addView(
            reelsLayerContainerView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        reelsLayerContainerView.peltedorTracker = peltedorTracker

        // The group itself is left out of accessibility traversal, and the empty description keeps
        // it from being announced.
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        contentDescription = ""

        loadingView = LoadingSpinner(binding.stackWidgetContainer, context)

        // The tap is tracked before showCart, and showCart pauses the group before opening any
        // sheet.
        binding.reelsProfileImage.setOnClickListener {
            peltedorTracker.trackEvent(
                AnalyticsEvent.CartViewClicked,
                peltedorGroupItem = peltedorGroupItem,
                peltedorLayerItem = peltedorItem,
                cart = cart
            )
            showCart(null)
        }
    }

    /**
     * Pauses the story group.
     */
    internal fun pauseGroup() {
        // pause() does nothing unless the state is Started, but the seek bar pause and layer reset
        // below run in every state.
        pause()

        reelsFooterView.seekBar.pause()

        val index = peltedorCurrentIndex

        reelsLayerContainerView.findLayerView(index)?.resetState()
    }

    /**
     * Resets the story group to its idle state.
     */
    internal fun reset() {
        // Drops a pending delayed impression, so a group reset within the 1 s or 2 s window never
        // reports an impression for an item that is no longer shown.
        impressionHandler.removeCallbacksAndMessages(null)
        binding.root.setBackgroundResource(0)
        currentState = PlaybackState.Idle

        reelsFooterView.seekBar.pause()
        peltedorCartView.clear()
        reelsGroupVideoDurationView.animateVisibility(false)
        reelsGroupPlayIconView.hide()

        // Deactivation uses the container's index, while resetState below uses this view's own
        // index; advanceToNext keeps the two in step.
        reelsLayerContainerView.findLayerView(reelsLayerContainerView.peltedorCurrentIndex)?.apply {
            isActive = false
            layerBuffer?.withLayerMap(LayerMapBroadcaster)
        }

        val index = peltedorCurrentIndex

        reelsLayerContainerView.findLayerView(index)?.resetState()
    }

    /**
     * Resumes the story group from a paused state.
     */
    internal fun resume() {
        // Only a Paused group resumes. Idle groups must go through start(), and a repeated call
        // sends no second Resumed event.
        if (currentState != PlaybackState.Paused) {
            return
        }
        currentState = PlaybackState.Started
        peltedorTracker.trackEvent(
            AnalyticsEvent.Resumed,
            peltedorGroupItem = peltedorGroupItem,
            peltedorLayerItem = peltedorItem
        )

        reelsLayerContainerView.findLayerView(reelsLayerContainerView.peltedorCurrentIndex)?.apply {
            isActive = true
            layerBuffer?.withLayerMap(LayerMapDispatcher)
        }

        reelsFooterView.seekBar.apply {
            isRunning = true
            progressTimer?.resume()
        }

        reelsGroupPlayIconView.hide()
    }

    /**
     *  Starts the story group.
     *  The first call only marks the group as ready; the next one updates the current state and starts the current item.
     */
    internal fun start() {
        // Repeated calls while Started send Viewed only once.
        if (currentState == PlaybackState.Started) return

        // After bindItem the first call only arms the flag and the second one starts playback.
        // reset() does not clear the flag; only bindItem does.
        if (!isImpressionReady) {
            isImpressionReady = true
            return
        }

        currentState = PlaybackState.Started
        // Shown: the story counts as seen once the feed closes (ReelsGroupSeenMarker).
        peltedorItem?.isRead = true

        peltedorTracker.trackEvent(
            AnalyticsEvent.Viewed,
            peltedorGroupItem = peltedorGroupItem,
            peltedorLayerItem = peltedorItem
        )

        // The lambda reads peltedorItem when it fires, not when it is posted. Video waits 2000 ms;
        // every other type, LongVideo included, waits 1000 ms.
        impressionHandler.postDelayed(
            {
                // The two flattens merge the map values of every product layer into one list of
                // product items, whose ids are then reported.
                val products = peltedorItem?.media()?.layers
                    ?.mapNotNull { it?.productLayer }
                    ?.map { it.products.values }
                    ?.flatten()
                    ?.flatten()
                peltedorTracker.trackEvent(
                    AnalyticsEvent.Impression,
                    peltedorGroupItem = peltedorGroupItem,
                    peltedorLayerItem = peltedorItem,
                    customPayload = buildJsonObject {
                        // With no products the key is left out rather than sent as an empty array.
                        if (!products.isNullOrEmpty()) {
                            putJsonArray("products") { products.forEach { add(it.productId) } }
                        }
                    }
                )
            },
            if (peltedorItem?.type == StoryType.Video) 2000L else 1000L
        )

        // Live groups are never marked visible for impression.
        peltedorItem?.isVisibleForImpression =
            peltedorGroupItem?.type != StoryGroupType.Live

        peltedorGroupItem?.let { item ->
            onPeltedorGroupStart?.invoke(item)
        }

        reelsFooterView.apply {
            if (isVideoStory()) {
                // The seek bar restarts at 0 with the item's duration; nothing is started when the
                // seek bar is disabled.
                seekBar.start(0L, peltedorItem?.duration)
            }
        }

        reelsLayerContainerView.apply {
            findLayerView(peltedorCurrentIndex)?.apply {
                isActive = true
                layerBuffer?.withLayerMap(LayerMapDispatcher)
            }
        }
    }

    /**
     * Notifies that the group has been dismissed.
     * It sends a [AnalyticsEvent.Dismissed] to the [peltedorTracker], and invokes the [onDismissed].
     */
    internal fun notifyDismissed() {
        peltedorTracker.trackEvent(
            AnalyticsEvent.Dismissed, peltedorGroupItem = peltedorGroupItem, peltedorLayerItem = peltedorItem,
            customPayload = buildJsonObject {
                // Dismissals through this path always report the back button as pressed.
                put("back_button_pressed", JsonPrimitive(true))
            }
        )
        onDismissed.invoke()
    }

    /**
     * Pauses the current group and sends a [AnalyticsEvent.Paused] to the peltedorTracker.
     */
    internal fun pause() {
        // Only Started can pause, so pauseGroup, showCart and the sheets can call this freely
        // without sending duplicate Paused events.
        if (currentState != PlaybackState.Started) {
            return
        }
        currentState = PlaybackState.Paused

        reelsLayerContainerView.findLayerView(reelsLayerContainerView.peltedorCurrentIndex)?.apply {
            isActive = false
            layerBuffer?.withLayerMap(LayerMapBroadcaster)
        }

        reelsFooterView.seekBar.apply {
            isRunning = false
            progressTimer?.pause()
        }

        peltedorTracker.trackEvent(
            AnalyticsEvent.Paused,
            peltedorGroupItem = peltedorGroupItem,
            peltedorLayerItem = peltedorItem
        )
    }

    /**
     * Toggles between playing and paused for video stories.
     */
    internal fun togglePlayPause() {
        if (currentState == PlaybackState.Idle) {
            return
        }

        // The branch depends on the group's first story type, not the current item. currentState
        // is left unchanged here, so a toggled pause still reads as Started to pause() and
        // resume().
        when (peltedorGroupItem?.firstStoryItem?.type) {
            StoryType.Video, StoryType.LongVideo -> {
                reelsGroupPlayIconView.apply {
                    if (state == ZentaBexVisibility.SHOW) {
                        fadeOut(container)
                    } else {
                        fadeIn(container)
                    }
                }

                reelsFooterView.seekBar.apply {
                    if (isRunning) {
                        isRunning = false
                        progressTimer?.pause()
                    } else {
                        isRunning = true
                        progressTimer?.resume()
                    }
                }

                val isActive = reelsLayerContainerView
                    .findLayerView(reelsLayerContainerView.peltedorCurrentIndex)
                    ?.let { layerView ->
                        if (layerView.isActive) {
                            layerView.isActive = false
                            layerView.layerBuffer?.withLayerMap(LayerMapBroadcaster)
                        } else {
                            layerView.isActive = true
                            layerView.layerBuffer?.withLayerMap(LayerMapDispatcher)
                        }
                        layerView.isActive
                    }

                // Events follow the layer's new isActive value. With no layer view, no event is
                // sent, although the icon and seek bar were still toggled.
                if (isActive != null) {
                    if (isActive) {
                        peltedorTracker.trackEvent(
                            AnalyticsEvent.Resumed,
                            peltedorGroupItem = peltedorGroupItem,
                            peltedorLayerItem = peltedorItem
                        )
                    } else {
                        peltedorTracker.trackEvent(
                            AnalyticsEvent.Paused,
                            peltedorGroupItem = peltedorGroupItem,
                            peltedorLayerItem = peltedorItem
                        )
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Resets the scroll position of the feed layer container and the group state.
     */
    internal fun bindItem() {
        val layerContainer = reelsLayerContainerView
        // The container follows the current item (the first, or the story the group was opened at).
        val itemIndex = peltedorGroupItem?.stories?.indexOf(peltedorItem)?.takeIf { it >= 0 } ?: 0
        layerContainer.peltedorCurrentIndex = itemIndex
        // The scroll is posted to the next main-loop pass, while currentPosition changes
        // immediately.
        Handler(Looper.getMainLooper()).post { layerContainer.scrollToPosition(itemIndex) }
        isImpressionReady = false
        reset()
    }

    /**
     * Passes the current items to the footer, center, side bar views and the [actionManager].
     */
    internal fun setupFullScreenImp() {
        reelsFooterView.peltedorItem = peltedorItem
        peltedorCenterView.item = peltedorItem
        reelsSidebarView.strGroupItem = peltedorGroupItem
        actionManager.peltedorItem = peltedorItem
    }

    /**
     * Disables horizontal scrolling of the layers and resets the [actionManager].
     */
    internal fun disableInteractions() {
        reelsLayerContainerView.setHorizontalScrollActive(false)
        actionManager.reset()
    }

    /**
     *  Adds the pending items into [peltedorGroupItem], drops the ones that pass the condition check from
     *  [pendingItems] and adds progress bars for them.
     */
    internal fun flushPendingItems() {
        // The count is taken before removal, so insertedCount is the number of items that passed
        // the check. For example, with 3 pending and 2 passing, 1 stays pending and 2 bars are
        // added.
        val pendingCount = pendingItems.size
        for ((key, item) in pendingItems) {
            // Items are inserted in the map's insertion order, each at its stored position, so
            // earlier insertions shift the indices of later ones.
            peltedorGroupItem?.stories?.add(key, item)
        }
        val iterator = pendingItems.entries.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next().value
            if (!item.seen && onStoryConditionCheck(item)) {
                iterator.remove()
            }
        }
        // Items matched by ReadItemFilter are taken out of the group again after insertion.
        peltedorGroupItem?.stories?.removeAll(ReadItemFilter)
        val insertedCount = pendingCount - pendingItems.size
        if (insertedCount > 0) {
            reelsLayerContainerView.setupGroupItem(peltedorGroupItem)
            // This runs 100 ms after setupGroupItem, on the looper of the calling thread.
            Handler().postDelayed({
                val progressBars = reelsFooterView.progressBars
                val barContainer = progressBars.container
                val bars = progressBars.progressBars
                val currentPlayTime = bars.getOrNullAt(progressBars.currentIndex)?.getCurrentPlayTime()
                // If the current bar has no play time, no bars are added, but the current index
                // below is still recomputed.
                if (currentPlayTime != null) {
                    progressBars.currentPlayTime = currentPlayTime
                    // Every bar gets the same weight, 1 / totalCount. For example, 4 existing bars
                    // plus 2 inserted gives 1/6 each; a single LayoutParams instance is shared by
                    // all bars.
                    val totalCount = bars.size + insertedCount
                    val layoutParams = LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1.0f / totalCount
                    )
                    layoutParams.setMargins(
                        barContainer.resources.getDimensionPixelSize(R.dimen.st_vertical_feed_progress_bar_item_parent_margin_left),
                        barContainer.resources.getDimensionPixelSize(R.dimen.st_vertical_feed_progress_bar_item_parent_margin_top),
                        barContainer.resources.getDimensionPixelSize(R.dimen.st_vertical_feed_progress_bar_item_parent_margin_right),
                        barContainer.resources.getDimensionPixelSize(R.dimen.st_vertical_feed_progress_bar_item_parent_margin_bottom)
                    )
                    layoutParams.height = barContainer.resources.getDimensionPixelSize(R.dimen.st_vertical_feed_progress_bar_item_height)
                    repeat(insertedCount) {
                        val bar = SegmentProgressBar(
                            ContextThemeWrapper(barContainer.context, R.style.ZentaBexPeltedorProgressBarStyle),
                            progressBars.config
                        )
                        bars.add(bar)
                        barContainer.addView(bar)
                    }
                    bars.forEach { it.layoutParams = layoutParams }
                }
                // Insertions before the current item shift its position. indexOf gives -1 if the
                // item is gone and null if the group has no list.
                peltedorCurrentIndex = peltedorGroupItem?.stories?.indexOf(peltedorItem)
            }, 100L)
        }
    }

    /**
     * Prepare the current story item for display.
     * If the story can't be parsed, it reports the failure and resets the group; otherwise it loads the item into the layer at the current index.
     */
    internal fun prepareItem() {
        // Only Idle groups prepare; reset() is what returns a group to Idle.
        if (currentState != PlaybackState.Idle) {
            return
        }

        // A null media() means the lazy parse failed. The error string carries the group id (empty
        // when absent), the story id and the item's error message.
        peltedorItem?.let { item ->
            if (item.media() == null) {
                peltedorTracker.trackEvent(
                    AnalyticsEvent.ParseFailed,
                    peltedorGroupItem = peltedorGroupItem,
                    peltedorLayerItem = item,
                    customPayload = buildJsonObject {
                        put(
                            "error",
                            "StoryLazyParseFailed-sg:${peltedorGroupItem?.id ?: ""}-s:${item.id}-error:${item.errorMessage}"
                        )
                    }
                )
                // Nothing is loaded in this case; the group is reset 400 ms later.
                Handler(Looper.getMainLooper()).postDelayed({
                    reset()
                }, 400L)
                return // Item is in fallback Mode
            }
            // LongVideo hands its items to the footer, center, sidebar and touch handler before
            // loading.
            if (item.type == StoryType.LongVideo) {
                setupFullScreenImp()
            }

            // The widget container takes the width of ScreenUtils.aspectRatioRect, centered, at
            // full height.
            binding.stackWidgetContainer.layoutParams =
                RelativeLayout.LayoutParams(
                    ScreenUtils.getAspectRatioRect().width(),
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                }

            reelsLayerContainerView.findLayerView(reelsLayerContainerView.peltedorCurrentIndex)?.loadStory(item)
        }
    }

    /**
     * Advances to the next item in the list or collection.
     * It increments current index of the [reelsLayerContainerView] and called to [prepareItem].
     */
    internal fun advanceToNext() {
        // Stops at the last item, where index + 1 equals the item count. When the container index
        // is null, null != size holds, so the body runs and the index stays null.
        if (reelsLayerContainerView.peltedorCurrentIndex?.plus(1) != peltedorGroupItem?.stories?.size) {
            // Reset runs before the index moves, so the outgoing layer is deactivated at its own
            // index.
            reset()
            reelsLayerContainerView.peltedorCurrentIndex =
                reelsLayerContainerView.peltedorCurrentIndex?.plus(1)
            peltedorCurrentIndex = reelsLayerContainerView.peltedorCurrentIndex

            prepareItem()
        }
    }

    /**
     * Show the cart to the user.
     * The group is paused; if the cart has items, a bottom sheet containing the cart is created and shown,
     * otherwise a failure sheet is shown for the product layer of the current story.
     */
    internal fun showCart(selectedItem: LayerItem?) {
        pause()

        val item = peltedorGroupItem?.stories?.getOrNullAt(peltedorCurrentIndex)
        val product = item?.media()
            ?.layers
            ?.mapNotNull { layer ->
                (layer?.productLayer)
            }?.firstOrNull()

        // A cart with items opens the cart sheet. A missing or empty cart shows the failure sheet
        // only when the current story has a product layer; otherwise nothing opens, but the group
        // stays paused.
        if (cart?.items.isNullOrEmpty().not()) {
            val strCart = cart ?: return
            CartBottomSheet(
                context,
                config,
                strCart,
                product,
                CloseHandler(this)
            ).apply {
                onUpdateCart = CartUpdateHandler(this@ReelsGroupView, selectedItem)
                onGoToCheckout = CheckoutClickHandler(this@ReelsGroupView, selectedItem)
            }.also { cartView ->
                addView(
                    cartView,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )

                // show() is posted so it runs on a later pass, after the sheet has been attached
                // to this view.
                cartView.post { cartView.show() }
            }
        } else if (product != null) {
            CartFailedSheet(
                context,
                config,
                product.checkoutButtonText,
                ExitHandler(this),
                localizationManager
            ).show()
        }
    }

    /**
     * Show the product sheet for the product layer of the given [productItem] with the given [products].
     * It creates a [ProductDetailSheet], and adds it as a child view of the ReelsGroupView.
     */
    internal fun showProductSheet(
        productItem: LayerItem,
        products: List<STRProductItem>?
    ) {
        // Layers without a product layer open nothing and send no event.
        val productLayer = productItem.productLayer ?: return
        peltedorTracker.trackEvent(
            AnalyticsEvent.ProductSheetOpened,
            peltedorGroupItem = peltedorGroupItem,
            peltedorLayerItem = peltedorItem,
            layerItem = productItem,
            customPayload = buildJsonObject {
                // Unlike the impression event, the key is always present here, as an empty array
                // when products is null.
                putJsonArray("products") { products?.forEach { add(it.productId) } }
            },
            cart = cart
        )
        pause()
        ProductDetailSheet(
            context,
            products ?: emptyList(),
            config,
            BackHandler(this),
            productLayer,
            localizationManager
        ).apply {
            onBottomSheetDrag = { this@ReelsGroupView.onBottomSheetDrag() }
            onProductSelected = ProductSelectHandler(this@ReelsGroupView, productItem)
            onBuyNowClick = CartAddHandler(this@ReelsGroupView, productItem)
            onBuyNowSuccess = CartClickHandler(this@ReelsGroupView, productItem)
            // This view's callback is read at call time, so later reassignments are picked up; a
            // null callback makes this a no-op.
            onWishlistUpdate = { event, updatedProductItem, updateUI, callback ->
                this@ReelsGroupView.onWishlistUpdate?.invoke(event, updatedProductItem, updateUI, callback)
            }
        }.also { sheet ->
            addView(
                sheet,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )

            sheet.post { sheet.show() }
        }
    }

    /**
     * Shows the footer when it is hidden and hides it otherwise.
     */
    internal fun toggleFooterVisibility() {
        val footerView = reelsFooterView
        // This toggles the footer root, while the overlay methods below show and hide
        // footerContainer instead.
        if (footerView.visibility == ZentaBexVisibility.SHOW) {
            footerView.fadeOut(footerView.binding.root)
            return
        }
        footerView.fadeIn(footerView.binding.root)
    }

    /**
     * Reports the completion of the current story and notifies its layer view.
     */
    internal fun onStoryCompleted() {
        // Complete is reported only while Started.
        if (currentState == PlaybackState.Started) {
            peltedorTracker.trackEvent(
                AnalyticsEvent.Complete,
                peltedorGroupItem = peltedorGroupItem,
                peltedorLayerItem = peltedorItem
            )
            // The ended story's layers are paused (the layer views have no completion call of their own).
            reelsLayerContainerView.findLayerView(reelsLayerContainerView.peltedorCurrentIndex)
                ?.layerBuffer?.withLayerMap(LayerMapBroadcaster)
        }
    }

    /**
     * Shows the overlays of the group and resumes it.
     */
    internal fun showOverlaysAndResume() {
        reelsGroupVideoDurationView.animateVisibility(false)
        reelsGroupPlayIconView.hide()
        reelsFooterView.fadeIn(reelsFooterView.binding.footerContainer)
        peltedorHeaderView.animateVisibility(true)
        reelsSidebarView.animateVisibility(true)
        reelsLayerContainerView.setLayerVisibility(true)
        // Takes effect only when the group is Paused.
        resume()
    }

    /**
     * Hides the overlays of the group and pauses it.
     */
    internal fun hideOverlaysAndPause() {
        reelsGroupVideoDurationView.animateVisibility(true)
        reelsGroupPlayIconView.hide()
        reelsFooterView.fadeOut(reelsFooterView.binding.footerContainer)
        peltedorHeaderView.animateVisibility(false)
        reelsSidebarView.animateVisibility(false)
        reelsLayerContainerView.setLayerVisibility(false)
        // Takes effect only when the group is Started.
        pause()
    }

    /**
     * Plays the current story again from the beginning.
     */
    internal fun restartStory() {
        // Does not check currentState, and a restart is also reported as Complete.
        val duration = peltedorItem?.duration
        if (reelsFooterView.isVideoStory()) {
            reelsFooterView.seekBar.start(0L, duration)
        }
        reelsLayerContainerView.findLayerView(reelsLayerContainerView.peltedorCurrentIndex)
            ?.layerBuffer?.withLayerMap(LayerTimeUpdateBroadcaster(0L))
        peltedorTracker.trackEvent(
            AnalyticsEvent.Complete,
            peltedorGroupItem = peltedorGroupItem,
            peltedorLayerItem = peltedorItem
        )
    }

    /**
     * Seeks the current story to [targetTime].
     */
    internal fun seekTo(targetTime: Long) {
        // Seeked is tracked even when the seek is then ignored in the Idle state; a missing
        // current time is reported as 0.
        val currentTime = peltedorItem?.currentTime ?: 0L
        peltedorTracker.trackEvent(
            AnalyticsEvent.Seeked,
            peltedorGroupItem = peltedorGroupItem,
            peltedorLayerItem = peltedorItem,
            customPayload = buildJsonObject {
                put("current_time", JsonPrimitive(currentTime))
                put("target_time", JsonPrimitive(targetTime))
            }
        )
        if (currentState != PlaybackState.Paused && currentState != PlaybackState.Started) {
            return
        }
        reelsLayerContainerView.findLayerView(reelsLayerContainerView.peltedorCurrentIndex)
            ?.layerBuffer?.withLayerMap(LayerTimeUpdateBroadcaster(targetTime))
        val seekBar = reelsFooterView.seekBar
        // Pausing first stops the running timer before it restarts at targetTime with the seek
        // bar's own item duration.
        seekBar.pause()
        seekBar.start(targetTime, seekBar.peltedorItem?.duration)
    }

    /**
     * Stores the play time and duration of the current story and passes them to its layer view.
     */
    internal fun updatePlayTime(currentTime: Long, duration: Long) {
        // Cached on the item; seekTo reads currentTime and restartStory reads duration.
        peltedorItem?.currentTime = currentTime
        peltedorItem?.duration = duration
        reelsLayerContainerView.findLayerView(reelsLayerContainerView.peltedorCurrentIndex)
            ?.layerBuffer?.withLayerMap(LayerTimeUpdateBroadcaster(currentTime))
    }

    /**
     * Handles a click on the action of a layer.
     */
    internal fun onActionClicked(layerItem: LayerItem?, actionUrl: String?, products: List<STRProductItem>?) {
        // Ad groups skip the host callback, but ActionClicked is still tracked. The story handed on
        // carries the clicked URL and the first product.
        if (peltedorGroupItem?.type != StoryGroupType.Ad) {
            peltedorItem?.let { item ->
                onPeltedorActionClicked(
                    item.toStory().copy(actionUrl = actionUrl, products = products?.firstOrNull()?.let(::listOf))
                )
            }
        }
        peltedorTracker.trackEvent(
            AnalyticsEvent.ActionClicked,
            peltedorGroupItem = peltedorGroupItem,
            peltedorLayerItem = peltedorItem,
            layerItem = layerItem,
            customPayload = buildJsonObject {
                put("click_url", actionUrl)
                products?.firstOrNull()?.let { product ->
                    putJsonArray("products") { add(product.productId) }
                }
            }
        )
    }

    /**
     * Shares the current story with the given [shareType].
     */
    internal fun share(shareType: StoryShareType) {
        val index = peltedorCurrentIndex ?: return
        val item = peltedorGroupItem?.stories?.getOrNullAt(index) ?: return
        val groupItem = peltedorGroupItem ?: return
        val storyId = item.id
        // The chooser takes a numeric name (its request code), as the stories' share layer gives.
        val chooserName = (storyId.hashCode() and 0xffff).toString()
        // Placeholders are replaced case-sensitively. For example,
        // ".../{story_group_id}/{story_id}" with group "g1" and story "s9" gives ".../g1/s9".
        val shareUrl = (config.share.url ?: item.actionUrl ?: item.title)
            .replace("{story_id}", storyId, false)
            .replace("{story_group_id}", groupItem.id, false)
        val urlShare = ShareHelper(context).TextShare(shareUrl)
        // Dispatch goes by ordinal, so reordering StoryShareType constants changes what each type
        // does. Ordinals above 7 share nothing, yet LinkShared is still tracked.
        when (shareType.ordinal) {
            0 -> urlShare.shareViaChooser(chooserName)
            1 -> {
                val bitmap = reelsLayerContainerView
                    .findLayerView(reelsLayerContainerView.peltedorCurrentIndex)
                    ?.captureBitmap()
                bitmap?.let {
                    ShareHelper(context).ImageShare(it).shareToChooser(chooserName, config.share.isAppLogoVisible)
                }
            }
            2 -> ContextUtils.copyToClipboard(context, "shareUrl", shareUrl)
            // Does nothing when no app ID is configured.
            3 -> config.share.facebookAppID?.let { appId ->
                val bitmap = reelsLayerContainerView
                    .findLayerView(reelsLayerContainerView.peltedorCurrentIndex)
                    ?.captureBitmap()
                bitmap?.let {
                    ShareHelper(context).ImageShare(it).shareToFacebookStories(appId, config.share.isAppLogoVisible)
                }
            }
            // Ordinals 4 to 7 hand the URL to one fixed app package each.
            4 -> urlShare.shareToApp("com.instagram.android")
            5 -> urlShare.shareToApp("com.whatsapp")
            6 -> urlShare.shareToApp("com.twitter.android")
            7 -> urlShare.shareToApp("com.facebook.katana")
        }
        peltedorTracker.trackEvent(
            AnalyticsEvent.LinkShared,
            peltedorGroupItem = peltedorGroupItem,
            peltedorLayerItem = item
        )
    }

    /**
     * Stores the last play time of the current story.
     */
    internal fun updateLastPlayTime(time: Long?) {
        // A null time leaves the stored value unchanged.
        if (time != null) {
            peltedorItem?.currentTime = time
        }
    }

    /**
     * Shows or hides the footer, header and side bar views.
     */
    internal fun setOverlaysVisible(visible: Boolean) {
        reelsGroupPlayIconView.hide()
        val footerView = reelsFooterView
        if (visible) {
            footerView.fadeIn(footerView.binding.root)
        } else {
            footerView.fadeOut(footerView.binding.root)
        }
        peltedorHeaderView.animateVisibility(visible)
        reelsSidebarView.animateVisibility(visible)
    }

    /**
     * Shows the video duration as minutes and seconds while the footer is hidden.
     */
    internal fun updateDurationText(duration: Long?) {
        // The text updates only while the footer is hidden.
        if (reelsFooterView.visibility == ZentaBexVisibility.HIDE) {
            val durationView = reelsGroupVideoDurationView
            val textView = durationView.binding.durationText
            val resources = durationView.localizationManager
            val durationText = if (duration == null) {
                resources.getString(R.string.st_feed_duration_unknown)
            } else {
                // Example: 125000 ms gives 125.0 s, so seconds is 5, minutes is 2 and the text is
                // "2:05". Minutes are not capped, so 3725000 ms gives "62:05".
                val totalSeconds = duration / 1000.0f
                val seconds = (totalSeconds % 60f).toInt()
                val minutes = (duration / 1000.0f / 60f).toInt()
                "$minutes:${if (seconds < 10) "0$seconds" else seconds.toString()}"
            }
            // The formatted duration, or the fallback string when duration is null, is passed as
            // the argument of a localized format string.
            textView.text = resources.getString(R.string.st_feed_duration, durationText)
        }
    }

    internal fun setCartView(count: Int?) {
        // Posted, so visibility uses the peltedorItem current when it runs. The badge hides when
        // there is no item, the item has no cart, or the cart is disabled in config.
        post {
            val item = peltedorItem
            peltedorCartView.cartView.visibility =
                if (item == null || !item.isCartAvailable || !config.product.isCartEnabled) View.GONE else View.VISIBLE
            peltedorCartView.itemCount = count
        }
    }

    /**
     * start() moves Idle to Started on its second call after bindItem, pause() and resume() switch
     * between Started and Paused, and reset() returns to Idle.
     */
    enum class PlaybackState {
        Idle,
        Started,
        Paused
    }
}
