/*
 * Shows one banner per list row. Each row inflates the banners view holder layout and passes a
 * one-item list to BannerView.displayAll in Single mode. Tracking calls from that view are sent to
 * the gallery tracking behaviour in indexed form, built from the adapter's trackable items.
 * Dismissals go through a BannerDismissConsumer built with this adapter and the row's banner.
 */
package de.ralmetra.app.android.ui.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import de.ralmetra.app.android.databinding.BannersViewHolderBinding
import de.ralmetra.app.android.di.BannerViewControllerFactory
import de.ralmetra.app.android.ui.shared.view.GenericAdapter
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import de.ralmetra.app.android.ui.shared.view.ListItem
import de.ralmetra.designsystem.core.molecule.BannerTrackingBehavior
import de.ralmetra.designsystem.core.organsim.BannerGalleryTrackingBehavior
import de.ralmetra.tracking.models.BannerTrackable
import de.ralmetra.tracking.models.toIndexed
import java.util.function.Consumer

/**
 * trackingBehavior may be null, in which case the open and close callbacks below track nothing.
 */
class BannerGalleryAdapter(
    val clickListener: Consumer<Boolean>,
    val trackingBehavior: BannerGalleryTrackingBehavior?,
    private val viewControllerFactory: BannerViewControllerFactory,
) : GenericAdapter<BannerDisplayModel>(0) {

    override fun createViewHolder(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): GenericViewHolder<BannerDisplayModel> {
        // The view is inflated without attaching it to the parent; the list attaches the returned
        // holder's view itself.
        val binding = BannersViewHolderBinding.inflate(inflater, parent, false)
        return BannerViewHolder(binding)
    }

    inner class BannerViewHolder(
        val binding: BannersViewHolderBinding,
    ) : GenericViewHolder<BannerDisplayModel>(binding) {

        override fun bind(item: ListItem) {
            // The cast assumes every item in this adapter is a BannerDisplayModel; any other
            // ListItem throws ClassCastException.
            val content = item as BannerDisplayModel

            val clickHandler = BannerDismissConsumer(this@BannerGalleryAdapter, content)

            // toIndexed runs once per bind, against the adapter's items as they are at that
            // moment. Both callbacks below reuse this value.
            val indexedContent = content.toIndexed(items.filterIsInstance<BannerTrackable>())

            BannerView.displayAll(
                content = listOf(content),
                containerView = binding.container,
                clickHandler = clickHandler,
                type = BannerView.Mode.Single(
                    object : BannerTrackingBehavior {
                        // The banner argument is ignored; the indexed value computed at bind time
                        // is tracked instead.
                        override fun trackBannerOpened(banner: BannerTrackable) {
                            trackingBehavior?.trackBannerOpened(indexedContent)
                        }

                        override fun trackBannerClosed(banner: BannerTrackable) {
                            trackingBehavior?.trackBannerClosed(indexedContent)
                        }
                    },
                ),
                viewControllerFactory = viewControllerFactory,
                transitionSpec = { },
            )
        }
    }
}
