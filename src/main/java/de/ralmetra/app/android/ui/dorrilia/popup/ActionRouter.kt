/*
 * ActionRouter adapts one receiver object to five callback interfaces: RxJava Consumer and
 * Function, the seismic shake listener, the SwipeRefreshLayout refresh listener and the Toolbar
 * menu listener. Within each callback, routeId decides which type the receiver is cast to and what
 * runs; a receiver that does not match its route fails with ClassCastException. Route ids missing
 * from a callback's when fall to that callback's else branch. The profile-edit save route
 * validates the form, builds an upload Single and subscribes to it with two new ActionRouters
 * (routes 9 and 10) as its success and error consumers.
 */
package de.ralmetra.app.android.ui.dorrilia.popup

import android.text.TextUtils
import android.util.Pair
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.squareup.seismic.ShakeDetector
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.util.ListUtilsLegacy
import de.ralmetra.app.android.domain.coupons.CouponResultMapper
import de.ralmetra.app.android.models.account.Gender
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.android.business.account.RalmetraWebResult
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.models.legals.Policy
import de.ralmetra.app.android.ui.account.ProfileValidator
import de.ralmetra.app.android.ui.babywelt.CouponDisplayModelComparator
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel
import de.ralmetra.app.android.ui.lottery.claim.LotteryClaimFragment
import de.ralmetra.app.android.ui.lottery.claim.LotteryClaimPresenter
import de.ralmetra.app.android.ui.lottery.status.LotteryStatusContentView
import de.ralmetra.app.android.ui.lottery.status.LotteryStatusDisplayModel
import de.ralmetra.app.android.ui.product.ProductDetailsMessageMapper
import de.ralmetra.app.android.ui.profile.ProfileEditFragment
import de.ralmetra.app.android.ui.profile.ProfileFragment
import de.ralmetra.app.android.ui.profile.ProfileFragmentDirections
import de.ralmetra.app.android.ui.profile.ProfileViewState
import de.ralmetra.app.android.ui.profile.address.EditAddressViewState
import de.ralmetra.app.android.ui.profile.address.AddressUiResolver
import de.ralmetra.app.android.ui.profile.address.EditAddressResultHandler
import de.ralmetra.app.android.ui.profile.DeleteAccountResultHandler
import de.ralmetra.app.android.ui.profile.ProfileEditObserver
import de.ralmetra.app.android.ui.profile.ProfileResultHandler
import de.ralmetra.app.android.ui.shared.BirthdayUploader
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.shared.controller.ListFragment
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.showFragmentSnackbar
import de.ralmetra.app.android.ui.shared.view.showSnackbar
import de.ralmetra.app.android.ui.validation.ValidationError
import de.ralmetra.app.android.ui.validation.ValidationResult
import de.ralmetra.app.web.account.model.UserProfileEditDto
import de.ralmetra.designsystem.core.atom.errorStyle
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.Collections
import java.util.Date
import java.util.Optional

/**
 * Dispatches Rx, shake, refresh and menu callbacks to [receiver]; [routeId] selects the action.
 */
class ActionRouter(@JvmField val receiver: Any, @JvmField val routeId: Int) : Consumer<Any>, ShakeDetector.Listener, io.reactivex.functions.Function<Any, Any>, SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener {

    /**
     * Casts receiver to LotteryClaimFragment for every routeId, because this callback has no route
     * switch.
     */
    override fun hearShake() {
        val thisF = receiver as LotteryClaimFragment

        thisF.playClaimAnimation()

        // The detector is stopped right after the animation, so later shakes do not replay the
        // claim; if shakeDetector is null, nothing is stopped.
        thisF.shakeDetector?.stop()
    }

    /**
     * Most routes just hand output to the receiver's invoke. Any routeId not listed here reaches
     * the else branch, which treats this as an error consumer.
     */
    override fun accept(output: Any) {
        when (routeId) {
            0 -> (receiver as CouponResultMapper<*>).invoke(output)
            // Both ids cast to the same handler type, so any difference between them comes from
            // the handler instance passed in, not from this code.
            6, 7 -> (receiver as DeleteAccountResultHandler).invoke(output)
            9 -> {
                val thisF = receiver as ProfileEditObserver
                thisF.invoke(output)
            }
            10 -> {
                val thisF = receiver as ProductDetailsMessageMapper
                thisF.invoke(output)
            }
            12, 13, 14, 15, 17, 18 ->
                (receiver as ProfileResultHandler).invoke(output)
            // The loyalty game's result handler (its class is not in the tree; nothing creates
            // route 20): any one-argument function.
            @Suppress("UNCHECKED_CAST")
            20 -> (receiver as (Any?) -> Any?).invoke(output)
            21, 25, 26 ->
                (receiver as EditAddressResultHandler).invoke(output)
            else -> {
                // The local receiver shadows the property with its cast value. Output must be a
                // Throwable, or the cast below throws.
                val receiver = receiver as BirthdayUploader
                val t = output as Throwable

                val parentView = receiver.view
                // Connectivity picks the message. When online, the generic ErrorHandler snackbar
                // is shown. When offline, the text comes from AddressUiResolver(29).
                val isOnline = receiver.world.connection.isInternetAvailable

                // Both branches anchor the snackbar to the wallet FAB.
                val anchorView = AnchorView.WalletFab

                if (isOnline) {
                    ErrorHandler.showSnackbar(parentView, anchorView)
                } else {
                    parentView.showSnackbar(
                        errorStyle,
                        anchorView = anchorView
                    ) { AddressUiResolver(29)(it) as CharSequence }
                }

                // The throwable is logged whichever snackbar was shown.
                Timber.e(t, "error while updating profile:  %s", t.message)
            }
        }
    }

