/*
 * Builds spannable copies of a string in which given sections are styled bold or struck through.
 * Both methods work the same way: each non-blank section is searched for case-insensitively in the
 * text, and its first occurrence gets a span. Sections that are empty, whitespace-only or not
 * found leave the text unchanged.
 */
package com.lorrilix.util.util

import com.lorrilix.util.R
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.graphics.Typeface
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import androidx.core.content.res.ResourcesCompat
import com.lorrilix.util.span.CustomTypefaceSpan
import java.util.Locale

class TextStyleUtil {
    companion object {

        @JvmStatic
        fun makeSectionsBold(text: String, vararg boldSections: String): SpannableStringBuilder {
            val spannableString = SpannableStringBuilder(text)
            if (text.isNotEmpty()) {
                boldSections.forEach { boldText ->
                    if (boldText.isNotEmpty()) {
                        // Whitespace-only sections are skipped, but the search and span length
                        // below use the untrimmed section, so its surrounding spaces must also
                        // match.
                        val trimmedSubstring = boldText.trim { it <= ' ' }

                        if (trimmedSubstring != "") {
                            // Both strings are lowercased with Locale.US so matching ignores case;
                            // only the first occurrence is styled. Example: text "Hello World"
                            // with section "world" gives start 6 and end 11.
                            val startIndex = text.lowercase(Locale.US).indexOf(boldText.lowercase(Locale.US))
                            val endIndex = startIndex + boldText.lowercase(Locale.US).length
                            // A section that is not found yields startIndex -1, which fails this
                            // check, so no span is set.
                            if (startIndex >= 0 && endIndex >= 0) {
                                // Applies a bold style through StyleSpan.
                                spannableString.setSpan(
                                        StyleSpan(Typeface.BOLD),
                                        startIndex,
                                        endIndex,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    }
                }
            }
            return spannableString
        }

        @JvmStatic
        fun makeSectionsStrikethrough(text: String, vararg strikethroughSections: String): SpannableStringBuilder {
            val spannableString = SpannableStringBuilder(text)
            if (text.isNotEmpty()) {
                strikethroughSections.forEach { strikethroughText ->
                    if (strikethroughText.isNotEmpty()) {
                        val trimmedSubstring = strikethroughText.trim { it <= ' ' }

                        if (trimmedSubstring != "") {
                            val startIndex = text.lowercase(Locale.US).indexOf(strikethroughText.lowercase(Locale.US))
                            val endIndex = startIndex + strikethroughText.lowercase(Locale.US).length
                            if (startIndex >= 0 && endIndex >= 0) {
                                // Same rules as the bold variant; a section found twice is struck
                                // through only at its first occurrence.
                                spannableString.setSpan(StrikethroughSpan(), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }
                    }
                }
            }
            return spannableString
        }
    }

}
