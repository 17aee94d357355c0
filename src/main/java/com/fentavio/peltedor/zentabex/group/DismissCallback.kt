package com.fentavio.peltedor.zentabex.group

// Forwards the dismiss to the group view's listener.
internal class DismissCallback(
    private val host: ReelsGroupView
) : () -> Unit {
    override fun invoke() {
        // Invokes the listener directly, with no analytics tracking.
        host.onDismissed.invoke()
    }
}
