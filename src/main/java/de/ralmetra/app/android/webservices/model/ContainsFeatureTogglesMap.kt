package de.ralmetra.app.android.webservices.model

/**
 * Return type of a Webservice-Call that returns
 * a map of feature-names with the assigned bool-value
 * indicating if this feature is active or not. The same map as
 * web.sharedmodels.ContainsFeatureTogglesMap, whose readers it serves.
 */
interface ContainsFeatureTogglesMap : de.ralmetra.app.android.web.sharedmodels.ContainsFeatureTogglesMap {

    /**
     * Map of feature names to whether each feature is active.
     */
    override val features: Map<String, Boolean>?
}
