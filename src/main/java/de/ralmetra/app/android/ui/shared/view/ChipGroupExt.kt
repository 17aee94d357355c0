/*
 * Extension helpers that add chips to a ChipGroup. One adds a clickable chip coloured from the
 * clearAllChip theme attributes. The other adds a chip that reacts only through its close icon.
 */
package de.ralmetra.app.android.ui.shared.view

import android.content.res.ColorStateList
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.more.HeaderClickListener
import de.ralmetra.app.android.ui.profile.ProfileClickHandler
import de.ralmetra.app.android.ui.search.ChipRemoveAction
import de.ralmetra.app.android.ui.shared.Colors
import de.ralmetra.toolbox.android.view.ThrottledOnClickListener

fun ChipGroup.addChip(chipTitle: String?, listener: (() -> Unit)?) {
    val context = context
    val chip = Chip(context, null).apply {
        text = chipTitle
        // Each click goes through a HeaderClickListener built with 12 and the given listener,
        // which may be null.
        setOnClickListener(HeaderClickListener(12, listener))
        isCloseIconVisible = false
    }

    addView(chip)
    chip.setTextColor(Colors.resolveThemeColor(R.attr.clearAllChipTextColor, chip.context))
    chip.chipBackgroundColor = ColorStateList.valueOf(
        Colors.resolveThemeColor(R.attr.clearAllChipBackgroundColor, chip.context)
    )
    chip.rippleColor = ColorStateList.valueOf(Colors.resolveThemeColor(R.attr.clearAllChipRippleColor, chip.context))
}

fun ChipGroup.addRemovableChip(chipTitle: String, listener: ChipRemoveAction?) {
    val context = context
    val chip = Chip(context, null).apply {
        text = chipTitle
    }
    val clickListener = listener?.let { ThrottledOnClickListener(ProfileClickHandler(it, 10)) }
    // The chip body takes no clicks, so only the close icon reaches the listener, throttled; a
    // null listener leaves the icon with no click listener.
    chip.isClickable = false
    chip.setOnCloseIconClickListener(clickListener)
    addView(chip)
}
