/*
 * Renders the detail screen for one license key inside a composition. It passes LicensesScreen the
 * key's index, the view model and a back action. The back action calls LicenseContent.navigateBack
 * on the shared expanded-items list. It is created once and kept in the composer's remembered
 * slot, so later recompositions reuse the same instance.
 */
package com.google.android.gms.oss.licenses.v2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class LicenseItemContent(
    private val viewModel: LicensesViewModel,
    private val expandedItems: SnapshotStateList<LicenseDetailKey>
) : Function3<LicenseDetailKey, Composer, Int, Unit> {

    // LicensesScreen is called through this composable lambda, which takes the composer and the
    // changed flags from invoke.
    private val detailScreen: @Composable (Int, LicensesViewModel, () -> Unit) -> Unit =
        { index, viewModel, onBack -> LicensesScreen(index, viewModel, onBack) }

    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(key: LicenseDetailKey, composer: Composer, changed: Int) {
        var changedFlags = changed
        if ((changedFlags and 6) == 0) {
            // When changed says nothing about the key, composer.changed(key) decides whether 4 or
            // 2 is added, and the skip test below reads the result.
            changedFlags = changedFlags or (if (composer.changed(key)) 4 else 2)
        }
        // Skips the content when nothing changed and recomposition is not forced.
        if (composer.shouldExecute((changedFlags and 0x13) != 18, changedFlags and 1)) {
            val index = key.index
            var rememberedValue = composer.rememberedValue()
            // Composer.Empty means this slot holds no stored value yet, as on the first
            // composition.
            if (rememberedValue === Composer.Empty) {
                val onBack = { LicenseContent.navigateBack(expandedItems) }
                composer.updateRememberedValue(onBack)
                rememberedValue = onBack
            }
            (detailScreen as ComposableLambda)
                .invoke(index, viewModel, rememberedValue as () -> Unit, composer, 384)
        } else {
            // Leaves the earlier output of this group in place without calling LicensesScreen.
            composer.skipToGroupEnd()
        }
    }
}
