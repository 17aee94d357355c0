/*
 * Declares what a shopping presenter offers: attaching an edit-position contract, adding products,
 * removing items and refreshing.
 */
package de.ralmetra.app.android.shopping

import io.reactivex.functions.Action

interface BaseShoppingPresenter {

    fun attachEditPositionContract(contract: ShoppingEditPositionContract)

    fun addProduct(code: String, productInfos: HasProductInfos?, postAction: Action?)

    fun removeItem(dbId: Long)

    fun refresh()
}
