/*
 * Builds a composable slot with one zero-padding text button and an uppercased resource label; one
 * click fires the details callback first, then the track-parcel callback.
 */
package de.ralmetra.designsystem.orderhistory

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.ralmetra.android.ui.designsystem.RsmTextButton
import de.ralmetra.designsystem.R

/**
 * Only captures the two callbacks; nothing is drawn until the returned lambda is composed.
 */
internal fun OrderCardLambda(
    onSeeDetailsClick: () -> Unit,
    onTrackParcelClick: () -> Unit,
): @Composable () -> Unit = {
    RsmTextButton(
        text = stringResource(R.string.orderdetails_screen_parcel_status_cta).uppercase(),
        onClick = {
            onSeeDetailsClick()
            onTrackParcelClick()
        },
        padding = PaddingValues(0.dp),
    )
}
