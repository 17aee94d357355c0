package de.ralmetra.app.android.webservices.model

import de.ralmetra.app.android.business.dao.model.Policy

/**
 * Request type for the APIs creating accounts
 */
class CreateAAccountRequest (
    policies: List<Policy>
) {
    /**
     * Array of all policies the user should have accepted
     * before registering his account
     */
    val policyArray: List<PolicyShrinkContainer> =
        policies.map {PolicyShrinkContainer(it)}.toList()
}
