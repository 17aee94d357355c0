/*
 * Ends an image load for the chosen mode: it casts the state to the expected outcome, sets
 * loadingState to false, then passes the state to callback if one is set.
 */
package app.image

import androidx.compose.runtime.MutableState
import coil3.compose.AsyncImagePainter

// Mode 0 expects a Success state, any other mode expects an Error state
class ImageStateListener(
    private val callback: ((AsyncImagePainter.State) -> Unit)?,
    private val loadingState: MutableState<Boolean>,
    private val mode: Int,
) : Function1<AsyncImagePainter.State, Unit> {
    override fun invoke(state: AsyncImagePainter.State) {
        when (mode) {
            0 -> {
                val success = state as AsyncImagePainter.State.Success
                loadingState.value = false
                callback?.invoke(success)
            }

            else -> {
                // If the state is not Error, this cast throws and loadingState stays unchanged.
                val error = state as AsyncImagePainter.State.Error
                loadingState.value = false
                callback?.invoke(error)
            }
        }
    }
}
