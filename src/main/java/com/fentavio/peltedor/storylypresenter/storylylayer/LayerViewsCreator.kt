/*
 * Turns a change in the visible layer set into view work on the presenter. Each removed layer is
 * reported to the presenter's listener as a LayerEventAction. Each added layer gets a new view
 * chosen by the runtime type of its content. Each new view is registered through addLayerView and
 * given handler objects that route its load, failure, readiness and user events back to the
 * presenter. Only then is it bound to the layer data. The parameters have the same shape as
 * LayerMetadataTracker.onMetadataUpdated, added layers first and removed layers second.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import com.fentavio.peltedor.data.AdStoryMedia
import com.fentavio.peltedor.data.ButtonContent
import com.fentavio.peltedor.data.FeedContent
import com.fentavio.peltedor.data.GroupContent
import com.fentavio.peltedor.data.ImageContent
import com.fentavio.peltedor.data.InteractionContent
import com.fentavio.peltedor.data.LayerComponentContent
import com.fentavio.peltedor.data.LayerDataModel
import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.LayerItemContent
import com.fentavio.peltedor.data.LayerViewContent
import com.fentavio.peltedor.data.LocalizedLayerContent
import com.fentavio.peltedor.data.ProductListContent
import com.fentavio.peltedor.data.ReactionLayerContent
import com.fentavio.peltedor.data.StoryContent
import com.fentavio.peltedor.data.PeltedorLayer
import com.fentavio.peltedor.data.TextLayer
import com.fentavio.peltedor.data.WidgetContent
import com.fentavio.peltedor.storylypresenter.storylylayer.peltedorProductList.ProductListView
import java.util.concurrent.atomic.AtomicInteger

internal class LayerViewsCreator(
    val presenter: LayerPresenter
) : (List<LayerItem>, List<LayerItem>) -> Unit {
    override fun invoke(addedLayers: List<LayerItem>, removedLayers: List<LayerItem>) {
        // Local copies of presenter values used by most branches. The GroupContent branch still
        // reads presenter.context, config and localizedResources directly.
        val localizedResources = presenter.localizedResources;
        val config = presenter.config;
        val context = presenter.context;

        // All removals are reported before any new view is built, so the listener sees old layers
        // leave before new ones are added.
        removedLayers.forEach { removed ->
            presenter.listener?.onEvent(LayerEventAction(removed, presenter))
        }

        // When progress is tracked, both counters are replaced by new AtomicInteger objects set to
        // the number of added layers; for example, 3 added layers give 3 and 3. When trackProgress
        // is false, they keep whatever values they held before.
        if(presenter.trackProgress) {
            presenter.loadCounter = AtomicInteger(addedLayers.size);
            presenter.readyCounter = AtomicInteger(addedLayers.size);
        }
        // Content of a type that matches none of the branches below gets no view and no event,
        // because the when has no else branch.
        addedLayers.forEach { newLayer ->
            if( presenter.currentState == LayerPresenter.LayerState.LoadFailed) {
                presenter.listener?.onEvent(LayerEventType.Finished);
                // This return leaves invoke entirely, not just the current iteration, so Finished
                // is sent at most once per call.
                return
            }

            // Branches are tested from top to bottom, so content that matches more than one of
            // these types is handled by the first one listed.
            when(newLayer.content) {
                is LayerItemContent -> {
                    val layerView = LayerItemView(context, config, localizedResources);
                    // In every branch the view is registered with the presenter before any handler
                    // is attached and before bindLayer is called.
                    presenter.addLayerView(newLayer, layerView);
                    layerView.onUserActionClicked = ActionClickForwarder(presenter)
                    layerView.onUserReaction = ReactionForwarder(presenter)
                    // Every onLayerLoad handler in this method receives the view as well as the
                    // presenter. The reaction, click and interaction forwarders receive only the
                    // presenter.
                    layerView.onLayerLoad = DismissLayerAction(presenter, layerView);
                    // bindLayer is the last call in every branch, so any event the view raises
                    // while binding finds its handler already set.
                    layerView.bindLayer(newLayer);
                }
                is ButtonContent -> {
                    val layerView = ButtonLayerView(context, config)
                    presenter.addLayerView(newLayer, layerView)
                    layerView.onUserActionClicked = ActionClickDispatcher(presenter)
                    layerView.onUserReaction = ReactionDispatcher(presenter)
                    layerView.onLayerLoad = SearchQueryFunction(presenter, layerView)
                    layerView.bindLayer(newLayer)
                }
                is TextLayer -> {
                    // Text layers get only a load handler. No reaction, click or failure handler
                    // is attached.
                    val layerView = TextLayerView(context, config)
                    presenter.addLayerView(newLayer, layerView)
                    layerView.onLayerLoad = DismissItemAction(presenter, layerView);
                    layerView.bindLayer(newLayer);
                }
                is StoryContent -> {
                    val layerView = LayerContent(context, config);
                    presenter.addLayerView(newLayer, layerView);
                    layerView.onLayerLoad = LayerContentLoadListener(presenter, layerView);
                    // Story content gets its own failure handler, LayerContentLoadFailHandler, not
                    // LayerLoadFailHandler.
                    layerView.onLayerLoadFail = LayerContentLoadFailHandler(presenter)
                    layerView.onUserReaction = UserReactionHandler(presenter)
                    layerView.bindLayer(newLayer);
                }
                is PeltedorLayer -> {
                    val layerView =
                        PeltedorLayerView(context, config, presenter.peltedorGroupItem, localizedResources);
                    presenter.addLayerView(newLayer, layerView);
                    layerView.onLayerLoad = PeltedorLayerLoadListener(presenter, layerView);
                    layerView.onImageReady = PeltedorLayerImageReadyHandler(presenter, layerView);
                    layerView.onLayerLoadFail = StoryLayerLoadFailHandler(presenter)
                    layerView.onUserActionClicked = UserActionForwarder(presenter)
                    layerView.onUserReaction = StoryLayerReactionHandler(presenter)
                    // peltedorItem is assigned before bindLayer, so it is in place when binding
                    // runs.
                    layerView.peltedorItem = presenter.peltedorItem
                    layerView.bindLayer(newLayer);
                }
                is WidgetContent -> {
                    val layerView = WidgetLayer(context, config, localizedResources);
                    presenter.addLayerView(newLayer, layerView);
                    layerView.onUserReaction = WidgetReactionForwarder(presenter)
                    layerView.onLayerLoad = WidgetLoadListener(presenter, layerView)
                    layerView.bindLayer(newLayer);
                }
                is ReactionLayerContent -> {
                    val layerView = ReactionLayerView(context, config, localizedResources)
                    presenter.addLayerView(newLayer, layerView)
                    layerView.onLayerLoad = ReactionLayerLoadListener(presenter, layerView);
                    layerView.onUserReaction = ReactionLayerReactionHandler(presenter)
                    layerView.bindLayer(newLayer)
                }
                is GroupContent -> {
                    // With no group item, this layer is skipped with no view and no event, and the
                    // loop moves on to the next added layer. Here return@forEach works like
                    // continue.
                    val group = presenter.peltedorGroupItem ?: return@forEach
                    val layerView =
                        StoryLayer(presenter.context, presenter.peltedorItem, group.id, presenter.config, presenter.localizedResources);
                    presenter.addLayerView(newLayer, layerView);
                    layerView.onLayerLoad = StoryLayerLoadListener(presenter, layerView);
                    layerView.onUserReaction = StoryLayerReactionForwarder(presenter)
                    layerView.bindLayer(newLayer)
                }
                is InteractionContent -> {
                    val layerView = InteractionLayerView(context, config, localizedResources);
                    presenter.addLayerView(newLayer, layerView);
                    // The presenter shows this view through LayerShowAction once the view reports
                    // that it has loaded.
                    layerView.onLayerLoad = LayerShowAction(presenter, layerView);
                    layerView.onUserReaction = UserReactionRelay(presenter)
                    // Only the interaction, feed, product list and LayerViewContent branches
                    // forward the start and end of user interaction to the presenter.
                    layerView.onUserInteractionStarted = InteractionStartedRelay(presenter);
                    layerView.onUserInteractionEnded = InteractionEndedRelay(presenter);
                    layerView.bindLayer(newLayer);
                }
                is FeedContent -> {
                    val layerView = FeedLayer(context, config);
                    presenter.addLayerView(newLayer, layerView);
                    layerView.onLayerLoad = FeedLayerLoadListener(presenter, layerView);
                    layerView.onUserReaction = UserReactionForwarder(presenter)
                    layerView.onUserInteractionStarted = UserInteractionStartedForwarder(presenter);
                    layerView.onUserInteractionEnded = UserInteractionEndedForwarder(presenter);
                    // Tap points are forwarded only for feed layers.
                    layerView.onUserTapPoint = UserTapPointForwarder(presenter)
                    layerView.onUserActionClicked = FeedActionClickHandler(presenter)
                    // Set before binding, as in the PeltedorLayer branch.
                    layerView.peltedorItem = presenter.peltedorItem
                    layerView.bindLayer(newLayer);
                }
                is ImageContent -> {
                    val layerView = ImageLayer(context, config)
                    presenter.addLayerView(newLayer, layerView);
                    layerView.onLayerLoadFail = ImageLoadFailHandler(presenter);
                    // Image layers have separate handlers for load and for image-ready, and both
                    // receive the view.
                    layerView.onImageReady = ImageReadyHandler(presenter, layerView);
                    layerView.onUserReaction = ImageReactionHandler(presenter);
                    layerView.onUserActionClicked = ActionClickHandler(presenter)
                    layerView.onLayerLoad = PresentLayerAction(presenter, layerView);
                    layerView.bindLayer(newLayer);
                }
                is ProductListContent -> {
                    val layerView = ProductListView(context, config)
                    presenter.addLayerView(newLayer, layerView);
                    layerView.onLayerLoad = ProductListLoadListener(presenter, layerView);
                    layerView.onLayerLoadFail = ProductListLoadFailHandler(presenter)
                    layerView.onUserReaction = ProductListReactionHandler(presenter)
                    layerView.onUserInteractionStarted = ProductListInteractionStartedHandler(presenter)
                    layerView.onUserInteractionEnded = ProductListInteractionEndedHandler(presenter)
                    layerView.onUserActionClicked = ProductListActionClickHandler(presenter)
                    // The wishlist handler is attached only to product list views.
                    layerView.onWishlistUpdate = ProductListWishlistHandler(presenter)
                    layerView.bindLayer(newLayer);
                }
                is LocalizedLayerContent -> {
                    val layerView = LocalizedLayerView(context, config, localizedResources);
                    presenter.addLayerView(newLayer, layerView);
                    layerView.onUserReaction = LocalizedLayerReactionHandler(presenter)
                    layerView.onLayerLoad = LocalizedLayerLoadListener(presenter, layerView);
                    layerView.bindLayer(newLayer);
                }
                is LayerViewContent -> {
                    val layerView = LayerView(context, config);
                    presenter.addLayerView(newLayer, layerView);
                    layerView.onUserInteractionStarted = LayerViewInteractionStartedHandler(presenter);
                    layerView.onUserInteractionEnded = LayerViewInteractionEndedHandler(presenter);
                    layerView.onUserReaction = ListChangeFunction(presenter)
                    layerView.onLayerLoad = LayerViewLoadListener(presenter, layerView);
                    // Background bitmap extraction is wired only for LayerViewContent views.
                    layerView.onExtractBackgroundBitmap = EditPositionFunction(presenter)
                    layerView.bindLayer(newLayer);
                }
                is LayerComponentContent -> {
                    val group = presenter.peltedorGroupItem ?: return@forEach
                    // LayerComponent gets the whole group, the item and the context, but no config
                    // or localized resources.
                    val layerView = LayerComponent(context, presenter.peltedorItem, group);

                    presenter.addLayerView(newLayer, layerView);
                    layerView.onLayerLoad = LayerComponentLoadListener(presenter, layerView);
                    layerView.onLayerLoadFail = LayerComponentLoadFailHandler(presenter)
                    // Video-ready, buffering and session-time handlers are attached only in this
                    // branch.
                    layerView.onVideoReady = LayerComponentVideoReadyHandler(presenter, layerView);
                    layerView.onBufferEnd = LayerComponentBufferEndHandler(presenter);
                    layerView.onBufferStart = LayerComponentBufferStartHandler(presenter);
                    layerView.onSessionTimeUpdated = LayerComponentSessionTimeHandler(presenter)
                    layerView.bindLayer(newLayer);
                }
                is AdStoryMedia -> {
                    // AdLayer is built with the context alone. Its ad-ready handler also receives
                    // the view.
                    val layerView = AdLayer(context)
                    presenter.addLayerView(newLayer, layerView);
                    layerView.onLayerLoad = AdLoadListener(presenter, layerView);
                    layerView.onAdReady = ShoppingMaintenanceItemBinder(presenter, layerView);
                    layerView.onUserActionClicked = ActionClickRelay(presenter)
                    layerView.bindLayer(newLayer);
                }
                is LayerDataModel -> {
                    val layerView = DataModelLayerView(context, config, localizedResources)
                    presenter.addLayerView(newLayer, layerView)
                    layerView.onLayerLoad = DataModelLayerLoadListener(presenter, layerView)
                    layerView.onImageReady = DataModelLayerImageReadyHandler(presenter, layerView)
                    layerView.onUserReaction = AnalyticsReactionRelay(presenter)
                    // This is the only branch that attaches LayerLoadFailHandler, which sets the
                    // presenter to LoadFailed. If that happens while this loop is still running,
                    // the check at the top stops the remaining layers.
                    layerView.onLayerLoadFail = LayerLoadFailHandler(presenter)
                    layerView.bindLayer(newLayer)
                }
            }

        }

    }
}
