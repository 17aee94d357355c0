/*
 * Provides a reusable empty or error state view that shows a title, a message, an optional sized
 * image, an optional close button and a column of styled buttons. Callers describe the content
 * with a Config, either one of the ready-made PlaceholderConfigs or one assembled by the
 * Config.Builder through configure. applyConfig then rewrites every part of the inflated layout
 * from that config. Construction first captures the themed background and then applies the default
 * config, so a fresh view already shows the general error text.
 */
package de.ralmetra.app.android.ui.shared.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.PlaceholderViewNewBinding
import de.ralmetra.app.android.ui.shared.Colors
import de.ralmetra.app.android.ui.shared.PixelConverter
import de.ralmetra.app.android.ui.shared.adjustChildrenWidth
import de.ralmetra.app.android.ui.shared.bindText

class Placeholder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Describes everything applyConfig renders; a null rootBackground means the themed background
     * captured at construction is used.
     */
    interface Config {
        val onClose: (() -> Unit)?
        val title: CharSequence?
        val message: CharSequence?
        val image: Drawable?
        val imageWidth: Int
        val imageHeight: Int
        val buttons: List<ButtonConfig>
        val buttonSpacing: Int
        val rootBackground: Drawable? get() = null

        /**
         * Mutable collector used by configure; unset image sizes are filled in only when build
         * runs.
         */
        class Builder(internal val context: Context) {
            var title: CharSequence? = null
            var message: CharSequence? = null
            var image: Drawable? = null
            var imageWidth: Int? = null
            var imageHeight: Int? = null
            var rootBackground: Drawable? = null
            internal val converter = PixelConverter(context)
            val buttons: MutableList<ButtonConfig> = mutableListOf()
            var buttonSpacing: Int = context.resources.getDimensionPixelSize(R.dimen.spacing_s)

            /**
             * For example, a builder whose imageWidth is left null yields dpToPx(74) pixels for
             * the width, while an explicit 120 is kept as is.
             */
            fun build(): Config = ConfigImpl(
                title = title,
                message = message,
                image = image,
                imageWidth = imageWidth ?: converter.dpToPx(DEFAULT_IMAGE_SIZE_DP),
                imageHeight = imageHeight ?: converter.dpToPx(DEFAULT_IMAGE_SIZE_DP),
                buttons = buttons,
                buttonSpacing = buttonSpacing,
                rootBackground = rootBackground,
            )

            private companion object {
                const val DEFAULT_IMAGE_SIZE_DP = 74
            }
        }

        data class ButtonConfig(
            val text: String,
            val onClick: () -> Unit,
            @StyleRes val styleRes: Int,
        ) {
            companion object
        }

        private data class ConfigImpl(
            override val title: CharSequence?,
            override val message: CharSequence?,
            override val image: Drawable?,
            override val imageWidth: Int,
            override val imageHeight: Int,
            override val buttons: List<ButtonConfig>,
            override val buttonSpacing: Int,
            override val onClose: (() -> Unit)? = null,
            override val rootBackground: Drawable? = null,
        ) : Config
    }

    /**
     * Inflating with this view as parent places the layout's children inside the placeholder
     * itself.
     */
    private val binding = PlaceholderViewNewBinding.inflate(LayoutInflater.from(context), this)

    private val defaultBackground: Drawable?

    init {
        // theme attribute that resolves to the background color
        setBackgroundColor(Colors.resolveThemeColor(R.attr.contentBackgroundColor, context))
        // Must run after setBackgroundColor, so defaultBackground holds the themed colour that
        // applyConfig restores when a config gives no rootBackground.
        defaultBackground = background
        applyConfig(PlaceholderConfigs.Default(context))
    }

    /**
     * Safe to call repeatedly: each call replaces listeners, texts, image, background and buttons,
     * so nothing from an earlier config survives.
     */
    fun applyConfig(config: Config) = with(binding) {
        closeButton.setOnClickListener {
            config.onClose?.invoke()
        }
        closeButton.isVisible = config.onClose != null
        background = config.rootBackground ?: defaultBackground

        title.bindText(config.title)
        message.bindText(config.message)

        image.apply {
            // Image sizes are applied only when there is a drawable; with a null image the view is
            // hidden and imageWidth and imageHeight are ignored.
            if (config.image != null) {
                setImageDrawable(config.image)
                updateLayoutParams<ViewGroup.LayoutParams> {
                    width = config.imageWidth
                    height = config.imageHeight
                }
                isVisible = true
            } else {
                isVisible = false
            }
        }

        // Clearing first keeps buttons from piling up when applyConfig runs again.
        buttonContainer.removeAllViews()
        config.buttons.forEach { buttonConfig ->
            buttonContainer.addView(
                Button(ContextThemeWrapper(buttonContainer.context, buttonConfig.styleRes), null, 0).apply {
                    layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Every button, the first included, gets buttonSpacing as its top margin.
                        setMargins(0, config.buttonSpacing, 0, 0)
                    }
                    text = buttonConfig.text
                    setOnClickListener {
                        buttonConfig.onClick()
                    }
                }
            )
        }
        // The block picks the largest measuredWidth among the buttons, or null when there are
        // none.
        buttonContainer.adjustChildrenWidth { maxOfOrNull { it.measuredWidth } }
        buttonContainer.isVisible = config.buttons.isNotEmpty()
    }

    /**
     * A new Builder is made on each call, so fields the body leaves unset fall back to builder
     * defaults rather than the previous config.
     */
    fun configure(body: Config.Builder.() -> Unit) {
        applyConfig(Config.Builder(context).apply(body).build())
    }
}
