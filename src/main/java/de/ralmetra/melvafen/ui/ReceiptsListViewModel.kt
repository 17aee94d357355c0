/*
 * Keeps a paged receipt list and its loading flags for a screen. The receipts flow starts the
 * first refresh on its first collection and holds the paging source's list while subscribed.
 * loadNextPage and refresh both do their work under one mutex, so an append and a refresh never
 * overlap. Each sets loadingMore, refreshing and bottomReached from what the paging source
 * returns, and refresh also sends a success or failure outcome.
 */
package de.ralmetra.melvafen.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.melvafen.Melvafen
import de.ralmetra.melvafen.MelvafenPagingSource
import de.ralmetra.melvafen.MelvafenSdkAdapter
import de.ralmetra.melvafen.Receipt
import de.ralmetra.designsystem.core.molecule.WhenBottomReached
import de.ralmetra.toolbox.ui.BinaryOutcome
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.TimeSource
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

@HiltViewModel
class ReceiptsListViewModel @Inject constructor(adapter: MelvafenSdkAdapter) : ViewModel() {
    private val loadingMore = MutableStateFlow(false)

    val isLoadingMore: StateFlow<Boolean> = loadingMore.asStateFlow()

    /**
     * Starts true, so the list shows as refreshing before the first refresh has run.
     */
    private val refreshing = MutableStateFlow(true)

    val isRefreshing: StateFlow<Boolean> = refreshing.asStateFlow()

    /**
     * Starts DONE, so loadNextPage does nothing until a refresh succeeds and the paging source
     * reports more pages.
     */
    private val bottomReachedState = MutableStateFlow(WhenBottomReached.DONE)

    val bottomReached: StateFlow<WhenBottomReached> =
        bottomReachedState.asStateFlow()

    /**
     * Created with no capacity, so each send in refresh suspends, still holding the mutex, until
     * outcomes is collected.
     */
    private val outcomeChannel = Channel<BinaryOutcome>()

    val outcomes: Flow<BinaryOutcome> = outcomeChannel.receiveAsFlow()

    /**
     * Cleared on first collection, so a later restart of the shared flow does not refresh again.
     */
    private var pendingInitialRefresh = true

    private val pagingSource = MelvafenPagingSource(adapter.context, adapter.getTokens)

    private val mutex = Mutex()

    val receipts: StateFlow<ImmutableList<Receipt>?> =
        pagingSource.receiptFlow
            .onStart {
                if (pendingInitialRefresh) {
                    pendingInitialRefresh = false
                    refresh(minInterval = Duration.ZERO)
                }
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    fun loadNextPage() {
        viewModelScope.launch {
            mutex.withLock {
                // RETRY also passes this check, so a failed append can be tried again, while DONE
                // blocks it.
                if (bottomReachedState.value != WhenBottomReached.DONE) {
                    loadingMore.value = true
                    try {
                        bottomReachedState.value = when(pagingSource.append()) {
                            true -> WhenBottomReached.CONTINUE
                            false -> WhenBottomReached.DONE
                        }
                    } catch (e: Exception) {
                        // Rethrown so cancelling the scope still stops the coroutine instead of
                        // marking RETRY.
                        if (e is CancellationException) throw e
                        bottomReachedState.value = WhenBottomReached.RETRY
                        Timber.e(e, "Failed to load next page.")
                    }
                    loadingMore.value = false
                }
            }
        }
    }

    fun refresh(minInterval: Duration) {
        viewModelScope.launch {
            mutex.withLock {
                loadingMore.value = false
                refreshing.value = true
                var success = true
                // Read only when the refresh succeeds, so its start value is never used.
                var bottomReached = true
                val markedTime = TimeSource.Monotonic.markNow()
                try {
                    bottomReached = pagingSource.refresh()
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    Timber.e(e, "Failed to update bills.")
                    success = false
                }
                if (success) {
                    bottomReachedState.value = when(bottomReached) {
                        true -> WhenBottomReached.CONTINUE
                        false -> WhenBottomReached.DONE
                    }
                    outcomeChannel.send(BinaryOutcome.SUCCESS)
                } else {
                    // Wait out the rest of the minimum interval before reporting the failure.
                    delay(minInterval - markedTime.elapsedNow())
                    // After a failed refresh, no further pages are loaded until a later refresh
                    // succeeds.
                    bottomReachedState.value = WhenBottomReached.DONE
                    outcomeChannel.send(BinaryOutcome.FAILURE)
                }
                loadingMore.value = false
                refreshing.value = false
            }
        }
    }
}
