/*
 * Injection qualifier, kept in binaries, that tells one binding apart from others of its type.
 */
package de.ralmetra.app.core.remoteconfig.impl

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class RsmRemoteConfigName
