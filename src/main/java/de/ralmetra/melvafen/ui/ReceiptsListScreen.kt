/*
 * Shows receipts in a paged list that can be pulled to refresh. ReceiptsListScreen collects the
 * view model's loading, refreshing, bottom-reached and receipts flows with lifecycle awareness. It
 * passes them as plain values and callbacks to the stateless ReceiptsList. ReceiptsList puts
 * EndlessListContent inside a PullToRefreshBox. Failure outcomes from the view model surface as an
 * error snackbar.
 */
package de.ralmetra.melvafen.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.ralmetra.melvafen.Receipt
import de.ralmetra.designsystem.core.molecule.WhenBottomReached
import de.ralmetra.toolbox.ui.BinaryOutcome
import de.ralmetra.toolbox.ui.CollectAsEvents
import kotlin.time.Duration.Companion.seconds
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun ReceiptsListScreen(
    model: ReceiptsListViewModel,
    showErrorSnackbar: (String) -> Unit,
    onReceiptClick: (id: String) -> Unit,
    onPrepareNextShoppingTrip: () -> Unit,
) {
    // The context is read here in composition because the event lambda below runs outside
    // composition and cannot read CompositionLocals.
    val context = LocalContext.current

    val isLoadingMore by model.isLoadingMore.collectAsStateWithLifecycle()
    val isRefreshing by model.isRefreshing.collectAsStateWithLifecycle()
    val whenBottomReached by model.bottomReached.collectAsStateWithLifecycle()
    val receipts by model.receipts.collectAsStateWithLifecycle()

    // Only FAILURE triggers a snackbar; every other outcome is ignored.
    CollectAsEvents(model.outcomes) {
        if (it == BinaryOutcome.FAILURE) {
            showErrorSnackbar(context.getString(R.string.receipts_list_unknown_error))
        }
    }

    ReceiptsList(
        // Null until the first page arrives; shown as an empty list meanwhile.
        items = receipts ?: persistentListOf(),
        whenBottomReached = whenBottomReached,
        loadingMore = isLoadingMore,
        refreshing = isRefreshing,
        onContinueLoading = { model.loadNextPage() },
        onReceiptClick = onReceiptClick,
        onPrepareNextShoppingTrip = onPrepareNextShoppingTrip,
        onRefresh = { model.refresh(minInterval = 1.seconds) },
    )
}

/**
 * Holds no state of its own, so it can be previewed or tested with plain values.
 */
@Composable
fun ReceiptsList(
    items: ImmutableList<Receipt>,
    whenBottomReached: WhenBottomReached,
    loadingMore: Boolean,
    refreshing: Boolean,
    onContinueLoading: () -> Unit,
    onReceiptClick: (id: String) -> Unit,
    onPrepareNextShoppingTrip: () -> Unit,
    onRefresh: () -> Unit,
) {
    PullToRefreshBox(
        isRefreshing = refreshing,
        onRefresh = onRefresh,
        modifier = Modifier.fillMaxSize(),
    ) {
        // EndlessListContent is built with the item lambda, then used as the receiver so that its
        // Content() draws inside the refresh box.
        with(EndlessListContent(
            isLoadingMore = loadingMore,
            whenBottomReached = whenBottomReached,
            onContinueLoading = onContinueLoading,
            onPrepareNextShoppingTrip = onPrepareNextShoppingTrip,
        ) {
            // Keying by id keeps each row's state tied to its receipt when pages are appended or
            // refreshed. The click lambda is remembered per callback and receipt, so it is rebuilt
            // only when either of them changes.
            items(
                items = items,
                key = { it.id },
                // All receipts share one content type.
                contentType = { "Receipt" },
            ) { receipt ->
                val onClick = remember(onReceiptClick, receipt) {
                    { onReceiptClick(receipt.id) }
                }

                ReceiptListItem(
                    receipt = receipt,
                    onClick = onClick
                )
            }
        }) { Content() }
    }
}
