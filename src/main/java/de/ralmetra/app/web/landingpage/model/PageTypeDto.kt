/*
 * Lists page types by their string value, with helpers that convert values to and from that
 * string.
 */
package de.ralmetra.app.web.landingpage.model

enum class PageTypeDto(
    val value: String,
) {
    LANDINGPAGE("landingpage"),
    /**
     * Placeholder for values not known to the OpenAPI specification.
     */
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    override fun toString(): String = value

    companion object {
        /**
         * Anything that is not a PageTypeDto, including null, gives null.
         */
        fun encode(data: Any?): String? = if (data is PageTypeDto) data.toString() else null
        fun decode(data: Any?): PageTypeDto? {
            if (data != null) {
                // Matching ignores case, so "LandingPage" decodes to LANDINGPAGE.
                val codingValue = data.toString().lowercase()
                values().forEach {
                    if (data == it) {
                        return it
                    }
                    if (codingValue == it.toString().lowercase()) {
                        return it
                    }
                }
            }
            // Null input or an unmatched string gives null, not UNKNOWN_DEFAULT_OPEN_API.
            return null
        }
    }
}
