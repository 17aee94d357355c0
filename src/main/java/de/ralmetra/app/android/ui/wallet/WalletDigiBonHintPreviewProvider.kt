/*
 * Supplies true and then false, so the hint preview renders both variants.
 */
package de.ralmetra.app.android.ui.wallet

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

private class WalletDigiBonHintPreviewProvider : PreviewParameterProvider<Boolean> {
    override val values: Sequence<Boolean>
        get() = sequenceOf(true, false)
}
