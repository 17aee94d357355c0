/*
 * Fixed set of three supplement kinds; adding one changes values() and ordinals.
 */
package com.lorrilix.core.networking

enum class SupplementType {
    SHIPPING,
    DEPOSIT,
    RAW
}
