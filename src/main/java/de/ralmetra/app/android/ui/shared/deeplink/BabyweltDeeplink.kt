/*
 * Resolves links on the "babywelt" host by matching the path to a Path entry and dispatching to
 * one handler per entry, each returning a Single that emits true when a screen was started. The
 * podcast and coupon-detail handlers run suspending repository lookups wrapped in rxSingle, turn a
 * hit into NavDirections and start the main screen through resolveSinglePatch. The child handler
 * builds an edit state from the "id" query parameter and passes it to resolveSingleResidualPatch.
 * Query parameters are read from uri, which Deeplink provides.
 */
package de.ralmetra.app.android.ui.shared.deeplink

import javax.inject.Inject
import android.content.Context
import android.content.Intent
import de.ralmetra.app.android.ui.babywelt.BabyweltContentListItem
import de.ralmetra.app.android.ui.babywelt.toDisplayModel
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.shared.ParcelableNavDirections
import androidx.navigation.NavDirections
import de.ralmetra.app.android.models.account.Child
import de.ralmetra.app.android.ui.babywelt.BabyweltFragmentDirections
import de.ralmetra.app.android.ui.babywelt.children.ChildRepository
import de.ralmetra.app.android.ui.babywelt.children.ChildrenPresenter
import de.ralmetra.app.android.ui.babywelt.children.EditChildInstanceState
import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.android.business.coupon.WalletManager
import de.ralmetra.app.business.repository.ContentRepositoryImpl
import de.ralmetra.app.business.repository.CouponRepository
import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import de.ralmetra.tracking.Tracking
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import java.util.Optional

