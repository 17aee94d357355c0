/*
 * Shows a lottery's status screen and switches between its content, a placeholder and a loading
 * indicator. The presenter gets the lottery id from the navigation arguments and calls back
 * through LotteryStatusDisplay. showStatus inflates the content stub once and turns the display
 * model into an ordered list of row models for a single adapter; showFallback inflates the
 * placeholder stub instead. The views are dropped in onDestroyView, but the list's scroll state
 * and the app bar offset are kept and reapplied by the next showStatus. Status-bar insets caught
 * in onViewCreated are stored and later applied to the toolbar and header image.
 */
package de.ralmetra.app.android.ui.lottery.status

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.compose.runtime.internal.StabilityInferred
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentLotteryStatusBinding
import de.ralmetra.app.android.ui.coupon.BadgeController
import de.ralmetra.app.android.ui.lottery.LotteryPlaceholderView
import de.ralmetra.app.android.ui.lottery.status.items.LotteryStatusItemDisplayModel
import de.ralmetra.app.android.ui.lottery.status.items.LotteryStatusProductsDisplayModel
import de.ralmetra.app.android.ui.lottery.status.items.LotteryStatusPuzzleItemDisplayModel
import de.ralmetra.app.android.ui.lottery.status.items.LotteryStatusQuitItemDisplayModel
import de.ralmetra.app.android.ui.lottery.status.items.LotteryStatusTextItemDisplayModel
import de.ralmetra.app.android.ui.lottery.status.items.LotteryStatusTicketBundleItemDisplayModel
import de.ralmetra.app.android.ui.lottery.status.items.LotteryStatusTierItemDisplayModel
import de.ralmetra.app.android.ui.lottery.status.items.LotteryWonCouponDisplayModel
import de.ralmetra.app.android.ui.lottery.status.items.LotteryWonCouponsFooterDisplayModel
import de.ralmetra.app.android.ui.lottery.status.items.LotteryWonCouponsHeaderDisplayModel
import de.ralmetra.app.android.ui.shared.Colors
import de.ralmetra.app.android.ui.shared.ImageLoader
import de.ralmetra.app.android.ui.shared.PlaceholderViewController
import de.ralmetra.app.android.ui.shared.ViewUtils
import de.ralmetra.app.android.ui.shared.post
import de.ralmetra.app.android.ui.shared.view.ListItem
import de.ralmetra.app.android.ui.view.LoadingView
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy
import de.ralmetra.app.android.ui.view.SafeSpaceRespect
import de.ralmetra.app.android.ui.view.createRespect
import de.ralmetra.app.android.ui.view.applyRespect
import de.ralmetra.app.android.ui.view.setInsetsListener
import java.util.function.Supplier
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class LotteryStatusFragment :
    Hilt_LotteryStatusFragment<
        LotteryStatusPresenter, Unit, FragmentLotteryStatusBinding>(),
    LotteryStatusDisplay, LotteryStatusContentView.RefreshListener {

    @Inject
    internal lateinit var mPresenter: LotteryStatusPresenter
    private var contentStub: ViewStub? = null
    private var contentView: LotteryStatusContentView? = null
    private var placeholderStub: ViewStub? = null
    var loading = false
    private var loadingView: LoadingView? = null
    private var placeholderView: LotteryPlaceholderView? = null
    private val navArgs by navArgs<LotteryStatusFragmentArgs>()
    internal var safeSpaceRespect: SafeSpaceRespect? = null
    private var restoreStateData: LotteryStatusContentView.RestoreStateData? = null

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLotteryStatusBinding {
        return FragmentLotteryStatusBinding
            .inflate(layoutInflater, container, false)
    }

    override fun createPresenter(): LotteryStatusPresenter {
        // This is the only place the navigation argument reaches the presenter, so the id is set
        // before the instance is handed out.
        mPresenter.lotteryId = navArgs.lotteryId
        return mPresenter
    }

    override fun setQuitVisible(visible: Boolean) {
        // loadingView is null before onViewCreated and after onDestroyView, so the call is skipped
        // then.
        if (visible) loadingView?.setLoading(true) else loadingView?.setLoading(false)
    }

    override fun setRefreshing(refreshing: Boolean) {
        loading = refreshing
    }

    override fun showError(closedLotteryId: String) {
        // Posts a LotteryQuitEvent first, then pops this screen off the back stack.
        LotteryQuitEvent().post()
        findNavController().navigateUp()
    }

    override fun showFallback(fallback: LotteryStatusFallback) {
        // A ViewStub can be inflated only once, so the placeholder is inflated on the first
        // fallback and reused afterwards. A view of another type leaves it null, and the rest of
        // the method is then skipped.
        if (placeholderView == null) {
            placeholderView = placeholderStub?.inflate() as? LotteryPlaceholderView
        }
        val configBuilder = PlaceholderViewController.Config.Builder(0)
        configBuilder.setMessage(getString(fallback.messageResId))
        configBuilder.setTitle(getString(fallback.titleResId))
        if (fallback.hasButtonText()) {
            configBuilder.setButtonText(getString(fallback.buttonTextResId))
        }
        // Only the two error fallbacks get a click listener. The number passed to each
        // LotteryStatusClickListener tells its sources apart: 2 here, 3 for the placeholder's
        // navigation, 0 and 1 in showStatus, and 4 for the snackbar action.
        if (fallback == LotteryStatusFallback.LOAD_NETWORK_ERROR ||
            fallback == LotteryStatusFallback.GENERAL_ERROR
        ) {
            configBuilder.clickListener = LotteryStatusClickListener(this, 2)
        }

        placeholderView?.let {
            ViewUtils.showOnly(it, contentView)
            it.setNavigationListener(LotteryStatusClickListener(this, 3))
            val config = configBuilder.build()
            val controller = it.controller
            controller.applyConfig(config)
            controller.show()
        }
    }

    override fun showStatus(lotteryStatusDisplayModel: LotteryStatusDisplayModel) {
        if (contentView == null) {
            // The content view is inflated on the first status only. Unlike the placeholder, the
            // plain as cast throws ClassCastException on a wrong view type.
            contentView = contentStub?.inflate() as LotteryStatusContentView
        }
        contentView?.let { contentView ->
            restoreStateData?.let { restoreStateData ->
                if (contentView.recyclerView.layoutManager != null) {
                    contentView.recyclerView.layoutManager!!
                        .onRestoreInstanceState(restoreStateData.layoutManagerState)
                    val layoutParams =
                        contentView.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
                    val behavior = layoutParams.behavior as AppBarLayout.Behavior?
                        ?: AppBarLayout.Behavior().also { layoutParams.behavior = it }
                    behavior.setTopAndBottomOffset(restoreStateData.state)
                }
            }
            contentView.setRefreshListener(this)
            ViewUtils.showOnly(contentView, placeholderView)
            // Number 0 marks the toolbar's navigation click; number 1 is the close listener that
            // is passed to the adapter.
            val clickListener = LotteryStatusClickListener(this, 0)
            contentView.toolbar.setNavigationOnClickListener(clickListener)
            contentView.toolbar.title = ""
            contentView.toolbar.logo = null
            // This is null until the content stub has reported insets, so a status shown before
            // that gets no status-bar margin.
            safeSpaceRespect?.let {
                contentView.toolbar.applyRespect(it)
                contentView.headerImage.applyRespect(it)
            }
            val closeClickListener = LotteryStatusClickListener(this, 1)
            val context: Context = contentView.context

            // This is the screen width in pixels for the header image. If the view has no
            // fragment, or the fragment has no activity, the error is logged and 0 is passed to
            // the loader.
            var boxWidth = 0
            try {
                boxWidth = ViewUtils.getScreenSize(
                    FragmentManager.findFragment<Fragment>(contentView).requireActivity()
                ).widthPixels
            } catch (exception: IllegalStateException) {
                Timber.e(
                    exception,
                    "Activity could not be determined"
                )
            }
            ImageLoader.create(boxWidth, 0, lotteryStatusDisplayModel.coupon.productImageUrl.orEmpty())
                .withPlaceholder(R.drawable.coupon_placeholder)
                .loadPlaceholder(contentView.headerImage)
            ImageLoader.create(
                0,
                0,
                lotteryStatusDisplayModel.coupon.brandImageUrl.orEmpty()
            )
                .withPlaceholder(null)
                .loadPlaceholder(contentView.footerImage)
            // The ticket count is both the plural quantity and the format argument, so 1 ticket
            // and 5 tickets pick different plural forms.
            contentView.infoView.text = context.resources.getQuantityString(
                R.plurals.lottery_status_info_one_ticket,
                lotteryStatusDisplayModel.ticketCount,
                lotteryStatusDisplayModel.ticketCount
            )
            contentView.toolbarTitle.text = contentView.infoView.text
            // tickets are counted in groups of 20; a full or empty group needs another 20
            val pageTicketCount = lotteryStatusDisplayModel.ticketCount.let {
                // For example, 0 tickets gives 0 here and 20 left, and 25 gives 5 and 15 left. 40
                // gives 20, because a remainder of 0 is turned into 20, and it leaves 20 again
                // because 20 % 20 is 0.
                if (it == 0) 0 else (it % 20).let {
                    if (it == 0) 20 else it
                }
            }
            val ticketsLeft =
                if (pageTicketCount % 20 != 0) 20 - pageTicketCount else 20
            contentView.hintView.text = context.getString(
                R.string.lottery_status_empty_hint,
                context.resources.getQuantityString(
                    R.plurals.lottery_status_info_one_ticket,
                    ticketsLeft,
                    ticketsLeft
                )
            )
            contentView.emptyView.text = lotteryStatusDisplayModel.buttonText
            // titleView shows only while isLoading is true, which the mapper sets once the
            // coupon's show-to date has passed.
            contentView.titleView.visibility =
                if (lotteryStatusDisplayModel.isLoading) View.VISIBLE else View.GONE
            val displayModelMapper = contentView.displayModelMapper
            // Rows are built in this order: the won-coupons header, one row per coupon and the
            // footer (only for a non-empty list); the puzzle and text rows when hasError; the
            // products row; the tier rows; the ticket bundle row unless isLoading; and the quit
            // row, which always comes last.
            val items: MutableList<ListItem> = ArrayList<ListItem>()
            val coupons = lotteryStatusDisplayModel.items
            if (!coupons.isNullOrEmpty()) {
                items.add(LotteryWonCouponsHeaderDisplayModel())
                for (coupon in coupons) {
                    items.add(LotteryWonCouponDisplayModel(coupon))
                }
                items.add(LotteryWonCouponsFooterDisplayModel())
            }
            if (lotteryStatusDisplayModel.hasError) {
                items.add(
                    LotteryStatusPuzzleItemDisplayModel(
                        lotteryStatusDisplayModel.puzzle,
                        lotteryStatusDisplayModel.ticketCount,
                        lotteryStatusDisplayModel.isLoading
                    )
                )
                items.add(
                    LotteryStatusTextItemDisplayModel(
                        lotteryStatusDisplayModel.infoTitle,
                        lotteryStatusDisplayModel.infoText
                    )
                )
            }
            val products = lotteryStatusDisplayModel.products
            if (products != null) {
                items.add(LotteryStatusProductsDisplayModel(products))
            }
            val tiers = lotteryStatusDisplayModel.tiers
            if (tiers != null) {
                // Tier texts and colors are resolved with the context of the content view's
                // mapper, not the fragment's own context.
                val mapperContext = displayModelMapper.context
                val tierItems = ArrayList<LotteryStatusTierItemDisplayModel>()
                val ticketCount = lotteryStatusDisplayModel.ticketCount
                for (tier in tiers) {
                    val requiredTickets = tier.requiredTickets
                    val tierItem: LotteryStatusTierItemDisplayModel
                    // A tier counts as reached once ticketCount meets its threshold, so a tier
                    // whose threshold defaulted to 0 always shows as reached. Among unreached
                    // tiers, isLoading takes precedence over the missing-ticket row.
                    if (requiredTickets <= ticketCount) {
                        // tier already reached
                        val resources = mapperContext.resources
                        val title = resources.getString(R.string.lottery_status_tier_item_threshold_reached_short)
                        val color = Colors.resolveThemeColor(R.attr.colorSurfaceContainerHighest, mapperContext)
                        val text = resources.getString(R.string.lottery_status_tier_item_threshold_reached, "\u2713")
                        tierItem = LotteryStatusTierItemDisplayModel(title, color, text)
                    } else if (lotteryStatusDisplayModel.isLoading) {
                        // This row has no short title and color -1, and its text names the tier's
                        // level.
                        tierItem = LotteryStatusTierItemDisplayModel(
                            null,
                            -1,
                            mapperContext.getString(R.string.lottery_status_tier_not_reached, tier.level)
                        )
                    } else {
                        // tier not reached yet: show the number of missing tickets
                        val missingTickets = requiredTickets - ticketCount
                        val resources = mapperContext.resources
                        val title = resources.getString(R.string.lottery_status_tier_item_remaining_points_short, missingTickets)
                        var color = Colors.resolveThemeColor(R.attr.dimmedTextColor, mapperContext)
                        // When the theme color resolves to 0, the fixed not-reached color resource
                        // is used instead.
                        if (color == 0) {
                            color = mapperContext.resources.getColor(R.color.lottery_tier_not_reached, mapperContext.theme)
                        }
                        val text = resources.getQuantityString(
                            if (lotteryStatusDisplayModel.hasError) R.plurals.lego_status_tier_item_remaining_points else R.plurals.lottery_status_tier_item_remaining_points,
                            missingTickets,
                            missingTickets
                        )
                        tierItem = LotteryStatusTierItemDisplayModel(title, color, text)
                    }
                    // These fields come from the tier whichever branch was taken, and they are set
                    // after the constructor ran.
                    tierItem.tierId = tier.tierId
                    tierItem.title = tier.title
                    tierItem.imageUrl = tier.imageUrl
                    tierItem.subtitle = tier.description
                    tierItem.hasError = lotteryStatusDisplayModel.hasError
                    tierItems.add(tierItem)
                }
                items.addAll(tierItems)
            }
            // The ticket bundle row is left out while isLoading is true. The quit row below is
            // always added and receives that flag.
            if (!lotteryStatusDisplayModel.isLoading) {
                items.add(
                    LotteryStatusTicketBundleItemDisplayModel(lotteryStatusDisplayModel.coupon)
                )
            }
            items.add(
                LotteryStatusQuitItemDisplayModel(
                    lotteryStatusDisplayModel.policy,
                    lotteryStatusDisplayModel.isLoading,
                    lotteryStatusDisplayModel.hasError
                )
            )
            var adapter = contentView.adapter
            // The adapter and its BadgeController are built only the first time; later statuses
            // only replace the adapter's items.
            if (adapter == null) {
                val badgeController = BadgeController(
                    contentView.couponManager,
                    contentView.timeProvider,
                    null
                )
                @Suppress("UNCHECKED_CAST")
                adapter = LotteryStatusAdapter(
                    ArrayList(items) as ArrayList<LotteryStatusItemDisplayModel>,
                    closeClickListener,
                    CouponBadgeConsumer(badgeController),
                    contentView.picasso,
                    contentView.timeProvider,
                    contentView.imageLoader
                )
                // The adapter is stored on the content view as well as set on the RecyclerView,
                // because both the badge supplier and the else branch read it from there.
                contentView.adapter = adapter
                contentView.recyclerView.adapter = adapter
                badgeController.attach(
                    contentView.recyclerView,
                    // The badges read the adapter's current items.
                    Supplier { contentView.adapter!!.items }
                )
            } else {
                adapter.items = items
            }
        }
        // Cleared even when no content view could be shown, so saved state is applied at most
        // once.
        restoreStateData = null
    }

    override fun hideLoading() {
        // Needs the content view from an earlier showStatus; before that, the !! access throws
        // NullPointerException. The retry action uses listener number 4.
        val snackbar = Snackbar
            .make(
                contentView!!,
                contentView!!.getResources()
                    .getText(R.string.lottery_status_error_quit_text),
                Snackbar.LENGTH_LONG
            )
        snackbar.setAction(R.string.retry, LotteryStatusClickListener(this, 4))
        snackbar.show()
    }

    override fun onRefresh() {
        val lotteryStatusPresenter = presenter
        // The content view's refresh callback reloads the status through the presenter.
        lotteryStatusPresenter.loadStatusFromCoupons()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The state has to be read before contentView is set to null; the next showStatus applies
        // it to the new view.
        restoreStateData = contentView?.restoreStateData
        contentView = null
        placeholderView = null
        contentStub = null
        loadingView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            contentStub = binding.contentStub
            placeholderStub = binding.placeholderStub
            loadingView = binding.loadingBinding.loadingView
            // The status content keeps clear of the status bar: the insets are kept for showStatus.
            binding.contentStub.setInsetsListener { insets ->
                safeSpaceRespect = createRespect(RespectSafeSpaceStrategy.MarginTop, insets)
            }
        }
    }
}
