package de.ralmetra.app.android.ui.account

import de.ralmetra.app.android.ui.shared.ErrorHandler
import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * type 0 logs a failed policy fetch, with target as the type. type 1 reports an error on the
 * interests view. Any other type forwards value to a LegalNotesCallback.
 */
class RegistrationErrorConsumer(
        private val target: Any,
        private val type: Int
) : Consumer<Any> {

    override fun accept(value: Any) {
        when (type) {
            TYPE_POLICY -> {
                // value must be a Throwable here, otherwise the cast throws.
                Timber.e(
                        value as Throwable, "Fetching policy (campaignId: %s, type: %s) failed",
                        "374",
                        target as String)
            }
            TYPE_REGISTRATION -> {
                val view = target as RegistrationInterestsView
                ErrorHandler.handleError(view.context, value as Throwable)
            }
            // Forwards both results and errors of the legal notes request
            else -> (target as LegalNotesCallback).invoke(value)
        }
    }

    private companion object {
        private const val TYPE_POLICY = 0
        private const val TYPE_REGISTRATION = 1
    }
}
