/*
 * Turns typed search text into suggestion state. Each updateSuggestions call cancels the previous
 * job, so only the latest query publishes its result. A query under two characters publishes an
 * empty, non-failed state without calling GetSuggestions.
 */
package de.ralmetra.app.android.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.domain.search.GetSuggestions
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val getSuggestions: GetSuggestions
) : ViewModel() {

    private val _suggestionsResults = MutableLiveData<SearchSuggestionsUiState>()
    val suggestionsResults: LiveData<SearchSuggestionsUiState> = _suggestionsResults

    private var suggestionsJob: Job? = null

    fun updateSuggestions(query: String) {
        suggestionsJob?.cancel()
        suggestionsJob = viewModelScope.launch {
            if (query.length < 2) {
                _suggestionsResults.value = SearchSuggestionsUiState(false, emptyList())
                return@launch
            }
            // A failure yields isFailure true with no suggestions, and each returned text is
            // paired with this query.
            val suggestionsUiState = getSuggestions.invoke(GetSuggestions.Input.of(query)).fold(
                { SearchSuggestionsUiState(true, emptyList()) },
                { suggestions -> SearchSuggestionsUiState(false, suggestions.map { SearchSuggestionModel(query, it.text) }) }
            )
            _suggestionsResults.value = suggestionsUiState
        }
    }
}
