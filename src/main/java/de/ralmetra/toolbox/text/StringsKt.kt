@file:JvmName("StringsKt")

package de.ralmetra.toolbox.text

/** Replaces the first hyphen with a plus sign. */
fun String.hyphenToPlus(): String {
    // Only the first hyphen changes: "a-b-c" becomes "a+b-c".
    val index = indexOf('-')
    if (index < 0) {
        return this
    }
    return replaceRange(index, index + 1, "+").toString()
}
