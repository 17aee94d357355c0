package de.ralmetra.app.android.models.product

/**
 * Marker interface without members; implementing it adds no behaviour.
 */
interface HasLegalProperties
