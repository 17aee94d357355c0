/*
 * When invoked, toggles play and pause on the receiver.
 */
package com.fentavio.peltedor.zentabex.group

internal class ReceiverCallback(private val receiver: ReelsGroupView) : () -> Unit {
    override fun invoke() {
        receiver.togglePlayPause()
    }
}
