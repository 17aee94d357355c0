/*
 * A full-size overlay that shows a progress indicator and covers what lies beneath it while
 * loading. XML attributes set the spinner color, a translucent white background and whether it
 * starts out visible. Loading state is nothing more than visibility, so hiding it makes it GONE.
 */
package de.ralmetra.app.android.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.LoadingViewBinding
import kotlin.math.roundToInt

class LoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: LoadingViewBinding
    private val backgroundColor: Int

    init {
        LayoutInflater.from(context).inflate(R.layout.loading_view, this)

        binding = de.ralmetra.app.android.databinding.LoadingViewBinding.bind(this)

        val withBackground: Boolean
        val isLoading: Boolean
        val backgroundAlpha: Float

        context.theme.obtainStyledAttributes(attrs, R.styleable.LoadingView, defStyleAttr, defStyleRes).apply {
            try {
                if (hasValue(R.styleable.LoadingView_spinner_color)) {
                    // The color is applied only when the attribute is present, so the indicator
                    // keeps its own default otherwise.
                    setSpinnerColor(getColor(R.styleable.LoadingView_spinner_color, 0))
                }

                withBackground =
                    getBoolean(R.styleable.LoadingView_with_background, true)

                isLoading = getBoolean(R.styleable.LoadingView_is_loading, false)

                backgroundAlpha =
                    getFloat(R.styleable.LoadingView_background_alpha, 0.4f)
            } finally {
                recycle()
            }
        }

        // The alpha is scaled to 0–255. The default 0.4 gives 102, a translucent white.
        backgroundColor = (backgroundAlpha * 255).roundToInt().let {
            Color.argb(it, 255, 255, 255)
        }

        setWithBackground(withBackground)

        // When is_loading is true, the visibility set by the layout is left as it is.
        if (!isLoading) {
            setLoading(false)
        }

        // Being clickable makes the overlay take touches, so they do not reach the views beneath
        // it.
        isClickable = true
    }

    private fun setSpinnerColor(
        @ColorInt color: Int
    ) {
        binding.progressIndicator.setIndicatorColor(color)
    }

    fun setLoading(isLoading: Boolean) {
        visibility = if (isLoading) VISIBLE else GONE
    }

    /**
     * The property form of [setLoading], read back from the visibility.
     */
    var isLoading: Boolean
        get() = visibility == VISIBLE
        /**
         * The default JVM setter for isLoading would be setLoading(Boolean), which clashes with
         * the function above.
         */
        @JvmName("setLoadingState")
        set(value) = setLoading(value)

    fun setWithBackground(withBackground: Boolean) {
        if (withBackground) {
            setBackgroundColor(backgroundColor)
        } else {
            setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
