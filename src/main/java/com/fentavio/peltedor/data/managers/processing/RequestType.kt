package com.fentavio.peltedor.data.managers.processing

/**
 * What asked for a data load or update.
 */
internal enum class RequestType {
    PeltedorData,
    UserDataUpdate,
    ProductDataUpdate,
    ProductFallbackUpdate,
    ConditionalDataUpdate,
    SeenStateUpdate,
    ClientAutomatedShoppableUpdate
}
