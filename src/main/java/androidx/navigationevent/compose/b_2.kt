/*
 * Pushes a composable's current settings into its handler: the enabled flag, the four lifecycle
 * callbacks, the active flag, and the current, back and forward info read from the state. The
 * handler is then passed to handler.g's b.d.
 */
package androidx.navigationevent.compose

class b_2(
    val handler: ComposeNavigationEventHandler,
    val enabled: Boolean,
    val onStarted: () -> Unit,
    val onProgressed: () -> Unit,
    val isActive: Boolean,
    val onCompleted: () -> Unit,
    val onCancelled: () -> Unit,
    val state: NavigationEventState,
) : () -> Unit {

    override fun invoke() {
        // b() on handler.g's b runs only when the enabled flag actually changes, and is skipped
        // when g or its b is null.
        if (handler.f != enabled) {
            handler.f = enabled
            handler.g?.b?.b()
        }
        handler.i = onStarted
        handler.j = onProgressed
        handler.g(isActive)
        handler.k = onCompleted
        handler.l = onCancelled
        val currentInfo = state.c.value
        val backInfo = state.b.value
        val forwardInfo = state.d.value
        handler.a = currentInfo
        handler.b = backInfo
        handler.c = forwardInfo
        // This runs last, so d receives a handler whose info fields were just written.
        handler.g?.b?.d(handler)
    }
}
