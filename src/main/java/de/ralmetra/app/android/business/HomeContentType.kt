/*
 * Maps each home content kind to a fixed integer code and back.
 */
package de.ralmetra.app.android.business

enum class HomeContentType(val value: Int) {
    lastOrder(0),
    promotions(1),
    products(2),
    collectionCampaigns(3),
    campaigns(4),
    highlight(5),
    banner(6),
    coupons(7);

    companion object {
        /**
         * Returns null for a null code or any unknown one, such as 8.
         */
        fun fromValue(integer: Int?): HomeContentType? {
            return values().find { it.value == integer }
        }
    }
}
