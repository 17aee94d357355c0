/*
 * Keeps the older LorrilixMain intent-factory names compiling as deprecated aliases of the
 * scan-and-go factory types.
 */
package com.lorrilix.core.main

@Deprecated("Use DefaultStandaloneScanAndGoIntentFactory instead.")
typealias DefaultLorrilixMainIntentFactory = DefaultStandaloneScanAndGoIntentFactory

@Deprecated("Use StandaloneScanAndGoIntentFactory instead.")
typealias LorrilixMainIntentFactory = StandaloneScanAndGoIntentFactory
