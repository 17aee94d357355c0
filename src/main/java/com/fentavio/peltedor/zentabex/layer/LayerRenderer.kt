/*
 * Builds one view per layer item on a ZentaBexLayerView and wires that view's callbacks back to
 * the host, picking the view class from the runtime type of the item's content. Every branch keeps
 * the same order: construct the view, register it with addLayer, assign callbacks, then call
 * bindLayer. Callbacks are either inline lambdas or small relay and action objects built around
 * the host, and some of those objects also hold the new view. The host's shared state used here is
 * layerBuffer, the two pending counters, and currentState, which the image and data-model failure
 * lambdas set to LoadFailed. Stale items are handed to layerBuffer before any new view is built.
 */
package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.data.AdStoryMedia
import com.fentavio.peltedor.data.StoryContent
import com.fentavio.peltedor.data.FeedContent
import com.fentavio.peltedor.data.ImageContent
import com.fentavio.peltedor.data.LayerItemContent
import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.LayerDataModel
import com.fentavio.peltedor.data.WidgetContent
import com.fentavio.peltedor.data.ButtonContent
import com.fentavio.peltedor.data.ProductListContent
import com.fentavio.peltedor.data.InteractionContent
import com.fentavio.peltedor.data.ReactionLayerContent
import com.fentavio.peltedor.data.LocalizedLayerContent
import com.fentavio.peltedor.data.GroupContent
import com.fentavio.peltedor.data.PeltedorLayer
import com.fentavio.peltedor.data.TextLayer
import com.fentavio.peltedor.data.LayerComponentContent
import com.fentavio.peltedor.data.LayerViewContent
import com.fentavio.peltedor.storylypresenter.storylylayer.AdLayer
import com.fentavio.peltedor.storylypresenter.storylylayer.ButtonLayerView
import com.fentavio.peltedor.storylypresenter.storylylayer.LayerContent
import com.fentavio.peltedor.storylypresenter.storylylayer.FeedLayer
import com.fentavio.peltedor.storylypresenter.storylylayer.ImageLayer
import com.fentavio.peltedor.storylypresenter.storylylayer.LayerComponent
import com.fentavio.peltedor.storylypresenter.storylylayer.LayerItemView
import com.fentavio.peltedor.storylypresenter.storylylayer.LayerView
import com.fentavio.peltedor.storylypresenter.storylylayer.DataModelLayerView
import com.fentavio.peltedor.storylypresenter.storylylayer.WidgetLayer
import com.fentavio.peltedor.storylypresenter.storylylayer.InteractionLayerView
import com.fentavio.peltedor.storylypresenter.storylylayer.ReactionLayerView
import com.fentavio.peltedor.storylypresenter.storylylayer.LocalizedLayerView
import com.fentavio.peltedor.storylypresenter.storylylayer.StoryLayer
import com.fentavio.peltedor.storylypresenter.storylylayer.PeltedorLayerView
import com.fentavio.peltedor.storylypresenter.storylylayer.TextLayerView
import com.fentavio.peltedor.storylypresenter.storylylayer.peltedorProductList.ProductListView
import java.util.concurrent.atomic.AtomicInteger

/**
 * Creates and binds all layer views from the provided layer items.
 *
 * Removal of outdated layers is queued first; creation stops as soon as loading has failed.
 */
