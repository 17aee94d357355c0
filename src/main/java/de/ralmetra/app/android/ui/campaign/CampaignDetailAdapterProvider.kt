/*
 * Runs one of two zero-argument actions on an untyped target, chosen by variant. Variant 0 is the
 * success counterpart of CampaignDetailCallbacks variant 0: it hides the header's fallback with
 * GONE (8) and shows the image with VISIBLE (0). The else branch builds a CampaignDetailAdapter,
 * passing the fragment itself first and then the fragment's system time provider, world and image
 * loader.
 */
package de.ralmetra.app.android.ui.campaign

import android.view.View

// Variant 0 shows the loaded header image, any other variant creates the fragment's adapter.
class CampaignDetailAdapterProvider(
    @JvmField val target: Any,
    @JvmField val variant: Int
) : () -> Any {

    override fun invoke(): Any {
        when (variant) {
            0 -> {
                val viewHolder = target as CampaignDetailAdapter.HeaderViewHolder
                val imageFallback: View = viewHolder.binding.imageFallback
                // GONE gives up the fallback's layout space to the loaded image.
                imageFallback.setVisibility(8)
                val image: View = viewHolder.binding.image
                image.setVisibility(0)
                return Unit
            }
            else -> {
                val campaignDetailFragment = target as CampaignDetailFragment
                return CampaignDetailAdapter(
                    campaignDetailFragment,
                    campaignDetailFragment.systemTimeProvider,
                    campaignDetailFragment.world,
                    campaignDetailFragment.imageLoader
                )
            }
        }
    }
}
