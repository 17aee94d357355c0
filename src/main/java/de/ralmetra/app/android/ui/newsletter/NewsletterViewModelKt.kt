package de.ralmetra.app.android.ui.newsletter

import de.ralmetra.app.android.models.newsletter.NewsletterSubscription
import de.ralmetra.designsystem.core.atom.SwitchState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Both newsletters start hidden, unchecked and disabled, so no switch can be toggled before a
 * state result arrives.
 */
val DefaultViewState: NewsletterViewModel.ViewState = NewsletterViewModel.ViewState(
    ralmetra = NewsletterViewModel.ViewState.NewsletterUiState(
        isPending = false,
        state = SwitchState(
            checked = false,
            enabled = false,
            loading = true,
        ),
        isVisible = false,
    ),
    babywelt = NewsletterViewModel.ViewState.NewsletterUiState(
        isPending = false,
        state = SwitchState(
            checked = false,
            enabled = false,
            loading = true,
        ),
        isVisible = false,
    ),
    null,
)

fun MutableStateFlow<NewsletterViewModel.ViewState.NewsletterUiState>.applyStateResult(
    result: GetStateResult,
) {
    // On success, visibility follows canSubscribe. A PENDING subscription marks this newsletter as
    // pending.
    when (result) {
        is GetStateResult.Ok -> result.state.let { state ->
            value = value.copy(
                isVisible = state.canSubscribe,
                isPending = state.subscription == NewsletterSubscription.PENDING,
                state = state.subscription.toSwitchState(),
            )
        }

        // Keep the last checked value and enable the switch again.
        is GetStateResult.Failure -> value.run {
            // isVisible and isPending keep their earlier values, and the loading animation is
            // turned off.
            value = copy(state = SwitchState(checked = state.checked, enabled = true, loading = false))
        }
    }
}

/**
 * A subscribed or pending (not yet confirmed) newsletter shows as switched on; the switch can be
 * used again once the state is known.
 */
private fun NewsletterSubscription.toSwitchState(): SwitchState =
    SwitchState(checked = this != NewsletterSubscription.NOT_SUBSCRIBED, enabled = true, loading = false)
