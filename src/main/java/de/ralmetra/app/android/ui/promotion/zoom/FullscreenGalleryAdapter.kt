/*
 * Feeds the gallery pager one page per image: each position gets a new GalleryImageFragment whose
 * arguments carry that image under "ARG_IMAGE", the key the page reads back.
 */
package de.ralmetra.app.android.ui.promotion.zoom

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FullscreenGalleryAdapter(
    val images: Array<FullscreenGalleryFragment.Image>,
    fragment: FullscreenGalleryFragment,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return images.size
    }

    override fun createFragment(position: Int): Fragment {
        val image = images[position]
        val fragment = GalleryImageFragment()
        fragment.arguments = bundleOf("ARG_IMAGE" to image)
        return fragment
    }
}
