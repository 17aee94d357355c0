/*
 * Renders a tappable, raised card that shows either a register hint or a scan hint, depending on
 * the registered flag. That one flag picks the title, the body text and the callback that a tap
 * fires, so all three always belong to the same variant.
 */
package de.ralmetra.app.android.ui.wallet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.ralmetra.android.ui.designsystem.RsmCard
import de.ralmetra.android.ui.designsystem.RsmCardDefaults
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.designsystem.RsmTypography

@Composable
fun WalletDigiBonHint(
    registered: Boolean,
    onRegister: () -> Unit,
    onGoToReceipts: () -> Unit,
    modifier: Modifier,
) {
    // When registered is true, the register title and text are used. When it is false, the scan
    // ones are used.
    val title = if (registered) {
        stringResource(de.ralmetra.app.android.R.string.wallet_digibon_hint_title_register)
    } else {
        stringResource(de.ralmetra.app.android.R.string.wallet_digibon_hint_title_scan)
    }

    val text = if (registered) {
        stringResource(de.ralmetra.app.android.R.string.wallet_digibon_hint_text_register)
    } else {
        stringResource(de.ralmetra.app.android.R.string.wallet_digibon_hint_text_scan)
    }

    RsmCard(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = if (registered) onRegister else onGoToReceipts),
        colors = RsmCardDefaults.cardColors(containerColor = RsmColor.Blush),
        elevation = RsmCardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 14.dp, top = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                text = title,
                style = RsmTypography.ProductSmall.Bold,
            )

            Text(
                text = text,
                style = RsmTypography.Description.Default,
            )
        }
    }
}
