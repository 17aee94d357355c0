package de.ralmetra.designsystem.core.molecule

/**
 * Emits tracking events for an expansion panel; the id is the panel's title.
 */
interface ExpansionPanelTrackingBehaviour {
    fun trackExpanded(id: String?)

    fun trackCollapsed(id: String?)
}

/**
 * The default when no screen provides a behaviour: nothing is tracked.
 */
class ExpansionPanelNoOpTrackingBehaviour : ExpansionPanelTrackingBehaviour {
    override fun trackExpanded(id: String?) {}

    override fun trackCollapsed(id: String?) {}
}
