package de.ralmetra.app.android.ui.stores

import android.view.View
import de.ralmetra.app.android.ui.shared.view.RalmetraBottomSheetBehavior

/**
 * Holds a [View], a [label] and the [RalmetraBottomSheetBehavior] they belong to.
 */
internal class DragBlockerHelper {

    /**
     * All three fields start null and are mutable, and nothing in this class sets them.
     */
    var view: View? = null

    var label: String? = null

    var behavior: RalmetraBottomSheetBehavior<*>? = null
}
