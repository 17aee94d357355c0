/*
 * Stores a controller id; UsercentricsStatusCallback treats a null or empty result as none.
 */
package de.ralmetra.app.core.consent.impl

interface UsercentricsControllerIdSource {
    fun setControllerId(name: String)
    fun getControllerId(): String?
}
