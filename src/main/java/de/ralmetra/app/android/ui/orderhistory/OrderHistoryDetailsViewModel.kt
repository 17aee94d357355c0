package de.ralmetra.app.android.ui.orderhistory

import de.ralmetra.app.android.models.orderhistory.RebuyProduct

/**
 * Keeps products sold online only or online and in store, in input order. An empty input gives a
 * new empty list.
 */
fun filterOnlineProducts(list: List<RebuyProduct>): ArrayList<RebuyProduct> {
    val arrayList = ArrayList<RebuyProduct>()
    val iterator = list.iterator()
    while (iterator.hasNext()) {
        val product = iterator.next()
        var availabilityStatus = product.availabilityStatus
        val condition = if (availabilityStatus == RebuyProduct.AvailabilityStatus.ONLINE_ONLY ||availabilityStatus == RebuyProduct.AvailabilityStatus.ONLINE_AND_IN_STORE) 1 else 0
        if (condition != 0) {
            arrayList.add(product)
        }
    }
    return arrayList
}
