/*
 * Wraps the banner gallery layout. Once inflated, it binds the Gallery child by id so that
 * BannerView's GALLERY mode can attach an adapter to it.
 */
package de.ralmetra.app.android.banner

import de.ralmetra.app.android.R
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import butterknife.BindView
import butterknife.ButterKnife
import de.ralmetra.app.android.wallet.Gallery

internal class BannerGalleryView(
        context: Context,
        attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    @BindView(R.id.bannerGallery)
    lateinit var gallery: Gallery<BannerDisplayModel>

    override fun onFinishInflate() {
        super.onFinishInflate()

        ButterKnife.bind(this, this)
    }
}
