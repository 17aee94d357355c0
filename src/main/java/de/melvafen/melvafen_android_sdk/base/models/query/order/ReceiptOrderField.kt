/*
 * The fields a receipt query can sort by; Date is the only one.
 */
package de.melvafen.melvafen_android_sdk.base.models.query.order

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
@Suppress("unused")
enum class ReceiptOrderField : Parcelable {
    Date
}
