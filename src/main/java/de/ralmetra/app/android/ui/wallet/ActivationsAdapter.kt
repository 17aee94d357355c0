/*
 * Builds an outer list whose rows each host their own inner RecyclerView: view type 1 is a row of
 * activated coupons and view type 2 a row of campaigns. Both row holders share a base class that
 * gives the inner list a linear layout manager and an inner adapter. The base class also saves
 * each inner list's first visible item when scrolling stops and scrolls back to it after every
 * bind. Each bind passes the row's items to the inner adapter and shows an empty-state placeholder
 * only when the row has no items and is not enabled.
 */
package de.ralmetra.app.android.ui.wallet

import de.ralmetra.app.android.ui.shared.view.ListItem
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.coupon.CouponManager
import de.ralmetra.app.android.databinding.ActivationsViewHolderBinding
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.di.BannerViewControllerFactory
import de.ralmetra.app.android.ui.campaign.BaseCampaignListItem
import de.ralmetra.app.android.ui.campaign.CampaignsAdapter
import de.ralmetra.app.android.ui.campaign.CampaignsVerticalListAdapterListener
import de.ralmetra.app.android.ui.coupon.BaseCouponsAdapter
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory
import de.ralmetra.app.android.ui.coupon.CouponPresenterFactory
import de.ralmetra.app.android.ui.coupon.CouponsDisplayController
import de.ralmetra.app.android.ui.shared.PixelConverter
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.view.GenericAdapter
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.app.android.ui.view.applyRespectWithOffset
import de.ralmetra.toolbox.datetime.TimeProvider

/**
 * Outer adapter for the activation rows; most constructor dependencies are passed on to the inner
 * coupon and campaign adapters that the row holders build.
 */
