@file:OptIn(ExperimentalContracts::class)

package de.ralmetra.toolbox.kotlinx.text

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * The negation of [isNullOrEmpty]; a true result also smart-casts the receiver to non-null.
 */
fun CharSequence?.isNotNullOrEmpty(): Boolean {
    contract { returns(true) implies (this@isNotNullOrEmpty != null) }
    return !isNullOrEmpty()
}

/**
 * The negation of [isNullOrBlank]; a true result also smart-casts the receiver to non-null.
 */
fun CharSequence?.isNotNullOrBlank(): Boolean {
    contract { returns(true) implies (this@isNotNullOrBlank != null) }
    return !isNullOrBlank()
}

/** Wraps the text in German quotation marks: „text“. */
fun String.wrapInGermanQuotes(): String = "\u201E$this\u201C"
