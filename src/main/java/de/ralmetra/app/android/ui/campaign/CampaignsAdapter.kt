/*
 * Binds each row of the campaign list to one of five view holders: a banner slider, two DorriLia
 * layouts, a Compose loyalty card and a LEGO lottery card. createViewHolder picks the holder from
 * the view type, and each holder's bind casts the ListItem to BaseCampaignListItem and returns
 * early unless it is the subtype it draws. Both DorriLia layouts go through one bind path:
 * DorriLiaBindings maps either binding onto a shared set of views, and the views a layout lacks
 * stay null and are skipped. Clicks and card callbacks end up in control, directly or through
 * listener and action objects that get this adapter. ItemCallback treats two rows as the same row
 * when their class and key match.
 */
package de.ralmetra.app.android.ui.campaign

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import de.ralmetra.android.ui.datetime.getValidityMessage
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.BannersViewHolderBinding
import de.ralmetra.app.android.databinding.ViewHolderDorriLiaNotSubscribedBinding
import de.ralmetra.app.android.databinding.ViewHolderDorriLiaSubscribedBinding
import de.ralmetra.app.android.databinding.ViewHolderComposeBinding
import de.ralmetra.app.android.databinding.ViewHolderLegoLotteryBinding
import de.ralmetra.app.android.di.BannerViewControllerFactory
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.ui.banner.BannerSliderViewHolder
import de.ralmetra.app.android.ui.dorrilia.DorriLiaGlueckstaschenCardView
import de.ralmetra.app.android.ui.dorrilia.DorriLiaGlueckstaschenInfoModel
import de.ralmetra.app.android.ui.dorrilia.DorriLiaPointsSliderView
import de.ralmetra.app.android.ui.campaign.BaseCampaignListItem.DorriLiaListModel
import de.ralmetra.app.android.ui.campaign.BaseCampaignListItem.CollectionCampaignListItem
import de.ralmetra.app.android.ui.campaign.BaseCampaignListItem.LegoLotteryListModel
import de.ralmetra.app.android.ui.campaign.BaseCampaignListItem.LoyaltyCampaignListItem
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.view.GenericAdapter
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import de.ralmetra.app.android.ui.shared.view.ListItem
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.app.feature.campaign.formattedProgressText
import de.ralmetra.app.feature.campaign.ui.LoyaltyCampaignCard
import de.ralmetra.toolbox.android.content.displayMetrics
import de.ralmetra.toolbox.android.view.setThrottledClickListener
import de.ralmetra.toolbox.datetime.TimeProvider
import java.util.ArrayList

/**
 * Binds the campaign list rows: banners, DorriLia (subscribed and not subscribed), loyalty
 * campaigns and LEGO lottery. User actions go to control.
 */
