package de.ralmetra.app.integration.datadog.impl

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no bindings; the object body is empty.
 */
@Module
@InstallIn(SingletonComponent::class)
object RsmDatadogImplModule
