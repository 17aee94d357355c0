/*
 * Error placeholder settings on top of the Default base. A missing title or message falls back to
 * the base value, and the given image is used as is.
 */
package de.ralmetra.app.android.ui.shared

import android.content.Context
import android.graphics.drawable.Drawable

import de.ralmetra.app.android.ui.shared.view.PlaceholderConfigs

class ErrorPlaceholderDefaultConfig(
    title: String? = null,
    message: String? = null,
    image: Drawable? = null,
    imageWidth: Int? = null,
    imageHeight: Int? = null,
    context: Context,
) : PlaceholderConfigs.Default(context) {

    override val title: String = title ?: super.title
    override val message: String = message ?: super.message
    override val image: Drawable? = image
    /**
     * A missing width or height becomes 0 rather than any base value, and the same holds for the
     * height below.
     */
    override val imageWidth: Int = imageWidth ?: 0
    override val imageHeight: Int = imageHeight ?: 0
}
