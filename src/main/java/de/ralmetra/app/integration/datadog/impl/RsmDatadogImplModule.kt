package de.ralmetra.app.integration.datadog.impl

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Declares no bindings; the object body is empty.
 */
@Module
@InstallIn
object RsmDatadogImplModule
