/*
 * Navigates up using the NavController found from the clicked view.
 */
package de.ralmetra.app.android.ui.wallet

import android.view.View
import androidx.navigation.findNavController

class NavigateUpClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        view.findNavController().navigateUp()
    }
}
