/*
 * Returns the first policy, in list order, whose type value equals the given string, or null if
 * none match.
 */
package de.ralmetra.app.android.business.util

import de.ralmetra.app.android.models.legals.Policy

object ListUtilsLegacy {

    fun findPolicyByType(policyType: String, policies: List<Policy>): Policy? {
        for (policy in policies) {
            if (policy.type.value == policyType) {
                return policy
            }
        }
        return null
    }
}
