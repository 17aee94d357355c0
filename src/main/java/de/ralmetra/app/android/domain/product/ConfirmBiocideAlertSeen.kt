/*
 * Validates a string as a product EAN and hands its value to BiocideAlert.confirm, which stores
 * that EAN and the current time, so check returns NoDialog for it within five minutes.
 */
package de.ralmetra.app.android.domain.product

import javax.inject.Inject
import arrow.core.Either
import de.ralmetra.app.android.domain.core.UseCase
import de.ralmetra.app.android.models.product.ProductEan

/**
 * Confirms that the user has seen the biocide alert.
 */
@Deprecated(message = "use BiocideAlert instead")
class ConfirmBiocideAlertSeen @Inject constructor(
    private val biocideAlert: BiocideAlert
) : UseCase<String, Unit, Unit> {

    suspend operator fun invoke(input: String): Either<Unit, Unit> = Either.catch {
        val ean = ProductEan.validate(input)
        // confirm takes BiocideAlert's mutex, so it waits for any running check.
        biocideAlert.confirm(ean.value)
    }.mapLeft { Unit }
}
