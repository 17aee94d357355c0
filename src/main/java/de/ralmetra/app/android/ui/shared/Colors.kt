/*
 * Reads a color integer from the theme of the given context.
 */
package de.ralmetra.app.android.ui.shared

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import de.ralmetra.toolbox.android.content.ThemeAttributeResolver

public object Colors {
    public fun resolveThemeColor(@AttrRes attr: Int, context: Context): Int {

        val resolver = ThemeAttributeResolver(context)

        val typedValue = TypedValue()
        // Passing true follows resource references, so an attribute that points at a color
        // resource yields the color itself in data.
        context.theme.resolveAttribute(attr, typedValue, true)

        return typedValue.data
    }
}
