/*
 * Renders the product reviews screen from a ProductReviewsUiState, showing an error with retry, a
 * loading indicator, or the review list. On success, one lazy column holds the rating summary, the
 * active rating filter, the sorting control and then the paged reviews. Paging is driven from
 * composition: when a review near the end is composed, the caller's load-more callback is invoked.
 * Filter, sorting and review data all come from the caller and flow back only through callbacks.
 * Only the body expansion, the last shown filter and the visibility of the sorting sheet and info
 * dialog are kept locally as remembered state.
 */
package de.ralmetra.app.android.ui.product.reviews

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import de.ralmetra.android.ui.designsystem.icons.ChevronDown
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.product.ProductRatingFilter
import de.ralmetra.app.android.models.product.ProductReviewsSearchResult
import de.ralmetra.app.android.models.product.ProductReviewsSorting
import de.ralmetra.app.android.models.product.ProductReviewsSummary
import de.ralmetra.designsystem.core.atom.RsmDivider
import de.ralmetra.android.ui.designsystem.FailureFallback
import de.ralmetra.designsystem.core.atom.RatingBar
import de.ralmetra.designsystem.core.atom.RatingBarDefaults
import de.ralmetra.designsystem.core.molecule.Loading
import de.ralmetra.designsystem.core.molecule.RsmDialog
import de.ralmetra.designsystem.core.molecule.ModalBottomSheet
import de.ralmetra.designsystem.util.rsmClickable
import kotlinx.coroutines.launch

/**
 * Entry point that wraps the content in the design system theme, which is given the time provider,
 * and switches on the state type; the success state's shouldLoadContinuously flag becomes the
 * list's isLoading paging gate.
 */
@Composable
internal fun ProductReviewsScreen(
    state: ProductReviewsUiState,
    timeProvider: de.ralmetra.toolbox.datetime.TimeProvider,
    onRetry: () -> Unit,
    onLoadMore: () -> Unit,
    onRatingBarClick: (ProductRatingFilter) -> Unit,
    onResetRatingFilter: () -> Unit,
    onSortingSelected: (ProductReviewsSorting) -> Unit
) {
    de.ralmetra.designsystem.RsmTheme(
        timeProvider = timeProvider
    ) {
        // Shows either the error state or the actual reviews
        when (state) {
            is ProductReviewsUiState.Error -> ErrorState(onRetry)

            // Loading is matched by equality rather than with is, so it is a single instance;
            // Error and Success are matched by type because they carry data.
            ProductReviewsUiState.Loading -> Loading()

            is ProductReviewsUiState.Success -> ProductReviewsContent(
                summary = state.reviewSummary,
                result = state.reviewSearchResult,
                isLoading = state.shouldLoadContinuously,
                filter = state.ratingFilter,
                sorting = state.sorting,
                onLoadMore = onLoadMore,
                onFilterChange = onRatingBarClick,
                onResetFilter = onResetRatingFilter,
                onSortingChange = onSortingSelected
            )
        }
    }
}

@Composable
internal fun ErrorState(onRetry: () -> Unit) {
    // The fixed 58dp side and 80dp vertical padding place the fallback inset within the screen;
    // retry is forwarded unchanged to the caller.
    FailureFallback(
        modifier = Modifier.padding(
            PaddingValues(
                start = 58.dp,
                top = 80.dp,
                end = 58.dp,
                bottom = 80.dp
            )
        ),
        titleContent = { Text(stringResource(R.string.product_reviews_error)) },
        onRetryClick = onRetry
    )
}

/**
 * Lays out header items and reviews in one LazyColumn so that everything scrolls together; every
 * user action is passed straight to the matching callback.
 */
