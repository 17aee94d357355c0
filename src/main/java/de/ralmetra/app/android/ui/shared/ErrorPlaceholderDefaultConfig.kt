package de.ralmetra.app.android.ui.shared

import android.content.Context
import android.graphics.drawable.Drawable

import de.ralmetra.app.android.ui.shared.view.PlaceholderConfigs

/**
 * Non-retry counterpart of ErrorPlaceholderRetryConfig: null title or message uses the inherited
 * default, and null image size becomes 0.
 */
class ErrorPlaceholderDefaultConfig(
    title: String? = null,
    message: String? = null,
    image: Drawable? = null,
    imageWidth: Int? = null,
    imageHeight: Int? = null,
    context: Context,
) : PlaceholderConfigs.Default(context) {

    private val title = title ?: defaultTitle
    private val message = message ?: defaultMessage
    private val image = image
    /**
     * A missing width or height becomes 0 rather than null.
     */
    private val imageWidth = imageWidth ?: 0
    private val imageHeight = imageHeight ?: 0
    override val titleText: String
        get() = title
    override val messageText: String
        get() = message

    override fun getTitle(): CharSequence = title

    override fun getMessage(): CharSequence = message

    override fun getImage(): Drawable? = image

    override fun getImageWidth(): Int = imageWidth

    override fun getImageHeight(): Int = imageHeight
}
