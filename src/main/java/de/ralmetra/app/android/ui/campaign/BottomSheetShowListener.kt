/*
 * Prepares a bottom sheet dialog at the moment it is shown, taking one of two paths by mode. Both
 * paths look up the Material design_bottom_sheet frame in the dialog and do nothing further if it
 * is absent. Mode 0 attaches an insets listener to the subscribe fragment's binding root. Any
 * other mode sizes a fullscreen sheet, then expands its behavior, stops it sliding while at the
 * top and hands the behavior to the fragment.
 */
package de.ralmetra.app.android.ui.campaign

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import androidx.compose.material.g_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import de.ralmetra.app.android.ui.dorrilia.DorriLiaLambda
import de.ralmetra.app.android.ui.shared.forFragment
import de.ralmetra.app.android.ui.shared.view.FullscreenBottomSheetDialogFragment
import de.ralmetra.app.android.ui.shared.view.RalmetraBottomSheetBehavior
import de.ralmetra.app.android.ui.view.setInsetsListener
import de.ralmetra.logging.Monitor
import de.ralmetra.toolbox.android.content.displayMetrics

/**
 * The fragment's type must match mode, CampaignSubscribeDialogFragment for 0 and
 * FullscreenBottomSheetDialogFragment otherwise, or the casts in onShow throw ClassCastException.
 */
class BottomSheetShowListener(
    private val dialog: Dialog,
    private val fragment: BottomSheetDialogFragment,
    private val mode: Int
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        if (mode == 0) {
            val subscribeFragment = fragment as CampaignSubscribeDialogFragment
            with(CampaignSubscribeDialogFragment) {
                dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                    ?.let { bottomSheet ->
                        try {
                            val container = subscribeFragment.mBinding.root
                            container.setInsetsListener(false, DorriLiaLambda(4, bottomSheet, container))
                        } catch (e: Exception) {
                            // A failure while reading the binding is recorded to Crashlytics
                            // instead of escaping the show callback.
                            // (The decompiled custom-keys builder it also passed is not in the tree.)
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
            }
        } else {
            // This cast runs before the sheet lookup, so a mismatched fragment throws even when
            // the dialog has no sheet view.
            val sheet = fragment as FullscreenBottomSheetDialogFragment
            val bottomSheet = dialog.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            bottomSheet?.let {
                // This cast throws if the sheet's behavior is not a RalmetraBottomSheetBehavior.
                val behavior = BottomSheetBehavior.from(it) as RalmetraBottomSheetBehavior<View>
                try {
                    // A missing applicationInfo counts as target 0, which selects the fixed-height
                    // path.
                    val targetSdkVersion = dialog.context.applicationInfo?.targetSdkVersion ?: 0
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM &&
                        targetSdkVersion >= Build.VERSION_CODES.VANILLA_ICE_CREAM
                    ) {
                        // From Android 15 with targetSdk 35 the sheet is sized through an insets listener.
                        it.setInsetsListener(false, g_2(it, sheet, dialog, 9))
                    } else {
                        val root = sheet.createViewBinding().root
                        val layoutParams = root.layoutParams.apply {
                            // Leaves a 40 dp gap at the top: on a 2400 px screen where 40 dp is
                            // 120 px, the root gets 2280 px.
                            height = dialog.context.displayMetrics().heightPixels -
                                sheet.forFragment().dpToPx(40)
                        }
                        // Assigning the params back makes the view apply the new height on its
                        // next layout.
                        root.layoutParams = layoutParams
                    }

                    behavior.apply {
                        disableSlideWhenOnTop = true
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                    // Called last, so the fragment receives the behavior already expanded with top
                    // sliding disabled.
                    sheet.configureBehavior(behavior)
                } catch (e: IllegalStateException) {
                    // Only IllegalStateException is caught here; any other exception, including a
                    // failed behavior cast made before the try, escapes onShow.
                    Monitor.log(
                        Monitor.Scope.Undefined,
                        Monitor.Level.WARN,
                        "Trying to access binding when view is null.",
                        e,
                        {}
                    )
                }
            }
        }
    }

}
