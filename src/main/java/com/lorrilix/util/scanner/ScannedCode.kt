/*
 * Pairs a decoded code value with its type, and can be serialized.
 */
package com.lorrilix.util.scanner

import java.io.Serializable

data class ScannedCode(
    val value: String,
    val type: ScannedCodeType
) : Serializable
