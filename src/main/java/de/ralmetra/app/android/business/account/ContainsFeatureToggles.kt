/*
 * Marker interface with no members, so implementing it adds no methods.
 */
package de.ralmetra.app.android.business.account

interface ContainsFeatureToggles
