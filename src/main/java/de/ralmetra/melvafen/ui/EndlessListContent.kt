package de.ralmetra.melvafen.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.ralmetra.designsystem.core.molecule.EndlessLazyColumn
import de.ralmetra.designsystem.core.molecule.WhenBottomReached

/**
 * Content of a pull-to-refresh box: an [EndlessLazyColumn] showing [content], with the button to
 * prepare the next shopping trip below the items.
 *
 * @param isLoadingMore Whether the next page is loading; reaching the bottom then loads nothing.
 * @param whenBottomReached Handling for reaching the list bottom.
 * @param onContinueLoading A lambda function triggered to load the next page.
 * @param onPrepareNextShoppingTrip A lambda function triggered by the button below the items.
 * @param content The items shown in the list.
 */
internal class EndlessListContent(
    private val isLoadingMore: Boolean,
    private val whenBottomReached: WhenBottomReached,
    private val onContinueLoading: () -> Unit,
    private val onPrepareNextShoppingTrip: () -> Unit,
    private val content: LazyListScope.() -> Unit,
) {
    @Composable
    fun BoxScope.Content() {
        // One 16 dp value sets both the gap between rows and the padding around the list, so the
        // edge spacing matches the row spacing.
        val contentPaddingDp = 16.dp

        EndlessLazyColumn(
            enabled = isLoadingMore,
            whenBottomReached = whenBottomReached,
            onContinueLoading = onContinueLoading,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(contentPaddingDp),
            verticalArrangement = Arrangement.spacedBy(contentPaddingDp),
            // Type 1 selects the button alone; onPrepareNextShoppingTrip becomes its action.
            emptyContent = { item { with(ListPlaceholderContent(1, onPrepareNextShoppingTrip)) { Content() } } },
            content = content,
        )
    }
}
