/*
 * Turns one call argument into a page side effect or a snackbar message, with two captured
 * arguments whose types depend on kind. Kind 0 treats the arguments as a coroutine scope, a scroll
 * state and a float target, and starts an animated scroll. Any other kind treats them as a
 * context, a state holder and an add-to-cart event: dialog events go into the state holder, and
 * results become snackbar visuals. Arguments of the wrong type for the kind throw a
 * ClassCastException at the casts.
 */
package de.ralmetra.app.feature.pages.ui

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import de.ralmetra.app.android.models.shared.ServerMessage
import de.ralmetra.app.feature.product.AddToCartResult
import de.ralmetra.designsystem.core.molecule.RsmSnackbarVisuals
import de.ralmetra.designsystem.core.molecule.SnackbarStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Kind 0 scrolls the page to a position; any other kind turns add-to-cart events into snackbar visuals.
class PageEventHandler(
    val kind: Int,
    val firstArg: Any,
    val secondArg: Any,
) : (Any?) -> Any? {

    /**
     * Returns Unit after a scroll, null after storing a dialog event, or snackbar visuals for a
     * result, so the caller has to tell these three apart.
     */
    override fun invoke(p1: Any?): Any? {
        if (kind == 0) {
            val scope = firstArg as CoroutineScope
            val scrollState = secondArg as ScrollState
            // A null or non-Float argument throws here, before anything is launched.
            val position = p1 as Float
            // The launch returns at once and the animation runs in the scope, so invoke does not
            // wait for the scroll to finish.
            scope.launch {
                // toInt truncates toward zero; for example, 120.7f scrolls to pixel 120.
                scrollState.animateScrollTo(position.toInt())
            }
            return Unit
        }

        val context = firstArg as Context
        @Suppress("UNCHECKED_CAST")
        val stateHolder = secondArg as MutableState<Any?>

        when (val event = p1 as PageViewModelAdapter.AddToCartEvent) {
            is PageViewModelAdapter.AddToCartEvent.ShowDialog -> {
                // Writing the state holder lets Compose readers of it react to the dialog request,
                // and returning null means no snackbar is shown.
                stateHolder.value = event
                return null
            }

            is PageViewModelAdapter.AddToCartEvent.Result -> {
                when (val result = event.value) {
                    is AddToCartResult.Success.WithMessage -> {
                        val message = result.serverMessage
                        // Each of the four priorities has its own style, so the when is
                        // exhaustive; only the high-emphasis style is built as a new instance each
                        // time.
                        val style = when (message.priority) {
                            ServerMessage.Priority.INFO ->
                                SnackbarStyle.Info

                            ServerMessage.Priority.INFO_HIGH_EMPHASIS ->
                                SnackbarStyle.InfoHighEmphasis()

                            ServerMessage.Priority.SUCCESS ->
                                SnackbarStyle.Success

                            ServerMessage.Priority.ERROR ->
                                SnackbarStyle.Error
                        }

                        return RsmSnackbarVisuals(
                            message = message.text.toString(),
                            style = style,
                        )
                    }

                    is AddToCartResult.Success.WithValue -> {
                        return RsmSnackbarVisuals(
                            message = if (result.amountAdded > 0) {
                                context.getString(
                                    R.string.message_add_to_cart_completed_with_value,
                                    result.amountAdded,
                                )
                            } else {
                                context.getString(R.string.message_add_to_cart_completed)
                            },
                            style = SnackbarStyle.Success,
                        )
                    }

                    is AddToCartResult.Success.WithoutInformation -> {
                        // Shows the same text as the zero-amount case above.
                        return RsmSnackbarVisuals(
                            message = context.getString(R.string.message_add_to_cart_completed),
                            style = SnackbarStyle.Success,
                        )
                    }

                    is AddToCartResult.Failure -> {
                        // Every failure gets one fixed error text, and nothing from the failure
                        // itself is shown.
                        return RsmSnackbarVisuals(
                            message = context.getString(R.string.product_error_add_to_cart),
                            style = SnackbarStyle.Error,
                        )
                    }
                }
            }
        }
    }
}
