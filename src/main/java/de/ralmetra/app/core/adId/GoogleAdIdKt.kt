/*
 * Turns an ad id state into its id, or null when hidden or pending.
 */
@file:JvmName("GoogleAdIdKt")

package de.ralmetra.app.core.adId

fun GoogleAdId.Info.extractAdId(): String? = when (this) {
    is GoogleAdId.Info.Exposable -> id
    is GoogleAdId.Info.Hidden -> null
    is GoogleAdId.Info.Pending -> null
}
