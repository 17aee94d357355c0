/*
 * Generates a 13-character random string from a given alphabet.
 */
package de.ralmetra.toolbox.kotlin.random

import de.ralmetra.toolbox.text.Chars
import kotlin.math.pow
import kotlin.random.Random

/**
 * The digits branch is zero-padded, so 42 becomes 0000000000042.
 */
fun randomString(alphabet: Collection<Char>): String =
    when (alphabet) {
        // Digits only: a single non-negative random number below 10^13
        Chars.digits -> (Random.nextLong() and Long.MAX_VALUE).rem(10.0.pow(13).toLong()).toString(10).padStart(13, '0')
        else -> buildString(13) {
            // Throws NoSuchElementException if the alphabet is empty.
            repeat(13) { append(alphabet.random()) }
        }
    }
