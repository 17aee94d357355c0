/*
 * Shows the text of one license, chosen by index into the view model's loaded list, inside a
 * scaffold with a top bar. The state flow is collected as Compose state and the selected license
 * is derived from it. A launched effect then fetches that license's text into remembered state.
 * The body shows a spinner, an error message or the scrollable text.
 */
package com.google.android.gms.oss.licenses.v2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.oss.licenses.R

@Composable
fun LicensesScreen(
    licenseIndex: Int,
    viewModel: LicensesViewModel,
    onNavigationIconClick: () -> Unit
) {
    val uiState by viewModel.state.collectAsState()
    // Not keyed on the license, so text set for one license stays until the effect for the next
    // one assigns its own.
    val licenseText = remember { mutableStateOf<String?>(null) }
    // Null while loading, on error, or when the index is out of range, since getOrNull returns
    // null instead of throwing; e.g. index 5 with three licenses yields null.
    val license = (uiState as? LoadedState)?.licenses?.getOrNull(licenseIndex)
    // Loads the text of the selected license whenever the selection changes.
    LaunchedEffect(license) {
        if (license != null) {
            licenseText.value = viewModel.loadLicenseText(license)
        }
    }

    Scaffold(
        topBar = {
            DetailAppBarLambda(license, onNavigationIconClick).invoke(currentComposer, 0)
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
        ) {
            if (license == null) {
                // A null license in any state but loading, such as an error or an out-of-range
                // index on a loaded list, falls through to the error message.
                if (uiState is LoadingState) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                } else {
                    Text(
                        text = stringResource(R.string.license_content_error),
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            } else {
                val text = licenseText.value
                // Null until loadLicenseText returns for the selected license.
                if (text == null) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                } else {
                    Text(
                        text = text,
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(16.dp)
                    )
                }
            }
        }
    }
}
