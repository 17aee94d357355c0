package app.coupon.lottery

import android.content.Context
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.scene.Scene
import androidx.navigation3.scene.SceneStrategy
import androidx.navigation3.scene.SceneStrategyScope
import com.fentavio.peltedor.exoplayer2.common.PlaybackException
import com.fentavio.peltedor.exoplayer2.common.PlaybackParameters
import com.fentavio.peltedor.exoplayer2.common.Player
import com.fentavio.peltedor.exoplayer2.common.Tracks
import com.fentavio.peltedor.exoplayer2.common.audio.AudioAttributes
import com.fentavio.peltedor.exoplayer2.common.metadata.Metadata
import com.fentavio.peltedor.exoplayer2.common.util.FlagSet
import com.fentavio.peltedor.exoplayer2.common.util.ListenerSet
import com.fentavio.peltedor.exoplayer2.common.video.VideoSize
import com.fentavio.peltedor.exoplayer2.core.analytics.AnalyticsListener
import com.fentavio.peltedor.exoplayer2.core.analytics.DefaultAnalyticsCollector
import com.fentavio.peltedor.exoplayer2.core.decoder.DecoderCounters
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.oss.licenses.v2.zzaa
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.urbanairship.Airship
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
import java.util.HashMap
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
    Function<Any?, Any?>,
    ListenerSet.IterationFinishedEvent,
    ListenerSet.Event<Any?>,
    SynchronizationGuard.CriticalSection,
    Airship.OnReadyCallback,
    Consumer<Any?>,
    TabLayoutMediator.TabConfigurationStrategy,
    SceneStrategy<Any> {

    /**
     * Always sets kind to 6, so invoke hands argument, uncast, to q. The Long parameter is
     * dropped.
     */
    constructor(eventTime: AnalyticsListener.EventTime, argument: Any?, ignored: Long) : this(6, eventTime, argument)

    /**
     * Runs the same way for every kind. target must be a DefaultAnalyticsCollector and argument a
     * Player, or the casts throw.
     */
    override fun a(o: Any?, set: FlagSet) {
        val collector = target as DefaultAnalyticsCollector
        val player = argument as Player
        val listener = o as AnalyticsListener
        listener.h(
            player,
            AnalyticsListener.Events(set, collector.e)
        )
    }

    override fun accept(t: Any?) {
        // Only kind 0x10 has its own branch. Every other kind takes the deeplink-failure branch,
        // so a mismatched kind fails with a ClassCastException on target.
        when (kind) {
            0x10 -> {
                val activity = target as RegistrationActivity
                val interestsView = argument as RegistrationInterestsView
                val policy = t as Policy
                // Loading is cleared before either outcome, so the indicator stops whether the
                // note is shown or the default error is.
                activity.loadingView.setLoading(false)
                val manager = interestsView.findFragmentManager()
                // findFragmentManager can return null. In that case no dialog can be shown and the
                // user sees the default error instead.
                if (manager != null) {
                    LegalNoteFragment.newInstance(policy)
                        .show(manager, LegalNoteFragment.TAG)
                } else {
                    val context: Context = interestsView.context
                    ErrorHandler.showDefaultError(context)
                }
            }
            else -> {
                val deeplink = target as Deeplink
                val splashScreen = argument as SplashScreen
                val throwable = t as Throwable
                Timber.a.f(throwable, "Handling deeplink failed")
                val link = deeplink.toUri().toString()
                val level = Monitor.Level.ERROR
                Monitor.log(
                    Monitor.Scope.Undefined,
                    level,
                    "User started the app with a known deeplink, but there was an error while handling it.",
                    attributes = TrackingActionLambda(link, 7)
                )
                // The error screen is started before the splash finishes. Without finish, back
                // navigation would return to the splash.
                val error = ErrorActivity.Error.HANDLE_DEEPLINK_FAILED
                splashScreen.startActivity(ErrorActivity.createIntent(splashScreen, error, throwable))
                splashScreen.finish()
            }
        }
    }

    override fun apply(t: Any?): Any {
        // Kinds not listed below fall to the last branch, which expects a
        // LotteryParticipationPresenter and a Coupon.
        when (kind) {
            0x0 -> {
                val lotteryClaim = argument as LotteryClaimDto
                var coupon = t as CouponDto
                // Take over the tier type of the matching claimed coupon
                for (claimedCoupon in lotteryClaim.coupons) {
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
                // Optional.get throws NoSuchElementException when no profile is present, so an
                // empty Optional fails this step.
                val userProfile = (t as Optional<UserProfile>).get()
                val editDto = userProfile.toUserProfileEditDto(null)
                // The chosen store replaces whatever storeId the profile already had before the
                // update is sent.
                editDto.storeId = store
                return profileManager.updateProfile(editDto)
            }
            0xf -> {
                val presenter = target as PrivacyPolicyPresenter
                val legalNote = argument as String
                val policyRequest = presenter.legalsManager.loadPolicy(legalNote)
                // Maps the loaded policy through ShoppingListCallbacks(5). On error, the consumer
                // also receives legalNote. As with doOnError, the error still propagates
                // downstream after the consumer runs.
                val mapped = SingleMap(policyRequest, ShoppingListCallbacks(5))
                return SingleDoOnError(mapped, RegistrationErrorConsumer(legalNote, 0))
            }
            0x11 -> {
                val presenter = target as DorriLiaParticipationPresenter
                val coupon = argument as Coupon
                val policies = t as List<*>
                return presenter.participationManager.participate(coupon, policies)
            }
            0x12 -> {
                val presenter = target as LotteryParticipationPresenter
                val couponDisplayModel = argument as CouponDisplayModel
                val policies = t as List<*>
                val privacyPolicy = ListUtilsLegacy.findPolicy(Legals.Type.PRIVACY_POLICY.key, policies)
                val participationConditions =
                    ListUtilsLegacy.findPolicy(Legals.Type.PARTICIPATION_CONDITIONS.key, policies)
                // The coupon is stored on the presenter as a side effect of every mapping, before
                // the participation data is built.
                presenter.currentCoupon = couponDisplayModel
                return LotteryParticipationPresenter.LotteryParticipationData(
                    couponDisplayModel.rebateExplanation,
                    privacyPolicy,
                    participationConditions,
                    couponDisplayModel.brandImageUrl,
                    couponDisplayModel.productImageUrl
                )
            }
            else -> {
                val presenter = target as LotteryParticipationPresenter
                val coupon = argument as Coupon
                val privacyPolicies = t as List<*>
                return presenter.participationManager.participate(coupon, privacyPolicies)
            }
        }
    }

    /**
     * Ignores kind. target must be a function taking the TabLayout, tab and position.
     */
    override fun c(tab: TabLayout.Tab, i: Int) {
        val function = target as Function3<TabLayout, TabLayout.Tab, Int, Unit>
        val tabLayout = argument as TabLayout
        function.invoke(tabLayout, tab, i)
    }

    /**
     * Ignores kind. The scene from target is preferred, and argument's strategy is asked only when
     * that result is null. If both return null, the result is null.
     */
    override fun SceneStrategyScope<Any>.calculateScene(entries: List<NavEntry<Any>>): Scene<Any>? {
        val dialogStrategy = target as zzaa
        val defaultStrategy = argument as SceneStrategy<Any>
        val scene = with(dialogStrategy) { calculateScene(entries) }
        if (scene != null) {
            return scene
        }
        return with(defaultStrategy) { calculateScene(entries) }
    }

    /**
     * Both branches return null, so the critical section yields no value.
     */
    override fun h(): Any? {
        when (kind) {
            0xb -> {
                val uploader = target as Uploader
                val events = argument as Iterable<*>
                // argument must be an Iterable of events. It is passed whole to O in a single
                // call.
                uploader.c.O(events)
                return null
            }
            else -> {
                val uploader = target as Uploader
                // Each entry needs a String key and an Int value. Every entry is reported to e
                // with the INVALID_PAYLOD reason, and a wrong type throws part-way through the
                // loop.
                val importantEvents = (argument as HashMap<*, *>).entries
                for (it: MutableMap.MutableEntry<*, *> in importantEvents) {
                    val useLatest: Int = it.value as Int
                    val reason = LogEventDropped.Reason.INVALID_PAYLOD
                    uploader.i.e(
                        useLatest,
                        reason,
                        it.key as String
                    )
                }
                return null
            }
        }
    }

    override fun invoke(listener: Any?) {
        // Kinds 2 through 9 pick the AnalyticsListener callback. Any other kind expects argument
        // to be an Exception.
        when (kind) {
            0x2 -> {
                val time = target as AnalyticsListener.EventTime
                val videoCodecError = argument as DecoderCounters
                (listener as AnalyticsListener).w(time, videoCodecError)
            }
            0x3 -> {
                val time = target as AnalyticsListener.EventTime
                val videoCodecError = argument as Tracks
                (listener as AnalyticsListener).v(
                    time,
                    videoCodecError
                )
            }
            0x4 -> {
                val time = target as AnalyticsListener.EventTime
                val audioCodecError = argument as AudioAttributes
                (listener as AnalyticsListener).C(time, audioCodecError)
            }
            0x5 -> {
                val time = target as AnalyticsListener.EventTime
                val audioCodecError = argument as PlaybackParameters
                (listener as AnalyticsListener).s(
                    time,
                    audioCodecError
                )
            }
            0x6 -> {
                // argument is not cast here. Whatever the secondary constructor received goes
                // straight to q.
                val loadEventInfo = target as AnalyticsListener.EventTime
                val mediaLoadData = argument
                (listener as AnalyticsListener).q(
                    loadEventInfo,
                    mediaLoadData
                )
            }
            0x7 -> {
                val time = target as AnalyticsListener.EventTime
                val audioCodecError = argument as PlaybackException
                (listener as AnalyticsListener).I(
                    time,
                    audioCodecError
                )
            }
            0x8 -> {
                val time = target as AnalyticsListener.EventTime
                val videoCodecError = argument as VideoSize
                (listener as AnalyticsListener).k(
                    time,
                    videoCodecError
                )
                videoCodecError.a
            }
            0x9 -> {
                val time = target as AnalyticsListener.EventTime
                val audioCodecError = argument as Metadata
                (listener as AnalyticsListener).E(time, audioCodecError)
            }
            else -> {
                val time = target as AnalyticsListener.EventTime
                val audioCodecError = argument as Exception
                (listener as AnalyticsListener).L(time, audioCodecError)
            }
        }
    }
}
