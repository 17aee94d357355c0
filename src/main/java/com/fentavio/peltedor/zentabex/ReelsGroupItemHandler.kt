package com.fentavio.peltedor.zentabex

import com.fentavio.peltedor.data.PeltedorGroupItem

/**
 * Callback for a single group item; invoking it throws NullPointerException.
 */
private class ReelsGroupItemHandler : Function1<PeltedorGroupItem, Unit> {
    override fun invoke(reelsGroupItem: PeltedorGroupItem) {
        throw NullPointerException()
    }
}