@Composable
private fun ProductReviewsContent(
    summary: ProductReviewsSummary,
    result: ProductReviewsSearchResult,
    isLoading: Boolean,
    filter: ProductRatingFilter,
    sorting: ProductReviewsSorting,
    onLoadMore: () -> Unit,
    onFilterChange: (ProductRatingFilter) -> Unit,
    onResetFilter: () -> Unit,
    onSortingChange: (ProductReviewsSorting) -> Unit
) {
    // The 32dp spacing applies between every lazy item, so it separates the header blocks and also
    // each review item, with its trailing divider, from the next.
    LazyColumn(verticalArrangement = Arrangement.spacedBy(32.dp)) {
        // Header with the summary, the rating filter and the sorting options
        item {
            // The rating summary; a tapped rating bar filters the list.
            RatingSummary(
                summary = summary,
                onRatingBarClick = onFilterChange,
                padding = PaddingValues(horizontal = 16.dp)
            )
        }
        // Gets no click on the bars; it shows only the current filter and its reset action.
        item {
            RatingFilterBar(
                filter = filter,
                onResetRatingFilter = onResetFilter,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }
        // Keeps its own sheet and dialog state; only the chosen sorting leaves it through
        // onSortingChange.
        item {
            SortingPanel(
                sorting = sorting,
                modifier = Modifier.padding(horizontal = 16.dp),
                onSortingSelected = onSortingChange
            )
        }

        // Each review is followed by a divider, except for the last one. Reaching the fifth-last
        // review requests the next page.
        itemsIndexed(result.reviews, key = { _, review -> review.id }) { index, review ->
            // Each review keeps its own body expansion; its footer is the feedback counter.
            var isBodyExpanded by remember(review.id) { mutableStateOf(false) }
            ProductReviewItem(
                review = review,
                isBodyExpanded = isBodyExpanded,
                modifier = Modifier.padding(horizontal = 16.dp),
                toggleExpand = { isBodyExpanded = !isBodyExpanded },
            ) {
                FeedbackCounter(review.positiveFeedbackCount, review.totalFeedbackCount)
            }

            // Comparing with lastIndex leaves the last review without a divider; with one review,
            // index 0 equals lastIndex, so no divider is drawn.
            if (index != result.reviews.lastIndex) {
                RsmDivider(modifier = Modifier
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                )
            }

            // With 20 reviews, lastIndex is 19, so the request fires when index 14 is composed,
            // leaving five reviews after it. With fewer than six reviews the target index is
            // negative and never matches, so this line requests nothing. Both the isLoading gate
            // and hasNextPage must also hold.
            if (isLoading && result.hasNextPage && index == result.reviews.lastIndex - 5) {
                onLoadMore()
            }
        }
    }
}

@Composable
private fun RatingFilterBar(
    filter: ProductRatingFilter,
    onResetRatingFilter: () -> Unit,
    modifier: Modifier
) {
    // Starts from the first filter passed in, which may be NONE; after that it only ever holds a
    // non-NONE filter.
    val lastFilter = remember { mutableStateOf(filter) }
    // Keeps the last active filter so it can still be shown while the bar animates out
    SideEffect {
        // SideEffect runs after each successful composition, so when the filter turns NONE,
        // lastFilter still holds the previous filter for the bar's exit animation.
        if (filter != ProductRatingFilter.NONE) {
            lastFilter.value = filter
        }
    }
    val hasFilter = filter != ProductRatingFilter.NONE

    Column(modifier = modifier) {
        androidx.compose.animation.AnimatedVisibility(visible = hasFilter) {
            // While the bar is animating out, hasFilter is already false, so the remembered filter
            // supplies the stars and text that are still visible.
            val shownFilter = if (hasFilter) filter else lastFilter.value
            Row(modifier = Modifier) {
                RatingBar(
                    rating = shownFilter.value.toFloat(),
                    starSize = RatingBarDefaults.StarSize,
                    modifier = Modifier,
                )
                // Weight 1f lets the label take the remaining width, which pushes the reset text
                // to the end of the row.
                Text(
                    LocalContext.current.resources.getQuantityString(
                        R.plurals.product_reviews_rating_filter,
                        shownFilter.value,
                        shownFilter.value
                    ),
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .weight(1f)
                )

                Text(
                    stringResource(R.string.product_reviews_rating_filter_reset),
                    style = MaterialTheme.typography.bodySmall.copy(
                        textDecoration = TextDecoration.Underline
                    ),
                    // TurquoiseDark exists in no RsmColor; Pine is the palette's dark turquoise.
                    color = de.ralmetra.designsystem.RsmColor.Pine,
                    modifier = Modifier
                        .rsmClickable(
                            testTag = "reviews_product_rating_filter_reset_button",
                            onClick = onResetRatingFilter
                        )
                )
            }
        }

        // The divider sits outside AnimatedVisibility, so it stays visible even when no filter is
        // active.
        RsmDivider()
    }
}

/**
 * Displays a [SortingBottomSheet] when a sorting panel button is clicked, which shows various
 * sorting options (e.g. by date, by helpfulness, ...) to choose from.
 * Includes a button, which might open a dialog that explains the "most relevant" sorting, if this
 * option is currently selected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SortingPanel(
    sorting: ProductReviewsSorting,
    modifier: Modifier,
    onSortingSelected: (ProductReviewsSorting) -> Unit
) {
    // Shows the explanation dialog; it is opened by the info button and closed by either OK or
    // dismissal.
    val isInfoDialogVisible = remember { mutableStateOf(false) }
    // Despite its name, this flag controls whether the sorting bottom sheet is composed; the
    // sorting row sets it and dismissal or a finished hide clears it.
    val isInfoBottomSheetVisible = remember { mutableStateOf(false) }
    if (isInfoDialogVisible.value) {
        RsmDialog(
            title = stringResource(id = R.string.product_reviews_info_title),
            text = stringResource(id = R.string.product_reviews_info_content),
            onDismissRequest = { isInfoDialogVisible.value = false }
        ) {
            TextButton(onClick = { isInfoDialogVisible.value = false }) {
                Text(stringResource(android.R.string.ok))
            }
        }
    }
    // Skipping the partially expanded state makes the sheet open straight to full height and hide
    // directly.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    val coroutineScope = rememberCoroutineScope()
    if (isInfoBottomSheetVisible.value) {
        SortingBottomSheet(
            sorting = sorting,
            onDismiss = { isInfoBottomSheetVisible.value = false },
            sheetState = sheetState,
            onSortingSelected = {
                onSortingSelected(it)
                // Animate the sheet closing before the onDismiss callback is executed
                coroutineScope.launch {
                    // The selection is reported before the hide starts, so the list can begin
                    // reloading while the sheet animates away.
                    sheetState.hide()
                }.invokeOnCompletion {
                    // invokeOnCompletion also runs if the hide is cancelled; checking isVisible
                    // clears the flag only when the sheet really ended hidden, so it is not
                    // removed while still showing.
                    if (!sheetState.isVisible) {
                        isInfoBottomSheetVisible.value = false
                    }
                }
            }
        )
    }
    Column(modifier) {
        Text(
            text = stringResource(R.string.product_reviews_sorting_title),
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.padding(bottom = 12.dp)
        )
        // Modifier order matters here: the border is drawn before clipping, the click ripple is
        // clipped to the rounded 8dp shape, and padding comes last so the whole padded area is
        // clickable.
        Row(
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = de.ralmetra.designsystem.RsmColor.Slate,
                    shape = RoundedCornerShape(8.dp)
                )
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .rsmClickable(
                    testTag = "change_sorting_button",
                    onClick = {
                        isInfoBottomSheetVisible.value = true
                    }
                )
                .padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Shows the current sorting through the label extension below, so it always matches
            // the option names shown in the sheet.
            Text(text = sorting.label())
            Icon(
                imageVector = ChevronDown,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = de.ralmetra.designsystem.RsmColor.Slate
            )
        }

        // The info button appears only while MOST_RELEVANT is selected, so the explanation is
        // offered only for that option.
        androidx.compose.animation.AnimatedVisibility(visible = sorting == ProductReviewsSorting.MOST_RELEVANT) {
            TextButton(onClick = { isInfoDialogVisible.value = true }) {
                Text(stringResource(R.string.product_reviews_info_title))
            }
        }
    }
}

/**
 * The actual bottom sheet that contains all the sorting options that can be chosen by the user.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SortingBottomSheet(
    sorting: ProductReviewsSorting,
    onDismiss: () -> Unit,
    sheetState: SheetState,
    onSortingSelected: (ProductReviewsSorting) -> Unit
) {
    // A dismiss request from the sheet, such as a swipe or an outside tap, runs onDismiss, which
    // clears the visibility flag; the sheet state is owned by SortingPanel.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
    ) {
        // The sheet's title, above the options.
        Text(stringResource(R.string.product_reviews_sorting_title))
        // Options are listed in enum declaration order; a new enum entry shows up here
        // automatically but also needs a branch in label().
        ProductReviewsSorting.entries.forEach { option ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onSortingSelected(option) }
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The row and the radio button both report the same option, so tapping either one
                // selects it; selected marks only the current sorting.
                RadioButton(
                    selected = option == sorting,
                    onClick = { onSortingSelected(option) }
                )
                Text(text = option.label())
            }
        }
    }
}

/**
 * Localized label of the sorting option.
 */
@Composable
internal fun ProductReviewsSorting.label(): String =
    when (this) {
        // Because the when is used as an expression over the enum, it must cover every entry, so
        // adding a sorting option without a label here fails to compile.
        ProductReviewsSorting.MOST_RELEVANT -> stringResource(R.string.product_reviews_sort_by_relevance)
        ProductReviewsSorting.MOST_HELPFUL -> stringResource(R.string.product_reviews_sort_by_helpfulness)
        ProductReviewsSorting.LATEST -> stringResource(R.string.product_reviews_sort_by_date)
        ProductReviewsSorting.RATING_ASCENDING -> stringResource(R.string.product_reviews_sort_by_rating_asc)
        ProductReviewsSorting.RATING_DESCENDING -> stringResource(R.string.product_reviews_sort_by_rating_desc)
    }
