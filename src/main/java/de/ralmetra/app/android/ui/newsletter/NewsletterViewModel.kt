/*
 * A Hilt view model keeps two newsletter switch states in mutable flows and combines them with a
 * single policy load into one `ViewState`, exposed as a `StateFlow`. When collection starts,
 * `loadAll` runs: it rebuilds both switches, fetches both states concurrently and reports any
 * failure on the outcome channel. User toggles go through `onChanged`, which updates the switch at
 * once, runs the repository call in `viewModelScope` and reports the result on the change channel.
 * If that call fails, the switch goes back to its earlier checked value.
 */
package de.ralmetra.app.android.ui.newsletter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.models.legals.AcceptedPolicy
import de.ralmetra.app.android.models.legals.Policy
import de.ralmetra.app.android.models.newsletter.NewsletterSubscription
import de.ralmetra.app.android.ui.shared.BinaryOutcome
import de.ralmetra.app.business.repository.NewsletterRepository
import de.ralmetra.designsystem.core.atom.SwitchState
import de.ralmetra.tracking.Tracking
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import timber.log.Timber

@HiltViewModel
class NewsletterViewModel @Inject constructor(
    val repository: NewsletterRepository,
    val tracking: Tracking
) : ViewModel() {

    /**
     * Both flows start from `DefaultViewState`. `loadAll` and `onChanged` write them, and
     * `combine` reads them.
     */
    private val ralmetraState = MutableStateFlow(DefaultViewState.ralmetra)
    private val babyweltState = MutableStateFlow(DefaultViewState.babywelt)

    /**
     * `Channel()` with no capacity is a rendezvous channel, so `send` suspends until a collector
     * receives. `receiveAsFlow` hands each value to one collector only.
     */
    private val outcomeChannel = Channel<BinaryOutcome>()
    val outcome = outcomeChannel.receiveAsFlow()

    private val changeChannel = Channel<ChangeOutcome>()
    val change = changeChannel.receiveAsFlow()

    /**
     * `combine` emits only once every source has emitted. The policy source emits once, and on
     * error it emits null, so a failed policy load still yields a state.
     */
    val state = combine(
        ralmetraState,
        babyweltState,
        flow<Policy?> { emit(repository.getPolicy()) }
            .catch {
                Timber.e(
                    it,
                    "Failed to load policy."
                )
                emit(null)
            }
    ) { ralmetraState, babyweltState, policy ->
        ViewState(ralmetraState, babyweltState, policy)
    }
        .onStart { loadAll() }
        .catch {
            Timber.e(
                it,
                "Failed to load all newsletter states."
            )
            outcomeChannel.send(BinaryOutcome.FAILURE)
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            DefaultViewState
        )

    private suspend fun loadAll() {
        babyweltState.value = babyweltState.value.copy(
            state = SwitchState(babyweltState.value.state.checked, false, true)
        )
        ralmetraState.value = ralmetraState.value.copy(
            state = SwitchState(ralmetraState.value.state.checked, false, true)
        )

        // Suspends so that other coroutines on the dispatcher, such as collectors of the rebuilt
        // switches, can run before the fetch begins.
        yield()

        // With `supervisorScope`, a failing `async` cancels neither its sibling nor `loadAll`. The
        // results come back as `GetStateResult` values.
        val (ralmetra, babywelt) = supervisorScope {
            val dRalmetra = async { repository.getRalmetraState() }
            val dBabywelt = async { repository.getBabyweltState() }
            Pair(GetStateResult.from(dRalmetra), GetStateResult.from(dBabywelt))
        }

        // If both fetches fail, each is logged, but only one `FAILURE` is sent.
        if (ralmetra is GetStateResult.Failure || babywelt is GetStateResult.Failure) {
            if (ralmetra is GetStateResult.Failure) {
                Timber.e(
                    ralmetra.reason,
                    "Failed to load RALMETRA newsletter state as part of fetching all newsletter states."
                )
            }
            if (babywelt is GetStateResult.Failure) {
                Timber.e(
                    babywelt.reason,
                    "Failed to load babywelt newsletter state as part of fetching all newsletter states."
                )
            }

            outcomeChannel.send(BinaryOutcome.FAILURE)
        }

        // The results are applied in both the success and the failure case.
        ralmetraState.applyStateResult(ralmetra)
        babyweltState.applyStateResult(babywelt)
    }

    fun onBabyweltChanged(checked: Boolean) {
        onChanged(
            checked,
            babyweltState,
            repository::subscribeToBabywelt,
            repository::unsubscribeFromBabywelt
        )
    }

    /**
     * Because `checked` is fixed to true, only the subscribe lambda is invoked. It is the one that
     * carries the accepted policy.
     */
    fun onRalmetraSubscribe(policy: AcceptedPolicy) {
        onChanged(
            true,
            ralmetraState,
            { repository.subscribeToRalmetra(policy) },
            { error("Triggered unsubscribe on subscribe action.") }
        )
    }

    fun onRalmetraUnsubscribe() {
        onChanged(
            false,
            ralmetraState,
            { error("Triggered subscribe on unsubscribe action.") },
            repository::unsubscribeFromRalmetra
        )
    }

    internal fun onChanged(
        checked: Boolean,
        flow: MutableStateFlow<ViewState.NewsletterUiState>,
        onSubscribe: suspend () -> NewsletterSubscription,
        onUnsubscribe: suspend () -> NewsletterSubscription
    ) {
        // This value is captured before the update below, so the catch block can restore it.
        val initialChecked = flow.value.state.checked
        flow.value = flow.value.copy(
            state = SwitchState(checked, false, true)
        )

        viewModelScope.launch {
            try {
                val subscription = if (checked) onSubscribe() else onUnsubscribe()

                // For example, `PENDING` gives `isPending` true and a checked switch, and
                // `SUBSCRIBED` gives a checked switch that is not pending. Any other value
                // unchecks the switch.
                flow.value = flow.value.copy(
                    isPending = subscription == NewsletterSubscription.PENDING,
                    state = SwitchState(
                        subscription == NewsletterSubscription.SUBSCRIBED ||
                            subscription == NewsletterSubscription.PENDING,
                        true,
                        false
                    )
                )

                changeChannel.send(ChangeOutcome.Success(subscription))
            } catch (e: Exception) {
                // On the JVM, coroutine cancellation is this exception type. Rethrowing it lets
                // the coroutine stop without reporting a `Failure`.
                if (e is CancellationException) throw e
                // The send suspends until someone receives, so the restore below waits for it.
                changeChannel.send(ChangeOutcome.Failure)

                // Restore the switch to the value it had before the change
                flow.value = flow.value.copy(
                    state = SwitchState(initialChecked, true, false)
                )
            }
        }
    }

    data class ViewState(
        val ralmetra: NewsletterUiState,
        val babywelt: NewsletterUiState,
        val policy: Policy?
    ) {

        /**
         * This is computed once, at construction, and is true if either newsletter is pending.
         */
        val isPending: Boolean = ralmetra.isPending || babywelt.isPending

        data class NewsletterUiState(
            val isPending: Boolean,
            val state: SwitchState,
            val isVisible: Boolean
        )
    }

    /**
     * Each change reports either `Failure` or `Success`, which carries the subscription the
     * repository returned.
     */
    sealed interface ChangeOutcome {
        data object Failure : ChangeOutcome
        data class Success(val subscription: NewsletterSubscription) : ChangeOutcome
    }
}
