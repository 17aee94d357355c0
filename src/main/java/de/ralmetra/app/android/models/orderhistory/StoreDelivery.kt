package de.ralmetra.app.android.models.orderhistory

/**
 * Delivery of an order to a pick-up address.
 *
 * Depending on the [status] the [pickUp] information may be null.
 *
 * @property deliveryAddress pick-up address
 * @property pickUp pickup information of the order, information is available with corresponding
 * [StoreDeliveryStatus]
 */
data class StoreDelivery(
    val deliveryAddress: Address,
    val pickUp: StoreDeliveryPickup?,
    val status: StoreDeliveryStatus,
) {

    /**
     * pickup information of an order
     *
     * @property pickUpIdType represents the pick-up code/pin information of the order
     * @property pickUpId pick-up code
     * @property daysLeftToPickup days left to pick-up the order from the pick-up address
     */
    data class StoreDeliveryPickup(
        val parcelCount: Int,
        val pickUpId: String,
        val pickUpIdType: PickUpIdType,
        val daysLeftToPickup: Int,
        val jobId: String,
    ) {
        /**
         * Says how to read pickUpId: either a shop number or a station PIN.
         */
        enum class PickUpIdType {
            PICK_UP_SHOP_NUMBER,
            PICK_UP_STATION_PIN,
        }
    }

    /**
     * This goes beyond ParcelStatus with PICKED_UP and EXPIRED. pickUp may be null depending on
     * the status, so check it before showing a pick-up code.
     */
    enum class StoreDeliveryStatus { PROCESSING, SHIPPED, DELIVERED, PICKED_UP, EXPIRED }
}
