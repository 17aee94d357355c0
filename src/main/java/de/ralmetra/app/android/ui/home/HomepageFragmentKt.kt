/*
 * Renders the homepage header and the full-screen search overlay that it opens. HomepageHeader
 * stacks a salutation and a read-only search field in a column and lays an action bar over its
 * top-end corner. It records the pixel heights of these three parts and hands them to a
 * caller-supplied function, which returns one height modifier shared by the search field and the
 * actions. A tap on the header's field calls onSearchClick, and the header field and the overlay's
 * search bar carry the same shared-element key "search_input", so a shared transition can morph
 * one into the other. HomepageSearchOverlay focuses its bar once on entry, sends system back to
 * onBackClick and chooses between suggestions and a no-results text.
 */
package de.ralmetra.app.android.ui.home

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.Crossfade
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import de.ralmetra.android.ui.designsystem.RsmIconButton
import de.ralmetra.android.ui.designsystem.icons.RsmIcons
import de.ralmetra.android.ui.designsystem.icons.Search
import de.ralmetra.app.android.R
import de.ralmetra.designsystem.core.atom.TextField
import de.ralmetra.designsystem.core.molecule.CartIconWithBadge
import de.ralmetra.designsystem.util.testTag

/**
 * Heights are stored as raw pixel floats, and density is passed along with them so the callbacks
 * can convert to dp. Each write from a size callback recomposes this function, which then rebuilds
 * heightModifier from the newest values.
 */
@Composable
fun HomepageHeader(
    salutation: String?,
    hasSalutation: Boolean,
    hasSearchField: Boolean,
    contentPadding: Dp,
    cartCount: Int?,
    onNavigateToCart: () -> Unit,
    onNavigateToShoppingList: () -> Unit,
    onSearchClick: () -> Unit,
    onActionsGloballyPositioned: (Density, LayoutCoordinates) -> Unit,
    onBuildRowHeightModifier: (Density, List<Float>) -> Modifier,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
) {
    val density = LocalDensity.current
    // -1 marks a height that has not been measured yet
    var searchFieldHeight by remember { mutableFloatStateOf(-1f) }
    var salutationHeight by remember { mutableFloatStateOf(-1f) }
    var actionsHeight by remember { mutableFloatStateOf(-1f) }

    // Unmeasured entries are dropped, so on the first composition the callback gets an empty list.
    // The order is search field, salutation, actions, and a missing entry shifts later ones
    // forward instead of leaving a gap. Nothing resets a height to -1, so a part that leaves
    // composition keeps its last measured height here.
    val heightModifier: Modifier =
        onBuildRowHeightModifier(
            density,
            listOf(searchFieldHeight, salutationHeight, actionsHeight).filter { it != -1f },
        )

    // Example: with contentPadding 16.dp, switching hasSalutation to true animates the field's end
    // padding from 0.dp to 16.dp, and switching it to false animates the padding back to 0.dp.
    val searchFieldPadding by
        animateDpAsState(
            targetValue = if (hasSalutation) contentPadding else 0.dp,
            label = "HomepageFragmentHeader:searchFieldPadding",
        )

    // The header casts a 4.dp shadow only while hasSalutation is true, and the shadow animates in
    // step with the padding above.
    val shadowElevation by
        animateDpAsState(
            targetValue = if (hasSalutation) 4.dp else 0.dp,
            label = "HomepageFragmentHeader:shadowElevation",
        )

    // zIndex 999 draws the header above siblings with a lower zIndex in the same parent, so
    // content below does not cover its shadow.
    Surface(modifier = Modifier.zIndex(999f), shadowElevation = shadowElevation) {
        // The Box lets the action bar sit over the column's top-end corner instead of taking a row
        // of its own.
        Box {
            Column {
                // An empty Modifier is passed as modifier, so only contentModifier carries the
                // height measurement here.
                HomepageSalutation(
                    salutation = salutation,
                    hasSalutation = hasSalutation,
                    hasSearchField = hasSearchField,
                    modifier = Modifier,
                    contentModifier = Modifier.onSizeChanged { salutationHeight = it.height.toFloat() },
                    contentPadding = contentPadding,
                )
                // The search field and the action bar both receive heightModifier, so both use the
                // height built from the measured values.
                HomepageSearchField(
                    modifier = heightModifier,
                    contentModifier = Modifier.onSizeChanged { searchFieldHeight = it.height.toFloat() },
                    endPadding = searchFieldPadding,
                    onSearchClick = onSearchClick,
                    sharedTransitionScope = sharedTransitionScope,
                    animatedVisibilityScope = animatedVisibilityScope,
                )
            }
            // The action bar reports through onGloballyPositioned rather than onSizeChanged, so
            // the same callback also gives the caller its coordinates each time it is positioned.
            HomepageActionBar(
                cartCount = cartCount,
                onCartClick = onNavigateToCart,
                onShoppingListClick = onNavigateToShoppingList,
                modifier = heightModifier,
                contentModifier = Modifier.onGloballyPositioned { coordinates ->
                    actionsHeight = coordinates.size.height.toFloat()
                    // Called after actionsHeight is written, with the density read at the top of
                    // this composition.
                    onActionsGloballyPositioned(density, coordinates)
                },
            )
        }
    }
}

