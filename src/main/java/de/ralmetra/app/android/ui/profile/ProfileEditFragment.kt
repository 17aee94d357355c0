/*
 * Shows the profile edit form. onViewCreated turns on the spinner, subscribes this fragment as an
 * RxJava Observer to the profile stream on the main thread, and sets up the toolbar, the gender
 * converter and the birthday accessibility text. Each emitted profile is stored and copied into
 * the form fields, while an empty Optional only stops the spinner. The stored profile gates the
 * birthday picker, and the profile subscription lasts until onDestroyView.
 */
package de.ralmetra.app.android.ui.profile

import de.ralmetra.app.android.ui.dorrilia.popup.ActionRouter
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.android.databinding.FragmentProfileEditBinding
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.android.ui.account.BirthdayHelper
import de.ralmetra.app.android.ui.account.ProfileValidator
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.shared.BirthdayDatePickerConfig
import de.ralmetra.app.android.ui.shared.DatePicker
import de.ralmetra.app.android.ui.shared.disposeQuietly
import de.ralmetra.app.android.ui.shared.showDatePicker
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.app.android.ui.view.LoadingView
import de.ralmetra.toolbox.android.fragment.viewBinding
import de.ralmetra.toolbox.datetime.TimeProvider
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import java.util.Date
import java.util.Optional
import javax.inject.Inject
import timber.log.Timber

/**
 * This fragment lets the user edit the profile.
 */
@AndroidEntryPoint
class ProfileEditFragment :
    Hilt_ProfileEditFragment(),
    Observer<Optional<UserProfile>>,
    MainNavigationController.HidesBottomNavigation {

    @Inject
    lateinit var profileManager: ProfileManager

    @Inject
    lateinit var profileValidator: ProfileValidator

    internal var subscriber: ConsumerSingleObserver<*>? = null
    internal val mBinding by viewBinding(FragmentProfileEditBinding::bind) {
        loadingView = null
    }

    /**
     * Set only by onNext from a present profile; until then showBirthdayPicker does nothing.
     */
    private var currentProfile: UserProfile? = null

    @Inject
    lateinit var world: World

    @Inject
    lateinit var timeProvider: TimeProvider

    /**
     * Points at the binding's spinner from onViewCreated on; onError reaches it through this
     * nullable field.
     */
    internal var loadingView: LoadingView? = null

    private val navArgs: ProfileEditFragmentArgs by navArgs()

    /**
     * Kept from onSubscribe so onDestroyView can end the profile subscription.
     */
    private var profileDisposable: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        profileDisposable = d
    }

    override fun onNext(userProfile: Optional<UserProfile>) {
        // The spinner is turned off for every emission, even an empty Optional that fills no
        // fields.
        mBinding.loadingContainer.loadingView.setLoading(false)

        fun initViews(userProfile: UserProfile) {
            mBinding.beginEditTextProfileEditFirstname.setText(userProfile.firstName)
            mBinding.beginEditTextProfileEditLastname.setText(userProfile.lastName)

            mBinding.beginEditTextProfileEditGender.setValueFromRaw(userProfile.gender)

            // Both postal code views are visible exactly when there are no billing addresses and
            // both are hidden otherwise, because the two conditions are the same test written in
            // opposite order.
            val hasValidAddress = userProfile.billingAddresses.isEmpty()
            mBinding.profileEditPostalCodeInfo
                .visibility = if (hasValidAddress) View.VISIBLE else View.GONE
            mBinding.beginEditTextProfileEditPostalCodeForDC
                .visibility = if (!hasValidAddress) View.GONE else View.VISIBLE

            mBinding.beginEditTextProfileEditPostalCode.setText(userProfile.zipCode)

            val dob = userProfile.dayOfBirth

            BirthdayHelper.bindBirthday(
                dob,
                mBinding.beginEditTextProfileEditBirthday,
                R.string.birthday_format,
                timeProvider
            )

            // This runs on each emission that carries a profile, so with the argument set, every
            // such emission opens the picker again.
            if (navArgs.focusBirthday) showBirthdayPicker()
        }

        // An empty Optional returns before storing anything, so currentProfile keeps any earlier
        // profile.
        val profile = userProfile.orElse(null) ?: return
        currentProfile = profile
        initViews(profile)
    }

    /** The toolbar's save item: validates and uploads the form (ActionRouter route 8). */
    internal fun onSaveClicked() {
        // If the menu has no save item, the safe call skips routing and nothing happens.
        mBinding.toolbarLayout.toolbar.menu.findItem(R.id.menu_profile_edit_save)
            ?.let { ActionRouter(this, 8).onMenuItemClick(it) }
    }

    internal fun showBirthdayPicker() {
        if (currentProfile == null) return

        // The picked date is converted to epoch milliseconds and bound the same way as the loaded
        // birthday; only the field text changes, not currentProfile.
        DatePicker.createDialog(
            requireContext(),
            { date ->
                BirthdayHelper.bindBirthday(
                    Date(date.toEpochMilliseconds()),
                    mBinding.beginEditTextProfileEditBirthday,
                    R.string.birthday_format,
                    timeProvider
                )
            },
            timeProvider,
            BirthdayDatePickerConfig(timeProvider)
        ).showDatePicker(requireContext())
    }

    override fun onError(throwable: Throwable) {
        Timber.e(throwable, "load data failed: %s", throwable.message)
        // The spinner reference may be null here, so the safe call skips it in that case.
        loadingView?.setLoading(false)
    }

    override fun onComplete() {
    }

    override fun onPause() {
        super.onPause()
        // Only subscriber is disposed on pause; the profile subscription keeps running until
        // onDestroyView.
        subscriber.disposeQuietly()
    }

    override fun onDestroyView() {
        // Disposed before super and cleared so a recreated view starts with a fresh subscription
        // and never reuses the old one.
        profileDisposable.disposeQuietly()
        profileDisposable = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingView = mBinding.loadingContainer.loadingView
        loadingView?.setLoading(true)

        val profileObservable = profileManager.observeUserProfile()
        // observeOn posts each emission to the main thread because onNext writes to views; that
        // delivery comes after onViewCreated returns, so the gender converter set below is in
        // place first.
        profileObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this)

        mBinding.beginEditTextProfileEditGender.valueConverter = GenderToggleValueConverter()
        // Toolbar with its close icon and the save menu item.
        ProfileEditObserver(this, 0).invoke(mBinding)

        // The description is rebuilt from the birthday field's current text each time node info is
        // requested, so it follows later edits.
        mBinding.beginEditTextProfileEditBirthdayLayout.accessibilityDelegate =
            object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfo
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.contentDescription =
                        requireContext().getString(
                            R.string.profile_edit_birthday_picker_description,
                            mBinding.beginEditTextProfileEditBirthday.text
                        )
                }
            }
        mBinding.beginEditTextProfileEditBirthdayLayout.setOnClickListener {
            showBirthdayPicker()
        }

        mBinding.profileEditToolbar.toolbar.setNavigationContentDescription(getString(R.string.accessibility_back_button_description))
    }

    companion object
}
