/*
 * Builds a new message overlay view over the binding's container, using the group's localization
 * manager.
 */
package com.fentavio.peltedor.zentabex.group

internal class SeekBarProvider(
    private val group: ReelsGroupView
) : () -> MessageOverlayView {

    override fun invoke(): MessageOverlayView = MessageOverlayView(
        group.binding.stMessageOverlayContainer,
        group.localizationManager
    )
}
