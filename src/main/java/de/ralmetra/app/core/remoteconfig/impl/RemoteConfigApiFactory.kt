/*
 * Creates an implementation of a requested API type from its Kotlin class.
 */
package de.ralmetra.app.core.remoteconfig.impl

import kotlin.reflect.KClass

interface RemoteConfigApiFactory {
  fun <T : Any> createApi(clazz: KClass<T>): T
}
