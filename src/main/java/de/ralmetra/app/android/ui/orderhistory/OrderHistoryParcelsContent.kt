/*
 * Wraps the parcels view in the app theme, built with the given TimeProvider, and in a Surface.
 * The view model's state is collected with lifecycle awareness, so it is only gathered while the
 * lifecycle is at least started. Each new value triggers recomposition and is handed, with the
 * callbacks unchanged, to the OrderHistoryParcelsContent overload that takes a state value.
 */
package de.ralmetra.app.android.ui.orderhistory

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.ralmetra.app.android.models.orderhistory.LegalNote
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.designsystem.RsmTheme
import de.ralmetra.toolbox.datetime.TimeProvider

@Composable
fun OrderHistoryParcelsContent(
    timeProvider: TimeProvider,
    viewModel: OrderHistoryParcelsViewModel,
    onProductClick: (ProductEan) -> Unit,
    onLegalNoteClick: (LegalNote.Type, ProductEan) -> Unit,
    onRetryClick: () -> Unit,
) {
    RsmTheme(timeProvider) {
        Surface {
            val state by viewModel.state.collectAsStateWithLifecycle()

            OrderHistoryParcelsContent(
                state = state,
                onRetryClick = onRetryClick,
                onProductClick = onProductClick,
                onLegalNoteClick = onLegalNoteClick,
            )
        }
    }
}