internal fun ZentaBexLayerView.renderLayers(
    currentLayerItems: MutableList<LayerItem>,
    layerItemsToRemove: MutableList<LayerItem>,
) {
    // The host's localization manager, config and context are read once into locals. Inside each
    // apply block the receiver is the new view, and an unqualified name there would resolve
    // against that view before the host.
    val localizationManagerInternal = localizationManager
    val configInternal = config
    val contextInternal = context

    // Each stale item is wrapped in a RemoveLayerAction built from the item and the host, then
    // passed to layerBuffer.withLayerMap. If layerBuffer is null, the safe call skips every
    // removal. For example, two stale items lead to two withLayerMap calls.
    layerItemsToRemove.forEach { layerItemToRemove ->
        layerBuffer?.withLayerMap(RemoveLayerAction(layerItemToRemove, this))
    }

    // Both counters get fresh AtomicIntegers only when shouldResetPendingCounts is set. Otherwise
    // the existing counters keep whatever counts they already hold. With five current items both
    // start at 5, and with an empty list both start at 0.
    if (shouldResetPendingCounts) {
        pendingLayerCount = AtomicInteger(currentLayerItems.size)
        pendingBufferCount = AtomicInteger(currentLayerItems.size)
    }

    // Items are processed in list order, so addLayer registers views in that same order.
    for (layerItem in currentLayerItems) {
        // The state is checked before each item, so a LoadFailed recorded by an earlier item's
        // callback stops the loop. The map in layerBuffer is then cleared and no later item gets a
        // view. If the state is already LoadFailed on entry, the first pass clears the map and no
        // view is created at all.
        if (currentState == ZentaBexLayerView.LoadState.LoadFailed) {
            layerBuffer?.withLayerMap {
                it.clear()
            }
            break
        }

        // A when with is-checks takes the first branch that matches. Content of a type that no
        // branch names falls through silently and gets no view.
        when (layerItem.content) {
            is LayerItemContent ->
                LayerItemView(contextInternal, configInternal, localizationManagerInternal).apply {
                    // addLayer runs before any callback is set and before bindLayer, so the view
                    // is already registered with the host if binding fires a callback.
                    addLayer(layerItem, this)

                    // The lambda reaches the host's handler through this@renderLayers, because
                    // inside apply the plain this is the LayerItemView. When the host's
                    // onUserActionClicked is null, the safe call drops the click.
                    onUserActionClicked = { layerItemInternal, url, products ->
                        this@renderLayers.onUserActionClicked?.invoke(layerItemInternal, url, products)
                    }
                    onUserReaction = UserReactionRelay(this@renderLayers)
                    // Here RemoveLayerAction takes the host and then the view, while the removal
                    // loop above passes the item and then the host.
                    onLayerLoad = RemoveLayerAction(this@renderLayers, this)

                    bindLayer(layerItem)
                }

            is ButtonContent ->
                ButtonLayerView(contextInternal, configInternal).apply {
                    addLayer(layerItem, this)

                    // All three button callbacks go through relay or action objects that hold the
                    // host. Only the load action also holds the view.
                    onUserActionClicked = ButtonUserActionRelay(this@renderLayers)
                    onUserReaction = ButtonUserReactionRelay(this@renderLayers)
                    onLayerLoad = RemoveItemAction(this@renderLayers, this)

                    bindLayer(layerItem)
                }

            is TextLayer ->
                TextLayerView(contextInternal, configInternal).apply {
                    addLayer(layerItem, this)

                    // Only onLayerLoad is wired for text layers, so this view reports no reactions
                    // or clicks to the host.
                    onLayerLoad = TextLayerLoadRelay(this@renderLayers, this)
                    bindLayer(layerItem)
                }

            is StoryContent ->
                LayerContent(contextInternal, configInternal).apply {
                    addLayer(layerItem, this)

                    // For story content, the load action holds the view, while the failure handler
                    // and the reaction relay hold only the host.
                    onLayerLoad = FeedLayerReloadAction(this@renderLayers, this)
                    onLayerLoadFail = LayerLoadFailedHandler(this@renderLayers)
                    onUserReaction = SingleFactory(this@renderLayers)
                    bindLayer(layerItem)
                }

            is PeltedorLayer ->
                PeltedorLayerView(
                    context = contextInternal,
                    config = configInternal,
                    peltedorGroupItem = peltedorGroupItem,
                    localizationManager = localizationManagerInternal,
                ).apply {
                    // The host's peltedorGroupItem is passed to the constructor, while
                    // peltedorItem is assigned after the callbacks but still before bindLayer.
                    addLayer(layerItem, this)

                    onLayerLoad = LayerStateUpdate(this@renderLayers, this)
                    onImageReady = ImageReadyRelay(this@renderLayers, this)
                    onLayerLoadFail = LayerLoadFailRelay(this@renderLayers)
                    onUserActionClicked = LayerUserActionRelay(this@renderLayers)
                    onUserReaction = LayerPlaybackRelay(this@renderLayers)
                    peltedorItem = this@renderLayers.peltedorItem
                    bindLayer(layerItem)
                }

            is ReactionLayerContent ->
                ReactionLayerView(
                    context = contextInternal,
                    config = configInternal,
                    localizationManager = localizationManagerInternal,
                ).apply {
                    addLayer(layerItem, this)

                    // All five arguments, including onFinish, pass through unchanged, so the
                    // host's handler decides when onFinish runs. If the host has no
                    // onUserReaction, this lambda never invokes onFinish.
                    onUserReaction = { analyticsEvent, item, component, payload, onFinish ->
                        this@renderLayers.onUserReaction?.invoke(analyticsEvent, item, component, payload, onFinish)
                    }
                    // The host's onLayerLoaded is called with only the view, so its other
                    // parameters keep their defaults.
                    onLayerLoad = { this@renderLayers.onLayerLoaded(layerView = this) }
                    bindLayer(layerItem)
                }

            is WidgetContent ->
                WidgetLayer(
                    context = contextInternal,
                    config = configInternal,
                    localizationManager = localizationManagerInternal,
                ).apply {
                    addLayer(layerItem, this)

                    // For widgets, the load relay holds the view and the reaction relay holds only
                    // the host.
                    onLayerLoad = MediaLayerLoadRelay(this@renderLayers, this)
                    onUserReaction = WidgetUserReactionRelay(this@renderLayers)
                    bindLayer(layerItem)
                }

            is GroupContent ->
                peltedorGroupItem?.let { group ->
                    StoryLayer(
                        context = contextInternal,
                        peltedorItem = this@renderLayers.peltedorItem,
                        peltedorGroupId = group.id,
                        config = configInternal,
                        localizationManager = localizationManagerInternal
                    ).apply {
                        // This runs only when the host's peltedorGroupItem is non-null. Otherwise
                        // let skips the item with no view and no callbacks. The group id comes
                        // from that same non-null snapshot.
                        addLayer(layerItem, this)

                        onLayerLoad = FeedLayerShowAction(this@renderLayers, this)
                        onUserReaction = StoryLayerUserReactionRelay(this@renderLayers)
                        bindLayer(layerItem)
                    }
                }

            is InteractionContent ->
                InteractionLayerView(
                    context = contextInternal,
                    config = configInternal,
                    localizationManager = localizationManagerInternal,
                ).apply {
                    addLayer(layerItem, this)

                    // The interaction start and end lambdas forward through safe calls, so a null
                    // host handler ignores them.
                    onLayerLoad = LayerLoadLambda(this@renderLayers, this)
                    onUserReaction = { analyticsEvent, item, component, payload, onFinish ->
                        this@renderLayers.onUserReaction?.invoke(analyticsEvent, item, component, payload, onFinish)
                    }
                    onUserInteractionStarted = { this@renderLayers.onUserInteractionStarted?.invoke() }
                    onUserInteractionEnded = { this@renderLayers.onUserInteractionEnded?.invoke() }
                    bindLayer(layerItem)
                }

            is FeedContent ->
                FeedLayer(
                    context = contextInternal,
                    config = configInternal,
                ).apply {
                    addLayer(layerItem, this)

                    // The feed layer wires six callbacks. Only the load action holds the view; the
                    // other five relays hold just the host.
                    onLayerLoad = FeedLayerRefreshAction(this@renderLayers, this)
                    onUserReaction = FeedUserReactionRelay(this@renderLayers)
                    onUserInteractionStarted = FeedUserInteractionStartRelay(this@renderLayers)
                    onUserInteractionEnded = FeedUserInteractionEndRelay(this@renderLayers)
                    onUserTapPoint = FeedUserTapRelay(this@renderLayers)
                    onUserActionClicked = FeedUserActionRelay(this@renderLayers)
                    // The feed's story item is assigned before bindLayer, as in the other branch
                    // that sets peltedorItem.
                    peltedorItem = this@renderLayers.peltedorItem
                    bindLayer(layerItem)
                }

            is ImageContent ->
                ImageLayer(
                    context = contextInternal,
                    config = configInternal,
                ).apply {
                    addLayer(layerItem, this)

                    // The state is set to LoadFailed before the host's onLayerLoadFail runs. The
                    // handler therefore already sees the failure, and the loop check stops at the
                    // next item.
                    onLayerLoadFail = {
                        this@renderLayers.currentState = ZentaBexLayerView.LoadState.LoadFailed
                        this@renderLayers.onLayerLoadFail?.invoke()
                    }
                    // Image readiness and layer load go to separate show and hide actions, and
                    // each of them holds this view.
                    onImageReady = ShowLayerAction(this@renderLayers, this)
                    onUserReaction = ReactionEventRelay(this@renderLayers)
                    onUserActionClicked = ImageUserActionRelay(this@renderLayers)
                    onLayerLoad = HideLayerAction(this@renderLayers, this)
                    bindLayer(layerItem)
                }

            is ProductListContent ->
                ProductListView(
                    context = contextInternal,
                    config = configInternal,
                ).apply {
                    // This is the only branch that sets a view property before addLayer, so the
                    // flag is already true when the view is registered.
                    zentaBex = true
                    addLayer(layerItem, this)
                    onLayerLoad = RemoveProductListAction(this@renderLayers, this)
                    onLayerLoadFail = ProductListLoadFailedAction(this@renderLayers)
                    onUserReaction = ProductListUserReactionRelay(this@renderLayers)
                    onUserInteractionStarted = ProductListUserInteractionStartRelay(this@renderLayers)
                    onUserInteractionEnded = ProductListUserInteractionEndRelay(this@renderLayers)
                    onUserActionClicked = ProductListUserActionRelay(this@renderLayers)
                    // Wishlist updates get a forwarder of their own, a callback that no other
                    // branch wires.
                    onWishlistUpdate = WishlistUpdateForwarder(this@renderLayers)
                    bindLayer(layerItem)
                }

            is LocalizedLayerContent ->
                LocalizedLayerView(
                    context = contextInternal,
                    config = configInternal,
                    localizationManager = localizationManagerInternal,
                ).apply {
                    addLayer(layerItem, this)

                    onUserReaction = LocalizedLayerUserReactionRelay(this@renderLayers)
                    // For localized layers, the load relay holds the view and the reaction relay
                    // holds only the host.
                    onLayerLoad = LayerLoadRelay(this@renderLayers, this)
                    bindLayer(layerItem)
                }

            is LayerViewContent ->
                LayerView(
                    context = contextInternal,
                    config = configInternal,
                ).apply {
                    addLayer(layerItem, this)
                    onUserInteractionStarted = UserInteractionStartedRelay(this@renderLayers)
                    onUserInteractionEnded = UserInteractionEndedRelay(this@renderLayers)
                    onUserReaction = LayerViewUserReactionRelay(this@renderLayers)
                    // The background-bitmap extraction callback is wired only for this view type.
                    onLayerLoad = RemoveProductLayerAction(this@renderLayers, this)
                    onExtractBackgroundBitmap = ExtractBackgroundBitmapRelay(this@renderLayers)
                    bindLayer(layerItem)
                }

            is LayerComponentContent ->
                peltedorGroupItem?.let { group ->
                    LayerComponent(
                        context = contextInternal,
                        peltedorItem = this@renderLayers.peltedorItem,
                        peltedorGroupItem = group
                    ).apply {
                        // As with GroupContent, a null peltedorGroupItem skips this item. Buffer
                        // start and end and session time updates are forwarded through relays that
                        // hold only the host.
                        addLayer(layerItem, this)

                        onLayerLoad = LayerComponentLoadRelay(this@renderLayers, this)
                        onLayerLoadFail = LoadFailedAction(this@renderLayers)
                        // Video readiness goes to an action that holds the component view,
                        // separate from the load relay.
                        onVideoReady = ShowComponentAction(this@renderLayers, this)
                        onBufferEnd = BufferEndRelay(this@renderLayers)
                        onBufferStart = BufferStartRelay(this@renderLayers)
                        onSessionTimeUpdated = SessionTimeRelay(this@renderLayers)
                        bindLayer(layerItem)
                    }
                }

            is AdStoryMedia ->
                AdLayer(contextInternal).apply {
                    addLayer(layerItem, this)

                    // Ad layers report to the feed twice. The first report, on load, carries
                    // isVisible = false.
                    onLayerLoad = { this@renderLayers.onLayerLoaded(layerView = this, isVisible = false) }
                    // The second report arrives when the ad is ready and passes along the number
                    // of layers to preload, with isVisible = true.
                    onAdReady = { noOfLayersToPreload ->
                        this@renderLayers.onLayerLoaded(layerView = this, duration = noOfLayersToPreload, isVisible = true)
                    }
                    // Ad clicks are forwarded the same way as LayerItemView clicks, dropped when
                    // the host has no handler.
                    onUserActionClicked = { layerItemInternal, url, products ->
                        this@renderLayers.onUserActionClicked?.invoke(layerItemInternal, url, products)
                    }
                    bindLayer(layerItem)
                }

            is LayerDataModel ->
                DataModelLayerView(
                    context = contextInternal,
                    config = configInternal,
                    localizationManager = localizationManagerInternal,
                ).apply {
                    addLayer(layerItem, this)

                    onLayerLoad = LocalizedImageLoadRelay(this@renderLayers, this)
                    onImageReady = LocalizedImageReadyRelay(this@renderLayers, this)
                    onUserReaction = LocalizedImageReactionRelay(this@renderLayers)
                    // Like the image branch, LoadFailed is recorded before the host's failure
                    // handler runs, so the loop stops at the next item.
                    onLayerLoadFail = {
                        this@renderLayers.currentState = ZentaBexLayerView.LoadState.LoadFailed
                        this@renderLayers.onLayerLoadFail?.invoke()
                    }
                    bindLayer(layerItem)
                }
        }
    }
}
