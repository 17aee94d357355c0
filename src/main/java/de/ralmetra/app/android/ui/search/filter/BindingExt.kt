/*
 * Styles a tag-like TextView for its selection state by resolving theme attributes against the
 * view's own context: selected views get the selected background tint and text color, unselected
 * ones the unselected text color.
 */
package de.ralmetra.app.android.ui.search.filter

import android.content.res.ColorStateList
import android.widget.TextView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.shared.Colors

fun TextView.applySelectedState(
    isSelected: Boolean
) {
    val selectedBackground = ColorStateList.valueOf(Colors.resolveThemeColor(R.attr.tagSelectedBackgroundColor, context))
    // A null tint list leaves the background untinted when unselected.
    backgroundTintList = if (isSelected) {
        selectedBackground
    } else null

    setTextColor(
        ColorStateList.valueOf(
            Colors.resolveThemeColor(
                if (isSelected) {
                    R.attr.tagSelectedTextColor
                } else {
                    R.attr.tagUnSelectedTextColor
                },
                context
            )
        )
    )
}
