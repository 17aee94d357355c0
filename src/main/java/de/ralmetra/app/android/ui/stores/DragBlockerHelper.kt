package de.ralmetra.app.android.ui.stores

import android.view.View
import de.ralmetra.app.android.ui.shared.view.RalmetraBottomSheetBehavior

/**
 * Holds a [View], a [label] and the [RalmetraBottomSheetBehavior] they belong to.
 */
internal class DragBlockerHelper {

    /**
     * All three fields start null; attach and configureBehavior set them.
     */
    var view: View? = null

    var label: String? = null

    var behavior: RalmetraBottomSheetBehavior<*>? = null

    /**
     * Keeps the sheet's behavior; an attached view takes the drags from then on.
     */
    fun configureBehavior(behavior: RalmetraBottomSheetBehavior<*>) {
        this.behavior = behavior
        behavior.scrollingChild = view
    }

    /**
     * Registers under [label] the view (a map sheet, a web view) whose drags must not drag the
     * sheet; a null view detaches it. A detach under another label than the attached one is
     * ignored, so a screen leaving after the next one attached keeps the next one's view.
     */
    fun attach(label: String, view: View?) {
        if (view == null && this.label != null && this.label != label) return
        this.label = label
        this.view = view
        behavior?.scrollingChild = view
    }
}
