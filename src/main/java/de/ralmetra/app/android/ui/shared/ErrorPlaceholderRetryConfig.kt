/*
 * Error placeholder settings with the same fallbacks as the default error config. They are built
 * on the Retry base, with action passed as its onRetry callback.
 */
package de.ralmetra.app.android.ui.shared

import android.content.Context
import android.graphics.drawable.Drawable

import de.ralmetra.app.android.ui.shared.view.PlaceholderConfigs

class ErrorPlaceholderRetryConfig(
    title: String? = null,
    message: String? = null,
    image: Drawable? = null,
    imageWidth: Int? = null,
    imageHeight: Int? = null,
    context: Context,
    action: () -> Unit
) : PlaceholderConfigs.Retry(context, onRetry = action) {

    override val title: String = title ?: super.title
    override val message: String = message ?: super.message
    override val image: Drawable? = image
    /**
     * A missing width or height becomes 0, as in the default error config.
     */
    override val imageWidth: Int = imageWidth ?: 0
    override val imageHeight: Int = imageHeight ?: 0
}