class BabyweltDeeplink @Inject constructor(
    internal val contentRepository: ContentRepositoryImpl,
    internal val profileManager: ProfileManager,
    internal val walletManager: WalletManager,
    private val couponRepository: CouponRepository,
    internal val childRepository: ChildRepository,
    private val userProfileRepository: UserProfileRepository,
    tracking: Tracking
) : Deeplink(
    host = "babywelt",
    tracking = tracking
), CouponScope {

    /**
     * Supplies the current time to ChildrenPresenter.createEditState when a child's edit state is
     * built.
     */
    private val timeProvider = SystemTimeProvider

    /**
     * Opens the found directions in the main screen; an empty Optional opens nothing and resolves
     * to false.
     */
    private fun resolveSinglePatch(context: Context, directions: Single<Optional<NavDirections>>): Single<Boolean> =
        directions.map { found ->
            found.map {
                context.startActivity(
                    MainActivity.createDeeplinkIntent(context, ParcelableNavDirections.from(it), false)
                )
                true
            }.orElse(false)
        }

    /**
     * Opens the Babywelt children with the child's edit state, or with the fallback alert when a
     * child id was given but no editable child matches (DeeplinkResolver case 3).
     */
    private fun resolveSingleResidualPatch(
        context: Context,
        state: Single<Optional<EditChildInstanceState>>,
    ): Single<Boolean> = state.map {
        // An intent is started for both a present and an empty state, so this Single emits true
        // whenever it emits; the cast requires the resolver to return an Intent.
        context.startActivity(DeeplinkResolver(3, context, uri.getQueryParameter(Param.ID)).invoke(it) as Intent)
        true
    }

    /**
     * GUESS: the coupons link opens the coupons tab of the main screen.
     */
    private fun resolveActivateCouponsTab(context: Context): Single<Boolean> = Single.fromCallable {
        // fromCallable defers this, so the tab opens only when the returned Single is subscribed,
        // not when this method is called.
        context.startActivity(MainActivity.createIntentForTab(context, MainNavigationController.Tab.COUPONS))
        true
    }

    private fun resolvePodcastDeeplink(context: Context): Single<Boolean> {
        // Wraps the suspending lookup so its result feeds the Single chain; a failed lookup
        // surfaces as a Single error.
        // A link whose content is not found opens nothing and resolves to false.
        val findByDeeplink = rxSingle { Optional.ofNullable(contentRepository.findByDeeplink(uri)) }
        return resolveSinglePatch(context, findByDeeplink.map { content ->
            content.map<NavDirections> {
                // A found content item becomes directions to its content screen, carrying its
                // display model and its type.
                BabyweltFragmentDirections.ToBabyweltContent(BabyweltContentListItem(it.toDisplayModel(), it.type))
            }
        })
    }

    /**
     * The id wins over the EAN: a link with ?id=5&ean=400 is looked up by id 5 only; a link with
     * neither parameter emits false without any repository call.
     */
    private fun resolveCouponDetailsDeeplink(context: Context): Single<Boolean> {
        fun getIntent(): Single<Boolean> {
            val couponId = uri.getQueryParameter(Param.ID)
            val ean = uri.getQueryParameter(Param.EAN)

            // Looks the coupon up by id first, then by EAN
            val directionsSingle = when {
                couponId != null -> rxSingle {
                    Optional.ofNullable(
                        resolveDeeplinkById<NavDirections>(couponRepository, couponId) {
                            // The lookup may return null, which Optional.ofNullable turns into an
                            // empty Optional and so into a false result.
                            BabyweltFragmentDirections.toCouponDetails().setId(couponId)
                        }
                    )
                }
                ean != null -> rxSingle {
                    Optional.ofNullable(
                        resolveDeeplinkByEan<NavDirections>(couponRepository, ean) {
                            // The EAN is set on the directions in place of an id, so the details
                            // screen receives only the EAN.
                            BabyweltFragmentDirections.toCouponDetails().setEan(ean)
                        }
                    )
                }
                else -> rxSingle { Optional.empty<NavDirections>() }
            }
            return resolveSinglePatch(context, directionsSingle)
        }
        return getIntent()
    }

    private fun resolveToEditChildInstanceState(): Single<Optional<EditChildInstanceState>> {
        // A missing or non-numeric id such as id=abc gives an empty state without a repository
        // lookup; the children screen is still started with that empty state.
        val childId = uri.getQueryParameter(Param.ID)?.toIntOrNull()
            ?: return rxSingle { Optional.empty<EditChildInstanceState>() }

        // Only editable children get an edit state
        return rxSingle {
            // An unknown id, or a child with any edit status other than EDITABLE, leaves state
            // null and the Optional empty.
            val state = childRepository.findByChildId(childId)
                ?.takeIf { it.editStatus == Child.EditStatus.EDITABLE }
                ?.let { ChildrenPresenter.createEditState(it, timeProvider) }
            Optional.ofNullable(state)
        }
    }

    @Suppress("CyclomaticComplexMethod")
    override fun resolve(context: Context, deeplinkPath: String): Single<Boolean> {
        // Path.values() gives resolveMatchingPath the candidate paths; the matched PathValue is
        // cast back to this enum so the when covers every entry.
        return resolveMatchingPath(Path.values(), deeplinkPath) { path ->
            when (path as Path) {
                Path.PODCAST -> resolvePodcastDeeplink(context)
                Path.COUPONS -> resolveActivateCouponsTab(context)
                Path.COUPON_DETAILS -> resolveCouponDetailsDeeplink(context)
                Path.CHILD -> resolveSingleResidualPatch(context, resolveToEditChildInstanceState())

                // A match on the empty path throws from this lambda instead of emitting false.
                Path.NO_PATH -> throw IllegalStateException("Get rid of this!")
            }
        }
    }

    /**
     * ID holds a coupon id on the coupon-details path and an integer child id on the child path.
     */
    private object Param {
        const val ID = "id"
        const val EAN = "ean"
    }

    /**
     * Each value is compared with the link's path; NO_PATH stands for an empty path.
     */
    private enum class Path(override val value: String) : PathValue {
        NO_PATH(value = ""),
        PODCAST("/podcast"),
        COUPONS("/coupons"),
        COUPON_DETAILS("/coupon/detail"),
        CHILD("/child")
    }
}
