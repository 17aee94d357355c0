/*
 * Base for bottom-sheet fragments that, once the view exists, sets the dialog's show listener,
 * routes back navigation and applies the outline. On Android 13 and later, a back callback is
 * registered on the dialog's dispatcher; earlier versions get a key listener instead. When the
 * fragment has no dialog, only the outline is applied.
 */
package de.ralmetra.app.android.ui.shared.view

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.ralmetra.app.android.ui.campaign.BottomSheetShowListener
import de.ralmetra.app.android.ui.shared.applyOutline

/**
 * Bottom sheet dialog fragment.
 *
 * You can override [configureBehavior] to customize the behavior.
 */
abstract class FullscreenBottomSheetDialogFragment(contentLayoutId: Int) :
    BottomSheetDialogFragment(contentLayoutId) {

    /**
     * When set, a back gesture on Android 13+ calls its handleOnBackPressed directly instead of
     * dismissing the sheet.
     */
    var onBackPressedCallback: OnBackPressedCallback? = null

    abstract fun createViewBinding(): ViewBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.apply {
            setOnShowListener(
                BottomSheetShowListener(
                    dialog = this,
                    fragment = this@FullscreenBottomSheetDialogFragment,
                    mode = 1,
                ),
            )

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                onBackInvokedDispatcher.registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    OnBackInvokedCallback {
                        // handleOnBackPressed returns Unit, which is never null, so dismiss runs
                        // only when no callback is set.
                        onBackPressedCallback?.handleOnBackPressed()
                            ?: this@FullscreenBottomSheetDialogFragment.dismiss()
                    },
                )
            } else {
                setOnKeyListener(FullscreenBackKeyListener(fragment = this@FullscreenBottomSheetDialogFragment))
            }
        }

        applyOutline()
    }

    /**
     * Empty by default; subclasses override it to adjust the sheet's behavior.
     */
    open fun configureBehavior(behavior: RalmetraBottomSheetBehavior<View>) {
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
