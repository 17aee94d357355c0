/*
 * Keeps the older LorrilixMain result names compiling as deprecated aliases of the scan-and-go
 * result type and contract.
 */
package com.lorrilix.core.main

@Deprecated("Use StandaloneScanAndGoActivityResult instead.")
typealias LorrilixMainActivityResult = StandaloneScanAndGoActivityResult

@Deprecated("Use StandaloneScanAndGoActivityResultContract instead.")
typealias LorrilixMainActivityResultContract = StandaloneScanAndGoActivityResultContract
