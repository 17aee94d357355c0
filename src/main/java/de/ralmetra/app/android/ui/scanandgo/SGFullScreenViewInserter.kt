package de.ralmetra.app.android.ui.scanandgo

import android.view.View
import android.view.ViewGroup
import com.lorrilix.core.main.ViewInserter

/**
 * Adds the scan & go core's full-screen views (no-barcode search, dialogs) over the whole
 * SGMainActivity, filling its root in both directions.
 */
class SGFullScreenViewInserter(private val activity: SGMainActivity) : ViewInserter {

    override fun insertView(view: View) {
        activity.rootView.addView(
            view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
    }
}
