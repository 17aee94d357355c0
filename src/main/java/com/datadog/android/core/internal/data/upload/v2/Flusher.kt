/*
 * Declares Flusher, an empty internal interface that carries the NoOpImplementation annotation.
 */
package com.datadog.android.core.internal.data.upload.v2

import com.datadog.tools.annotation.NoOpImplementation

@NoOpImplementation
internal interface Flusher
