/*
 * Holds the state of a product filter dialog: a search result wrapped in UiState, plus one-shot
 * event streams for navigation, page titles, tracking and failures. applyChange loads a result
 * from a URI, and resetAllFilters reloads by the current query and sorting. Both run on
 * viewModelScope, set Loading before the search and then Success, an earlier state or Error. Two
 * mediators derive the category rows and the sorting list from each Success state. Views observe
 * the read-only LiveData fields and call the matching consume method after handling an event.
 */
package de.ralmetra.app.android.ui.search.filter

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.domain.product.PriceInfoFactory
import de.ralmetra.app.android.domain.search.SearchForProducts
import de.ralmetra.app.android.models.search.FacetType
import de.ralmetra.app.android.models.search.ProductsSearchResult
import de.ralmetra.app.android.ui.search.ProductsSearchResultModel
import de.ralmetra.app.android.ui.search.findSelectedSortingName
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.android.ui.shared.controller.lifecycle.getSuccessData
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ProductsFilterViewModel
@Inject
constructor(
    val searchForProducts: SearchForProducts,
    val priceInfoFactory: PriceInfoFactory,
) : ViewModel() {

    // Must be assigned before applyChange gets a Right result, or reading it throws
    // UninitializedPropertyAccessException.
    lateinit var query: String
    // True from the start of a launched applyChange or resetAllFilters until that coroutine ends,
    // including its early returns.
    var isLoading: Boolean = false

    // Starts as null; modelLiveData is the same object typed read-only.
    val stateLiveData = MutableLiveData<UiState<ProductsSearchResultModel, Error>?>()
    val modelLiveData: LiveData<UiState<ProductsSearchResultModel, Error>?> =
        stateLiveData

    // navigateUp sets Triggered and consumeNavigationReaction replaces it with Consumed, so an
    // observer that attaches again does not act twice.
    val navigationEvents = MutableLiveData<StateEvent.DataEvent<NavigationReaction>>()
    val navigationEventsView: LiveData<StateEvent.DataEvent<NavigationReaction>> =
        navigationEvents

    /**
     * The page titles of the dialog, set by the dialog's destination listener.
     */
    val changeTitleEvents = MutableLiveData<StateEvent.DataEvent<NavigationReaction.ChangeTitle>>()

    /**
     * The selected items per facet name, e.g. {"brand": ["A", "B"]}, for the dialog's tracking.
     */
    val filterEvents = MutableLiveData<Map<String, List<String>>>()
    val filterEventsView: LiveData<Map<String, List<String>>> =
        filterEvents

    // applyChange always sets both failure streams together.
    val searchFailedEvents = MutableLiveData<StateEvent.SimpleEvent>()
    val filtersFailedEvents = MutableLiveData<StateEvent.SimpleEvent>()

    val searchFailedEventsView: LiveData<StateEvent.SimpleEvent> =
        searchFailedEvents
    val filtersFailedEventsView: LiveData<StateEvent.SimpleEvent> =
        filtersFailedEvents

    /**
     * The facet shown on the facet page; the page sets it from its arguments.
     */
    val filterFacets = MutableLiveData<ProductsSearchResult.Facet?>()
    val filterFacetsView: LiveData<ProductsSearchResult.Facet?> = filterFacets

    /**
     * The rows of the categories page and of the sorting page.
     */
    val filterSorting = MediatorLiveData<List<ProductsFilterCategoryModel>>()
    // Holds the sortings of the last Success result, while filterSorting holds its category rows.
    val filterPriceTitle = MediatorLiveData<List<ProductsSearchResult.Sorting>>()

    /**
     * A change that is still loading when the dialog is finished is canceled.
     */
    val hasChanges: Boolean
        get() = isLoading

    // Each mediator updates only on Success, so Loading and Error states leave the last categories
    // and sortings in place.
    init {
        filterSorting.addSource(modelLiveData) { state ->
            if (state is UiState.Success) {
                // Categories come from the first CATEGORY facet; a result without one gives an
                // empty list.
                filterSorting.value = ProductsFilterCategoryModel.createModels(
                    state.data.facets.firstOrNull { it.type == FacetType.CATEGORY }?.items.orEmpty(),
                    false
                )
            }
        }

        filterPriceTitle.addSource(modelLiveData) { state ->
            if (state is UiState.Success) {
                filterPriceTitle.value = state.data.sortings
            }
        }
    }

    fun applyChange(uri: Uri?) {
        viewModelScope.launch {
            isLoading = true

            // A missing URI fires both failure events and leaves the state untouched.
            if (uri == null) {
                searchFailedEvents.value = StateEvent.SimpleEvent.Triggered
                filtersFailedEvents.value = StateEvent.SimpleEvent.Triggered
                isLoading = false
                return@launch
            }

            // Kept so a failed search restores what was shown before Loading, e.g. the earlier
            // Success instead of a stuck spinner.
            val previousState = stateLiveData.value
            stateLiveData.value = UiState.Loading(silent = false)
            when (val modelResult = searchForProducts.byUrl(uri)) {
                is Either.Right -> {
                    // The new model keeps the URI, so the next change builds on these filters.
                    val model = ProductsSearchResultModel.create(
                        query = query,
                        uri = uri,
                        result = modelResult.value,
                        priceInfoFactory = priceInfoFactory,
                        allEansInShoppingList = emptyList(),
                    )
                    stateLiveData.value = UiState.Success(model)
                }
                is Either.Left -> {
                    // Restores the earlier state, which may be null if nothing was loaded yet.
                    stateLiveData.value = previousState
                    searchFailedEvents.value = StateEvent.SimpleEvent.Triggered
                    filtersFailedEvents.value = StateEvent.SimpleEvent.Triggered
                }
            }

            isLoading = false
        }
    }

    fun resetAllFilters() {
        viewModelScope.launch {
            isLoading = true

            // Reset needs a Success model for its query; otherwise the state becomes Error.UNKNOWN
            // and no search runs.
            val model = modelLiveData.getSuccessData()

            if (model == null) {
                stateLiveData.value = UiState.Error(Error.UNKNOWN)
                isLoading = false
                return@launch
            }

            stateLiveData.value = UiState.Loading(silent = false)
            // Searches only by query and the selected sorting name, so every facet selection is
            // dropped, and the new model gets a null URI.
            when (val modelResult = searchForProducts.byQuery(model.query, model.findSelectedSortingName())) {
                is Either.Right -> {
                    val updatedModel = ProductsSearchResultModel.create(
                        model.query,
                        null,
                        modelResult.value,
                        priceInfoFactory,
                        emptyList(),
                    )
                    stateLiveData.value = UiState.Success(updatedModel)
                }
                is Either.Left -> {
                    // Unlike applyChange, a failure here replaces the state with Error and fires
                    // no failure events.
                    stateLiveData.value = UiState.Error(Error.RESET_ALL_FILTERS_FAILED)
                }
            }

            isLoading = false
        }
    }

    fun navigateUp() {
        navigationEvents.value = StateEvent.DataEvent.Triggered(
            NavigationReaction.NavigateUp
        )
    }

    fun consumeNavigationReaction() {
        navigationEvents.value = StateEvent.DataEvent.Consumed()
    }

    fun consumeChangeTitle() {
        changeTitleEvents.value = StateEvent.DataEvent.Consumed()
    }

    // An empty map is what the dialog skips, so consuming twice changes nothing.
    fun consumeFiltersEvents() {
        // Also skips a null value, so nothing is set before the first event.
        if (filterEvents.value?.isNotEmpty() == true) filterEvents.value = emptyMap()
    }

    fun consumeSearchFailedEvent() {
        searchFailedEvents.value = StateEvent.SimpleEvent.Consumed
    }

    fun consumeApplyChangeChildFailedEvent() {
        filtersFailedEvents.value = StateEvent.SimpleEvent.Consumed
    }

    // The pages the dialog can show; Facet carries its facet, which may be null.
    sealed interface Page {
        object Root : Page
        object Sorting : Page
        data class Facet(val model: ProductsSearchResult.Facet?) : Page
        object Unknown : Page
    }

    // UNKNOWN covers a reset without a Success model; RESET_ALL_FILTERS_FAILED covers a failed
    // reset search.
    enum class Error {
        UNKNOWN,
        RESET_ALL_FILTERS_FAILED
    }
}
