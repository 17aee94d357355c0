/*
 * Composable function objects for the page screen. PageScreenLambda draws a loaded page's
 * components inside a Box scope and records a page visit through the tracking behavior.
 * TopAppBarActions fills the top bar's row with search, shopping list and cart buttons.
 * PageScreenLambda reads the page by casting uiState, so it must only be composed while the state
 * is Success.
 */
package de.ralmetra.app.feature.pages.ui

import androidx.activity.compose.ReportDrawn
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.ralmetra.android.ui.designsystem.RsmIconButton
import androidx.compose.ui.unit.dp
import de.ralmetra.android.ui.designsystem.icons.RsmIcons
import de.ralmetra.android.ui.designsystem.icons.Search
import de.ralmetra.android.ui.designsystem.icons.ShoppingList
import de.ralmetra.designsystem.core.molecule.CartIconWithBadge
import de.ralmetra.designsystem.util.onVisible
import de.ralmetra.designsystem.util.testTag

internal class PageScreenLambda(
    private val modifier: Modifier,
    private val tracking: PageTrackingBehavior,
    private val uiState: PageUiState,
    private val scrollState: ScrollState,
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        PageComponents(
            modifier =
                modifier.onVisible {
                    // The visibility callback casts uiState again on its own, so the tracked title
                    // and url come from the same Success page that is passed to PageComponents.
                    val page = (uiState as PageUiState.Success).page
                    tracking.trackPageVisit(title = page.title, url = page.url)
                },
            page = (uiState as PageUiState.Success).page,
            scrollState = scrollState,
            behavior = tracking,
        )
        // ReportDrawn tells the hosting activity that the screen is fully drawn, so it is placed
        // after the page components are composed.
        ReportDrawn()
    }
}

private class TopAppBarActions(
    private val onSearchClick: () -> Unit,
    private val onShoppingListClick: () -> Unit,
    private val actionCount: Int?,
    private val onActionClick: () -> Unit,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        RsmIconButton(
            RsmIcons.Search,
            // search action label
            stringResource(R.string.generic_search_action),
            onSearchClick,
            Modifier.testTag("top_app_bar__action_search"),
            iconSize = 24.dp,
        )
        RsmIconButton(
            onClick = onShoppingListClick,
            modifier = Modifier.testTag("top_app_bar__action_shopping_list"),
        ) {
            // The shopping list icon has no content description of its own.
            Icon(imageVector = ShoppingList, contentDescription = null)
        }
        // actionCount may be null and is passed to the badge unchanged.
        CartIconWithBadge(actionCount, "top_app_bar", onActionClick)
    }
}
