/*
 * Shows a user's order history with Compose. OrderHistoryScreen collects the view model's state
 * and hands it to OrderHistoryContent, together with the view model's next-page and retry handlers
 * and the caller's navigation callbacks. OrderHistoryContent applies RsmTheme with the given
 * TimeProvider. The remaining functions are building blocks: a loading overlay drawn over content,
 * failure fallbacks with a retry or action button, and an endlessly paging list of order cards.
 */
package de.ralmetra.app.android.ui.orderhistory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.orderhistory.OrderListEntry
import de.ralmetra.designsystem.RsmTheme
import de.ralmetra.designsystem.core.atom.defaultPaddingValues
import de.ralmetra.designsystem.core.molecule.EndlessLazyColumn
import de.ralmetra.android.ui.designsystem.FailureFallback
import de.ralmetra.designsystem.core.molecule.Loading
import de.ralmetra.designsystem.core.molecule.WhenBottomReached
import de.ralmetra.designsystem.orderhistory.OrderCard
import de.ralmetra.designsystem.util.testTag
import de.ralmetra.toolbox.datetime.TimeProvider
import kotlinx.collections.immutable.ImmutableList

/**
 * Shows a failure fallback whose retry button requests the next page again, dimmed by a loading
 * indicator while isLoading is true.
 */
@Composable
internal fun NextPageLoadingOverlay(isLoading: Boolean, onLoadNextPage: () -> Unit) {
    LoadingOverlay(isLoading = isLoading) {
        FailureFallback(
            modifier = Modifier.padding(PaddingValues(horizontal = 58.dp, vertical = 80.dp)),
            onRetryClick = onLoadNextPage,
        )
    }
}

/**
 * Calls Loading with its default modifier, so its size and placement come from that component.
 */
@Composable
fun LoadingIndicator() {
    Loading()
}

/**
 * Box draws its children in order, so the Loading added after content sits on top of it. The
 * surface colour at 40% alpha dims the content without hiding it. When isLoading is false, only
 * the content is drawn.
 */
@Composable
fun LoadingOverlay(
    isLoading: Boolean,
    content: @Composable () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        content()
        if (isLoading) {
            Loading(
                modifier = Modifier.background(
                    color = MaterialTheme.colorScheme.surface.copy(alpha = 0.4f),
                    shape = RectangleShape,
                ),
            )
        }
    }
}

/**
 * Reuses LoadingOverlay, so the loading indicator appears only while isLoading is true.
 */
@Composable
internal fun RetryLoadingOverlay(isLoading: Boolean, onRetry: () -> Unit) {
    LoadingOverlay(isLoading = isLoading) { onRetry }
}

@Composable
internal fun OrderHistoryContent(
    state: OrderHistoryUiState,
    provider: TimeProvider,
    onGoToShoppingClick: () -> Unit,
    onLoadNextPage: () -> Unit,
    onRetry: () -> Unit,
    onCardClick: (OrderListEntry) -> Unit,
    onProductPreviewClick: (String) -> Unit,
) {
    RsmTheme(timeProvider = provider) {
        // The compiled content lambda (variant 0, in a surface): retry is its refresh action and
        // the shopping callback its empty-list action.
        OrderHistoryStateContent(
            state,
            onRetry,
            onGoToShoppingClick,
            onCardClick,
            onProductPreviewClick,
            onLoadNextPage,
            0,
        ).invoke(currentComposer, 0)
    }
}

/**
 * Holds the screen's state. OrderHistoryContent receives only plain state and callbacks, so it can
 * be driven without a view model.
 */
@Composable
fun OrderHistoryScreen(
    model: OrderHistoryViewModel,
    provider: TimeProvider,
    onGoToShoppingClick: () -> Unit,
    onCardClick: (OrderListEntry) -> Unit,
    onProductPreviewClick: (String) -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, its
    // default. The delegated state recomposes this function on each new emission.
    val state by model.state.collectAsStateWithLifecycle()

    // Paging and retry go to the view model's own handlers, while shopping, card and preview
    // navigation stay with the caller.
    OrderHistoryContent(
        state = state,
        provider = provider,
        onGoToShoppingClick = onGoToShoppingClick,
        onLoadNextPage = model::onLoadNextPage,
        onRetry = model::onRetry,
        onCardClick = onCardClick,
        onProductPreviewClick = onProductPreviewClick,
    )
}

/**
 * Has no image. The title is plain text, and the subtitle is the label of a button that calls
 * onAction.
 */
@Composable
internal fun OrderHistoryErrorState(
    title: String,
    subtitle: String,
    onAction: () -> Unit,
) {
    FailureFallback(
        modifier = Modifier.fillMaxSize().padding(PaddingValues(horizontal = 58.dp, vertical = 80.dp)),
        imageContent = { },
        titleContent = { Text(text = title) },
        textContent = { Button(onClick = onAction) { Text(text = subtitle) } },
    )
}

/**
 * Items are keyed by OrderListEntry.id, so Compose keeps each card's state when entries are added
 * or moved. Ids must be unique within the list, because a lazy list rejects duplicate keys at
 * runtime. A product preview tap reports only the entry's id through onReorderClick.
 */
@Composable
internal fun OrderHistoryList(
    list: ImmutableList<OrderListEntry>,
    reached: WhenBottomReached,
    isLoading: Boolean,
    onOrderClick: (OrderListEntry) -> Unit,
    onReorderClick: (String) -> Unit,
    onLoadNextPage: () -> Unit,
    onRetry: () -> Unit,
) {
    // onLoadNextPage is passed as onContinueLoading and onRetry as onBottomReached. Cards are
    // centred and spaced 16dp apart, with top padding from R.dimen.padding_default.
    EndlessLazyColumn(
        enabled = isLoading,
        whenBottomReached = reached,
        onContinueLoading = onLoadNextPage,
        modifier = Modifier.testTag("order_history_content_list"),
        onBottomReached = onRetry,
        contentPadding = defaultPaddingValues(top = dimensionResource(R.dimen.padding_default)),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            items(list, key = OrderListEntry::id) { order ->
                OrderCard(
                    order = order,
                    modifier = Modifier.fillMaxWidth(),
                    onCardClick = onOrderClick,
                    onProductPreviewClick = { entry -> onReorderClick(entry.id) },
                )
            }
        },
    )
}
