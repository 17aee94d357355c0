package com.fentavio.peltedor

/**
 * Where the story groups handed to the host came from.
 */
enum class PeltedorDataSource {
    /** The stories API (a fresh response or a still valid cache of it). */
    API,
    /** Data stored on the device. */
    Local
}
