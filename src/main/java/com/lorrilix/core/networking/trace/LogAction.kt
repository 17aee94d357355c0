/*
 * Log actions that can be traced; SESSIONSTART is the only one.
 */
package com.lorrilix.core.networking.trace

enum class LogAction {
    SESSIONSTART
}
