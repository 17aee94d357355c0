/*
 * Holds ready-made Placeholder configs that show general error texts with no image and no close
 * button. Default shows no buttons; Retry adds a single retry button that calls the caller's
 * callback. Strings and spacing are read once from the context when an instance is created.
 */
package de.ralmetra.app.android.ui.shared.view

import android.content.Context
import android.graphics.drawable.Drawable
import de.ralmetra.app.android.R

class PlaceholderConfigs {

    open class Default(context: Context) : Placeholder.Config {
        override val title: String = context.getString(R.string.error_message_title_general)
        override val message: String = context.getString(R.string.error_message_body_general)
        override val buttons: List<Placeholder.Config.ButtonConfig> = emptyList()
        override val buttonSpacing: Int = context.resources.getDimensionPixelSize(R.dimen.spacing_s)
        /**
         * These getters have no backing field; with a null image the placeholder hides the image,
         * so the zero sizes are never used.
         */
        override val image: Drawable? get() = null
        override val imageWidth: Int get() = 0
        override val imageHeight: Int get() = 0
        override val onClose: (() -> Unit)? get() = null
    }

    /**
     * Title and message are functions of Context, resolved once at construction, so callers can
     * swap the strings and still get localized text.
     */
    open class Retry(
        context: Context,
        title: (Context) -> String = { it.getString(R.string.error_message_title_general) },
        message: (Context) -> String = { it.getString(R.string.error_message_body_general) },
        onRetry: () -> Unit,
    ) : Placeholder.Config {
        override val title: String = title(context)
        override val message: String = message(context)
        // The one button uses the red button style and calls onRetry directly on each click.
        override val buttons: List<Placeholder.Config.ButtonConfig> = listOf(
            Placeholder.Config.ButtonConfig(
                context.getString(R.string.error_message_retry),
                onRetry,
                R.style.R_ButtonStyle_Red
            )
        )
        override val buttonSpacing: Int = context.resources.getDimensionPixelSize(R.dimen.spacing_s)
        override val image: Drawable? get() = null
        override val imageWidth: Int get() = 0
        override val imageHeight: Int get() = 0
        override val onClose: (() -> Unit)? get() = null
    }
}
