package de.ralmetra.app.android.domain.cart

import javax.inject.Inject
import arrow.core.Either
import de.ralmetra.app.android.domain.core.UseCase
import de.ralmetra.app.android.domain.shared.HumanReadableMessageProvider
import de.ralmetra.app.android.models.cart.Cart
import de.ralmetra.app.android.models.shared.HumanReadableMessage
import de.ralmetra.app.business.repository.CartRepository
import de.ralmetra.toolbox.kotlinx.text.isNotNullOrEmpty

/**
 * Forwards a voucher to the [CartRepository] to redeem it.
 * If redeeming fails with a [CartRepository.RedeemVoucherException] that has a message, that message is returned.
 * Otherwise the default message of the [HumanReadableMessageProvider] is returned.
 */
class RedeemVoucher @Inject constructor(
    private val cartRepository: CartRepository,
    private val messageProvider: HumanReadableMessageProvider,
) : UseCase<String, Unit, HumanReadableMessage> {

    /**
     * Any exception thrown by the repository becomes a Left here, so callers always get a message
     * instead of an exception.
     */
    suspend operator fun invoke(voucherCode: String): Either<HumanReadableMessage, Unit> =
        Either.catch { cartRepository.redeemVoucher(Cart.Voucher(voucherCode)) }
            .mapLeft {
                // Only a RedeemVoucherException's message is shown to the user; messages of other
                // exception types are dropped.
                val message = (it as? CartRepository.RedeemVoucherException)?.message
                // A null or empty message also falls back to the provider's default message.
                message.takeIf { text -> text.isNotNullOrEmpty() }
                    ?.let { text -> HumanReadableMessage(text) }
                    ?: HumanReadableMessage(messageProvider.message)
            }
}
