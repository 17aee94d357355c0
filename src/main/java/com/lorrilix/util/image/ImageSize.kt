package com.lorrilix.util.image

/**
 * The image sizes the backend serves; the name goes into the image's URI.
 */
enum class ImageSize {
    THUMBNAIL,
    MAP_ICON,
    DETAIL_IMAGE
}
