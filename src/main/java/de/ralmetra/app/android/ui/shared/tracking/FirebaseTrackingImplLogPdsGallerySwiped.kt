package de.ralmetra.app.android.ui.shared.tracking

internal class LogPdsGallerySwiped(
    private val ean: String,
    private val galleryIndex: Int
) : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) = builder.run {
        // gallery positions should be tracked starting at 1, not 0
        putString("ean", ean)
        // Same shift as the image-opened event: index 2 is sent as position 3.
        putInt("gallery_position", galleryIndex + 1)
    }
}
