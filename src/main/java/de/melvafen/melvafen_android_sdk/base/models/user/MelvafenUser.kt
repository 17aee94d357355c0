/*
 * Stores the SDK user as a parcelable Room table keyed by id; the optional notification settings
 * are flattened into the same row as extra columns.
 */
package de.melvafen.melvafen_android_sdk.base.models.user

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import de.melvafen.melvafen_android_sdk.base.models.notification.NotificationConfiguration
import kotlinx.parcelize.Parcelize

@Parcelize @Entity
data class MelvafenUser(
    @PrimaryKey
    val id: String,
    val email: String,
    val isAnonymous: Boolean = false,
    val externalId: String? = null,
    @Embedded
    val notificationConfiguration: NotificationConfiguration? = null
) : Parcelable
