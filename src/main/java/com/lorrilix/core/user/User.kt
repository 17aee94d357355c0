package com.lorrilix.core.user

/**
 * Open for subclassing; customerId is null unless a value is passed in.
 */
open class User(
    val userName: String, val email: String, val loyaltyPoints: Int, var loyaltyId: String, var loyaltyInformation: Map<String, String>, var customerId: String? = null
)
