package com.fentavio.peltedor

/**
 * Layout direction of the stories UI.
 */
enum class PeltedorLayoutDirection {
    LTR,
    RTL
}
