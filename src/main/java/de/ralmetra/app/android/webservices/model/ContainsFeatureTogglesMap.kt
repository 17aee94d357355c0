package de.ralmetra.app.android.webservices.model

/**
 * Return type of a Webservice-Call that returns
 * a map of feature-names with the assigned bool-value
 * indicating if this feature is active or not.
 */
interface ContainsFeatureTogglesMap {

    /**
     * Map of feature names to whether each feature is active.
     */
    val features: Map<String, Boolean>?
}
