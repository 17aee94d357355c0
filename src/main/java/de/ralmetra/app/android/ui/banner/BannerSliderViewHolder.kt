package de.ralmetra.app.android.ui.banner

import androidx.compose.foundation.layout.c
import de.ralmetra.app.android.databinding.BannersViewHolderBinding
import de.ralmetra.app.android.di.BannerViewControllerFactory
import de.ralmetra.app.android.ui.campaign.CampaignRemoveItemConsumer
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import de.ralmetra.app.android.ui.shared.view.ListItem

abstract class BannerSliderViewHolder<I : BannerSliderViewHolder.HasBanners>(
    val binding: BannersViewHolderBinding,
    @Suppress("unused") private val campaignTracker: CampaignRemoveItemConsumer,
    private val viewControllerFactory: BannerViewControllerFactory,
    private val retryAction: (() -> Unit)?,
) : GenericViewHolder<I>(binding) {

    private var currentBanners: List<BannerDisplayModel>? = null

    /**
     * bind is final so every subclass renders banners the same way. The item must implement
     * HasBanners, otherwise the cast throws.
     */
    final override fun bind(item: ListItem) {
        with(item as HasBanners) {
            // The cached list is replaced only when the new list is not equal to it.
            if (currentBanners == null || currentBanners != item.banners) {
                currentBanners = this.banners
            }

            val clickHandler = BannerHolderConsumer(this@BannerSliderViewHolder, 1)

            // Without a retry action no position saver is created, and Gallery mode receives null.
            val indexBasedPositionSaverOrNull = if (retryAction != null) {
                BannerView.Mode.Gallery.RecyclerViewPositionSaver(
                    bindingAdapterPosition.toString(),
                    retryAction,
                )
            } else {
                null
            }

            BannerView.displayAll(
                content = this.banners,
                containerView = binding.container,
                clickHandler = clickHandler,
                type = BannerView.Mode.Gallery(
                    indexBasedPositionSaverOrNull = indexBasedPositionSaverOrNull,
                ),
                viewControllerFactory = viewControllerFactory,
                transitionSpec = c(9),
            )
        }
    }

    interface HasBanners : ListItem {
        val banners: List<BannerDisplayModel>
    }
}
