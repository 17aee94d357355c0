/*
 * Declares an internal class that implements Flusher and adds no members of its own.
 */
package com.datadog.android.core.internal.data.upload.v2

internal class DataFlusher : Flusher
