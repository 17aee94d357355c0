/*
 * Loads the user's profile, optionally after a profile sync, then combines coupons with Babywelt
 * content into one ordered list of display items for the screen. loadBabywelt waits for the first
 * non-null profile, stores it and starts showBabywelt. That method runs coupons through
 * loadCouponsUserInfo (paired with the profile) and resolveDisplayModels, then hands the result to
 * the display on the main thread. Both subscriptions share one CompositeDisposable, which pause
 * clears, so after a pause the screen only updates if loadBabywelt is called again. The loading
 * indicator is turned off on success and on every error path.
 */
package de.ralmetra.app.android.ui.babywelt

import javax.inject.Inject
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.account.AccountManager
import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.android.business.coupon.CouponManager
import de.ralmetra.app.android.business.coupon.CouponsUserInfo
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.models.account.BabyweltSubscription
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.android.models.content.Content
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.coupon.CouponType
import de.ralmetra.app.android.ui.banner.BannerDisplayModel
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory
import de.ralmetra.app.android.ui.coupon.createDisplayModels
import de.ralmetra.app.android.ui.shared.controller.Presenter
import de.ralmetra.app.business.repository.ContentRepositoryImpl
import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.tracking.Tracking
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxSingle
import java.util.Optional
import kotlin.time.Duration.Companion.seconds

/**
 * Reads the profile from userProfileRepository and the coupons from couponManager, and drives the
 * screen through the display inherited from Presenter.
 */
