package de.ralmetra.app.android.ui.cart

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import de.ralmetra.designsystem.RsmTheme
import de.ralmetra.toolbox.android.content.displayMetrics
import kotlinx.collections.immutable.ImmutableList

/**
 * The accepted payment methods' logos, each at most a quarter of the screen wide (the compiled
 * CartComposeLambda type 1 measures it so). A tap on the logos opens the checkout.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun CartPaymentMethods(
    paymentCardLogos: ImmutableList<String>,
    onPaymentClickListener: () -> Unit,
) {
    val context = LocalContext.current
    // A screen 1080 px wide gives 270 px; remembered until the context changes.
    val maxWidthPx = remember(context) { context.displayMetrics().widthPixels / 4 }
    val maxWidth = with(LocalDensity.current) { maxWidthPx.toDp() }
    RsmTheme {
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onPaymentClickListener)
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            paymentCardLogos.forEach { logoUrl ->
                AsyncImage(
                    model = logoUrl,
                    contentDescription = null,
                    modifier = Modifier.widthIn(max = maxWidth),
                )
            }
        }
    }
}
