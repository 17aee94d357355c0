/*
 * A Material text input layout that recolors itself for enabled, disabled, error and success
 * states. Colors come either from the current theme through Colors.resolveThemeColor or from the
 * fixed Ralmetra widget styles read through withTypedArray. In the style case, TextInputStyler
 * applies the color to the edit text (mode 0) or to the box stroke (mode 1). setSuccess needs an
 * enabled view and clears any error first, so the error and success looks never stack.
 */
package de.ralmetra.app.android.ui.shared.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.content.res.getColorOrThrow
import com.google.android.material.textfield.TextInputLayout
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.shared.Colors
import de.ralmetra.app.android.ui.shared.withTypedArray
import de.ralmetra.toolbox.android.content.getDrawableCompat

@Suppress("PrivatePropertyName")
class RalmetraTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextInputLayout(context, attrs) {

    /**
     * Enabled boxes take boxBackgroundColor from the Widget_Ralmetra_TextInputLayout style, not
     * from the current theme.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        val boxBackgroundColor: Int = if (enabled) {
            // This placeholder is kept only if the typed-array block does not assign the style's
            // color; getColorOrThrow throws instead of returning a default when the style lacks
            // the attribute.
            var color = -1
            context.withTypedArray(
                R.style.Widget_Ralmetra_TextInputLayout,
                intArrayOf(R.attr.boxBackgroundColor)
            ) {
                // DEFAULT_INDEX is 0, the position of boxBackgroundColor in the one-element
                // attribute array passed above.
                color = getColorOrThrow(DEFAULT_INDEX)
            }
            color
        } else {
            Colors.resolveThemeColor(R.attr.app_textfieldBackgroundDisabled, context)
        }
        setBoxBackgroundColor(boxBackgroundColor)
    }

    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)
        // With an error, the edit text takes the theme's normal text color; clearing the error
        // (null) restores the text color from the edit text style instead.
        if (errorText != null) {
            editText?.setTextColor(Colors.resolveThemeColor(R.attr.app_textfieldText, context))
        } else {
            context.withTypedArray(
                R.style.Widget_Ralmetra_TextInputEditText,
                intArrayOf(android.R.attr.textColor),
                TextInputStyler(this, 0)
            )
        }
    }

    @Suppress("unused")
    fun setSuccess(value: Boolean) {
        // Throws IllegalStateException on a disabled view, so success is only shown on an enabled
        // field.
        check(isEnabled) { "View is disabled" }

        // Assigning null runs the setError override above, which resets the text color before the
        // success branch recolors it.
        error = null
        val successFieldColor: Int
        if (value) {
            successFieldColor = Colors.resolveThemeColor(R.attr.app_textfieldTextSuccess, context)
            setBoxStrokeColor(successFieldColor)

            endIconMode = END_ICON_CUSTOM
            endIconDrawable = getDrawableCompat(R.drawable.ic_checkmark_green, context)
            setEndIconTintList(ColorStateList.valueOf(successFieldColor))

            editText?.setTextColor(successFieldColor)
        } else {
            // When success is cleared, the stroke color state list (mode 1) and the text color
            // (mode 0) are restored from the styles, and the end icon is removed.
            context.withTypedArray(
                R.style.Widget_Ralmetra_TextInputLayout,
                intArrayOf(R.attr.boxStrokeColor),
                TextInputStyler(this, 1)
            )
            context.withTypedArray(
                R.style.Widget_Ralmetra_TextInputEditText, intArrayOf(android.R.attr.textColor),
                TextInputStyler(this, 0)
            )
            endIconMode = END_ICON_NONE
            endIconDrawable = null
        }
    }

    private companion object {
        private const val DEFAULT_INDEX = 0
    }
}
