/*
 * Shared identity and optional tracking data that every page element carries.
 */
package de.ralmetra.app.feature.pages

interface AEMComponent {
    val id: String
    val parentId: String?
    val trackingInfo: TrackingInfo?
}
