/*
 * Declares the callbacks a host implements to learn how a STRZentaBexView loads, shows, dismisses
 * and reports events, clicks and interactions; each callback receives the view as its first
 * argument.
 */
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

    /**
     * Load success delivers the groups together with the data source they came from.
     */
    fun zentaBexLoaded(
        peltedorView: STRZentaBexView,
        feedGroupList: List<ZentaBexGroup>,
        dataSource: PeltedorDataSource
    )

    /**
     * Failures carry only a message string, no exception.
     */
    fun zentaBexLoadFailed(peltedorView: STRZentaBexView, errorMessage: String)

    fun zentaBexShown(peltedorView: STRZentaBexView)

    fun zentaBexShowFailed(peltedorView: STRZentaBexView, errorMessage: String)

    fun zentaBexDismissed(peltedorView: STRZentaBexView)

    /**
     * Group, item and component may each be null here, unlike in zentaBexUserInteracted, where
     * all three are required.
     */
    fun zentaBexEvent(
        peltedorView: STRZentaBexView,
        event: ZentaBexEvent,
        vfGroup: ZentaBexGroup?,
        vfItem: ZentaBexItem?,
        vfInteractive: ZentaBexItemComponent?
    )

    fun zentaBexActionClicked(peltedorView: STRZentaBexView, vfItem: ZentaBexItem)

    fun zentaBexUserInteracted(
        peltedorView: STRZentaBexView,
        vfGroup: ZentaBexGroup,
        vfItem: ZentaBexItem,
        vfInteractive: ZentaBexItemComponent
    )
}
