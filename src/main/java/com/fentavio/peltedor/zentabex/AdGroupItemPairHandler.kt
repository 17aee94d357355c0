package com.fentavio.peltedor.zentabex

import com.fentavio.peltedor.data.PeltedorGroupItem

/**
 * Callback taking two group items; invoking it throws NullPointerException without reading either.
 */
private class AdGroupItemPairHandler : Function2<PeltedorGroupItem, PeltedorGroupItem, Unit> {
    override fun invoke(groupItem: PeltedorGroupItem, adGroupItem: PeltedorGroupItem) {
        throw NullPointerException()
    }
}
