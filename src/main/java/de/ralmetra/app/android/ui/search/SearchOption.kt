/*
 * Describes the inputs a search can start from: a shopping category, free text, a list of EANs
 * (plain strings, or typed with optional retail media options), or a URI. Each is Parcelable via
 * Parcelize and exposes a title, which only Url may leave null.
 */
package de.ralmetra.app.android.ui.search

import android.net.Uri
import android.os.Parcelable
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.shopping.ShoppingCategory
import de.ralmetra.app.feature.search.RetailMediaOptions
import kotlinx.parcelize.Parcelize

sealed interface SearchOption : Parcelable {

    val title: String?

    @Parcelize
    data class Category(val category: ShoppingCategory) : SearchOption {
        // Falls back to the category's name when displayName is null.
        override val title: String = category.displayName ?: category.name
    }

    @Parcelize
    data class Query(val value: String) : SearchOption {
        override val title: String = value
    }

    @Parcelize
    data class EanList(
        val eanList: List<String>,
        override val title: String,
    ) : SearchOption

    @Parcelize
    data class EanListV2(
        val eanList: List<ProductEan>,
        val retailMediaOptions: RetailMediaOptions?,
        override val title: String,
    ) : SearchOption

    @Parcelize
    data class Url(
        val url: Uri,
        override val title: String?,
    ) : SearchOption
}
