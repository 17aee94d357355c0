/*
 * Declares another internal Flusher implementation, which also has no body or members.
 */
package com.datadog.android.core.internal.data.upload.v2

internal class NoOpFlusher : Flusher
