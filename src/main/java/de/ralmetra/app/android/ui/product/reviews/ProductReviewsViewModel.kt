/*
 * Drives the product reviews screen by reading navigation arguments from saved state, opening a
 * paged reviews stream and a summary stream through the repository, and publishing a single UI
 * state. The filter and sorting flows are passed to the handler and also combined with its
 * outcomes and the summary into Error or Success states. Each new pageState value restarts that
 * combined stream, with Loading emitted first. loadNextPage reads the current state, may push a
 * corrected Success through a side channel, and asks the handler for another page only while one
 * can exist.
 */
package de.ralmetra.app.android.ui.product.reviews

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.ProductRatingFilter
import de.ralmetra.app.android.models.product.ProductReviewsSorting
import de.ralmetra.app.business.repository.ProductReviewsRepositoryImpl
import de.ralmetra.app.business.usecase.ProductReviewsHandler
import de.ralmetra.designsystem.util.animationDuration
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ProductReviewsViewModel @Inject constructor(
    impl: ProductReviewsRepositoryImpl,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Missing or malformed arguments are logged and turn args into null, so the handler is null
     * and uiState settles on Error.
     */
    private val args = try {
        ProductReviewsFragmentArgs.fromSavedStateHandle(savedStateHandle)
    } catch (e: IllegalArgumentException) {
        Timber.e(e, "Error while reading arguments.")
        null
    }

    /**
     * Starts from the filter given in the arguments, or NONE without them, and feeds both the
     * repository call and the Success state.
     */
    internal val ratingFilterState = MutableStateFlow(args?.ratingFilter ?: ProductRatingFilter.NONE)

    internal val sortingState = MutableStateFlow(ProductReviewsSorting.default)

    /**
     * Only emissions matter: each new value restarts the result flow, but assigning the current
     * value again emits nothing and restarts nothing.
     */
    internal val pageState = MutableStateFlow(0)

    /**
     * Loads the pages of [de.ralmetra.app.android.models.product.ProductReviewsSearchResult]s
     * for the product.
     *
     * Holds null if [args] is null and the UI state defaults to
     * [ProductReviewsUiState.Error].
     */
    private val reviewsHandler = args?.productEan?.let {
        impl.watchProductReviews(
            ProductEan(it),
            sortingState,
            ratingFilterState,
        )
    }

    /**
     * Merged into uiState so loadNextPage can publish a state without going through the combined
     * flow.
     */
    private val uiStateEvents = MutableSharedFlow<ProductReviewsUiState>()

    /**
     * Combined [ProductReviewsUiState], published to the UI.
     */
    @Suppress("MagicNumber") // covers the 60_000 ms sharing timeout set in init
    internal val uiState: StateFlow<ProductReviewsUiState>

    init {
        val resultFlow = args?.productEan?.let { ProductEan(it) }?.let { ean ->
            reviewsHandler?.let { handler ->
                val summaryUseCase = impl.watchProductReviewsSummary(ean)
                // Clearing lastResult makes loadNextPage treat the next request as the first page.
                handler.lastResult = null
                // tryEmit is used because init cannot suspend; this asks for the first page right
                // away.
                handler.requestFlow.tryEmit(Unit)
                combine(
                    summaryUseCase,
                    handler.outcomes,
                    ratingFilterState,
                    sortingState,
                    transform = { summary, outcome, ratingFilter, sorting -> when {
                        // A missing summary or a failed first page shows Error, whatever the
                        // filter or sorting.
                        summary == null ||
                                outcome == ProductReviewsHandler.Outcome.InitialLoadFailed ->
                            ProductReviewsUiState.Error

                        // A later page failure keeps the reviews loaded so far but switches off
                        // continuous loading.
                        outcome is ProductReviewsHandler.Outcome.SubsequentLoadFailed ->
                            ProductReviewsUiState.Success(
                                summary,
                                outcome.previousResult,
                                shouldLoadContinuously = false,
                                ratingFilter,
                                sorting,
                            )

                        outcome is ProductReviewsHandler.Outcome.Success ->
                            ProductReviewsUiState.Success(
                                summary,
                                outcome.result,
                                shouldLoadContinuously = true,
                                ratingFilter,
                                sorting,
                            )

                        else -> throw NoWhenBranchMatchedException()
                    } },
                )
            }
        }?.catch {
            // An exception from any combined flow ends it with one Error instead of failing
            // uiState.
            emit(ProductReviewsUiState.Error)
        } ?: flowOf(ProductReviewsUiState.Error)

        // For example, when pageState goes from 0 to 1, the running collection is cancelled,
        // Loading is emitted and resultFlow is collected again from the start.
        val latest = pageState.flatMapLatest {
            flow {
                emit(ProductReviewsUiState.Loading)
                emitAll(
                    resultFlow,
                )
            }.onEach {
                when (it) {
                    is ProductReviewsUiState.Error -> {
                        // onEach suspends before passing the value on, so an Error reaches uiState
                        // animationDuration after it was produced.
                        delay(animationDuration)
                    }

                    else -> {}
                }
            }
        }

        // The upstream keeps running for 60 seconds after the last collector leaves, and Loading
        // is the value before anything arrives.
        uiState = merge(latest, uiStateEvents).stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(60_000),
            ProductReviewsUiState.Loading,
        )
    }

    fun loadNextPage() {
        viewModelScope.launch {
            // Error and Loading leave nothing to page from, so no request is sent.
            val state = uiState.value
            when (state) {
                ProductReviewsUiState.Error,
                ProductReviewsUiState.Loading -> return@launch

                is ProductReviewsUiState.Success -> {
                    // After a SubsequentLoadFailed, this turns continuous loading back on before
                    // asking again.
                    if (!state.shouldLoadContinuously) {
                        uiStateEvents.emit(
                            ProductReviewsUiState.Success(
                                state.reviewSummary,
                                state.reviewSearchResult,
                                shouldLoadContinuously = true,
                                state.ratingFilter,
                                state.sorting,
                            )
                        )
                    }
                    // A null lastResult means no page has arrived yet, otherwise a request is sent
                    // only when hasNextPage is true.
                    reviewsHandler?.let { handler ->
                        handler.lastResult.let { previous ->
                            if (previous == null || previous.hasNextPage) {
                                handler.requestFlow.emit(Unit)
                            }
                        }
                    }
                }
            }
        }
    }
}
