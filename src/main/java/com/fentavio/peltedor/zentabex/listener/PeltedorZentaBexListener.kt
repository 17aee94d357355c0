package com.fentavio.peltedor.zentabex.listener

import androidx.annotation.Keep
import com.fentavio.peltedor.PeltedorDataSource
import com.fentavio.peltedor.analytics.ZentaBexEvent
import com.fentavio.peltedor.zentabex.ZentaBexGroup
import com.fentavio.peltedor.zentabex.ZentaBexItem
import com.fentavio.peltedor.zentabex.ZentaBexItemComponent
import com.fentavio.peltedor.zentabex.core.STRZentaBexView

@Keep
interface PeltedorZentaBexListener {

    fun zentaBexLoaded(
        view: STRZentaBexView,
        feedGroupList: List<ZentaBexGroup>,
        dataSource: PeltedorDataSource
    )

    fun zentaBexLoadFailed(view: STRZentaBexView, errorMessage: String)

    fun zentaBexShown(view: STRZentaBexView)

    fun zentaBexShowFailed(view: STRZentaBexView, errorMessage: String)

    fun zentaBexDismissed(view: STRZentaBexView)

    /**
     * Group, item and component may each be null here, unlike in zentaBexUserInteracted, where
     * all three are required.
     */
    fun zentaBexEvent(
        view: STRZentaBexView,
        event: ZentaBexEvent,
        feedGroup: ZentaBexGroup?,
        feedItem: ZentaBexItem?,
        feedItemComponent: ZentaBexItemComponent?
    )

    fun zentaBexActionClicked(view: STRZentaBexView, feedItem: ZentaBexItem)

    fun zentaBexUserInteracted(
        view: STRZentaBexView,
        feedGroup: ZentaBexGroup,
        feedItem: ZentaBexItem,
        feedItemComponent: ZentaBexItemComponent
    )
}
