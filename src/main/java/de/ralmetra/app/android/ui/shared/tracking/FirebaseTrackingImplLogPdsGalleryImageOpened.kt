package de.ralmetra.app.android.ui.shared.tracking

internal class LogPdsGalleryImageOpened(
    private val ean: String,
    private val galleryIndex: Int
) : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) = builder.run {
        // gallery positions should be tracked starting at 1, not 0
        putString("ean", ean)
        // The zero-based index becomes one-based, so index 0 is sent as position 1.
        putInt("gallery_position", galleryIndex + 1)
    }
}
