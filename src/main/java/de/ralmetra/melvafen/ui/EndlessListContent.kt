package de.ralmetra.melvafen.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.ralmetra.designsystem.core.molecule.EndlessLazyColumn
import de.ralmetra.designsystem.core.molecule.WhenBottomReached

import kotlinx.collections.immutable.ImmutableList

/**
 * Content of a pull-to-refresh box: an [EndlessLazyColumn] showing the items,
 * or a placeholder when there are none.
 *
 * @param isRefreshing Whether or not the list is currently refreshing.
 * @param whenBottomReached Handling for reaching the list bottom.
 * @param onRefresh A lambda function triggered when a user starts pull-to-refresh.
 * @param items The items shown in the list.
 * @param onRetry A lambda function triggered by the placeholder's action button.
 * @param onItemClick A lambda function triggered when a user clicks an item.
 */
internal class EndlessListContent<T>(
    private val isRefreshing: Boolean,
    private val whenBottomReached: WhenBottomReached,
    private val onRefresh: () -> Unit,
    private val items: ImmutableList<T>,
    private val onRetry: () -> Unit,
    private val onItemClick: (T) -> Unit,
) {
    @Composable
    fun BoxScope.Content() {
        // One 16 dp value sets both the gap between rows and the padding around the list, so the
        // edge spacing matches the row spacing.
        val contentPaddingDp = 16.dp

        EndlessLazyColumn(
            isRefreshing = isRefreshing,
            whenBottomReached = whenBottomReached,
            onRefresh = onRefresh,
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(contentPaddingDp),
            contentPadding = PaddingValues(contentPaddingDp),
        ) {
            // An empty list still renders one item inside the same column, so refresh and
            // bottom-reached handling stay in place with no rows.
            if (items.isEmpty()) {
                item {
                    // Type 0 selects the full placeholder; onRetry becomes its button action.
                    with(ListPlaceholderContent(0, onRetry)) { Content() }
                }
            } else {
                // Every row has the same content type, so compositions can be reused; with no key,
                // rows are tracked by position.
                items(
                    items = items,
                    contentType = { "ListItem" },
                ) { item ->
                    ListItem(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onItemClick(item) },
                        headlineContent = {
                            Text(text = item.toString())
                        },
                    )
                }
            }
        }
    }
}
