package de.ralmetra.android.htmlcomponents

/**
 * The alignments of the HTML align attribute and the CSS text-align property.
 */
enum class TextAlignment(val value: String) {
    START("start"),
    END("end"),
    LEFT("left"),
    CENTER("center"),
    RIGHT("right"),
    JUSTIFY("justify");

    companion object {
        /** Unknown values give null, so the caller's default applies. */
        fun fromValue(value: String): TextAlignment? =
            entries.firstOrNull { it.value.equals(value.trim(), ignoreCase = true) }
    }
}
