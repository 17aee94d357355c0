package de.ralmetra.app.core.consent.impl

/**
 * Marker type. UsercentricsStatusCallback casts it to UsercentricsControllerIdStoreImpl to reach
 * the source.
 */
interface UsercentricsControllerIdStore
