/*
 * Routes many small callbacks through one class. The constructor's kind code picks the branch, and
 * target and argument carry the objects that branch casts and works on. As an RxJava Consumer it
 * either opens a legal note dialog once registration loading ends, or reports a failed deeplink
 * and moves from the splash screen to an error screen. As an RxJava Function it transforms stream
 * values for coupon tiers, profile store edits, legal note loading and lottery joining. As a tab
 * strategy it forwards to a stored function. Each branch casts without checks, so a mismatched
 * kind, target or argument fails with a ClassCastException.
 */
package app.coupon.lottery

import android.content.Context
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.android.business.shopping.ShoppingListCallbacks
import de.ralmetra.app.android.business.util.ListUtilsLegacy
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.models.legals.Policy
import de.ralmetra.app.android.ui.account.PrivacyPolicyPresenter
import de.ralmetra.app.android.ui.account.RegistrationActivity
import de.ralmetra.app.android.ui.account.RegistrationErrorConsumer
import de.ralmetra.app.android.ui.account.RegistrationInterestsView
import de.ralmetra.app.android.ui.account.legalnotes.LegalNoteFragment
import de.ralmetra.app.android.ui.dorrilia.participation.DorriLiaParticipationPresenter
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel
import de.ralmetra.app.android.ui.lottery.participation.LotteryParticipationPresenter
import de.ralmetra.app.android.ui.main.ErrorActivity
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.findFragmentManager
import de.ralmetra.app.android.ui.shared.deeplink.Deeplink
import de.ralmetra.app.android.ui.splash.SplashScreen
import de.ralmetra.app.business.factory.toUserProfileEditDto
import de.ralmetra.app.web.coupon.model.CouponDto
import de.ralmetra.app.web.lottery.model.LotteryClaimDto
import de.ralmetra.logging.Monitor
import de.ralmetra.tracking.TrackingActionLambda
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleDoOnError
import io.reactivex.internal.operators.single.SingleMap
import kotlin.jvm.functions.Function3
import timber.log.Timber
import java.util.Optional

/**
 * Shared callback holder; [kind] selects which behaviour each interface method performs
 * with the captured [target] and [argument].
 */
