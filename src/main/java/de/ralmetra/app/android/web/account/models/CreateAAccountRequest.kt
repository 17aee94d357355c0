/*
 * Builds the account-creation request body, a list of compact policy entries, through two
 * factories because the constructor is private. Legal notes with missing data are logged as a
 * warning and still mapped, so that path never rejects input.
 */
package de.ralmetra.app.android.web.account.models

import de.ralmetra.app.android.business.dao.model.Policy
import de.ralmetra.app.android.domain.account.LegalNote
import timber.log.Timber

class CreateAAccountRequest private constructor(private val policyArray: List<PolicyShrinkContainer>) {

    companion object {
        fun fromLegalNoteList(legals: List<LegalNote>): CreateAAccountRequest {
            val policyList = legals.map { legal ->
                if (legal.policyType == null || legal.version == null) {
                    Timber.w("Attempting to create body for CreateAAccount with potentially corrupt data")
                }
                // Missing values fall back to an empty type and version -1
                val uuid = legal.policyType?.value ?: ""
                val version = legal.version ?: -1
                PolicyShrinkContainer(legal.containerId, uuid, version)
            }
            return CreateAAccountRequest(policyList)
        }

        /**
         * Throws IllegalArgumentException from PolicyShrinkContainer at the first policy whose
         * type is null, so no request is built.
         */
        fun fromPolicyList(policies: List<Policy>): CreateAAccountRequest {
            return CreateAAccountRequest(policies.map { PolicyShrinkContainer(it) }.toList())
        }
    }
}
