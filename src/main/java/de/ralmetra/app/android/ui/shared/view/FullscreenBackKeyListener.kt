package de.ralmetra.app.android.ui.shared.view

import android.content.DialogInterface
import android.view.KeyEvent

class FullscreenBackKeyListener(
    private val fragment: FullscreenBottomSheetDialogFragment
) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface, keyCode: Int, keyEvent: KeyEvent): Boolean {
        val action = keyEvent.action

        // Only the key-up is handled; the key-down returns false, so one press acts once.
        if (keyCode == KeyEvent.KEYCODE_BACK && action == KeyEvent.ACTION_UP) {
            val callback = fragment.onBackPressedCallback
            when {
                // if callback exists but is enabled, let it handle back press
                callback != null && callback.isEnabled -> {
                    callback.handleOnBackPressed()
                    return true
                }
                // if callback exists but is disabled, or if there is no callback,
                // perform default behavior of dismissing the fragment from the screen and
                // consume the event.
                else -> fragment.dismiss()
            }

            // Both branches consume the key-up.
            return true
        }

        return false
    }
}
