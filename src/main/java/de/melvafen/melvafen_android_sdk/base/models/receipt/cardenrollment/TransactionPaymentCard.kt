/*
 * Holds the nullable identifier of a card used in a transaction, and @Expose lets Gson include it
 * when unannotated fields are excluded.
 */
package de.melvafen.melvafen_android_sdk.base.models.receipt.cardenrollment

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionPaymentCard (
    @Expose val identifier: String?
) : Parcelable
