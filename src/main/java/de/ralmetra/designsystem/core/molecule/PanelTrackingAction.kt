/*
 * Reports a panel toggle to one of two tracking behaviors, picked by the integer: 0 uses the
 * accordion behavior, and any other value uses the expansion panel behavior. `expanded` is the
 * state before the toggle, so true records a collapse and false records an expand.
 */
package de.ralmetra.designsystem.core.molecule

class PanelTrackingAction(
    private val title: String,
    private val kotlinClass: Int,
    private val expanded: Boolean,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kotlinClass) {
            0 -> {
                p1 as AccordionPanelTrackingBehavior

                if (expanded) {
                    p1.trackCollapse(title)
                } else {
                    p1.trackExpand(title)
                }
            }

            else -> {
                p1 as ExpansionPanelTrackingBehaviour
                val trackingBehaviour = LocalExpansionPanelTrackingBehaviour

                if (expanded) {
                    p1.trackCollapsed(title)
                } else {
                    p1.trackExpanded(title)
                }
            }
        }
    }
}
