/*
 * Pairs a named legal note with one of seven fixed categories, UNKNOWN included.
 */
package de.ralmetra.app.android.models.orderhistory

data class LegalNote(
    val type: Type,
    val name: String,
) {
    enum class Type {
        UNKNOWN,
        BIOCIDE,
        BREASTFEEDING,
        NUTRITIONAL_SUPPLEMENT,
        ADULTS_ONLY,
        WARNING_NOTES,
        MEDICAL_PRODUCT,
    }
}
