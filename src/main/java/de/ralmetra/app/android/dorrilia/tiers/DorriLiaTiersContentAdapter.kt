/*
 * Builds the tier detail pages, choosing among four layouts by the item's view type: help,
 * discount, main prize and gift. Every holder extends BaseViewHolder. Its bind fills the shared
 * points-remaining text when the layout has one and posts a reset event for the customer card
 * button, so each subclass calls super.bind before filling its own views. Each holder also wraps
 * its root ScrollView in a ScrollableDelegate, which lets callers jump the page to the top or move
 * focus to it. Coupon taps are forwarded to the optional control, and images are loaded through
 * the injected Picasso instance.
 */
package de.ralmetra.app.android.dorrilia.tiers

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.viewbinding.ViewBinding
import com.squareup.picasso.Picasso
import de.greenrobot.event.EventBus
import de.ralmetra.app.android.R
import de.ralmetra.app.android.core.CustomerCardFloatingActionButton
import de.ralmetra.app.android.core.GenericAdapter
import de.ralmetra.app.android.core.GenericBindingViewHolder
import de.ralmetra.app.android.coupon.CouponDisplayModel
import de.ralmetra.app.android.coupon.CouponListItemView
import de.ralmetra.app.android.databinding.DorriliaTiersContentDiscountViewHolderBinding
import de.ralmetra.app.android.databinding.DorriliaTiersContentGiftViewHolderBinding
import de.ralmetra.app.android.databinding.DorriliaTiersContentHelpViewHolderBinding
import de.ralmetra.app.android.databinding.DorriliaTiersContentMainPrizeViewHolderBinding
import de.ralmetra.app.android.databinding.DorriliaTiersPointsRemaingViewBinding
import de.ralmetra.app.android.webservices.model.DorriLiaTier

/**
 * The control may be null, in which case coupon taps do nothing.
 */
