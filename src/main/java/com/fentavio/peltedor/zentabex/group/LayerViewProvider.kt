/*
 * Creates the layer container with config and localization and connects each of its callbacks.
 * Pause and resume go straight to the group. Loading, completion, product and wishlist events go
 * to handlers that hold the group.
 */
package com.fentavio.peltedor.zentabex.group

import android.content.Context
import com.fentavio.peltedor.zentabex.layer.ReelsLayerContainerRecyclerView

internal class LayerViewProvider(
    private val context: Context,
    private val group: ReelsGroupView
) : () -> ReelsLayerContainerRecyclerView {

    override fun invoke(): ReelsLayerContainerRecyclerView = ReelsLayerContainerRecyclerView(
        context,
        group.config,
        group.localizationManager
    ).apply {
        onDismissed = DismissCallback(group)
        onUserTouchEvent = GroupTouchHandler(group)
        onPause = group::pause
        onResume = group::resume
        onCurrentIndexChanged = GroupPageChangeListener(group)
        onUserActionClicked = LayerItemDispatcher(group)
        onUserReaction = GroupInteractionListener(group)
        // Interaction start and end reuse the same group pause and resume as onPause and onResume,
        // so both paths stop and restart in the same way.
        onUserInteractionStarted = group::pause
        onUserInteractionEnded = group::resume
        onMetadataPartsReady = PartsListNoOp
        onAllLayersAdded = SetIndexAndRefresh(group)
        onAllLayersLoaded = LoadingViewHider(group)
        onLayerLoadFail = ReloadAction(group)
        onNextClick = NoOpBooleanCallback
        onBufferStart = NoOpAction
        onBufferEnd = NoOpAction
        // Session time updates feed the group's updateLastPlayTime, and completion goes to
        // onStoryCompleted.
        onSessionTimeUpdated = group::updateLastPlayTime
        onCompleted = group::onStoryCompleted
        onLayerLoadBegin = LoadingViewDelayedShow(group)
        onProductsRequested = ProductsRequestHandler(group)
        onWishlistUpdate = ProductEventDispatcher(group)
    }
}
