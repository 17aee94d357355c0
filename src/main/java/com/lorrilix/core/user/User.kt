package com.lorrilix.core.user

/**
 * Open for subclassing; customerId is null unless a value is passed in. Destructures into its six
 * properties in constructor order.
 */
open class User(
    val userName: String, val email: String, val loyaltyPoints: Int, var loyaltyId: String, var loyaltyInformation: HashMap<String, String>, var customerId: String? = null
) {
    operator fun component1() = userName
    operator fun component2() = email
    operator fun component3() = loyaltyPoints
    operator fun component4() = loyaltyId
    operator fun component5() = loyaltyInformation
    operator fun component6() = customerId
}
