package de.ralmetra.app.android.ui.shared.view

import de.ralmetra.app.android.ui.splash.ShoppingOnboardingFragment

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Opens the onboarding sheet fully expanded as soon as its dialog shows.
 */
class OnboardingDialogShowListener(
    private val fragment: ShoppingOnboardingFragment,
    private val dialog: DialogInterface,
) : DialogInterface.OnShowListener {

    override fun onShow(shownDialog: DialogInterface?) {
        // Only a bottom sheet dialog holds the sheet view; another dialog is left as it is.
        val sheet = (dialog as? BottomSheetDialog)
            ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        if (!fragment.isAdded) return
        BottomSheetBehavior.from(sheet).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
    }
}
