/*
 * Callback receiving loaded group items with their request type, data source and a time value;
 * invoking it throws NullPointerException without reading any argument.
 */
package com.fentavio.peltedor.zentabex

import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.data.managers.network.DataSource
import com.fentavio.peltedor.data.managers.processing.RequestType

private class GroupItemsLoadHandler :
    Function4<List<PeltedorGroupItem>, RequestType, DataSource, Long, Unit> {
    override fun invoke(
        groupItems: List<PeltedorGroupItem>,
        requestType: RequestType,
        source: DataSource,
        time: Long
    ) {
        throw NullPointerException()
    }
}
