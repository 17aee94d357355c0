/*
 * Pairs a scanned code string with its preview item wrapped in a Resource.
 */
package com.lorrilix.util.scanner

import com.lorrilix.util.resource.Resource

data class ScanPreview(
    val code: String,
    val item: Resource<ScanPreviewItem>
)
