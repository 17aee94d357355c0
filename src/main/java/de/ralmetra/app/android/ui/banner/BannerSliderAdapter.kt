/*
 * Binds rows that each hold a BannerSliderUiModel. If the controller factory can display none of
 * the row's banners, the row is collapsed to zero height, hidden and given zero margins. Otherwise
 * the banners go to BannerView.displayAll in Gallery mode, with the headline, the shopping
 * tracking behaviour and a position saver keyed by the row position, and then the row is shown.
 * Both paths set visibility because holders are reused: a row collapsed for one model must expand
 * again when bound to another.
 */
package de.ralmetra.app.android.ui.banner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.BannersViewHolderBinding
import de.ralmetra.app.android.di.BannerViewControllerFactory
import de.ralmetra.app.android.ui.shared.view.GenericAdapter
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import de.ralmetra.app.android.ui.shared.view.ListItem
import de.ralmetra.app.android.ui.shopping.ShoppingBannerTrackingBehaviour
import de.ralmetra.toolbox.android.view.Spacings
import de.ralmetra.toolbox.android.view.applyMargins

class BannerSliderAdapter(
    private val trackingBehavior: ShoppingBannerTrackingBehaviour,
    private val viewControllerFactory: BannerViewControllerFactory,
    private val retryAction: () -> Bundle,
) : GenericAdapter<BannerSliderUiModel>(0) {

    override fun createViewHolder(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup,
    ) = BannerViewHolder(BannersViewHolderBinding.inflate(inflater, parent, false))

    inner class BannerViewHolder(
        val binding: BannersViewHolderBinding,
    ) : GenericViewHolder<BannerSliderUiModel>(binding) {

        override fun bind(item: ListItem) {
            val model = item as BannerSliderUiModel
            // The early return skips displayAll entirely, so the row is only collapsed.
            if (!BannerViewController.hasDisplayableBanner(model.banners, viewControllerFactory)) {
                updateVisibility(false)
                return
            }

            val clickHandler = BannerHolderConsumer(this, 0)

            // The key is bindingAdapterPosition as text, e.g. "2" for the third row, so each row
            // saves its own gallery position. A holder bound while not attached to an adapter
            // position gets "-1".
            val positionSaver = BannerView.Mode.Gallery.RecyclerViewPositionSaver(
                bindingAdapterPosition.toString(),
                retryAction,
            )

            BannerView.displayAll(
                content = model.banners,
                containerView = binding.container,
                clickHandler = clickHandler,
                type = BannerView.Mode.Gallery(
                    trackingBehavior = trackingBehavior,
                    headline = model.headline,
                    indexBasedPositionSaverOrNull = positionSaver,
                ),
                viewControllerFactory = viewControllerFactory,
                transitionSpec = { },
            )
            updateVisibility(true)
        }

        fun updateVisibility(isShown: Boolean) {
            with(binding.container) {
                // Both height and visibility are set. A reused holder that was collapsed therefore
                // goes back to WRAP_CONTENT when it is shown.
                updateLayoutParams {
                    height = if (isShown) {
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    } else {
                        0
                    }
                }
                isVisible = isShown
                // A shown row gets a top margin of spacing_period; a hidden row gets top and
                // bottom margins of 0, so no gap is left where it was.
                applyMargins(
                    if (isShown) {
                        Spacings(
                            top = resources.getDimensionPixelSize(R.dimen.spacing_period),
                        )
                    } else {
                        Spacings(
                            top = 0,
                            bottom = 0,
                        )
                    },
                )
            }
        }
    }
}