/**
 * The BoxScope receiver is needed for align, which pins the row to the top-end corner of the
 * header's Box.
 */
@Composable
private fun BoxScope.HomepageActionBar(
    cartCount: Int?,
    onCartClick: () -> Unit,
    onShoppingListClick: () -> Unit,
    modifier: Modifier,
    contentModifier: Modifier,
) {
    // contentModifier sits before modifier in the chain, so the reported height is that of the row
    // with heightModifier already applied.
    Row(
        modifier = Modifier.align(Alignment.TopEnd).then(contentModifier).then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With Arrangement.Start, the shopping list button comes first and the cart icon follows
        // it.
        RsmIconButton(
            onClick = onShoppingListClick,
            modifier = Modifier.testTag("homepage_header_shopping_list_action"),
        ) {
            Image(
                painter = painterResource(R.drawable.ic_menu_shopping_list),
                contentDescription = stringResource(R.string.shopping_list),
                modifier = Modifier.size(24.dp),
            )
        }

        // cartCount is forwarded as given, null included, and a tap goes to onCartClick.
        CartIconWithBadge(
            cartCount = cartCount,
            testTag = "homepage_header_cart",
            onNavigateToCart = onCartClick,
        )
    }
}

/**
 * The text is visible only while hasSalutation is false, and AnimatedVisibility animates it in or
 * out each time that flag changes. A null salutation renders as an empty string. With a search
 * field present the text is held to one line, otherwise to two.
 */
@Composable
private fun HomepageSalutation(
    salutation: String?,
    hasSalutation: Boolean,
    hasSearchField: Boolean,
    modifier: Modifier,
    contentModifier: Modifier,
    contentPadding: Dp,
) {
    AnimatedVisibility(visible = !hasSalutation) {
        Text(
            text = salutation.orEmpty(),
            style = MaterialTheme.typography.headlineSmall,
            maxLines = if (hasSearchField) 1 else 2,
            modifier = modifier.then(contentModifier).padding(end = contentPadding),
        )
    }
}

/**
 * Draws a read-only search field that serves as a tap target and as one end of the shared
 * transition to the overlay's search bar.
 */
@Composable
private fun HomepageSearchField(
    modifier: Modifier,
    contentModifier: Modifier,
    endPadding: Dp,
    onSearchClick: () -> Unit,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
) {
    val searchPlaceholder = stringResource(R.string.search_hint)
    // contentModifier comes last in the chain, so searchFieldHeight measures the inner box after
    // the height modifier and the end padding have constrained it.
    Box(
        modifier = modifier.padding(end = endPadding).fillMaxWidth(1f).then(contentModifier),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The field is only shown here; a transparent overlay on top takes the clicks
        TextField(
            value = "",
            onValueChange = {},
            modifier = with(sharedTransitionScope) {
                // Hidden from accessibility because the overlay box below carries the description
                // and the click. The surface background gives the shared element an opaque fill.
                // The key "search_input" must match the one in HomepageSearchOverlay for the two
                // elements to be paired.
                Modifier
                    .fillMaxWidth(1f)
                    .semantics { hideFromAccessibility() }
                    .background(MaterialTheme.colorScheme.surface, RectangleShape)
                    .sharedElement(
                        rememberSharedContentState("search_input"),
                        animatedVisibilityScope,
                    )
            },
            enabled = false,
            label = searchPlaceholder,
            leadingIcon = RsmIcons.Search,
        )
        // matchParentSize sizes this box to the field's box without affecting how that box is
        // measured, so the whole field area takes taps. Setting indication to null means no press
        // ripple is drawn.
        Box(
            modifier = Modifier
                .matchParentSize()
                .testTag("search_field_button__overlay")
                .semantics { contentDescription = searchPlaceholder }
                .background(Color.Transparent, RectangleShape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onSearchClick,
                ),
        )
    }
}

