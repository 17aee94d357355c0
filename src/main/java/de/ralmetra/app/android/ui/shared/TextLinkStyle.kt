/*
 * Value type for how a text link is drawn: a color int, whether it is underlined, and which
 * typeface weight to force. create builds one from the current theme, using colorSecondary for the
 * color and the textLinkUnderline attribute for underlining. applyStyle reads these three fields
 * onto the paint.
 */
package de.ralmetra.app.android.ui.shared

import android.content.Context
import android.util.TypedValue

import androidx.annotation.ColorInt

import de.ralmetra.app.android.R
import de.ralmetra.toolbox.android.content.ThemeAttributeResolver

class TextLinkStyle(
    @ColorInt val color: Int,
    val isUnderlined: Boolean,
    val typeface: Typeface
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextLinkStyle) return false

        if (color != other.color) return false
        if (isUnderlined != other.isUnderlined) return false
        if (typeface != other.typeface) return false

        return true
    }

    override fun hashCode(): Int {
        // Starting from color, each further field is folded in with the factor 31, covering the
        // same three fields that equals compares.
        var result = color
        result = 31 * result + isUnderlined.hashCode()
        result = 31 * result + typeface.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextLinkStyle(" +
            "color=$color, " +
            "isUnderlined=$isUnderlined, " +
            "typeface=$typeface" +
            ")"
    }

    /**
     * DEFAULT keeps the surrounding text's typeface, while NORMAL and BOLD replace it.
     */
    enum class Typeface {
        DEFAULT, NORMAL, BOLD
    }

    companion object {

        fun create(
            context: Context,
            typeface: Typeface = Typeface.DEFAULT
        ): TextLinkStyle {
            val color = Colors.resolveThemeColor(R.attr.colorSecondary, context)
            ThemeAttributeResolver(context)
            val value = TypedValue()
            // With resolveRefs true, a reference to another attribute is followed to its final
            // value. If the attribute is missing, value.data stays 0 and links are not underlined.
            context.theme.resolveAttribute(R.attr.textLinkUnderline, value, true)
            // a boolean theme attribute set to true resolves to -1
            val isUnderlined = value.data == -1

            return TextLinkStyle(color, isUnderlined, typeface)
        }
    }
}
