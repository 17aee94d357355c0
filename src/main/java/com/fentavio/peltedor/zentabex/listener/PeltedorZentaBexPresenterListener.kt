/*
 * Declares load, show, dismiss, event, action-click and interaction callbacks for a
 * PeltedorZentaBexPresenterView; the set matches PeltedorZentaBexListener, with the presenter view
 * in place of STRZentaBexView.
 */
package com.fentavio.peltedor.zentabex.listener

import androidx.annotation.Keep
import com.fentavio.peltedor.PeltedorDataSource
import com.fentavio.peltedor.analytics.ZentaBexEvent
import com.fentavio.peltedor.zentabex.PeltedorZentaBexPresenterView
import com.fentavio.peltedor.zentabex.ZentaBexGroup
import com.fentavio.peltedor.zentabex.ZentaBexItem
import com.fentavio.peltedor.zentabex.ZentaBexItemComponent

@Keep
interface PeltedorZentaBexPresenterListener {

    /**
     * Receives the full group list and its data source once loading succeeds.
     */
    fun zentaBexLoaded(
        view: PeltedorZentaBexPresenterView,
        feedGroupList: List<ZentaBexGroup>,
        dataSource: PeltedorDataSource
    )

    fun zentaBexLoadFailed(view: PeltedorZentaBexPresenterView, errorMessage: String)

    fun zentaBexShown(view: PeltedorZentaBexPresenterView)

    /**
     * Show failure is separate from load failure; both pass only a message.
     */
    fun zentaBexShowFailed(view: PeltedorZentaBexPresenterView, errorMessage: String)

    fun zentaBexDismissed(view: PeltedorZentaBexPresenterView)

    /**
     * Group, item and component may each be null here, unlike in zentaBexUserInteracted, where
     * all three are required.
     */
    fun zentaBexEvent(
        view: PeltedorZentaBexPresenterView,
        event: ZentaBexEvent,
        feedGroup: ZentaBexGroup?,
        feedItem: ZentaBexItem?,
        feedItemComponent: ZentaBexItemComponent?
    )

    /**
     * Action clicks name only the item, with no group or component.
     */
    fun zentaBexActionClicked(view: PeltedorZentaBexPresenterView, feedItem: ZentaBexItem)

    fun zentaBexUserInteracted(
        view: PeltedorZentaBexPresenterView,
        feedGroup: ZentaBexGroup,
        feedItem: ZentaBexItem,
        feedItemComponent: ZentaBexItemComponent
    )
}
