package de.ralmetra.app.android.ui.page

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavController

import de.ralmetra.app.feature.pages.ui.LocalPageTrackingBehavior

/**
 * Function adapter for PageComposeContent composable
 *
 * @param fragment The PageFragment instance
 * @param composeView The ComposeView for navigation
 * @param kind 0 = outer wrapper providing LocalPageTrackingBehavior, otherwise inner AppPageScreen
 */
class PageComposeContent(
    val fragment: PageFragment,
    val composeView: ComposeView,
    val kind: Int,
) {

    /**
     * Only kind 0 gets the outer wrapper. Any other value, negative ones included, renders the
     * inner screen.
     */
    @Composable
    operator fun invoke(): Unit = when (kind) {
        0 -> outerContent()
        else -> innerContent()
    }

    /**
     * Outer content that provides LocalPageTrackingBehavior
     */
    @Composable
    private fun outerContent() {
        // A new PageFragmentTrackingBehavior is built from the fragment's tracking and
        // userProfileRepository every time this branch runs.
        CompositionLocalProvider(
            LocalPageTrackingBehavior provides PageFragmentTrackingBehavior(
                tracking = fragment.tracking,
                userProfileRepository = fragment.userProfileRepository
            )
        ) {
            PageComposeContent(fragment, composeView, kind = 1)()
        }
    }

    /**
     * Inner content that renders the actual page screen
     */
    @Composable
    private fun innerContent() {
        // viewModel and deeplinkHandler are read from the fragment on every pass through this
        // branch and are not remembered.
        val viewModel = fragment.viewModel
        val deeplinkHandler = fragment.deeplinkHandler
        // Remembered callback, recreated only when the ComposeView changes. Action 0 returns the
        // view's NavController; PageAppBarContent uses actions 1 to 4 on the same ComposeView.
        val navController = remember(composeView) { ComposeViewNavLambda(composeView, 0) }
        val appBar = remember(composeView) { PageAppBarContent(composeView) }
        AppPageScreen(
            viewModel,
            deeplinkHandler,
            { navController.invoke() as NavController },
        ) { title, cartCount -> appBar(this, title, cartCount) }
    }
}
