/*
 * Maps legal notes to the create-account request, with one policy container per note in the same
 * order.
 */
@file:JvmName("CreateAAccountKt")

package de.ralmetra.app.android.domain.account

import de.ralmetra.app.web.account.model.CreateAAccountRequestDto
import de.ralmetra.app.web.account.model.PolicyShrinkContainerDto

import timber.log.Timber

fun List<LegalNote>.toRequestDto(): CreateAAccountRequestDto {
    return CreateAAccountRequestDto(
        policyArray = this.map { legalNote ->
            val type = legalNote.policyType
            val version = legalNote.version

            if (type == null || version == null) {
                Timber.d("Attempting to create body for CreateAAccount with potentially corrupt data")
            }

            // A note with a missing type or version is still sent, with "" or -1 in place of the
            // missing value. The gap is only logged.
            PolicyShrinkContainerDto(
                containerId = legalNote.containerId,
                type = type?.value ?: "",
                version = version ?: -1
            )
        }
    )
}