    /**
     * Works as an Rx map or flatMap step. Each route casts the receiver's result to the type the
     * next operator expects, so a result of another type throws ClassCastException here.
     */
    override fun apply(input: Any): Any {
        when (routeId) {
            2 -> {
                run {
                    val thisF = receiver as Pair<*, *>
                    val maybeSize = input as Optional<*>
                    val canvasSize = LotteryClaimPresenter.DEFAULT_CANVAS_SIZE
                    return thisF
                }
            }
            16 -> return (receiver as ProfileResultHandler).invoke(input) as ProfileViewState
            19 -> return (receiver as ProductDetailsMessageMapper).invoke(input) as UserProfile
            // This route returns a SingleSource, so it fits a flatMap rather than a map.
            22 -> return (receiver as EditAddressResultHandler).invoke(input) as SingleSource<*>
            23 -> return (receiver as AddressUiResolver).invoke(input) as List<*>
            24 -> return (receiver as EditAddressResultHandler).invoke(input) as EditAddressViewState
            // Sorts the input list in place with CouponDisplayModelComparator and pairs the
            // receiver with that same list instance. For example, three providers become
            // Pair(model, the same three providers in comparator order). The input must be
            // mutable; Collections.sort on an unmodifiable list throws
            // UnsupportedOperationException.
            4 -> {
                val thisF = receiver as CouponDisplayModel
                val providers = input as MutableList<Any?>
                Collections.sort(providers, CouponDisplayModelComparator())
                return Pair(thisF, providers) as Any
            }
            // Sets the receiver's policy to the participation-conditions entry found in the legals
            // list. It then returns the same receiver object, not a copy.
            5 -> {
                val thisF = receiver as LotteryStatusDisplayModel
                @Suppress("UNCHECKED_CAST")
                val legals = input as List<Policy>
                thisF.policy = ListUtilsLegacy.findPolicyByType(
                    Legals.Type.PARTICIPATION_CONDITIONS.value,
                    legals
                )
                return thisF
            }
            else -> return (receiver as com.urbanairship.iam.adapter.banner.a_2).invoke(input) as SingleSource<*>
        }
    }

    /**
     * Route 3 drives a LotteryStatusContentView. Every other id treats the receiver as a
     * ListFragment and calls refresh.
     */
    override fun onRefresh() {
        when (routeId) {
            3 -> {
                val thisF = receiver as LotteryStatusContentView

                // Finish refresh view manually and notify refresh listener.
                thisF.refreshLayout.isRefreshing = false
                // The spinner is cleared at once rather than when new data arrives, and the
                // listener is told only after that.
                thisF.refreshListener.onRefresh()
            }
            else -> (receiver as ListFragment<*, *>).refresh()
        }
    }

