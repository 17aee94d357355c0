/*
 * Compact policy entry made of a container id, a type and a version.
 */
package de.ralmetra.app.android.web.account.models

import de.ralmetra.app.android.business.dao.model.Policy

data class PolicyShrinkContainer(val containerId: String?, val type: String, val version: Int) {
    /**
     * Fails with IllegalArgumentException when the policy has no type, while a null containerId is
     * passed through.
     */
    constructor(policy: Policy) : this(policy.containerId, requireNotNull(policy.type) {
        "Policy type must be present for PolicyShrinkContainer."
    },
        policy.version)
}
