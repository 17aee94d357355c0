/*
 * Data-class holder behind RemoteImageModel, giving value equality over all three fields.
 */
package de.ralmetra.app.android.ui.shared

internal data class RemoteImageModelImpl(
    override val imageUrl: String?,
    override val altText: String?,
    override val note: String?
) : RemoteImageModel