    /**
     * Returning true marks the menu click as handled; false lets the toolbar pass it on.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val thisF = receiver
        return when (routeId) {
            // Only the save item is handled here. Any other item returns false.
            8 -> {
                val thisF = thisF as ProfileEditFragment
                if (item.itemId == R.id.menu_profile_edit_save) {
                    val resources = thisF.resources

                    // Validate inputted firstname
                    var invalid = false
                    thisF.profileValidator
                    val firstNameValidation = ProfileValidator.validateName(thisF.mBinding.beginEditTextProfileEditFirstname.text.toString())
                    if (firstNameValidation.status == ValidationResult.Status.ERROR) {
                        invalid = true
                        thisF.profileValidator
                        // On ERROR, the result is cast to ValidationError so the message resource
                        // can be read from its cause.
                        val cause = (ProfileValidator.validateName(thisF.mBinding.beginEditTextProfileEditFirstname.text.toString()) as ValidationError).cause
                        thisF.mBinding.beginEditTextProfileEditFirstname.error = resources.getString(cause!!.errorTextRes)
                    } else {
                        thisF.mBinding.beginEditTextProfileEditFirstname.error = null
                    }

                    // Validate inputted lastname
                    thisF.profileValidator
                    // The last name goes through the same validateName rule as the first name.
                    val lastNameValidation = ProfileValidator.validateName(thisF.mBinding.beginEditTextProfileEditLastname.text.toString())
                    if (lastNameValidation.status == ValidationResult.Status.ERROR) {
                        invalid = true
                        thisF.profileValidator
                        val cause = (ProfileValidator.validateName(thisF.mBinding.beginEditTextProfileEditLastname.text.toString()) as ValidationError).cause
                        thisF.mBinding.beginEditTextProfileEditLastname.error = resources.getString(cause!!.errorTextRes)
                    } else {
                        thisF.mBinding.beginEditTextProfileEditLastname.error = null
                    }

                    // Validate zipcode
                    thisF.profileValidator
                    val tmpZipcode = thisF.mBinding.beginEditTextProfileEditPostalCode.text
                    // Empty text becomes null, so a blank zip code passes the check below.
                    val zipCode = if (tmpZipcode != null && !tmpZipcode.isEmpty()) tmpZipcode.toString() else null
                    // A non-empty zip code must be exactly five digits. For example, "1234" fails
                    // on length, "12a45" fails on digits, and "10115" passes.
                    if (!TextUtils.isEmpty(zipCode) && (!TextUtils.isDigitsOnly(zipCode) || zipCode!!.length != 5)) {
                        invalid = true
                        thisF.mBinding.beginEditTextProfileEditPostalCode.error = resources.getString(R.string.profile_address_zip_code_invalid)
                    } else {
                        thisF.mBinding.beginEditTextProfileEditPostalCode.error = null
                    }

                    // The upload runs only when every field passed, and only when there is a
                    // connection.
                    if (!invalid) {
                        // Inputted data seems to be valid.
                        if (!thisF.world.connection.isInternetAvailable) {
                            thisF.showFragmentSnackbar(errorStyle, AnchorView.None) {
                                // When offline, the fields are left as typed and only a snackbar
                                // is shown; the loading view is not turned on.
                                ProductDetailsMessageMapper(21).invoke(this) as CharSequence
                            }
                        } else {
                            // The loading indicator is turned on before the request is built and
                            // subscribed.
                            thisF.loadingView?.setLoading(true)

                            // Save profile changes
                            // The upload reports failure as success = false; it becomes the web
                            // result that ProfileEditObserver shows.
                            val single: Single<*> = thisF.profileManager.uploadProfileEdit(
                                UserProfileEditDto().apply {
                                    // The DTO is filled from the views as they are at click time.
                                    firstName = thisF.mBinding.beginEditTextProfileEditFirstname.text.toString()
                                    lastName = thisF.mBinding.beginEditTextProfileEditLastname.text.toString()
                                    // The selected value of the gender view must be a Gender, and
                                    // its value is what gets sent.
                                    gender = (thisF.mBinding.beginEditTextProfileEditGender.value as Gender).value
                                    // The birthday is read from the view's tag, not its text; an
                                    // untagged view sends null.
                                    dayOfBirth = thisF.mBinding.beginEditTextProfileEditBirthday.getTag() as Date?
                                    this.zipCode = thisF
                                        .mBinding
                                        .beginEditTextProfileEditPostalCode
                                        .text
                                        ?.let { if (it.isEmpty()) null else it.toString() }
                                })
                                .map { RalmetraWebResult(it.success) }
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                            // ConsumerSingleObserver calls exactly one of the two consumers.
                            // Success goes to route 9 with ProfileEditObserver(thisF, 2), and
                            // errors go to route 10 with ProductDetailsMessageMapper(22).
                            val observer = ConsumerSingleObserver<Any>(
                                ActionRouter(ProfileEditObserver(thisF, 2), 9),
                                ActionRouter(ProductDetailsMessageMapper(22), 10)
                            )
                            // The upload runs on the io scheduler and its result is delivered on
                            // the main thread, as set on the Single above.
                            single.subscribe(observer)
                            // ConsumerSingleObserver is also a Disposable, and this request's
                            // observer is kept on the fragment as its subscriber.
                            thisF.subscriber = observer
                        }
                    }
                    // The save click counts as handled even when validation failed or the device
                    // was offline.
                    true
                } else {
                    false
                }
            }
            else -> {
                // Any routeId other than 8 treats the receiver as a ProfileFragment. Only the edit
                // item is handled, by navigating to profile edit through navigateSafely.
                val thisF = thisF as ProfileFragment
                when (item.itemId) {
                    R.id.menu_profile_edit_item -> {
                        NavHostFragment.findNavController(thisF).navigateSafely(ProfileFragmentDirections.ToProfileEdit())
                        true
                    }
                    else -> false
                }
            }
        }
    }
}
