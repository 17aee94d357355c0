/*
 * Handles the two buttons of the coupon filter dialog, chosen by kind. Kind 0 resets all filters
 * in the view model. Any other kind closes the dialog and returns the search settings first when
 * they differ from those it opened with.
 */
package de.ralmetra.app.android.ui.search.filter

import android.view.View
import androidx.navigation.fragment.NavHostFragment

class CouponsFilterClickListener(
    private val fragment: CouponsFilterDialogFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.viewModel.resetAllFilters()

            else -> {
                // Sending nothing for unchanged settings spares the caller a reload with identical
                // settings.
                if (fragment.navArgs.searchSettings != fragment.viewModel.searchSettings) {
                    CouponsFilterDialogFragment.SearchSettingsChange.sendResult(
                        fragment,
                        CouponsFilterDialogFragment.SearchSettingsChange.Details(
                            fragment.viewModel.searchSettings
                        )
                    )
                }

                // Runs whether or not a result was sent.
                NavHostFragment.findNavController(fragment).navigateUp()
            }
        }
    }
}
