/*
 * Compose parts of the homepage search: an input field that owns its typed text and forwards
 * edits, searches and expansion changes to the caller, and a scrolling list of suggestions under
 * it. The text lives in saved state inside RsmSearchBar, so the caller learns of it only through
 * the callbacks. The suggestion list is drawn from a SearchSuggestionsUiState, with an error row
 * when the request failed and one tappable row per suggestion. SearchBarTags puts a separate test
 * tag on the container, the background and the input, so tests can reach each layer.
 */
package de.ralmetra.app.android.ui.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.ralmetra.app.android.R
import de.ralmetra.designsystem.util.testTag

/** Test tags of the search bar's parts: its container, its background and its input field. */
data class SearchBarTags(
    val container: String,
    val background: String,
    val inputField: String,
)

/**
 * The homepage's search input (written from HomepageSearchOverlay's call). The caller hands in no
 * text, so the bar keeps the typed text itself and reports each change through [onQueryChange].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RsmSearchBar(
    modifier: Modifier,
    leadingButton: @Composable () -> Unit,
    onQueryChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    enabled: Boolean,
    placeholder: @Composable () -> Unit,
    tags: SearchBarTags,
    focusRequester: FocusRequester,
) {
    /**
     * rememberSaveable keeps the typed text through configuration changes and restored state; on
     * first composition it starts empty.
     */
    var query by rememberSaveable { mutableStateOf("") }
    Box(modifier = modifier.testTag(tags.container)) {
        Box(modifier = Modifier.fillMaxWidth().testTag(tags.background)) {
            // Each edit is written to the local state before the caller is told, because
            // InputField only shows the query it is given, so without that write the typed
            // character would not appear.
            SearchBarDefaults.InputField(
                query = query,
                onQueryChange = {
                    query = it
                    onQueryChange(it)
                },
                onSearch = onSearch,
                expanded = expanded,
                onExpandedChange = onExpandedChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .testTag(tags.inputField),
                enabled = enabled,
                placeholder = placeholder,
                leadingIcon = leadingButton,
            )
        }
    }
}

/**
 * The suggestions below the homepage's search bar (written from HomepageSearchOverlay's calls):
 * one line each, a tap searches the suggested text; a failed request shows the general error.
 */
@Composable
fun SearchSuggestionsOverlay(
    query: String,
    onSuggestionClick: (query: String) -> Unit,
    state: SearchSuggestionsUiState,
) {
    // navigationBarsPadding keeps the last rows clear of the system navigation bar.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding(),
    ) {
        // On failure the error row comes first, and any suggestions still in the state follow
        // below it.
        if (state.isFailure) {
            item {
                Text(
                    text = stringResource(R.string.error_general),
                    color = MaterialTheme.colorScheme.error,
                    modifier = Modifier.padding(16.dp),
                )
            }
        }
        // A tap hands on that suggestion's own value, not the typed query. An empty list adds no
        // rows.
        items(state.suggestions) { suggestion ->
            Text(
                text = suggestion.value,
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onSuggestionClick(suggestion.value) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
    }
}
