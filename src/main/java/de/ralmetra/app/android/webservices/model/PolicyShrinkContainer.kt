package de.ralmetra.app.android.webservices.model

import de.ralmetra.app.android.business.dao.model.Policy

/**
 * Keeps only containerId, type and version of a Policy, and converts version with toInt().
 */
class PolicyShrinkContainer (
        policy : Policy
) {
    /**
     * ID of the policy shown on the phone
     */
    val containerId : String = policy.containerId

    /**
     * What kind of policy should the service do
     */
    val type : String = policy.type

    /**
     * The currently shown version that should be confirmed
     */
    val version: Int = policy.version.toInt()
}
