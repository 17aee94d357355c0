/*
 * Shows a collapsible content area with an arrow that rotates as it opens or closes, while
 * expanded tracks the current state.
 */
package de.ralmetra.app.android.ui.shared

import android.view.View
import androidx.core.view.isVisible
import de.ralmetra.app.android.databinding.AccordionViewBinding

class AccordionView(
    val binding: AccordionViewBinding,
    var expanded: Boolean,
) : AccordionBuilderScope {


    var expandListener: (() -> Unit)? = null

    override fun addView(view: View) {
        binding.content.addView(view)
    }

    /**
     * Acts only when expand differs from the current state, so a repeated call changes nothing and
     * never calls onEnd; with animation onEnd is left to the fade, otherwise it runs right away.
     */
    fun setExpanded(expand: Boolean, animate: Boolean, onEnd: (() -> Unit)?) {
        val contentContainer = binding.content
        fun collapse() {
            if (animate) {
                contentContainer.fadeOut(onEnd = onEnd)
            } else {
                contentContainer.isVisible = false
            }
            val from = if (expanded) 0f else 180f
            val to = if (expanded) 180f else 0f
            binding.arrow.animateRotation(from, to)
            expanded = false
            if (!animate) onEnd?.invoke()
        }
        fun expand() {
            expandListener?.invoke()
            if (animate) {
                // onEnd runs once the fade-in has ended.
                contentContainer.fadeIn(onEnd = onEnd)
            } else {
                contentContainer.isVisible = true
            }
            // Reached only while collapsed, so the arrow turns from 180 to 0 degrees; collapse
            // turns it from 0 to 180.
            val from = if (expanded) 0f else 180f
            val to = if (expanded) 180f else 0f
            binding.arrow.animateRotation(from, to)
            expanded = true
            if (!animate) onEnd?.invoke()
        }

        if (expand && !expanded) {
            expand()
        } else if (!expand && expanded) {
            collapse()
        }
    }
}
