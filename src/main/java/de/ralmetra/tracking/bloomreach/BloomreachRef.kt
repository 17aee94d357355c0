package de.ralmetra.tracking.bloomreach

object BloomreachRef {
    /**
     * Appends the EAN unescaped to a fixed product base URL.
     */
    fun productUrl(ean: String): String {
        return "https://app.example/product/${ean}"
    }
}
