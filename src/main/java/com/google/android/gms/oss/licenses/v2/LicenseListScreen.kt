/*
 * Renders the licence list from the view model's state flow inside a Material scaffold. While
 * hasLicenses is true, an effect tied to the view model starts the load. The body then picks one
 * of four outcomes: the no-licences text, the loaded rows, the error message, or a spinner. Row
 * clicks go to onItemClick with the row's index. The back icon calls onBack.
 */
package com.google.android.gms.oss.licenses.v2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.google.android.gms.oss.licenses.R

/** The list of the libraries whose licences the app carries. */
object LicenseListScreen {
    /**
     * Shows the title bar with a back button and the list as the view model loads it. Without
     * the licence files (hasLicenses false) it shows no_licenses_available and loads nothing.
     */
    @JvmStatic
    @Composable
    fun ListScreen(
        viewModel: LicensesViewModel,
        title: String?,
        onBack: () -> Unit,
        onItemClick: (Int) -> Unit,
        hasLicenses: Boolean = true,
    ) {
        // Each value the state flow emits recomposes the screen.
        val uiState by viewModel.state.collectAsState()
        if (hasLicenses) {
            // The effect is keyed on the view model, so it runs once per view model and not on
            // every recomposition. It is cancelled if hasLicenses turns false and the call leaves
            // the composition.
            LaunchedEffect(viewModel, RefreshLicensesLambda(viewModel))
        }
        // The title and the back icon are built by lambda classes, which are invoked with the
        // current composer through the LicenseComposables wrappers.
        Scaffold(
            topBar = {
                LicenseComposables.TopAppBar(
                    title = { ListTitleTextLambda(title).invoke(currentComposer, 0) },
                    navigationIcon = { ListNavigationIconLambda(onBack).invoke(currentComposer, 0) },
                )
            }
        ) { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding).fillMaxSize()) {
                // A local copy lets the is-checks below smart-cast, which the delegated uiState
                // property does not allow.
                val state = uiState
                // hasLicenses is checked first, so a false value shows the no-licences text
                // whatever the state holds.
                when {
                    !hasLicenses -> Text(
                        text = stringResource(R.string.no_licenses_available),
                        modifier = Modifier.align(Alignment.Center)
                    )
                    state is LoadedState -> {
                        // The row builder is made again on each recomposition, from the loaded
                        // licences and the click callback.
                        val listItem = LicenseListItem(state.licenses, onItemClick, state)
                        LazyColumn(modifier = Modifier.fillMaxSize()) {
                            // Rows are created by index, one per licence, as they scroll into
                            // view.
                            items(state.licenses.size) { index ->
                                with(listItem) { LicenseItem(index) }
                            }
                        }
                    }
                    // Any state other than loaded or error, loading included, falls through to the
                    // centred spinner.
                    state is ErrorState -> Text(
                        text = state.message,
                        modifier = Modifier.align(Alignment.Center)
                    )
                    else -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }
        }
    }
}
