/*
 * Reacts to LiveData emissions on the registration screen, with type choosing what the emitted
 * value is. Type 0 receives the RegistrationDisplayModel and wires the activity's view pager
 * controller: the step pages, adapter, page indicator and listeners, followed by
 * controller.init(). Any other type receives the RegistrationState values from
 * RegistrationViewModel.register. It turns them into the loading view state, a splash screen
 * start, alert dialogs or error handling, including handing field errors to each step. Both paths
 * read the step views back by index from the adapter's instantiatedViews.
 */
package de.ralmetra.app.android.ui.account

import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.OpenScreenReminder
import de.ralmetra.app.android.ui.shared.markReminderShown
import de.ralmetra.app.android.ui.shared.view.DialogBuilder
import de.ralmetra.app.web.shared.RalmetraWebErrorDto
import de.ralmetra.app.android.ui.splash.SplashScreen
import de.ralmetra.app.android.ui.view.RalmetraPagerAdapter
import de.ralmetra.tracking.event.AdjustToken
import de.ralmetra.tracking.event.trackAdjustToken

class RegistrationStateObserver<T : Any>(
        private val activity: RegistrationActivity,
        private val type: Int
) : Observer<T> {

    override fun onChanged(result: T) {
        when (type) {
            TYPE_DISPLAY_MODEL -> {
                val model = result as RegistrationDisplayModel
                activity.displayModel = model

                val controller = activity.viewPagerController
                val intent = activity.intent
                // The "user profile" extra marks a flow started from the user profile. That flow
                // skips the password page. A null intent counts as not coming from the profile.
                val fromUserProfile = intent != null && intent.hasExtra("user profile")
                val binding = activity.binding
                controller.displayModel = model
                controller.counterText = binding.stepsLabel
                controller.pageIndicator = binding.pageIndicator
                controller.viewPager = binding.viewPager
                // With swiping off, the user cannot drag between steps, so page changes come from
                // code such as setCurrentItem below.
                controller.viewPager.setSwipeable(false)
                // Pages run password (only outside the profile flow), then name, then interests. A
                // profile flow therefore has two pages and the normal flow three, and every index
                // used below follows this list.
                val layouts = ArrayList<Int>()
                if (!fromUserProfile) {
                    layouts.add(R.layout.registration_password_view)
                }
                layouts.add(R.layout.registration_name_view)
                layouts.add(R.layout.registration_interests_view)
                val adapter = RalmetraPagerAdapter<RegistrationDisplayModel>(activity, layouts, controller.displayModel)
                controller.pagerAdapter = adapter
                controller.viewPager.adapter = adapter
                // The page limit equals the page count so every step view stays created. The
                // field-error loop below reads each step from adapter.instantiatedViews by index.
                controller.viewPager.offscreenPageLimit = layouts.size
                // On each page change, the step at the new position is selected and every other
                // selected step is deselected. Steps missing from instantiatedViews are skipped.
                // select and deselect are called only when the state actually changes.
                controller.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        for (i in 0 until controller.pagerAdapter.count) {
                            val step = controller.pagerAdapter.instantiatedViews.get(i) as RegistrationStep? ?: continue
                            if (i != position && step.isSelected) step.deselect()
                            else if (i == position && !step.isSelected) step.select()
                        }
                    }
                })
                controller.pageIndicator.setViewPager(controller.viewPager)
                // The indicator is the pager's listener and forwards the callbacks to this one.
                controller.pageIndicator.setOnPageChangeListener(HideKeyboardOnPageScrollListener(controller))
                // init is called only after every controller field above has been assigned.
                controller.init()
                activity.viewPagerController.hideKeyboardAction = HideKeyboardAction(activity)
            }
            else -> {
                // Waiting only shows the loading view. Every other state hides it first and is
                // handled below.
                val state = result as RegistrationViewModel.RegistrationState
                when (state) {
                    is RegistrationViewModel.RegistrationState.Waiting -> activity.loadingView.setLoading(true)
                    else -> {
                        activity.loadingView.setLoading(false)
                        when (state) {
                            is RegistrationViewModel.RegistrationState.Success -> {
                                // On success, the registration is tracked and the reminder passed
                                // in the "open screen reminder" extra (possibly null) is marked
                                // shown. Then the splash screen is started; the activity is not
                                // finished here.
                                activity.tracking.trackAdjustToken(AdjustToken.AppRegistered)
                                activity.reminderController.markReminderShown(
                                        activity.intent.getSerializableExtra(
                                                "open screen reminder"
                                        ) as OpenScreenReminder?
                                )
                                activity.startActivity(SplashScreen.Intents.createIntent(activity))
                            }
                            is RegistrationViewModel.RegistrationState.TooManyAccounts -> {
                                val alert = DialogBuilder.createAlert(activity,
                                        activity.getString(R.string.account_registration_too_many_accounts))
                                // Both alerts can be dismissed and leave the user on the current
                                // page.
                                alert.cancelable = true
                                alert.show()
                            }
                            is RegistrationViewModel.RegistrationState.TLDInvalid -> {
                                val alert = DialogBuilder.createAlert(activity,
                                        activity.getString(R.string.account_registration_tld_invalid))
                                alert.cancelable = true
                                alert.show()
                            }
                            is RegistrationViewModel.RegistrationState.RegistrationFailure -> {
                                val cause = state.cause
                                // A cause takes precedence, and field errors are looked at only
                                // when the failure carries no throwable.
                                if (cause != null) {
                                    ErrorHandler.handleError(activity, cause)
                                } else {
                                    val controller = activity.viewPagerController
                                    val fieldErrors = state.fieldErrors
                                    if (fieldErrors != null && fieldErrors.size != 0) {
                                        // Every step gets the errors; the pager jumps to the first one that shows some
                                        var handled = false
                                        // Each step gets the same errors filtered to
                                        // RalmetraWebErrorDto. Because && evaluates validateWith
                                        // before !handled, steps after the first match still
                                        // validate. For example, with errors on name and interests
                                        // (indexes 1 and 2 when password is shown), the pager
                                        // jumps to 1 and both pages show their errors.
                                        for (i in 0 until controller.pagerAdapter.items.size) {
                                            val step = controller.pagerAdapter.instantiatedViews.get(i) as RegistrationStep?
                                            if (step != null && step.validateWith(fieldErrors.filterIsInstance<RalmetraWebErrorDto>()) && !handled) {
                                                controller.viewPager.setCurrentItem(i, true)
                                                handled = true
                                            }
                                        }
                                        // This covers the case where no step matched, including
                                        // when no step was instantiated.
                                        if (!handled) {
                                            ErrorHandler.showError(activity)
                                        }
                                    } else {
                                        ErrorHandler.showError(activity)
                                    }
                                }
                            }
                            else -> {
                                // Reached for UnknownError, which the view model emits when
                                // register throws.
                                ErrorHandler.showGeneralError(activity)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only type 0 has a name. RegistrationStepClickListener passes 1 to get the state handling.
     */
    private companion object {
        private const val TYPE_DISPLAY_MODEL = 0
    }
}
