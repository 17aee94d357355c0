/*
 * Carries one flag for new-receipt e-mail notifications, off unless set, and parcelable.
 */
package de.melvafen.melvafen_android_sdk.base.models.notification

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class NewReceiptNotificationConfiguration(val isEMailEnabled: Boolean = false) : Parcelable
