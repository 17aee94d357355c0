package de.ralmetra.app.android.ui.shared

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity

/**
 * Returns the activity's content root, which is the parent of the layout set with setContentView.
 */
fun FragmentActivity.getContentView(): ViewGroup {
    return window.decorView.findViewById<ViewGroup>(android.R.id.content)!!
}
