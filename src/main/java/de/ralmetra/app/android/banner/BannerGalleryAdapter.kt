/*
 * Feeds banner models to a Gallery. Each page inflates the banners view holder layout and renders
 * its one banner into the container through BannerView.show in SINGLE mode. Visibility changes go
 * to the optional consumer given at construction.
 */
package de.ralmetra.app.android.banner

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.core.GenericViewHolder
import de.ralmetra.app.android.core.java.Consumer
import de.ralmetra.app.android.wallet.Gallery

internal class BannerGalleryAdapter(private val consumer: Consumer<Boolean>?) : Gallery.GalleryAdapter<BannerDisplayModel>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BannerViewHolder(parent)
    }

    inner class BannerViewHolder(parent: ViewGroup) : GenericViewHolder<BannerDisplayModel>(
            parent,
            R.layout.banners_view_holder
    ) {
        @BindView(R.id.banner_container)
        lateinit var container: ViewGroup

        /**
         * Each bind passes a one-element list, so show builds a fresh BannerViewController for
         * this banner alone. Because show clears the container first, rebinding a recycled holder
         * replaces the old banner instead of adding a second one.
         */
        override fun onBind(banner: BannerDisplayModel) {
            // Forwards the visibility of the shown banner to the adapter's consumer
            val bannerGalleryCallback = Consumer<Boolean> { isVisible ->
                consumer?.accept(isVisible)
            }
            BannerView.show(
                    listOf(banner),
                    container,
                    bannerGalleryCallback,
                    BannerView.Mode.SINGLE
            )
        }
    }
}
