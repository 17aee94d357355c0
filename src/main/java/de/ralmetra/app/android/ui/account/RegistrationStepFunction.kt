/*
 * Receives a value for a registration step, with type choosing the action. Type 0 stores a Boolean
 * as the display model's consent flag, which is later sent as newsletterAcknowledgement. Any other
 * type takes the text entered on the password step and fetches the register legal notes, handing
 * them to LegalNotesCallback on the main thread.
 */
package de.ralmetra.app.android.ui.account

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.schedulers.Schedulers

class RegistrationStepFunction(
        private val step: RegistrationStep,
        private val type: Int) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (type) {
            TYPE_INTERESTS -> (step as RegistrationInterestsView).displayModel.hasConsent = value as Boolean
            else -> {
                val view = step as RegistrationPasswordView
                val text = value as String
                val activity = view.context as RegistrationActivity
                // Loading is shown before the request. The result and error both go through
                // LegalNotesCallback, in modes 0 and 1.
                activity.loadingView.setLoading(true)
                val observable = view.registrationManager.accountApi.getRegisterLegalNotes()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                val onNext = RegistrationErrorConsumer(LegalNotesCallback(activity, view, text, 0), 2)
                val onError = RegistrationErrorConsumer(LegalNotesCallback(activity, view, text, 1), 3)
                // RegistrationErrorConsumer types 2 and 3 both reach its else branch, which
                // forwards the value unchanged to the wrapped LegalNotesCallback.
                observable.subscribe(LambdaObserver(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer()))
            }
        }
    }

    private companion object {
        private const val TYPE_INTERESTS = 0
    }
}