class DorriLiaTiersContentAdapter(
    private val picasso: Picasso,
    private val control: DorriLiaTiersContentAdapterControl?,
) : GenericAdapter<DorriLiaTierListItem>() {

    override fun createBindingViewHolder(parent: ViewGroup, viewType: Int): GenericBindingViewHolder<out DorriLiaTierListItem> {
        val inflater = LayoutInflater.from(parent.context)
        // The viewType comes from each item's ListItem.viewType and is matched against the value
        // of a DorriLiaTier.Type.
        return when (viewType) {
            DorriLiaTier.Type.HELP.value ->
                HelpViewHolder(DorriliaTiersContentHelpViewHolderBinding.inflate(inflater, parent, false))

            DorriLiaTier.Type.DISCOUNT.value ->
                DiscountViewHolder(DorriliaTiersContentDiscountViewHolderBinding.inflate(inflater, parent, false))

            DorriLiaTier.Type.MAIN_PRIZE.value ->
                MainPrizeViewHolder(DorriliaTiersContentMainPrizeViewHolderBinding.inflate(inflater, parent, false))

            DorriLiaTier.Type.GIFT.value ->
                GiftViewHolder(DorriliaTiersContentGiftViewHolderBinding.inflate(inflater, parent, false))

            else -> {
                // Only the four DorriLiaTier.Type values have layouts, and any other viewType
                // fails here when the holder is created.
                throw UnsupportedOperationException("Unknown view type $viewType")
            }
        }
    }

    /**
     * Shared base for all four content holders, handling the optional points-remaining block and
     * the button reset that every bind needs.
     */
    abstract class BaseViewHolder<I : DorriLiaTierListItem>(binding: ViewBinding)
        : GenericBindingViewHolder<I>(binding) {

        // Not every layout includes the points remaining view
        private val pointsRemainingBinding = try {
            // Generated view binding throws NullPointerException when a required view id is
            // missing from the layout. Catching it leaves the property null, and bind then skips
            // the points text.
            DorriliaTiersPointsRemaingViewBinding.bind(binding.root)
            } catch (e: NullPointerException) {
                null
            }

        override fun bind(item: I) {
            pointsRemainingBinding?.let { pointsBinding ->
                val pointsView = pointsBinding.pointsText
                // The points value is used both to pick the plural form and as the format
                // argument. Html.fromHtml renders any markup in the string resource.
                pointsView.text = Html.fromHtml(
                        pointsBinding.root.resources.getQuantityString(
                                R.plurals.points_remaining_long,
                                item.points,
                                item.points
                        )
                )
                // For example, points 0 hides the text, while points 30 shows it.
                pointsView.visibility = if (isReached(item)) View.GONE else View.VISIBLE
            }

            // Posted on every bind, so each page shown resets the customer card button.
            EventBus.getDefault().post(CustomerCardFloatingActionButton.Events.Reset)
        }
    }

    inner class DiscountViewHolder(private val binding: DorriliaTiersContentDiscountViewHolderBinding)
        : BaseViewHolder<DorriLiaTierListItem.Discount>(binding), Scrollable {

        /**
         * Created once per holder, which attaches the scroll observer once per page rather than on
         * each bind.
         */
        private val scrollableDelegate = ScrollableDelegate(binding.root)

        override fun bind(item: DorriLiaTierListItem.Discount) {
            super.bind(item)

            with(binding) {
                title.text = item.title
                description.text = item.subtitle

                val couponModel = item.coupon

                // Listeners and coupon state are only set when the tier has a coupon. Without a
                // coupon, the coupon view is just hidden below.
                couponModel?.let { couponDisplayModel ->
                    val tierReached = isReached(item)
                    // The tier's coupon cell is the old CouponListItemView.
                    val couponCell = coupon as CouponListItemView
                    couponCell.bind(couponDisplayModel)
                    // The wallet button forwards the coupon whether or not the tier is reached,
                    // while a tap on the cell itself is ignored until it is.
                    couponCell.setWalletButtonListener { control?.onCouponClicked(couponDisplayModel) }
                    coupon.setOnClickListener {
                        if (tierReached) {
                            control?.onCouponClicked(couponDisplayModel)
                        }
                    }

                    // There are three states. Not reached shows the points still missing, reached
                    // and highlighted shows the activated label, and any other reached tier gets
                    // setState(false, false).
                    if (!tierReached) {
                        couponCell.setPointsToNextTier(item.points)
                    } else if (item.isHighlighted) {
                        couponCell.showActivatedLabel(R.string.activated, R.color.font_dark)
                    } else {
                        couponCell.setState(false, false)
                    }
                }

                coupon.visibility = if (couponModel != null) View.VISIBLE else View.GONE
            }
        }

        override fun scrollToTop() = scrollableDelegate.scrollToTop()
        override fun requestFocus() = scrollableDelegate.requestFocus()
    }

    inner class MainPrizeViewHolder(private val binding: DorriliaTiersContentMainPrizeViewHolderBinding)
        : BaseViewHolder<DorriLiaTierListItem.MainPrize>(binding), Scrollable {

        private val scrollableDelegate = ScrollableDelegate(binding.root)

        override fun bind(item: DorriLiaTierListItem.MainPrize) {
            super.bind(item)

            with(binding) {
                // Picasso fetches imageUrl asynchronously and puts it into the image view. The
                // main prize and gift pages fill the same fields the same way.
                with(picasso.load(item.imageUrl)) {
                    into(image)
                }
                reachedLabel.visibility = if (isReached(item)) View.VISIBLE else View.GONE
                title.text = item.title
                description.text = item.subtitle
            }
        }

        override fun scrollToTop() = scrollableDelegate.scrollToTop()
        override fun requestFocus() = scrollableDelegate.requestFocus()
    }

    inner class GiftViewHolder(private val binding: DorriliaTiersContentGiftViewHolderBinding)
        : BaseViewHolder<DorriLiaTierListItem.Gift>(binding), Scrollable {

        private val scrollableDelegate = ScrollableDelegate(binding.root)

        override fun bind(item: DorriLiaTierListItem.Gift) {
            super.bind(item)

            with(binding) {
                with(picasso.load(item.imageUrl)) {
                    into(image)
                }
                reachedLabel.visibility = if (isReached(item)) View.VISIBLE else View.GONE
                title.text = item.title
                description.text = item.subtitle
            }
        }

        override fun scrollToTop() = scrollableDelegate.scrollToTop()
        override fun requestFocus() = scrollableDelegate.requestFocus()
    }

    /**
     * Not an inner class, because help pages use neither Picasso nor the control.
     */
    class HelpViewHolder(private val binding: DorriliaTiersContentHelpViewHolderBinding)
        : BaseViewHolder<DorriLiaTierListItem.Help>(binding), Scrollable {

        private val scrollableDelegate = ScrollableDelegate(binding.root)

        override fun bind(item: DorriLiaTierListItem.Help) {
            super.bind(item)

            with(binding) {
                // The count is formatted with the euro string resource.
                amount.value.text = context.getString(R.string.euro, item.count)
                description.text = item.message
            }
        }

        override fun scrollToTop() = scrollableDelegate.scrollToTop()
        override fun requestFocus() = scrollableDelegate.requestFocus()
    }

    /**
     * Requires a ScrollView, so each content layout's root must be one for its holder to be built.
     */
    class ScrollableDelegate(private val scrollView: ScrollView) : Scrollable {
        init {
            // Registers this page's scroll view with the customer card button events as soon as
            // the delegate is created.
            CustomerCardFloatingActionButton.Events.attachScrollViewObserver(scrollView)
        }

        override fun scrollToTop() {
            // Jumps straight to the top without animation.
            scrollView.scrollTo(0, 0)
        }

        override fun requestFocus() = scrollView.requestFocus()
    }

    interface Scrollable {
        fun scrollToTop()
        fun requestFocus(): Boolean
    }

    interface DorriLiaTiersContentAdapterControl {
        fun onCouponClicked(coupon: CouponDisplayModel)
    }
}

/**
 * A tier item carries the points still needed to reach it, so none left means it is reached.
 */
private fun isReached(item: DorriLiaTierListItem): Boolean = item.points <= 0
