/*
 * Turns any SearchOption into the query string used for searching. EanListV2 joins its EAN values
 * with commas, while plain EanList strings are passed with remote config to shrinkProductEanLists.
 */
@file:JvmName("SearchOptionKt")

package de.ralmetra.app.android.ui.search

import de.ralmetra.app.android.business.product.shrinkProductEanLists
import de.ralmetra.app.core.remoteconfig.RemoteConfig

fun SearchOption.getQuery(remoteConfig: RemoteConfig): String =
    when (this) {
        is SearchOption.Category -> this.category.name
        is SearchOption.EanList -> shrinkProductEanLists(
            this.eanList,
            remoteConfig,
        )
        is SearchOption.EanListV2 -> this.eanList.joinToString(",") { it.value }
        is SearchOption.Query -> this.value
        is SearchOption.Url -> this.url.toString()
    }
