/*
 * Builds a LegalNote from local fallback text when the stored or fetched copy is unavailable,
 * looking up the fallback entry by campaign ID and policy type and reading it through
 * FallbackLoader.
 */
@file:JvmName("LegalNoteLoaderKt")

package de.ralmetra.app.android.domain.account

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import de.ralmetra.app.android.ui.account.legalnotes.LegalNoteFallback
import de.ralmetra.app.android.ui.account.legalnotes.fallback.FallbackLoader
import java.util.concurrent.CancellationException
import timber.log.Timber

fun loadFallback(
    fallbackLoader: FallbackLoader,
    campaignId: String,
    policyType: String,
): Either<LegalNoteError, LegalNote> {
    val fallbackInfo = LegalNoteFallback.findByCampaignIdAndType(
        campaignId = campaignId,
        type = policyType
    )
    // An unknown campaign and type pair returns an error without calling the loader.
    val local = fallbackInfo
        ?: return LegalNoteError.fromException(
            RuntimeException("Error loading fallback, because of unknown campaign ID or policy type.")
        ).left()

    try {
        val loadedData = fallbackLoader.load(local)
        return LegalNote(
            campaignId = campaignId,
            headline = loadedData.title,
            description = loadedData.content,
            policyType = LegalNote.PolicyType.fromValue(policyType)!!,
            version = null,
            containerId = null
        ).right()
    } catch (exception: Exception) {
        if (exception is CancellationException) throw exception
        Timber.e(exception, "Error loading fallback from disk.")
        return LegalNoteError.fromException(exception).left()
    }
}
