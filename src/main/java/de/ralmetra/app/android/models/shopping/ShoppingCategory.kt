/*
 * Describes one node of a recursive category tree, where children holds nested categories and may
 * be empty, and each node can carry an image, a query Uri and a bannerSlider.
 */
package de.ralmetra.app.android.models.shopping

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ShoppingCategory(
    val name: String,
    val image: String? = null,
    @Contextual val query: Uri? = null,
    val children: List<ShoppingCategory>,
    val id: String?,
    val bannerSlider: BannerSlider? = null,
    val queryTitle: String? = null,
    val querySubtitle: String? = null,
    val displayName: String? = null
) : Parcelable
