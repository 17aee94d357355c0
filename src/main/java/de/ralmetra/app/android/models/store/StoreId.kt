/*
 * Wraps a parcelable store identifier string, and construction throws IllegalArgumentException
 * when the string is empty.
 */
package de.ralmetra.app.android.models.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@JvmInline
@Parcelize
value class StoreId(val value: String) : Parcelable {
    init {
        require(value.isNotEmpty()) { "A StoreId must not be empty." }
    }
}
