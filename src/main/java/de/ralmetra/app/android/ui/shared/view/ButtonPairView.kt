/*
 * A flex layout holding a primary and a secondary button, whose labels come from XML attributes
 * and whose clicks and enabled states are set separately. Clicks on the root itself are refused,
 * so callers must use the per-button listeners, which are throttled.
 */
package de.ralmetra.app.android.ui.shared.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import androidx.viewbinding.ViewBindings
import com.google.android.flexbox.FlexboxLayout
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ComponentButtonPairBinding
import de.ralmetra.toolbox.android.view.setThrottledClickListener

/**
 * A pair of buttons, one primary and one secondary.
 *
 * The root of this component must not be clickable. Use the respective click listeners
 * in order to get notified of button clicks.
 */
class ButtonPairView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FlexboxLayout(context, attrs) {
    /**
     * Created in init before any text property is read, because primaryText and secondaryText
     * delegate to its buttons.
     */
    private val binding: ComponentButtonPairBinding

    var primaryText: CharSequence?
        get() = binding.primaryButton.text
        set(text) { binding.primaryButton.text = text }

    var secondaryText: CharSequence?
        get() = binding.secondaryButton.text
        set(text) { binding.secondaryButton.text = text }

    init {
        LayoutInflater.from(context).inflate(R.layout.component_button_pair, this)
        // The layout is merged into this view, so the binding binds this view's children.
        binding = ComponentButtonPairBinding.bind(this)

        // Missing attributes leave both labels empty; these locals shadow the properties, hence
        // the this. below.
        var primaryText = ""
        var secondaryText = ""

        attrs?.let { inflatedAttrs ->
            val typedArray = context.obtainStyledAttributes(inflatedAttrs, R.styleable.ButtonPairView, 0, 0)

            try {
                // Index 0 holds the primary label and index 1 the secondary label.
                primaryText = typedArray.getString(0) ?: ""
                secondaryText = typedArray.getString(1) ?: ""
            } finally {
                typedArray.recycle()
            }
        }

        this.primaryText = primaryText
        this.secondaryText = secondaryText
    }

    override fun setEnabled(enabled: Boolean) {
        // Applies to the root and to both buttons, replacing any earlier setPrimaryEnabled or
        // setSecondaryEnabled.
        super.setEnabled(enabled)

        binding.primaryButton.isEnabled = enabled
        binding.secondaryButton.isEnabled = enabled
    }

    final override fun setOnClickListener(listener: OnClickListener?) {
        // Throws even for null, and because the method is final no subclass can allow it.
        throw UnsupportedOperationException("Root of ButtonPairView must not be clickable.")
    }

    fun setOnPrimaryClickListener(listener: OnClickListener?) {
        binding.primaryButton.setThrottledClickListener(listener)
    }

    fun setOnSecondaryClickListener(listener: OnClickListener?) {
        binding.secondaryButton.setThrottledClickListener(listener)
    }

    fun setPrimaryEnabled(value: Boolean) {
        binding.primaryButton.isEnabled = value
    }

    fun setSecondaryEnabled(value: Boolean) {
        binding.secondaryButton.isEnabled = value
    }
}
