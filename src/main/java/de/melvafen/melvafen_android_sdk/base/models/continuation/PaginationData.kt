/*
 * Bundles an optional continuation token, receipt sort field and sort direction into a Parcelable,
 * so they can travel in Android bundles or intents.
 */
package de.melvafen.melvafen_android_sdk.base.models.continuation

import android.os.Parcelable

import de.melvafen.melvafen_android_sdk.base.models.query.order.OrderDirection
import de.melvafen.melvafen_android_sdk.base.models.query.order.ReceiptOrderField

import kotlinx.parcelize.Parcelize

@Parcelize
class PaginationData(
    val continuationToken: String? = null,
    val orderBy: ReceiptOrderField? = null,
    val orderDirection: OrderDirection? = null
) : Parcelable
