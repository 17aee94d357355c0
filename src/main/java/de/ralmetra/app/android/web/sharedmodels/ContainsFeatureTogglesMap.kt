/*
 * Implementers expose an optional map from string keys to boolean flags.
 */
package de.ralmetra.app.android.web.sharedmodels

interface ContainsFeatureTogglesMap {
    val features: Map<String, Boolean>?
}
