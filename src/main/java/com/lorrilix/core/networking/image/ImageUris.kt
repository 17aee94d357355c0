/*
 * Holds one parsed Uri per size; buildProductUri chooses among them by ImageSize.
 */
package com.lorrilix.core.networking.image

import android.net.Uri

data class ImageUris(
        val icon: Uri,
        val thumbnail: Uri,
        val detail: Uri
)
