/*
 * Produces the paged order-history screen state from the user profile and a stream of paging
 * triggers. Triggers are folded into a page number, which is paired with the profile. Each pair
 * starts a load that emits events, and a newer pair cancels the load still running. A second fold
 * reduces those events into OrderHistoryUiState, and stateIn shares that state while the screen
 * collects it. onLoadNextPage and onRetry emit onto loadingTriggers, which only affects the page
 * while state is being collected.
 */
package de.ralmetra.app.android.ui.orderhistory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.models.account.isAccountTypeA
import de.ralmetra.app.business.repository.OrderHistoryRepository
import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.designsystem.core.molecule.WhenBottomReached
import de.ralmetra.designsystem.util.animationDuration
import javax.inject.Inject
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class OrderHistoryViewModel @Inject constructor(
    userProfileRepository: UserProfileRepository,
    private val repository: OrderHistoryRepository,
) : ViewModel() {

    /**
     * Has no replay or buffer, so a trigger emitted while nothing collects state is dropped.
     */
    val loadingTriggers = MutableSharedFlow<LoadingTrigger>()

    /**
     * combine waits for both flows, but runningFold emits its seed 0 at once, so page 0 loads as
     * soon as a profile arrives. Every later trigger re-emits a pair, even one with an unchanged
     * page.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    internal val state: StateFlow<OrderHistoryUiState> = combine(
        flow = userProfileRepository.userProfile,
        flow2 = loadingTriggers.runningFold(0) { page, newPageTrigger ->
            when (newPageTrigger) {
                LoadingTrigger.Fresh -> 0
                // Keeps the page so the same pair is emitted again and that page reloads. For
                // example, if loading page 2 fails, Retry requests page 2 again.
                LoadingTrigger.Retry -> page
                LoadingTrigger.NextPage -> page + 1
            }
        },
        transform = { profile, page -> profile to page },
    )
        .flatMapLatest { (profile, page) ->
            flow {
                // A null profile ends this inner flow before any request, so it leads to Failure
                // without a Loading event.
                if (profile == null) {
                    emit(Event.Failure)
                    return@flow
                }
                if (profile.isAccountTypeA()) {
                    emit(Event.NotRegistered)
                    return@flow
                }

                // The reducer turns this into isLoading = true while keeping the current state
                // kind.
                emit(Event.Loading)

                // runCatching also catches cancellation from flatMapLatest. ensureActive rethrows
                // it, so a cancelled load stops here instead of emitting Loaded with a failure.
                val result = runCatching { repository.getOrderHistoryList(page) }
                result.exceptionOrNull()
                    ?.let { Timber.e(it, "Error while loading order history.") }
                    ?.let { currentCoroutineContext().ensureActive() }

                emit(Event.Loaded(result))
            }
        }
        .onEach { event ->
            if (event is Event.Loaded) delay(animationDuration)
        }
        .runningFold(
            initial = OrderHistoryUiState.Initial() as OrderHistoryUiState,
        ) { currentState, event ->
            when (event) {
                Event.Failure -> OrderHistoryUiState.Failure(isLoading = false)
                Event.NotRegistered -> OrderHistoryUiState.NotRegistered(isLoading = false)
                // The state kind stays the same and only the loading flag is set. Success keeps
                // its entries, so the list stays visible while the next page loads.
                Event.Loading -> when (currentState) {
                    is OrderHistoryUiState.Initial -> OrderHistoryUiState.Initial()
                    is OrderHistoryUiState.NotRegistered ->
                        OrderHistoryUiState.NotRegistered(isLoading = true)

                    is OrderHistoryUiState.Success -> currentState.copy(isLoading = true)
                    is OrderHistoryUiState.NoEntries ->
                        OrderHistoryUiState.NoEntries(isLoading = true)

                    is OrderHistoryUiState.Failure -> OrderHistoryUiState.Failure(isLoading = true)
                }

                is Event.Loaded -> {
                    // A failed request yields null here. When entries are already shown they are
                    // kept, and the end of the list switches to RETRY.
                    val orderHistoryList = event.outcome.getOrNull()
                    if (orderHistoryList == null) {
                        if (currentState is OrderHistoryUiState.Success) {
                            currentState.copy(
                                loadingStrategy = WhenBottomReached.RETRY,
                                isLoading = false,
                            )
                        } else {
                            OrderHistoryUiState.Failure(isLoading = false)
                        }
                    } else {
                        // Only a Success state carries entries. After Failure or NoEntries, a
                        // loaded page starts a fresh list.
                        val currentEntries = when (currentState) {
                            is OrderHistoryUiState.Success -> currentState.entries
                            else -> listOf()
                        }
                        // Items already shown come first. distinctBy keeps the first match, so a
                        // repeated id keeps the item already shown.
                        val entries = (currentEntries + orderHistoryList.items)
                            .distinctBy { it.id }
                            .toPersistentList()
                        val page = orderHistoryList.pagination
                        // With page.pageSize = 5, 3 items give DONE. An empty page also ends
                        // paging.
                        val loadingStrategy = when {
                            orderHistoryList.items.size < page.pageSize -> WhenBottomReached.DONE
                            orderHistoryList.items.isEmpty() -> WhenBottomReached.DONE
                            else -> WhenBottomReached.CONTINUE
                        }

                        // The loadingStrategy is dropped when the merged list is empty.
                        if (entries.isNotEmpty()) {
                            OrderHistoryUiState.Success(
                                entries = entries,
                                loadingStrategy = loadingStrategy,
                                isLoading = false,
                            )
                        } else {
                            OrderHistoryUiState.NoEntries(isLoading = false)
                        }
                    }
                }
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = OrderHistoryUiState.Initial(),
        )

    /**
     * emit suspends until collectors receive the trigger, so it runs in viewModelScope rather than
     * blocking the caller.
     */
    fun onLoadNextPage() {
        viewModelScope.launch {
            loadingTriggers.emit(LoadingTrigger.NextPage)
        }
    }

    fun onRetry() {
        viewModelScope.launch {
            loadingTriggers.emit(LoadingTrigger.Retry)
        }
    }

    /**
     * Fresh resets the folded page to 0, NextPage adds 1, and Retry leaves the page unchanged.
     */
    sealed interface LoadingTrigger {
        data object Fresh : LoadingTrigger
        data object NextPage : LoadingTrigger
        data object Retry : LoadingTrigger
    }
}
