/*
 * Base holder for rows whose items expose banners through HasBanners. bind is final: it records
 * the item's banners in currentBanners, then shows them with BannerView.displayAll in Gallery
 * mode. A position saver keyed by the adapter position is added only when bannerCallback is given.
 * Subclasses choose the item type but cannot change how a row is bound.
 */
package de.ralmetra.app.android.ui.banner

import android.os.Bundle
import de.ralmetra.app.android.databinding.BannersViewHolderBinding
import de.ralmetra.app.android.di.BannerViewControllerFactory
import java.util.function.Consumer
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import de.ralmetra.app.android.ui.shared.view.ListItem

abstract class BannerSliderViewHolder<I : BannerSliderViewHolder.HasBanners>(
    viewBinding: BannersViewHolderBinding,
    control: Consumer<Int>?,
    private val bannerViewControllerFactory: BannerViewControllerFactory,
    private val bannerCallback: (() -> Bundle)?,
) : GenericViewHolder<I>(viewBinding) {

    val binding = viewBinding

    /** Gets the holder's adapter position once its last banner is hidden. */
    val removeItemConsumer = control

    /**
     * Holds the banner list from the last bind; it is null until the first bind.
     */
    internal var currentBanners: List<BannerDisplayModel>? = null

    final override fun bind(item: ListItem) {
        with(item as HasBanners) {
            // On null or a different list, the new list replaces the old one. On an equal list,
            // the earlier reference is kept.
            if (currentBanners == null || currentBanners != item.banners) {
                currentBanners = this.banners
            }

            val clickHandler = BannerHolderConsumer(this@BannerSliderViewHolder, 1)

            // Without a bannerCallback, the gallery gets no position saver.
            val indexBasedPositionSaverOrNull = if (bannerCallback != null) {
                BannerView.Mode.Gallery.RecyclerViewPositionSaver(
                    bindingAdapterPosition.toString(),
                    bannerCallback,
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
                viewControllerFactory = bannerViewControllerFactory,
                transitionSpec = { },
            )
        }
    }

    interface HasBanners : ListItem {
        val banners: List<BannerDisplayModel>
    }
}
