package de.ralmetra.app.web.store.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Stock of the asked-for product (by dan) in one store of the store finder's answer. stock is the
 * raw count text, such as "12" or "+5"; available is null when the store doesn't report it.
 */
@Serializable
@Parcelize
data class ProductInfoDto(
    val dan: String = "",
    val available: Boolean? = null,
    val stock: String? = null,
) : Parcelable