class ActivationsAdapter(
    timeProvider: TimeProvider,
    private val world: World,
    private val couponManager: CouponManager,
    couponsDisplayController: CouponsDisplayController,
    private val bannerViewControllerFactory: BannerViewControllerFactory,
    private val campaignsControl: CampaignsAdapter.Control,
    private val couponDisplayModelFactory: CouponDisplayModelFactory,
    private val couponPresenterFactory: CouponPresenterFactory,
    private val refreshListener: ActivationsFragmentActions?,
    private val onCollapseToggle: (() -> Unit)?,
    private val imageLoader: ImageLoaderWithCoil
) : GenericAdapter<ActivationsItem>(0) {

    private val timeProvider: TimeProvider = timeProvider

    /**
     * Runs the toggle given by the screen; the empty campaigns placeholder's button calls it.
     */
    fun action() {
        onCollapseToggle?.invoke()
    }

    // First visible item position of each inner list, keyed by the adapter position of its view holder.
    private val scrollPositions = SparseIntArray()

    /**
     * Maps view type 1 to the coupons row and 2 to the campaigns row, both inflated from the same
     * layout without attaching to the parent; any other type throws UnsupportedOperationException.
     */
    override fun createViewHolder(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): GenericViewHolder<out ActivationsItem> {
        return when (viewType) {
            1 -> {
                CouponsViewHolder(
                    ActivationsViewHolderBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            2 -> {
                CampaignsViewHolder(
                    ActivationsViewHolderBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            else -> throw UnsupportedOperationException("View type $viewType not supported")
        }
    }

    /**
     * Base for both rows. createAdapter is called from this class's init block, which runs before
     * the subclass's own init block, so an override must not rely on state the subclass sets up
     * there.
     */
    abstract inner class ActivationsViewHolder<I : ActivationsItem>(
        binding: ActivationsViewHolderBinding
    ) : GenericViewHolder<I>(binding) {

        /**
         * One layout manager per holder, kept so the scroll listener can read the first visible
         * position and bind can set it.
         */
        protected val layoutManager: LinearLayoutManager = LinearLayoutManager(binding.recyclerView.context)

        init {
            with(binding.recyclerView) {
                // Apply the wallet's safe space insets to the list, if any.
                safeSpaceRespect?.let { applyRespectWithOffset(it, 0) }
                setLayoutManager(this@ActivationsViewHolder.layoutManager)
                adapter = createAdapter(this)

                // Remember the first visible position whenever scrolling stops.
                addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {

                    override fun onScrollStateChanged(
                        recyclerView: androidx.recyclerview.widget.RecyclerView,
                        newState: Int
                    ) {
                        // Saving only on idle records where a drag or fling ended, not every frame
                        // in between. For an empty inner list findFirstVisibleItemPosition gives
                        // -1, which bind then skips.
                        if (newState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE) {
                            scrollPositions.put(
                                bindingAdapterPosition,
                                this@ActivationsViewHolder.layoutManager.findFirstVisibleItemPosition()
                            )
                        }
                    }
                })
            }
        }


        abstract fun createAdapter(view: RecyclerView): RecyclerView.Adapter<*>

        abstract fun bindItem(item: ActivationsItem)


        /**
         * Data is bound first so the inner adapter holds its items before the scroll is restored.
         * A row never scrolled reads the default 0 and starts at the top. For example, a row at
         * adapter position 1 that last stopped with item 3 first visible scrolls to item 3, 20 px
         * from the start.
         */
        override fun bind(item: ListItem) { item as I
            bindItem(item)
            val position = scrollPositions.get(bindingAdapterPosition, 0)
            if (position >= 0)
                layoutManager.scrollToPositionWithOffset(
                    position,
                    20
                )
        }
    }

    inner class CampaignsViewHolder(
        private val binding: ActivationsViewHolderBinding
    ) : ActivationsViewHolder<ActivationsItem.Campaigns>(binding) {

        private lateinit var adapter: CampaignsAdapter

        /**
         * The configurer receives a pixel converter for this holder's context, the holder itself
         * and the outer adapter.
         */
        init {
            with(binding.placeholder) {
                val config = WalletPlaceholderConfigurer(
                    PixelConverter(this@CampaignsViewHolder.context),
                    this@CampaignsViewHolder,
                    this@ActivationsAdapter
                )
                configure(config)
            }
        }

        /**
         * The inner campaigns adapter starts collapsed and gets a vertical-list listener. It is
         * kept in the lateinit field so bindItem can hand it data later.
         */
        override fun createAdapter(view: RecyclerView): RecyclerView.Adapter<*> {
            adapter = CampaignsAdapter(
                timeProvider, world, campaignsControl, bannerViewControllerFactory,
                imageLoaderWithCoil = imageLoader,
            )
            adapter.isCollapsed = true
            adapter.listener = CampaignsVerticalListAdapterListener()

            return adapter
        }

        /**
         * Only BaseCampaignListItem entries reach the inner adapter. The placeholder test uses the
         * unfiltered list: an empty, disabled row shows it, an empty but enabled row hides it, and
         * any items hide it, even ones the filter drops.
         */
        override fun bindItem(item: ActivationsItem) {
            (item as ActivationsItem.Campaigns).let { data ->
                adapter.items = data.items.filterIsInstance<BaseCampaignListItem>()

                with(binding.placeholder) {
                    visibility = if (data.items.isEmpty() && !data.isEnabled) View.VISIBLE else View.GONE
                }
            }
        }
    }

    inner class CouponsViewHolder(
        private val binding: ActivationsViewHolderBinding
    ) : ActivationsViewHolder<ActivationsItem.Coupons>(binding) {

        private lateinit var adapter: ActivatedCouponsAdapter

        /**
         * The coupons placeholder gets only fixed title and message strings and, unlike the
         * campaigns row, no configurer tied to the outer adapter.
         */
        init {
            with(binding.placeholder) {
                configure {
                    title = context.getString(R.string.activations_coupons_empty_title)
                    message = context.getString(R.string.activations_coupons_empty_text)
                }
            }
        }

        /**
         * The refresh lambda does nothing when no refreshListener was given.
         */
        override fun createAdapter(view: RecyclerView): RecyclerView.Adapter<*> {
            adapter = ActivatedCouponsAdapter(
                context, view, { refreshListener?.invoke() }, couponManager,
                world, timeProvider, couponPresenterFactory
            )

            return adapter
        }

        /**
         * Coupons are filtered from the row's items, turned into display models by
         * CouponDisplayModelFactory.createList and copied into a new ArrayList before updateData.
         * The placeholder follows the same rule as the campaigns row and also tests the unfiltered
         * items.
         */
        override fun bindItem(item: ActivationsItem) {
            (item as ActivationsItem.Coupons).let { data ->
                adapter.updateData(ArrayList<BaseCouponsAdapter.CouponListItem>(CouponDisplayModelFactory.createList(data.items.filterIsInstance<Coupon>())))
                binding.placeholder.visibility = if (data.items.isEmpty() && !data.isEnabled) View.VISIBLE else View.GONE
            }
        }
    }
}
