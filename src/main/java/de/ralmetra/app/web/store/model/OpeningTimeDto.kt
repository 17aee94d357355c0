/*
 * Parcelable JSON model of one opening interval, kept as raw from and to strings.
 */
package de.ralmetra.app.web.store.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class OpeningTimeDto(
    val from: String,
    val to: String
) : Parcelable
