package com.fentavio.peltedor.data.managers.processing

/**
 * Kind of a job in the processing queue.
 */
internal enum class ProcessingType {
    PeltedorData,
    PeltedorLocalData,
    UserDataUpdate,
    ProductDataUpdate,
    ProductFallbackUpdate,
    SeenStateUpdate,
    ClientAutomatedShoppableUpdate,
    ComponentUpdate
}