class CallbackDispatcher(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) :
    Function<Any, Any>,
    Consumer<Any?>,
    TabLayoutMediator.TabConfigurationStrategy {

    // The kinds that were callbacks of the libraries (ExoPlayer analytics events, datatransport
    // uploads, the oss-licences dialog scene strategy) are left to those libraries, which build
    // their own.

    override fun accept(t: Any?) {
        // Only 0x10 is a distinct case here; every other kind takes the deeplink failure path, so
        // t must then be a Throwable.
        when (kind) {
            0x10 -> {
                val activity = target as RegistrationActivity
                val interestsView = argument as RegistrationInterestsView
                val policy = t as Policy
                // Loading ends before the branch, so the spinner clears whether the dialog opens
                // or the general error shows.
                activity.loadingView.setLoading(false)
                val manager = interestsView.findFragmentManager()
                // If no fragment manager can be reached from the interests view, no dialog can be
                // shown, so a general error appears in that view's context instead.
                if (manager != null) {
                    LegalNoteFragment.newInstance(policy)
                        .show(manager, LegalNoteFragment.TAG)
                } else {
                    val context: Context = interestsView.context
                    ErrorHandler.showGeneralError(context)
                }
            }
            else -> {
                val deeplink = target as Deeplink
                val splashScreen = argument as SplashScreen
                val throwable = t as Throwable
                // The throwable goes to Timber and to the error screen, while the Monitor entry
                // carries only the message and the link attributes.
                Timber.e(throwable, "Handling deeplink failed")
                val link = deeplink.uri.toString()
                val level = Monitor.Level.ERROR
                Monitor.log(
                    Monitor.Scope.Undefined,
                    level,
                    "User started the app with a known deeplink, but there was an error while handling it.",
                    throwable = null,
                    attributes = { TrackingActionLambda(link, 7).invoke(this) }
                )
                val error = ErrorActivity.Error.HANDLE_DEEPLINK_FAILED
                // The error activity is started before finish(), so the error screen takes the
                // splash screen's place.
                splashScreen.startActivity(ErrorActivity.createIntent(splashScreen, error, throwable))
                splashScreen.finish()
            }
        }
    }

    override fun apply(t: Any): Any {
        when (kind) {
            // Takes one coupon from the stream and returns it with the tier of its claimed
            // counterpart.
            0x0 -> {
                val lotteryClaim = argument as LotteryClaimDto
                var coupon = t as CouponDto
                // Take over the tier type of the matching claimed coupon
                for (claimedCoupon in lotteryClaim.coupons) {
                    // Matching is by id and the first match wins. For coupon id 7 and claimed
                    // coupons with ids 4 and 7, the copy gets the tierTypeId of the second claimed
                    // coupon. A coupon with no match comes back unchanged.
                    if (coupon.id == claimedCoupon.id) {
                        coupon = coupon.copy(tierTypeId = claimedCoupon.tierTypeId)
                        break
                    }
                }
                return coupon
            }
            0xe -> {
                val profileManager = target as ProfileManager
                val store = argument as String
                // An empty Optional makes get() throw NoSuchElementException, so the stream must
                // hold a profile here.
                val userProfile = (t as Optional<UserProfile>).get()
                // The edit starts from the current profile and takes the store from argument
                // before upload. Whatever the upload call returns is passed on as it is.
                val editDto = userProfile.toUserProfileEditDto(null)
                editDto.storeId = store
                return profileManager.uploadProfileEdit(editDto)
            }
            0xf -> {
                val presenter = target as PrivacyPolicyPresenter
                val legalNote = argument as String
                // t is ignored here; the legal note name in argument drives a fresh load.
                val policyRequest = presenter.legalNoteManager.rxLoadLegalNote(legalNote)
                val mapped = SingleMap(policyRequest, ShoppingListCallbacks(5))
                // doOnError wraps the mapped Single, so failures of both the load and the mapping
                // reach the error consumer, which also gets the note name. The error still
                // propagates downstream.
                return SingleDoOnError(mapped, RegistrationErrorConsumer(legalNote, 0))
            }
            0x11 -> {
                val presenter = target as DorriLiaParticipationPresenter
                val coupon = argument as Coupon
                val policies = t as List<*>
                // Joins the lottery with the coupon and the policies from t, passed unchanged.
                return presenter.lotteryManager.joinLottery(coupon, policies as List<Policy>)
            }
            0x12 -> {
                val presenter = target as LotteryParticipationPresenter
                val couponDisplayModel = argument as CouponDisplayModel
                val policies = t as List<*>
                val privacyPolicy = ListUtilsLegacy.findPolicyByType(Legals.Type.PRIVACY_POLICY.value, policies as List<Policy>)
                val participationConditions =
                    ListUtilsLegacy.findPolicyByType(Legals.Type.PARTICIPATION_CONDITIONS.value, policies)
                // Besides returning data, this branch changes presenter state, because the
                // presenter keeps this display model.
                presenter.couponDisplayModel = couponDisplayModel
                // Both policies are looked up by type in the same list, and the remaining fields
                // come from the display model.
                return LotteryParticipationPresenter.LotteryParticipationData(
                    couponDisplayModel.rebateExplanation,
                    privacyPolicy,
                    participationConditions,
                    couponDisplayModel.brandImageUrl,
                    couponDisplayModel.productImageUrl
                )
            }
            else -> {
                // Any other kind joins through this presenter's lotteryManager, in the same way as
                // 0x11 but with a different presenter type.
                val presenter = target as LotteryParticipationPresenter
                val coupon = argument as Coupon
                val privacyPolicies = t as List<*>
                return presenter.lotteryManager.joinLottery(coupon, privacyPolicies as List<Policy>)
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // kind is not consulted here. target must be a function taking the TabLayout, tab and
        // position in that order, and argument must be the TabLayout passed to it.
        val function = target as Function3<TabLayout, TabLayout.Tab, Int, Unit>
        val tabLayout = argument as TabLayout
        function.invoke(tabLayout, tab, position)
    }
}
