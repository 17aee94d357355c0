/*
 * Fills a placeholder config builder with the wallet marketing image, a title, a subtitle and one
 * primary button.
 */
package de.ralmetra.app.android.ui.wallet

import androidx.appcompat.content.res.AppCompatResources
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.shared.PixelConverter
import de.ralmetra.app.android.ui.shared.view.Placeholder

class WalletPlaceholderConfigurer(
    private val pixelConverter: PixelConverter,
    private val campaignsViewHolder: ActivationsAdapter.CampaignsViewHolder,
    private val adapter: ActivationsAdapter
) : (Placeholder.Config.Builder) -> Unit {

    override fun invoke(builder: Placeholder.Config.Builder) {
        // Both sizes are converted from dp to pixels before they are set on the builder.
        val width = pixelConverter.dpToPx(210)
        val height = pixelConverter.dpToPx(108)
        with(builder) {
            image = AppCompatResources.getDrawable(context, R.drawable.wallet_marketing_image)
            imageWidth = width
            imageHeight = height
            title = context.getString(R.string.fragment_wallet_placeholder_title)
            message = context.getString(R.string.fragment_wallet_placeholder_subtitle)
            buttons.add(
                Placeholder.Config.ButtonConfig(
                    text = campaignsViewHolder.context.getString(R.string.fragment_wallet_placeholder_button),
                    onClick = { ActivationsFragmentActions(adapter, 2).invoke() },
                    styleRes = R.style.Ralmetra_Widget_Button_Primary
                )
            )
        }
    }
}
