package de.ralmetra.app.android.ui.page

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.platform.ComposeView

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
) : Function2<Composer, Int, Unit> {

    /**
     * Only kind 0 gets the outer wrapper. Any other value, negative ones included, renders the
     * inner screen.
     */
    override operator fun invoke(composer: Composer, changed: Int): Unit = when (kind) {
        0 -> outerContent(composer, changed)
        else -> innerContent(composer, changed)
    }

    /**
     * Outer content that provides LocalPageTrackingBehavior
     */
    private fun outerContent(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // A new PageFragmentTrackingBehavior is built from the fragment's tracking and
            // userProfileRepository every time this branch runs.
            val value = LocalPageTrackingBehavior.b(
                PageFragmentTrackingBehavior(
                    tracking = fragment.tracking,
                    userProfileRepository = fragment.userProfileRepository
                )
            )
            CompositionLocalKt.CompositionLocalProvider(
                value,
                ComposableLambdaKt.b(-540759491, PageComposeContent(fragment, composeView, kind = 1), composer),
                composer,
                56
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Inner content that renders the actual page screen
     */
    private fun innerContent(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // viewModel and deeplinkHandler are read from the fragment on every pass through this
            // branch and are not remembered.
            val viewModel = fragment.viewModel
            val deeplinkHandler = fragment.deeplinkHandler
            // Remembered callback, recreated only when the ComposeView changes
            val viewChanged = composer.changedInstance(composeView)
            var onNavigateBack = composer.rememberedValue()
            if (viewChanged || onNavigateBack === Composer.Empty) {
                // Action 0 is used here. PageAppBarContent uses actions 1 to 4 on the same
                // ComposeView.
                onNavigateBack = ComposeViewNavLambda(composeView, 0)
                composer.updateRememberedValue(onNavigateBack)
            }
            AppPageScreen(
                viewModel,
                deeplinkHandler,
                onNavigateBack as () -> Unit,
                null,
                null,
                ComposableLambdaKt.b(1103463469, PageAppBarContent(composeView), composer),
                composer,
                196616,
                24
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
