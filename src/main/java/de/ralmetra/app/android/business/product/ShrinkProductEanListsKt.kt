/*
 * Joins EANs with commas, keeping only the first searchProductEANLimit entries unless that remote
 * limit is -1, which keeps them all.
 */
@file:JvmName("ShrinkProductEanListsKt")

package de.ralmetra.app.android.business.product

import de.ralmetra.app.core.remoteconfig.RemoteConfig

fun shrinkProductEanLists(eanList: List<String>, remoteConfig: RemoteConfig) : String {
    val limit = remoteConfig.searchProductEANLimit
    return (if (limit != -1L) {
        eanList.take(limit.toInt())
    } else {
        eanList
    }).joinToString(",")
}
