/*
 * Starts a Picasso request for the provider's formatted URL; configuring and running it is left to
 * the caller.
 */
package de.ralmetra.app.android.ui.shared

import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

@Suppress("FunctionName")
inline fun ImageLoader.UrlProvider.Picasso(): RequestCreator {
    return Picasso
        .get()
        .load(url.value)
}
