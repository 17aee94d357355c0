/*
 * Handles clicks on the delete-account screen by type: 1 moves the pager one page forward, and
 * every other value, including 0 and 2, goes through the back-press dispatcher.
 */
package de.ralmetra.app.android.ui.profile

import android.view.View

/** Click handler of [DeleteAccountActivity]; [type] selects the action. */
class DeleteAccountClickListener(
    private val activity: DeleteAccountActivity,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()

            1 -> activity.binding.pager.currentItem += 1

            2 -> activity.onBackPressedDispatcher.onBackPressed()

            else -> activity.onBackPressedDispatcher.onBackPressed()

        }
    }
}
