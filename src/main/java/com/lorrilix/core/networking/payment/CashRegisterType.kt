/*
 * The kind of checkout point: a cash register or an exit terminal.
 */
package com.lorrilix.core.networking.payment

enum class CashRegisterType {
    CASH_REGISTER,
    EXIT_TERMINAL
}
