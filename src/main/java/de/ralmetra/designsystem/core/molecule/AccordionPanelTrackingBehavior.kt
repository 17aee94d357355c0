package de.ralmetra.designsystem.core.molecule

/**
 * Emits tracking events for an [AccordionPanel].
 */
interface AccordionPanelTrackingBehavior {
    /** Tracks that the panel with the given title was expanded. */
    fun trackExpand(title: String)

    /** Tracks that the panel with the given title was collapsed. */
    fun trackCollapse(title: String)
}
