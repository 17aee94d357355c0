/*
 * Lists the two add-to-cart action kinds, WEIGHT_INPUT and NONE.
 */
package com.lorrilix.core.networking.product

enum class AddToCartActionType {
    WEIGHT_INPUT,
    NONE;
}
