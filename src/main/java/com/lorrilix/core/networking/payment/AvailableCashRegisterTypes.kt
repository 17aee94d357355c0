/*
 * Which checkout points a store offers: cash registers, exit terminals, or both.
 */
package com.lorrilix.core.networking.payment

enum class AvailableCashRegisterTypes {
    ONLY_CASH_REGISTER,
    ONLY_EXIT_TERMINAL,
    CASH_REGISTER_AND_EXIT_TERMINAL
}
