package de.ralmetra.app.core.consent.impl

/**
 * UsercentricsStatusCallback casts it to UsercentricsControllerIdStoreImpl to reach the source.
 */
interface UsercentricsControllerIdStore {
    fun saveControllerId(controllerId: String)
}
