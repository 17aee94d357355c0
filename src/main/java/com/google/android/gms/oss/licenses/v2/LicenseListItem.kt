/*
 * Renders one row of a lazy license list: the name at the given index, clickable across the full
 * width, with a divider under every row but the last. Because LicenseItem is an extension on
 * LazyItemScope, the owner calls it from a lazy list item block, and a tap reports its index
 * through onItemClick.
 */
package com.google.android.gms.oss.licenses.v2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.oss_licenses.License

class LicenseListItem(
    private val licenses: List<License>,
    val onItemClick: (Int) -> Unit,
    private val uiState: LicenseState
) {
    @Composable
    fun LazyItemScope.LicenseItem(index: Int) {
        val license = licenses[index]
        val licenseName = license.name
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = licenseName,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .clickable { onItemClick(index) }
                    .padding(16.dp),
                style = MaterialTheme.typography.bodyLarge
            )
            // Compares against the loaded state's list, not the licenses field; e.g. with three
            // licenses, rows 0 and 1 get a divider and row 2 (lastIndex) does not.
            if (index < (uiState as LoadedState).licenses.lastIndex) {
                HorizontalDivider()
            }
        }
    }
}
