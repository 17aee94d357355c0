/*
 * Decides whether a product's baby note should be offered as a dialog, limited by a timestamp kept
 * in a KeyValueStore. invoke first asks the store whether the delay has passed. Only then does it
 * look up the BABY_NOTE legal property. Either.catch turns a thrown exception into a Left, and
 * mapLeft reduces that Left to Unit. invoke only reads the key and never writes it.
 */
package de.ralmetra.app.android.domain.product

import javax.inject.Inject
import arrow.core.Either
import de.ralmetra.app.android.domain.core.UseCase
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.product.findLegalProperty
import de.ralmetra.app.business.util.isExpired
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import kotlin.time.Duration.Companion.hours

class ShowBabyNoteAlert @Inject constructor(private val kvs: KeyValueStore) :
    UseCase<List<Product.LegalProperty>, ShowBabyNoteAlert.Outcome, Unit> {

    suspend operator fun invoke(
        legalProperties: List<Product.LegalProperty>
    ): Either<Unit, Outcome> = Either.catch {
        // The note is offered only when the time stored under LAST_SHOWN_KEY is 24 hours old, as
        // judged by isExpired.
        val needToShow = kvs.isExpired(
            LAST_SHOWN_KEY,
            LAST_SHOWN_DELAY
        )

        // When the delay has not passed, takeIf yields null, findLegalProperty is skipped and the
        // result is NoDialog. A list without a BABY_NOTE entry also ends in NoDialog.
        val babyNote = legalProperties
            .takeIf { needToShow }
            ?.findLegalProperty(Product.LegalProperty.Type.BABY_NOTE)

        if (babyNote != null) {
            Outcome.ShowDialog(babyNote)
        } else {
            Outcome.NoDialog
        }
    }.mapLeft { } // any non-fatal failure is reported as Unit

    sealed interface Outcome {

        /**
         * Carries the found legal property so the dialog can show it.
         */
        data class ShowDialog(val data: Product.LegalProperty) : Outcome

        data object NoDialog : Outcome
    }

    companion object {

        private const val LAST_SHOWN_KEY = "baby_note_alert_last_shown"
        private val LAST_SHOWN_DELAY = 24.hours
    }
}
