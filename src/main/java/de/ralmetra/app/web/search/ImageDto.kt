package de.ralmetra.app.web.search

/**
 * A missing imageType decodes to default(), but an explicit null stays null.
 */
@kotlinx.serialization.Serializable
data class ImageDto(
    val url: String,
    val imageType: ImageType? = ImageType.default(),
    val altText: String,
    val note: String? = null,
) {
    @kotlinx.serialization.Serializable
    enum class ImageType(val value: String, val isDefault: Boolean) {
        /**
         * Each value equals its constant name, so find() accepts the same strings the serializer
         * writes and reads; keep them equal when adding cases.
         */
        PRIMARY("PRIMARY", false),
        GALLERY("GALLERY", false),
        /**
         * The only entry with isDefault true, returned by default() and used when imageType is
         * missing from the input.
         */
        UNKNOWN_DEFAULT_OPEN_API("UNKNOWN_DEFAULT_OPEN_API", true);

        companion object {
            /**
             * Returns the default value.
             *
             * This value is used when no image type is given.
             */
            @JvmStatic
            fun default(): ImageType = UNKNOWN_DEFAULT_OPEN_API

            /**
             * Returns the enum case for the given value.
             *
             * @param value The string representation of the enum case.
             * @return The enum case for the given value.
             *
             * @throws NoSuchElementException If the value is not found.
             */
            @JvmStatic
            fun find(value: String): ImageType = entries.firstOrNull { it.value == value }
                ?: throw NoSuchElementException("Unable to find enum case for value: $value")

            /**
             * Returns the enum case for the given value or null.
             *
             * @param value The string representation of the enum case.
             * @return The enum case for the given value or null.
             */
            @JvmStatic
            fun findOrNull(value: String): ImageType? = entries.firstOrNull { it.value == value }
        }
    }
}