/**
 * query is not handed to RsmSearchBar; it is used only for the search callback and for the
 * suggestion list.
 */
@Composable
fun HomepageSearchOverlay(
    query: String,
    suggestionsUiState: SearchSuggestionsUiState,
    onQueryChange: (String) -> Unit,
    onBackClick: () -> Unit,
    onSuggestionClick: (query: String) -> Unit,
    onSearch: (query: String) -> Unit,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
) {

    // Remembered so the same requester stays attached to the search bar across recompositions.
    val focusRequester = remember { FocusRequester() }

    // While this overlay is composed, system back calls onBackClick, the same action as the back
    // button inside the bar.
    BackHandler(enabled = true, onBack = { onBackClick() })

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Surface(modifier = Modifier.fillMaxWidth(1f), shadowElevation = 8.dp) {
            with(sharedTransitionScope) {
                // The bar uses the same "search_input" key as the header field, so it animates
                // from the field's position. Its search callback ignores its argument and searches
                // the query passed to this function.
                RsmSearchBar(
                    modifier = Modifier.sharedElement(
                        sharedContentState = sharedTransitionScope.rememberSharedContentState(
                            key = "search_input",
                        ),
                        animatedVisibilityScope = animatedVisibilityScope,
                    ),
                    leadingButton = {
                        RsmIconButton(
                            onClick = onBackClick,
                            modifier = Modifier
                                .testTag("search_field_back_button")
                        ) {
                            Image(
                                painter = painterResource(R.drawable.ic_navigate_back),
                                contentDescription = stringResource(R.string.back_to_homepage),
                                modifier = Modifier.size(24.dp),
                            )
                        }
                    },
                    onQueryChange = onQueryChange,
                    onSearch = { onSearch(query) },
                    expanded = false,
                    onExpandedChange = {},
                    enabled = true,
                    placeholder = {
                        Text(text = stringResource(id = de.ralmetra.designsystem.R.string.search))
                    },
                    tags = SearchBarTags(
                        container = "homepage_search_field_container",
                        background = "homepage_search_field_background",
                        inputField = "homepage_search_input_field"
                    ),
                    focusRequester = focusRequester,
                )
            }
        }

        // Crossfade animates only when suggestionsUiState stops being equal to the previous value.
        // A failure and a list of suggestions both render SearchSuggestionsOverlay, while a
        // running request or an empty list shows the no-results text.
        Crossfade(targetState = suggestionsUiState) { state: SearchSuggestionsUiState ->
            when {
                // Checked first, so a failure shows the suggestions overlay even when isLoading is
                // also true or suggestions is empty.
                state.isFailure -> {
                    SearchSuggestionsOverlay(
                        query = query,
                        onSuggestionClick = onSuggestionClick,
                        state = state
                    )
                }

                // Example: with isLoading true and three suggestions already present, this branch
                // still shows the no-results text.
                state.isLoading || state.suggestions.isEmpty() -> {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .navigationBarsPadding()
                            .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        Text(
                            fontWeight = FontWeight.Bold,
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.headlineSmall,
                            modifier = Modifier
                                .padding(bottom = 8.dp)
                                .testTag("search_no_history"),
                            text = stringResource(id = R.string.search_result_none),
                        )
                    }
                }

                else -> {
                    // Reached only when the state has not failed, is not loading, and holds at
                    // least one suggestion.
                    SearchSuggestionsOverlay(
                        query = query,
                        onSuggestionClick = onSuggestionClick,
                        state = state
                    )
                }
            }
        }
    }

    // The Unit key makes this run once when the overlay enters composition. It runs after the
    // search bar holding focusRequester has been composed, so focus moves into the bar as the
    // overlay opens.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }

}
