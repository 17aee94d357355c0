package com.google.android.gms.oss.licenses.v2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class LicenseItemContent(
    private val viewModel: LicensesViewModel,
    private val expandedItems: SnapshotStateList<LicenseDetailKey>
) : Function3<LicenseDetailKey, Composer, Int, Unit> {

    override fun invoke(key: LicenseDetailKey, comp: Composer, i: Int) {
        var changedFlags = i
        // When bits 6 carry no change state for key, it is compared here and the result is
        // recorded in changedFlags.
        if ((changedFlags and 6) == 0) {
            changedFlags = changedFlags or (if (comp.changed(key)) 4 else 2)
        }
        // Skips the content when nothing changed and recomposition is not forced.
        if (comp.p(changedFlags and 1, (changedFlags and 0x13) != 18)) {
            val index = key.index
            // The back callback is remembered once and stays bound to the first expandedItems
            // list.
            var rememberedValue = comp.rememberedValue()
            if (rememberedValue === Composer.Empty) {
                val function = { LicenseContent.navigateBack(expandedItems) }
                comp.updateRememberedValue(function)
                rememberedValue = function
            }
            LicensesScreen(index, viewModel, rememberedValue as Function0<*>, comp, 384, 0)
        } else {
            comp.skipToGroupEnd()
        }
    }
}
