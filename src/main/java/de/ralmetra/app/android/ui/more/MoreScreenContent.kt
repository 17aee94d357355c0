/*
 * Supplies the composable body of the more screen. It collects view model state with lifecycle
 * awareness and keeps a scroll state that the fragment can move. It also passes MoreScreen one
 * callback object per menu entry, most of them small handler classes selected by a caseIndex.
 * MoreScreen takes these arguments by position, so their order decides which action each entry
 * gets.
 */
package de.ralmetra.app.android.ui.more

import android.content.Context
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalUriHandler
import androidx.lifecycle.compose.collectAsStateWithLifecycle

// Collects the view model state and wires the fragment's actions into the more screen.
// LocalUriHandler is read here because a CompositionLocal is only valid inside a composition.
internal class MoreScreenContent(
    private val fragment: MoreFragment,
    private val context: Context,
    private val composeView: ComposeView,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val viewState by fragment.viewModel.state.collectAsStateWithLifecycle()

        val uriHandler = LocalUriHandler.current
        val scrollState = rememberScrollState()
        // The effect is keyed on the fragment's event value, so scrollTo runs once on first
        // composition and again whenever that value changes.
        LaunchedEffect(fragment.eventState.value) {
            fragment.scrollTo(scrollState)
        }

        val timeProvider = fragment.systemTimeProvider
        // The handler is wrapped in an (Int) -> Unit lambda that discards whatever the handler
        // returns.
        val onRespectSpace = com.urbanairship.iam.adapter.banner.a_2(fragment, 19)
            .let { handler -> { inset: Int -> handler(inset); Unit } }
        // The argFlag == true test maps a null flag to false. Each recomposition builds new
        // handler objects, so MoreScreen receives fresh instances every time.
        MoreScreen(
            viewState.purchasesFeatureState,
            viewState.isRegisteredAccount,
            fragment.argFlag == true,
            fragment.world,
            timeProvider,
            MoreMenuAction(fragment, context, 2),
            MoreNavigationAction(fragment, composeView, 0),
            MoreNavigationAction(fragment, composeView, 1),
            MoreNavigationAction(fragment, composeView, 2),
            MoreMenuAction(fragment, context, 0),
            MoreNavigationAction(fragment, composeView, 3),
            MoreNavigationHandler(composeView, 0),
            MoreMenuAction(fragment, context, 1),
            com.urbanairship.permission.d(6, fragment, uriHandler),
            SocialLinkOpener(fragment, context, uriHandler, 2),
            SocialLinkOpener(fragment, uriHandler, context),
            SocialLinkOpener(fragment, context, uriHandler, 1),
            scrollState,
            fragment.safeSpaceRespect,
            onRespectSpace,
        )
    }
}
