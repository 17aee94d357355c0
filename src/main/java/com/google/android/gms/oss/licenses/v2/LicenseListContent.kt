/*
 * Renders the license list screen for a list key. It gives ListScreen the view model, the title,
 * the license flag and two callbacks: a back action built from the activity and an item-click
 * action built from the shared detail-key list. Both callbacks are kept in consecutive remembered
 * slots of the composer, so recompositions hand ListScreen the same instances unless the activity
 * changes.
 */
package com.google.android.gms.oss.licenses.v2

import android.app.Activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class LicenseListContent(
    private val viewModel: LicensesViewModel,
    private val title: String?,
    private val activity: Activity,
    private val hasLicenses: Boolean,
    private val items: SnapshotStateList<LicenseDetailKey>
) : Function3<LicenseListKey, Composer, Int, Unit> {
    // ListScreen is called through this composable lambda, which takes the composer and the
    // changed flags from invoke.
    private val listScreen: @Composable (LicensesViewModel, String?, () -> Unit, (Int) -> Unit, Boolean) -> Unit =
        { viewModel, title, onBack, onItemClick, hasLicenses ->
            LicenseListScreen.ListScreen(viewModel, title, onBack, onItemClick, hasLicenses)
        }

    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        key: LicenseListKey,
        composer: Composer,
        changedFlags: Int
    ) {
        // Skips the content when nothing changed and recomposition is not forced.
        if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
            // A different activity instance forces a new back callback, so the callback never
            // keeps hold of an older activity.
            val changed = composer.changedInstance(activity)
            var rememberedValue = composer.rememberedValue()
            if (changed || rememberedValue === Composer.Empty) {
                rememberedValue = ActivityFinishCallback(activity)
                composer.updateRememberedValue(rememberedValue)
            }
            val onBack = rememberedValue as () -> Unit
            // This read takes the next remembered slot after the back callback, so the two reads
            // must keep this order on every composition or each would receive the other's value.
            var rememberedItemClick = composer.rememberedValue()
            // Created only once, since items is fixed for the life of this instance.
            if (rememberedItemClick === Composer.Empty) {
                rememberedItemClick = ItemClickCallback(items)
                composer.updateRememberedValue(rememberedItemClick)
            }
            val onItemClick = rememberedItemClick as (Int) -> Unit
            (listScreen as ComposableLambda)
                .invoke(viewModel, title, onBack, onItemClick, hasLicenses, composer, 3072)
        } else {
            // Keeps the list's previous output without calling ListScreen.
            composer.skipToGroupEnd()
        }
    }
}
