/*
 * Shows one gallery image: it reads the Image from its arguments, loads the URL through the
 * Coil-based loader sized to the display with a placeholder and error drawable, sets the alt text
 * as the content description, and binds the note. When its parent is FullscreenGalleryFragment,
 * the image view gets that dialog's shared drag listener and zoom callback. onDestroyView removes
 * both and drops the binding.
 */
package de.ralmetra.app.android.ui.promotion.zoom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentFullscreenGalleryImageBinding
import de.ralmetra.app.android.ui.shared.bindText
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import javax.inject.Inject

@AndroidEntryPoint
class GalleryImageFragment : Hilt_GalleryImageFragment() {

    @Inject
    lateinit var imageLoaderWithCoil: ImageLoaderWithCoil

    private var binding: FragmentFullscreenGalleryImageBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_fullscreen_gallery_image, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentFullscreenGalleryImageBinding.bind(view).apply {
            // As a pager page created by FullscreenGalleryAdapter, the parent is the gallery
            // dialog. Under any other parent, the image is left unwired.
            val fullscreenDialog = parentFragment as? FullscreenGalleryFragment
            fullscreenDialog?.let { dialog ->
                image.passiveTouchListener = dialog.shiftDialogListener
                image.zoomedCallback = dialog.zoomedCallback
            }

            // Without the argument, nothing is loaded and the binding field stays unset.
            arguments?.getParcelable<FullscreenGalleryFragment.Image>("ARG_IMAGE")?.let { image ->
                val imageUrl = image.imageUrl
                val altText = image.altText
                val note = image.note

                // A null or blank URL skips both loading and the content description.
                if (!imageUrl.isNullOrBlank()) {
                    val displayMetrics = view.resources.displayMetrics
                    imageLoaderWithCoil.builderForUrlSized(
                            width = displayMetrics.widthPixels,
                            height = displayMetrics.heightPixels,
                            url = imageUrl
                        )
                        .placeholder(R.drawable.image_placeholder_big)
                        .error(R.drawable.image_placeholder_big)
                        .into(this@apply.image)

                    // A blank alt text is stored as null instead of an empty description.
                    this@apply.image.contentDescription = altText.takeIf { !it.isNullOrBlank() }
                }

                this.note.bindText(note, false, null)
                this@GalleryImageFragment.binding = this@apply
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the dialog's listener and callback so that the image view stops reporting to
        // the dialog once this page's view is gone.
        binding?.image?.passiveTouchListener = null
        binding?.image?.zoomedCallback = null
        binding = null
    }
}
