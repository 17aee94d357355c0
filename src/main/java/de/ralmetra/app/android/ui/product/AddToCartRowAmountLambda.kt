/*
 * Stores each amount reported by a two-argument callback into a shared Compose integer state.
 */
package de.ralmetra.app.android.ui.product

import androidx.compose.runtime.MutableIntState

private class AddToCartRowAmountLambda(
    private val amountState: MutableIntState,
) : (Int, Int) -> Unit {
    /**
     * Writing the state triggers recomposition of any reader.
     */
    override fun invoke(index: Int, value: Int) {
        amountState.intValue = value
    }
}