class CampaignsAdapter(
    internal val timeProvider: TimeProvider,
    val world: World,
    val control: Control,
    private val bannerViewControllerFactory: BannerViewControllerFactory,
    val showDorriLiaInfo: Boolean = false,
    private val bannerCallback: CampaignsFragmentSupplier? = null,
    private val imageLoaderWithCoil: ImageLoaderWithCoil,
) : GenericAdapter<BaseCampaignListItem>(0) {

    var isCollapsed: Boolean = false

    init {
        // Installs ItemCallback as this adapter's itemCallback, so row identity follows class plus
        // key and content changes follow equals.
        itemCallback = ItemCallback()
    }

    override fun createViewHolder(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): GenericViewHolder<BaseCampaignListItem> {
        // View type to holder: 1 banners, 9 subscribed DorriLia, 2 not-subscribed DorriLia, 4
        // loyalty card, 3 LEGO lottery; any other value throws.
        return when (viewType) {
            1 -> {
                val binding = BannersViewHolderBinding.inflate(inflater, parent, false)
                // The banner holder's control is a CampaignRemoveItemConsumer built on this
                // adapter, and the banner callback is passed through only when a supplier was
                // given.
                BannerSliderViewHolderImpl(binding, bannerViewControllerFactory, bannerCallback)
            }

            9 -> {
                val binding = ViewHolderDorriLiaSubscribedBinding.inflate(inflater, parent, false)
                DorriLiaSubscribedViewHolder(binding)
            }

            2 -> {
                val binding = ViewHolderDorriLiaNotSubscribedBinding.inflate(inflater, parent, false)
                DorriLiaNotSubscribedViewHolder(binding)
            }

            4 -> {
                val binding = ViewHolderComposeBinding.inflate(inflater, parent, false)
                LoyaltyCampaignViewHolder(binding)
            }

            3 -> {
                val binding = ViewHolderLegoLotteryBinding.inflate(inflater, parent, false)
                LegoLotteryViewHolder(binding)
            }

            else -> {
                throw UnsupportedOperationException("View type $viewType not supported")
            }
        }
    }

    /**
     * Every user action from the rows goes through these calls. subscribeToCampaign passes the
     * campaign's legal texts together with a callback that runs after the subscription.
     */
    interface Control {
        fun openLegalNote(legals: Legals)
        fun openCampaign(campaignId: Long)
        fun openProfile()
        fun openCouponByEan(ean: String)
        fun openStart()
        fun subscribeToCampaign(
            campaignId: Long,
            legals: List<Legals>,
            callback: () -> Unit,
        )
    }

    interface TrackingBehaviour

    /**
     * Example: an old and a new LoyaltyCampaignListItem with the same key are one row, and equals
     * then decides whether it is redrawn. A DorriLia row and a LEGO row with equal keys count as
     * different rows, because their classes differ.
     */
    private class ItemCallback : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(
            oldItem: ListItem,
            newItem: ListItem,
        ): Boolean {
            // Both items must be BaseCampaignListItem, or the casts throw ClassCastException.
            return oldItem.javaClass == newItem.javaClass &&
                    (oldItem as BaseCampaignListItem).key == (newItem as BaseCampaignListItem).key
        }

        override fun areContentsTheSame(
            oldItem: ListItem,
            newItem: ListItem,
        ): Boolean {
            // Relies on the items' equals, so a row is redrawn only when that equality reports a
            // change.
            return oldItem == newItem
        }
    }

    inner class BannerSliderViewHolderImpl(
        binding: BannersViewHolderBinding,
        bannerViewControllerFactory: BannerViewControllerFactory,
        bannerCallback: CampaignsFragmentSupplier?
    ) : BannerSliderViewHolder<BaseCampaignListItem>(
        viewBinding = binding,
        control = CampaignRemoveItemConsumer(this@CampaignsAdapter),
        bannerViewControllerFactory = bannerViewControllerFactory,
        // The fragment's supplier (mode 2) hands the banner position bundle.
        bannerCallback = bannerCallback?.let { supplier -> { supplier.invoke() as Bundle } }
    )

    /**
     * Collects the views that both DorriLia layouts share behind one shape. titleView exists only
     * in the not-subscribed layout. pointsSlider, subtitleView, glueckstaschenCard and infoView
     * exist only in the subscribed one, so they stay null for the other.
     */
    private class DorriLiaBindings(viewBinding: ViewBinding) {
        val root = viewBinding.root
        val imageView: ImageView
        val secondaryImageView: ImageView
        val titleView: TextView?
        val pointsSlider: DorriLiaPointsSliderView?
        val subtitleView: TextView?
        val validityView: TextView
        val actionButton: Button
        val glueckstaschenCard: DorriLiaGlueckstaschenCardView?
        val infoView: TextView?

        init {
            // Each view is first gathered into a nullable local, because the two layouts fill
            // different subsets.
            var imageView: ImageView? = null
            var secondaryImageView: ImageView? = null
            var titleView: TextView? = null
            var pointsSlider: DorriLiaPointsSliderView? = null
            var subtitleView: TextView? = null
            var validityView: TextView? = null
            var actionButton: Button? = null
            var glueckstaschenCard: DorriLiaGlueckstaschenCardView? = null
            var infoView: TextView? = null

            // Only the two DorriLia bindings are accepted; any other binding throws.
            when (viewBinding) {
                is ViewHolderDorriLiaNotSubscribedBinding -> {
                    with(viewBinding) {
                        imageView = this.imageView

                        secondaryImageView = this.secondaryImageView
                        titleView = this.titleView

                        validityView = this.validityView
                        actionButton = this.button
                    }
                }

                is ViewHolderDorriLiaSubscribedBinding -> {
                    with(viewBinding) {
                        imageView = this.imageView

                        secondaryImageView = this.secondaryImageView
                        pointsSlider = this.pointsSlider
                        subtitleView = this.subtitleView

                        validityView = this.validityView
                        actionButton = this.button
                        glueckstaschenCard = this.glueckstaschenCard
                        infoView = this.infoView
                    }
                }

                else -> throw UnsupportedOperationException("ViewBinding $viewBinding not allowed here")
            }

            // Both accepted branches set imageView, secondaryImageView, validityView and
            // actionButton, so these checks pass and make those fields non-null. The optional
            // views are copied as they are.
            this.imageView = checkNotNull(imageView)
            this.secondaryImageView = checkNotNull(secondaryImageView)
            this.titleView = titleView
            this.pointsSlider = pointsSlider
            this.subtitleView = subtitleView
            this.validityView = checkNotNull(validityView)
            this.actionButton = checkNotNull(actionButton)
            this.glueckstaschenCard = glueckstaschenCard
            this.infoView = infoView
        }
    }

    /**
     * Holds the bind logic for both DorriLia layouts. The subclasses only supply the binding, and
     * the layout-specific parts run through the null-safe calls on the optional views.
     */
    abstract inner class DorriLiaViewHolder(
        private val binding: ViewBinding
    ) : GenericViewHolder<BaseCampaignListItem>(binding) {
        override fun bind(item: ListItem) {
            val list = item as BaseCampaignListItem

            // A row that is not a DorriLiaListModel leaves the views as they were bound before.
            if (list !is DorriLiaListModel) return

            // The view wrapper is built again on every bind. An unsupported binding would throw
            // here.
            val views = DorriLiaBindings(binding)

            with(views) {
                val imageLoader = imageLoaderWithCoil
                val displayMetrics = context.displayMetrics()

                val model = list as DorriLiaListModel
                val dorriLiaProgressInfoModel = model.dorriLiaProgressInfoModel

                // A null image URL is loaded as an empty string. The product placeholder shows
                // while loading and also on error.
                imageLoader.builderForUrl(model.imageUrl.orEmpty())
                    .placeholder(R.drawable.product_placeholder)
                    .error(R.drawable.product_placeholder)
                    .into(imageView)

                // The logo request is sized to the screen width in pixels.
                imageLoader
                    .builderForUrlSized(model.logoUrl.orEmpty(), displayMetrics.widthPixels)
                    .into(secondaryImageView)

                // Only the not-subscribed layout has a title, so the subscribed one skips this
                // line.
                titleView?.text = model.description

                pointsSlider?.apply {
                    setModel(dorriLiaProgressInfoModel)
                }

                // Only the subscribed layout shows the points slider and the formatted progress
                // text, and both use the same progress model.
                subtitleView?.text = dorriLiaProgressInfoModel.formattedProgressText(context)

                validityView.text = model.validity.getValidityMessage(context)

                // One listener instance serves both the action button and the whole row, so either
                // tap leads to the same action.
                val clickListener = DorriLiaClickListener(
                    adapter = this@CampaignsAdapter,
                    viewHolder = this@DorriLiaViewHolder,
                    item = list,
                )

                // Runs only for the subscribed layout. Items bound there must also be
                // DorriLiaGlueckstaschenInfoModel, or the cast throws ClassCastException.
                glueckstaschenCard?.run {
                    setModel(list as DorriLiaGlueckstaschenInfoModel)
                }

                // Every DorriLiaListModel must also be a CollectionCampaignListItem, or this cast
                // throws.
                val collectionCampaignListItem = list as CollectionCampaignListItem
                // The button reads as the claim text once subscribed and as the subscribe text
                // otherwise.
                with(actionButton) {
                    text = if (collectionCampaignListItem.isSubscribed) {
                        context.getString(R.string.campaign_participant_claim_bon_values)
                    } else {
                        context.getString(R.string.campaign_participant_subscribe)
                    }
                    setThrottledClickListener(clickListener)
                    // This check runs after the card's setModel, so it reads the visibility the
                    // card has just set. The not-subscribed layout has no card, so null never
                    // equals VISIBLE and the button stays visible.
                    visibility = if (glueckstaschenCard?.visibility == View.VISIBLE) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
                root.setThrottledClickListener(clickListener)

                // The info text exists only in the subscribed layout and shows only for finished
                // campaigns.
                infoView?.run {
                    visibility = if (model.isFinished) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Uses the subscribed layout, which has the slider, subtitle, bonus card and info text.
     */
    private inner class DorriLiaSubscribedViewHolder(viewBinding: ViewHolderDorriLiaSubscribedBinding) :
        DorriLiaViewHolder(viewBinding)

    /**
     * Adds no behaviour of its own. It only passes its binding to the shared bind.
     */
    private inner class DorriLiaNotSubscribedViewHolder(viewBinding: ViewBinding) :
        DorriLiaViewHolder(viewBinding)

    /**
     * Draws a loyalty campaign as a Compose card inside the row's ComposeView.
     */
    inner class LoyaltyCampaignViewHolder(
        private val binding: ViewHolderComposeBinding
    ) : GenericViewHolder<BaseCampaignListItem>(binding) {

        override fun bind(item: ListItem) {
            val list = item as BaseCampaignListItem

            if (list !is LoyaltyCampaignListItem) return

            val campaign = list

            // Each bind replaces the composable content, so a recycled row shows only the latest
            // campaign.
            binding.composeView.setContent {
                // Confirming in the card's sheet subscribes with the campaign's legal texts; a
                // legal text opens it, a guest is sent to the profile, a coupon opens by its EAN;
                // a tap on the card opens the campaign's details.
                LoyaltyCampaignCard(
                    campaign = campaign.summary,
                    onConfirm = { LoyaltyCampaignLegalsAction(this@CampaignsAdapter, campaign, this).invoke() },
                    onSubscribeSelect = { control.openLegalNote(it) },
                    onLoginClick = { control.openProfile() },
                    onCouponCopy = OpenCouponByEanAction(this@CampaignsAdapter),
                    trackingBehaviour = NoOpLoyaltyCampaignCardTracking(),
                    onClick = { control.openCampaign(campaign.summary.id.value) },
                )
            }
        }
    }

    /**
     * Binds the LEGO lottery row. Both images are sized to the screen width, and null URLs become
     * empty strings.
     */
    inner class LegoLotteryViewHolder(private val binding: ViewHolderLegoLotteryBinding) :
        GenericViewHolder<BaseCampaignListItem>(binding) {
        override fun bind(item: ListItem) {
            val campaignListItem = item as BaseCampaignListItem
            if (campaignListItem !is LegoLotteryListModel) return
            with(binding) {
                val context = context
                val imageLoader = imageLoaderWithCoil
                val displayMetrics: DisplayMetrics = context.displayMetrics()
                val model = campaignListItem as LegoLotteryListModel
                imageLoader
                    .builderForUrlSized(model.imageUrl.orEmpty(), displayMetrics.widthPixels)
                    .into(imageView)

                imageLoader
                    .builderForUrlSized(model.logoUrl.orEmpty(), displayMetrics.widthPixels)
                    .into(secondaryImageView)

                titleView.text = model.description
                validityView.text = model.validity.getValidityMessage(context)

                // Subscribed rows get a plain click listener. Otherwise the action listener, which
                // also gets this holder, handles subscribing.
                val clickListener = if (model.isSubscribed) {
                    LegoLotteryClickListener(this@CampaignsAdapter, model, binding)
                } else {
                    LegoLotteryActionClickListener(
                        this@CampaignsAdapter,
                        this@LegoLotteryViewHolder,
                        model,
                        binding
                    )
                }
                // The cast requires every LegoLotteryListModel to also be a
                // CollectionCampaignListItem, or it throws ClassCastException.
                val buttonString = if ((campaignListItem as CollectionCampaignListItem).isSubscribed) {
                    context.getString(R.string.campaign_participant_claim_bon_values)
                } else {
                    context.getString(R.string.campaign_participant_subscribe)
                }
                button.text = buttonString
                button.setThrottledClickListener(clickListener)
                // The button and the whole row share the listener chosen above.
                root.setThrottledClickListener(clickListener)
                infoView.run {
                    // The info text is shown only for finished campaigns and hidden otherwise.
                    visibility = if (model.isFinished) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
