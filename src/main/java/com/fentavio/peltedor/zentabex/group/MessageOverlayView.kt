/*
 * Inflates a message overlay into a container and fades the container itself in and out. As a
 * result, the overlay and anything else in the container appear and disappear together.
 */
package com.fentavio.peltedor.zentabex.group

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fentavio.peltedor.databinding.MessageOverlayBinding
import com.fentavio.peltedor.localization.LocalizedResources

// Message overlay added to the container; visibility is animated on the container itself.
internal class MessageOverlayView(
    private val container: ViewGroup,
    internal val localizationManager: LocalizedResources,
) {
    internal val binding: MessageOverlayBinding = MessageOverlayBinding.inflate(
        LayoutInflater.from(container.context),
    ).also {
        container.addView(it.root)
    }

    fun animateVisibility(isVisible: Boolean) {
        // The container, not binding.root, is animated and has its visibility toggled.
        val view = container

        if (isVisible) {
            // Cancelling first stops a pending hide from setting GONE after this show has begun.
            view.animate().cancel()
            view.animate()
                .alpha(1f)
                .setDuration(200)
                .withStartAction { view.visibility = View.VISIBLE }
        } else {
            // Focus is cleared when the fade starts, while GONE is set only after it ends.
            view.animate().cancel()
            view.animate()
                .alpha(0f)
                .setDuration(200)
                .withStartAction { container.clearFocus() }
                .withEndAction { view.visibility = View.GONE }
        }
    }
}
