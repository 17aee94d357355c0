/*
 * Shows a list of promotion images full screen in a gallery and reports back which image was
 * showing when the user leaves. onCreate reads the images and the start position from the
 * launching intent, and both the close click and the back key go through finishWithResult, which
 * returns the gallery's selected position under RESULT_CODE.
 */
package de.ralmetra.app.android.promotion.zoom

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import de.ralmetra.app.android.R
import de.ralmetra.app.android.dao.model.PromotionImage
import de.ralmetra.app.android.promotion.ImageGalleryAdapter
import de.ralmetra.app.android.wallet.Gallery
import org.parceler.Parcels

class ZoomActivity : AppCompatActivity() {

    @BindView(R.id.gallery)
    lateinit var gallery: Gallery<PromotionImage>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zoom_activity)
        // Must follow setContentView so that the gallery view exists when the annotated fields are
        // bound.
        ButterKnife.bind(this, window.decorView)

        val galleryAdapter: Gallery.GalleryAdapter<PromotionImage> = ImageGalleryAdapter(true)
        gallery.setAdapter(galleryAdapter)

        val promotionImages = Parcels.unwrap<List<PromotionImage>>(
                intent.getParcelableExtra(Intents.EXTRA_IMAGES_URIS))
        // The list is unwrapped from the Parcels wrapper stored under EXTRA_IMAGES_URIS, and it is
        // given to the adapter before scrolling so the position refers to loaded items.
        galleryAdapter.items = promotionImages

        // Defaults to the first image, index 0, when the caller passed no position.
        val selectedImageIndex = intent.getIntExtra(Intents.EXTRA_IMAGE_POSITION_INT, 0)
        gallery.gallery.scrollToPosition(selectedImageIndex)
    }

    private fun finishWithResult() {
        val data = Intent()
        data.putExtra(EXTRA_IMAGE_POSITION_RESULT, gallery.selectedPosition)
        setResult(RESULT_CODE, data)
        finish()
    }

    @OnClick
    fun onCloseClick() {
        finishWithResult()
    }

    /**
     * super is not called, so back also returns the selected position instead of the default
     * cancel behaviour.
     */
    override fun onBackPressed() {
        finishWithResult()
    }

    companion object Intents {
        const val EXTRA_IMAGES_URIS = "zoom_images"
        const val EXTRA_IMAGE_POSITION_INT = "zoom_image_position"
        const val RESULT_CODE = 4502
        const val EXTRA_IMAGE_POSITION_RESULT = "result_intent_image_position"
    }
}
