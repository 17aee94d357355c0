/*
 * Handles a click on a registration step. Type 0, used on the interests step, starts registration
 * through the activity's view model and observes the resulting states with a type 1
 * RegistrationStateObserver. Any other type opens the name step's date picker.
 */
package de.ralmetra.app.android.ui.account

import android.view.View

class RegistrationStepClickListener(
    private val step: RegistrationStep,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            TYPE_REGISTER -> {
                val activity = (step as RegistrationInterestsView).context as RegistrationActivity
                val intent = activity.intent
                activity.viewModel.register(intent != null && intent.hasExtra("user profile"))
                    .observe(activity, RegistrationStateObserver(activity, 1))
            }
            else -> (step as RegistrationNameView).showDatePicker()
        }
    }

    private companion object {
        private const val TYPE_REGISTER = 0
    }
}
