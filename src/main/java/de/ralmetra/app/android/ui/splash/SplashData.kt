/*
 * Wraps an optional deep link Uri so that it can be placed in a Bundle or Intent through
 * Parcelize.
 */
package de.ralmetra.app.android.ui.splash

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SplashData(
    val deepLinkData: Uri?
) : Parcelable
