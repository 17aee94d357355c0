package com.fentavio.peltedor.zentabex

import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRProductItem

/**
 * Callback taking a story event, an optional product item and two optional cart callbacks;
 * invoking it throws NullPointerException and never calls either cart callback.
 */
private class ProductItemEventHandler :
    Function4<PeltedorEvent, STRProductItem?, ((STRCart?) -> Unit)?, ((STRCart?) -> Unit)?, Unit> {
    override fun invoke(
        event: PeltedorEvent,
        productItem: STRProductItem?,
        onCartChanged: ((STRCart?) -> Unit)?,
        errorHandler: ((STRCart?) -> Unit)?
    ) {
        throw NullPointerException()
    }
}
