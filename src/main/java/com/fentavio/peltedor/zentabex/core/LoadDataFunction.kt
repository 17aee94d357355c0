/*
 * Forwards a batch of loaded group items, with their request type and data source, to the view's
 * loadData by named arguments.
 */
package com.fentavio.peltedor.zentabex.core

import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.data.managers.network.DataSource
import com.fentavio.peltedor.data.managers.processing.RequestType

internal class LoadDataFunction(
    private val view: STRZentaBexView,
) : (List<PeltedorGroupItem>, RequestType, DataSource, Long) -> Unit {
    override fun invoke(peltedorGroupItems: List<PeltedorGroupItem>, requestType: RequestType, dataSource: DataSource, rowId: Long) {
        view.loadData(
            groupItems = peltedorGroupItems,
            requestType = requestType,
            responseDataSource = dataSource,
            startTime = rowId
        )
    }
}
