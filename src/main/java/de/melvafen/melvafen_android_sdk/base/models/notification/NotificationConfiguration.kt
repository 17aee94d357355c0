/*
 * Wraps the new-receipt settings, and @Embedded makes Room flatten its flag into the columns of
 * whatever entity holds this object.
 */
package de.melvafen.melvafen_android_sdk.base.models.notification

import android.os.Parcelable

import androidx.room.Embedded

import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationConfiguration(@Embedded val newReceipt: NewReceiptNotificationConfiguration) : Parcelable
