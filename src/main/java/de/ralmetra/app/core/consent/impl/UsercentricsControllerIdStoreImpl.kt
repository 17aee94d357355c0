/*
 * Writes each saved id straight to its source, which UsercentricsStatusCallback reads back.
 */
package de.ralmetra.app.core.consent.impl

internal class UsercentricsControllerIdStoreImpl(
    val source: UsercentricsControllerIdSource
) : UsercentricsControllerIdStore {

    override fun saveControllerId(
        controllerId: String
    ) {
        source.setControllerId(controllerId)
    }
}
