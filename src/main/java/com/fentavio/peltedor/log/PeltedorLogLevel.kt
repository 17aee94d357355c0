package com.fentavio.peltedor.log

/**
 * Log levels in order of verbosity: a message passes when the configured level's ordinal is at most
 * the message's own.
 */
enum class PeltedorLogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    OFF
}