class BabyweltPresenter @Inject constructor(
    private val accountManager: AccountManager,
    private val displayController: BabyweltDisplayController,
    private val couponDisplayModelFactory: CouponDisplayModelFactory,
    private val contentRepository: ContentRepositoryImpl,
    val couponManager: CouponManager,
    private val profileManager: ProfileManager,
    private val userProfileRepository: UserProfileRepository,
    val tracking: Tracking,
) : Presenter<BabyweltDisplay>() {

    /**
     * Shared by loadBabywelt and showBabywelt; clear() disposes what is running but, unlike
     * dispose(), leaves the container usable for later loads.
     */
    val disposables = CompositeDisposable()
    /**
     * Set on the main thread from the profile that loadBabywelt receives, just before showBabywelt
     * runs.
     */
    var userProfile: UserProfile? = null

    /**
     * Drops any load still in flight, including a coupon chain started by showBabywelt.
     */
    override fun pause() {
        disposables.clear()
    }

    /**
     * triggerProfileSync makes the profile read wait for a sync first; isPullToRefresh only
     * decides whether the loading indicator is switched on here.
     */
    fun loadBabywelt(
        triggerProfileSync: Boolean,
        isPullToRefresh: Boolean,
    ) {
        // Takes at most one non-null profile; if none arrives within 10 seconds the flow fails
        // with a timeout, which reaches the error handler below.
        val userProfilesSingle =
            userProfileRepository.userProfile.filterNotNull().take(1).timeout(10.seconds).asObservable()

        // Items from the sync are ignored and only its completion counts, so the profile is read
        // after the sync ends; a failed sync skips the read and goes straight to the error
        // handler.
        val observable = if (triggerProfileSync) {
            profileManager.syncOnTrigger(Trigger.Undefined).ignoreElements().andThen(
                userProfilesSingle
            )
        } else {
            userProfilesSingle
        }

        // The error handler below turns loading off in both modes, so turning it off is harmless
        // when it was never turned on.
        if (!isPullToRefresh) {
            display.setLoading(true)
        }

        // switchIfEmpty turns "completed without a profile" into an error, so the indicator is
        // still cleared. The work runs on the io scheduler and results are delivered on the main
        // thread.
        disposables.add(
            observable
                .switchIfEmpty(Observable.error { NoSuchElementException() })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { userProfile ->
                        this@BabyweltPresenter.userProfile = userProfile
                        // Loading stays on here; showBabywelt clears it once coupon display models
                        // are shown or fail.
                        showBabywelt()
                    },
                    { display.setLoading(false) }
                )
        )
    }

    /** The fallback's button: loads again, with a profile sync so a changed account is seen. */
    fun retryClick() {
        loadBabywelt(triggerProfileSync = true, isPullToRefresh = false)
    }

    /**
     * flatMap means every list that getCoupons emits produces a new full display list. Only the
     * final stage is moved to the main thread.
     */
    private fun showBabywelt() {
        disposables.add(
            couponManager.getCoupons()
                .flatMap(::loadCouponsUserInfo)
                .flatMapSingle(::resolveDisplayModels)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { displayModels ->
                        display.showCoupons(displayModels)
                        display.setLoading(false)
                    },
                    { display.setLoading(false) }
                )
        )
    }

    /**
     * Pairs the coupon list with the current profile. zip emits once here because each side emits
     * at most once, and the result is always a present Optional. Null entries are dropped from the
     * list.
     */
    fun loadCouponsUserInfo(coupons: List<Coupon>): Observable<Optional<CouponsUserInfo>> {
        // toList collects the filtered coupons into a single list emission, even when the list is
        // empty.
        val filteredCoupons = Observable.fromIterable(coupons).filter { it != null }.toList().toObservable()
        val userProfiles =
            userProfileRepository.userProfile.filterNotNull().take(1).timeout(10.seconds).asObservable()
        return Observable.zip(filteredCoupons, userProfiles, BiFunction(::CouponsUserInfo)).map { Optional.of(it) }
    }

    /**
     * Builds the whole screen inside a coroutine bridged to a Single, in this fixed order: primary
     * banners, greeting, secondary banners, coupons title, then the optional coupon, exclusive,
     * recommended, running-out, guide, podcast and profile-banner sections, and finally feedback.
     */
    fun resolveDisplayModels(
        userProfileWithCoupons: Optional<CouponsUserInfo>
    ): Single<List<BabyweltItemDisplayModel>> = rxSingle {
        // get() does not fail here, because loadCouponsUserInfo only ever wraps a value with
        // Optional.of.
        val userInfo = userProfileWithCoupons.get()

        // Content slots 1 to 4 of the BABYWELT category are queried one after another. Banners
        // take every type with no limit, while guides and podcasts are filtered by type and capped
        // at 10.
        val primaryBanners = toBannerModels(
            contentRepository.findByPosition(
                position = 1,
                category = Content.Category.BABYWELT,
                type = null,
                limit = null,
            )
        )
        val secondaryBanners = toBannerModels(
            contentRepository.findByPosition(
                position = 2,
                category = Content.Category.BABYWELT,
                type = null,
                limit = null,
            )
        )
        val guides = toContentItems(
            contentRepository.findByPosition(
                position = 3,
                category = Content.Category.BABYWELT,
                type = Content.Type.GUIDE,
                limit = 10,
            ),
            Content.Type.GUIDE
        )
        val podcasts = toContentItems(
            contentRepository.findByPosition(
                position = 4,
                category = Content.Category.BABYWELT,
                type = Content.Type.PODCAST,
                limit = 10,
            ),
            Content.Type.PODCAST
        )
        val controller = displayController
        val factory = couponDisplayModelFactory
        val userProfile = userInfo.userProfile
        // Only an Active subscription counts; every other subscription state hides the profile
        // banner near the end.
        val isBabyweltUser = userProfile.babyweltSubscription is BabyweltSubscription.Active
        // A missing last name becomes an empty string in the greeting rather than null.
        val userName = userInfo.userProfile.lastName

        val displayModels = ArrayList<BabyweltItemDisplayModel>()

        displayModels += BabyweltItemDisplayModel.BabyweltBannerItemDisplayModel(
            banners = primaryBanners,
            position = BabyweltItemDisplayModel.BabyweltBannerItemDisplayModel.Position.PRIMARY
        )
        displayModels += BabyweltItemDisplayModel.BabyweltGreetingDisplayModel(lastName = userName.orEmpty())
        displayModels += BabyweltItemDisplayModel.BabyweltBannerItemDisplayModel(
            banners = secondaryBanners,
            position = BabyweltItemDisplayModel.BabyweltBannerItemDisplayModel.Position.SECONDARY
        )

        displayModels += BabyweltItemDisplayModel.BabyweltTitleItemDisplayModel(
            R.string.title_coupons,
            filterItem = null,
            contentFilterItem = null,
        )

        // Each coupon section calls createDisplayModels again with the same userInfo, so every
        // section filters its own list.
        val coupons = factory.createDisplayModels(userInfo)
        // With no coupons a placeholder item stands in for the category chips. The later coupon
        // sections are still checked on their own.
        if (coupons.isEmpty()) {
            displayModels += BabyweltItemDisplayModel.BabyweltNoCouponsItemDisplayModel
        } else {
            val categories =
                mutableListOf<BabyweltFilterItem>()

            // Six chips are added in a fixed order, each with its own icon and key string, and all
            // are built from the same full coupon list.
            categories += BabyweltDisplayController.createFilterItem(
                R.string.category_label_all, R.drawable.ic_filter_placeholder_24, "10", coupons)
            categories += BabyweltDisplayController.createFilterItem(
                R.string.category_label_kids, R.drawable.ic_filter_child_24, "11", coupons)
            categories += BabyweltDisplayController.createFilterItem(
                R.string.category_label_parents, R.drawable.ic_filter_parents_24, "12", coupons)
            categories += BabyweltDisplayController.createFilterItem(
                R.string.category_label_baby, R.drawable.ic_filter_baby_carriage_24, "13", coupons)
            categories += BabyweltDisplayController.createFilterItem(
                R.string.category_label_newbabies, R.drawable.ic_filter_baby_wax_24, "14",
                coupons)
            categories += BabyweltDisplayController.createFilterItem(
                R.string.category_label_other, R.drawable.ic_filter_more_24, "-10", coupons)

            displayModels += BabyweltItemDisplayModel.BabyweltCategoriesItemDisplayModel(ArrayList(categories))
        }

        // The exclusive section takes both BabyworldExclusive and Package coupons.
        val exclusiveCoupons =
            factory.createDisplayModels(userInfo).filter {
                it.couponType == CouponType.BabyworldExclusive || it.couponType == CouponType.Package
            }
        if (exclusiveCoupons.isNotEmpty()) {
            // A filter item is added only when there is more than one coupon. For example, 3
            // exclusive coupons give a filter with count 3, while 1 coupon gives a title without a
            // filter.
            val exclusiveCouponFilter = if (exclusiveCoupons.size > 1) {
                BabyweltFilterItem(R.string.title_babyworld_exclusive_coupons, -1, exclusiveCoupons.size, "-6")
            } else {
                null
            }
            displayModels += BabyweltItemDisplayModel.BabyweltTitleItemDisplayModel(
                R.string.title_babyworld_exclusive_coupons,
                exclusiveCouponFilter,
                contentFilterItem = null,
            )
            displayModels += BabyweltItemDisplayModel.BabyweltExclusiveCouponItemDisplayModel(exclusiveCoupons)
        }

        // The recommended section uses the controller's priority filtering and ordering, with the
        // same more-than-one rule for its filter.
        val displayedCoupons = BabyweltDisplayController.filterAndSortByPriority(
            factory.createDisplayModels(userInfo)
        )
        if (displayedCoupons.isNotEmpty()) {
            val displayedCouponsFilter = if (displayedCoupons.size > 1) {
                BabyweltFilterItem(R.string.babyworld_category_recommended, -1, displayedCoupons.size, "-4")
            } else {
                null
            }
            displayModels += BabyweltItemDisplayModel.BabyweltTitleItemDisplayModel(
                R.string.title_babyweb_coupons,
                displayedCouponsFilter,
                contentFilterItem = null,
            )
            displayModels += BabyweltItemDisplayModel.BabyweltCouponsItemDisplayModel(
                displayedCoupons
            )
        }

        // The running-out section follows the same pattern: it is hidden when empty, and its
        // filter only appears for two or more coupons.
        val runningOut = BabyweltDisplayController.filterRunningOut(
            factory.createDisplayModels(userInfo)
        )
        if (runningOut.isNotEmpty()) {
            val runningOutFilter = if (runningOut.size > 1) {
                BabyweltFilterItem(R.string.title_coupons_running_out, -1, runningOut.size, "-5")
            } else {
                null
            }
            displayModels += BabyweltItemDisplayModel.BabyweltTitleItemDisplayModel(
                R.string.title_coupons_running_out,
                runningOutFilter,
                contentFilterItem = null,
            )
            displayModels += BabyweltItemDisplayModel.BabyweltCouponsItemDisplayModel(
                runningOut
            )
        }

        // Unlike the coupon sections, content sections attach their filter whenever they are
        // shown, even for a single item.
        if (guides.isNotEmpty()) {
            val guidesFilter =
                BabyweltContentFilterItem(
                    R.string.title_guides,
                    Content.Type.GUIDE
                )
            displayModels += BabyweltItemDisplayModel.BabyweltTitleItemDisplayModel(
                R.string.title_guides,
                filterItem = null,
                contentFilterItem = guidesFilter,
            )
            displayModels += BabyweltItemDisplayModel.BabyweltContentItemDisplayModel(guides)
        }

        if (podcasts.isNotEmpty()) {
            val podcastFilter =
                BabyweltContentFilterItem(
                    R.string.title_podcasts,
                    Content.Type.PODCAST
                )
            displayModels += BabyweltItemDisplayModel.BabyweltTitleItemDisplayModel(
                R.string.title_podcasts,
                filterItem = null,
                contentFilterItem = podcastFilter,
            )
            displayModels += BabyweltItemDisplayModel.BabyweltContentItemDisplayModel(podcasts)
        }

        // Appears only for users with an Active subscription, after all content sections.
        if (isBabyweltUser) {
            displayModels += BabyweltItemDisplayModel.BabyweltProfileBannerItemDisplayModel
        }

        // The feedback item is always appended, so even a profile with no coupons and no content
        // yields a non-empty list.
        displayModels += BabyweltItemDisplayModel.BabyweltFeedbackItemDisplayModel

        displayModels
    }

    /**
     * Wraps each content entry with the section type it was fetched for, so the item records which
     * list it came from.
     */
    private fun toContentItems(contents: List<Content>, type: Content.Type): List<BabyweltContentListItem> =
        contents.map { BabyweltContentListItem(it.toDisplayModel(), type) }

    /**
     * Converts each banner content entry one to one, keeping the repository's order.
     */
    private fun toBannerModels(contents: List<Content>): List<BannerDisplayModel> =
        contents.map { BannerDisplayModel.fromContent(it) }

    /**
     * Three fallback states, nested in the presenter so they are referred to as
     * BabyweltPresenter.FallbackScreen.
     */
    enum class FallbackScreen {
        NO_PERMISSION,
        CONTENT,
        PLACEHOLDER,
    }

}
