/*
 * The two sort directions for queries, parcelable so they can travel inside Android bundles.
 */
package de.melvafen.melvafen_android_sdk.base.models.query.order

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
@Suppress("unused")
enum class OrderDirection : Parcelable {
    Ascending,
    Descending
}
