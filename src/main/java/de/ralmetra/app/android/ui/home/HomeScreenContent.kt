/*
 * Holds two composable screens in one class. The private constructor keeps the arguments in
 * untyped slots, and each public constructor fixes the kind and places its own arguments. invoke
 * casts the slots back to match that kind. Kind 0 builds the homepage header and hands it to
 * AppPageScreen. Kind 1 puts PageSurfaceContent inside a Surface.
 */
package de.ralmetra.app.android.ui.home

import androidx.navigation.findNavController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import de.ralmetra.app.android.ui.page.AppPageScreen
import de.ralmetra.app.feature.pages.ui.BasePageViewModel
import de.ralmetra.app.feature.pages.ui.PageUiState
import de.ralmetra.app.feature.pages.ui.PageSurfaceContent
import de.ralmetra.app.feature.pages.ui.PageTrackingBehavior

/**
 * Kind 0 shows the home page screen, kind 1 wraps page content in a surface.
 */
class HomeScreenContent private constructor(
    val kind: Int,
    val fragmentOrModifier: Any,
    val viewOrSnackbarHost: Any,
    val transitionScopeOrContent: Any,
    val contentScopeOrViewModel: Any,
    val scrollState: ScrollState,
    val searchStateOrTracking: Any,
    val contentState: State<*>,
    val secondaryContentState: State<*>,
) {

    /**
     * Used for kind 1, which reads pageContent rather than casting its slot.
     */
    constructor(
        modifier: Modifier,
        snackbarHostState: SnackbarHostState,
        content: @Composable ColumnScope.(title: String?, cartCount: Int?) -> Unit,
        viewModel: BasePageViewModel,
        scrollState: ScrollState,
        trackingBehavior: PageTrackingBehavior,
        contentState: State<*>,
        secondaryContentState: State<*>,
    ) : this(1, modifier, snackbarHostState, content, viewModel, scrollState, trackingBehavior, contentState, secondaryContentState) {
        // Runs after the primary constructor, including pageContent's null initializer, so the
        // stored content is kept.
        pageContent = content
    }

    /**
     * Kind 1's content, kept with its type: a cast of the generic slot to a composable function type
     * checks the arity of the first FunctionN that the object implements, which for Compose's
     * lambdas (Function2 to Function21 at once) is 2, and fails.
     */
    private var pageContent: (@Composable ColumnScope.(String?, Int?) -> Unit)? = null

    /**
     * Used for kind 0; searchState goes into the slot that kind 1 uses for tracking.
     */
    constructor(
        homepageFragment: HomepageFragment,
        composeView: ComposeView,
        scrollState: ScrollState,
        sharedTransitionScope: SharedTransitionScope,
        animatedContentScope: AnimatedContentScope,
        contentState: State<*>,
        secondaryContentState: State<*>,
        searchState: MutableState<*>,
    ) : this(0, homepageFragment, composeView, sharedTransitionScope, animatedContentScope, scrollState, searchState, contentState, secondaryContentState)

    @Composable
    operator fun invoke() {
        when (this.kind) {
            0 -> {
                val homepageFragment = fragmentOrModifier as HomepageFragment
                val composeView = viewOrSnackbarHost as ComposeView
                val sharedTransitionScope = transitionScopeOrContent as SharedTransitionScope
                val animatedContentScope = contentScopeOrViewModel as AnimatedContentScope
                @Suppress("UNCHECKED_CAST")
                val searchState = searchStateOrTracking as MutableState<Boolean>
                val viewModel = homepageFragment.viewModel
                val deeplinkHandler = homepageFragment.deeplinkHandler
                // The NavController is looked up from the ComposeView only when the lambda is
                // called, and the lambda is kept per view.
                val onViewAction = remember(composeView) { { composeView.findNavController() } }
                // The header of the page: salutation, search field and actions.
                @Suppress("UNCHECKED_CAST")
                val header = remember(composeView) {
                    PageScreenContentLambda(
                        composeView,
                        sharedTransitionScope,
                        animatedContentScope,
                        contentState as State<Boolean>,
                        secondaryContentState as State<PageUiState>,
                        searchState,
                    )
                }
                // The header is called with the page column as its receiver, together with the
                // title and cart count that AppPageScreen supplies.
                AppPageScreen(viewModel, deeplinkHandler, onViewAction, scrollState = scrollState) { title, cartCount ->
                    header(this, title, cartCount)
                }
            }
            else -> {
                val modifier = fragmentOrModifier as Modifier
                val snackbarHostState = viewOrSnackbarHost as SnackbarHostState
                // Only the kind 1 constructor creates kind 1 and it always sets this field, so the
                // !! holds.
                val content = pageContent!!
                val viewModel = contentScopeOrViewModel as BasePageViewModel
                val trackingBehavior = searchStateOrTracking as PageTrackingBehavior
                Surface(modifier = modifier) {
                    PageSurfaceContent(
                        snackbarHostState,
                        content,
                        viewModel,
                        scrollState,
                        trackingBehavior,
                        contentState,
                        secondaryContentState,
                    ).invoke()
                }
            }
        }
    }
}
