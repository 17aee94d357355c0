package de.ralmetra.app.android.ui.shared

import android.content.Context
import android.graphics.drawable.Drawable

import de.ralmetra.app.android.ui.shared.view.PlaceholderConfigs

/**
 * Retry placeholder whose text falls back to the inherited defaults and whose image size falls
 * back to 0 when an argument is null; the retry action goes unchanged to the superclass.
 */
class ErrorPlaceholderRetryConfig(
    title: String? = null,
    message: String? = null,
    image: Drawable? = null,
    imageWidth: Int? = null,
    imageHeight: Int? = null,
    context: Context,
    action: () -> Unit
) : PlaceholderConfigs.Retry(context, action = action) {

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
