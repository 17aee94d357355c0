package de.ralmetra.app.android.models.orderhistory

/**
 * status details of a parcel
 */
enum class ParcelStatus(
    internal val chronology: Int,
) {
    /**
     * Ordered by chronology: PROCESSING 0, then SHIPPED 1, then DELIVERED 2.
     */
    PROCESSING(0),
    SHIPPED(1),
    DELIVERED(2),
    ;

    fun getChronology(): Int = chronology
}
