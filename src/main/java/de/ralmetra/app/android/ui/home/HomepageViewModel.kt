/*
 * Supplies the homepage's page stream and reload to BasePageViewModel, and drives search
 * suggestions from a query flow that the UI writes to. Each query change maps to a new suggestions
 * state, which is shared while collected and kept for 5 seconds after the last collector leaves.
 * Tab reselection travels through a channel to the screen as one-off events.
 */
package de.ralmetra.app.android.ui.home

import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.domain.search.GetSuggestions
import de.ralmetra.app.android.ui.search.SearchSuggestionModel
import de.ralmetra.app.feature.campaign.CampaignRepository
import de.ralmetra.app.feature.pages.PagesRepository
import de.ralmetra.app.feature.pages.ui.BasePageViewModel
import de.ralmetra.app.feature.pages.ui.PageViewModelAdapter
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

@HiltViewModel
internal class HomepageViewModel @Inject constructor(
    private val suggestionsUseCase: GetSuggestions,
    private val repository: PagesRepository,
    adapter: PageViewModelAdapter,
    campaignRepository: CampaignRepository,
) : BasePageViewModel(adapter, campaignRepository) {
    /**
     * This flow is public and mutable, and HomepageScreenContent resets it to "". searchQuery is a
     * read-only view of the same flow.
     */
    val searchQueryFlow = MutableStateFlow("")
    val searchQuery: StateFlow<String> = searchQueryFlow

    /**
     * Channel() is a rendezvous channel, so each send waits until a collector receives it.
     * receiveAsFlow hands each event to one collector only.
     */
    private val reselectChannel = Channel<Unit>()
    val reselectEvents = reselectChannel.receiveAsFlow()

    // Suggestions are only requested once the query has at least two characters.
    val suggestionsState: StateFlow<SearchSuggestionsUiState> = searchQueryFlow
        .mapLatest { query ->
            if (query.length < 2) {
                SearchSuggestionsUiState(isFailure = false, suggestions = persistentListOf())
            } else {
                // mapLatest cancels this lookup when a newer query arrives. A Left result becomes
                // a failure with no suggestions, and each Right item's text is paired with the
                // query.
                suggestionsUseCase(GetSuggestions.Input.of(query))
                    .fold(
                        ifLeft = {
                            SearchSuggestionsUiState(isFailure = true, suggestions = persistentListOf())
                        },
                        ifRight = { items ->
                            SearchSuggestionsUiState(
                                isFailure = false,
                                suggestions = items.map { SearchSuggestionModel(query, it.text) }.toImmutableList(),
                            )
                        },
                    )
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = SearchSuggestionsUiState(isFailure = false, suggestions = persistentListOf()),
        )

    /**
     * Pages come straight from the repository's observed stream.
     */
    override fun createUiState() = repository.observePages()

    override fun reload() {
        repository.refresh()
    }

    fun onReselect() {
        // The send runs in a coroutine so onReselect returns at once, even though send waits for
        // the screen to collect.
        viewModelScope.launch {
            reselectChannel.send(Unit)
        }
    }
}
