/*
 * Reports accordion panels opening and closing on a landing page as named events, each carrying
 * the page and the panel title.
 */
package de.ralmetra.app.android.ui.landingpage

import de.ralmetra.designsystem.core.molecule.AccordionPanelTrackingBehavior
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.event.buildEvent

internal class LandingPageAccordionPanelTrackingBehavior(
    private val page: String,
    private val tracking: Tracking,
) : AccordionPanelTrackingBehavior {
    /**
     * The page is fixed per instance, so one behavior serves every panel of a page and only the
     * title tells them apart.
     */
    override fun trackExpand(title: String) {
        tracking.track(
            buildEvent("lp_accordionExpanded") {
                putString("page", page)
                putString("title", title)
            },
        )
    }

    override fun trackCollapse(title: String) {
        tracking.track(
            buildEvent("lp_accordionClosed") {
                putString("page", page)
                putString("title", title)
            },
        )
    }
}
